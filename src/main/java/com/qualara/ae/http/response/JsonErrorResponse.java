/*
 * Builds a JSON error body eagerly in the private constructor and keeps the status, application
 * code and localized message for its getters. The public constructors derive these values from a
 * LocMsgId or a LocException. The status comes from the message's subCode through
 * StringUtils.toInt, with 500 passed as the fallback. The body bytes and their length are fixed at
 * construction, and getResponseBody only wraps them.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPFullResponse;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * Creates an HTTPFullResponse as a JSON object consisting of: <br/>
 * <pre>
    { "code":"APPLICATION CODE", "message":"message", "explain":"explanation", "params":["param1", "param2"] }
    The HTTP Response Code will be taken from the LocMsg's subCode.<br/>
 * </pre>
 * 
 *
 */

public class JsonErrorResponse extends HTTPFullResponse { 
	private String	applicationCode;
	private byte[]	body;
	private long	contentLength;
	private String	message;
	private int		httpStatus;

	/**
	 * A plain LocMsgId is wrapped in a new LocMsg just to localize it, and its params are then
	 * null. Only a LocMsg instance contributes params.
	 */
	public JsonErrorResponse(LocMsgId msg, Locale locale) {
		this(
			StringUtils.toInt(msg.getSubCode(), 500),
			msg.getCode(), 						// application code
			((msg instanceof LocMsg) ? ((LocMsg) msg).getLocalizedMessage(locale) : new LocMsg(msg).getLocalizedMessage(locale)),
			null,						// explain
			((msg instanceof LocMsg) ? ((LocMsg) msg).getParams() : null));				
	}

	public JsonErrorResponse(LocMsgId msg, Locale locale, String explanation) {
		this(
			StringUtils.toInt(msg.getSubCode(), 500),
			msg.getCode(), 						// application code
			((msg instanceof LocMsg) ? ((LocMsg) msg).getLocalizedMessage(locale) : new LocMsg(msg).getLocalizedMessage(locale)),
			explanation,						// explain
			((msg instanceof LocMsg) ? ((LocMsg) msg).getParams() : null));				
	}

	/**
	 * Status and code come from the exception's LocMsg, and the message comes from the exception
	 * itself; no explain or params are written.
	 */
	public JsonErrorResponse(LocException e, Locale locale) {
		this(
			StringUtils.toInt(e.getLocMsg().getSubCode(), 500),
			e.getLocMsg().getCode(), 			// application code
			e.getLocalizedMessage(locale),		// message
			null,								// explain
			null);				
	}

	private JsonErrorResponse(int httpStatus, String code, String message, String explain, Object[] params) {
		this.httpStatus = httpStatus;
		this.applicationCode = code;
		this.message = message;
		try {
			JsonWriter json = new JsonWriter(false);
			json.openObject()
					.field("code", ""+code);
			if (message != null)
				json.field("message", message);
			if (explain != null)
				json.field("explain", explain);
			if (params != null) {
				json.field("params").openArray();
				// Null params are skipped rather than written, so the array can be shorter than
				// params; for example, {"a", null, 3} gives ["a","3"].
				for (Object p : params) {
					if (p != null)
						json.value(p.toString());
				}
				json.closeArray();
			}
			json.closeObject();
			// contentLength is the UTF-8 byte count, which exceeds the character count for
			// non-ASCII messages.
			body = json.toString().getBytes("UTF-8");
			this.contentLength = body.length;
		} catch (Exception e) {
			throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public int getStatusCode() {
		return this.httpStatus;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public String getApplicationCode() {
		return this.applicationCode;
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
	public InputStream getResponseBody() {
		// Each call wraps the same byte array in a fresh stream, so the body can be read more than
		// once.
		return new ByteArrayInputStream(body);
	}

}
