package com.qualara.ac.sdp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * The message service for sdp.
 * 
 * <p>
 * This is a singleton.
 */
public class SDPMessageService extends ACMessageService {
    /**
     * The instance is created eagerly when the class loads, and every caller gets this same
     * object.
     */
    private static final SDPMessageService singletonMessageService = new SDPMessageService();

    private SDPMessageService() {
        // There is no message service at the start; one must be set through setMessageService
        // before messages can be sent.
        super(null);
    }

    /**
     * get the single instance of the {@link SDPMessageService}
     * 
     * @return the single instance
     */
    public static SDPMessageService getIntance() {
        return singletonMessageService;
    }

    /* overriding the base method */
    @Override
    public void setMessageService(MessageService messageService) {
        // The service is replaced on the shared singleton, so the change is seen by every user of
        // getIntance.
        this.messageService = messageService;
    }
}
