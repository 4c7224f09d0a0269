/*
 * Replaces the element at an Integer index in one of a ConfigImpl's four arrays, taking the index
 * and the new element as the BiConsumer's two arguments. Kind 0 sets a namespace (Nsconfig), 1 an
 * extension, 2 a usertype and any other value a qname.
 */
package xmlconfig.array;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Nsconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Qnameconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Usertypeconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Setter implementation to modify an array field of a ConfigImpl.
 */
public final class ConfigArraySetter implements BiConsumer {

  public final ConfigDocumentImpl.ConfigImpl config;
  public final int kind;

  public ConfigArraySetter(ConfigDocumentImpl.ConfigImpl config, int kind) {
    this.kind = kind;
    this.config = config;
  }

  @Override
  public final void accept(Object o, Object o1) {
    // A null index throws NullPointerException on unboxing, before any array is changed.
    int index = (Integer)o;
    // The second argument must be the config type of the selected array, or the cast throws
    // ClassCastException before the setter is reached.
    switch (kind) {
      case 0:
        config.setNamespaceArray(index, (Nsconfig)o1);
        return;
      case 1:
        config.setExtensionArray(index, (Extensionconfig)o1);
        return;
      case 2:
        config.setUsertypeArray(index, (Usertypeconfig)o1);
        return;
      default:
        config.setQnameArray(index, (Qnameconfig)o1);
        return;
    }
  }
}
