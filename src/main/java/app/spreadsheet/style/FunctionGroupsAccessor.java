/*
 * Gives indexed access to function group elements: mode 0 reads the group at the position, and
 * every other mode inserts a new group there and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;

/**
 * Access to function group elements
 */
public final class FunctionGroupsAccessor implements Function {

    public final CTFunctionGroupsImpl target;
    public final int mode;

    public FunctionGroupsAccessor(CTFunctionGroupsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getFunctionGroupArray((int) the);
            // Inserting at an index shifts the group that was there, and all after it, one place
            // later.
            default -> target.insertNewFunctionGroup((int) the);
        };
    }
}
