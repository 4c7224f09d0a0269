package app.convert;

import java.util.function.ToDoubleFunction;

import org.apache.xmlbeans.SimpleValue;

/**
 * Simple value to double function.
 */
public final class SimpleValueDoubleFunction implements ToDoubleFunction {
  public SimpleValueDoubleFunction() {}

  /**
   * Casts its argument to SimpleValue and returns its double value; any other type throws
   * ClassCastException.
   */
  @Override
  public final double applyAsDouble(Object p0) {
    return ((SimpleValue) p0).getDoubleValue();
  }
}
