/*
 * Provides one shared TSE message service through getIntance; replacing its framework message
 * service also clears the messages cached so far.
 */
package com.qualara.ac.tse.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class TSEMessageService extends ACMessageService {

    private static final TSEMessageService singletonMessageService = new TSEMessageService();

    private TSEMessageService() {
        super(null, true);
    }

    public static TSEMessageService getIntance() {
        return singletonMessageService;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
        clearCachedMsgs();
    }
}
