/*
 * Acts as a stateless callback for many unrelated library interfaces, holding only kind and taking
 * every input from the call's arguments. Each call goes to a static helper, except
 * processRegistrar, which asks the registrar itself. Methods whose interface has several routes
 * switch on kind, each with its own numbering, so one kind value means different things in
 * accumulate, extract, matches, onPurchasesUpdated and then.
 */
package app.callbacks;

import android.content.Context;

import com.ai.app.lib_cmn_android_v2.subscription.BillingManager;
import com.ai.app.lib_cmn_android_v2.subscription.LaunchFlow;
import com.ai.app.lib_cmn_android_v2.subscription.RenewalSubscription;
import com.ai.app.lib_cmn_android_v2.subscription.SubscriptionManager;
import com.ai.app.lib_cmn_android_v2.subscription.SyncPlans;
import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.apache.poi.poifs.crypt.dsig.services.TimeStampSimpleHttpClient;
import org.apache.poi.ss.formula.IStabilityClassifier;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.Count;
import org.apache.poi.ss.formula.functions.CountUtils;
import org.apache.poi.ss.formula.functions.Counta;
import org.apache.poi.ss.formula.functions.Countblank;
import org.apache.poi.ss.formula.functions.Sumx2my2;
import org.apache.poi.ss.formula.functions.Sumx2py2;
import org.apache.poi.ss.formula.functions.Sumxmy2;
import org.apache.poi.ss.formula.functions.XYNumericFunction;
import org.zwobble.mammoth.images.Image;
import org.zwobble.mammoth.images.ImageConverter;
import org.zwobble.mammoth.internal.conversion.DocumentToHtmlOptions;

/**
 * Stateless adapter for many SDK callback interfaces; {@code kind} selects the target where a
 * callback has several.
 */
public final class SdkCallbackAdapter
  implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsentInformation.OnConsentInfoUpdateFailureListener, LibraryVersionComponent.VersionExtractor, Continuation, ComponentRegistrarProcessor, Authenticator, Dns, TimeStampSimpleHttpClient.MethodHandler, Transformer, ImmutableSortedMap.Builder.KeyTranslator, ImageConverter.ImgElement, IStabilityClassifier, CountUtils.I_MatchPredicate, XYNumericFunction.Accumulator, Listener
{
  /**
   * A value that matches none of a method's cases selects that method's default route.
   */
  public final int kind;
  
  public SdkCallbackAdapter(int kind)
  {
    this.kind = kind;
  }
  
  public final double accumulate(double x, double y)
  {
    // POI XY accumulator: kind 25 uses the Sumx2py2 helper, 24 the Sumx2my2 helper, and any other
    // value the Sumxmy2 helper.
    switch (this.kind)
    {
    default: 
      return Sumxmy2.a(x, y);
    case 25: 
      return Sumx2py2.a(x, y);
    case 24: 
      return Sumx2my2.a(x, y);
    }
  }
  
  /**
   * The input must be a CrashlyticsReport or the cast throws; the helper's result becomes the
   * transformed value.
   */
  public final Object apply(Object report)
  {
    return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)report);
  }
  
  /**
   * OkHttp retries with the Request that this returns, and a null return makes it give up on the
   * challenge.
   */
  public final Request authenticate(Route route, Response response)
  {
    return Authenticator.b(route, response);
  }
  
  public final Map convert(Image image)
  {
    return DocumentToHtmlOptions.a(image);
  }
  
  public final String extract(Object context)
  {
    // Receives a Context typed as Object: kinds 8, 7 and 6 each use a different
    // FirebaseCommonRegistrar helper, and any other value uses the default one.
    switch (this.kind)
    {
    default: 
      return FirebaseCommonRegistrar.a((Context)context);
    case 8: 
      return FirebaseCommonRegistrar.d((Context)context);
    case 7: 
      return FirebaseCommonRegistrar.b((Context)context);
    case 6: 
      return FirebaseCommonRegistrar.c((Context)context);
    }
  }
  
  public final void handle(HttpURLConnection connection)
  {
    TimeStampSimpleHttpClient.c(connection);
  }
  
  /**
   * Answers for one cell, given its sheet, row and column index, without consulting kind.
   */
  public final boolean isCellFinal(int sheetIndex, int rowIndex, int columnIndex)
  {
    return IStabilityClassifier.c(sheetIndex, rowIndex, columnIndex);
  }
  
  /**
   * OkHttp connects using the address list returned for the hostname.
   */
  public final List lookup(String hostname)
  {
    return Dns.a(hostname);
  }
  
  public final boolean matches(ValueEval eval)
  {
    // Kind 22 uses the Counta helper, 21 the Count helper, and any other value, such as 0, the
    // Countblank helper.
    switch (this.kind)
    {
    default: 
      return Countblank.a(eval);
    case 22: 
      return Counta.a(eval);
    case 21: 
      return Count.a(eval);
    }
  }
  
  public final void onAcknowledgePurchaseResponse(BillingResult result)
  {
    LaunchFlow.onAcknowledgeResult(result);
  }
  
  public final void onConsentInfoUpdateFailure(FormError error)
  {
    BaseActivity.logConsentFormError(error);
  }
  
  public final void onPurchasesUpdated(BillingResult result, List purchases)
  {
    // Kind 3 routes to SubscriptionManager, 2 to RenewalSubscription and 0 to BillingManager,
    // while other values such as 1 go to SyncPlans; no handler gets an instance, because the
    // adapter holds none.
    switch (this.kind)
    {
    default: 
      SyncPlans.handleInitBillingResult(result, purchases);
      return;
    case 3: 
      SubscriptionManager.handleInitPurchasesResult(result, purchases);
      return;
    case 2: 
      RenewalSubscription.onInitPurchasesIgnored(result, purchases);
      return;
    case 0: 
      BillingManager.ignorePurchasesUpdate(result, purchases);
      return;
    }
  }
  
  /**
   * The value is cast to String, and a null value passes through the cast to the helper.
   */
  public final void onValue(Object value)
  {
    FirestoreClient.m((String)value);
  }
  
  /**
   * Returns the registrar's own component list unfiltered.
   */
  public final List processRegistrar(ComponentRegistrar registrar)
  {
    return registrar.getComponents();
  }
  
  public final Object then(Task task)
    throws FirebaseFirestoreException
  {
    // Kind 27 uses FirestoreClient, 20 FirebaseAppCheckTokenProvider, and 11 and 10 two different
    // DefaultFirebaseAppCheck helpers; any other value uses the core Transaction helper.
    switch (this.kind)
    {
    default: 
      return Transaction.b(task);
    case 27: 
      return FirestoreClient.h(task);
    case 20: 
      return FirebaseAppCheckTokenProvider.c(task);
    case 11: 
      return DefaultFirebaseAppCheck.f(task);
    case 10: 
      return DefaultFirebaseAppCheck.b(task);
    }
  }
  
  public final Object translate(Object key)
  {
    return ImmutableSortedMap.Builder.a(key);
  }
}
