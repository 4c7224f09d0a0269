/*
 * Packs a target object and an integer selector into one Runnable, so many different deferred
 * actions can share a single class. When run executes, kind picks one call, and the target is cast
 * to the type that call needs and handed over. kind and target are final and set once in the
 * constructor. The caller must pair each kind with a target of the matching type, because a
 * mismatch shows up only as a ClassCastException when run executes, not when the object is built.
 */
package app.platform.helpers;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;

import com.ai.app.lib_main_android_v2.utilities.Utils$chatGPTTypingAnimationWithScroll$1;
import com.airbnb.lottie.LottieTask;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.storage.StorageTask;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the action in run. The values 0 to 28 each name one call, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside run, so no type check happens at construction.
     */
    public final Object target;

    public RunnableDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Worked example: new RunnableDispatcher(registration, 15).run() calls
        // registration.remove(). Kind 29 or -1 casts the target to MaterialBackOrchestrator and
        // calls its startListeningForBackCallbacksWithPriorityOverlay.
        switch (kind) {
            case 0 -> ActivityCompat.a((android.app.Activity) target);
            case 1 -> MaterialTimePicker.a((MaterialTimePicker) target);
            case 2 -> ClosingFuture.a((java.io.Closeable) target);
            case 3 -> Futures.b((java.util.concurrent.ScheduledFuture) target);
            case 4 -> Utils$chatGPTTypingAnimationWithScroll$1.scrollToBottom((ScrollView) target);
            case 5 -> ViewKt.a((Function0) target);
            case 6 -> LottieTask.a((LottieTask) target);
            case 7 -> DefaultTokenRefresher.b((DefaultTokenRefresher) target);
            case 8 -> RealConnectionPool.a((RealConnectionPool) target);
            case 9 -> RealWebSocket.a((RealWebSocket) target);
            case 10 -> WorkInitializer.b((WorkInitializer) target);
            case 11 -> ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
            case 12 -> ComponentActivity.c((ComponentActivity) target);
            case 13 -> ComponentDialog.a((ComponentDialog) target);
            case 14 -> FullyDrawnReporter.a((FullyDrawnReporter) target);
            // Kind 15 and the default branch call an instance method on the target directly, so a
            // null target there throws NullPointerException. The other branches pass the target on
            // to a static call as it is.
            case 15 -> ((ListenerRegistration) target).remove();
            case 16 -> TransactionRunner.b((TransactionRunner) target);
            case 17 -> IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) target);
            case 18 -> LruGarbageCollector.GCScheduler.a((LruGarbageCollector.GCScheduler) target);
            case 19 -> SQLiteOverlayMigrationManager.a((SQLiteOverlayMigrationManager) target);
            // For this kind the stored target is an exception, not a component, so a Throwable
            // must have been passed to the constructor.
            case 20 -> AsyncQueue.f((Throwable) target);
            case 21 -> AsyncQueue.DelayedTask.a((AsyncQueue.DelayedTask) target);
            case 22 -> Util.d((RuntimeException) target);
            case 23 -> FirebaseInstallations.d((FirebaseInstallations) target);
            case 24 -> BottomAppBar.a((View) target);
            case 25 -> InvalidationTracker.a((InvalidationTracker) target);
            case 26 -> CarouselLayoutManager.a((CarouselLayoutManager) target);
            case 27 -> StorageTask.b((StorageTask) target);
            case 28 -> DateSelector.a((EditText) target);
            default -> ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
        }
    }
}
