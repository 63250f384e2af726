/*
 * JSON keys of a progress message, statically imported by both encoder and decoder so they agree;
 * each type uses only some beyond type and execution id.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

public interface ProgressMessageJsonKeys {
	
	public static final String PROGRESS_MESSAGE_TYPE = "progressmessagetype";
	public static final String EXECUTION_ID = "executionid";
	public static final String MESSAGE = "message";
	public static final String APPLICATION_CODE = "applicationcode";
	public static final String EXECUTION_PROGRESS = "executionprogress";
	public static final String EXPLANATION = "explanation";
	public static final String RESULTS = "results";
	public static final String START_TIME = "starttime";
	public static final String END_TIME = "endtime";
	public static final String JOB_URL = "joburl";
}
