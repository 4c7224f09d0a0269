/*
 * Reads or creates sheet names in an external sheet names container by position, using the mode
 * fixed at construction to choose between the two.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;

/**
 * Access to external sheet names
 */
public final class ExternalSheetNameAccessor implements Function {

    public final CTExternalSheetNamesImpl target;
    public final int mode;

    public ExternalSheetNameAccessor(CTExternalSheetNamesImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int the = (Integer) index;
        return switch (mode) {
            case 0 -> target.getSheetNameArray((int) the);
            // Every mode except 0 lands here, so a mode of 1, 5 or -1 each insert a new name at
            // the index and return it, pushing the later names back by one.
            default -> target.insertNewSheetName((int) the);
        };
    }
}
