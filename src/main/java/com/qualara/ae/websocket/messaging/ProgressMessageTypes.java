/*
 * Maps the integer progress message codes carried in JSON to enum constants and back, and gives
 * each constant a callback-style name.
 */
package com.qualara.ae.websocket.messaging;

public enum ProgressMessageTypes {
	INTERMEDIATE (1),
	SUCCESS ( 2),
	CANCEL (3),
	ERROR (4),
	MESSAGE (5),
	PROGRESS (6),
	INIT (7),
	EXTENDED (8),
	JOBINFO (9),
	UNDEFINED (10);


	private int ivProgressMessageType;

	public int toInt() { return ivProgressMessageType; }

	private ProgressMessageTypes(int intValue){
		ivProgressMessageType = intValue;
	}

	/**
	 * Reverse of toInt; a code outside 1 to 10, such as 0 or 11, falls through the switch and
	 * yields UNDEFINED instead of throwing.
	 */
	public static ProgressMessageTypes getInstance(int intValue){
		switch(intValue){
		case 1:
			return INTERMEDIATE;
		case 2:
			return SUCCESS;
		case 3:
			return CANCEL;
		case 4:
			return ERROR;
		case 5:
			return MESSAGE;
		case 6:
			return PROGRESS;
		case 7:
			return INIT;
		case 8:
			return EXTENDED;
		case 9:
			return JOBINFO;
		case 10:
			return UNDEFINED;
		}
		return UNDEFINED;
	}

	/**
	 * Replaces the default constant name, so logging and concatenation show names like onSuccess;
	 * name() still returns SUCCESS.
	 */
	public String toString(){
		switch (ivProgressMessageType){
		case 1:
			return "onIntermediateResults";
		case 2:
			return "onSuccess";
		case 3:
			return "onCancel";
		case 4:
			return "onError";
		case 5:
			return "onMessage";
		case 6:
			return "onProgress";
		case 7:
			return "onInit";
		case 8:
			return "onMessageExtended";
		case 9:
			return "onJobInfo";
		case 10:
			return "Undefined_MessageType";
		}
		return "UNDEFINED";
	}

}
