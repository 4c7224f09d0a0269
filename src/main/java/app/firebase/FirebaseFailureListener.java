/*
 * Routes a Firebase task failure to one of five static handlers picked by kind, passing the stored
 * callback object and the exception. The callback is held as Object, so its type must match what
 * the chosen branch casts to, or onFailure throws ClassCastException instead of forwarding the
 * exception.
 */
package app.firebase;

import com.ai.app.lib_main_android_v2.FirebaseStorageHelper;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;

import unnamed.FirebaseHelperClass;

/**
 * Firebase failure listener.
 */
public final class FirebaseFailureListener
        implements com.google.android.gms.tasks.OnFailureListener {
  public final Object callback;
  /**
   * Values 0 to 3 select the storage or helper-class handlers; any other value goes to
   * DefaultTokenRefresher, where callback must be a DefaultTokenRefresher.
   */
  public final int kind;

  /**
   * Takes callback first and kind second, the reverse of FirebaseSuccessListener's constructor.
   */
  public FirebaseFailureListener(Object callback, int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void onFailure(Exception p0) {
    switch (kind) {
      case 0: {
        FirebaseStorageHelper.handleFailure((FirebaseStorageHelper) callback, p0);
        break;
      }
      case 1: {
        FirebaseHelperClass.handleHistoryFailure((FirebaseHelperClass.FirebaseHistoryCallBacks)
                callback, p0);
        break;
      }
      case 2: {
        FirebaseHelperClass.handleUserFailure((FirebaseHelperClass.FirebaseUserCallBacks)
                callback, p0);
        break;
      }
      case 3: {
        FirebaseHelperClass.handleChapterHistoryFailure((FirebaseHelperClass.FirebaseChapterHistoryCallBacks)
                callback, p0);
        break;
      }
      default: {
        DefaultTokenRefresher.a((DefaultTokenRefresher) callback, p0);
        break;
      }
    }
  }
}
