/*
 * Handles a PUT that creates a data source whose name is taken from the request URI. execute first
 * checks the name with LocalHelper.validateName. If the body is non-empty, it copies description,
 * data model, type, public flag, attributes, system attributes, projects and file entries from a
 * JSON object into a DataSourceInfo. An empty body yields a file-type source with an empty
 * description and data model. getPathInfos converts the file entries, and parseBase64ToPlain
 * decodes the db.password system attribute. The finished info goes to the data source API of a
 * client built for the request's user and locale, and success returns a Created response.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor
{
	private static final Logger log = LogManager.getLogger(CreateDataSource.class);
	private static CreateDataSource THIS = new CreateDataSource();
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = RequestState.get().getValue();
		
		User user = request.getUser();
		Path dsNamePath = request.getUriAsPath().lastPartAsPath();
		final DataSourceType defaultType =  DataSourceType.file; 
		String dsName = dsNamePath.lastPart(); 
		JsonDeflater deflater = new JsonDeflater();
		List<String> dsProjects = new ArrayList<String>();
		
		// The client lookup sits outside the try block, so a failure there propagates out of
		// execute instead of becoming a JSON error.
		final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
		final DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();
		
		try {
			// The name is validated before the body is read, so a rejected name ends in the catch
			// blocks without parsing the body or creating anything.
			LocalHelper.validateName(dsName);
			String body = request.getBodyAsString();
			DataSourceInfo currentDS;
			if (!body.isEmpty()) {
				final JObject jasonObj = deflater.deflateObject(new StringReader(body));
				final JArray filePaths = jasonObj.getArray("files");
				String dataModel = jasonObj.getString("data-model");
				String description = jasonObj.getString("description");
				JArray projects = jasonObj.getArray("projects");
				String type = jasonObj.getString("type");
				Boolean isPublic = jasonObj.getBoolean("isPublic");
				
				// A missing or empty type falls back to file. Any given value is lower-cased and
				// trimmed before DataSourceType.valueOf, so " File " selects file. An unknown name
				// makes valueOf throw IllegalArgumentException, which the generic catch turns into
				// UNKNOWN_ERROR.
				if(type == null || type.length() == 0){
					type = defaultType.toString();
				}
				// A null description or data-model becomes an empty string, and a missing isPublic
				// becomes false.
				currentDS = new DataSourceInfo(dsName, 
						(description == null ? "" : description), 
						DataSourceType.valueOf(type.toLowerCase().trim()),
						(dataModel == null ? "" : dataModel),
						(isPublic == null ? false : isPublic));
				
				// Adding the attributes into the DataSourceInfo
				JObject attrs = jasonObj.getObject("attributes");
				if (attrs != null) {
					for (String name : attrs.getFields()) {
						currentDS.addAttribute(name, attrs.getString(name));
					}
				}
				attrs = jasonObj.getObject("systemAttributes");
				if (attrs != null) {
					for (String name : attrs.getFields()) {
						// The db.password key is matched case-insensitively and its value is
						// Base64-decoded before it is stored; all other system attributes are
						// stored as sent.
						if (name.equalsIgnoreCase("db.password")){
							currentDS.addSystemAttribute(name, parseBase64ToPlain(attrs.getString(name)));
						}
						else{
							currentDS.addSystemAttribute(name, attrs.getString(name));
						}
						
					}
				}
	
				// Projects are set only when the array has at least one entry, so an absent or
				// empty array leaves the DataSourceInfo's project list as constructed.
				if(projects != null && projects.getSize() > 0)
				{
					for(int i=0; i<projects.getSize(); i++)
					{
						dsProjects.add(projects.getString(i));
					}
					currentDS.setDsProjects(dsProjects);
				}
	
				currentDS.setDataSourceFiles(getPathInfos(filePaths));
				
			} else {
				currentDS = new DataSourceInfo(dsName, "",  
						defaultType, "");
			}
			localDs.createDataSource(currentDS);
		} catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		
		return new ResponseCreated();
	}
	/**
	 * Each element is either a plain string path or an object with "path" and an optional
	 * "inputSpecification"; getObject returning null marks the string form. Entries with a null or
	 * empty path are skipped, so ["a.csv", {"path":"b.csv","inputSpecification":"s"}, {"path":""}]
	 * gives two PathInfos, the second carrying s. A null array yields an empty list.
	 */
	private static Collection<PathInfo> getPathInfos(JArray filePaths) {
		List<PathInfo> dsPaths = new ArrayList<PathInfo> ();
		if (filePaths != null) {
			for (int index = 0; index < filePaths.getSize(); index++) {
				String path = null;
				String inputSpecification = null;
				Map<String, String> inputSpecificationDetails = new HashMap<String, String>();
				
				JObject object = filePaths.getObject(index);
				if(object == null){
					path = filePaths.getString(index);		
				}
				else{
					path = object.getString("path");
					inputSpecification = object.getString("inputSpecification");
				}
				
				if (!StringUtils.isEmpty(path))
					dsPaths.add(new PathInfo(path).withInputSpecification(inputSpecification));
			}
		}
		return dsPaths;
	}
	/**
	 * Turns the attribute into UTF-8 bytes, Base64-decodes them, and builds a String from the
	 * decoded bytes. The checked encoding exception is declared, and if it were thrown it would
	 * reach execute's generic handler.
	 */
	private String parseBase64ToPlain(String attribute) throws UnsupportedEncodingException {
		return new String(Base64.decodeBase64(attribute.getBytes("UTF-8")));
	}
	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { 
			DispatchRule.rule("/ds/?", HTTPMethod.PUT) 
		};
	}
}
