/*
 * Handles a PUT that copies a data source. The source name is the last part of the URI, and the
 * copy's settings come from a JSON body. The body's name, displayName, description, isPublic,
 * isTemporary and duplicatePermissions members are copied into a DuplicateDataSourceOptions, which
 * the caller's data source API uses for the copy. An empty body returns HTTP_MISSING_BODY, a
 * LocException returns its localized message, other exceptions are logged and return
 * UNKNOWN_ERROR, and success returns ResponseCreated.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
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
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Duplicates a data source. 
 *  
 */
public class DuplicateDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = Logger.getLogger(DuplicateDataSource.class);
	/**
	 * Handed out by newInstance for every request; execute reads the request from RequestState.
	 */
	private static DuplicateDataSource THIS = new DuplicateDataSource();

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		String dsName = request.getUriAsPath().lastPartAsPath().lastPart();

		LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
		// Obtained before the try, so service or client failures are not converted into a JSON
		// error by this method.
		DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

		try {
			String body = request.getBodyAsString();
			// Checked before parsing, so an empty body is answered with HTTP_MISSING_BODY and no
			// options are built.
			if (body.isEmpty()) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Missing the duplicate data source options");
				}

				return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}

			JsonDeflater deflater = new JsonDeflater();
			JObject jasonObj = deflater.deflateObject(new StringReader(body));

			// Options are filled one member at a time by key name, so a client must send these
			// exact keys for each setting to be read.
			DuplicateDataSourceOptions dupOptions = new DuplicateDataSourceOptions();
			dupOptions.setName(jasonObj.getString("name"));
			dupOptions.setDisplayName(jasonObj.getString("displayName"));
			dupOptions.setDescription(jasonObj.getString("description"));
			dupOptions.setPublic(jasonObj.getBoolean("isPublic"));
			dupOptions.setTemporary(jasonObj.getBoolean("isTemporary"));
			dupOptions.setDuplicatePermissions(jasonObj.getBoolean("duplicatePermissions"));

			localDs.duplicateDataSource(dsName, dupOptions);
		} catch (LocException e1) {
			// LocException failures return their localized message without being logged.
			return new JsonErrorResponse(e1.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		return new ResponseCreated();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{DispatchRule.rule("/ds/duplicate/?", HTTPMethod.PUT)};
	}
}
