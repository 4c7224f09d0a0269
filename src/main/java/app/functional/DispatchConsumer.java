/*
 * Forwards the accepted value according to kind: kinds 0 and 1 expect a String for IntentSanitizer
 * helpers, and all other kinds expect a FirestoreClient.
 */
package app.functional;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

import com.google.firebase.firestore.PersistentCacheIndexManager;
import com.google.firebase.firestore.core.FirestoreClient;

/**
 * Consumer that forwards the accepted value to one of several callbacks, chosen by {@code kind}.
 */
public final class DispatchConsumer
  implements Consumer
{
  public final int kind;
  
  public DispatchConsumer(int kind)
  {
    this.kind = kind;
  }
  
  public final void accept(Object value)
  {
    switch (this.kind)
    {
    // Kinds 2 and 3 go to PersistentCacheIndexManager helpers, while any unlisted kind, such as 4
    // or -1, calls deleteAllFieldIndexes on the client directly.
    default: 
      ((FirestoreClient)value).deleteAllFieldIndexes();
      return;
    case 3: 
      PersistentCacheIndexManager.a((FirestoreClient)value);
      return;
    case 2: 
      PersistentCacheIndexManager.b((FirestoreClient)value);
      return;
    case 1: 
      IntentSanitizer.b((String)value);
      return;
    case 0: 
      IntentSanitizer.a((String)value);
      return;
    }
  }
}
