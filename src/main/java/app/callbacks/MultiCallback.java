/*
 * Lets one class stand in as the callback for many library interfaces, forwarding each call to a
 * static helper or instance method on the stored target. The target is held as Object and cast
 * inside each method, so it must have the type that the invoked interface method expects, or the
 * call throws ClassCastException. Methods whose interface has several routes switch on kind, and
 * the rest ignore it. Each switch numbers its routes on its own terms, so a caller must choose
 * kind together with the interface the instance is registered under.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.ai.app.lib_cmn_android_v2.subscription.LaunchFlow;
import com.ai.app.lib_cmn_android_v2.subscription.RenewalSubscription;
import com.ai.app.lib_cmn_android_v2.subscription.SubscriptionManager;
import com.ai.app.lib_main_android_v2.activity.DashboardActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.compressors.lz4.BlockLZ4CompressorOutputStream;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.utils.ByteUtils;
import org.apache.logging.log4j.util.Supplier;
import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream;
import org.apache.poi.poifs.filesystem.POIFSWriterEvent;
import org.apache.poi.poifs.filesystem.POIFSWriterListener;
import org.zwobble.mammoth.images.Image;
import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.archives.Archive;
import org.zwobble.mammoth.internal.archives.InMemoryArchive;
import org.zwobble.mammoth.internal.util.SupplierWithException;

/**
 * Callback adapter bound to a target object; {@code kind} selects the handler where a callback has several.
 */
public final class MultiCallback
  implements PurchasesUpdatedListener, PurchasesResponseListener, NavigationBarView.OnItemSelectedListener, Supplier, POIFSWriterListener, SuccessContinuation, InputConnectionCompat.OnCommitContentListener, EventListener.Factory, Deferred.DeferredHandler, Continuation, SynchronizationGuard.CriticalSection, SupplierWithException, LZ77Compressor.Callback, ByteUtils.ByteSupplier
{
  /**
   * Read only by then(Task), execute, get, handle and onQueryPurchasesResponse; in each of them a
   * value with no matching case falls to that method's default branch.
   */
  public final int kind;
  public final Object target;
  
  /**
   * Arguments come as target then kind, the reverse of the field order; both fields are final, so
   * an instance keeps one route for its whole life.
   */
  public MultiCallback(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  /**
   * Called by the LZ77 compressor for each block; the target must be the
   * BlockLZ4CompressorOutputStream, and an IOException from the helper propagates to the
   * compressor.
   */
  public final void accept(LZ77Compressor.Block block)
    throws IOException
  {
    BlockLZ4CompressorOutputStream.a((BlockLZ4CompressorOutputStream)this.target, block);
  }
  
  /**
   * SuccessContinuation entry: the successful result arrives as Object and is cast to
   * AppCheckToken before the DefaultFirebaseAppCheck target receives it; kind is ignored.
   */
  public final Task then(Object token)
  {
    return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck)this.target, (AppCheckToken)token);
  }
  
  public final Object then(Task task)
    throws Exception
  {
    // Continuation entry: kind 24 expects a Query target, 23 a FirebaseFirestore, 15 a
    // CountDownLatch and 14 a SessionReportingCoordinator; any other kind, such as 0, treats the
    // target as a Transaction, and helper exceptions propagate out of then.
    switch (this.kind)
    {
    default: 
      return Transaction.a((Transaction)this.target, task);
    case 24: 
      return Query.c((Query)this.target, task);
    case 23: 
      return FirebaseFirestore.b((FirebaseFirestore)this.target, task);
    case 15: 
      return Utils.b((CountDownLatch)this.target, task);
    case 14: 
      return SessionReportingCoordinator.b((SessionReportingCoordinator)this.target, task);
    }
  }
  
  /**
   * Each new OkHttp Call is passed with the stored EventListener to the static helper, whose
   * returned listener serves that call.
   */
  public final EventListener create(Call call)
  {
    return EventListener.a((EventListener)this.target, call);
  }
  
  public final Object execute()
  {
    // Critical-section body: kind 18 expects an Uploader, 17 loads client metrics from a
    // ClientHealthMetricsStore, 16 calls cleanUp on an EventStore, and any other kind treats the
    // target as a WorkInitializer.
    switch (this.kind)
    {
    default: 
      return WorkInitializer.a((WorkInitializer)this.target);
    case 18: 
      return Uploader.c((Uploader)this.target);
    case 17: 
      return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
    case 16: 
      return ((EventStore)this.target).cleanUp();
    }
  }
  
  public final Object get()
  {
    // Serves the get method of both the log4j Supplier and the mammoth SupplierWithException; kind
    // 13 returns a File's absolute path and kind 6 a zip entry's name, while an unlisted kind such
    // as 24 opens an Image's input stream, unlike the Query route that 24 selects in then(Task).
    switch (this.kind)
    {
    default: 
      return ((Image)this.target).getInputStream();
    case 21: 
      return InMemoryArchive.a((InMemoryArchive)this.target);
    case 20: 
      return InternalDocumentConverter.a((Archive)this.target);
    case 13: 
      return ((File)this.target).getAbsolutePath();
    case 6: 
      return ((ZipArchiveEntry)this.target).getName();
    case 5: 
      return ZipPackage.a((PackagePartName)this.target);
    case 4: 
      return HSSFSheet.a((CellValueRecordInterface)this.target);
    }
  }
  
  /**
   * Byte source for the LZ4 decoder; the target must be the FramedLZ4CompressorInputStream, and an
   * IOException from the helper propagates.
   */
  public final int getAsByte()
    throws IOException
  {
    return FramedLZ4CompressorInputStream.a((FramedLZ4CompressorInputStream)this.target);
  }
  
  public final void handle(Provider provider)
  {
    // Deferred handler: kind 26 expects a FirebaseAppCheckTokenProvider target, 12 a
    // CrashlyticsRemoteConfigListener and 11 a CrashlyticsNativeComponentDeferredProxy, and any
    // other kind a FirebaseAuthCredentialsProvider.
    switch (this.kind)
    {
    default: 
      FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider)this.target, provider);
      return;
    case 26: 
      FirebaseAppCheckTokenProvider.a((FirebaseAppCheckTokenProvider)this.target, provider);
      return;
    case 12: 
      RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener)this.target, provider);
      return;
    case 11: 
      CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy)this.target, provider);
      return;
    }
  }
  
  /**
   * The target must be the View receiving the committed content, and the helper's boolean goes
   * back unchanged to the input connection.
   */
  public final boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle options)
  {
    return InputConnectionCompat.a((View)this.target, content, flags, options);
  }
  
  /**
   * The DashboardActivity target decides, and NavigationBarView uses the returned boolean to
   * decide whether the item is shown as selected.
   */
  public final boolean onNavigationItemSelected(MenuItem item)
  {
    return DashboardActivity.onNavItemSelected((DashboardActivity)this.target, item);
  }
  
  public final void onPurchasesUpdated(BillingResult result, List purchases)
  {
    LaunchFlow.onPurchasesUpdated((LaunchFlow)this.target, result, purchases);
  }
  
  public final void onQueryPurchasesResponse(BillingResult result, List purchases)
  {
    // Kind 1 sends the query result to a RenewalSubscription target, and every other kind sends it
    // to a SubscriptionManager target.
    switch (this.kind)
    {
    default: 
      SubscriptionManager.handlePurchasesResult((SubscriptionManager)this.target, result, purchases);
      return;
    case 1: 
      RenewalSubscription.onSubscriptionsQueried((RenewalSubscription)this.target, result, purchases);
      return;
    }
  }
  
  /**
   * The target must be the ChunkedCipherOutputStream that is writing; the event is forwarded as
   * is.
   */
  public final void processPOIFSWriterEvent(POIFSWriterEvent event)
  {
    ChunkedCipherOutputStream.a((ChunkedCipherOutputStream)this.target, event);
  }
}
