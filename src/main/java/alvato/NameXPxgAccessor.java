/*
 * Reads one of three values of a NameXPxg through Supplier, selected by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.NameXPxg;

public final class NameXPxgAccessor implements Supplier {
  public final NameXPxg ptg;
  public final int kind;

  public NameXPxgAccessor(NameXPxg pxg, int kind) {
    ptg = pxg;
    this.kind = kind;
  }

  /**
   * Kind 0 gives the external workbook number and kind 1 the sheet name. Any other kind gives the
   * value of getNameName.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getExternalWorkbookNumber();

      case 1:
        return ptg.getSheetName();

      default:
        return ptg.getNameName();
    }
  }
}
