/*
 * Reads the row or the column of an ExpPtg through Supplier, depending on kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.ExpPtg;

public final class ExpPtgAccessor implements Supplier {
  public final ExpPtg ptg;
  public final int kind;

  public ExpPtgAccessor(ExpPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Only kind 0 gives the row, and every other kind gives the column.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getRow();

      default:
        return ptg.getColumn();
    }
  }
}
