package com.qualara.ac.emmeans.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * A sub class of ACMessageService for emmeans module.
 *
 */
public class EmmeansMessageService extends ACMessageService {
    
    /**
     * Built eagerly at class load through the public constructor, so other instances can still be
     * created beside it.
     */
    private static final EmmeansMessageService singletonMessageService = new EmmeansMessageService();
    
    /**
     * The constructor used to make singleton instance.
     */
    public EmmeansMessageService() {
        // Starts with no message service; setMessageService must be called before messages can be
        // routed.
        super(null);
    }

    
    /**
     * Gets singleton instance of message service.
     * 
     * @return instance.
     */
    public static EmmeansMessageService getIntance() {
        // Always returns the same instance, so a service set on it is shared by every caller.
        return singletonMessageService;
    }
    
    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
    }

}
