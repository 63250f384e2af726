/*
 * Notification consumer that ignores every event except HistoryEvent, for which it runs
 * cleanupHistories, the pruning FileSystemHistoryStore packages after each history write.
 */
package com.qualara.ae.historystore;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;

public class HistoryCleaner implements NotificationConsumer {

	public void consume(Event event) {
		if (event instanceof HistoryEvent){
			((HistoryEvent) event).cleanupHistories();
		}
	}

		
	public String getConsumerName() {
		return "Asynchronous History Cleaner";
	}

}
