/*
 * Builds a JSON description of one project for a GET request: the project name is the last segment
 * of the restricted request path, the ProjectInfo comes from the caller's ProjectApi, and execute
 * writes its basic fields followed by its user attributes and its system attributes as nested
 * objects. The system attribute projectapi.numberofversions is always emitted as an integer,
 * falling back to ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS when it is absent, null or unparsable.
 * Errors follow the usual split: a LocException yields its localized message, anything else the
 * unknown-error code.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * /project/{projectName}
 * 
 */
public class GetProject implements DefaultRequestExecutor
{
	/**
	 * newInstance hands out this single instance for every request, so execute keeps its state in
	 * locals only.
	 */
	private static GetProject THIS = new GetProject();
	private static final Logger log = Logger.getLogger(GetProject.class);

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		// Get the Project info of the current project.
		String projectName = request.getUriAsPath().restrictedPath().lastPart();

		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();
			ProjectInfo project = localPrj.getProject(projectName);

			JsonWriter writer = new JsonWriter(true);
			writer.openObject();

			writer.field("name", project.getName());

			// Description is omitted when null and the timestamp when zero or negative, so clients
			// must treat both keys as optional.
			if (project.getDescription() != null)
				writer.field("description", project.getDescription());

			if (project.getTimeStamp() > 0)
				writer.field("timestamp", project.getTimeStamp());

			// isPublic is sent as the string "true" or "false", not as a JSON boolean.
			writer.field("isPublic", Boolean.toString(project.isPublic()));
			writer.field("creationDate", project.getCreationDate());
			writer.field("createdBy", project.getCreatedBy());
			writer.field("modifiedDate", project.getModifiedDate());
			writer.field("modifiedBy", project.getModifiedBy());

			writer.field("attributes").openObject();
			for (Map.Entry<String, String> iter : project.getAttributes().entrySet())
			{
				writer.field(iter.getKey(), iter.getValue());
			}
			writer.closeObject();

			writer.field("systemAttributes").openObject();

			// Records whether the loop below wrote the version-count key, so the fallback after it
			// adds the key only once.
			boolean numberVersionsSet = false;

			for (Map.Entry<String, String> iter : project.getSystemAttributes().entrySet())
			{
				// The version count is converted to a number: a value of "5" is written as 5,
				// while null or a value such as "five" leaves the default in place.
				if (iter.getKey().equals("projectapi.numberofversions"))
				{
					String val = iter.getValue();
					Integer intVal = ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS;
					try
					{
						if (val != null)
							intVal = Integer.parseInt(val);
					} catch (Exception e)
					{
						// error parsing the num versions just return the default
						// value
					}
					numberVersionsSet = true;
					writer.field(iter.getKey(), intVal);
				} else
				{
					writer.field(iter.getKey(), iter.getValue());
				}
			}

			// When the project has no version-count attribute the default is added, so the key is
			// present in every successful response.
			if (!numberVersionsSet)
				writer.field("projectapi.numberofversions", ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS);

			writer.closeObject();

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
		return new DispatchRule[] { DispatchRule.rule("/project/?", HTTPMethod.GET) };
	}
}
