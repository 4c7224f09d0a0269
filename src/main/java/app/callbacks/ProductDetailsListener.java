/*
 * Receives product detail results from the billing client and passes the bound SyncPlans, the
 * result and the product list, unchanged, to one of two static SyncPlans handlers.
 */
package app.callbacks;

import com.ai.app.lib_cmn_android_v2.subscription.SyncPlans;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Forwards product detail results to the bound {@link SyncPlans}; {@code kind} selects the handler.
 */
public final class ProductDetailsListener
  implements ProductDetailsResponseListener
{
  public final int kind;
  public final SyncPlans plans;
  
  public ProductDetailsListener(SyncPlans plans, int kind)
  {
    this.kind = kind;
    this.plans = plans;
  }
  
  public final void onProductDetailsResponse(BillingResult result, List products)
  {
    switch (this.kind)
    {
    // Kind 0 selects the in-app handler and any other kind, such as 1, the subscription handler,
    // which reverses the mapping in BillingQueryListener.
    default: 
      SyncPlans.handleSubsProductsResult(this.plans, result, products);
      return;
    case 0: 
      SyncPlans.handleInAppProductsResult(this.plans, result, products);
      return;
    }
  }
}
