/*
 * Removes a child of a worksheet element at an Integer position as a Consumer, taking out a Cols
 * entry for operation code 0 and a conditional formatting for any other code.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetRemover implements Consumer {

    public final int operation;
    public final CTWorksheetImpl target;


    public WorksheetRemover(final CTWorksheetImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object) {
        switch (operation) {
            case 0 -> target.removeCols((Integer) object);
            default -> target.removeConditionalFormatting((Integer) object);
        }
    }

}
