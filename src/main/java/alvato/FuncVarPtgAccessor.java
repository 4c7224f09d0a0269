/*
 * Supplies one of two values of a FuncVarPtg, selected by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.FuncVarPtg;

public final class FuncVarPtgAccessor implements Supplier {
  public final FuncVarPtg ptg;
  public final int kind;

  public FuncVarPtgAccessor(FuncVarPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 calls FuncVarPtg.b and any other kind calls FuncVarPtg.a, so an unexpected kind never
   * throws here.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return FuncVarPtg.b(ptg);

      default:
        return FuncVarPtg.a(ptg);
    }
  }
}
