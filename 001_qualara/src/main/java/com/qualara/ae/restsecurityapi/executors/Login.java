/*
 * Confirms a successful login by returning the authenticated user's permission names as a JSON
 * array. needsAuthentication returning true means the request reaches execute with a user already
 * attached. The permission names are copied into a list and written with status 200. The class
 * also implements NonceGenerateExecutor, whose effect lies outside this code. newInstance returns
 * the current object rather than a static singleton.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.NonceGenerateExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Login implements DefaultRequestExecutor, NonceGenerateExecutor {

	private static final Logger log = LogManager.getLogger(Login.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest req =  (HTTPRequest) RequestState.get().getValue();
		User user = req.getUser();
		if (log.isEnabled(Level.DEBUG)) {
			// The name is built into the message only when debug logging is on.
			log.debug("User: " + user.getName() + " authenticated successfully");
		}
		Permissions permissions = user.getPermissions();
		// Only permission names are kept, so the response does not depend on any other Permission
		// data.
		Collection<String> perms = new ArrayList<String>();
		for (Permission permission : permissions) {
			perms.add(permission.getName());
		}
		return generateJsonResponse(perms);
	}

	@Override
	public RequestExecutor newInstance() {
		// Returns the receiver itself, so every dispatch of this object shares it.
		return this;
	}
	

	@Override
	public boolean needsAuthentication() {
		// Declares that this executor requires authentication.
		return true;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The trailing wildcard lets any path under /security/login/ match.
		return new DispatchRule[] {DispatchRule.rule("/security/login/*", HTTPMethod.GET)};
	}
	
	/**
	 * For permissions [read, write] this writes ["read","write"]; an empty collection gives [].
	 */
	private HTTPResponse generateJsonResponse(Collection<String> permissions) {
		JsonWriter writer = new JsonWriter(true);
		writer.openArray();
		for (String permission : permissions) {
			writer.value(permission);
		}
		writer.closeArray();
		return new JsonResponse(200, writer.toString());
	}
	
}
