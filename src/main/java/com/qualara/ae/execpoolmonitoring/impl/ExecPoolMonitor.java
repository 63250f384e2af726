/*
 * Receives notification events and copies the statistics from each execution pool event into one
 * JMX bean, which the module registers under a fixed object name. The consume method is the only
 * writer of that bean, so JMX readers see the values from the most recent pool event.
 */
package com.qualara.ae.execpoolmonitoring.impl;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.orchestrator.pool.event.ExecPoolEvent;

import org.apache.log4j.Logger;

public class ExecPoolMonitor implements NotificationConsumer {

	/**
	 * Static and shared by every instance, so each monitor reports the same name.
	 */
	private static String OBJECT_NAME = "com.ibm.spss.as.monitoring:type=ServerState,name=ExecPool";
	private ExecPoolStateJmx mBean = new ExecPoolStateJmx();
	
	private static final Logger log = Logger.getLogger(ExecPoolMonitor.class);

	
	public String getObjectName() {
		return OBJECT_NAME;
	}

	
	public Object getMBean() {
		return mBean;
	}

	
	public void consume(Event event) {
		// Events of other types are ignored; the cast below relies on every EXECUTION_POOL event
		// being an ExecPoolEvent.
		if (EventType.EXECUTION_POOL.equals(event.getEventType())) {
			ExecPoolEvent poolEvent = (ExecPoolEvent) event;
			mBean.setThreadCount(poolEvent.getThreadCount());
			mBean.setThreadCountMin(poolEvent.getThreadCountMin());
			mBean.setThreadCountMax(poolEvent.getThreadCountMax());
			mBean.setThreadCountMean(poolEvent.getThreadCountMean());
			mBean.setThreadCountMedian(poolEvent.getThreadCountMedian());
			mBean.setThreadWaitMin(poolEvent.getThreadWaitMin());
			mBean.setThreadWaitMax(poolEvent.getThreadWaitMax());
			mBean.setThreadWaitMean(poolEvent.getThreadWaitMean());
			mBean.setThreadWaitMedian(poolEvent.getThreadWaitMedian());
			// The wait and request totals go to the setTotal setters, which store them as long.
			mBean.setTotalThreadWait(poolEvent.getThreadWaitTotal());
			mBean.setThreadRequestMin(poolEvent.getThreadRequestMin());
			mBean.setThreadRequestMax(poolEvent.getThreadRequestMax());
			mBean.setThreadRequestMean(poolEvent.getThreadRequestMean());
			mBean.setThreadRequestMedian(poolEvent.getThreadRequestMedian());
			mBean.setTotalThreadRequest(poolEvent.getThreadRequestTotal());
		}
	}

	
	public String getConsumerName() {
		return "ExecPoolMonitor";
	}

}
