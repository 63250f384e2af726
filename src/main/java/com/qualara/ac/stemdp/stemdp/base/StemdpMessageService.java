package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

//for static class, it needs to be reset after engine actually deployed into runtime enviroment
public class StemdpMessageService extends ACMessageService {

    /**
     * One shared instance, created with no message service until setMessageService is called.
     */
    private final static StemdpMessageService singletonMS = new StemdpMessageService();

    private StemdpMessageService() {
        super(null);
    }

    public static StemdpMessageService getIntance() {
        return singletonMS;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        // Must be called once the engine is running, or messages go to the null service given at
        // construction.
        this.messageService = messageService;
    }
}
