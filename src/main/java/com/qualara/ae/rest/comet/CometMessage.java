/*
 * Wraps a Json payload with a millisecond timestamp, taken from the clock unless supplied;
 * equality and hashing use both fields.
 */
package com.qualara.ae.rest.comet;

import com.qualara.json.Json;
import com.qualara.json.JsonWriter;

public class CometMessage implements Json {
	
	public CometMessage(Json json) {
		this.timestamp = System.currentTimeMillis();
		this.json = json;
	}
	
	public CometMessage(long timestamp, Json json) {
		this.timestamp = timestamp;
		this.json = json;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public Json getJson() {
		return json;
	}
	
	@Override
	public void toJson(JsonWriter writer) {
		// Only the wrapped payload is written; the timestamp is not serialized.
		this.json.toJson(writer);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((json == null) ? 0 : json.hashCode());
		// Folds the 64-bit timestamp into an int by XORing its high and low 32 bits.
		result = prime * result + (int) (timestamp ^ (timestamp >>> 32));
		return result;
	}

	/**
	 * In a LinkedHashSet such as CometMessageQueue's, messages with equal payload and the same
	 * timestamp collapse into one entry.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CometMessage other = (CometMessage) obj;
		if (json == null) {
			if (other.json != null)
				return false;
		} else if (!json.equals(other.json))
			return false;
		if (timestamp != other.timestamp)
			return false;
		return true;
	}

	@Override
	public String toString() {
		JsonWriter writer = new JsonWriter(true);
		json.toJson(writer);
		return "CometMessage [timestamp=" + timestamp + ", json=" + writer.toString() + "]";
	}

	private long timestamp;
	
	private Json json;
	
}
