/*
 * Per-path registry of CometMessageHandler instances backed by a HashMap, with every read and
 * write synchronized on the map itself. setListener replaces any handler already on that path,
 * removeListener ignores absent paths, and getListener returns null when none is set.
 */
package com.qualara.ae.rest.comet;

import com.qualara.utilities.path.Path;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CometListeners implements CometListenersView {
	
	private static Logger log = Logger.getLogger(CometListeners.class);
	
	@Override
	public CometMessageHandler getListener(final Path path) {
		synchronized (listeners) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("path=" + path + ", listeners: [" + dumpListeners() + "]");
			}
			return listeners.get(path);
		}
	}
	
	public void setListener(final Path path, final CometMessageHandler listener) {
		synchronized (listeners) {
			listeners.put(path, listener);
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("path=" + path + ", listeners: [" + dumpListeners() + "]");
			}	
		}
	}
	
	public void removeListener(final Path path) {
		synchronized (listeners) {
			listeners.remove(path);
		}
	}
	
	/**
	 * Called only while the map lock is held; joins entries as (path,handler) separated by |, e.g.
	 * (a,h1)|(b,h2), in HashMap iteration order.
	 */
	private String dumpListeners() {
		boolean first = true;
		StringBuilder sb = new StringBuilder();
		Set<Map.Entry<Path, CometMessageHandler>> listenersEntries = listeners.entrySet();
		for (Map.Entry<Path, CometMessageHandler> listenersEntry : listenersEntries) {
			Path path = listenersEntry.getKey();
			CometMessageHandler messageHandler = listenersEntry.getValue();
			if (!first) {
				sb.append("|");
			}
			first = false;
			sb.append("(").append(path.asString()).append(",").append(messageHandler.toString()).append(")");
		}
		return sb.toString();
	}
	
	private Map<Path, CometMessageHandler> listeners = new HashMap<>();
	
}
