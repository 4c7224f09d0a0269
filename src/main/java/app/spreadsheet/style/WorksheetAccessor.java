/*
 * Serves two child lists of a worksheet element through one Function on an Integer position: codes
 * 0 and 1 read or insert a Cols entry, code 2 reads a conditional formatting, and any other code
 * inserts one.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetAccessor implements Function {

    public final int operation;
    public final CTWorksheetImpl target;


    public WorksheetAccessor(final CTWorksheetImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getColsArray((Integer) object);
            case 1 -> target.insertNewCols((Integer) object);
            case 2 -> target.getConditionalFormattingArray((Integer) object);
            default -> target.insertNewConditionalFormatting((Integer) object);
        };
    }

}
