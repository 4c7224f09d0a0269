/*
 * Reads either the row or the column of a MissingCellDummyRecord when get() is called and returns
 * it as a boxed value.
 */
package eventusermodel;

import java.util.function.Supplier;

import org.apache.poi.hssf.eventusermodel.dummyrecord.MissingCellDummyRecord;

public final class MissingCellSupplier implements Supplier {
    public final int caseIndex;
    public final MissingCellDummyRecord record;

    public MissingCellSupplier(final MissingCellDummyRecord record, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Index 0 reads the row and any other index reads the column. The primitive result is
        // autoboxed because Supplier returns an object.
        switch (caseIndex) {
            case 0:
                return this.record.getRow();
            default:
                return this.record.getColumn();
        }
    }
}
