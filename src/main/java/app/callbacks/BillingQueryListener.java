/*
 * Receives purchase query results from the billing client and passes the bound BillingManager, the
 * result and the purchase list, unchanged, to one of two static BillingManager handlers chosen by
 * kind.
 */
package app.callbacks;

import com.ai.app.lib_cmn_android_v2.subscription.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Forwards purchase query results to the bound {@link BillingManager}; {@code kind} selects the handler.
 */
public final class BillingQueryListener
  implements PurchasesResponseListener
{
  public final int kind;
  public final BillingManager manager;
  
  public BillingQueryListener(BillingManager manager, int kind)
  {
    this.kind = kind;
    this.manager = manager;
  }
  
  public final void onQueryPurchasesResponse(BillingResult result, List purchases)
  {
    switch (this.kind)
    {
    // Only kind 0 reaches the subscription handler, so every other value, such as 1 or -1, lands
    // on the in-app handler.
    default: 
      BillingManager.handleInAppPurchasesResult(this.manager, result, purchases);
      return;
    case 0: 
      BillingManager.handleSubscriptionsResult(this.manager, result, purchases);
      return;
    }
  }
}
