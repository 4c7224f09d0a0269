/*
 * Runs one of two DefaultHeartBeatController operations on the stored controller as a Callable,
 * picked by kind at construction.
 */
package heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {

    public final DefaultHeartBeatController controller;

    // Selects which controller operation call performs.
    public final int kind;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int kind) {
        this.kind = kind;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        // Kind 0 calls a and any other value calls d. IOException and JSONException from either
        // escape call, and under an executor they arrive through the Future as ExecutionException.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
