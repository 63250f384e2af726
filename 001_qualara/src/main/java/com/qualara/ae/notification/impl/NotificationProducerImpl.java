/*
 * Fans out events to registered consumers on one background daemon thread. notify queues an event
 * only while running, and the monitor thread takes events in FIFO order and hands each to every
 * consumer registered at that moment. A consumer that throws is logged and skipped, so the rest
 * still receive the event. start must run before any event is accepted. close clears running and
 * queues a NoEvent so the blocked take returns and the loop can end.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NotificationProducerImpl implements NotificationProducer, NotificationRegistrar
{
    private static final Logger log = LogManager.getLogger(NotificationProducer.class);
    /**
     * Unbounded, so add never blocks or fails for lack of capacity.
     */
    private BlockingQueue<Event> drainPool = new LinkedBlockingQueue<>();
    /**
     * Volatile so the monitor thread sees the false written by close on another thread.
     */
    private volatile boolean running = false;
    /**
     * Keyed by consumer name; a null name makes put or remove throw NullPointerException.
     * Iterating values is weakly consistent, so a consumer added or removed while an event is
     * being delivered may or may not receive that event.
     */
    private Map<String,NotificationConsumer> consumers = new ConcurrentHashMap<>();
    private Thread monitor = new Thread(new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                // running is checked only after each take returns, so a stop is noticed only once
                // some event arrives.
                while (running)
                {
                    Event event = drainPool.take();
                    // a NoEvent only wakes the thread so it can see that it was stopped
                    if (!(event instanceof NoEvent))
                    {
                        for (NotificationConsumer consumer : consumers.values())
                        {
                            if (consumer != null)
                            {
                                try
                                {
                                    consumer.consume(event);
                                }
                                catch (Exception e)
                                {
                                    if (log.isEnabled(Level.WARN))
                                    {
                                        log.warn("FAIL consumer " + consumer.getConsumerName(), e);
                                    }
                                }
                            }
                        }
                    }
                }
                // Once running is false, the loop exits after the event it was handling, so
                // anything still queued, the NoEvent included, is dropped here.
                drainPool.clear();
            }
            catch (InterruptedException e)
            {
                // An interrupt ends the thread without clearing the queue.
                if (log.isEnabled(Level.ERROR))
                {
                    log.error("ERROR ", e);
                }
            }
        }
    }, "Notification");
    
    public NotificationProducerImpl()
    {
        // Daemon, so the JVM can exit even if close is never called.
        this.monitor.setDaemon(true);     
    }
    
    @Override
    public void notify(Event event)
    {
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("NotificationProducerImpl.notify1");
        }
        // Events passed before start or after close are silently dropped.
        if (running)
        {
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("NotificationProducerImpl.notify2");
            }
            drainPool.add(event);
        }
    }

    public void start()
    {
        if (log.isEnabled(Level.DEBUG))
        {
            log.debug("NotificationProducerImpl.start1");
        }
        // Makes repeated start calls no-ops while running.
        if (!running)
        {
            running = true;
            if (log.isEnabled(Level.DEBUG))
            {
                log.debug("NotificationProducerImpl.start2");
            }
            monitor.start();
        }
    }
    
    @Override
    public void close()
    {
        if (this.running)
        {
            this.running = false;
            // wake the monitor thread blocked in take() so it can exit
            this.drainPool.add(new NoEvent());
        }
    }
    
    @Override
    public void registerConsumer(NotificationConsumer consumer)
    {
        // A consumer with the same name as one already registered replaces it.
        this.consumers.put(consumer.getConsumerName(), consumer);
    }

    @Override
    public void unregisterAll()
    {
        this.consumers.clear();
    }

    @Override
    public void unregisterConsumer(NotificationConsumer consumer)
    {
        // Removes whatever consumer is registered under this name, even if it is a different
        // instance.
        this.consumers.remove(consumer.getConsumerName());
    }
}
