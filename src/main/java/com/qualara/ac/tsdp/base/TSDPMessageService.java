/*
 * One shared message service that logs each warning in English through log4j before passing it to
 * the inherited sending logic; the constructor passes null, so the wrapped service must be set
 * through setMessageService.
 */
package com.qualara.ac.tsdp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Locale;

import org.apache.log4j.Logger;

public class TSDPMessageService extends ACMessageService {
	private static final Logger log = Logger.getLogger(TSDPMessageService.class);
	/**
	 * Created eagerly when the class is initialized and returned by getIntance.
	 */
	private static final TSDPMessageService singletonMessageService = new TSDPMessageService();
	
	private TSDPMessageService(){
		super(null);
	}
	public static TSDPMessageService getIntance(){
		return singletonMessageService;
	}
	@Override
	public void setMessageService(MessageService messageService) {
		this.messageService = messageService;
	}
	
	@Override
	public void sendWarningMessage(LocMsgId msgId, Object... params) {
		LocMsg locMsg = new LocMsg(msgId, params);
		log.warn("Receive warning message: "+locMsg.getLocalizedMessage(Locale.ENGLISH));
		super.sendWarningMessage(msgId, params);
	}
}
