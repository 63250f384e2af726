/*
 * Buffers CometMessage objects in insertion order until a one-shot consumer function accepts them.
 * The consumer is tried on registration if messages wait, and again on every send; returning true
 * drops it and clears the queue, returning false keeps it registered. Every public method
 * synchronizes on the instance, so the consumer runs under that lock and may call drain.
 */
package com.qualara.ae.rest.comet;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CometMessageQueue implements CometMessageHandler {
	
	private static Logger log = Logger.getLogger(CometMessageQueue.class);
	
	public CometMessageQueue() {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("CometMessageQueue<Init>: Creating new CometMessageQueue instance " + this.toString());
		}
	}
	
	public synchronized CometMessageQueue registerHandler(Function1<CometMessageQueue, Boolean> func) {
		
		this.func = func;
		
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("CometMessageQueue.registering handler " + func);
		}
		
		// The function is stored first so it stays registered if it returns false; a null return
		// tells the caller the messages were already delivered on this thread.
		if (queue.size() > 0 && func.apply(this)) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("comet handler found pre-existing entries on it queue, sending response inline on this thread.");
			}
			this.func = null;
			queue.clear();
			return null;
		}

		return this;
	}
	
	@Override
	public synchronized void send(CometMessage message) {
		queue.add(message);
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Adding message in the queue: " + message);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Queue size ( " + queue.size() + " ) " + this.func);
		}
		if (this.func != null && this.func.apply(this)) {
			this.func = null;
			queue.clear();
		}
	}
	
	public synchronized boolean hasMessages() {
		return !queue.isEmpty();
	}
	
	public synchronized void removeExpiredMessages() {
		long now = System.currentTimeMillis();
		long validity = Config.getInt("comet.queued.message.validity", 1800) * 1000L;
		// Scans at most once per 1,800,000 ms, and lastCheck starts at 0 so the first call always
		// scans. With the default validity of 1800 s, a message stamped at t is removed once now
		// exceeds t + 1,800,000.
		if (lastCheck + 1800000L < now) {
			lastCheck = now;
			Iterator<CometMessage> iterator = queue.iterator();
			while (iterator.hasNext()) {
				CometMessage json = iterator.next();
				if (json.getTimestamp() + validity < now) {
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Removing comet message: " + json);
					}
					iterator.remove();
				}
			}
		}
	}
	
	/**
	 * Applies f in insertion order, then clears; false means the queue was empty and f never ran.
	 */
	public synchronized boolean drain(Function1Unit<CometMessage> f) {
		if (queue.isEmpty()) {
			return false;
		}
		for (CometMessage m : queue) {
			f.apply(m);
		}
		queue.clear();
		return true;
	}
	
	private Set<CometMessage> queue = new LinkedHashSet<>();
	private Function1<CometMessageQueue, Boolean> func;
	long validity = Config.getInt("comet.queued.message.validity", 1800) * 1000L;
	private long lastCheck = 0;
	
}
