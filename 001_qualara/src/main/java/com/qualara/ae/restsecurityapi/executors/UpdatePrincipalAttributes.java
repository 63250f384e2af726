/*
 * Handles a POST that updates a principal's attributes. The principal name comes from the last URI
 * segment and the body is parsed as JSON. Every key and value under "attributes" and
 * "systemAttributes" is URL-decoded into two maps. A new Principal is built from the stored
 * principal's name and kind plus those maps, and it is sent to the security API along with a
 * replace flag read from the "replaceAll" header. Any decoding failure returns an error before the
 * update call, and an empty body skips all the work but still answers OK.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpdatePrincipalAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * One shared instance serves every request, so execute keeps all per-request data in local
	 * variables rather than fields.
	 */
	private static UpdatePrincipalAttributes THIS = new UpdatePrincipalAttributes();
	private static final Logger log = LogManager.getLogger(UpdatePrincipalAttributes.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		// Get the REST request containing the principal to update
		@SuppressWarnings("unchecked")
		HTTPRequest request = ((RequestState<HTTPRequest>) RequestState.get()).getValue();
		String principalName = request.getUriAsPath().lastPart();
		User user = request.getUser();

		String replaceStr = request.getHeader("replaceAll"); 
		// Only a header equal to "true", ignoring case, turns replacement on; a missing header or
		// any other value gives false.
		boolean replaceAll = replaceStr != null && replaceStr.toLowerCase().equals("true");

		LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
		SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
		JsonDeflater deflater = new JsonDeflater();			
		
		JObject jsonObj;
		String body;
		JObject attributes;
		JObject sysAttributes;
		Map<String, String> attrMap;
		Map<String, String> sysAttrMap;
		Principal newPrinc;
		Principal princ;
		try {
			body = request.getBodyAsString();
			// With an empty body there is no principal lookup and no update, and control falls
			// through to ResponseOK.
			if (!body.isEmpty()) {
				jsonObj = deflater.deflateObject(new StringReader(body));
				attrMap = new HashMap<String, String>();
				sysAttrMap = new HashMap<String, String>();
				attributes = jsonObj.getObject("attributes");
				sysAttributes = jsonObj.getObject("systemAttributes");
				// The stored principal supplies only the name and kind for the rebuilt Principal;
				// its current attributes are not merged into the new maps here.
				princ = localApi.getPrincipal(principalName);
					for (String fieldName : attributes.getFields()) {
						try {
							// Both the key and the value are percent-decoded as UTF-8, so a key
							// "first%20name" with the value "A%2BB" is stored as "first name"
							// mapped to "A+B".
							attrMap.put(URLDecoder.decode(fieldName, "UTF-8"), URLDecoder.decode(attributes.getString(fieldName), "UTF-8"));
						} catch (Exception e) {
							if (log.isEnabled(Level.ERROR)) {
								log.error("could not decode: " + fieldName + " = " + attributes.getString(fieldName));
							}
							// The first entry that cannot be decoded ends the request, so a partly
							// decoded map is never sent to updatePrincipalAttributes.
							return new JsonErrorResponse(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DECODE_ENCODED_ATTRIBUTE, request.getLocale());
						}					
					}
					for (String fieldName : sysAttributes.getFields()) {
						try {
							sysAttrMap.put(URLDecoder.decode(fieldName, "UTF-8"), URLDecoder.decode(sysAttributes.getString(fieldName), "UTF-8"));
						} catch (Exception e) {
							if (log.isEnabled(Level.ERROR)) {
								log.error("could not decode: " + fieldName + " = " + sysAttributes.getString(fieldName));
							}
							return new JsonErrorResponse(ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DECODE_ENCODED_ATTRIBUTE, request.getLocale());
						}					
					}
				newPrinc = new Principal(princ.getName(), princ.getKind(), attrMap, sysAttrMap);
				// The header flag is passed through unchanged; how it affects existing attributes
				// is decided by the security API.
				localApi.updatePrincipalAttributes(newPrinc, replaceAll);
			}
		} catch (LocException le) {
			// A LocException carries its own localized message, and that message is returned
			// instead of the generic unknown-error code.
			return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}

		return new ResponseOK();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] {
				DispatchRule.rule("/security/principal/attributes/?", HTTPMethod.POST)
		};
	}

}
