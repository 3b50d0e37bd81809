/*
 * Keeps at most one DataServer. start and stop lock the class, while publish reads the volatile
 * field without the lock.
 */
package net.dranono.app;

import net.dranono.seismic.DataServer;

/**
 * Holds the data server: Main starts it when a data server port is set, and the EEW tab's
 * buttons start and stop it.
 */
public final class ServerControl {

	private static volatile DataServer server;

	/**
	 * Starts a data server on the port of the settings, stopping the running one first.
	 */
	public static synchronized void start() {
		stop();
		server = new DataServer();
	}

	/**
	 * Stops the running data server, if any.
	 */
	public static synchronized void stop() {
		if (server != null) {
			server.close();
			server = null;
		}
	}

	/**
	 * Hands the time of the data just read to the running data server, which sends one record.
	 */
	public static void publish(long timestamp) {
		// The local copy keeps a stop that runs between the check and the call from leaving
		// publish with null.
		DataServer running = server;
		if (running != null) {
			running.publish(timestamp);
		}
	}
}
