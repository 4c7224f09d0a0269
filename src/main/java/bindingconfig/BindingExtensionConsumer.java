/*
 * Adapts one of two static BindingConfigImpl helpers to Consumer. Each consumed element is passed
 * along with a map and key fixed at construction, and the case index picks the helper.
 */
package bindingconfig;

import java.util.Map;
import java.util.function.Consumer;

import org.apache.xmlbeans.impl.config.BindingConfigImpl;

public final class BindingExtensionConsumer implements Consumer {
    public final int caseIndex;
    public final Map map;
    public final String key;

    public BindingExtensionConsumer(String str, Map map, int caseIndex) {
        this.caseIndex = caseIndex;
        this.map = map;
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        // Case 0 goes to e. Every other index, negative ones included, falls through to d, so an
        // out-of-range index never throws here.
        switch (caseIndex) {
            case 0:
                BindingConfigImpl.e(this.map, this.key, obj);
                return;
            default:
                BindingConfigImpl.d(this.map, this.key, obj);
                return;
        }
    }
}
