// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): no server, so fetchAndActivate activates nothing
// and getString answers the defaults the app set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private static volatile boolean fetchFails;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() { }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored only: no fetch is ever made, so the minimum fetch interval has no effect.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    /** Succeeds with false (nothing new activated), or fails like a device without a connection when a test asked so. */
    public Task<Boolean> fetchAndActivate() {
        if (fetchFails) {
            return Tasks.forException(new FirebaseException("The client had an error while calling the backend!"));
        }
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? DEFAULT_VALUE_FOR_STRING : value;
        }
    }

    /** Test hook (not in the real library): make fetchAndActivate fail (true) or succeed (false, the default). */
    public static void setFetchFailsForTest(boolean fails) { fetchFails = fails; }

    /** Test hook (not in the real library): forget defaults and settings, and let fetches succeed again. */
    public static synchronized void resetForTest() {
        instance = null;
        fetchFails = false;
    }
}
