// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore): an in-memory database per database id, kept for the process.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String DEFAULT_DATABASE = "(default)";
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Seeded, so auto ids come out in the same order in every run. Firestore's are random.
     */
    private static Random autoIds = new Random(0);

    /** Collection path → (document id → fields); documents are kept in id order, as Firestore returns them. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() { }

    public static FirebaseFirestore getInstance() { return getInstance(DEFAULT_DATABASE); }

    public static synchronized FirebaseFirestore getInstance(String database) {
        return INSTANCES.computeIfAbsent(database, name -> new FirebaseFirestore());
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) throw new IllegalArgumentException("Provided collection path must not be null.");
        return new CollectionReference(this, collectionPath);
    }

    /** Test hook (not in the real library): forgets every document of every database. */
    public static synchronized void clearAllForTest() {
        INSTANCES.clear();
        autoIds = new Random(0);
    }

    synchronized TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new TreeMap<>());
    }

    static synchronized String autoId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(autoIds.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }
}
