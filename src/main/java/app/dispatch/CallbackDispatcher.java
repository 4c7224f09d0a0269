/*
 * Bundles an integer kind with up to three captured objects and implements several callback
 * interfaces from Android, Firebase, Firestore, log4j and POI, so one instance can be handed to
 * whichever API needs the callback. Each callback method casts first, second and third to the
 * types its target expects and passes them in that order to a static method of another class.
 * Where the callback has its own argument, that argument goes last. Only get, then and write read
 * kind to pick a target; execute, onCancel and visitRecord ignore it.
 */
package app.dispatch;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.HashMap;

import org.apache.logging.log4j.util.Supplier;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.aggregates.CustomViewSettingsRecordAggregate;
import org.apache.poi.hssf.record.aggregates.PageSettingsBlock;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionHeader;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4EncryptionVerifier;
import org.apache.poi.poifs.crypt.binaryrc4.BinaryRC4Encryptor;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.poifs.crypt.standard.StandardEncryptor;
import org.apache.poi.ss.formula.OperationEvaluationContext;
import org.apache.poi.ss.formula.WorkbookEvaluator;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

/** An object that acts as a lambda implementation of many functional interfaces. */
public final class CallbackDispatcher
    implements
    RecordAggregate.RecordVisitor,
    EncryptionRecord,
    SynchronizationGuard.CriticalSection,
    Supplier,
    com.google.firebase.firestore.util.Supplier,
    Continuation,
    CancellationSignal.OnCancelListener {
  /**
   * Picks the target in get, then and write; any value no case names falls to that switch's
   * default branch.
   */
  public final int kind;
  /**
   * Captured arguments, passed on in first, second, third order; their runtime types must match
   * the casts of whichever branch runs, or a ClassCastException is thrown before the target is
   * called.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * kind is the second parameter, while o1 becomes first and o2 and o3 become second and third, so
   * argument order differs from field order.
   */
  public CallbackDispatcher(Object o1, int kind, Object o2, Object o3) {
    this.kind = kind;
    this.first = o1;
    this.second = o2;
    this.third = o3;
  }

  @Override
  public Object execute() {
    // Ignores kind: first is always treated as a DefaultScheduler, second as a TransportContext
    // and third as an EventInternal, and whatever DefaultScheduler.a returns is passed straight
    // back.
    EventInternal event;
    event = (EventInternal) third;

    return DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, event);
  }

  @Override
  public Object get() {
    // Example: kind 4 sends a String, an OperationEvaluationContext and a Ptg[] to
    // WorkbookEvaluator.b; kind 5 sends a LocalStore, a RemoteEvent and a SnapshotVersion to
    // LocalStore.g; every other kind, such as 0 or 7, is handled as the LocalStore.j case with an
    // ImmutableSortedMap and a TargetData.
    switch (kind) {
      case 4 -> {
  final Ptg[] ptgs;
  ptgs = (Ptg[]) third;

        return WorkbookEvaluator.b(
            (String) first, (OperationEvaluationContext) second, ptgs);
      }
      case 5 -> {
  final SnapshotVersion snapshotVersion;
  snapshotVersion = (SnapshotVersion) third;

        return LocalStore.g((LocalStore) first, (RemoteEvent) second, snapshotVersion);
      }
      default -> {
  final TargetData targetData;
  targetData = (TargetData) third;

        return LocalStore.j(
            (LocalStore) first, (ImmutableSortedMap) second, targetData);
      }
    }
  }

  @Override
  public void onCancel() {
  // Ignores kind: passes first as a Runnable, second as a Transition and third as a Runnable to
  // FragmentTransitionSupport.a.
  final Runnable runnable;
  runnable = (Runnable) third;

      FragmentTransitionSupport.a((Runnable) first, (Transition) second, runnable);
  }

  @Override
  public Object then(Task task) {
    // Kind 7 targets FirebaseRemoteConfig.h and any other kind targets ConfigRealtimeHttpClient.b;
    // in both, the task passed in by the Task API comes last, after the two captured tasks.
    switch (kind) {
      case 7 -> {
  final Task task1;
  task1 = (Task) third;

        return FirebaseRemoteConfig.h(
            (FirebaseRemoteConfig) first, (Task) second, task1, task);
      }
      default -> {
  final Task task2;
  task2 = (Task) third;

        return ConfigRealtimeHttpClient.b(
            (ConfigRealtimeHttpClient) first, (Task) second, task2, task);
      }
    }
  }

  @Override
  public void visitRecord(Record record) {
  // Ignores kind: each visited record goes to PageSettingsBlock.a along with the same captured map
  // and aggregate, so all records of one visit share that HashMap instance.
  final HashMap hashMap;
  final CustomViewSettingsRecordAggregate customViewSettingsRecordAggregate;
  hashMap = (HashMap) second;
  customViewSettingsRecordAggregate =
  (CustomViewSettingsRecordAggregate) third;

      PageSettingsBlock.a(
          (PageSettingsBlock) first, hashMap, customViewSettingsRecordAggregate, record);
  }

  @Override
  public void write(final LittleEndianByteArrayOutputStream lengthField) {
    // default is written first, but arrow cases match by value, so kind 1 still reaches the binary
    // RC4 branch and every other kind, such as 0 or 2, writes through StandardEncryptor.b.
    switch (kind) {
      default -> {
  final EncryptionInfo encryptionInfo;
  final StandardEncryptionHeader standardEncryptionHeader;
  final StandardEncryptionVerifier standardEncryptionVerifier;
  encryptionInfo = (EncryptionInfo) first;
  standardEncryptionHeader = (StandardEncryptionHeader) second;
  standardEncryptionVerifier =
  (StandardEncryptionVerifier) third;

      StandardEncryptor.b(
            encryptionInfo,
            standardEncryptionHeader,
            standardEncryptionVerifier,
            lengthField);
      }
      case 1 -> {
  final EncryptionInfo encryptionInfo1;
  final BinaryRC4EncryptionHeader binaryRC4EncryptionHeader;
  final BinaryRC4EncryptionVerifier binaryRC4EncryptionVerifier;
  encryptionInfo1 = (EncryptionInfo) first;
  binaryRC4EncryptionHeader = (BinaryRC4EncryptionHeader) second;
  binaryRC4EncryptionVerifier =
  (BinaryRC4EncryptionVerifier) third;

      // Receives the same output stream the caller passed in, after the captured info, header and
      // verifier.
      BinaryRC4Encryptor.b(
            encryptionInfo1,
            binaryRC4EncryptionHeader,
            binaryRC4EncryptionVerifier,
            lengthField);
      }
    }
  }
}
