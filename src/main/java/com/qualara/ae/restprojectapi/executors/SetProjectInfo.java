/*
 * Handles the REST call that updates one project's name, description, visibility and attribute
 * maps. execute takes the target project from the last URI segment and parses the JSON body into a
 * ProjectInfo. It then passes that ProjectInfo, with the replaceAll header flag, to the ProjectApi
 * of the caller's local client. Failures come back as JSON error responses. newInstance hands out
 * one shared instance, so execute keeps all request data in local variables.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.ProjectInfo;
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
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Project REST API to set the projectName/description of a specific Project
 *
 */
public class SetProjectInfo implements DefaultRequestExecutor,CsrfPreventionExecutor{

	private static SetProjectInfo THIS = new SetProjectInfo();
	private final static Logger log = LogManager.getLogger(SetProjectInfo.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request= (HTTPRequest)RequestState.get().getValue();
		User user = request.getUser();
		// Target project comes from the last URI segment, for example "/project/update/alpha"
		// gives "alpha".
		String targetProjectName = 	request.getUriAsPath().lastPartAsPath().restrictedPath().asString(); //original project we want to set projectInfo
		try{
			String body = request.getBodyAsString();

			// An empty body returns PROJECT_CANNOT_UPDATE and never reaches updateProject.
			if (body.length() > 0) {

				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				
				// Without a "name" field the target name is kept, so the project is updated
				// without being renamed.
				final String projectName = res.getString("name")==null? targetProjectName : res.getString("name");
				final String projectDescription =res.getString("description");

				String replaceStr = request.getHeader("replaceAll");
				// The header is lowercased first, so "TRUE" and "True" both enable it; a missing
				// header or any other value gives false.
				final boolean replaceAll=replaceStr!=null && replaceStr.toLowerCase().equals("true")?true:false;
				
				// Unlike the header, this check is case-sensitive: only the exact string "true"
				// makes the project public.
				final boolean isProjPublic = res.getString("isPublic") !=null && res.getString("isPublic").equals("true") ;
				
				// Stays null when "attributes" is absent, while an empty object gives an empty
				// map, so updateProject can tell the two cases apart.
				Map<String,String> attrMap= null;
				JObject attributes = res.getObject("attributes");
				if( attributes !=null ) {
					attrMap = new HashMap<String, String>();
					for (String fieldName : attributes.getFields()) {
						attrMap.put(fieldName, attributes.getString(fieldName));
					}
				}
				
				Map<String,String> sysAttrMap= null;
				JObject sysAttributes = res.getObject("systemAttributes");
				if( sysAttributes !=null ){
					sysAttrMap = new HashMap<String, String>();
					for (String fieldName : sysAttributes.getFields()) {
						sysAttrMap.put(fieldName, sysAttributes.getString(fieldName));
					}
				}

				// attrMap and sysAttrMap are reassigned above, so they must be copied into final
				// locals before the anonymous initializer below can capture them.
				final Map<String,String> attrs = attrMap;
				final Map<String,String> sysAttrs = sysAttrMap;
				ProjectInfo sourceProjectInfo = new ProjectInfo(){{
					name = projectName;
					description = projectDescription;
					isPublic = isProjPublic;
					// "this." is required because the local JObject named attributes would
					// otherwise shadow the inherited field.
					this.attributes = attrs;
					systemAttributes = sysAttrs;
				}};
			
				LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
				ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
				localPrj.updateProject(targetProjectName, sourceProjectInfo, replaceAll);
								
			}else {
				return new JsonErrorResponse(ApplicationCode.PROJECT_CANNOT_UPDATE, request.getLocale());
			}

		}
		catch(LocException e) {
			// LocException carries its own localized message, which is returned to the client; any
			// other exception is logged with its stack trace and reported as UNKNOWN_ERROR.
			if(log.isEnabled(Level.ERROR)) {log.error("Fail to update project " + e.getMessage());}
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e){
			if (log.isEnabled(Level.ERROR)) {log.error("Error occurred at Rest API: ", e);}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

		// Reached only when the body was non-empty and updateProject returned without throwing.
		return new ResponseOK();
	}

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { 
				DispatchRule.rule("/project/update/?", HTTPMethod.POST) };
	}
	
}
