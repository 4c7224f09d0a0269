/*
 * Adapts either an Escaper or a ValueGraph to Guava's Function, so one class can serve two kinds
 * of lookup. The selector set at construction fixes which branch apply() takes for the whole life
 * of the object.
 */
package app.guava.functions;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class EscaperOrGraphFunction implements Function {

    // 0 escapes a string with an Escaper, anything else looks up a ValueGraph edge
    public final int selector;
    public final Object target;

    public EscaperOrGraphFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {

        switch(selector) {
            case 0:
                // A cast throws ClassCastException if target or the argument does not match the
                // type this branch expects.
                return ((Escaper) target).escape((String) obj);

            default:
                return AbstractValueGraph.a((ValueGraph) target, (EndpointPair) obj);
        }
    }
}
