/*
 * Delivers events asynchronously: notify queues each event while running, and one daemon thread
 * takes events off the queue and hands each to every registered consumer in turn, logging and
 * skipping any consumer that throws. Consumers are keyed by their name, so registering a second
 * consumer with the same name replaces the first. close clears the running flag and queues a
 * NoEvent, so a thread blocked in take wakes up, sees the flag and leaves its loop.
 */
package com.qualara.ae.notification.impl;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.NoEvent;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class NotificationProducerImpl implements NotificationProducer, NotificationRegistrar {

    public NotificationProducerImpl() {
        // Daemon, so the delivery thread does not keep the JVM alive on its own.
        monitor.setDaemon(true);
    }
    
    private static final Logger log = Logger.getLogger(NotificationProducer.class);
    private BlockingQueue<Event> drainPool = new LinkedBlockingQueue<Event>();
    private volatile boolean running = false;
    private Map<String, NotificationConsumer> consumers = new ConcurrentHashMap<String, NotificationConsumer>();
    private Thread monitor = new Thread(new Runnable() {
        public void run() {
            try {
                while (running) {
                    Event event = drainPool.take();
                    if (event instanceof NoEvent) {
                        // Wake-up call, no action required...
                    } else {
                        for (NotificationConsumer consumer : consumers.values()) {
                            if (consumer == null) {
                                continue;
                            }
                            try {
                                // Consumers run one after another on this single thread, so a slow
                                // consumer delays delivery to all the others.
                                consumer.consume(event);
                            } catch (Exception e) {
                                if (log.isEnabledFor(Level.WARN)) {
                                    log.warn("FAIL consumer " + consumer.getConsumerName(), e);
                                }
                            }
                        }
                    }
                }
                // Events still queued once the loop has seen running go false are discarded rather
                // than delivered.
                drainPool.clear();
            } catch (InterruptedException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("ERROR ", e);
                }
            }
        }
    }, "Notification");

    public void notify(Event event) {
        if (running) {
            // Events sent before start or after close are dropped without any error.
            drainPool.add(event);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            monitor.start();
        }
    }

    public void close() {
        if (running) {
            running = false;
            drainPool.add(new NoEvent());
        }
    }

    public void registerConsumer(NotificationConsumer consumer) {
        consumers.put(consumer.getConsumerName(), consumer);
    }
    
    public void unregisterAll() {
    	consumers.clear();
    }

    public void unregisterConsumer(NotificationConsumer consumer) {
        consumers.remove(consumer.getConsumerName());
    }
}
