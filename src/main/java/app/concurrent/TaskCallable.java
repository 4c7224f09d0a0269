/*
 * Binds two arguments to one of fifteen two-argument operations so the pair can be run later as a
 * Callable, for example on an executor. An integer fixed at construction chooses the operation,
 * and call casts left and right to the types that operation takes. The creator must therefore pair
 * kind with matching arguments, or call fails with ClassCastException. Because call declares
 * Exception, results and checked exceptions from the operation pass straight through to the
 * caller.
 */
package app.concurrent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.zip.ParallelScatterZipCreator;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequest;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequestSupplier;
import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final int kind;
    /**
     * The first argument, whose real type depends on kind. For example, it is a Supplier for kind
     * 0, a ParallelScatterZipCreator for kinds 8 to 10, and a FirestoreClient for kinds 11 and 12.
     */
    public final Object left;
    /**
     * The second argument. It must be a String for kinds 1 to 6; otherwise its type follows kind,
     * for example a Query for kind 11 or a DocumentKey for kind 12.
     */
    public final Object right;

    public TaskCallable(Object left, Object right, int kind) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public Object call() throws Exception {
        // Kinds 1 to 6 all take a String as right and go to Lottie code. Kinds 8 to 10 share a
        // ParallelScatterZipCreator as left. Any value above 13 or below 0 reaches the
        // ConfigCacheClient default.
        switch (kind) {
            case 0:
                return Callables.c((Supplier) left, (Callable) right);
            case 1:
                return LottieAnimationView.a((LottieAnimationView) left, (String) right);
            case 2:
                return LottieCompositionFactory.k((ZipInputStream) left, (String) right);
            case 3:
                return LottieCompositionFactory.e((InputStream) left, (String) right);
            case 4:
                return LottieCompositionFactory.f((JSONObject) left, (String) right);
            case 5:
                // Here left is a String too, so both arguments are strings and swapping them would
                // not trigger a cast failure.
                return LottieCompositionFactory.b((String) left, (String) right);
            case 6:
                return LottieCompositionFactory.g((JsonReader) left, (String) right);
            case 7:
                return UserMetadata.a((UserMetadata) left, (List) right);
            case 8:
                return ParallelScatterZipCreator.b((ParallelScatterZipCreator) left, (ZipArchiveEntryRequestSupplier) right);
            case 9:
                return ParallelScatterZipCreator.c((ParallelScatterZipCreator) left, (Callable) right);
            case 10:
                return ParallelScatterZipCreator.a((ParallelScatterZipCreator) left, (ZipArchiveEntryRequest) right);
            case 11:
                return FirestoreClient.g((FirestoreClient) left, (Query) right);
            case 12:
                return FirestoreClient.w((FirestoreClient) left, (DocumentKey) right);
            case 13:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) left, (FirebaseRemoteConfigSettings) right);
            default:
                return ConfigCacheClient.b((ConfigCacheClient) left, (ConfigContainer) right);
        }
    }
}
