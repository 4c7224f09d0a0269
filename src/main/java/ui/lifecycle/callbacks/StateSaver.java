/*
 * Serves as a SavedStateProvider whose saveState() returns the Bundle built by a static helper on
 * one of four owner types. The selector fixed at construction chooses the owner type.
 */
package ui.lifecycle.callbacks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    // Chooses which owner's state saveState() delegates to.
    public final int selector;

    /**
     * Typed Object because its class depends on the selector. It is a FragmentActivity for 0, a
     * FragmentManager for 1, a SavedStateHandle for 2 and a ComponentActivity for any other value.
     */
    public final
    Object target;

    public  StateSaver (Object object, int selector) {
        super();
        this.selector = selector;
        this.target = object;
    }

    @Override
    public final  Bundle saveState() {
        switch (this.selector) {
            case 0: {
                return FragmentActivity.i((FragmentActivity)this.target);
            }
            case 1: {
                return FragmentManager.b((FragmentManager)this.target);
            }
            case 2: {
                return SavedStateHandle.a((SavedStateHandle)this.target);
            }
        }
        // Reached for selector 3 or any value outside 0 to 2. A target of another type throws
        // ClassCastException here.
        return ComponentActivity.f((ComponentActivity)this.target);
    }
}
