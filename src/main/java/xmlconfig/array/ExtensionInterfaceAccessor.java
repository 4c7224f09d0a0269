/*
 * Turns the interface array of an ExtensionconfigImpl into a Function from an Integer position to
 * an element: kind 0 reads the existing interface there, and any other kind inserts a new one at
 * that position and returns it.
 */
package xmlconfig.array;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;

/**
 * Function implementation for accessing interface arrays within an ExtensionconfigImpl.
 */
public final class ExtensionInterfaceAccessor implements Function {

  public final ExtensionconfigImpl extensionConfig;
  public final int kind;

  public ExtensionInterfaceAccessor(ExtensionconfigImpl extensionConfig, int kind) {
    this.kind = kind;
    this.extensionConfig = extensionConfig;
  }

  @Override
  public final Object apply(Object o) {
    // A null argument fails on unboxing before either call is made.
    int size = (Integer)o;
    switch (kind) {
      case 0:
        return extensionConfig.getInterfaceArray(size);
      default:
        return extensionConfig.insertNewInterface(size);
    }
  }
}
