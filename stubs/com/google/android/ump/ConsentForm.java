// Stands in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): ConsentForm (its listener).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** {@code formError} is null when the form was dismissed (or not needed) without error. */
        void onConsentFormDismissed(FormError formError);
    }
}
