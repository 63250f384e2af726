/*
 * Sets the projects associated with a data source. The request body is parsed as a JSON array of
 * project names, and those names, with the last URI part as the data source name, go to
 * DataSourceApi.modifyAssociatedProjects. The returned string map is written as a JSON array of
 * one-field objects. A LocException becomes a localized error, and other exceptions are logged and
 * answered with an unknown-error response.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ModifyAssociatedProjects implements DefaultRequestExecutor,
		CsrfPreventionExecutor {
	/**
	 * Single shared instance handed out by newInstance for every request.
	 */
	private static ModifyAssociatedProjects THIS = new ModifyAssociatedProjects();
	private static final Logger log = Logger
			.getLogger(ModifyAssociatedProjects.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		String dsName = request.getUriAsPath().lastPart();
		
		// The client lookup runs before the try block, so a failure here is not turned into a JSON
		// error by this method.
		LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);                                                      
		DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
		Map<String, String> results = new TreeMap<String, String>();
	

		try {
			Collection<String> projects = new ArrayList<String>();

			// parse Json request
			JsonDeflater deflater = new JsonDeflater();
			String body = request.getBodyAsString();
			JArray jasonObj = deflater.deflateArray(new StringReader(body));

			// Each array element is read with getString, so the names enter the collection in
			// array order.
			for (int i = 0; i < jasonObj.getSize(); i++)
				projects.add(jasonObj.getString(i));
			// The API's map replaces the initial empty TreeMap, so the response follows the
			// returned map's own iteration order.
			results = localDs.modifyAssociatedProjects(dsName, projects);	

		} catch (LocException le) {
			return new JsonErrorResponse(le.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR))
				log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,
					request.getLocale());
		}
		return createResponse(results);
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/ds/projects/?",
				HTTPMethod.POST) };
	}

	/**
	 * Each map entry becomes its own object: for example, {a=x, b=y} gives [{"a":"x"},{"b":"y"}].
	 * For a null or empty map nothing is written, and the writer's untouched output is sent.
	 */
	private HTTPResponse createResponse(Map<String, String> resultMap) {
		JsonWriter writer = new JsonWriter(true);

		if (resultMap != null && resultMap.size() > 0) {
			writer.openArray();
			Iterator<Map.Entry<String, String>> iterator = resultMap
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				writer.openObject().field(entry.getKey(), entry.getValue())
						.closeObject();
			}
			writer.closeArray();
		}

		return new JsonResponse(writer.toString());
	}

}
