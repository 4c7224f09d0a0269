/*
 * Tests a candidate against the bound string: kind 1 checks plain String equality, and every other
 * kind passes the string, together with a Uri or, for kind 2, a ComponentName, to an
 * IntentSanitizer.Builder helper.
 */
package app.functional;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate bound to a string value; {@code kind} selects which check is applied.
 */
public final class StringPredicate
  implements Predicate
{
  public final int kind;
  public final String value;
  
  public StringPredicate(String value, int kind)
  {
    this.kind = kind;
    this.value = value;
  }
  
  public final boolean test(Object candidate)
  {
    switch (this.kind)
    {
    default: 
      return IntentSanitizer.Builder.h(this.value, (Uri)candidate);
    case 4: 
      return IntentSanitizer.Builder.d(this.value, (Uri)candidate);
    case 3: 
      return IntentSanitizer.Builder.n(this.value, (Uri)candidate);
    case 2: 
      return IntentSanitizer.Builder.c(this.value, (ComponentName)candidate);
    case 1: 
      // String.equals returns false for a null or different candidate, but a null bound value
      // throws NullPointerException here.
      return this.value.equals((String)candidate);
    case 0: 
      return IntentSanitizer.Builder.g(this.value, (Uri)candidate);
    }
  }
}
