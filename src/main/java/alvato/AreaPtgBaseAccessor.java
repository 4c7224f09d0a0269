/*
 * Reads one field of an area reference token through Supplier. Kind, fixed at construction,
 * selects the field, and primitive results come back boxed.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.AreaPtgBase;

public final class AreaPtgBaseAccessor implements Supplier {
  public final AreaPtgBase ptg;
  public final int kind;

  public AreaPtgBaseAccessor(AreaPtgBase ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kinds 0, 2, 4 and 6 give first row, first column, last row and last column. The odd kind right
   * after each gives that coordinate's relative flag, and any kind outside 0 to 7 gives the
   * formatted reference.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getFirstRow();

      case 1:
        return ptg.isFirstRowRelative();

      case 2:
        return ptg.getFirstColumn();

      case 3:
        return ptg.isFirstColRelative();

      case 4:
        return ptg.getLastRow();

      case 5:
        return ptg.isLastRowRelative();

      case 6:
        return ptg.getLastColumn();

      case 7:
        return ptg.isLastColRelative();

      default:
        return ptg.formatReferenceAsString();
    }
  }
}
