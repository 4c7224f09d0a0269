/*
 * Presents three indexed schema-location operations of one downloaded schema entry as a Function
 * from an Integer position to a result: kind 0 returns the XmlAnyURI form, kind 1 inserts and
 * returns a new location, and any other kind returns the String value.
 */
package schema.locations;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;

/**
 * Accessor implementation for elements from schema location arrays.
 */
public final class SchemaLocationAccessor implements Function {

  public final DownloadedSchemaEntryImpl entry;
  public final int kind;

  public SchemaLocationAccessor(DownloadedSchemaEntryImpl entry, int kind) {
    this.kind = kind;
    this.entry = entry;
  }

  @Override
  public final Object apply(Object o) {
    // A null argument fails on unboxing before the entry is touched.
    int index = (Integer)o;
    switch (kind) {
      case 0:
        return entry.xgetSchemaLocationArray(index);
      case 1:
        return entry.insertNewSchemaLocation(index);
      default:
        return entry.getSchemaLocationArray(index);
    }
  }
}
