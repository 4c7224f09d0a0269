/*
 * Lets a Supplier read one of four values of a Ref3DPxg, with kind deciding which one.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Ref3DPxg;

public final class Ref3DPxgAccessor implements Supplier {
  public final Ref3DPxg ptg;
  public final int kind;

  public Ref3DPxgAccessor(Ref3DPxg pxg, int kind) {
    ptg = pxg;
    this.kind = kind;
  }

  /**
   * Kinds 0 to 2 give Ref3DPxg.a, the external workbook number and the sheet name. Any other kind
   * gives the last sheet name.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return Ref3DPxg.a(ptg);

      case 1:
        return ptg.getExternalWorkbookNumber();

      case 2:
        return ptg.getSheetName();

      default:
        return ptg.getLastSheetName();
    }
  }
}
