package com.qualara.ae.restcontainerapi.executors;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Creates a container of the type named in the URI, at the path that follows it, with optional
 * string attributes from the JSON request body, and answers ResponseCreated. The type, path and
 * attributes are all gathered before the single createContainer call, so a bad type or an
 * unparsable body fails before anything is created. Errors become localized JSON error responses.
 */
public class CreateContainer implements DefaultRequestExecutor, CsrfPreventionExecutor {

	private static final CreateContainer THIS = new CreateContainer();

	/** The logger for this class */
	private static final Logger log = LogManager.getLogger(CreateContainer.class);

	public CreateContainer() {
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ContainerApi local = serv.getClient(user, request.getLocale()).getContainerApi();
			Path p = request.getUriAsPath();
			// For /container/create/T/a/b, the type is "T" and the path resolves from index 3,
			// giving a/b.
			String type = p.getPart(2);
			Path source = RestFileHelper.resolveUri(p, 3);
            JsonDeflater deflater = new JsonDeflater();
            String body = request.getBodyAsString();
			// The map stays empty when the body is empty or parses to null, so the container is
			// then created with no attributes.
			Map<String,String> attrs = new HashMap<>();
			if(!body.isEmpty()) {
                JObject jsonObj = deflater.deflateObject(new StringReader(body));
                if (jsonObj != null)
                {
                	for (String fieldName : jsonObj.getFields())
                	{
                		// Every field is read as a string, so {"color":"red"} gives the attribute
                		// color=red.
                		attrs.put(fieldName, jsonObj.getString(fieldName));
                	}
                }
			}
			// valueOf needs the exact constant name. Any other type segment throws
			// IllegalArgumentException, which the generic catch reports as UNKNOWN_ERROR.
			local.createContainer(source,ContainerApi.ContainerType.valueOf(type),attrs);
			return  new ResponseCreated(); 
		} catch (ApiException e) {
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{
				DispatchRule.rule("/container/create/?/*", HTTPMethod.PUT)
		};
	}
}
