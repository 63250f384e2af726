/*
 * Keeps one shared instance, built with a null message service. setMessageService stores the
 * service on the instance it is called on and clears the cached messages of the shared instance.
 */
package com.qualara.ac.svm.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class SVMMessageService extends ACMessageService {
    private static final SVMMessageService singletonMessageService = new SVMMessageService();
    
    public SVMMessageService() {
        super(null, true);
    }
    
    public static SVMMessageService getIntance() {
        return singletonMessageService;
    }
    
    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
        singletonMessageService.clearCachedMsgs();
    }
	
}
