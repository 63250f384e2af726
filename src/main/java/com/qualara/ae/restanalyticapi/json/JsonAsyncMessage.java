/*
 * Represents one asynchronous status message about an execution and serializes it as an object
 * holding an id and a nested status object. The constructors set the five identity fields, and the
 * other fields are added through the set methods. Each set method copies the message and changes
 * only the copy, so the receiver is not modified by these calls. toJson writes only the optional
 * fields that are non-null, and equals and hashCode compare messages by value.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.json.Json;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.strings.StringUtils;

public class JsonAsyncMessage implements Json {
	/**
	 * Identifies the message itself, apart from the execution it reports on; either the caller
	 * supplies it or it is generated as a GUID.
	 */
	protected String			messageId;
	protected String 			executionId;
	protected String 			code;
	protected long 				startTime;
	protected long 				endTime;	
	protected ExecutionProgress progress;
	protected String			message;
	protected String			explain;
	protected String  			messageCode;
	protected ExecutionResults 	intermediateResults;
	
    /**
     * Copies references only, so the copy shares the same progress and intermediate results
     * objects as the source.
     */
    public JsonAsyncMessage(JsonAsyncMessage other) {
    	this.messageId = other.messageId;
    	this.executionId = other.executionId;
    	this.code = other.code;
    	this.startTime = other.startTime;
    	this.endTime = other.endTime;
    	this.progress = other.progress;
    	this.message = other.message;
    	this.explain = other.explain;
    	this.messageCode = other.messageCode;
    	this.intermediateResults = other.intermediateResults;
    }

	/**
	 * Takes a new messageId from StringUtils.generateGUID; use the five-argument constructor to
	 * keep a known id.
	 */
	public JsonAsyncMessage(String executionId, String code, long startTime, long endTime) {
		this.messageId = StringUtils.generateGUID();
		this.executionId = executionId;
		this.code = code;
		this.startTime = startTime;
		this.endTime = endTime;
	}	
	public JsonAsyncMessage(String messageId, String executionId, String code, long startTime, long endTime) {
		this.messageId 		= messageId;
		this.executionId 	= executionId;
		this.code 			= code;
		this.startTime 		= startTime;
		this.endTime 		= endTime;
	}

	/**
	 * Each set method returns a modified copy, so callers must use the returned message because
	 * the receiver keeps its old value. Calls can be chained, as in setProgress(p).setMessage(m).
	 */
	public JsonAsyncMessage setProgress(ExecutionProgress progress) {
		JsonAsyncMessage m = new JsonAsyncMessage(this);
		m.progress = progress;
		return m;
	}

	public JsonAsyncMessage setMessage(String message) {
		JsonAsyncMessage m = new JsonAsyncMessage(this);
		m.message = message;
		return m;
	}
	public JsonAsyncMessage setExplain(String explain) {
		JsonAsyncMessage m = new JsonAsyncMessage(this);
		m.explain = explain;
		return m;
	}
	public JsonAsyncMessage setMessageCode(String messageCode) {
		JsonAsyncMessage m = new JsonAsyncMessage(this);
		m.messageCode = messageCode;
		return m;
	}
	public JsonAsyncMessage setIntermediateResults(ExecutionResults results) {
		JsonAsyncMessage m = new JsonAsyncMessage(this);
		m.intermediateResults = results;
		return m;
	}		

	public void toJson(JsonWriter writer) {
        writer
        .openObject()
            .field("id", messageId)
            .field("status")
            .openObject();
            writer.field("code", code);
            writer.field("executionId", executionId);
            writer.field("startTime", startTime);
            writer.field("endTime", endTime);
            
     		// The percent is clamped to 0..1 before it is written: a progress of 1.3 is written as
     		// 1.0 and one of -0.5 as 0.0.
     		if (progress != null) {
     			float fProgress = progress.getPercent();
                if (fProgress < 0)
                    fProgress = 0;

                writer.field("percent", (double)(fProgress > 1 ? 1 : fProgress));
            }
     		if(message!=null)
     			writer.field("message", message);
     		if(explain!=null)
     			writer.field("explain", explain);
     		if(messageCode!=null)
     			writer.field("messageCode", messageCode);

     		// Each intermediate result becomes an object holding its location as uri and its name;
     		// an empty collection still writes an empty array.
     		if(intermediateResults!=null)
     		{
                  writer.field("intermediateResults");
                  writer.openArray();
                  for (ExecutionResult r : intermediateResults) {
                      writer.openObject();
                      writer.field("uri", r.getLocation());
                      writer.field("name", r.getName());
                      writer.closeObject();
                  }
                  writer.closeArray();
      		}

     		// Closes the status object first and then the outer message object, matching the two
     		// objects opened at the top.
     		writer  
            .closeObject()
        .closeObject();
    }

	/**
	 * Combines the fields with the multiply-by-31 scheme. Each long time is folded to an int by
	 * XOR of its high and low halves, so a time of 2^32 + 5 contributes 1 ^ 5 = 4. Every field
	 * hashed here is also compared in equals, so equal messages hash alike. Neither method looks
	 * at explain or the intermediate results.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + (int) (endTime ^ (endTime >>> 32));
		result = prime * result + ((executionId == null) ? 0 : executionId.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((messageId == null) ? 0 : messageId.hashCode());
		result = prime * result + ((progress == null) ? 0 : progress.hashCode());
		result = prime * result + (int) (startTime ^ (startTime >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a JsonAsyncMessage never equals a
		// JobJsonAsyncMessage even when their fields match.
		if (getClass() != obj.getClass())
			return false;
		JsonAsyncMessage other = (JsonAsyncMessage) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (endTime != other.endTime)
			return false;
		if (executionId == null) {
			if (other.executionId != null)
				return false;
		} else if (!executionId.equals(other.executionId))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (messageId == null) {
			if (other.messageId != null)
				return false;
		} else if (!messageId.equals(other.messageId))
			return false;
		if (progress == null) {
			if (other.progress != null)
				return false;
		} else if (!progress.equals(other.progress))
			return false;
		if (startTime != other.startTime)
			return false;
		if (messageCode == null) {
			if (other.messageCode != null)
				return false;
		} else if (!messageCode.equals(other.messageCode))
			return false;
		return true;
	}
}
