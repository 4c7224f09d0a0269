package com.ai.app.lib_main_android_v2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that forwards the task result and handler to one of the
 * PDF upload callbacks, chosen by branch.
 */
public final class DispatchingSuccessListener implements OnSuccessListener<Object> {

    public final int branch;
    public final Function1 handler;

    public DispatchingSuccessListener(int branch, Function1 handler) {
        this.branch = branch;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        // Branch 0 goes to the snapshot callback; every other value, including negatives, goes to
        // the download-URL callback.
        switch (branch) {
            case 0:
                FirebaseStorageHelper$uploadPdfToFirebase$1.forwardSnapshotSuccess(handler, result);
                break;
            default:
                FirebaseStorageHelper$uploadPdfToFirebase$1$1.forwardDownloadUrlSuccess(handler, result);
                break;
        }
    }
}
