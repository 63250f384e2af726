/*
 * Keeps one shared module-wide message service, created at class load with a null delegate. A
 * MessageService is attached later through setMessageService, and warnings are sent through the
 * inherited sendWarningMessage.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * PRM module message service.
 */

public class PRMMessageService extends ACMessageService
{
	private final static PRMMessageService singletonMessageService = new PRMMessageService();
	
	public PRMMessageService()
	{
		super(null, true);
	}
	
	public static PRMMessageService getInstance()
	{
		return singletonMessageService;
	}
	
	public void setMessageService(MessageService messageService)
	{
		// Replacing the delegate also clears the cached messages, so nothing cached before the
		// switch is reused with the new delegate.
		this.messageService = messageService;
		clearCachedMsgs();
	}
	
	public void sendWarningMessage(PRMSettings setting, LocMsgId msgId, Object... params)
	{
		sendWarningMessage(msgId, params);
	}
}
