/*
 * Reads one property of any function token subclass through Supplier, with kind picking the
 * property.
 */
package alvato;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.AbstractFunctionPtg;

public final class FunctionPtgAccessor implements Supplier {
  public final AbstractFunctionPtg ptg;
  public final int kind;

  public FunctionPtgAccessor(AbstractFunctionPtg ptg, int kind) {
    this.kind = kind;
    this.ptg = ptg;
  }

  /**
   * Kinds 0 to 3 give the function index, the name, the operand count and the boxed
   * external-function flag. Any other kind gives the default operand class.
   */
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return ptg.getFunctionIndex();

      case 1:
        return ptg.getName();

      case 2:
        return ptg.getNumberOfOperands();

      case 3:
        return ptg.isExternalFunction();

      default:
        return ptg.getDefaultOperandClass();
    }
  }
}
