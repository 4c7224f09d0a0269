/*
 * Runs one of two SubscriptionActivity actions. Index 0 selects the advance tab and scrolls; any
 * other index calls refreshPlansAfterSync on SubscriptionActivity$reSyncPlans$1.
 */
package subscription;

import com.ai.app.course.SubscriptionActivity;
import com.ai.app.course.SubscriptionActivity$reSyncPlans$1;

public final class SubscriptionRunnable implements Runnable {
    public final int caseIndex;
    public final SubscriptionActivity activity;

    public SubscriptionRunnable(SubscriptionActivity subscriptionActivity, int i) {
        this.caseIndex = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                SubscriptionActivity.selectAdvanceTabAndScroll(activity);
                return;
            default:
                // This action lives on a separate class but still receives the same activity
                // instance, so both cases act on one activity.
                SubscriptionActivity$reSyncPlans$1.refreshPlansAfterSync(activity);
        }
    }
}
