/*
 * Exposes indexed read and insert on a downloaded-schemas element as one Function keyed by an
 * Integer position: kind 0 reads the entry at that position, and any other kind inserts a new
 * entry there and returns it.
 */
package schema.locations;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;

/**
 * Function to access an entry in the downloaded schemas entry list.
 */
public final class SchemaEntryAccessor implements Function {

  public final DownloadedSchemasDocumentImpl.DownloadedSchemasImpl schemas;
  public final int kind;

  public SchemaEntryAccessor(DownloadedSchemasDocumentImpl.DownloadedSchemasImpl schemas, int kind) {
    this.kind = kind;
    this.schemas = schemas;
  }

  @Override
  public final Object apply(Object o) {
    // Unboxing makes a null argument throw NullPointerException before any schema access.
    int i = (Integer)o;
    switch (kind) {
      case 0:
        return schemas.getEntryArray(i);
      default:
        return schemas.insertNewEntry(i);
    }
  }
}
