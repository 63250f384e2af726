/*
 * Serves POST /ta/categories/import. The flat JSON body is read into string properties. The
 * repository id, an import configuration parsed from its own JSON text and the spssml value are
 * then passed to RestCategoryBuilderHelpers.importCategories, and the returned categories are
 * written out as a JSON array. One shared instance, handed out by newInstance, serves every
 * request, so request data comes from RequestState and never from fields. An ApiException becomes
 * a localized error in the request locale; any other exception is printed and answered with
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ae.client.exception.ApiException;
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
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ImportCategories implements DefaultRequestExecutor
{  
	private static ImportCategories THIS = new ImportCategories();

	private static final Logger log =	Logger.getLogger(ImportCategories.class);

	public RequestExecutor newInstance()
	{
		return THIS;
	}

	public HTTPResponse execute()
	{
		HTTPRequest request = ((HTTPRequest)RequestState.get().getValue());
		try
		{
			//get the JS body, used if POST and data is needed.
			Properties props = new Properties();			
			String body = request.getBodyAsString();
			// An empty body skips parsing and leaves props empty, so every getProperty below
			// returns null.
			if(!body.isEmpty()) {
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				for (String key : res.getFields()) {
					String value = res.getString (key);
					// Values are kept as strings, which is why the import configuration is parsed
					// again below.
					props.setProperty(key, value);
				}
			}
			
			//Get the input parameters
			String repositoryId = props.getProperty("repository");
			// The stored text is parsed and cast to JSONObject; text that is not a JSON object
			// throws and ends in the generic UNKNOWN_ERROR handler.
			CategoryBuilderAPI.ImportCategoriesConfig importCategoriesConfig = new CategoryBuilderAPI.ImportCategoriesConfig((JSONObject)JSON.parse(props.getProperty("importCategoriesConfig")));
			String spssml = props.getProperty("spssml");
			
			//call the helper			
			List<CategoryInfo> lcategoryInfo = RestCategoryBuilderHelpers.importCategories(repositoryId, importCategoriesConfig, spssml);
			
			// serialise the CategoryInfo to JSON
			JsonWriter writer = new JsonWriter(true);
			// Each category gets its own wrapper object: two results give
			// [{"category":{...}},{"category":{...}}] and an empty list gives [].
			writer.openArray();
			for (CategoryInfo category : lcategoryInfo) {
				writer.openObject();
				writer.field("category", (Object) category.toJSONObject());
				writer.closeObject();
			}
			writer.closeArray();
			
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Returning importCategories : " + writer.toString());
			
			return new JsonResponse(HttpURLConnection.HTTP_OK,  writer.toString());
		}catch (ApiException e)
		{
			return new JsonErrorResponse (e.getLocMsg(),request.getLocale());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());  
		}
	}

	public DispatchRule [] getDispatchRules()
	{
		return new DispatchRule[]{
				DispatchRule.rule( "/ta/categories/import" , HTTPMethod.POST )
		};
	}
}
