package com.qualara.ae.orchestrator.notification;

import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;

/**
 * Generic address event.
 *
 */
public class AddressEvent implements Event {

    private final String address;
    private final String[] params;

    /**
     * Create the execution notification event
     * 
     * @param address the address being notified
     * @param params the string parameters or contents to send along with the invocation.
     * 
     */
    public AddressEvent(String address, String[] params){
        this.address = address;
        this.params = params;
    }

    @Override
    public long getTimestamp() {
        // The timestamp is read at each call rather than at construction, so repeated calls on the
        // same event return different values.
        return System.currentTimeMillis();
    }

    @Override
    public User getUser() {
        // Every call returns a new anonymous User, so two calls never return the same instance.
        return new User("anonymous");
    }

    @Override
    public EventType getEventType() {
        // Every address event reports END_EXECUTION, whatever its address.
        return EventType.END_EXECUTION;
    }

    /**
     * Get the address.
     * 
     * @return the address
     */
    public String getAddress(){
        return this.address;
    }

    /**
     * Get the string parameters or contents
     * 
     * @return the string parameters or contents
     */
    public String[] getParams(){
        // This returns the same array that was passed to the constructor, so any change a handler
        // makes to it is visible to other holders.
        return this.params;
    }
    
}
