/*
 * Gives a Supplier view of one value of a DeletedArea3DPtg, with the value picked by kind.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.DeletedArea3DPtg;

public final class DeletedArea3DPtgAccessor implements Supplier {
  public final DeletedArea3DPtg ptg;
  public final int kind;

  public DeletedArea3DPtgAccessor(DeletedArea3DPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kind 0 returns the extern sheet index and kind 1 calls DeletedArea3DPtg.b. All other kinds
   * call DeletedArea3DPtg.a.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getExternSheetIndex();

      case 1:
        return DeletedArea3DPtg.b(ptg);

      default:
        return DeletedArea3DPtg.a(ptg);
    }
  }
}
