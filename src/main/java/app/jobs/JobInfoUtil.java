/*
 * Calls setImportantWhileForeground(true) on the given job builder, changing that builder in
 * place.
 */
package app.jobs;

import android.app.job.JobInfo;

public abstract class JobInfoUtil {

    public static void callSetImportantWhileForegroundSimple(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
