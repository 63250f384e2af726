/*
 * Serializes a ProgressMessage to a JSON object with the keys ProgressMessageDecoder reads. The
 * type code and execution id are always written, then the switch adds only the fields of the
 * message's type. Results are converted to an array of two-string arrays beforehand, whatever the
 * type.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

import static com.qualara.ae.websocket.messaging.encodedecode.ProgressMessageJsonKeys.*;

import com.qualara.ae.websocket.endpoints.RemoteAnalyticApiMessageTransport;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProgressMessageEncoder implements Encoder.Text<ProgressMessage> {

	/**
	 * Logs under RemoteAnalyticApiMessageTransport's logger, so that class's log level controls
	 * this debug output.
	 */
	private static Logger log = Logger.getLogger(RemoteAnalyticApiMessageTransport.class);

	@Override
	public void destroy() {
	}

	@Override
	public void init(EndpointConfig config) {
	}

	@Override
	public String encode(ProgressMessage message) throws EncodeException {
		
		JsonArray resultsArray = null;
		
		// Build results
		if (message.getResults() != null) {
			JsonArrayBuilder arrayBuilder = Json.createArrayBuilder();
			// Only the first two entries of each row are written: {{"a","1"},{"b","2"}} becomes
			// [["a","1"],["b","2"]]; a shorter row or a null entry throws.
			for (int i=0; i<message.getResults().length; i++) {
				JsonArrayBuilder arrayBuilder2 = Json.createArrayBuilder();
				arrayBuilder2.add(message.getResults()[i][0]);
				arrayBuilder2.add(message.getResults()[i][1]);
				arrayBuilder.add(arrayBuilder2.build());
			}
			resultsArray = arrayBuilder.build();
		}
		

		// Build JsonObject	
		JsonObjectBuilder jsonObjectBuilder = Json.createObjectBuilder()
				.add(PROGRESS_MESSAGE_TYPE, message.getProgressMessagetype())
				.add(EXECUTION_ID, message.getExecutionId());
	
		switch (message.getMessageType()) {
		case INTERMEDIATE:		
			// Results must be present for this type, since a null resultsArray makes the builder
			// throw.
			jsonObjectBuilder.add(RESULTS,resultsArray);		
			break;
		case SUCCESS:
			jsonObjectBuilder.add(RESULTS,resultsArray);
			break;
		case CANCEL:
			break;
		case ERROR:
			jsonObjectBuilder
			.add(APPLICATION_CODE, message.getApplicationCode())
			.add(MESSAGE, message.getMessage())
			.add(EXPLANATION,message.getExplanation());
			break;
		case MESSAGE:
			jsonObjectBuilder.add(MESSAGE, message.getMessage());
			break;
		case PROGRESS:
			// The float is widened to double by the builder.
			jsonObjectBuilder.add(EXECUTION_PROGRESS,message.getExecutionProgress());
			break;
		case INIT:
			break;
		case EXTENDED:
			jsonObjectBuilder
			.add(APPLICATION_CODE, message.getApplicationCode())
			.add(MESSAGE, message.getMessage());
			break;
		case JOBINFO:
			jsonObjectBuilder
			.add(START_TIME, message.getStartTime())
			.add(END_TIME, message.getEndTime())
			.add(JOB_URL,message.getJobUrl());
			break;
			case UNDEFINED:
			// UNDEFINED fails with an EncodeException carrying the partly built object.
			throw new EncodeException(jsonObjectBuilder, "Undefined ProgressMessageType encountered");
		}

		JsonObject jsonObject = jsonObjectBuilder.build();
		if(log.isEnabledFor(Level.DEBUG)) log.debug("ProgressMessageEncoder.encode: JSON = "+jsonObject.toString());
		return jsonObject.toString();
	}

}
