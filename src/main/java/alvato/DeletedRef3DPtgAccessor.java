/*
 * Supplies one of two values from a DeletedRef3DPtg, with kind fixed at construction deciding
 * which.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.DeletedRef3DPtg;

public final class DeletedRef3DPtgAccessor implements Supplier {
  public final DeletedRef3DPtg ptg;
  public final int kind;

  public DeletedRef3DPtgAccessor(DeletedRef3DPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 calls DeletedRef3DPtg.a, and any other value, negative included, calls
   * DeletedRef3DPtg.b.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return DeletedRef3DPtg.a(ptg);

      default:
        return DeletedRef3DPtg.b(ptg);
    }
  }
}
