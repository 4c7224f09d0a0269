/*
 * Exposes one value of an ArrayPtg as a Supplier, selected by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.ArrayPtg;

public final class ArrayPtgAccessor implements Supplier {
  public final ArrayPtg ptg;
  public final int kind;

  public ArrayPtgAccessor(ArrayPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kinds 0, 1 and 2 call ArrayPtg.c, d and a. Kind 3 gives the column count and kind 4 the row
   * count, and any other kind calls ArrayPtg.b.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ArrayPtg.c(ptg);

      case 1:
        return ArrayPtg.d(ptg);

      case 2:
        return ArrayPtg.a(ptg);

      case 3:
        return ptg.getColumnCount();

      case 4:
        return ptg.getRowCount();

      default:
        return ArrayPtg.b(ptg);
    }
  }
}
