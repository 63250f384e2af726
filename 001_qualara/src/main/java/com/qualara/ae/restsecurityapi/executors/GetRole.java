/*
 * Serves a GET for one role, named by the last URI segment, and returns a JSON object holding only
 * its description. The role comes from the SecurityApi that LocalClientService supplies for the
 * current user and locale. Localized failures pass through as their message, and anything else
 * becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRole implements DefaultRequestExecutor {
	
	/**
	 * newInstance returns this single instance for all requests, so execute must keep request data
	 * in locals only.
	 */
	private static GetRole THIS = new GetRole();
	private static final Logger log = LogManager.getLogger(GetRole.class);


	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User               user          = request.getUser();
		String roleName = request.getUriAsPath().lastPart();
		try {
			LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
			SecurityApi localApi =  serv.getClient(user, request.getLocale()).getSecurityApi();
			RoleInfo result = localApi.getRole(roleName);

			JsonWriter writer = new JsonWriter( true );
			writer.openObject(); 
			// Only the description is written; the role name the caller sent is not repeated in
			// the body.
			writer.field("description",result.getDescription());
			writer.closeObject();

			return new JsonResponse( HttpURLConnection.HTTP_OK, writer.toString() );
		} catch( LocException e ) {
			// A LocException is passed on with its localized message and logged only at debug
			// level with the role name. Any other exception is logged in full and reported as
			// UNKNOWN_ERROR.
			if( log.isEnabled(Level.DEBUG) ) {
				log.debug("Cannot get role information: " + roleName);
			}
			return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
		} catch( Exception e ) {
			if( log.isEnabled(Level.ERROR) ) {
				log.error( "Error occurred at Rest API: ", e );
			}
			return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The pattern ends in a ? segment, and execute takes the role name from the final URI
		// segment, so /security/role/admin looks up the role admin.
		return new DispatchRule[] {
				DispatchRule.rule( "/security/role/?", HTTPMethod.GET )
		};
	}
	
}
