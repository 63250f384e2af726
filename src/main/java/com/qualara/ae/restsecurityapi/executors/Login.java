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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Login implements DefaultRequestExecutor, NonceGenerateExecutor {
	private static final Logger   log      = Logger.getLogger(Login.class);

	@Override
	public HTTPResponse execute() {

		HTTPRequest req = (HTTPRequest)RequestState.get().getValue();
		User user = req.getUser();
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("User: " + user.getName() + " authenticated successfully");
		}

		Permissions permissions = user.getPermissions();
		Collection<String> perms = new ArrayList<String>();
		for(Permission permission : permissions) {
			perms.add(permission.getName());
		}
		return generateJsonResponse(perms);
	}

	@Override
	public RequestExecutor newInstance() {
		// Returns the current instance rather than a new one; the class holds only a static
		// logger, so sharing it keeps no request state.
		return this;
	}

	/**
	 * Reports that this route requires authentication; execute calls user.getName() without a null
	 * check and depends on a user being present.
	 */
	public boolean needsAuthentication() {
		return true;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
			DispatchRule.rule("/security/login/*", HTTPMethod.GET)
		};
	}
	
	private HTTPResponse generateJsonResponse(Collection<String> permissions) {
		JsonWriter writer = new JsonWriter(true);
		writer.openArray();
		
		for (String permission : permissions)
			writer.value(permission);
		
		writer.closeArray();
		
		return new JsonResponse(200, writer.toString());
	}
}
