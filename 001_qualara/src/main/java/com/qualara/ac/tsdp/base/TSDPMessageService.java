/*
 * Holds a single process-wide message service built with a null delegate; the real MessageService
 * is assigned later through setMessageService. Warnings are written to the local log in English
 * and then passed to the parent class for delivery.
 */
package com.qualara.ac.tsdp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSDPMessageService extends ACMessageService {

	private static final Logger log = LogManager.getLogger(TSDPMessageService.class);
	private static final TSDPMessageService singletonMessageService=new TSDPMessageService();
	
	private TSDPMessageService(){
		super(null);
	}
	
	public static TSDPMessageService getIntance(){
		return singletonMessageService;
	}
	
	@Override
	public void setMessageService(MessageService messageService) {
		// Writes the delegate field inherited from ACMessageService, replacing whatever was set
		// before.
		this.messageService=messageService;
	}	
	
	@Override
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		LocMsg locMsg=new LocMsg(msgId, params);
		// The English text is logged here whatever the parent then does with the message.
		log.warn("Receive warning message: "+locMsg.getLocalizedMessage(Locale.ENGLISH));
		super.sendWarningMessage(msgId, params);
	}
}
