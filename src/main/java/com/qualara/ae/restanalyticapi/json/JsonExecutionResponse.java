/*
 * Builds a JSON response that reports a message code and an optional execution id, taking the HTTP
 * status from the code's sub-code.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.http.response.JsonResponse;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.strings.StringUtils;

public class JsonExecutionResponse extends JsonResponse
{
	public JsonExecutionResponse(LocMsgId code, String executionId)
	{
		// The sub-code is parsed as the HTTP status, with 200 passed to StringUtils.toInt as the
		// default.
		super(StringUtils.toInt(code.getSubCode(), 200), makeJson(code, executionId));
	}
	
	private static String makeJson(LocMsgId code, String executionId)
	{
	    JsonWriter writer = new JsonWriter(true);
	    writer.openObject()
	          .field("status").openObject();

	    writer.field("code", code.getCode());
	    // A null execution id is left out, so the status object may hold only the code.
	    if(executionId!=null)
	    	writer.field("executionId", executionId);
	    	
	    writer.closeObject().closeObject();
		return writer.toString();
	}


}
