// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore): CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public String getId() {
        int slash = collectionPath.lastIndexOf('/');
        return slash < 0 ? collectionPath : collectionPath.substring(slash + 1);
    }

    public String getPath() { return collectionPath; }

    public DocumentReference document() { return document(FirebaseFirestore.autoId()); }

    /**
     * Real Firestore accepts a slash-separated subpath here; this stub takes the whole string as
     * the document id.
     */
    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) throw new IllegalArgumentException("Provided document path must not be null.");
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    /** Adds a document with an auto id; the Task gives its reference. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        reference.set(data);
        return Tasks.forResult(reference);
    }
}
