// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore): DocumentReference (set/update/delete/get on the in-memory store).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() { return id; }

    public String getPath() { return collectionPath + "/" + id; }

    /** Replaces the whole document with the fields of {@code data} (a Map or a bean). */
    public Task<Void> set(Object data) {
        Map<String, Object> fields = Mapper.toMap(data);
        synchronized (firestore) {
            firestore.documents(collectionPath).put(id, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(field, value);
        // An unpaired trailing argument is dropped here; real Firestore rejects an odd count of
        // field-value arguments.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            changes.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(changes);
    }

    /** Fails, as Firestore does, when the document doesn't exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> current = firestore.documents(collectionPath).get(id);
            if (current == null) {
                return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + getPath()));
            }
            Map<String, Object> next = Mapper.copy(current);
            // Keys are stored literally; real Firestore reads a dotted key such as "a.b" as a
            // nested field path.
            for (Map.Entry<String, Object> change : data.entrySet()) next.put(change.getKey(), Mapper.toValue(change.getValue()));
            firestore.documents(collectionPath).put(id, next);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents(collectionPath).remove(id);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore) {
            Map<String, Object> current = firestore.documents(collectionPath).get(id);
            data = current == null ? null : Mapper.copy(current);
        }
        return Tasks.forResult(new DocumentSnapshot(this, data));
    }
}
