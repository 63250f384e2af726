/*
 * Returns, as a JSON array of strings, the schemes supported by the calling user's FileApi for GET
 * requests on /fs/schemes. execute takes no parameters or headers beyond the user and locale,
 * calls getSupportedSchemes, and createResponse writes each scheme as an array element. A
 * LocException becomes a localized JSON error; any other exception is logged and reported as
 * UNKNOWN_ERROR. newInstance returns one shared, stateless instance.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetSupportedSchemes implements DefaultRequestExecutor {
	private static GetSupportedSchemes THIS = new GetSupportedSchemes();
	private static final Logger log = LogManager.getLogger(GetSupportedSchemes.class);

	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		
			// Read before the try so both catch blocks can use the request's locale.
			HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
			

			try {
				User user = request.getUser();
				
				// The FileApi is obtained per request for the current user and locale, so the
				// answer may differ between users.
				LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
				FileApi local = serv.getClient(user, request.getLocale()).getFileApi();
				
				Collection<String> schemes = local.getSupportedSchemes();
				
			
				return createResponse(schemes);

		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if(log.isEnabled(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
	

	private HTTPResponse createResponse(Collection<String> schemes) {
		
		
		JsonWriter writer = new JsonWriter(true);

		writer.openArray();

			// Elements follow the collection's iteration order; an empty collection gives "[]".
			for(String scheme : schemes)
			 
			{
			    writer.value(scheme);
			}
			
			
		writer.closeArray();
		// Success always answers 200 with the JSON text and no extra headers.
		JsonResponse response = new JsonResponse(HttpURLConnection.HTTP_OK,
				writer.toString());

		return response;

	}

	@Override
	public DispatchRule[] getDispatchRules() {
		
			// A fixed route, so only an exact GET on /fs/schemes reaches execute.
			return new DispatchRule[] { DispatchRule.rule("/fs/schemes" , HTTPMethod.GET) };
		
	}

}
