/*
 * Returns the properties of one project version as a flat JSON object for a GET request. execute
 * takes the project name and an optional version number from the URI, fetches the
 * ProjectVersionInfo through the caller's ProjectApi and copies every entry of its version
 * properties into the object. The two time keys are replaced by getTime() of the version's create
 * and commit times, the attributes entry is written unconverted and all other values are cast to
 * String. LocException and other failures map to JSON errors as in the sibling executors.
 */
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
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * /project/versionAttributes/{projectName}/{versionNumber}
 */
public class GetProjectVersionAttributes implements DefaultRequestExecutor
{
	/**
	 * Single shared instance returned by newInstance, so request data must stay in locals.
	 */
	private static GetProjectVersionAttributes THIS = new GetProjectVersionAttributes();
	private static final Logger log = Logger.getLogger(GetProjectVersionAttributes.class);

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// Get the version handle info of the current project version.
		Path uriPath = request.getUriAsPath();
		// Part 2 is read as the project name and a fourth segment, when present, as the version
		// number; with three segments or fewer versionNumber stays null and is passed to
		// getVersionInfo as null.
		String projectName = uriPath.getPart(2);
		String versionNumber = null;
		if (uriPath.size() > 3)
			versionNumber = uriPath.lastPartAsPath().restrictedPath().lastPart();

		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			ProjectVersionInfo version = localPrj.getVersionInfo(projectName, versionNumber);

			JsonWriter writer = new JsonWriter(true);
			writer.openObject();

			Properties props = version.getVersionProperties();

			Set<Map.Entry<Object, Object>> propsSet = props.entrySet();
			for (Iterator<Map.Entry<Object, Object>> propIter = propsSet.iterator(); propIter.hasNext();)
			{
				Map.Entry<Object, Object> curProp = propIter.next();
				// Keys are cast to String, so a non-String key raises ClassCastException, which
				// the generic catch turns into the unknown-error response.
				if (((String) curProp.getKey()).equals("version.create.time"))
				{
					writer.field((String) curProp.getKey(), version.getCreateTime().getTime());
				} else if (((String) curProp.getKey()).equals("version.commit.time"))
				{
					writer.field((String) curProp.getKey(), version.getCommitTime().getTime());
				}
				else if (((String) curProp.getKey()).equals("attributes"))
				{
					// Only this entry keeps its value's own type instead of being cast to String,
					// so a non-String attributes value does not fail the cast used for the
					// remaining keys.
					writer.field((String) curProp.getKey(), curProp.getValue());
				} 
				else
				{
					writer.field((String) curProp.getKey(), (String) curProp.getValue());
				}
			}

			writer.closeObject();

			return new JsonResponse(200, writer.toString());

		} catch (LocException e)
		{
			if (log.isEnabledFor(Level.DEBUG))
			{
				log.debug("the project cannot be retrieved: " + e.getMessage());
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e)
		{
			if (log.isEnabledFor(Level.ERROR))
			{
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/project/versionAttributes/?/*", HTTPMethod.GET) };
	}
}
