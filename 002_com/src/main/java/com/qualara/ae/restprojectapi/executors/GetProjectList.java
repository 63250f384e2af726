/*
 * Lists the projects visible to the requesting user as a JSON array: execute fetches
 * ProjectWithPrincipal records from the user's ProjectApi and createResponse turns each into an
 * object holding the project's fields plus a flag telling how the user relates to it. Unlike the
 * single-project handler, this one checks the attribute maps for null and writes every system
 * attribute value as a plain string, with no version-count default. A LocException becomes a
 * localized JSON error and any other exception the unknown-error code.
 */
package com.qualara.ae.restprojectapi.executors;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.meta.PrincipalType;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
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

import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * /project/projects
 */
public class GetProjectList implements DefaultRequestExecutor
{
	/**
	 * Shared by every request through newInstance, so no per-request data may be kept in fields.
	 */
	private static GetProjectList THIS = new GetProjectList();
	private static final Logger log = Logger.getLogger(GetProjectList.class);

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		try
		{
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, request.getLocale()).getProjectApi();

			Collection<ProjectWithPrincipal> results = localPrj.getProjects();
			
			return createResponse(results);

		} catch (LocException e)
		{
			if (log.isEnabledFor(Level.DEBUG))
			{
				log.debug("the project list cannot be retrieved: " + e.getMessage());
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
		return new DispatchRule[] { DispatchRule.rule("/project/projects", HTTPMethod.GET) };
	}
	
	/**
	 * Serializes the collection in its iteration order and always answers with status 200.
	 */
	private HTTPResponse createResponse(Collection<ProjectWithPrincipal> projects)
	{
		JsonWriter writer = new JsonWriter(true);

		// For a null or empty collection nothing is opened, so the body is the untouched writer's
		// output rather than an empty array.
		if (projects != null && projects.size() > 0)
		{
			writer.openArray();
			for (ProjectWithPrincipal projectWithP : projects)
			{
				writer.openObject();
				writer.field("name", projectWithP.getProjectInfo().getName());
				// Exactly one flag is written per project: "participant" for PARTICIPANT and
				// "viewer" for any other principal type, each with the string value "true".
				if (projectWithP.getPrincipalType() == PrincipalType.PARTICIPANT)
				{
					writer.field("participant", "true");
				} else
				{
					writer.field("viewer", "true");
				}

				if (projectWithP.getProjectInfo().getDescription() != null)
				{
					writer.field("description", projectWithP.getProjectInfo().getDescription());
				}

				// isPublic is the string "true" or "false", matching the single-project response.
				writer.field("isPublic", Boolean.toString(projectWithP.getProjectInfo().isPublic()));
				writer.field("creationDate", projectWithP.getProjectInfo().getCreationDate());
				writer.field("createdBy", projectWithP.getProjectInfo().getCreatedBy());
				writer.field("modifiedDate", projectWithP.getProjectInfo().getModifiedDate());
				writer.field("modifiedBy", projectWithP.getProjectInfo().getModifiedBy());

				// The attributes and systemAttributes objects are left out altogether when their
				// map is null, so both keys are optional in each entry.
				Map<String, String> attrs = projectWithP.getProjectInfo().getAttributes();
				if (attrs != null)
				{
					writer.field("attributes").openObject();
					for (Map.Entry<String, String> iter : attrs.entrySet())
					{
						writer.field(iter.getKey(), iter.getValue());
					}
					writer.closeObject();
				}

				Map<String, String> sysAttrs = projectWithP.getProjectInfo().getSystemAttributes();
				if (sysAttrs != null)
				{
					writer.field("systemAttributes").openObject();
					for (Map.Entry<String, String> iter : sysAttrs.entrySet())
					{
						writer.field(iter.getKey(), iter.getValue());
					}
					writer.closeObject();
				}

				writer.closeObject();
			}
			writer.closeArray();
		}
		return new JsonResponse(200, writer.toString());

	}
}
