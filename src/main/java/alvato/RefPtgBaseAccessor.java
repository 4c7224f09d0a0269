/*
 * Reads one field of a single-cell reference token through Supplier, chosen by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.RefPtgBase;

public final class RefPtgBaseAccessor implements Supplier {
  public final RefPtgBase ptg;
  public final int kind;

  public RefPtgBaseAccessor(RefPtgBase base, int kind) {
    this.kind = kind;
    ptg = base;
  }

  /**
   * Kinds 0 to 3 give the row, the row-relative flag, the column and the column-relative flag. Any
   * other kind gives the formatted reference string.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getRow();

      case 1:
        return ptg.isRowRelative();

      case 2:
        return ptg.getColumn();

      case 3:
        return ptg.isColRelative();

      default:
        return ptg.formatReferenceAsString();
    }
  }
}
