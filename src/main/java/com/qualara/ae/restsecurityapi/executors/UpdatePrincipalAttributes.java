/*
 * Merges or replaces the user and system attributes of a named principal from a JSON POST body.
 * The body holds "attributes" and "systemAttributes" objects, whose field names and values are
 * each URL-decoded into two maps. The principal's stored name and kind are read through the
 * SecurityApi and combined with those maps in a new Principal, which is passed to
 * updatePrincipalAttributes. A "replaceAll" header selects replacement over merging.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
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
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class UpdatePrincipalAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor
{
      /**
       * One shared instance serves every request, so execute keeps no state in fields.
       */
      private static UpdatePrincipalAttributes THIS = new UpdatePrincipalAttributes();
      private static final Logger log = Logger.getLogger(UpdatePrincipalAttributes.class);

      public RequestExecutor newInstance() {
             return THIS;
      }
      
      public HTTPResponse execute() {

             HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
             String principalName = request.getUriAsPath().lastPart();
             User user = request.getUser();
             String replaceStr = request.getHeader("replaceAll");
             // Compared without regard to case, so "True" or "TRUE" set the flag; a missing header
             // or any other value leaves it false.
             boolean replaceAll = (replaceStr != null && replaceStr.toLowerCase().equals("true")) ? true : false;
	         // The service lookup and client creation sit outside the try block, so an exception
	         // from them is not turned into a JSON error by the catches below.
	         LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class); 
	         SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();		        	                    
	         JsonDeflater deflater = new JsonDeflater();
		     try {
                 String body = request.getBodyAsString();
                 // An empty body skips the update entirely and falls through to the OK response.
                 if (!body.isEmpty()) {
                     JObject jsonObj = deflater.deflateObject(new StringReader(body));
 			         Map<String, String> attrMap = new HashMap<String, String>();
 			         Map<String, String> sysAttrMap = new HashMap<String, String>();
                     
 			         JObject attributes = jsonObj.getObject("attributes");
 			         JObject sysAttributes = jsonObj.getObject("systemAttributes");
 			         // The stored principal supplies the name and kind for the new Principal; the
 			         // name from the path is used only to look it up.
 			         Principal princ = localApi.getPrincipal(principalName);
 			         // Example: field "dept%20code" with value "a+b" is stored as "dept code" = "a
 			         // b", because URLDecoder turns '+' into a space.
 			         for (String fieldName : attributes.getFields()) {
 			        	 try {
 			        		attrMap.put(URLDecoder.decode(fieldName, "UTF-8"), URLDecoder.decode(attributes.getString(fieldName), "UTF-8"));
 			        	 } catch (Exception e) {
 				             if (log.isEnabledFor(Level.ERROR)) {
 				                 log.error("could not decode: " + fieldName + " = " + attributes.getString(fieldName));
 				             }
 				             return new JsonErrorResponse(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DECODE_ENCODED_ATTRIBUTE, request.getLocale());			        		 
 			        	 }
 			         }
 			       
 			         // System attributes are decoded the same way and into their own map, so a
 			         // name may appear in both maps.
 			         for (String fieldName : sysAttributes.getFields()) {
 			        	 try {
 			        		sysAttrMap.put(URLDecoder.decode(fieldName, "UTF-8"), URLDecoder.decode(sysAttributes.getString(fieldName), "UTF-8"));
 			        	 } catch (Exception e) {
 				             if (log.isEnabledFor(Level.ERROR)) {
 				                 log.error("could not decode: " + fieldName + " = " + sysAttributes.getString(fieldName));
 				             }
 				             return new JsonErrorResponse(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DECODE_ENCODED_ATTRIBUTE, request.getLocale());			        		 
 			        	 }
 			         }

 			         Principal newPrinc = new Principal(princ.getName(), princ.getKind(), attrMap, sysAttrMap);
 			         // With replaceAll false the maps are sent for merging; with true they are
 			         // sent as a full replacement.
 			         localApi.updatePrincipalAttributes(newPrinc, replaceAll);
 			     }
		     }
		     catch(LocException e) {
		         // A LocException is returned with its localized message and is not logged here.
		         return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		     }
			 catch (Exception e) {
			     if(log.isEnabledFor(Level.ERROR)) {
			         log.error("Error occurred at Rest API: ", e);
			     }
			     return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
			 }
             // Reached after a successful update and also after an empty body.
             return new ResponseOK();
      }

      public DispatchRule[] getDispatchRules() {
             
             return new DispatchRule[] { DispatchRule.rule("/security/principal/attributes/?", HTTPMethod.POST) };
      }
}
