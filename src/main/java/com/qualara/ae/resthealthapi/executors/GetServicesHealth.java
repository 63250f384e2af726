/*
 * Serves the health endpoint by fetching the per-component health list from the local health API
 * and rendering it in one of three formats chosen by the returnType parameter: a JSON array, a
 * short uptime HTML page whose status code carries the verdict, or a full HTML table page. Each
 * format follows the same steps: fetch the collection, note whether the DistributedFileSystem,
 * JobTracker and Database components were reported, add failures for required components that were
 * not reported, then fold in each reported component's availability. The two Hadoop components are
 * required only when their module name appears in the ae.modules setting, while the database is
 * always required. The whole request runs inside a user scope bound to a fixed service user
 * pointed at the server's local address and port.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

/**
 * Stateless executor: the dispatcher obtains it through newInstance and calls execute per request,
 * so every per-request value must live in locals of execute rather than in fields.
 */
public class GetServicesHealth implements RequestExecutor, StatelessExecutor
{
	/**
	 * The single shared instance handed out by newInstance; because every request reuses it, no
	 * field may ever hold request data.
	 */
	private static GetServicesHealth THIS = new GetServicesHealth();
	private static final Logger log = Logger.getLogger(GetServicesHealth.class);
	/**
	 * Offset in the full HTML page where the status attribute is inserted, equal to the length of
	 * the fixed text before the body tag's closing bracket: "<html>" is 6 characters and the title
	 * element is 44, so "<body>" starts at 50 and its '>' sits at 50 + 5 = 55. Any change to the
	 * html or title text written before it must change this value, or the attribute lands inside
	 * other markup.
	 */
	private final int BODY_TAG_INDEX = 55;

	@Override
	public RequestExecutor newInstance()
	{
		// Returns the same object on every call rather than building one, which works because
		// execute reads everything it needs from the current request state.
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		// The request is read from the thread's request state, so execute must run on the thread
		// serving that request; it is captured here because the anonymous scope below reads it
		// after the user switch.
		final HTTPRequest request = RequestState.get().getValue();
		// run the backend call as the service health user on the local address and port
		final User serviceHealthUser = new User(new Consumer("ibm"), "healthservices").withServerUrl(request
				.getLocalAddr()).withServerPort(request.getLocalPort());

		// doWith runs apply with the service user bound for the duration of the call and hands
		// back apply's result, which is cast back to HTTPResponse.
		return (HTTPResponse) UserScope.get().doWith(serviceHealthUser, new ThreadScope.Scope<HTTPResponse>()
		{
			@Override
			public HTTPResponse apply()
			{
				// The format is matched case-insensitively against "json" and "uptime"; any other
				// value, including a missing parameter, falls through to the full HTML page.
				final String returnType = request.getParam("returnType");
				// The health client below is built for the request's own user, not for the service
				// user bound by the surrounding scope.
				final User user = request.getUser();
				// These flags record only whether a component appeared in the result at all, not
				// whether it was available; availability is judged per entry afterwards.
				boolean isHdfsLoaded = false;
				boolean isJobTrackerLoaded = false;
				boolean isDatabaseLoaded = false;
                // look to see if we are returning JSON response
                if (returnType != null && returnType.equalsIgnoreCase("json"))
                {
                    try
                    {
                        // The same registry lookup and client call open every branch, so a failure
                        // anywhere in fetching the list lands in that branch's catch blocks.
                        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
                        HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();
                        @SuppressWarnings("unchecked")
                        Collection<ServiceComponentHealthInfo> result = (Collection<ServiceComponentHealthInfo>) localApi
                                .getServicesHealth();

                        JsonWriter writer = new JsonWriter(true);

                        writer.openArray();

                        if (!result.isEmpty())
                        {
                            for (ServiceComponentHealthInfo schi : result)
                            {
                                // Matching is exact and case-sensitive on the component name; a
                                // name that appears twice simply sets its flag again.
                                if (schi.getComponentName().equals("DistributedFileSystem"))
                                {
                                    isHdfsLoaded = true;
                                }
                                else if (schi.getComponentName().equals("JobTracker"))
                                {
                                    isJobTrackerLoaded = true;
                                }
                                else if (schi.getComponentName().equals("Database"))
                                {
                                    isDatabaseLoaded = true;
                                }
                            }
                        }

                        // only consider hdfs and jobtracker failures if their module is loaded
                        boolean allServicesAvailable = true;
                        // Synthetic failure objects for required but unreported components are
                        // written before any reported entry, so they always come first in the
                        // array.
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

                        // The database needs no module check, so an empty result always produces
                        // at least this one failure object.
                        if (!isDatabaseLoaded)
                        {
                            writer.openObject();
                            writer.field("service", "Persistence");
                            writer.field("component", "Database");
                            writer.field("available", false);
                            writer.field("error",
                                    "The dbpersistence module did not load successfully or it is not in the module list");
                            writer.closeObject();

                            allServicesAvailable = false;
                        }

                        if (!result.isEmpty())
                        {
                            for (ServiceComponentHealthInfo schi : result)
                            {
                                // Each reported entry is copied as it stands, error message
                                // included, and any unavailable one clears the overall flag.
                                if(!schi.isAvailable())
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

                            // add an entry showing whether all components are available
                            writer.openObject();
                            // The summary object has no error field and is written only when the
                            // result is non-empty. Example: DFS reported available, Database
                            // reported unavailable, ae.modules naming hdfsfilesystem but not
                            // hadoopmapreduce gives no synthetic objects, the two reported
                            // objects, then All with available false.
                            writer.field("service", "All");
                            writer.field("component", "All");
                            writer.field("available", allServicesAvailable);
                            writer.closeObject();
                        }

                        writer.closeArray();

                        if (log.isEnabledFor(Level.INFO))
                        {
                            // The logged flags show which components were reported, not whether
                            // they were available.
                            log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: "
                                    + isJobTrackerLoaded + " | DB: " + isDatabaseLoaded);
                        }

                        // Success always yields status 200 here; the health verdict lives only in
                        // the array contents.
                        return new JsonResponse(200, writer.toString());
                    }
                    catch (ApiException e)
                    {
                        if (log.isEnabledFor(Level.DEBUG))
                        {
                            log.debug("Cannot get services health information: " + user.getName());
                        }
                        // An API failure returns its own localized message; any other exception
                        // falls to the generic error below and is not logged.
                        return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
                    }
                    catch (Exception e)
                    {
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                }
                else if (returnType != null && returnType.equalsIgnoreCase("uptime"))
                {
                    try
                    {
                        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
                        HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();
                        @SuppressWarnings("unchecked")
                        Collection<ServiceComponentHealthInfo> result = (Collection<ServiceComponentHealthInfo>) localApi
                                .getServicesHealth();

                        StringBuilder htmlBuilder = new StringBuilder();

                        htmlBuilder.append("<html>");

                        if (!result.isEmpty())
                        {
                            for (ServiceComponentHealthInfo schi : result)
                            {
                                if (schi.getComponentName().equals("DistributedFileSystem"))
                                {
                                    isHdfsLoaded = true;
                                }
                                else if (schi.getComponentName().equals("JobTracker"))
                                {
                                    isJobTrackerLoaded = true;
                                }
                                else if (schi.getComponentName().equals("Database"))
                                {
                                    isDatabaseLoaded = true;
                                }
                            }
                        }

                        // A reported component that is unavailable also counts as a failure, as in
                        // the other two formats.
                        boolean allServicesAvailable = true;
                        // This loop has no emptiness guard, which is harmless since an empty
                        // collection simply never clears the flag.
                        for (ServiceComponentHealthInfo schi : result)
                        {
                            if (!schi.isAvailable())
                            {
                                allServicesAvailable = false;
                            }
                        }

                        // only consider hdfs and jobtracker failures if their module is loaded
                        if (!isHdfsLoaded && hasModule("hdfsfilesystem"))
                        {
                            // The required-component rules match the JSON branch, but here they
                            // only clear the flag and write no per-component text.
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

                        if(allServicesAvailable)
                        {
                            htmlBuilder.append("Finished successfully");
                        }
                        else
                        {
                            // The body names a single cause, checked in the order hdfs, then
                            // jobtracker, then a fallback; whenever the first two checks pass, the
                            // database text is written, whatever actually cleared the flag.
                            if(!isHdfsLoaded && hasModule("hdfsfilesystem"))
                            {
                                htmlBuilder.append("hdfs health issue detected.");
                            }
                            else if(!isJobTrackerLoaded && hasModule("hadoopmapreduce"))
                            {
                                htmlBuilder.append("jobTracker health issue detected.");
                            }
                            else
                            {
                                htmlBuilder.append("database health issue detected");
                            }
                        }

                        htmlBuilder.append("</html>");

                        if (log.isEnabledFor(Level.INFO))
                        {
                            log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: "
                                    + isJobTrackerLoaded + " | DB: " + isDatabaseLoaded);
                        }

                        // Probe callers read the HTTP status. 200 means every required component
                        // was reported and available, and 400 means at least one is missing or down.
                        if(allServicesAvailable)
                        {
                            // Both outcomes share the same minimal html wrapper around one line of
                            // text, so only the status code tells them apart reliably.
                            return new HtmlResponse(200, htmlBuilder.toString());
                        }
                        else
                        {
                            return new HtmlResponse(400, htmlBuilder.toString());
                        }
                    }
                    catch (LocException e)
                    {
                        if (log.isEnabledFor(Level.DEBUG))
                        {
                            log.debug("Cannot get services health information: " + user.getName());
                        }
                        // Errors still come back as JSON error responses even though this branch
                        // otherwise answers with HTML.
                        return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
                    }
                    catch (Exception e)
                    {
                        if (log.isEnabledFor(Level.ERROR))
                        {
                            log.error("Error occurred at Rest API: ", e);
                        }
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                    finally
                    {
                        // Runs on every exit from this branch, clearing the log4j mapped
                        // diagnostic context of the current thread so values set there during the
                        // call do not stay behind.
                        MDC.clear();
                    }
                }
                else
                {
                    try
                    {
                        LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
                        HealthApi localApi = serv.getClient(user, request.getLocale()).getHealthApi();
                        @SuppressWarnings("unchecked")
                        Collection<ServiceComponentHealthInfo> result = (Collection<ServiceComponentHealthInfo>) localApi
                                .getServicesHealth();

                        StringBuilder htmlBuilder = new StringBuilder();

                        htmlBuilder.append("<html>");
                        // Everything up to and including "<body>" must keep its exact length,
                        // since BODY_TAG_INDEX counts these characters.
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
                                {
                                    isHdfsLoaded = true;
                                }
                                else if (schi.getComponentName().equals("JobTracker"))
                                {
                                    isJobTrackerLoaded = true;
                                }
                                else if (schi.getComponentName().equals("Database"))
                                {
                                    isDatabaseLoaded = true;
                                }
                            }
                        }

                        // only consider hdfs and jobtracker failures if their module is loaded
                        boolean allServicesAvailable = true;
                        // Each synthetic row carries four cells, with the availability and message
                        // cells coloured red.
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

                        // As in the other formats, a missing database row is added whatever
                        // ae.modules contains.
                        if (!isDatabaseLoaded)
                        {
                            htmlBuilder.append("<tr>");
                            htmlBuilder.append("<td>Persistence</td>");
                            htmlBuilder.append("<td>Database</td>");
                            htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
                            htmlBuilder.append("<td style=\"color: #FF0000\">The dbpersistence module did not load successfully or it is not in the module list.</td>");
                            htmlBuilder.append("</tr>");

                            allServicesAvailable = false;
                        }

                        if (!result.isEmpty())
                        {
                            for (ServiceComponentHealthInfo schi : result)
                            {
                                htmlBuilder.append("<tr>");
                                htmlBuilder.append("<td>" + schi.getServiceName() + "</td>");
                                htmlBuilder.append("<td>" + schi.getComponentName() + "</td>");
                                // Availability picks the cell colour, green for true and red for
                                // false, and a false entry also clears the overall flag.
                                if (schi.isAvailable())
                                {
                                    htmlBuilder.append("<td style=\"color: #009900\">true</td>");
                                }
                                else
                                {
                                    htmlBuilder.append("<td style=\"color: #FF0000\">false</td>");
                                    allServicesAvailable = false;
                                }

                                // An entry with a null error message gets no error cell, so its
                                // row has three cells instead of four.
                                if (schi.getErrorMessage() != null)
                                {
                                    htmlBuilder.append("<td style=\"color: #FF0000\">" + schi.getErrorMessage()
                                            + "</td>");
                                }
                                htmlBuilder.append("</tr>");
                            }
                        }

                        htmlBuilder.append("</table>");
                        htmlBuilder.append("<br />");

                        // BODY_TAG_INDEX points just before the '>' of the <body> tag
                        if (allServicesAvailable)
                        {
                            htmlBuilder
                                    .append("<h3>Server Status: <span style=\"color: #009900\">Green</span> (All services are available)</h3>");
                            // Inserting into the finished builder shifts everything after offset
                            // 55 and turns the tag into <body status="healthy">; this only works
                            // because the text before it is fixed.
                            htmlBuilder.insert(BODY_TAG_INDEX, " status=\"healthy\"");
                        }
                        else
                        {
                            htmlBuilder
                                    .append("<h3>Server Status: <span style=\"color: #FF0000\">Red</span> (Some services are unavailable)</h3>");
                            // The unhealthy attribute is placed at the same offset, so the body
                            // tag carries exactly one status attribute whichever way the verdict
                            // goes.
                            htmlBuilder.insert(BODY_TAG_INDEX, " status=\"unhealthy\"");
                        }

                        htmlBuilder.append("</body>");
                        htmlBuilder.append("</html>");

                        if (log.isEnabledFor(Level.INFO))
                        {
                            log.info("Analytic Server Service Health: DFS: " + isHdfsLoaded + " | JobTracker: "
                                    + isJobTrackerLoaded + " | DB: " + isDatabaseLoaded);
                        }

                        // Unlike the uptime format, this page returns 200 whatever the verdict, so
                        // callers must read the status attribute or the heading.
                        return new HtmlResponse(200, htmlBuilder.toString());
                    }
                    catch (LocException e)
                    {
                        if (log.isEnabledFor(Level.DEBUG))
                        {
                            log.debug("Cannot get services health information: " + user.getName());
                        }
                        // A localized failure is reported with its own message, and other
                        // exceptions are logged at error level before the generic error is
                        // returned.
                        return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
                    }
                    catch (Exception e)
                    {
                        if (log.isEnabledFor(Level.ERROR))
                        {
                            log.error("Error occurred at Rest API: ", e);
                        }
                        return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
                    }
                    finally
                    {
                        MDC.clear();
                    }
                }
			}
		});
	}

	/**
	 * A plain substring test on the ae.modules setting, so any longer module name that contains
	 * the given text also counts as present; the setting is read afresh on each call.
	 */
	private static boolean hasModule(String module)
	{
		return Config.getString("ae.modules").contains(module);
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		// Binds this executor to GET requests on /health and no other path or method.
		return new DispatchRule[] { DispatchRule.rule("/health", HTTPMethod.GET) };
	}

}
