/*
 * Handles a POST that builds data model metadata for either a named data source or a data file and
 * returns it as JSON. execute parses the body as a JSON object and picks a DataModelSpec from its
 * fields. It passes the spec to the data source API of a client built for the request's user and
 * locale. The map returned by createDataModel is written out under a "results" object: the XML
 * entry stays as text, and each other non-empty entry is parsed back into nested JSON. An empty
 * body, a null parsed object or a missing target each produce a JSON error, as do LocExceptions
 * and, after logging, any other exception.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataModelSpec;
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
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Create the Metadata for the Data model of a data source or of a data file.
 */
public class CreateDataModel implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static final Logger log = LogManager.getLogger(CreateDataModel.class);
	private static CreateDataModel THIS = new CreateDataModel(); 
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}
	@Override
	public HTTPResponse execute()
	{
		final HTTPRequest request = RequestState.get().getValue();
		final User user = request.getUser();
	
		final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
		
		try {
			final DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
	
			JsonDeflater deflater = new JsonDeflater();
			
			String body = request.getBodyAsString();
			if (!body.isEmpty()) {
				final JObject jsonObj = deflater.deflateObject(new StringReader(body));
				if (jsonObj != null) {
					String dsName = jsonObj.getString("dsName");
					String filePath =  jsonObj.getString("filePath");
					final JObject inputSpecObj = jsonObj.getObject("inputSpec");
					
					DataModelSpec spec = null;
					// If both are present, dsName wins over filePath. A file spec is built only
					// when dsName is absent, and when both are absent the request is refused with
					// DATASOURCE_CANNOT_FIND_RESOURCE before the API is called.
					if (dsName != null) {
						spec = new DataModelSpec.DSSpec(dsName);
					} else {
						if (filePath != null) {
							// The optional inputSpec object is written back out to a JSON string
							// because FileSpec takes it as text; without inputSpec, FileSpec
							// receives null.
							String inputSpecStr = null;
							if (inputSpecObj != null) {
								final JsonWriter jWriter = new JsonWriter(true);
								inputSpecObj.toJson(jWriter);
								inputSpecStr = jWriter.toString();
							}
							spec = new DataModelSpec.FileSpec(filePath, inputSpecStr);
						} else {
							if (log.isEnabled(Level.ERROR)) {
								log.error("The FileSpec has no file path associated with it.");
							}
							return new JsonErrorResponse(ApplicationCode.DATASOURCE_CANNOT_FIND_RESOURCE, request.getLocale());
						}
					}
					final Map<String, String> results = localDs.createDataModel(spec);
					
					JsonWriter writer = new JsonWriter(true);
					writer.openObject();
					// The results object is nested inside the outer object, so the reply has the
					// shape {"results":{...}} and the nested object must be closed before the
					// outer one.
					final JsonWriter resWriter = writer.field("results");
					resWriter.openObject();
					
					// Each entry is written according to its key. For {dataModel_xml=<m/>,
					// stats={"rows":3}, extra=} the output holds dataModel_xml as a string, stats
					// as the object {"rows":3}, and omits extra.
					for (String key : results.keySet()) {
						if ("dataModel_xml".equals(key)) { 
							resWriter.field(key, results.get(key));
						} else {
							String value = results.get(key);
							// Values other than the XML one are parsed with deflateObject, so they
							// are expected to be JSON object text. An empty value is dropped
							// instead of being parsed.
							if (!value.isEmpty()) {
								final JsonDeflater deflator = new JsonDeflater();							
								final JObject valObject =
										deflator.deflateObject(new StringReader(value));
								resWriter.field(key, valObject);
							}
						}
					}
					resWriter.closeObject();
					writer.closeObject();
					return new JsonResponse(200, writer.toString());
				} else {
					if (log.isEnabled(Level.ERROR)) {
						log.error("the modify data file attributes message has no attributes");
					}
					return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
				}
			} else {
				if (log.isEnabled(Level.ERROR)) {
					log.error("the create data source datamodel has no body");
				}
				return new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}	
	
	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { 
			DispatchRule.rule("/ds/datamodel/build", HTTPMethod.POST)
		};
	}
}
