/*
 * Handles a DELETE on /fs/... by removing the resource at the resolved path through the user's
 * FileApi. The delete reports the entries it could not remove. An empty result answers OK, and any
 * leftover entry turns the whole request into a FILESYSTEM_CANNOT_DELETE error. LocException
 * messages become localized JSON errors, and other failures are logged and answered with
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.restfileapi.executors;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeleteResource implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance is returned by newInstance, and execute reads everything it needs from
	 * the request state.
	 */
	private static final DeleteResource THIS = new DeleteResource();
	private static final Logger log = Logger.getLogger(DeleteResource.class);

	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi fileApi = serv.getClient(user, request.getLocale()).getFileApi();
		    // The 1 matches the single fixed segment fs in the dispatch rule. Resolution sits
		    // inside the try here, so its failures also become JSON errors.
		    Path source = RestFileHelper.resolveUri(request.getUriAsPath(), 1);
		    Collection<String> failedToDelete = fileApi.delete(source);

		    // A result holding even one name leads to the error branch rather than OK.
		    if (failedToDelete.isEmpty())
		    	return new ResponseOK();
		    else {
		        JsonWriter writer = new JsonWriter(true);
		 	    writer.openArray();
		 	    for (Iterator<String> it = failedToDelete.iterator(); it.hasNext();)
		 			writer.value((String) it.next());
		 	    writer.closeArray();
		 	    return new JsonErrorResponse(ApplicationCode.FILESYSTEM_CANNOT_DELETE, request.getLocale());
		    }
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {// Any other type of exception
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/fs/?/*", HTTPMethod.DELETE) };
	}
}
