/*
 * Holds one shared message service for rules filtering, returned by getIntance, which filter uses
 * to send warnings.
 */
package com.qualara.ac.rulesfiltering.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class RulesFilteringMessageService extends ACMessageService {
    /**
     * Created eagerly when the class loads.
     */
    private static final RulesFilteringMessageService singletonMessageService = new RulesFilteringMessageService();
    
    public RulesFilteringMessageService() {
        // setMessageService later stores the service in the inherited messageService field.
        super(null);
    }
    
    public static RulesFilteringMessageService getIntance() {
        return singletonMessageService;
    }
    
    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
    }
    
}
