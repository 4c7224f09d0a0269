/*
 * Consumer that adds each accepted item to the collection it was given at construction, with the
 * tag deciding how.
 */
package app.logging;

import java.util.Collection;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.logging.log4j.spi.Provider;
import org.apache.logging.log4j.util.PropertySource;

public final class ServiceCollector implements Consumer {
    public final Collection collection;
    public final int tag;
    public ServiceCollector(final Collection collection, int tag) {
        this.collection = collection;
        this.tag = tag;
    }

    @Override
    public final void accept(final Object p) {
        // Tag 0 casts the collection to Set and the item to PropertySource, so a duplicate item is
        // not added again. Other tags add the item as a Provider. A mismatched type throws
        // ClassCastException.
        switch(tag) {
            case 0:
                ((Set) collection).add((PropertySource) p);
                return;
            default:
                collection.add((Provider) p);
                return;
        }
    }
}
