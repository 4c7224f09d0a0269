// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore): DocumentSnapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() { return reference.getId(); }

    public DocumentReference getReference() { return reference; }

    public boolean exists() { return data != null; }

    /** Null when the document doesn't exist. */
    public Map<String, Object> getData() { return data == null ? null : Mapper.copy(data); }

    /**
     * Takes the field name literally; real Firestore reads "a.b" as a path into nested maps.
     */
    public Object get(String field) { return data == null ? null : data.get(field); }

    public boolean contains(String field) { return data != null && data.containsKey(field); }

    public String getString(String field) { return (String) get(field); }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Double getDouble(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.doubleValue();
    }

    public Boolean getBoolean(String field) { return (Boolean) get(field); }

    /** Null when the document doesn't exist; otherwise a new bean built from the fields (no-arg constructor). */
    public <T> T toObject(Class<T> valueType) { return data == null ? null : Mapper.toObject(data, valueType); }
}
