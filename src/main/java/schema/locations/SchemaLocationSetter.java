/*
 * Writes schema locations of one downloaded schema entry through a BiConsumer of Integer position
 * and value: kind 0 sets the typed XmlAnyURI, kind 1 replaces a String in place, and any other
 * kind inserts a String at that position.
 */
package schema.locations;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;

/**
 * Setter for schemaLocationArray elements.
 */
public final class SchemaLocationSetter implements BiConsumer {

  public final DownloadedSchemaEntryImpl entry;
  public final int kind;

  public SchemaLocationSetter(DownloadedSchemaEntryImpl entry, int kind) {
    this.kind = kind;
    this.entry = entry;
  }

  @Override
  public final void accept(Object o, Object o1) {
    int index = (Integer)o;
    // The second argument must match the kind, XmlAnyURI for 0 and String otherwise, or the cast
    // throws ClassCastException.
    switch (kind) {
      case 0:
        entry.xsetSchemaLocationArray(index, (XmlAnyURI)o1);
        return;
      case 1:
        entry.setSchemaLocationArray(index, (String)o1);
        return;
      default:
        entry.insertSchemaLocation(index, (String)o1);
        return;
    }
  }
}
