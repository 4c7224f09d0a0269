/*
 * Forwards a successful task result, together with the stored Kotlin Function1, to one of eleven
 * static deliver methods chosen by kind. Every branch passes the same two arguments unchanged, so
 * the branches differ only in which method receives them. No cast happens here, which leaves any
 * check on the result's type to the chosen method.
 */
package app.firebase;

import com.ai.app.lib_main_android_v2.FirebaseStorageHelper;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import unnamed.FirebaseHelperClass;

/**
 * Firebase success listener.
 */
public final class FirebaseSuccessListener implements OnSuccessListener {
  /**
   * Typed as Function1 rather than Object, so unlike the failure listener a callback of the wrong
   * type is rejected when the listener is built.
   */
  public final Function1 callback;
  /**
   * 0 selects FirebaseStorageHelper, 1 to 9 select the numbered FirebaseHelperClass methods in
   * order, and any other value, for example 10 or -1, calls deliverTenthResult.
   */
  public final int kind;

  /**
   * kind comes first here, unlike FirebaseFailureListener, whose constructor takes the callback
   * first.
   */
  public FirebaseSuccessListener(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Object p0) {
    switch (kind) {
      case 0: {
        FirebaseStorageHelper.deliverResult(callback, p0);
        break;
      }
      case 1: {
        FirebaseHelperClass.deliverFirstResult(callback, p0);
        break;
      }
      case 2: {
        FirebaseHelperClass.deliverSecondResult(callback, p0);
        break;
      }
      case 3: {
        FirebaseHelperClass.deliverThirdResult(callback, p0);
        break;
      }
      case 4: {
        FirebaseHelperClass.deliverFourthResult(callback, p0);
        break;
      }
      case 5: {
        FirebaseHelperClass.deliverFifthResult(callback, p0);
        break;
      }
      case 6: {
        FirebaseHelperClass.deliverSixthResult(callback, p0);
        break;
      }
      case 7: {
        FirebaseHelperClass.deliverSeventhResult(callback, p0);
        break;
      }
      case 8: {
        FirebaseHelperClass.deliverEighthResult(callback, p0);
        break;
      }
      case 9: {
        FirebaseHelperClass.deliverNinthResult(callback, p0);
        break;
      }
      default: {
        FirebaseHelperClass.deliverTenthResult(callback, p0);
        break;
      }
    }
  }
}
