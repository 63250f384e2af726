package com.qualara.ae.websocket.messaging;

import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;
import com.qualara.utilities.functional.Function1;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Routes progress messages per execution id, sending them to the registered handler once that
 * execution is monitored and queueing them in arrival order until then.
 */
public class ProgressMessageListener{

	private static Logger log = Logger.getLogger(ProgressMessageListener.class);

	private Function1<ProgressMessage, Boolean> ivFunc = null;
	private ConcurrentHashMap<String, Set<ProgressMessage>> ivQueues = new ConcurrentHashMap<String, Set<ProgressMessage>>();
	//Executions whose messages are sent directly to the registered handler
	private Set<String> ivMonitoredExecutions = new LinkedHashSet<String>();


	/**
	 * Synchronized with registration so a message can't slip between the monitored check and the
	 * queue being drained.
	 */
	public synchronized void send(String executionId, ProgressMessage m){

		boolean isMonitored = ivMonitoredExecutions.contains(executionId);
		Set<ProgressMessage> queue = ivQueues.get(executionId);

		// A monitored execution calls ivFunc directly once a handler is registered; until then its
		// messages are queued.
		if (isMonitored && ivFunc != null){
			if (log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageListener.send(): sending "+m);
			//Send the message if this execution is monitored
			ivFunc.apply(m);
		}else{
			//Queue it up until the execution is monitored, so no messages from the execution are lost.
			if(log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageListener.send(): queueing "+m);
			if(queue == null){
				// LinkedHashSet keeps arrival order; a message equal to one already queued is
				// dropped.
				Set<ProgressMessage> createdQueue = new LinkedHashSet<ProgressMessage>();
				createdQueue.add(m);
				ivQueues.put(executionId, createdQueue);
			}else{
				queue.add(m);
			}

		}
	}


	/**
	 * The deferred set is the one returned by the first registerMonitor call; it is emptied once
	 * sent so nothing goes out twice.
	 */
	public synchronized void registerHandler(Set<ProgressMessage> deferredInitialMessages, Function1<ProgressMessage, Boolean> func){
		if (log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageListener.registerHandler(): registering "+func);
		ivFunc = func;

		if(!deferredInitialMessages.isEmpty()){
			// Send the messages that were deferred until a handler was registered
			if (log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageListener.registerHandler: sending "+deferredInitialMessages.size()+" previously deferred messages");
			for(ProgressMessage m : deferredInitialMessages){
				ivFunc.apply(m);
			}
			deferredInitialMessages.clear();
		}
	}

	/**
	 * Clearing the monitored set means later messages queue again until a new monitor registers.
	 */
	public synchronized void deRegisterHandler(){
		ivFunc = null;
		ivMonitoredExecutions.clear();
	}

	/**
	 * The first monitor gets its queued messages back, because no handler may exist yet to send
	 * them; later monitors have them sent here and get null.
	 */
	public synchronized Set<ProgressMessage> registerMonitor(String executionId){

	    boolean isFirstMonitor = ivMonitoredExecutions.isEmpty();
	    if(log.isEnabledFor(Level.DEBUG)) log.debug("ProgressListener.registerMonitor: isFirstMonitor = "+isFirstMonitor);
        ivMonitoredExecutions.add(executionId);

	    Set<ProgressMessage> queuedMessages = ivQueues.get(executionId);

		// The returned set is the live queue, so clearing it in registerHandler also empties
		// ivQueues' entry.
		if(isFirstMonitor){
			// For the first monitor the queued messages are returned to the caller instead of being sent here
			if (queuedMessages == null) {
				queuedMessages = new LinkedHashSet<ProgressMessage>();
				ivQueues.put(executionId, queuedMessages);
			}
			return queuedMessages;
		}

		// otherwise process any messages queued for the current monitor
		if(queuedMessages != null && !queuedMessages.isEmpty()){
			if (log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageListener.registerMonitor: sending "+queuedMessages.size()+" previously queued messages");
			for(ProgressMessage m : queuedMessages){
				ivFunc.apply(m);
			}
			queuedMessages.clear();
		}
		return null;
	}

	public static ProgressMessageListener newInstance() {
		return new ProgressMessageListener();
	}

}
