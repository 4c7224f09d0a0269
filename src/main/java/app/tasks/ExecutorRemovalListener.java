package app.tasks;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * Removal listener that hands each notification, together with the delegate
 * and the executor, to RemovalListeners.
 */
public final class ExecutorRemovalListener implements RemovalListener {
  /**
   * Both fields are stored once and passed on every removal; this class keeps no per-notification
   * state.
   */
  public final Executor executor;

  public final RemovalListener delegate;

  public ExecutorRemovalListener(RemovalListener delegate, Executor executor) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public final void onRemoval(RemovalNotification notification) {
    RemovalListeners.b(executor, delegate, notification);
  }
}
