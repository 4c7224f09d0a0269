/*
 * Gathers eight indexed operations on a ConfigImpl into one Function from an Integer to a result,
 * with a read kind and an insert kind for each array: usertype 0 and 5, namespace 1 and 2,
 * extension 3 and 4, qname 6 and any other value.
 */
package xmlconfig.array;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

/**
 * Function implementation for accessing arrays within a ConfigImpl instance.
 */
public final class ConfigArrayAccessor implements Function {

  public final ConfigDocumentImpl.ConfigImpl config;
  public final int kind;

  public ConfigArrayAccessor(ConfigDocumentImpl.ConfigImpl config, int kind) {
    this.kind = kind;
    this.config = config;
  }

  @Override
  public final Object apply(Object o) {
    // A null argument throws NullPointerException on unboxing before any branch runs.
    int size = (Integer)o;
    switch (kind) {
      case 0:
        return config.getUsertypeArray(size);
      case 1:
        return config.getNamespaceArray(size);
      case 2:
        return config.insertNewNamespace(size);
      case 3:
        return config.getExtensionArray(size);
      case 4:
        return config.insertNewExtension(size);
      case 5:
        return config.insertNewUsertype(size);
      case 6:
        return config.getQnameArray(size);
      default:
        return config.insertNewQname(size);
    }
  }
}
