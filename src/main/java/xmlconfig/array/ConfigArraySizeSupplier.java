/*
 * Reports the current length of one ConfigImpl array as a boxed Integer, using the same kind
 * numbering as ConfigArrayRemover and ConfigArraySetter: 0 namespace, 1 extension, 2 usertype,
 * others qname.
 */
package xmlconfig.array;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Supplier implementation for retrieving ConfigImpl array sizes.
 */
public final class ConfigArraySizeSupplier implements Supplier {

  public final ConfigDocumentImpl.ConfigImpl config;
  public final int kind;

  public ConfigArraySizeSupplier(ConfigDocumentImpl.ConfigImpl config, int kind) {
    this.kind = kind;
    this.config = config;
  }

  @Override
  public final Object get() {
    // The size is read on every get call, so the result reflects additions and removals made after
    // construction.
    switch (kind) {
      case 0:
        return config.sizeOfNamespaceArray();
      case 1:
        return config.sizeOfExtensionArray();
      case 2:
        return config.sizeOfUsertypeArray();
      default:
        return config.sizeOfQnameArray();
    }
  }
}
