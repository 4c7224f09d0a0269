// Stands in for Cloud Firestore's bean mapping (com.google.firebase:firebase-firestore CustomClassMapper), done with Gson.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Mapper() { }

    /** A Map or a bean (its fields) as Firestore fields: integers become Long, decimals Double, beans nested maps. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        Object value = toValue(data);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        return (Map<String, Object>) value;
    }

    static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        return fromJson(GSON.toJsonTree(value));
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(data), type);
    }

    static Map<String, Object> copy(Map<String, Object> data) {
        return new LinkedHashMap<>(data);
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    /** Firestore's order across types: null, booleans, numbers, strings, then anything else by text. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a == null) return 0;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (x instanceof Long && y instanceof Long) return Long.compare(x.longValue(), y.longValue());
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        // Lists and maps fall to this text comparison, whereas Firestore orders arrays element by
        // element and maps by their sorted keys and values.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) return n.doubleValue();
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        String text = n.toString();
        return text.contains(".") || text.contains("e") || text.contains("E") ? (Object) n.doubleValue() : (Object) n.longValue();
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(p.getAsNumber());
            return p.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return map;
    }
}
