package com.qualara.ac.stp.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.analyticframework.api.MessageService;

/**
 * A simple MessageService that makes use of the caching logic of ACMessageService and changes the
 * general setMessageService to remove cached entries.
 *
 * getIntance() returns a shared singleton instance.
 */
public class STPMessageService extends ACMessageService {

	/**
	 * This instance is created eagerly when the class loads; the public constructor still lets
	 * callers create separate instances.
	 */
	private static final STPMessageService singletonMessageService = new STPMessageService();

	public STPMessageService() {
		super(null, true);
	}

	public static STPMessageService getIntance() {
		return singletonMessageService;
	}

	@Override
	public void setMessageService(final MessageService messageService) {
		this.messageService = messageService;
		// Cached messages are cleared so that entries from the previous service are not reused.
		clearCachedMsgs();
	}
}
