/*
 * Handles a PUT that creates a consumer named by the last URI segment, with an optional JSON body
 * holding description, status, groups and users. execute validates the name, parses the body and
 * creates the consumer through the caller's security client. It then adds each group and user as a
 * principal, one call per name, merging every returned message into one map. An empty map gives
 * 201 Created; otherwise createResponse writes the messages as JSON, still with status 201.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Used to create consumer
 *
 */
public class CreateConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor {

	private static CreateConsumer THIS = new CreateConsumer();

	private static final Logger log = Logger.getLogger(CreateConsumer.class);

	public RequestExecutor newInstance() {
		return THIS;
	}

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String consumerName = request.getUriAsPath().lastPartAsPath().toString();
		JArray groups = null;
		JArray users = null;
		try {
			// Runs before the body is read or anything is created, so a name it rejects by
			// throwing leaves nothing created.
			LocalHelper.validateName(consumerName);
			String body = request.getBodyAsString();
			String description = "";
			String status = null;
			// With an empty body the description stays empty, the status falls back to ACTIVE
			// below, and no groups or users are added.
			if (!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();
				JObject jasonObj = deflater.deflateObject(new StringReader(body));
				description = jasonObj.getString("description");
				status = jasonObj.getString("status");
				groups = jasonObj.getArray("groups");
				users = jasonObj.getArray("users");
			}
			// The anonymous initializer below can only read effectively final locals, hence these
			// final copies.
			final String consumerDesc = description;
			final String consumerStatus = status != null ? status : ConsumerInfo.ConsumerStatus.ACTIVE.toString();
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
			ConsumerInfo consumerInfo = new ConsumerInfo() {
				{
					this.name = consumerName;
					this.description = consumerDesc;
					// valueOf throws IllegalArgumentException for a string that is not exactly an
					// enum constant name. That surfaces as UNKNOWN_ERROR before createConsumer
					// runs.
					this.status = ConsumerInfo.ConsumerStatus.valueOf(consumerStatus);
				}
			};
			localApi.createConsumer(consumerInfo);
			// If adding a principal throws, the error response is returned without undoing
			// createConsumer.
			Map<String, String> results = addJGroupsToConsumer(consumerName, groups, localApi);
			// The group map is a fresh HashMap, so putAll can extend it. A user message with the
			// same key as a group message replaces it.
			results.putAll(addJUsersToConsumer(consumerName, users, localApi));
			if (results.isEmpty()) {
				return new ResponseCreated();
			} else {
				return createResponse(results);
			}
		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Cannot create consumer " + consumerName);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	/**
	 * Calls addPrincipals once per user name and merges each returned map into one. With a null
	 * array it returns an empty map without calling the API.
	 */
	private Map<String, String> addJUsersToConsumer(String consumerName, JArray users, SecurityApi localApi) {
		Map<String, String> results = new HashMap<String, String>();
		Map<String, String> result;
		if (users != null) {
			for (int i = 0; i < users.getSize(); i++) {
				result = localApi.addPrincipals(consumerName,
						Arrays.asList(new Principal(users.getString(i), PrincipalKind.USER)));
				results.putAll(result);
			}
		}
		return results;
	}

	private Map<String, String> addJGroupsToConsumer(String consumerName, JArray groups, SecurityApi localApi) {
		Map<String, String> results = new HashMap<String, String>();
		Map<String, String> result;
		if (groups != null) {
			// Same loop as for users, but each name becomes a GROUP principal.
			for (int i = 0; i < groups.getSize(); i++) {
				result = localApi.addPrincipals(consumerName,
						Arrays.asList(new Principal(groups.getString(i), PrincipalKind.GROUP)));
				results.putAll(result);
			}
		}
		return results;
	}

	/**
	 * Each map entry becomes its own one-field object inside a single array. A null or empty map
	 * leaves the writer with nothing opened.
	 */
	private HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);
		if (resultMap != null && resultMap.size() > 0) {
			writer.openArray();
			Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				writer.openObject().field(entry.getKey(), entry.getValue()).closeObject();
			}
			writer.closeArray();
		}
		// Status 201 is kept even when messages are present, because createConsumer has already
		// succeeded by then.
		return new JsonResponse(201, writer.toString());
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/?", HTTPMethod.PUT) };
	}
}
