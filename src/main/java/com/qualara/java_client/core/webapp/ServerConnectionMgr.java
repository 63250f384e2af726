package com.qualara.java_client.core.webapp;

import java.security.cert.Certificate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server connections of the statistics portal, each under its session's connection id, and
 * the certificate the portal's SSL connections trust.
 */
public class ServerConnectionMgr {

	/**
	 * Kept in insertion order and guarded by its own monitor, since connections come and go on
	 * their own threads.
	 */
	private static final Map<String, ServerConnection> sConnections = new LinkedHashMap<String, ServerConnection>();

	private static Certificate sCertificate = null;

	private ServerConnectionMgr() {
	}

	/**
	 * Whether more than one server connection runs, so that a manager of the client (output,
	 * syntax) is the one of the connection whose thread works, not a shared one.
	 */
	public static boolean isMultipleConnectionsRunning() {
		synchronized (sConnections) {
			return sConnections.size() > 1;
		}
	}

	/**
	 * Disconnects and drops the connection of the given id, once its server connection is lost.
	 */
	public static void disconnectServerConnection(String connectionId) {
		ServerConnection connection;
		synchronized (sConnections) {
			// Removed under the lock but disconnected outside it, so a slow disconnect does not
			// hold up other threads. An unknown id, or a second call, finds nothing and does
			// nothing.
			connection = sConnections.remove(connectionId);
		}
		if (connection != null) {
			connection.disconnect();
		}
	}

	/**
	 * The certificate the portal's SSL connections trust where no certificate file is found;
	 * null where none was given.
	 */
	public static Certificate getCert() {
		return sCertificate;
	}
}
