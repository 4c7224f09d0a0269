/*
 * Reads or inserts entries in a sheet view's two selection lists, plain and pivot, by zero-based
 * index, with the list and the operation both chosen by the mode fixed at construction.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

/**
 * Accessors for sheet view selections
 */
public final class SheetViewSelectionAccessor implements Function {

    public final CTSheetViewImpl target;
    public final int mode;

    public SheetViewSelectionAccessor(CTSheetViewImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int the = (Integer)index;
        // Modes 0 and 1 read and insert plain selections, mode 2 reads a pivot selection, and
        // every other mode inserts a pivot selection; the counter and remover number only the two
        // lists, as 0 and other.
        return switch (mode) {
            case 0 -> target.getSelectionArray((int) the);
            case 1 -> target.insertNewSelection((int) the);
            case 2 -> target.getPivotSelectionArray((int) the);
            default -> target.insertNewPivotSelection((int) the);
        };
    }
}
