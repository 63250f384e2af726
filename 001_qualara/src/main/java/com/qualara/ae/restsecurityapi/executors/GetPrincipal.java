/*
 * Serves a GET for one security principal, named by the last segment of the request URI, and
 * returns it as a JSON object. execute reads the current request from RequestState and obtains a
 * SecurityApi through the registered LocalClientService for the calling user and locale. It looks
 * the principal up and writes its name, kind, attributes and system attributes. Failures come back
 * as JSON error responses instead of propagating.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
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
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.Map.Entry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetPrincipal implements DefaultRequestExecutor {
	
	/**
	 * newInstance hands out this one instance for every request, so execute keeps all request data
	 * in locals and must not store any of it in fields.
	 */
	private static GetPrincipal THIS = new GetPrincipal();
	private static final Logger log = LogManager.getLogger(GetPrincipal.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest       request       = RequestState.get().getValue();
		String            principalName = request.getUriAsPath().lastPart();
		User              user          = request.getUser();

		try {
			LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
			SecurityApi localApi =  serv.getClient(user, request.getLocale()).getSecurityApi();
			// A null result becomes a localized not-found error carrying the requested name.
			// Without this check, the call to principal.getName() below would fail and end up in
			// the generic UNKNOWN_ERROR handler.
			Principal principal=localApi.getPrincipal(principalName);
			if (principal==null) 
			{
				return new JsonErrorResponse( new LocMsg( 
						ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND,
						principalName ), request.getLocale() );
			}
			JsonWriter writer = new JsonWriter(true);
			  writer.openObject();
			  writer.field("name", principal.getName());
				// Only GROUP maps to "group"; every other kind, null included, is reported as
				// "user".
				String kindValue = ((principal.getKind()!=PrincipalKind.GROUP)?"user":"group");    
				writer.field("kind", kindValue);
				// The nested object opened here is the value of the "attributes" member. Each map
				// entry becomes a string field, and the matching closeObject ends it before
				// "systemAttributes" starts.
				writer.field("attributes").openObject();
				for (Entry<String,String> iter : principal.getAttributes().entrySet())
				{
					writer.field(iter.getKey(),iter.getValue());
				}
				writer.closeObject();
				writer.field("systemAttributes").openObject();
				for (Entry<String,String> iter : principal.getSystemAttributes().entrySet())
				{
					writer.field(iter.getKey(),iter.getValue());
				}
				writer.closeObject();

			  writer.closeObject();
			return new JsonResponse( HttpURLConnection.HTTP_OK, writer.toString() );
			
		} catch( LocException e ) {
			// A LocException already carries a localized message, so it is returned to the client
			// as is and only noted at debug level. The generic handler below logs the stack trace
			// and answers with UNKNOWN_ERROR.
			if( log.isEnabled(Level.DEBUG) ) {
				log.debug("Cannot get principal information: " + principalName);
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
		return new DispatchRule[] {
				DispatchRule.rule( "/security/principal/?", HTTPMethod.GET )
		};
	}
	
}
