package geo.cluster.engine.core;

public class ClusterPoint {
}
