/*
 * Task completion listener that hands the finished task, with the held target cast by kind, to one
 * static method. The target is a BaseActivity for kind 0, a BaseFrag for kind 1, and a
 * CompletableDeferred passed to TasksKt.a for any other kind.
 */
package app.listeners;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.ai.app.lib_main_android_v2.fragment.BaseFrag;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

// Forwards the finished task to the handler chosen by kind.
public final class CompleteDispatch implements OnCompleteListener {
    public final int kind;
    public final Object target;

    /**
     * The target's class must fit the kind, or onComplete throws ClassCastException once the task
     * finishes.
     */
    public CompleteDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete( Task task ) {
        switch (kind) {
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.onGoogleSignInComplete((BaseActivity) target, task);
                return;
            case 1:
                com.ai.app.lib_main_android_v2.fragment.BaseFrag.onFirebaseSignInComplete((BaseFrag) target, task);
                return;
            default:
                kotlinx.coroutines.tasks.TasksKt.a((CompletableDeferred) target, task);
        }
    }
}
