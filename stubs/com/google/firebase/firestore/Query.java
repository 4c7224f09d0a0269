// Stands in for Cloud Firestore (com.google.firebase:firebase-firestore): Query over the in-memory documents (equality filters, orderBy, limit).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> equalities;   // {field, value}
    private final List<Object[]> orderings;    // {field, Direction}
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> equalities,
                  List<Object[]> orderings, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.orderings = orderings;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(equalities);
        next.add(new Object[] {field, Mapper.toValue(value)});
        return new Query(firestore, collectionPath, next, orderings, limit);
    }

    public Query orderBy(String field) { return orderBy(field, Direction.ASCENDING); }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orderings);
        next.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, equalities, next, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, collectionPath, equalities, orderings, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(collectionPath).entrySet()) {
                if (matches(doc.getValue())) {
                    matches.add(new QueryDocumentSnapshot(
                            new DocumentReference(firestore, collectionPath, doc.getKey()), Mapper.copy(doc.getValue())));
                }
            }
        }
        matches.sort((a, b) -> {
            for (Object[] ordering : orderings) {
                int c = Mapper.compare(a.get((String) ordering[0]), b.get((String) ordering[0]));
                if (c != 0) return ordering[1] == Direction.DESCENDING ? -c : c;
            }
            // Tied documents keep ascending id order because List.sort is stable, while Firestore
            // breaks ties by document id in the direction of the last orderBy.
            return 0;
        });
        List<QueryDocumentSnapshot> result = limit >= 0 && matches.size() > limit ? matches.subList(0, (int) limit) : matches;
        return Tasks.forResult(new QuerySnapshot(new ArrayList<>(result)));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] equality : equalities) {
            // A field name with dots is looked up as one top-level key, while Firestore reads
            // "a.b" as field b nested inside map a.
            if (!data.containsKey(equality[0]) || !Mapper.equal(data.get(equality[0]), equality[1])) return false;
        }
        for (Object[] ordering : orderings) {
            // Firestore leaves out documents that lack an orderBy field.
            if (!data.containsKey(ordering[0])) return false;
        }
        return true;
    }
}
