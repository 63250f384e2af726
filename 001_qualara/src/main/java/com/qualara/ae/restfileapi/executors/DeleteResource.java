/*
 * Handles a DELETE of a file or folder named in the URI. execute gets the user's FileApi from
 * LocalClientService, resolves the path and calls delete, which returns the entries it could not
 * remove. An empty result gives ResponseOK and a non-empty one gives FILESYSTEM_CANNOT_DELETE.
 * Localized exceptions become a JsonErrorResponse with their message, and other failures are
 * logged and reported as UNKNOWN_ERROR.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DeleteResource implements DefaultRequestExecutor, CsrfPreventionExecutor{
	/**
	 * Shared instance returned by newInstance; it keeps no state between requests.
	 */
	private final static DeleteResource THIS = new DeleteResource();
	private final static Logger log = LogManager.getLogger(DeleteResource.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		
		try {
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi fileApi = serv.getClient(user, request.getLocale()).getFileApi();
			// Only the fs segment is skipped, because the rule has a single literal segment before
			// ?. Unlike the other executors, resolution sits inside the try, so its failures
			// become JSON errors.
			Path source = RestFileHelper.resolveUri(request.getUriAsPath(),1);
			Collection<String> failedToDelete = fileApi.delete(source);
			// The collection is dereferenced directly, so delete must return an empty collection,
			// not null, when everything was removed.
			if(failedToDelete.isEmpty()){
				return new ResponseOK();
			}
			// collect the entries that could not be deleted
			JsonWriter writer = new JsonWriter(true);
			writer.openArray();
			for(String entry: failedToDelete){
				writer.value(entry);
			}
			writer.closeArray();
			
			return new JsonErrorResponse(ApplicationCode.FILESYSTEM_CANNOT_DELETE, request.getLocale());
		} catch(LocException l){
			return new JsonErrorResponse(l.getLocMsg(), request.getLocale());
		}catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
	
	
	@Override
	public RequestExecutor newInstance() {
		return  THIS;
	}

	
	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/fs/?/*", HTTPMethod.DELETE)
				};
		}

}
