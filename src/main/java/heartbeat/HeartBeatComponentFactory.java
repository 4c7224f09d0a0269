/*
 * Firebase ComponentFactory that builds a component from the container, handing the stored
 * Qualified value along to the chosen builder.
 */
package heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class HeartBeatComponentFactory implements ComponentFactory {

    public final Qualified qualified;

    // Selects which component create builds.
    public final int kind;

    public HeartBeatComponentFactory(Qualified qualified, int kind) {
        this.kind = kind;
        this.qualified = qualified;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 builds through DefaultHeartBeatController.c and any other value through
        // RemoteConfigRegistrar.a. Both receive the same Qualified value and the container passed
        // to create.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.c(this.qualified, componentContainer);
            default:
                return RemoteConfigRegistrar.a(this.qualified, componentContainer);
        }
    }
}
