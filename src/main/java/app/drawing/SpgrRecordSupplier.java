/*
 * Adapts a shape-group record to a Supplier: the selector fixed at construction decides which
 * single value each get() call reads from the wrapped record.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSpgrRecord;

public final class SpgrRecordSupplier implements Supplier {
    // Selects which property of the record this supplier returns.
    public final int kind;
    public final EscherSpgrRecord record;

    public SpgrRecordSupplier(EscherSpgrRecord it, int kind) {
        this.kind = kind;
        this.record = it;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kinds 1 to 3 read X1, Y1 and X2; any other value, negatives included, falls through to
        // Y2, with the int boxed to Integer.
        switch (kind) {
            case 0:
                return EscherSpgrRecord.a(record);
            case 1:
                return record.getRectX1();
            case 2:
                return record.getRectY1();
            case 3:
                return record.getRectX2();
            default:
                return record.getRectY2();
        }
    }
}
