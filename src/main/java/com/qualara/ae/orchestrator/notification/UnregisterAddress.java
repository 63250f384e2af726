package com.qualara.ae.orchestrator.notification;

/**
 * The address consumer for unregistering.
 * 
 */
public class UnregisterAddress extends AddressConsumer {
    
    /**
     * Initialize the consumer with the specified address.
     * 
     * @param address the address of the consumer.
     */
    public UnregisterAddress(String address){
        // The handler always throws UnsupportedOperationException, so a matching AddressEvent
        // reaching consume fails.
        super(address, (s) -> {throw new UnsupportedOperationException();});
    }

}
