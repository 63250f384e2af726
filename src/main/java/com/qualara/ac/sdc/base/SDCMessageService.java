/*
 * Keeps one process-wide message service created with no backing service; callers get it through
 * getIntance and attach a framework MessageService later with setMessageService.
 */
package com.qualara.ac.sdc.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class SDCMessageService extends ACMessageService {

	private static final SDCMessageService singletonMessageService = new SDCMessageService(); 
	
	private SDCMessageService() {
		super(null);
	}

	public static SDCMessageService getIntance() {
		return singletonMessageService;
	}

	@Override
	public void setMessageService(MessageService messageService) {
		this.messageService =  messageService;
	}
	
		
}
