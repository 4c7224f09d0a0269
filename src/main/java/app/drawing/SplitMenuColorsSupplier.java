/*
 * Adapts a split-menu colors record to a Supplier, where the selector set at construction picks
 * which value every get() call reads from the wrapped record.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSplitMenuColorsRecord;

public final class SplitMenuColorsSupplier implements Supplier {
    // Selects which property of the record this supplier returns.
    public final int kind;
    public final EscherSplitMenuColorsRecord record;

    public SplitMenuColorsSupplier(EscherSplitMenuColorsRecord it, int kind) {
        this.kind = kind;
        this.record = it;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kinds 1 to 3 return the first three colors; every other value, such as 7 or -1, returns
        // the fourth, boxed from int.
        switch (kind) {
            case 0:
                return EscherSplitMenuColorsRecord.a(record);
            case 1:
                return record.getColor1();
            case 2:
                return record.getColor2();
            case 3:
                return record.getColor3();
            default:
                return record.getColor4();
        }
    }
}
