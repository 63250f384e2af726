/*
 * Turns an incoming websocket text frame into a MonitorMessage, taking the monitormessage string
 * of a JSON object as the execution id.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.MonitorMessage;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonObject;
import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

public class MonitorMessageDecoder implements Decoder.Text<MonitorMessage> {

	@Override
	public void destroy() {
	}

	@Override
	public void init(EndpointConfig config) {
	}

	@Override
	public MonitorMessage decode(String jsonMessage) throws DecodeException {
		JsonObject jsonObject = Json.createReader(new StringReader(jsonMessage)).readObject();
		MonitorMessage message = new MonitorMessage();
		// getString throws if the key is missing or not a string, so such input fails here, not in
		// willDecode.
		message.setExecutionId(jsonObject.getString(MonitorMessageJsonKeys.MONITOR_MESSAGE));
		return message;
	}

	@Override
	public boolean willDecode(String jsonMessage) {
        // Any text that parses as a JSON object is accepted; parse failures become false.
        try{
            Json.createReader(new StringReader(jsonMessage)).readObject();
            return true;
        }catch(Exception e){
            return false;
        }
	}

}
