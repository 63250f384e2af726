package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Project Version Rest API that will set/update a project version's version attributes
 *
 */
public class SetProjectVersionInfo implements DefaultRequestExecutor,CsrfPreventionExecutor{
	/**
	 * The single shared instance is returned for every request, so no per-request data may be kept
	 * in fields.
	 */
	private static SetProjectVersionInfo THIS = new SetProjectVersionInfo();
	private final static Logger log = LogManager.getLogger(SetProjectVersionInfo.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request= (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();
		
		Path uriPath= request.getUriAsPath();
		// Part 2 of the URI path is the project name. A version segment is read only when the path
		// has more than three parts.
		String projectName = uriPath.getPart(2);
		/* the version number stays null unless the REST API URI contains it;
		 * it is then passed on to setVersionInfo, which returns the version number to report
		 * */
		String versionNumberNF = null;
		
		// Without that segment the version stays null and is passed to setVersionInfo as null.
		if(uriPath.size()>3) {
			String path = uriPath.lastPartAsPath().restrictedPath().lastPart();
			versionNumberNF = path;
		}
		final String versionNumberS = versionNumberNF;
		
		//if there is a replaceAll flag, obtain it
		String replaceStr = request.getHeader("replaceAll");
		// Only a "replaceAll" header equal to "true" in any letter case sets the flag. Otherwise
		// it is false.
		final boolean replaceAll = (replaceStr!=null) && replaceStr.toLowerCase().equals("true")?true:false; 
			
		try{
			ProjectVersionInfo versionInfo = getRequestInfo(request);
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The value setVersionInfo returns, not the one from the URI, is what gets reported as
			// versionNumber.
			final String versionID = localPrj.setVersionInfo(projectName,versionNumberS,versionInfo, replaceAll);
			
			return createResponse(versionID);
		}		
		catch(LocException e) {
			// Localized failures are logged only at debug level, but their message is still
			// returned to the client.
			if(log.isEnabled(Level.DEBUG)) {log.debug("the project cannot be retrieved: " +e.getMessage());}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}	
		catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {log.error("Error occurred at Rest API: ", e);}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

		
	}
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}
	
	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule(
				"/project/versionAttributes/?/*", HTTPMethod.POST) };

	}
	
	/**
	 * Return a ProjectVersionInfo object based on the request body.
	 * The version properties stay unset when the body is empty.
	 *
	 * @param request the incoming request
	 * @return the version info read from the body
	 * @throws IOException if the body cannot be read
	 */
	private ProjectVersionInfo getRequestInfo(HTTPRequest request)throws IOException{
		String body = request.getBodyAsString();
		
		ProjectVersionInfo sourceProjectVersionInfo = new ProjectVersionInfo();
		
		// With an empty body, setVersionProperties is never called, so the properties stay unset.
		if(body.length() > 0){
			JsonDeflater deflater = new JsonDeflater();
			JObject vers = deflater.deflateObject(new StringReader(body));
			
			// get properties
			Properties versionProperties = new Properties();
			if(vers!=null){
				for(String attributeName:vers.getFields()){

					String attributeValue = vers.getString(attributeName);
					// Properties is a Hashtable and throws NullPointerException on a null value.
					// execute turns that into UNKNOWN_ERROR.
					versionProperties.put(attributeName, attributeValue);
				}
			}
			sourceProjectVersionInfo.setVersionProperties(versionProperties);

		}
		return sourceProjectVersionInfo;
	}
	
	private HTTPResponse createResponse(final String projectVersion) {

		final JsonWriter writer=new JsonWriter(true);
		// A null version writes no JSON object, yet the status is still 200.
		if (projectVersion != null) {
			writer.openObject();
			{
				writer.field("versionNumber", projectVersion);
			}
			writer.closeObject();
		}
		return new JsonResponse(200, writer.toString());
	}
	
}
