/*
 * Handles a POST that attaches a list of projects to a data source and reports one result per
 * project as JSON. execute reads the current request from RequestState, takes the data source name
 * from the last part of the URI path, and parses the body as a JSON array of project names. It
 * passes them to the data source API of a client built for the request's user and locale.
 * createResponse turns the returned map into the reply; a LocException becomes a localized JSON
 * error, and any other exception is logged and reported as an unknown error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddAssociatedProjects implements DefaultRequestExecutor,
		CsrfPreventionExecutor {
	/**
	 * The one shared instance handed out by newInstance. The class holds only this field and the
	 * logger, so all per-request values are read from RequestState inside execute.
	 */
	private static AddAssociatedProjects THIS = new AddAssociatedProjects();
	private static final Logger log = LogManager
			.getLogger(AddAssociatedProjects.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {

		HTTPRequest request = RequestState.get().getValue();
		String dsName = request.getUriAsPath().lastPart();

		LocalClientService serv = ServiceRegistrar.get().getService(
				LocalClientService.class);

		// The client lookup runs before the try block, so a failure while getting the client or
		// its API does not become a JSON error here.
		final DataSourceApi localDs = serv
				.getClient(request.getUser(), request.getLocale())
				.getDataSourceApi();

		Map<String, String> results = new TreeMap<String, String>();

		Collection<String> projects = new ArrayList<String>();

		try {

			JsonDeflater deflater = new JsonDeflater();
			String body = request.getBodyAsString();
			JArray jasonObj = deflater.deflateArray(new StringReader(body));

			// Each array element is read as a string, so a body of ["alpha","beta"] gives the
			// collection alpha, beta in array order.
			for (int i = 0; i < jasonObj.getSize(); i++) {
				projects.add(jasonObj.getString(i));
			}

			if (log.isEnabled(Level.INFO)) {
				log.info("In AddAssociatedProjects dsName:" + dsName
						+ "Projects are :" + jasonObj);
			}
			
			// The TreeMap created above is replaced by the map the API returns, and that returned
			// map is what createResponse receives.
			results = localDs.addAssociatedProjects(dsName, projects);

		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {

			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}

			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,
					request.getLocale());
		}

		return createResponse(results);

	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/ds/projects/add/?",
				HTTPMethod.POST) };
	}

	/**
	 * Writes one single-field object per map entry inside a JSON array, in the map's iteration
	 * order: {p1=added, p2=failed} becomes [{"p1":"added"},{"p2":"failed"}]. For a null or empty
	 * map no array is opened before toString is called.
	 */
	private HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);

		if (resultMap != null && resultMap.size() > 0) {
			writer.openArray();

			Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet()
					.iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				writer.openObject()
						.field(entry.getKey(), entry.getValue())
						.closeObject();
			}
			writer.closeArray();
		}
		return new JsonResponse(writer.toString());
	}

}
