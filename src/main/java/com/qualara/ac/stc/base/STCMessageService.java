/*
 * Keeps one shared message service instance, created with no framework MessageService;
 * setMessageService attaches one later by setting the inherited field.
 */
package com.qualara.ac.stc.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class STCMessageService extends ACMessageService{

	private static final STCMessageService singletonMessageService = new STCMessageService();
	
	public STCMessageService(){
		super(null);
	}
	
	public static STCMessageService getIntance(){
		return singletonMessageService;
	}
	
	@Override
	public void setMessageService(MessageService messageService){
		this.messageService = messageService;
	}
	
}
