/*
 * Acts as a Function from an Integer position to an entry of a merge-cells element, reading the
 * entry when the operation code is 0 and inserting a new one at that position otherwise.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

public final class MergeCellsAccessor implements Function {

    public final int operation;
    public final CTMergeCellsImpl target;


    public MergeCellsAccessor(final CTMergeCellsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getMergeCellArray((Integer) object);
            default -> target.insertNewMergeCell((Integer) object);
        };
    }

}
