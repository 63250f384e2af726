/*
 * Handles a POST that copies a file or folder to a new location. execute resolves the source from
 * the URI, takes the destination from the destination header and an overwrite flag from a header
 * or query parameter, then calls FileApi.copy for the requesting user. Localized exceptions become
 * a JsonErrorResponse with their message, other failures are logged and mapped to UNKNOWN_ERROR,
 * and success gives ResponseOK.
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
 * Implement copy files and folders api endpoint. This would copy files to new location.<br> 
 * HTTP method: POST<br> 
 * Parameter: source, destination, overwrite. <br></br>
 * 
 * @param source - the source path name. (URI)
 * @param destination - the target path name. (header) 
 * @param overwrite - a flag indicating if overwrite is expected. (header or parameter)
 * Input: none<br>
 * Output: none
 *
 */

public class CopyResource implements DefaultRequestExecutor, CsrfPreventionExecutor{
	private final static CopyResource THIS = new CopyResource();
	private final static Logger log = LogManager.getLogger(CopyResource.class);

	@Override
  public HTTPResponse execute() {
		
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
	  // Two fixed segments, fs and copy, are skipped before scheme resolution, matching the
	  // dispatch rule.
	  final Path source = RestFileHelper.resolveUri(request.getUriAsPath(),2);
		
		final boolean overwrite;
		// The header wins over the parameter: a header of false with a parameter of true gives
		// false. When neither is present the value is the empty string.
		String overHeader = (request.getHeader("overwrite") != null) ? request.getHeader("overwrite") :
			((request.getParam("overwrite") != null) ? request.getParam("overwrite") : "");
		
		if (!overHeader.isEmpty()) {
			// Only T or true in any case enables overwriting; any other non-empty value means
			// false.
			overwrite =((overHeader.equalsIgnoreCase("T") || overHeader.equalsIgnoreCase("true")));
		}
		else {
			overwrite = false;
		}
		
		// The destination is used as given and not passed through resolveUri, so a ~ scheme
		// segment in it is not rewritten.
		final Path destination = new Path(request.getHeader("destination"));
		
		try{
			LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);
			FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
			local.copy(source, destination, overwrite);
		}catch(LocException l){
			return new JsonErrorResponse(l.getLocMsg(), request.getLocale());
		}catch(Exception e){
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

		return new ResponseOK();
	}
	
	@Override
	public RequestExecutor newInstance() {
		return  THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
		    DispatchRule.rule("/fs/copy/?/*", HTTPMethod.POST)
		};
	}

}
