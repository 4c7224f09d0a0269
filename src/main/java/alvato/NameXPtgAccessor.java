/*
 * Supplies the sheet reference index or the name index of a NameXPtg, chosen by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.NameXPtg;

public final class NameXPtgAccessor implements Supplier {
  public final NameXPtg ptg;
  public final int kind;

  public NameXPtgAccessor(NameXPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 gives the sheet reference index, and all other kinds give the name index.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getSheetRefIndex();

      default:
        return ptg.getNameIndex();
    }
  }
}
