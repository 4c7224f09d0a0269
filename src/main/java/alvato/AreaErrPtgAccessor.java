/*
 * Supplies one of two values from an AreaErrPtg, with the choice fixed by kind at construction.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.AreaErrPtg;

public final class AreaErrPtgAccessor implements Supplier {
  public final AreaErrPtg ptg;
  public final int kind;

  public AreaErrPtgAccessor(AreaErrPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 calls AreaErrPtg.b, and every other kind, negatives included, calls AreaErrPtg.a.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return AreaErrPtg.b(ptg);

      default:
        return AreaErrPtg.a(ptg);
    }
  }
}
