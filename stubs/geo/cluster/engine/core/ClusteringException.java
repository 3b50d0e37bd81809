// Stands in for the clustering library (geo.cluster.engine.core): a failed clustering.
package geo.cluster.engine.core;

/**
 * Thrown when the points cannot be clustered.
 */
public class ClusteringException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the cause of the failure.
	 *
	 * @param cause The failure.
	 */
	public ClusteringException(Throwable cause) {
		super(cause);
	}
}
