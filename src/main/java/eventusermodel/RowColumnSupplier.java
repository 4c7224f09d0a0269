/*
 * Reads the row or the last column number of a LastCellOfRowDummyRecord on each get() call, with
 * the case index choosing which.
 */
package eventusermodel;

import java.util.function.Supplier;

import org.apache.poi.hssf.eventusermodel.dummyrecord.LastCellOfRowDummyRecord;

public final class RowColumnSupplier implements Supplier {
    public final int caseIndex;
    public final LastCellOfRowDummyRecord record;

    public RowColumnSupplier(final LastCellOfRowDummyRecord record, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 0 gives the row. Every other index gives the last column number, boxed to fit the
        // Supplier return type.
        switch (caseIndex) {
            case 0:
                return this.record.getRow();
            default:
                return this.record.getLastColumnNumber();
        }
    }
}
