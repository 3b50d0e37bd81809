package geo.cluster.engine.core;

public class Clusterer {
}
