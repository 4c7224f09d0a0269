/*
 * Replaces a child of a worksheet element at an Integer position as a BiConsumer, storing the
 * second argument as a Cols entry for operation code 0 and as a conditional formatting for any
 * other code.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSetter implements BiConsumer {

    public final int operation;
    public final CTWorksheetImpl target;


    public WorksheetSetter(final CTWorksheetImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object1, final Object object2) {
        switch (operation) {
            case 0 -> target.setColsArray((Integer) object1, (CTCols) object2);
            // A code such as 1 or 9 lands here, so the value must then be a
            // CTConditionalFormatting.
            default -> target.setConditionalFormattingArray((Integer) object1, (CTConditionalFormatting) object2);
        }
    }

}
