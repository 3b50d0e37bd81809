package geo.cluster.engine.core;

public class ClusteringException extends Exception {
}
