/*
 * Binds a Guava graph and a fixed node into a Guava Function over edges, so each applied edge is
 * passed with that node to a static helper on ImmutableNetwork or ImmutableValueGraph chosen by
 * kind.
 */
package graph.functions;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

/**
 * Function implementations for accessing endpoints of a Graph object.
 */
public final class GraphEndpointFunction implements Function {

  public final Object graph;
  public final Object node;
  public final int kind;

  public GraphEndpointFunction(Object graph, Object node, int kind) {
    this.kind = kind;
    this.graph = graph;
    this.node = node;
  }

  @Override
  public final Object apply(Object edge) {
    // Kind 0 requires graph to be a Network; every other kind casts it to ValueGraph.
    switch (kind) {
      case 0:
        return ImmutableNetwork.c((Network)graph, node, edge);
      default:
        return ImmutableValueGraph.b((ValueGraph)graph, node, edge);
    }
  }
}
