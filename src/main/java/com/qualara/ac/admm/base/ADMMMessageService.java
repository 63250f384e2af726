/*
 * Keeps one instance, created eagerly with a null service; callers reach it through getIntance and
 * later install the MessageService with setMessageService, which writes the inherited
 * messageService field.
 */
package com.qualara.ac.admm.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * This class is for sharing message service between Director and worker
 */
public class ADMMMessageService extends ACMessageService {
	private final static ADMMMessageService singletonMessageService = new ADMMMessageService();
	
	public ADMMMessageService(){
		super(null);
	}
	
	public static ADMMMessageService getIntance(){
		return singletonMessageService;
	}
	
	@Override
	public void setMessageService(MessageService messageService){
		this.messageService = messageService;
	}
}
