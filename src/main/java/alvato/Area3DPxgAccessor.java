/*
 * Lets a Supplier read one value of an Area3DPxg, with kind picking which value each get returns.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Area3DPxg;

public final class Area3DPxgAccessor implements Supplier {
  public final Area3DPxg ptg;
  public final int kind;

  public Area3DPxgAccessor(Area3DPxg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kinds 0 to 2 give Area3DPxg.a, the external workbook number and the sheet name. Any other kind
   * gives the last sheet name.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return Area3DPxg.a(ptg);

      case 1:
        return ptg.getExternalWorkbookNumber();

      case 2:
        return ptg.getSheetName();

      default:
        return ptg.getLastSheetName();
    }
  }
}
