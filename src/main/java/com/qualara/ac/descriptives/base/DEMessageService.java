/*
 * Holds the one shared message service for the engine. It is created at class load with no
 * MessageService, and setMessageService installs one for every caller of getIntance.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class DEMessageService extends ACMessageService {
    /**
     * One instance program.
     */
    private final static DEMessageService singletonMessageService = new DEMessageService();

    /**
     * Singleton pattern - private constructor
     */
    private DEMessageService() {
        super(null);
    }

    public static DEMessageService getIntance() {
        return singletonMessageService;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
    }
}
