package com.qualara.ae.orchestrator.notification;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;

import java.util.function.Function;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Generic class for consuming notification events with a specified address.
 *
 */
public class AddressConsumer implements NotificationConsumer {

    private final String address;
    private final Function<String[], Void> handler;

    private static final Logger log = LogManager.getLogger(AddressConsumer.class);

    /**
     * Initialize the consumer with the specified address and handler.
     * @param address the address to consume events for.
     * @param handler the handler to invoke if an event with 
     * that address is found.
     */
    public AddressConsumer(String address, Function<String[], Void> handler){
        // The guard avoids building the concatenated message when debug logging is off.
        if(log.isEnabled(Level.DEBUG)){
            log.debug("AddressConsumer<>: address=" + address);
        }
        // Neither address nor handler is null-checked here. A null handler only fails once a
        // matching event arrives.
        this.address = address;
        this.handler = handler;
    }

    /**
     * Accept the execution notification event.
     * Invoke the handler if the event address matches the consumer address.
     * @param event the execution event
     */
    @Override
    public void consume(Event event) {
       // Non-AddressEvent events are ignored silently. The match uses equals on the event address,
       // so an event whose address is null throws NullPointerException here.
       if (event instanceof AddressEvent && ((AddressEvent) event).getAddress().equals(getConsumerName())) {
            if(log.isEnabled(Level.DEBUG)){
                log.debug("AddressConsumer.consume: invoking apply on handler " + handler.toString());
            }    
            // The handler's return value is discarded. Any exception it throws propagates to
            // whoever delivered the event.
            handler.apply(((AddressEvent) event).getParams());
       }
    }

    /**
     * Get the consumer address
     * @return the consumer address
     */
    @Override
    public String getConsumerName() {
        return address;
    }
    

}
