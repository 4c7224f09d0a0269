/*
 * Adapts a wrapped comparator for sorting map entries or documents. compare casts both values to
 * the type picked by kind and passes them, with cmp, to a static helper. Kind 1 takes Document
 * values, while kind 0 and every other kind take Map.Entry values, routed to ImmutableSortedMap.a
 * or Util.c.
 */
package app.functions;

import com.google.common.collect.ImmutableSortedMap;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;
import com.google.firebase.firestore.util.Util;

import java.util.Comparator;
import java.util.Map;

// Compares entries or documents with the wrapped comparator, chosen by kind.
public final class EntryComparator implements Comparator {
    public final int kind;
    /**
     * The same comparator is handed to each helper and is not applied directly in this class.
     */
    public final Comparator cmp;

    public EntryComparator(Comparator cmp, int kind) {
        this.kind = kind;
        this.cmp = cmp;
    }

    @Override
    public final int compare( Object value1, Object value2 ) {
        switch (kind) {
            default:
                Map.Entry entry = (Map.Entry) value1;
                Map.Entry entry2 = (Map.Entry) value2;
                return Util.c(cmp, entry, entry2);
            case 0:
                Map.Entry entry3 = (Map.Entry) value1;
                Map.Entry entry4 = (Map.Entry) value2;
                return ImmutableSortedMap.a(cmp, entry3, entry4);
            case 1:
                Document doc1 = (Document) value1;
                Document doc2 = (Document) value2;
                return DocumentSet.a( cmp, doc1, doc2 );
        }
    }
}
