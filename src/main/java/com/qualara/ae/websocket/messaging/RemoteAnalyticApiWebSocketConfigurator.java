/*
 * Authenticates websocket handshakes. modifyHandshake reads the request token from a request-token
 * header or, failing that, a request-token cookie, and looks up the HTTP session for it through
 * SessionManager. If none is found, the handshake is rejected with an authentication-fail
 * exception; otherwise the token is stored in RemoteAnalyticApiWebSocketConfig's thread-local for
 * later code on the same thread.
 */
package com.qualara.ae.websocket.messaging;

import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.websocket.HandshakeResponse;
import javax.websocket.server.HandshakeRequest;
import javax.websocket.server.ServerEndpointConfig;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoteAnalyticApiWebSocketConfigurator extends ServerEndpointConfig.Configurator 
{
	private static Logger log = Logger.getLogger(RemoteAnalyticApiWebSocketConfigurator.class);
	
	static String REQUEST_TOKEN = "request-token";
	
	public void modifyHandshake(ServerEndpointConfig config, HandshakeRequest request, HandshakeResponse response) {
		String requestToken = getHeaderValue(request, REQUEST_TOKEN);
		HTTPSession session = SessionManager.get().getSession(requestToken);
		if(log.isEnabledFor(Level.DEBUG)) log.debug("WebSocket configurator handshake request token present = "+(requestToken != null)+", HTTPSession = "+session);
		// Only the session lookup decides acceptance; a missing token reaches getSession as null.
		if (session == null) {
			if(log.isEnabledFor(Level.DEBUG)) log.debug("WebSocket configurator no session found for request token");
			throw new AnalyticApiException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL);
		}
		// Set only once the session check has passed.
		RemoteAnalyticApiWebSocketConfig.set(requestToken);
	}


/**
 * Check for the header token first. Then check for it in the Cookie headers.
 */
	private static String getHeaderValue(HandshakeRequest request, String key) {

		List<String> values = request.getHeaders().get(key);
		// A request-token header takes precedence over any cookie, and only its first value is
		// used.
		if(values != null && values.size() > 0) return values.get(0);
		
		values = request.getHeaders().get("Cookie");
		if(log.isEnabledFor(Level.DEBUG)) log.debug("WebSocket configurator handshake cookie headers = "+(values == null ? 0 : values.size()));

		if(values != null && values.size() > 0) {
			// Only the first Cookie header is parsed; cookies in any further Cookie headers are
			// ignored.
			Map<String, String> cookies = getCookies(values.get(0)) ;
			// Yields null when no cookie has this name.
			if(cookies != null) return cookies.get(key);
		}

		return null;
	}

	private static Map<String, String> getCookies(String input) {
		Map<String, String> result = new HashMap<String, String>();
		// Splits on the exact separator "; ", so "a=1; request-token=xyz" gives "a=1" and
		// "request-token=xyz".
		String[] cookies = input.split("; ");
		for(int i = 0; i < cookies.length; i++) {
			String cookie = cookies[i];
			String name = cookie.split("=")[0];
			// The value is everything after the first '=', so "k=a=b" gives name "k" and value
			// "a=b"; with no '=', indexOf returns -1 and the whole string becomes both name and
			// value.
			String value = cookie.substring(cookie.indexOf((int)'=')+1, cookie.length());
			// A repeated cookie name keeps its last value.
			result.put(name, value);
		}
		return result;
	}

}
