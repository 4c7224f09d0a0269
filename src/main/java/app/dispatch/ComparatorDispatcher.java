/*
 * Implements a single Comparator whose ordering is chosen by kind, for values from POI, Firestore,
 * Crashlytics, Commons Compress, Commons IO, OkHttp and constraint layout. compare casts both
 * arguments to the type the selected branch expects and returns that comparison's result
 * unchanged, so sign conventions and null handling come from each target. kind is final, so one
 * instance applies the same ordering on every call, which keeps it consistent across a whole sort.
 */
package app.dispatch;

import androidx.constraintlayout.core.utils.GridCore;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.TargetIndexMatcher;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;

import java.io.File;
import java.util.Comparator;

import okhttp3.CipherSuite;

import org.apache.commons.compress.archivers.dump.DumpArchiveEntry;
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream;
import org.apache.commons.compress.harmony.pack200.ClassBands;
import org.apache.commons.compress.harmony.pack200.PackingUtils;
import org.apache.commons.compress.harmony.unpack200.IcBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.hssf.record.BoundSheetRecord;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.aggregates.ColumnInfoRecordsAggregate;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.xslf.usermodel.XSLFGradientPaint;
import org.apache.poi.xssf.util.CTColComparator;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;

/** A comparator of two inputs. */
public final class ComparatorDispatcher implements Comparator {
  /**
   * Values 0 to 28 select a specific comparison; any other value, negative or above 28, uses the
   * BoundSheetRecord comparison.
   */
  public final int kind;

  public ComparatorDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Both arguments must have the branch's type, or the cast throws ClassCastException before any
    // comparing happens; branches 13, 14 and 18 to 21 pass the objects on uncast.
    switch (kind) {
      case 0 -> { return ColumnInfoRecordsAggregate.a((ColumnInfoRecord) o1, (ColumnInfoRecord) o2); }
      case 1 -> { return PackagePartName.compare((String) o1, (String) o2); }
      case 2 -> { return CipherSuite.a((String) o1, (String) o2); }
      // Plain String.compareTo orders by UTF-16 code unit, so "B" (66) sorts before "a" (97).
      case 3 -> { return ((String) o1).compareTo((String) o2); }
      case 4 -> { return SessionReportingCoordinator.a((CrashlyticsReport.CustomAttribute) o1, (CrashlyticsReport.CustomAttribute) o2); }
      // Cases 5 and 6 both compare File objects, but through two different methods, d and c.
      case 5 -> { return CrashlyticsReportPersistence.d((File) o1, (File) o2); }
      case 6 -> { return CrashlyticsReportPersistence.c((File) o1, (File) o2); }
      case 7 -> { return DumpArchiveInputStream.a((DumpArchiveEntry) o1, (DumpArchiveEntry) o2); }
      case 8 -> { return Document.a((Document) o1, (Document) o2); }
      case 9 -> { return ((DocumentKey) o1).compareTo((DocumentKey) o2); }
      case 10 -> { return FieldIndex.a((FieldIndex) o1, (FieldIndex) o2); }
      case 11 -> { return FieldIndex.IndexOffset.a((MutableDocument) o1, (MutableDocument) o2); }
      case 12 -> { return TargetIndexMatcher.a((FieldFilter) o1, (FieldFilter) o2); }
      case 13 -> { return ClassBands.b(o1, o2); }
      case 14 -> { return PackingUtils.a(o1, o2); }
      case 15 -> { return AsyncQueue.a((AsyncQueue.DelayedTask) o1, (AsyncQueue.DelayedTask) o2); }
      case 16 -> { return Util.a((Comparable) o1, (Comparable) o2); }
      // Uses the first argument's natural ordering directly, so a null first argument throws
      // NullPointerException here.
      case 17 -> { return ((Comparable) o1).compareTo((Comparable) o2); }
      case 18 -> { return IcBands.a(o1, o2); }
      case 19 -> { return ClassConstantPool.b(o1, o2); }
      case 20 -> { return ClassConstantPool.c(o1, o2); }
      case 21 -> { return ClassConstantPool.a(o1, o2); }
      case 22 -> { return BOMInputStream.a((ByteOrderMark) o1, (ByteOrderMark) o2); }
      case 23 -> { return XSLFGradientPaint.a((CTGradientStop) o1, (CTGradientStop) o2); }
      // Double.compareTo orders -0.0 below 0.0 and treats NaN as greater than every other value,
      // positive infinity included, unlike the < operator.
      case 24 -> { return ((Double) o1).compareTo((Double) o2); }
      case 25 -> { return CTColComparator.a((CTCol) o1, (CTCol) o2); }
      case 26 -> { return CTColComparator.b((CTCol) o1, (CTCol) o2); }
      case 27 -> { return EscherDggRecord.a((EscherDggRecord.FileIdCluster) o1, (EscherDggRecord.FileIdCluster) o2); }
      case 28 -> { return GridCore.a((String) o1, (String) o2); }
      // Reached for every kind not listed above, so a mistyped kind silently compares as
      // BoundSheetRecord, or fails the cast.
      default -> { return BoundSheetRecord.b((BoundSheetRecord) o1, (BoundSheetRecord) o2); }
    }
  }
}
