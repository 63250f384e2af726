/*
 * Answers a GET listing the principals that match a filter built from query parameters, as a JSON
 * array of objects shaped like the single-principal lookup's output. execute scans the parameters
 * once. principalKind parameters add kinds, attr_ and sysattr_ parameters add URL-decoded
 * constraints to two separate maps, and any other parameter is only logged. The kinds and both
 * maps form one PrincipalByKindAndAttributes filter, which the SecurityApi from LocalClientService
 * evaluates. Localized failures pass through as their message, and anything else becomes
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByKindAndAttributes;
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
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetPrincipalList implements DefaultRequestExecutor {
	
	/**
	 * The one shared instance serves every request, so no per-request state may live in fields.
	 */
	private static GetPrincipalList THIS = new GetPrincipalList();
	private static final Logger log = LogManager.getLogger(GetPrincipalList.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}
	private PrincipalKind[] getPrincipalKindsFromHeader(String filteredKindHeader)
	{
		String[] kindSplit = filteredKindHeader.split(",");
		PrincipalKind [] pk = new PrincipalKind[kindSplit.length];
		if (filteredKindHeader.isEmpty()) {
			return pk;
		}
		for (int i=0;i<kindSplit.length;i++)
		{
			pk[i] = (kindSplit[i].equalsIgnoreCase("USER")?PrincipalKind.USER:PrincipalKind.GROUP);
		} 
		return pk;
	}
	private Map<String,String> getAttributeMapFromHeader(String attributeString)
	{
		Map<String,String> resultMap = new HashMap<String,String>();
		
		if (attributeString.isEmpty()) {
			return resultMap;
		}
		if (!attributeString.isEmpty())
		{
			String[] attrSplit = attributeString.split(",");
			for(String attributeEntry : attrSplit)
			{
				String[] entrySplit = attributeEntry.split(":");
				resultMap.put(entrySplit[0], entrySplit[1]);
			}
		}
		return resultMap;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest       request       = RequestState.get().getValue();
		User              user          = request.getUser();
		// The three collections start empty, so a request with no recognised parameters builds a
		// filter with no kinds and no attribute constraints; what such a filter matches is left to
		// findPrincipals.
		Collection<PrincipalKind> principalKinds =  new ArrayList<PrincipalKind>();
		Map<String,String>	attrMap = new HashMap<String,String>();
		Map<String,String>	sysAttrMap = new HashMap<String,String>();
		for (Tuple2<String,List<String>> param : request.getParamList())
		{
			String paramName = param._1();
			String paramValue= param._2().get(0); //ignore multiple valued
			// Matching is by prefix, so principalKind, principalKind1 and principalKindX all
			// count. Values compare case-insensitively, and a value other than user or group adds
			// nothing. Repeating a kind adds it twice.
			if (paramName.startsWith("principalKind"))
			{
				if (paramValue.equalsIgnoreCase("user")) principalKinds.add(PrincipalKind.USER); 
				if (paramValue.equalsIgnoreCase("group")) principalKinds.add(PrincipalKind.GROUP);
			}
			else if (paramName.startsWith("attr_"))
			{
				try {
					// The name after the prefix and the value are decoded separately: a parameter
					// attr_dept%3Aa with value x%2By gives key "dept:a" and value "x+y". A later
					// parameter with the same decoded key replaces the earlier entry in the map.
					String decodedParamName = URLDecoder.decode(paramName.substring("attr_".length()),"UTF-8");
					String decodedParamValue = URLDecoder.decode(paramValue, "UTF-8");
					attrMap.put(decodedParamName, decodedParamValue);	}
				catch (Exception e)
				{
					if( log.isEnabled(Level.ERROR ) )
					{ log.error("could not decode"+paramName+" : "+paramValue+" "+ e); }
					// A literal '%' left after the first decoding is no escape, so the
					// constraint is kept with the name and value as first decoded.
					attrMap.put(paramName.substring("attr_".length()), paramValue);
				}
			}
			else if (paramName.startsWith("sysattr_"))
			{
				// sysattr_ parameters follow the same decode-and-fallback rule but fill the
				// separate system-attribute map. The two prefixes cannot catch each other's
				// parameters, because "sysattr_" does not start with "attr_".
				try {
				String decodedParamName = URLDecoder.decode(paramName.substring("sysattr_".length()),"UTF-8");
				String decodedParamValue = URLDecoder.decode(paramValue,"UTF-8");
				sysAttrMap.put(decodedParamName, decodedParamValue);
				}
				catch (Exception e)
				{
					if( log.isEnabled(Level.ERROR ) )
					{ log.error("could not decode"+paramName+" : "+paramValue+" "+ e); }
					sysAttrMap.put(paramName.substring("sysattr_".length()), paramValue);
				}
			}
			else  if( log.isEnabled(Level.DEBUG ) )
			{ log.debug(paramName+":"+paramValue+"  not understood.");}
		}
		// The array is sized to the collection, so toArray fills it in place. pk then holds
		// exactly the collected kinds in parameter order, and is empty when none were given.
		PrincipalKind [] pk = new PrincipalKind[principalKinds.size()];
		pk = principalKinds.toArray(pk);
		PrincipalByKindAndAttributes principalFilter = new 
				PrincipalByKindAndAttributes(pk, attrMap, sysAttrMap);

		try {
			LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
			SecurityApi localApi =  serv.getClient(user, request.getLocale()).getSecurityApi();
			List<Principal> principalList=localApi.findPrincipals(principalFilter);
			JsonWriter writer = new JsonWriter(true);
			  // Each principal becomes one object with the same four members as the single lookup.
			  // As there, only GROUP is written as "group" and every other kind as "user".
			  writer.openArray();
			  for (Principal principal: principalList)
			  {
				  writer.openObject();
				  writer.field("name", principal.getName());
				  String kindValue = ((principal.getKind()!=PrincipalKind.GROUP)?"user":"group");    
				  writer.field("kind", kindValue);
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
				  writer.closeObject();  // end principal
			  }
			  // A search that finds nothing still returns status 200, with an array holding no
			  // elements, rather than an error.
			  writer.closeArray();
			return new JsonResponse( HttpURLConnection.HTTP_OK, writer.toString() );
			
		} catch( LocException e ) {
			// LocException already holds a localized message and is returned as is, logged only at
			// debug level. Any other exception is logged with its stack trace and answered with
			// UNKNOWN_ERROR.
			if( log.isEnabled(Level.DEBUG) ) {
				log.debug("Cannot get principal information: ");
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
				DispatchRule.rule( "/security/principals", HTTPMethod.GET )
		};
	}
	
}
