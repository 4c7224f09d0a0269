/*
 * Wraps a Ref3DPtg so a Supplier can read one of two of its values, chosen by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Ref3DPtg;

public final class Ref3DPtgAccessor implements Supplier {
  public final Ref3DPtg ptg;
  public final int kind;

  public Ref3DPtgAccessor(Ref3DPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 yields Ref3DPtg.a, and all other kinds yield the boxed extern sheet index.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return Ref3DPtg.a(ptg);

      default:
        return ptg.getExternSheetIndex();
    }
  }
}
