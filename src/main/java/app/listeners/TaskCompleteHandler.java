/*
 * Stateless completion listener that passes every finished task to BaseActivity.ignoreTaskResult;
 * since it has no fields, one instance can serve any number of tasks.
 */
package app.listeners;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteHandler implements OnCompleteListener {
    @Override
    public final void onComplete( Task task ) {
        com.ai.app.lib_main_android_v2.activity.BaseActivity.ignoreTaskResult( task );
    }
}
