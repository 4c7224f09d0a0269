/*
 * Accesses the FileRecoveryPr entries of a workbook element as a Function on an Integer position,
 * reading the entry there when the operation code is 0 and inserting a new one otherwise.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class WorkbookRecoveryAccessor implements Function {

    public final int operation;
    public final CTWorkbookImpl target;


    public WorkbookRecoveryAccessor(final CTWorkbookImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getFileRecoveryPrArray((Integer) object);
            default -> target.insertNewFileRecoveryPr((Integer) object);
        };
    }

}
