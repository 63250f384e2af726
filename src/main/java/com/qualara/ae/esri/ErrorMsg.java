package com.qualara.ae.esri;

import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The error a map service replies with: {"error": {"code": ..., "message": ...}}.
 */
public class ErrorMsg {

	private int code;
	private String message;

	/**
	 * This error, filled from the reply; null when the reply is json without an error. A reply
	 * that is no json at all counts as an error, with the text as its message.
	 */
	@SuppressWarnings("rawtypes")
	public ErrorMsg fromJsonString(String json) {
		try {
			Object error = JSONObject.parse(json).get("error");
			if (!(error instanceof Map)) {
				return null;
			}
			Map err = (Map) error;
			// A missing or non-numeric code gives 0.
			code = err.get("code") instanceof Number ? ((Number) err.get("code")).intValue() : 0;
			message = (String) err.get("message");
		} catch (IOException | RuntimeException e) {
			message = json;
		}
		return this;
	}
}
