/*
 * Fetches one image per call from a fixed host, in one of three modes. In modes 0 and 1,
 * fetchImage writes a GET request by hand, parses the status line, skips headers up to the blank
 * line and decodes the body with ImageIO. Mode 0 goes through a plain socket on port 80, or
 * through an HttpURLConnection when http.proxyHost is set; mode 1 uses a TLS socket on port 443.
 * Mode 2 opens a new HTTPS URLConnection on each call and decodes through readImage. The socket
 * and streams are held in fields between calls.
 */
package net.dranono.seismic;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Properties;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class ImageFetcher {

	private HttpURLConnection httpConnection;
	private HttpsURLConnection httpsConnection;

	private String host;
	private boolean useProxy;

	private int mode = 0;

	private Socket socket;
	private BufferedOutputStream out;
	private InputStream in;
	private SocketAddress address;

	/**
	 * Neither mode 0 nor mode 1 creates streams here, so the first fetchImage in those modes only
	 * connects and returns null.
	 */
	public ImageFetcher(String host, int mode) {
		super();

		this.host = host;
		this.mode = mode;
		final Properties systemSettings = System.getProperties();
		useProxy = systemSettings.getProperty("http.proxyHost") != null;
		if (mode == 1) {
			useProxy = false;
		}
		try {
			if (mode == 0) {
				openConnection();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a proxy, this builds an unopened HttpURLConnection with a 3 s connect timeout and a 2 s
	 * read timeout; http.proxyPort must then parse as an int. Without a proxy, it only prepares an
	 * unconnected socket and the port-80 address, and connect does the connecting.
	 */
	private void openConnection() throws IOException {
		Properties properties = System.getProperties();
		URL url = new URL("http://" + this.host);
		if (useProxy) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP,
					new InetSocketAddress(properties.getProperty("http.proxyHost"),
							Integer.parseInt(properties.getProperty("http.proxyPort"))));
			this.httpConnection = (HttpURLConnection) url.openConnection(proxy);
			this.httpConnection.setConnectTimeout(3000);
			this.httpConnection.setReadTimeout(2000);
		} else {
			address = new InetSocketAddress(host, 80);
			socket = new Socket();
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			socket.setSoTimeout(2000);
		}
	}

	/**
	 * Turns what openConnection prepared into the out and in streams. In mode 1, the prepared
	 * socket is replaced by a TLS socket that the factory creates already connected to port 443,
	 * with the same socket options.
	 */
	private void connect() throws IOException {
		if (useProxy) {
			this.httpConnection.setDoOutput(true);
			this.socket = null;
			this.out = new BufferedOutputStream(this.httpConnection.getOutputStream());
			this.in = httpConnection.getInputStream();
		} else {
			if (this.mode == 0) {
				try {
					// The connect timeout is 2.5 s. On failure, a fresh unconnected socket
					// replaces this one and no streams are taken from it.
					socket.connect(address, 2500);
				} catch (SocketException e) {
					openConnection();
				} catch (UnknownHostException e) {
					System.err.println("Failed to connect to host");
					openConnection();
				}
				if (!socket.isConnected()) {
					return;
				}
			} else {
				SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
				socket = (SSLSocket) factory.createSocket(this.host, 443);
				socket.setTcpNoDelay(true);
				socket.setKeepAlive(true);
				socket.setSoTimeout(2000);
			}
			this.out = new BufferedOutputStream(this.socket.getOutputStream());
			this.in = socket.getInputStream();
		}

	}

	public final void close() {
		// Modes 0 and 1 release their streams, and errors during close are ignored.
		if (this.mode != 2) {
			try {
				if (this.out != null) {
					this.out.close();
				}
				if (this.in != null) {
					this.in.close();
				}
				if (this.socket != null) {
					this.socket.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public final Image fetchImage(final String path) {
		try {
			switch (this.mode) {
				case 0:
				case 1:
					// The request line carries the absolute URI, whether or not a proxy is used.
					// keep-alive lets later calls reuse the same connection.
					String header = "GET http://" + this.host + path + " HTTP/1.1\r\n";
					header += "User-Agent: Java/1.8.0_291\r\n";
					header += "Host: " + this.host + "\r\n";
					header += "Connection: keep-alive" + "\r\n";
					header += "\r\n";
					char[] lastFour = new char[4];
					String statusLine = "";
					int status = 0;
					boolean ok = false;
					boolean stop = false;
					boolean reset = false;
					// With a proxy, connect sets socket to null, so only missing streams lead into
					// this branch. The break leaves the switch, and the method returns null at its
					// end.
					if (!useProxy && (socket == null || (!useProxy && !socket.isConnected())) || out == null || in == null) {
						// a fresh connection is only opened here; the request is sent on the next call
						try {
							openConnection();
							connect();
							break;
						} catch (IOException ioe) {
							break;
						}
					}
					int i = 0;

					// Discards any bytes already waiting, such as the unread rest of an earlier
					// response body, so that the next byte read starts a new status line. A
					// failure here marks the connection for a reset.
					try {
						while (in.available() > 0) {
							in.read();
						}
					} catch (IOException ioe) {
						reset = true;
					}

					// Reading the first response byte right after the request shows whether a
					// kept-alive connection still works: -1 or an exception means it has to be
					// rebuilt.
					try {
						out.write(header.getBytes());
						out.flush();
						i = in.read();
						if (i == -1) {
							reset = true;
						}
						else {
							statusLine += "" + (char) i;
						}
					} catch (SocketException ioe) {
						reset = true;
					} catch (IOException ioe) {
						reset = true;
					}
					// The connection is rebuilt once and the request is sent again. Failures in
					// this second attempt are not retried; they propagate through the outer catch.
					if (reset) {
						if (this.socket == null || !this.socket.isClosed()) {
							this.close();
						}
						openConnection();
						connect();
						if (!useProxy && !socket.isConnected()) {
							return null;
						}
						out.write(header.getBytes());
						out.flush();
					}

					try {
						// Bytes up to the first LF make up statusLine. After it is parsed, each
						// further byte shifts into lastFour until the header terminator CR LF CR
						// LF, which leaves in positioned at the start of the body.
						while ((!stop) && (i = in.read()) != -1) {
							if (i == 10 && !ok) {
								ok = true;
								// Any status other than 200 ends the call. A 404 raises
								// FileNotFoundException, which reaches the caller unchecked
								// through rethrow. A line without a space, or with a non-numeric
								// code, returns null.
								if (statusLine.contains(" ")) {
									String[] parts = statusLine.split(" ");
									try {
										// statusLine already holds the byte read above. For example,
										// "HTTP/1.1 200 OK" gives parts[1] = "200".
										status = Integer.parseInt(parts[1]);
									} catch (NumberFormatException nfe) {
										status = 0;
										return null;
									}
									if (status == 404) {
										throw new FileNotFoundException();
									} else {
										if (status != 200) {
											return null;
										}
									}
								} else {
									return null;
								}

							}
							if (!ok) {
								statusLine += "" + (char) i;
							} else {
								lastFour[0] = lastFour[1];
								lastFour[1] = lastFour[2];
								lastFour[2] = lastFour[3];
								lastFour[3] = (char) i;
								// lastFour holds the last four header bytes.
								if (lastFour[3] == '\n' && lastFour[2] == '\r' && lastFour[1] == '\n' && lastFour[0] == '\r') {
									stop = true;
								}
							}
						}
					} catch (SocketTimeoutException ste) {
						return null;
					}

					try {
						// ImageIO.read does not close in, so the same connection can serve the
						// next call. It returns null when no reader recognizes the data.
						return ImageIO.read(in);
					} catch (IndexOutOfBoundsException iobe) {
						return null;
					}
				case 2:

					System.out.println("https://" + host + path);
					URL url = new URL("https://" + host + path);
					URLConnection connection = url.openConnection();
					connection.setConnectTimeout(3000);
					connection.setReadTimeout(3000);


					if (connection instanceof HttpsURLConnection) {
						httpsConnection = (HttpsURLConnection) connection;
					}

					BufferedImage result = null;
					try {
						// Errors from getInputStream, such as the FileNotFoundException raised for
						// a 404 or a timeout after 3 s, reach the caller through rethrow.
						InputStream input = httpsConnection.getInputStream();
						if (input == null) {
							throw new IllegalArgumentException("input == null!");
						}

						ImageInputStream stream = ImageIO.createImageInputStream(input);
						if (stream == null) {
							throw new IIOException("Can't create an ImageInputStream!");
						}
						result = readImage(stream);
						if (result == null) {
							stream.close();
						}
						// Closing the image stream leaves the connection's stream open.
						input.close();
					} catch (IndexOutOfBoundsException iobe) {
						iobe.printStackTrace();
						return null;
					}
					return result;
			}

			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}

	}

	/**
	 * Reads image 0 with the first reader ImageIO finds, using default parameters. The reader is
	 * always disposed and the stream always closed once a reader has been found. When no reader
	 * matches, this returns null without closing the stream, so the caller closes it then.
	 */
	private static BufferedImage readImage(ImageInputStream stream) throws IOException {
		if (stream == null) {
			throw new IllegalArgumentException("stream == null!");
		}
		Iterator<ImageReader> iter = ImageIO.getImageReaders(stream);
		if (!iter.hasNext()) {
			return null;
		}

		ImageReader reader = iter.next();
		ImageReadParam param = reader.getDefaultReadParam();
		reader.setInput(stream, true, true);
		BufferedImage bi;
		try {
			bi = reader.read(0, param);
		} finally {
			reader.dispose();
			stream.close();
		}
		return bi;
	}

	// Lets checked exceptions pass through without being declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, and the cast is erased, so any
		// Throwable propagates unchanged. The RuntimeException return type lets callers write
		// throw rethrow(t).
		throw (T) thrown;
	}
}
