/*
 * Parses a websocket text frame holding a JSON object into a ProgressMessage. The numeric type and
 * the execution id are read for every message; a switch on the type then reads only the fields
 * that type carries, the same layout ProgressMessageEncoder writes.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

import static com.qualara.ae.websocket.messaging.encodedecode.ProgressMessageJsonKeys.*;

import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

public class ProgressMessageDecoder implements Decoder.Text<ProgressMessage> {

	@Override
	public void destroy() {
	}

	@Override
	public void init(EndpointConfig config) {
	}

	@Override
	public ProgressMessage decode(String jsonMessage) throws DecodeException {
		JsonObject jsonObject = Json.createReader(new StringReader(jsonMessage)).readObject();
		ProgressMessage message = new ProgressMessage();
		// getInt throws if the type key is absent or not a number.
		message.setProgressMessagetype(jsonObject.getInt(PROGRESS_MESSAGE_TYPE));
		message.setExecutionId(jsonObject.getString(ProgressMessageJsonKeys.EXECUTION_ID));
		// CANCEL and INIT carry nothing beyond type and execution id; UNDEFINED ends in a
		// RuntimeException rather than a DecodeException.
		switch (message.getMessageType()) {
		case INTERMEDIATE:
			message.setResults(buildResults(jsonObject.getJsonArray(RESULTS)));
			break;
		case SUCCESS:
			message.setResults(buildResults(jsonObject.getJsonArray(RESULTS)));
			break;
		case CANCEL:
			break;
		case ERROR:
			message.setApplicationCode(jsonObject.getString(APPLICATION_CODE));
			message.setMessage(jsonObject.getString(MESSAGE));
			message.setExplanation(jsonObject.getString(EXPLANATION));
			break;
		case MESSAGE:
			message.setMessage(jsonObject.getString(MESSAGE));
			break;
		case PROGRESS:
			// The number is read as a BigDecimal and narrowed to float, so digits beyond float
			// precision are dropped.
			message.setExecutionProgress(jsonObject.getJsonNumber(EXECUTION_PROGRESS).bigDecimalValue().floatValue());
			break;
		case INIT:
			break;
		case EXTENDED:
			message.setApplicationCode(jsonObject.getString(APPLICATION_CODE));
			message.setMessage(jsonObject.getString(MESSAGE));
			break;
		case JOBINFO:
			// longValue drops any fractional part of the timestamps.
			message.setStartTime(jsonObject.getJsonNumber(START_TIME).longValue());
			message.setEndTime(jsonObject.getJsonNumber(END_TIME).longValue());
			message.setJobUrl(jsonObject.getString(JOB_URL));
			break;
		case UNDEFINED:
			throw new RuntimeException("Undefined ProgressMessageType encountered");
		}
		return message;
	}

	/**
	 * Expects an array of string pairs: [["a","1"],["b","2"]] gives {{"a","1"},{"b","2"}}. Extra
	 * elements in a pair are ignored, a shorter pair or non-string element throws, and an empty
	 * array gives a zero-row result.
	 */
	private String[][] buildResults(JsonArray jsonArray) {
		String[][] results = new String[jsonArray.size()][2];
		for (int i=0; i<jsonArray.size(); i++) {
			JsonArray element = jsonArray.getJsonArray(i);
			results[i][0] = element.getString(0);
			results[i][1] = element.getString(1);
		}
		return results;
	}

	@Override
	public boolean willDecode(String jsonMessage) {
        // Any JSON object passes, so a missing key shows up only as an exception in decode.
        try{
            Json.createReader(new StringReader(jsonMessage)).readObject();
            return true;
        }catch(Exception e){
            return false;
        }
	}

}
