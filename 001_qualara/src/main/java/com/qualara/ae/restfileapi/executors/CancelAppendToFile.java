/*
 * Handles a PUT that cancels an append to a file. execute resolves the target path from the URI,
 * gets the user's FileApi from LocalClientService and calls cancelAppendToFile, returning
 * ResponseOK on success. Localized exceptions become a JsonErrorResponse with their message, and
 * any other failure is logged and reported as UNKNOWN_ERROR.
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
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * implement cancel append to file endpoint.<br>
 * HTTP method: PUT
 * 
 */
public class CancelAppendToFile implements DefaultRequestExecutor, CsrfPreventionExecutor{
	/**
	 * Single shared executor returned by newInstance; it holds no request state.
	 */
	private final static CancelAppendToFile THIS = new CancelAppendToFile();
	private final static Logger log = LogManager.getLogger(CancelAppendToFile.class);
	
	@Override
	public RequestExecutor newInstance() {
	return  THIS;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.rest.executor.RequestExecutor#execute()
	 */
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
	  // Resolved before the try block, so a failure in resolveUri is not converted to a JSON
	  // error; three route segments are skipped, matching the rule below.
	  final Path source = RestFileHelper.resolveUri(request.getUriAsPath(),3);
	  
	  try{
	    LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
	    FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
	    // Unlike AppendToFile, this call runs outside UploadScope and reads no request body or
	    // headers.
	    local.cancelAppendToFile(source); 
	    
	    return new ResponseOK();
	    
    }catch(LocException l){
      return new JsonErrorResponse(l.getLocMsg(), request.getLocale());
    }catch(Exception e){
      if (log.isEnabled(Level.ERROR)) {
        log.error("Error occurred at Rest API: ", e);
      }
      return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
    }
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.rest.executor.RequestExecutor#getDispatchRules()
	 */
	@Override
	public DispatchRule[] getDispatchRules() {
		// Same prefix shape as the append route, with cancelappend in place of append, so
		// resolveUri again skips three segments.
		return new DispatchRule[] {
				DispatchRule.rule("/fs/cancelappend/file/?/*", HTTPMethod.PUT)
		};
	}

}
