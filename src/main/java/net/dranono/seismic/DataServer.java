/*
 * Streams status frames over TCP to a single local client on the configured port. The constructor
 * binds a ServerSocket to the loopback address with a backlog of 1 and starts a DataServerThread,
 * which shares server, lock, client and timestamp with this object. publish stores a timestamp and
 * notifies lock so that the thread writes a frame. If no port is set, or parsing or binding fails,
 * server stays null and the thread returns at once.
 */
package net.dranono.seismic;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class DataServer {

	ServerSocket server;
	Object lock;
	Socket client;
	long timestamp;

	public DataServer() {
		super();
		if (net.dranono.app.AppSettings.getInstance().getDataServerPort() != null) {
			lock = new Object();
			try {
				server = new ServerSocket(Integer.parseInt(net.dranono.app.AppSettings.getInstance().getDataServerPort()), 1,
						InetAddress.getLoopbackAddress());
			} catch (NumberFormatException | IOException e1) {
			}
			DataServerThread loop = new DataServerThread(this);
			loop.start();
		}
	}

	/**
	 * Closes the listening socket and the client, and wakes the sender so its thread ends.
	 */
	public final void close() {
		try {
			if (server != null) {
				server.close();
			}
			if (client != null) {
				client.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (lock != null) {
			synchronized (lock) {
				lock.notify();
			}
		}
	}

	public final void publish(long timestamp) {
		if (client != null && client.isConnected()) {
			synchronized (lock) {
				this.timestamp = timestamp;
				lock.notify();
			}
		}
	}
}
