package com.qualara.pes.exception;

import com.qualara.repository.Copyright;

/**
 * Signals that an API method can not be called because a
 * task is not in the state that the API is expecting.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") 
@SuppressWarnings("serial")
public class TaskStateException extends IllegalStateException {

	/**
	 * Being an IllegalStateException, code that already catches that type also catches this one.
	 */
	public TaskStateException() {
		super();
	} // -------- TaskStateException()


	/**
	 * The message should name the expected and actual task state; it may be null.
	 */
	public TaskStateException(String message) {
		super(message);
	} // -------- TaskStateException(String)



} // ---- class TaskStateException
