/*
 * Reads either the external workbook number or the sheet name of a Deleted3DPxg through Supplier.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Deleted3DPxg;

public final class Deleted3DPxgAccessor implements Supplier {
  public final Deleted3DPxg ptg;
  public final int kind;

  public Deleted3DPxgAccessor(Deleted3DPxg pxg, int kind) {
    ptg = pxg;
    this.kind = kind;
  }

  /**
   * Kind 0 returns the workbook number, and any other kind returns the sheet name.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getExternalWorkbookNumber();

      default:
        return ptg.getSheetName();
    }
  }
}
