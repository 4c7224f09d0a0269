/*
 * Runnable that runs one of two static ComputableLiveData calls on a stored instance. Kind 0 calls
 * a and every other value calls b, each with the stored data as its argument.
 */
package app.lifecycle;

import androidx.lifecycle.ComputableLiveData;

public final class LiveDataRunnable implements Runnable
{
 public final ComputableLiveData<?> data;

 public final int kind;

 public LiveDataRunnable(final ComputableLiveData<?> data, final int kind)
 {
  super();
  this.kind = kind;
  this.data = data;
 }

 @Override

 public final void run()
 {
  switch (kind)
  {
   case 0:
    ComputableLiveData.a(data);
    break;
   default:
    ComputableLiveData.b(data);
  }
 }
}
