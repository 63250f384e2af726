/*
 * Handles a POST that asks the data source API for an enhanced data model of a data source named
 * by the last part of the URI path. execute validates the name and calls the API of a client built
 * for the request's user and locale, passing the request session. It reports the returned
 * executionId, code and message as JSON. ApiExceptions become localized error responses, and any
 * other exception becomes an unknown-error response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

public class CreateEnhancedDataModel implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static CreateEnhancedDataModel THIS = new CreateEnhancedDataModel(); 
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		final HTTPRequest request = RequestState.get().getValue();
        final User user = request.getUser();
		final String dsName = request.getUriAsPath().lastPart();
		
		try {
			// Validation runs inside the try block, so a rejected name is answered through the
			// catch blocks as a JSON error instead of escaping execute.
			LocalHelper.validateName(dsName);
			final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			final DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();	
		
			final Map<String, String> results = localDs.createEnhancedDataModel(request.getSession(), dsName);
			
			final JsonWriter writer = new JsonWriter(true);
			// The reply has the shape
			// {"datasource":name,"executionId":...,"status":{"code":...,"message":...}}, where the
			// last three values are looked up by key in the map returned by
			// createEnhancedDataModel.
			writer.openObject();
			writer.field("datasource", dsName);
			writer.field("executionId", results.get("executionId"));
			writer.field("status").openObject();
				writer.field("code", results.get("code"));
				writer.field("message", results.get("message"));
			writer.closeObject();
			writer.closeObject();
			
			return new JsonResponse(200, writer.toString());
		} catch (ApiException ex) {
			return new JsonErrorResponse(ex.getLocMsg(), request.getLocale());
		} catch (Exception ex) {
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { 
			DispatchRule.rule("/ds/enhanceddatamodel/?", HTTPMethod.POST)
		};
	}

}
