/*
 * Stateless predicate whose check kind picks from IntentSanitizer.Builder helpers for kinds 0 to
 * 10 or, for any other value, the androidx Predicate helper.
 */
package app.functional;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Stateless predicate; {@code kind} selects which check is applied.
 */
public final class SanitizerPredicate
  implements Predicate
{
  public final int kind;
  
  public SanitizerPredicate(int kind)
  {
    this.kind = kind;
  }
  
  public final boolean test(Object candidate)
  {
    // The candidate's type follows kind: 9 needs ClipData, 8 and 3 a Uri, 7 and 0 a ComponentName,
    // and 6, 5, 4 and 2 a String, while 10, 1 and the default take it uncast; a mismatched type
    // throws ClassCastException.
    switch (this.kind)
    {
    default: 
      return Predicate.a(candidate);
    case 10: 
      return IntentSanitizer.Builder.o(candidate);
    case 9: 
      return IntentSanitizer.Builder.q((ClipData)candidate);
    case 8: 
      return IntentSanitizer.Builder.m((Uri)candidate);
    case 7: 
      return IntentSanitizer.Builder.a((ComponentName)candidate);
    case 6: 
      return IntentSanitizer.Builder.f((String)candidate);
    case 5: 
      return IntentSanitizer.Builder.k((String)candidate);
    case 4: 
      return IntentSanitizer.Builder.b((String)candidate);
    case 3: 
      return IntentSanitizer.Builder.l((Uri)candidate);
    case 2: 
      return IntentSanitizer.Builder.p((String)candidate);
    case 1: 
      return IntentSanitizer.Builder.i(candidate);
    case 0: 
      return IntentSanitizer.Builder.j((ComponentName)candidate);
    }
  }
}
