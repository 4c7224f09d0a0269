/*
 * Tests a candidate against the bound target, with kind fixing both types: kind 0 compares
 * ComponentNames with equals, 1 matches a Uri through a UriMatcher, 2 and 3 use androidx Predicate
 * helpers, and any other kind applies a java.util.function.Predicate to a ClipData.Item.
 */
package app.functional;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Predicate bound to a target object; {@code kind} selects which check is applied.
 */
public final class ObjectPredicate
  implements Predicate
{
  public final int kind;
  public final Object target;
  
  public ObjectPredicate(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  public final boolean test(Object candidate)
  {
    switch (this.kind)
    {
    default: 
      return ((java.util.function.Predicate)this.target).test((ClipData.Item)candidate);
    case 3: 
      return Predicate.b((Predicate)this.target, candidate);
    case 2: 
      return Predicate.d(this.target, candidate);
    case 1: 
      return UriMatcherCompat.a((UriMatcher)this.target, (Uri)candidate);
    case 0: 
      return ((ComponentName)this.target).equals((ComponentName)candidate);
    }
  }
}
