/*
 * Task completion listener that carries a target and two extra values so a static handler can take
 * four arguments; onComplete casts them by kind and appends the finished task. Kind 0 serves
 * remote config fetching, with a BaseActivity and a RemoteConfigListener. Kinds 1 and 2 serve a
 * FirestoreChannel. Every other kind serves a StorageTask, with a Continuation and a
 * TaskCompletionSource.
 */
package app.listeners;

import com.ai.app.lib_cmn_android_v2.listener.RemoteConfigListener;
import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.StorageTask;

// Forwards the finished task with two extra arguments to the handler chosen by kind.
public final class MultiTaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object first;
    /**
     * Left as Object in kinds 1 and 2, where it is passed on uncast.
     */
    public final Object second;

    /**
     * Unlike the other dispatchers shown, this one takes kind as the second argument, before first
     * and second.
     */
    public MultiTaskCompleteListener(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete( Task task ) {
        switch (kind) {
            default:
                com.google.firebase.storage.StorageTask.a((StorageTask) target, (Continuation) first, (TaskCompletionSource) second, task);
                return;
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.onRemoteConfigFetched((FirebaseRemoteConfig) target, (BaseActivity) first, (RemoteConfigListener) second, task);
                return;
            case 1:
                com.google.firebase.firestore.remote.FirestoreChannel.b((FirestoreChannel) target, (TaskCompletionSource) first, second, task);
                return;
            case 2:
                com.google.firebase.firestore.remote.FirestoreChannel.a((FirestoreChannel) target, (FirestoreChannel.StreamingListener) first, second, task);
        }
    }
}
