package com.qualara.ac.linear.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * The messages of the linear component: warnings are cached so that the output can list them.
 */
public class LinearMessageService extends ACMessageService {
    /**
     * One shared instance, handed out by getIntance.
     */
    private static final LinearMessageService singletonMessageService = new LinearMessageService();

    /**
     * A null underlying service is passed at construction; the real one is set later through
     * setMessageService.
     */
    public LinearMessageService() {
        super(null, true);
    }

    public static LinearMessageService getIntance() {
        return singletonMessageService;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
        // Setting a service always clears the shared instance's cached warnings, on whichever
        // instance this is called, so an earlier run's warnings are not listed again.
        singletonMessageService.clearCachedMsgs();
    }

}
