package com.qualara.ac.ppm.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * Message service for the PPM components.
 */
public class PPMMessageService extends ACMessageService {
	/**
	 * A shared instance that starts with no message service until setMessageService is called.
	 */
	private static final PPMMessageService singletonMessageService = new PPMMessageService();

	public PPMMessageService() {
		// The message service passed in here is null; a real one is attached later through
		// setMessageService.
		super(null, true);
	}

	public static  PPMMessageService getIntance() {
		return singletonMessageService;
	}

	/**
	 * Set the message service, which is used to display NLS-supported messages,
	 * and clear the cached messages.
	 * 
	 * @param messageService
	 *            The message service to use.
	 */
	public void setMessageService(MessageService messageService) {
		this.messageService = messageService;
		// Cached messages are cleared so that text produced through the previous service is not
		// reused.
		clearCachedMsgs();
	}

}
