/*
 * Reads a long from the argument through one of six branches chosen by the final kind field: an
 * XMLBeans simple value, a boxed Integer, a tar sparse-entry offset, two ZIP entry fields, or a
 * slide id entry. The argument must match the branch's cast type, otherwise a ClassCastException
 * is thrown.
 */
package app.convert;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.xmlbeans.SimpleValue;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;

/**
 * Maps an object to a long; the kind selects which type is expected and which value is read.
 */
public final class SimpleValueLongFunction implements ToLongFunction {
  /**
   * Values 0 to 4 select a branch; any other value reads the slide id entry.
   */
  public final int kind;

  public SimpleValueLongFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final long applyAsLong(Object p0) {
    switch (kind) {
      case 0: {
        return ((SimpleValue) p0).getLongValue();
      }
      case 1: {
        // Widening an Integer cannot overflow, so -5 becomes -5L; a null argument throws
        // NullPointerException when longValue is called.
        return ((Integer) p0).longValue();
      }
      case 2: {
        return ((TarArchiveStructSparse) p0).getOffset();
      }
      case 3: {
        return ((ZipArchiveEntry) p0).getDiskNumberStart();
      }
      case 4: {
        return ((ZipArchiveEntry) p0).getLocalHeaderOffset();
      }
      default: {
        return ((CTSlideIdListEntry) p0).getId();
      }
    }
  }
}
