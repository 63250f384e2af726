/*
 * Returns selected attributes of one user as JSON, marked deprecated in the body itself. A
 * comma-separated attributes parameter is split into names, and the user named by the last URI
 * part is looked up through the calling user's local security API. createResponse wraps the
 * resulting map in an object that always carries an x-deprecated field. Unlike the sibling
 * executors, execute catches nothing, so any exception from the lookup leaves this method.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Deprecated
public class GetUserAttributes implements DefaultRequestExecutor {

	private static GetUserAttributes THIS = new GetUserAttributes();
	private static final Logger log = LogManager.getLogger(GetUserAttributes.class);

	@Override
	public HTTPResponse execute() {
		// Stays null when the request has no attributes parameter; that null goes straight to
		// getUserAttributes, and its meaning is decided there.
		ArrayList<String> attributeList = null;
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String attributesString = request.getParam("attributes");
		if (attributesString != null) {
			attributeList = new ArrayList<>();
			// StringTokenizer skips empty pieces between commas, and each token is trimmed. For
			// example, "mail, phone,,dept" yields [mail, phone, dept], while a token of only
			// spaces becomes an empty string.
			StringTokenizer tokenizer = new StringTokenizer(attributesString, ",");
			while (tokenizer.hasMoreTokens()) {
				attributeList.add(tokenizer.nextToken().trim());
			}
		}
		// The user whose attributes are read is the last URI part, not the calling user.
		String userName = request.getUriAsPath().lastPartAsPath().toString();
		LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
		SecurityApi local = serv.getClient(user, request.getLocale()).getSecurityApi();
		Map<String, String> result = local.getUserAttributes(userName, attributeList);
		return createResponse(result);
	}
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/user/attributes/?", HTTPMethod.GET) };
	}
	
	/**
	 * For a map {mail=a@b} this writes {"x-deprecated":"true","attributes":{"mail":"a@b"}}. When
	 * the map is null, the attributes member is left out and only the deprecation flag remains.
	 */
	private HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		writer.field("x-deprecated", "true");
		if (resultMap != null) {
			writer.field("attributes");
			writer.openObject();
			// Entries are written in the map's iteration order, so key order in the JSON follows
			// whatever map getUserAttributes returns.
			Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				writer.field(entry.getKey(), entry.getValue());
			}
			
			writer.closeObject();
		}
		writer.closeObject();
		return new JsonResponse(200, writer.toString());
	}

}
