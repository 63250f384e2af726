package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A response to return when there are required params in a request that aren't included.<br/>
 * 
 * Expects a list of Name/Value tuple2's. The Tuple2's first element indicates the name of the parameter that failed, and the Tuple2's second element describes the problem.<br/>
 * 
 * The ValidationResponse outputs a JSON list of the failures.<br/>
 * 
 * The HTTP Response Code is 400 (Bad Request).
 * 
 *
 */

public class ValidationResponse extends HTTPFullResponse {

	private List<Tuple2<String,String> >failures = new ArrayList<Tuple2<String, String>>();
	private byte[] out = new byte[0];
	private int contentLength = 0;

	public ValidationResponse (List<Tuple2<String,String>> failures) {
		this.failures = failures;
	}

	/**
	 * The JSON is rebuilt on each call. Length stays 0 until this runs, so read the body before
	 * asking for its length. Each failure becomes its own object, for example
	 * [{"name":"required"}].
	 */
	@Override
	public InputStream getResponseBody() {
		JsonWriter json = new JsonWriter(true);
		json.openArray();
		for (Tuple2<String,String> failure : failures)
			json.openObject()
				.field(failure._1(), failure._2())
				.closeObject();
		json.closeArray();
		out = json.toString().getBytes(StandardCharsets.UTF_8);
		contentLength = out.length;
		return new ByteArrayInputStream (out);
	}

	@Override
	public String getContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public long getContentLength() {
		return contentLength;
	}

	@Override
	public int getStatusCode() {
		return 400;
	}

}
