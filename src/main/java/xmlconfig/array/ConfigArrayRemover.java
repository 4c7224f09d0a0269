/*
 * Removes one element by Integer index from a ConfigImpl array chosen by kind: 0 namespace, 1
 * extension, 2 usertype, anything else qname. This numbering matches ConfigArraySetter and
 * ConfigArraySizeSupplier but not ConfigArrayAccessor.
 */
package xmlconfig.array;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Consumer implementation for removing ConfigImpl array elements.
 */
public final class ConfigArrayRemover implements Consumer {

  public final ConfigDocumentImpl.ConfigImpl config;
  public final int kind;

  public ConfigArrayRemover(ConfigDocumentImpl.ConfigImpl config, int kind) {
    this.kind = kind;
    this.config = config;
  }

  @Override
  public final void accept(Object o) {
    int index = (Integer)o;
    switch (kind) {
      case 0:
        config.removeNamespace(index);
        return;
      case 1:
        config.removeExtension(index);
        return;
      case 2:
        config.removeUsertype(index);
        return;
      default:
        config.removeQname(index);
        return;
    }
  }
}
