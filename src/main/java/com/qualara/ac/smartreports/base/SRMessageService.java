/*
 * Provides one shared SRMessageService, created eagerly when the class loads and built with a null
 * underlying service.
 */
package com.qualara.ac.smartreports.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * SRMessageService is a thin singleton wrapper class around ACMessageService class.
 */
public class SRMessageService extends ACMessageService {
    private static final SRMessageService singletonMessageService = new SRMessageService();

    private SRMessageService() {
        super(null);
    }

    public static SRMessageService getIntance() {
        return singletonMessageService;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        // Assigns the inherited field directly. Until this runs, the wrapped message service stays
        // the null passed to the constructor.
        this.messageService = messageService;
    }
}
