/*
 * Lists the caller's own recorded process exits across all pids with no count limit, using null, 0
 * and 0.
 */
package app.process;

import android.app.ActivityManager;

import java.util.List;

public abstract class ProcessHistoryUtil {

    public static List getHistoricalProcessExitReasonsSimple(ActivityManager am) {
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

}
