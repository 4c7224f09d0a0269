/*
 * Wraps one Area3DPtg so a Supplier can read one of its values, chosen by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Area3DPtg;

public final class Area3DPtgAccessor implements Supplier {
  public final Area3DPtg ptg;
  public final int kind;

  public Area3DPtgAccessor(Area3DPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 yields Area3DPtg.a, and other kinds yield the boxed extern sheet index.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return Area3DPtg.a(ptg);

      default:
        return ptg.getExternSheetIndex();
    }
  }
}
