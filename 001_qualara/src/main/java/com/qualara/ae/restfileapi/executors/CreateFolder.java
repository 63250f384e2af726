/*
 * Handles a PUT that creates a folder at the path named in the URI and answers ResponseCreated.
 * The path is resolved with RestFileHelper, the user's FileApi comes from LocalClientService, and
 * createFolder does the work. Localized exceptions become a JsonErrorResponse with their message,
 * and any other failure is logged and reported as UNKNOWN_ERROR.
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
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restfileapi.RestFileHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateFolder implements DefaultRequestExecutor, CsrfPreventionExecutor{
	/**
	 * Shared executor returned by newInstance; it has no request state.
	 */
	private final static CreateFolder THIS = new CreateFolder();
	private final static Logger log = LogManager.getLogger(CreateFolder.class);

	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
	  // Skips fs and folder before scheme resolution; this runs outside the try, so failures here
	  // propagate out of execute.
	  final Path source = RestFileHelper.resolveUri(request.getUriAsPath(),2);
		
		ResponseCreated responseOK;
		try{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi localFile = serv.getClient(user, request.getLocale()).getFileApi();
			// No body or headers are read, so there is no overwrite flag here, unlike CreateFile.
			localFile.createFolder(source);
			responseOK = new ResponseCreated();
			return responseOK;
		} catch (LocException l) {	
			return new JsonErrorResponse(l.getLocMsg(), request.getLocale());
		}  catch (Exception e) {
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
		// Same path shape as the CreateFile rule but under folder, so the two routes do not
		// overlap.
		return new DispatchRule[] {
				DispatchRule.rule("/fs/folder/?/*", HTTPMethod.PUT)
				};
		}

}
