/*
 * Turns a bound Guava Network into a Function over edges, choosing by kind between the network's
 * own incidentNodes lookup and two static ImmutableNetwork helpers that receive the network and
 * the edge.
 */
package graph.functions;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

/**
 * Function implementations for methods of a Network object.
 */
public final class NetworkFunction implements Function {

  public final Network network;
  public final int kind;

  public NetworkFunction(Network network, int kind) {
    this.kind = kind;
    this.network = network;
  }

  @Override
  public final Object apply(Object edge) {
    switch (kind) {
      case 0:
        // Kind 0 returns the edge's endpoint pair; kinds above 1 or below 0 fall to the last
        // branch.
        return network.incidentNodes(edge);
      case 1:
        return ImmutableNetwork.b(network, edge);
      default:
        return ImmutableNetwork.a(network, edge);
    }
  }
}
