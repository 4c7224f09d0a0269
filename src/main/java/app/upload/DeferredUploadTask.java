/*
 * One object serves two unrelated callbacks: it stores four constructor arguments in untyped
 * fields, and when called back it casts them and passes them to a static method. The constructor
 * used decides which callback may run, since the other callback's casts would fail with
 * ClassCastException.
 */
package app.upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredUploadTask implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    /**
     * These fields hold an Uploader, an Iterable and a TransportContext from the first
     * constructor, or two Strings and a StaticSessionData from the second.
     */
    public final Object first;
    public final Object second;
    public final Object payload;
    public final long time;

    public DeferredUploadTask(Uploader first, Iterable second, TransportContext payload, long time) {
        this.first = first;
        this.second = second;
        this.payload = payload;
        this.time = time;
    }

    /**
     * Takes time before payload, unlike the first constructor; the fields are set by name, so the
     * stored layout is the same.
     */
    public DeferredUploadTask(String first, String second, long time, StaticSessionData payload) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.payload = payload;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Valid only on an object from the first constructor.
        return Uploader.b((Uploader) first, (Iterable) second, (TransportContext) payload, time);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Valid only on an object from the second constructor; the provider given by Deferred is
        // passed on with the stored values.
        CrashlyticsNativeComponentDeferredProxy.a((String) first, (String) second, time, (StaticSessionData) payload, provider);
    }
}
