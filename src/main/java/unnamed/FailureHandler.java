/*
 * Handles task failures by passing the exception to one of five static FirebaseHelperClass
 * methods, chosen by the index given at construction. No reference to the failed task is kept.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final int caseIndex;

    public FailureHandler(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onFailure(Exception e) {
        // Indexes 0 and 4 and above go to the two log methods, and 1 to 3 go to the three ignore
        // methods. The exception is handed over as received, with no wrapping or rethrow.
        switch (caseIndex) {
            case 0:
                FirebaseHelperClass.logInsertHistoryError(e);
                return;
            case 1:
                FirebaseHelperClass.ignoreDeleteAccountError(e);
                return;
            case 2:
                FirebaseHelperClass.ignoreDeleteChapterHistoryError(e);
                return;
            case 3:
                FirebaseHelperClass.ignoreDeleteHistoryError(e);
                return;
            default:
                FirebaseHelperClass.logInsertChapterError(e);
        }
    }
}
