// Stand-in for the products set up in the Play Console (Google Play Billing has no store here): the catalogue queryProductDetailsAsync answers from.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class StandInCatalogue {
    private StandInCatalogue() { }

    private static final String USD = "USD";

    /** Product id → details; a product type that doesn't match the query is not returned, as on Play. */
    static ProductDetails find(String productId, String productType) {
        ProductDetails details = build(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    private static ProductDetails build(String productId) {
        switch (productId) {
            // Listed as a one-time INAPP product despite its id, so it is found only when queried
            // as INAPP.
            case "lifetime_subscription":
                return new ProductDetails(productId, BillingClient.ProductType.INAPP, "Lifetime Subscription",
                        "Lifetime Subscription", "All premium features, paid once.",
                        new ProductDetails.OneTimePurchaseOfferDetails("$99.99", 99_990_000L, USD), null);
            case "weekly_subscription":
                // The base plan with a 3-day free-trial offer; Play lists the offer before the base plan.
                return subs(productId, "Weekly Subscription", "weekly",
                        offer(productId, "weekly", "freetrial", Arrays.asList(
                                new ProductDetails.PricingPhase("Free", 0L, USD, "P3D", 1,
                                        ProductDetails.RecurrenceMode.FINITE_RECURRING),
                                recurring("$4.99", 4_990_000L, "P1W"))),
                        offer(productId, "weekly", null, Collections.singletonList(recurring("$4.99", 4_990_000L, "P1W"))));
            case "annual_subscription":
                return subs(productId, "Yearly Subscription", "yearly",
                        offer(productId, "yearly", null, Collections.singletonList(recurring("$29.99", 29_990_000L, "P1Y"))));
            case "monthly_subscription_advance":
                return subs(productId, "Monthly Advance Subscription", "monthly",
                        offer(productId, "monthly", null, Collections.singletonList(recurring("$9.99", 9_990_000L, "P1M"))));
            case "annual_subscription_advance":
                return subs(productId, "Yearly Advance Subscription", "yearly",
                        offer(productId, "yearly", null, Collections.singletonList(recurring("$49.99", 49_990_000L, "P1Y"))));
            default:
                return null;
        }
    }

    private static ProductDetails subs(String productId, String name, String basePlanId,
                                       ProductDetails.SubscriptionOfferDetails... offers) {
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, name, name,
                "Premium features, renewed each period (" + basePlanId + ").", null, Arrays.asList(offers));
    }

    private static ProductDetails.SubscriptionOfferDetails offer(String productId, String basePlanId, String offerId,
                                                                 List<ProductDetails.PricingPhase> phases) {
        // Unlike Play's opaque offer tokens, these are readable: the weekly free-trial offer gets
        // offer:weekly_subscription:weekly:freetrial, and its base plan gets
        // offer:weekly_subscription:weekly.
        String token = "offer:" + productId + ":" + basePlanId + (offerId == null ? "" : ":" + offerId);
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, token,
                offerId == null ? Collections.<String>emptyList() : Collections.singletonList(offerId),
                new ProductDetails.PricingPhases(phases));
    }

    private static ProductDetails.PricingPhase recurring(String formattedPrice, long micros, String period) {
        return new ProductDetails.PricingPhase(formattedPrice, micros, USD, period, 0,
                ProductDetails.RecurrenceMode.INFINITE_RECURRING);
    }
}
