/*
 * Provides one eagerly created message service for the whole engine, reached through getIntance;
 * replacing its underlying service with setMessageService also clears the messages cached on the
 * singleton.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

public class TwoStepMessageService extends ACMessageService {
	private static final TwoStepMessageService singletonMS = new TwoStepMessageService();
	private TwoStepMessageService() {
		super(null, true);
	}
	
	public static TwoStepMessageService getIntance() {
		return singletonMS;
	}
	
	@Override
	public void setMessageService(MessageService messageService) {
		this.messageService = messageService;
		
		singletonMS.clearCachedMsgs();
	}
}
