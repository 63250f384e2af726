/*
 * Serializes a MonitorMessage to a one-field JSON object, its execution id under the
 * monitormessage key.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.MonitorMessage;

import javax.json.Json;
import javax.json.JsonObject;
import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

public class MonitorMessageEncoder implements Encoder.Text<MonitorMessage> {

	@Override
	public void destroy() {
	}

	@Override
	public void init(EndpointConfig config) {
	}

	@Override
	public String encode(MonitorMessage message) throws EncodeException {
		// The builder rejects a null value, so a message without an execution id throws here.
		JsonObject jsonObject = Json.createObjectBuilder()
				.add(MonitorMessageJsonKeys.MONITOR_MESSAGE, message.getExecutionId())
				.build();
		return jsonObject.toString();
	}

}
