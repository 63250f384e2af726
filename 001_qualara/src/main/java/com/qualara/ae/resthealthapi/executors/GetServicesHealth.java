/*
 * Answers GET /health with the health of the server's service components, in one of three formats
 * picked by the returnType parameter: a JSON array, a short uptime page whose HTTP status carries
 * the verdict, or a full HTML status table. Each format fetches the component list from the
 * HealthApi of the registered LocalClientService. It sets three flags by matching component names
 * and adds a failure for each expected component that did not report. It then folds each reported
 * component's availability into one overall verdict. The executor keeps request data only in
 * locals of execute, so newInstance can hand out one shared instance.
 */
package com.qualara.ae.resthealthapi.executors;

import com.qualara.ae.client.HealthApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ServiceComponentHealthInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.HtmlResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executor.StatelessExecutor;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

public class GetServicesHealth implements RequestExecutor, StatelessExecutor
{
	/**
	 * Shared instance returned by newInstance; sharing works because nothing per-request is stored
	 * in fields.
	 */
	private static GetServicesHealth THIS = new GetServicesHealth();
	private static final Logger log = LogManager.getLogger(GetServicesHealth.class);
	/**
	 * Character offset of the '>' in the HTML page's opening body tag: 6 for <html>, 44 for the
	 * title element and 5 for "<body" give 55. It has to be recounted if any text appended before
	 * the body tag changes.
	 */
	private final int BODY_TAG_INDEX = 55;

	/**
	 * Hands back the shared instance instead of a new object for each request.
	 */
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	/**
	 * Reads the current request from RequestState and builds the response inside UserScope; each
	 * format returns from its own branch, so the flags are set by exactly one branch per call.
	 */
	public HTTPResponse execute()
	{
		final HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		// A user tied to this server: a fixed consumer, the name from config key hdfs.user
		// (default as_user), and the request's local address and port as server URL and port.
		final User serviceHealthUser =
			new User(new Consumer("ibm"), Config.getString("hdfs.user", "as_user")).withServerUrl(request.getLocalAddr())
				.withServerPort(request.getLocalPort());

		// Passes serviceHealthUser and the response-building callback to UserScope; whatever
		// doWith returns is the response.
		return UserScope.get().doWith(serviceHealthUser, new ThreadScope.Scope<HTTPResponse>()
		{
			public HTTPResponse apply()
			{
				// Dispatch key, compared ignoring case: json and uptime pick their branches, while
				// null or any other value falls through to the HTML page.
				final String returnType = request.getParam("returnType");
				// The health client is built for the requesting user, not for serviceHealthUser.
				User user = request.getUser();
				boolean isHdfsLoaded = false;
				boolean isJobTrackerLoaded = false;
				boolean isDatabaseLoaded = false;

				if (returnType != null && returnType.equalsIgnoreCase("json"))
				{ // json response
					try
					{
						// Looks up the local client service and asks its HealthApi for all
						// reported components; a failure here lands in the catch blocks and yields
						// a JSON error response.
						LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

						HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();

						Collection<ServiceComponentHealthInfo> result = localApi.getServicesHealth();

						JsonWriter writer = new JsonWriter(true);

						writer.openArray();

						// Only records which expected components reported at all, by exact name;
						// their availability is checked in the later loop.
						if (!result.isEmpty())
						{
							for (ServiceComponentHealthInfo schi : result)
							{
								if (schi.getComponentName().equals("DistributedFileSystem"))
								{ // hdfs module is loaded
									isHdfsLoaded = true;
								}
								else if (schi.getComponentName().equals("JobTracker"))
								{ // mapreduce is loaded
									isJobTrackerLoaded = true;
								}
								else if (schi.getComponentName().equals("Database"))
								{ // database health module is loaded
									isDatabaseLoaded = true;
								}
							}
						}

						boolean allServicesAvailable = true;

						// A missing HDFS or JobTracker entry counts as a failure only when its
						// module name appears in ae.modules.
						if (!isHdfsLoaded && hasModule("hdfsfilesystem"))
						{
							writer.openObject();
							writer.field("service", "Hadoop");
							writer.field("component", "DistributedFileSystem");
							writer.field("available", false);
							writer.field("error", "The hdfsfilesystem module did not load successfully");
							writer.closeObject();
							allServicesAvailable = false;
						}

						if (!isJobTrackerLoaded && hasModule("hadoopmapreduce"))
						{
							writer.openObject();
							writer.field("service", "Hadoop");
							writer.field("component", "JobTracker");
							writer.field("available", false);
							writer.field("error", "The hadoopmapreduce module did not load successfully");
							writer.closeObject();
							allServicesAvailable = false;
						}

						// The database is expected regardless of configuration, so a missing
						// Database entry always adds a failed object.
						if (!isDatabaseLoaded)
						{
							writer.openObject();
							writer.field("service", "Persistence");
							writer.field("component", "Database");
							writer.field("available", false);
							writer.field(
								"error",
								"The dbpersistence module did not load successfully or it is not in the module list");
							writer.closeObject();
							allServicesAvailable = false;
						}

						// Reported components follow the synthesized failure objects, and the
						// All/All summary is written only when at least one component was
						// reported. Example: with ae.modules naming neither Hadoop module and only
						// an unavailable JobTracker reported, the array holds a Database failure,
						// the JobTracker object, then All with available false.
						if (!result.isEmpty())
						{
							for (ServiceComponentHealthInfo schi : result)
							{
								if (schi.isAvailable() == false)
								{
									allServicesAvailable = false;
								}
								writer.openObject();
								writer.field("service", schi.getServiceName());
								writer.field("component", schi.getComponentName());
								writer.field("available", schi.isAvailable());
								writer.field("error", schi.getErrorMessage());
								writer.closeObject();
							}

							writer.openObject();
							writer.field("service", "All");
							writer.field("component", "All");
							writer.field("available", allServicesAvailable);
							writer.closeObject();
						}
						writer.closeArray();

						if (log.isEnabled(Level.INFO))
						{
							log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: " + isJobTrackerLoaded
								+ " | DB: " + isDatabaseLoaded);
						}

						// Status is 200 whenever the list was fetched; failures show only inside
						// the array.
						return new JsonResponse(200, writer.toString());
					}
					catch (ApiException e)
					{
						if (log.isEnabled(Level.DEBUG))
						{
							log.debug("Cannot get services health information: " + user.getName());
						}

						// An ApiException carries its own localized message; any other exception
						// is reduced to the generic unknown-error code.
						return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
					}
					catch (Exception e)
					{
						return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
					}

				}

				// Uptime variant: a one-line verdict inside html tags, with the status code
				// carrying the result, 200 when everything is available and 400 otherwise.
				if (returnType != null && returnType.equalsIgnoreCase("uptime")) // uptime response
				{
					try
					{
						LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

						HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();

						Collection<ServiceComponentHealthInfo> result = localApi.getServicesHealth();

						StringBuilder htmlBuilder = new StringBuilder();
						htmlBuilder.append("<html>");

						if (!result.isEmpty())
						{
							for (ServiceComponentHealthInfo schi : result)
							{
								if (schi.getComponentName().equals("DistributedFileSystem"))
								{ // hdfs module is loaded
									isHdfsLoaded = true;
								}
								else if (schi.getComponentName().equals("JobTracker"))
								{ // mapreduce is loaded
									isJobTrackerLoaded = true;
								}
								else if (schi.getComponentName().equals("Database"))
								{ // database health module is loaded
									isDatabaseLoaded = true;
								}
							}
						}

						boolean allServicesAvailable = true;

						// A reported component that is unavailable also counts as a failure, as in
						// the other two formats.
						for (ServiceComponentHealthInfo schi : result)
						{
							if (schi.isAvailable() == false)
							{
								allServicesAvailable = false;
							}
						}

						// The flags decide whether each expected component reported at all.
						if (!isHdfsLoaded && hasModule("hdfsfilesystem"))
						{
							allServicesAvailable = false;

						}

						if (!isJobTrackerLoaded && hasModule("hadoopmapreduce"))
						{
							allServicesAvailable = false;
						}

						if (!isDatabaseLoaded)
						{
							allServicesAvailable = false;
						}

						if (allServicesAvailable == true)
						{
							htmlBuilder.append("Finished successfully");
						}
						else
						{
							// The message is chosen from the flags alone, checking hdfs, then
							// jobTracker, else database; when both Hadoop components reported, the
							// database text is used whatever made the verdict false.
							if (!isHdfsLoaded)
							{
								htmlBuilder.append("hdfs health issue detected.");
							}
							else if (!isJobTrackerLoaded)
							{
								htmlBuilder.append("jobTracker health issue detected.");
							}
							else
							{
								htmlBuilder.append("database health issue detected");
							}

						}
						htmlBuilder.append("</html>");

						if (log.isEnabled(Level.INFO))
						{
							log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: " + isJobTrackerLoaded
								+ " | DB: " + isDatabaseLoaded);
						}

						if (allServicesAvailable)
						{
							return new HtmlResponse(200, htmlBuilder.toString());
						}
						return new HtmlResponse(400, htmlBuilder.toString());
					}
					catch (LocException e)
					{
						if (log.isEnabled(Level.DEBUG))
						{
							log.debug("Cannot get services health information: " + user.getName());
						}

						// Error paths here return JSON bodies even though the success path returns
						// HTML.
						return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
					}
					catch (Exception e)
					{
						if (log.isEnabled(Level.ERROR))
						{
							log.error("Error occurred at Rest API: ", e);
						}

						return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
					}
					finally
					{
						// Clears log4j's thread context map and stack for this thread on every
						// exit from the branch, including error returns.
						ThreadContext.clearAll();
					}
				}

				// html response
				try
				{
					// Default branch: a full page whose title and table header are written first,
					// and BODY_TAG_INDEX counts characters from the start of this builder.
					LocalClientService serv = (LocalClientService)ServiceRegistrar.get().getService(LocalClientService.class);

					HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();

					Collection<ServiceComponentHealthInfo> result = localApi.getServicesHealth();

					StringBuilder htmlBuilder = new StringBuilder();
					htmlBuilder.append("<html>");
					htmlBuilder.append("<title>Analytic Server Health Status</title>");
					htmlBuilder.append("<body>");
					htmlBuilder.append("<h3>Analytic Server Health Status</h3>");
					htmlBuilder.append("<br/>");
					htmlBuilder.append("<table>");
					htmlBuilder.append("<tr>");
					htmlBuilder.append("<th>Service</th>");
					htmlBuilder.append("<th>Component</th>");
					htmlBuilder.append("<th>Available</th>");
					htmlBuilder.append("<th>Error Message</th>");
					htmlBuilder.append("</tr>");

					if (!result.isEmpty())
					{
						for (ServiceComponentHealthInfo schi : result)
						{
							if (schi.getComponentName().equals("DistributedFileSystem"))
							{ // hdfs module is loaded
								isHdfsLoaded = true;
							}
							else if (schi.getComponentName().equals("JobTracker"))
							{ // mapreduce is loaded
								isJobTrackerLoaded = true;
							}
							else if (schi.getComponentName().equals("Database"))
							{ // database health module is loaded
								isDatabaseLoaded = true;
							}
						}
					}

					boolean allServicesAvailable = true;

					// As in the JSON branch, missing expected components become red rows placed
					// before the reported ones.
					if (!isHdfsLoaded && hasModule("hdfsfilesystem"))
					{
						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td>Hadoop</td>");
						htmlBuilder.append("<td>DistributedFileSystem</td>");
						htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
						htmlBuilder.append("<td style=\"color: #FF0000\">The hdfsfilesystem module did not load successfully.</td>");
						htmlBuilder.append("</tr>");

						allServicesAvailable = false;
					}

					if (!isJobTrackerLoaded && hasModule("hadoopmapreduce"))
					{
						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td>Hadoop</td>");
						htmlBuilder.append("<td>JobTracker</td>");
						htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
						htmlBuilder.append("<td style=\"color: #FF0000\">The hadoopmapreduce module did not load successfully.</td>");
						htmlBuilder.append("</tr>");

						allServicesAvailable = false;
					}

					if (!isDatabaseLoaded)
					{
						htmlBuilder.append("<tr>");
						htmlBuilder.append("<td>Persistence</td>");
						htmlBuilder.append("<td>Database</td>");
						htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
						htmlBuilder
							.append("<td style=\"color: #FF0000\">The dbpersistence module did not load successfully or it is not in the module list.</td>");
						htmlBuilder.append("</tr>");

						allServicesAvailable = false;
					}

					// Each reported component gets a row with a green true or red false cell; the
					// error cell is added only when a message exists, so rows without one have
					// three cells.
					if (!result.isEmpty())
					{
						for (ServiceComponentHealthInfo schi : result)
						{
							htmlBuilder.append("<tr>");
							htmlBuilder.append("<td>" + schi.getServiceName() + "</td>");
							htmlBuilder.append("<td>" + schi.getComponentName() + "</td>");

							if (schi.isAvailable() == true)
							{
								htmlBuilder.append("<td style=\"color: #009900\">true</td>");
							}
							else
							{
								htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
								allServicesAvailable = false;
							}

							if (schi.getErrorMessage() != null)
							{
								htmlBuilder.append("<td style=\"color: #FF0000\">" + schi.getErrorMessage() + "</td>");
							}
							htmlBuilder.append("</tr>");
						}
					}

					htmlBuilder.append("</table>");
					htmlBuilder.append("<br />");

					// the index points just before the closing '>' of the <body> tag
					if (allServicesAvailable == true)
					{
						htmlBuilder
							.append("<h3>Server Status: <span style=\"color: #009900\">Green</span> (All services are available)</h3>");
						// Inserting after all the appends works because offset 55 lies before
						// every appended piece, so only later text shifts.
						htmlBuilder.insert(BODY_TAG_INDEX, " status=\"healthy\"");
					}
					else
					{
						htmlBuilder
							.append("<h3>Server Status: <span style=\"color: #FF0000\">Red</span> (Some services are unavailable)</h3>");
						htmlBuilder.insert(BODY_TAG_INDEX, " status=\"unhealthy\"");
					}

					htmlBuilder.append("</body>");
					htmlBuilder.append("</html>");

					if (log.isEnabled(Level.INFO))
					{
						log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: " + isJobTrackerLoaded
							+ " | DB: " + isDatabaseLoaded);
					}

					// The HTML page returns 200 whether or not services are healthy; only the
					// uptime branch signals failure through the status code.
					return new HtmlResponse(200, htmlBuilder.toString());
				}
				catch (LocException e)
				{
					if (log.isEnabled(Level.DEBUG))
					{
						log.debug("Cannot get services health information: " + user.getName());
					}

					return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
				}
				catch (Exception e)
				{
					if (log.isEnabled(Level.ERROR))
					{
						log.error("Error occurred at Rest API: ", e);
					}

					return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
				}
				finally
				{
					ThreadContext.clearAll();
				}
			}
		});
	}

	/**
	 * Plain substring test on the whole ae.modules value, so any value containing the name
	 * anywhere counts as having the module.
	 */
	private static boolean hasModule(String module)
	{
		return Config.getString("ae.modules").contains(module);
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		// Binds this executor to GET requests on /health.
		return new DispatchRule[]{DispatchRule.rule("/health", HTTPMethod.GET)};
	}

}
