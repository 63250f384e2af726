/*
 * Lists every version of a project for a GET request: execute takes the project name from the last
 * segment of the restricted path, fetches the versions from the caller's ProjectApi, and
 * createResponse writes one JSON object per version into an array. Each object mirrors that
 * version's properties with the create and commit times converted, so it carries the same keys as
 * the single-version attributes response. Error handling matches the sibling executors: localized
 * message for a LocException, unknown-error code for anything else.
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * /project/versions/{projectName}
 */
public class GetProjectVersionList implements DefaultRequestExecutor
{
	/**
	 * One shared instance is returned by newInstance for all requests, so execute keeps request
	 * data in locals.
	 */
	private static GetProjectVersionList THIS = new GetProjectVersionList();
	private static final Logger log = Logger.getLogger(GetProjectVersionList.class);

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			// The project name is read inside the try, unlike the sibling executors, so a failure
			// while reading the path is also answered as a JSON error.
			String projectName = request.getUriAsPath().restrictedPath().lastPart();

			List<ProjectVersionInfo> results = localPrj.getVersions(projectName);

			return createResponse(results);

		} catch (LocException e)
		{
			if (log.isEnabledFor(Level.DEBUG))
			{
				log.debug("the project version list cannot be retrieved: " + e.getMessage());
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
		return new DispatchRule[] { DispatchRule.rule("/project/versions/?", HTTPMethod.GET) };
	}

	private HTTPResponse createResponse(List<ProjectVersionInfo> projectVersions)
	{
		JsonWriter writer = new JsonWriter(true);

		// For a null or empty list no array is opened, so the response body is the untouched
		// writer's output rather than an empty array.
		if (projectVersions != null && projectVersions.size() > 0)
		{
			writer.openArray();

			for (ProjectVersionInfo version : projectVersions)
			{
				writer.openObject();

				Properties props = version.getVersionProperties();

				// Keys are cast to String; a non-String key throws ClassCastException, and because
				// createResponse runs inside execute's try, the generic catch turns it into the
				// unknown-error response.
				Set<Map.Entry<Object, Object>> propsSet = props.entrySet();
				for (Iterator<Map.Entry<Object, Object>> propIter = propsSet.iterator(); propIter.hasNext();)
				{
					Map.Entry<Object, Object> curProp = propIter.next();
					// The time properties are replaced by epoch milliseconds from the version's
					// create and commit times. Every other property value is written as its string
					// form, including attributes, which GetProjectVersionAttributes writes unconverted.
					if (((String) curProp.getKey()).equals("version.create.time"))
					{
						writer.field((String) curProp.getKey(), version.getCreateTime().getTime());
					} else if (((String) curProp.getKey()).equals("version.commit.time"))
					{
						writer.field((String) curProp.getKey(), version.getCommitTime().getTime());
					} 
					else
					{
						writer.field((String) curProp.getKey(), String.valueOf(curProp.getValue()));
					}
				}
				writer.closeObject();
			}
			writer.closeArray();
		}
		// Always status 200; failures are reported only through execute's catch blocks.
		return new JsonResponse(200, writer.toString());
	}
}
