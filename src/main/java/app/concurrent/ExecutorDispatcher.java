/*
 * Adapts three kinds of dispatch target to the single Executor interface, and an integer fixed at
 * construction selects the target.
 */
package app.concurrent;

import android.os.Handler;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final int kind;
    public final Object dispatcher;

    public ExecutorDispatcher(Object dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        // Kind 0 casts dispatcher to AbstractExecutionThreadService, kind 1 casts it to
        // AbstractIdleService, and any other value casts it to Handler. A mismatched pair fails
        // with ClassCastException on the first execute, not in the constructor.
        switch (kind) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService) dispatcher, command);
                break;
            case 1:
                AbstractIdleService.a((AbstractIdleService) dispatcher, command);
                break;
            default:
                ((Handler) dispatcher).post(command);
                break;
        }
    }
}
