package com.qualara.pes.exception;

import com.qualara.repository.Copyright;

/**
 * Signals that an unchecked exception has occurred during pe-server processing
 * and work completion can not be achieved.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") 
@SuppressWarnings("serial")
public class TaskInterruptedException extends RuntimeException {

	/**
	 * Unchecked, so it can escape any processing method without being declared; callers that want
	 * to react must catch it explicitly.
	 */
	public TaskInterruptedException() {
		super();
	} // -------- TaskInterruptedException()


	/**
	 * The message is kept as the RuntimeException detail message and may be null.
	 */
	public TaskInterruptedException(String message) {
		super(message);
	} // -------- TaskInterruptedException(String)



} // ---- class TaskInterruptedException
