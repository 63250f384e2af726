/*
 * Handles a POST that gives a set of users and groups read access to a data source. execute takes
 * the data source name from the request URI and parses the body as a JSON object.
 * getPrincipalArrayFromJson turns the object's "users" and "groups" string arrays into principals
 * of kind USER or GROUP. The data source API of a client built for the request's user and locale
 * applies them, and DataSourceHelpers.createResponse builds the reply from the returned map. An
 * empty body gets a missing-body error, a LocException gets its localized message, and any other
 * exception is logged and answered with an unknown-error response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatasourceapi.DataSourceHelpers;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddDataSourceReaders implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	private static AddDataSourceReaders THIS = new AddDataSourceReaders();
	
	private static final Logger log = LogManager.getLogger(AddDataSourceReaders.class);
	
	@Override	
	public HTTPResponse execute()
	{
		final HTTPRequest request = RequestState.get().getValue();
	
		final User user = request.getUser();
		// The name is read before the try block so the LocException handler can put it in its
		// debug message.
		String dsName = request.getUriAsPath().lastPartAsPath().lastPart();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			final DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
			String body = request.getBodyAsString();
			Map<String, String> resultsMap = null;
			// Only a non-empty body is parsed; an empty string goes straight to the
			// HTTP_MISSING_BODY error without contacting the data source API.
			if (!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				Collection<MetaPrincipal> readerList = getPrincipalArrayFromJson(res);
				resultsMap = localDs.addDataSourceReaders(dsName, readerList);
				return DataSourceHelpers.createResponse(resultsMap);
			} else {
				if (log.isEnabled(Level.ERROR)) {
					log.error("the add data source readers message has no body");
				}
				return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		} catch (LocException e) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("Failed to add readers to data source: "+dsName);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}		
	
	@Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { 
			DispatchRule.rule("/ds/readers/*", HTTPMethod.POST)
		};
	}
	
	/**
	 * Users are added before groups, each tagged with the matching kind:
	 * {"users":["u1"],"groups":["g1","g2"]} yields u1/USER, g1/GROUP, g2/GROUP. Either key may be
	 * absent; if both are absent, an empty list is still returned and passed to
	 * addDataSourceReaders.
	 */
	private List<MetaPrincipal> getPrincipalArrayFromJson(JObject jObj) {
		List<MetaPrincipal> principalArray = new ArrayList<>();
		JArray users = jObj.getArray("users");
		JArray groups = jObj.getArray("groups");
		if(users!=null) {
			for(int i=0;i<users.getSize();i++)
				principalArray.add(new MetaPrincipal(users.getString(i), PrincipalKind.USER));
		}
		if(groups != null) {
			for(int i=0;i<groups.getSize();i++)
				principalArray.add(new MetaPrincipal(groups.getString(i), PrincipalKind.GROUP));
		}
		return principalArray;
	}
	
}
