/*
 * Runs the accept-and-send loop for a DataServer, serving one client at a time. For each
 * notification on owner.lock it writes one big-endian frame: the published timestamp as a long;
 * the magnitude, latitude, longitude and depth of the session's first event as floats, all 0 when
 * there is no event; then, for each station with id above 1, its intensity as a float and a state
 * as an int.
 */
package net.dranono.seismic;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

final class DataServerThread extends Thread {

	private DataServer owner;

	DataServerThread(DataServer server) {
		super();
		owner = server;
	}

	@Override
	public final void run() {
		if (owner.server != null) {
			while (!owner.server.isClosed()) {
				try {
					owner.client = owner.server.accept();
					DataOutputStream dos = new DataOutputStream(owner.client.getOutputStream());
					// isConnected stays true once a socket has connected, so this loop ends
					// through an IOException from a write, for example after DataServer.close.
					while (owner.client.isConnected()) {
						synchronized (owner.lock) {
							owner.lock.wait();
							List<Station> stations = PlaybackControl.getStations();

							dos.writeLong(owner.timestamp);

							float magnitude = 0.0f;
							float lat = 0.0f;
							float lon = 0.0f;
							float depth = 0.0f;

							if (net.dranono.session.Session.hasEvents()) {
								net.dranono.event.QuakeEvent ev = (net.dranono.event.QuakeEvent) net.dranono.session.Session
										.getEvents().get(0);
								magnitude = ev.getMagnitude();
								lat = (float) ev.getLocation().getLatitude();
								lon = (float) ev.getLocation().getLongitude();
								depth = ev.getDepth();
							}

							dos.writeFloat(magnitude);
							dos.writeFloat(lat);
							dos.writeFloat(lon);
							dos.writeFloat(depth);

							for (Station st : stations) {
								if (st.getId() > 1) {
									dos.writeFloat(st.getIntensity());
									// State 0 means inactive or muted, 1 means active and unmuted,
									// and 3 means active, unmuted and either at a level above 0 or
									// triggered.
									int state = 0;
									if (st.isActive() && !st.isMuted()) {
										state = 1;
										if (st.getLevel() > 0 || st.isTriggered()) {
											state = 3;
										}
									}
									dos.writeInt(state);
								}
							}
							dos.flush();
						}
					}
					dos.close();
					owner.client.close();
				} catch (IOException e) {
					e.printStackTrace();
					try {
						if (owner.client != null) {
							owner.client.close();
						}
					} catch (IOException e1) {
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
