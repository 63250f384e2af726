/*
 * Supplies one shared message service object for srf code. It starts with a null delegate, and the
 * real MessageService is attached later through setMessageService.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class SRFMessageService extends ACMessageService {
    
    
    private static final SRFMessageService singletonMessageService = new SRFMessageService();
    
    public SRFMessageService(){
        super(null);
    }
    
    public static SRFMessageService getIntance(){
        return singletonMessageService;
    }
    
    @Override
    public void setMessageService(MessageService messageService){
        this.messageService = messageService;
    }
}
