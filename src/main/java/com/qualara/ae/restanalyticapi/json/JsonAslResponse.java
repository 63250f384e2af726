/*
 * Wraps a stream text in an HTTP 200 JSON response whose body is an object with a single stream
 * field, or an empty object when the text is null.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.http.response.JsonResponse;
import com.qualara.json.JsonWriter;

public class JsonAslResponse extends JsonResponse
{
    public JsonAslResponse(String asl)
    {
        super(200, makeJson(asl));
    }

    static private String makeJson(String asl)
    {
        JsonWriter writer = new JsonWriter(true);
        writer.openObject();
 	    if(asl!=null)
 	      writer.field("stream", asl);
 	    	
        writer.closeObject();
        return writer.toString();
    }
}
