/*
 * Sends a localized warning to a message service and logs it, doing nothing when no service is
 * given.
 */
package com.qualara.ac.ebtspe.base;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class Utility {
	
	private static final Logger log = Logger.getLogger(Utility.class);
	
	/**
	 * Passes params through as varargs to the service and prints them with Arrays.toString; a null
	 * service skips the log line as well.
	 */
	public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object ... params) {
		if( messageService != null ) {
			messageService.sendWarningMessage(msgId, params);
			log.warn("ebts-warning:" + msgId+":"+Arrays.toString(params));
		}
	}

}
