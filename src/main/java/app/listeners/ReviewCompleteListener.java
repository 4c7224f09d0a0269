/*
 * Task completion listener that passes its target, one extra value and the finished task to a
 * static handler picked by kind. Kind 0 pairs a ReviewManager with a BaseActivity. Kind 1 and
 * every other kind take a TransactionRunner, with the extra value cast to a Task for kind 1 and to
 * a Transaction otherwise.
 */
package app.listeners;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;

// Forwards the finished task to the handler chosen by kind.
public final class ReviewCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object param;

    /**
     * Argument order is target, param, kind, and param's expected type changes with kind.
     */
    public ReviewCompleteListener(Object target, Object param, int kind) {
        this.kind = kind;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void onComplete( Task task ) {
        switch (kind) {
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.onReviewFlowRequested( (ReviewManager) target, (BaseActivity) param, task );
                return;
            case 1:
                com.google.firebase.firestore.core.TransactionRunner.c( (TransactionRunner) target, (Task) param, task );
                return;
            default:
                com.google.firebase.firestore.core.TransactionRunner.a( (TransactionRunner) target, (Transaction) param, task );
        }
    }
}
