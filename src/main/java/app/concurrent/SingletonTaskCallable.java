/*
 * Wraps one task object as a Callable and, when called, sends it to one of eight library
 * operations chosen by an integer fixed at construction. Each case casts the stored object to the
 * type its operation needs, so whoever creates the callable must pair kind with a matching task. A
 * mismatch shows up as ClassCastException only when call runs, which is often on another thread.
 */
package app.concurrent;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SingletonTaskCallable implements Callable {
    public final int kind;
    public final Object task;

    public SingletonTaskCallable(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object call() throws FirebaseInstallationsException, IOException {
        // Kinds 0 to 6 each map to one call below. Any other value, including a negative one,
        // falls through to ConfigStorageClient.read.
        switch (kind) {
            case 0:
                return Callables.d(task);
            case 1:
                return LottieCompositionFactory.j((LottieComposition) task);
            case 2:
                return UserMetadata.b((UserMetadata) task);
            case 3:
                return GrpcCallProvider.g((GrpcCallProvider) task);
            case 4:
                return AsyncQueue.d((Runnable) task);
            case 5:
                return FirebaseInstallations.a((FirebaseInstallations) task);
            case 6:
                // Unlike the other cases, this one calls an instance method on the task itself
                // rather than passing the task to a static method.
                return ((RemoteConfigComponent) task).getDefault();
            default:
                return ((ConfigStorageClient) task).read();
        }
    }
}
