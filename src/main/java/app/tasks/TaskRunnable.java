/*
 * Packs a two-argument static call into a Runnable, so the call can be run later by anything that
 * accepts a Runnable. The constructor stores first, second and kind. run casts both stored values
 * to the types its branch expects and calls one of thirty static helpers, spanning cache removal,
 * fonts, location, Firebase App Check, Firestore, Room, fragments and XMLBeans cursors. Nothing is
 * returned and the fields never change, so running the same instance again repeats the same call
 * with the same values.
 */
package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.protobuf.ByteString;

import java.util.List;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.impl.store.Cursor;

/**
 * Runnable that passes two bound values to a helper selected by kind.
 */
public final class TaskRunnable implements Runnable {
  /**
   * Values 0 to 28 pick a branch; any other value, negative included, falls to the default
   * cursor-bookmark call.
   */
  public final int kind;

  /**
   * Usually passed as the helper's first argument, but kind 16 passes it second; its required type
   * depends on kind.
   */
  public final Object first;

  /**
   * Usually the helper's second argument; kind 16 passes it first, and kind 28 forwards it uncast
   * as a plain Object.
   */
  public final Object second;

  /**
   * Values are stored without checks, so a value of the wrong type surfaces only as a
   * ClassCastException when run executes.
   */
  public TaskRunnable(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // Only the selected branch casts, so values are checked solely against that kind's types; a
    // null passes any cast and reaches the helper as null.
    switch (kind) {
      case 0: {
        // The same listener and notification types appear in ExecutorRemovalListener, which hands
        // them with an executor to RemovalListeners.b; this kind calls RemovalListeners.a with
        // just the two.
        RemovalListener first = (RemovalListener) this.first;
        RemovalNotification second = (RemovalNotification) this.second;
        RemovalListeners.a(first, second);
        break;
      }
      case 1: {
        ResourcesCompat.FontCallback first = (ResourcesCompat.FontCallback) this.first;
        Typeface second = (Typeface) this.second;
        ResourcesCompat.FontCallback.a(first, second);
        break;
      }
      case 2: {
        Consumer first = (Consumer) this.first;
        Location second = (Location) this.second;
        LocationManagerCompat.a(first, second);
        break;
      }
      case 3: {
        Supplier first = (Supplier) this.first;
        Runnable second = (Runnable) this.second;
        Callables.a(first, second);
        break;
      }
      // Kinds 4 and 5 both take a DefaultFirebaseAppCheck first and differ in the second value: an
      // AppCheckToken for 4, a TaskCompletionSource for 5.
      case 4: {
        DefaultFirebaseAppCheck first = (DefaultFirebaseAppCheck) this.first;
        AppCheckToken second = (AppCheckToken) this.second;
        DefaultFirebaseAppCheck.a(first, second);
        break;
      }
      case 5: {
        DefaultFirebaseAppCheck first = (DefaultFirebaseAppCheck) this.first;
        TaskCompletionSource second = (TaskCompletionSource) this.second;
        DefaultFirebaseAppCheck.g(first, second);
        break;
      }
      case 6: {
        JobInfoSchedulerService first = (JobInfoSchedulerService) this.first;
        JobParameters second = (JobParameters) this.second;
        JobInfoSchedulerService.a(first, second);
        break;
      }
      // Kinds 7 and 8 both carry a Violation; 7 pairs it with a strict-mode Policy and 8 with a
      // String.
      case 7: {
        FragmentStrictMode.Policy first = (FragmentStrictMode.Policy) this.first;
        Violation second = (Violation) this.second;
        FragmentStrictMode.a(first, second);
        break;
      }
      case 8: {
        String first = (String) this.first;
        Violation second = (Violation) this.second;
        FragmentStrictMode.b(first, second);
        break;
      }
      case 9: {
        DispatchQueue first = (DispatchQueue) this.first;
        Runnable second = (Runnable) this.second;
        DispatchQueue.a(first, second);
        break;
      }
      case 10:
      {
        FirebaseFirestore first = (FirebaseFirestore) this.first;
        TaskCompletionSource second = (TaskCompletionSource) this.second;
        FirebaseFirestore.a(first, second);
        break;
      }
      case 11: {
        LoadBundleTask first = (LoadBundleTask) this.first;
        OnProgressListener second = (OnProgressListener) this.second;
        LoadBundleTask.a(first, second);
        break;
      }
      // Kinds 12 and 13 both take a Runnable second; 12 needs a FragmentActivity while 13 accepts
      // any Activity, so a FragmentActivity fits either branch.
      case 12: {
        FragmentActivity first = (FragmentActivity) this.first;
        Runnable second = (Runnable) this.second;
        ActivityScope.a(first, second);
        break;
      }
      case 13: {
        Activity first = (Activity) this.first;
        Runnable second = (Runnable) this.second;
        ActivityScope.b(first, second);
        break;
      }
      // Kinds 14 to 16 all call FirestoreClient helpers; 14 binds a TaskCompletionSource and 15 a
      // User.
      case 14: {
        FirestoreClient first = (FirestoreClient) this.first;
        TaskCompletionSource second = (TaskCompletionSource) this.second;
        FirestoreClient.s(first, second);
        break;
      }
      case 15: {
        FirestoreClient first = (FirestoreClient) this.first;
        User second = (User) this.second;
        FirestoreClient.u(first, second);
        break;
      }
      // The fields are read in reverse here: first must be the FirestoreClient and second the
      // List, yet q receives the List first. Build this kind as new TaskRunnable(client, list,
      // 16).
      case 16: {
        FirestoreClient second = (FirestoreClient) this.first;
        List first = (List) this.second;
        FirestoreClient.q(first, second);
        break;
      }
      // Kinds 17 and 18 both target LocalStore, with BundleMetadata or a protobuf ByteString as
      // the second value.
      case 17: {
        LocalStore first = (LocalStore) this.first;
        BundleMetadata second = (BundleMetadata) this.second;
        LocalStore.h(first, second);
        break;
      }
      case 18: {
        LocalStore first = (LocalStore) this.first;
        ByteString second = (ByteString) this.second;
        LocalStore.q(first, second);
        break;
      }
      case 19: {
        RemoteStore first = (RemoteStore) this.first;
        com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus second = (com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus) this.second;
        RemoteStore.a(first, second);
        break;
      }
      // The cast uses the fully qualified name, which names the same type as the imported
      // AsyncQueue.TimerId.
      case 20: {
        AsyncQueue first = (AsyncQueue) this.first;
        AsyncQueue.TimerId second = (com.google.firebase.firestore.util.AsyncQueue.TimerId) this.second;
        AsyncQueue.e(first, second);
        break;
      }
      case 21: {
        BackgroundQueue first = (BackgroundQueue) this.first;
        Runnable second = (Runnable) this.second;
        BackgroundQueue.a(first, second);
        break;
      }
      case 22: {
        ExponentialBackoff first = (ExponentialBackoff) this.first;
        Runnable second = (Runnable) this.second;
        ExponentialBackoff.a(first, second);
        break;
      }
      // Calls a static method on the callback class nested in MultiInstanceInvalidationClient,
      // passing the client and the string array as stored; an empty array is passed through
      // unchanged.
      case 23: {
        MultiInstanceInvalidationClient first = (MultiInstanceInvalidationClient) this.first;
        String[] second = (String[]) this.second;
        MultiInstanceInvalidationClient$callback$1.a(first, second);
        break;
      }
      // Kinds 3, 9, 12, 13, 21 and 22 keep the Runnable second, but kind 24 expects it first and
      // the TransactionExecutor second.
      case 24: {
        Runnable first = (Runnable) this.first;
        TransactionExecutor second = (TransactionExecutor) this.second;
        TransactionExecutor.a(first, second);
        break;
      }
      case 25: {
        TrustedWebActivityServiceConnectionPool first = (TrustedWebActivityServiceConnectionPool) this.first;
        Uri second = (Uri) this.second;
        TrustedWebActivityServiceConnectionPool.a(first, second);
        break;
      }
      // The byte array is handed straight to the helper; this class does not copy it.
      case 26: {
        ReadAheadInputStream first = (ReadAheadInputStream) this.first;
        byte[] second = (byte[]) this.second;
        ReadAheadInputStream.a(first, second);
        break;
      }
      case 27: {
        ViewTransition first = (ViewTransition) this.first;
        View[] second = (View[]) this.second;
        ViewTransition.a(first, second);
        break;
      }
      // Kind 28 and the default both need an XMLBeans store Cursor first; 28 forwards second
      // uncast, so any object type passes here.
      case 28: {
        Cursor first = (Cursor) this.first;
        Object second = this.second;
        Cursor.R(first, second);
        break;
      }
      // Runs for every kind above 28 or below 0, for example 29 or -1, and requires second to be
      // an XmlBookmark.
      default: {
        Cursor first = (Cursor) this.first;
        XmlCursor.XmlBookmark second = (XmlCursor.XmlBookmark) this.second;
        Cursor.r0(first, second);
        break;
      }
    }
  }
}
