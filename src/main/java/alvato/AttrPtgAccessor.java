/*
 * Supplies one value of an AttrPtg, chosen by kind at construction.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.AttrPtg;

public final class AttrPtgAccessor implements Supplier {
  public final AttrPtg ptg;
  public final int kind;

  public AttrPtgAccessor(AttrPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 gives the boxed semi-volatile flag, and kinds 1 and 2 call AttrPtg.b and c. Any other
   * kind calls AttrPtg.a.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.isSemiVolatile();

      case 1:
        return AttrPtg.b(ptg);

      case 2:
        return AttrPtg.c(ptg);

      default:
        return AttrPtg.a(ptg);
    }
  }
}
