/*
 * Generalizes a set of categories in one repository through a POST. execute reads the repository
 * query parameter and a JSON body, and copies the body's top-level fields into Properties. It
 * turns catUIDs into a list and categoryParams into CategoryParams, then passes both to
 * RestCategoryBuilderHelpers.generalizeCategories. Each returned string is written as one object
 * in a JSON array, and failures become localized JSON error responses.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GeneralizeCategories implements DefaultRequestExecutor
{

	/**
	 * newInstance hands out this one instance for every request; execute keeps all per-request
	 * data in locals, so calls share nothing through it.
	 */
	private static GeneralizeCategories THIS = new GeneralizeCategories();
	private static final Logger log = Logger.getLogger(GeneralizeCategories.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}

	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		
		String catUIDs = null;
		String repositoryId;
		CategoryBuilderAPI.CategoryParams params;
		
		try
		{
			Properties props = new Properties();
			
			String body = request.getBodyAsString();
			
			// An empty body leaves props empty, and the catUIDs step then yields an empty list.
			if(!body.isEmpty())
			{
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				
				for(String key: res.getFields())
				{
					// Each top-level field is read as a string and stored under its own key.
					String value = res.getString(key);
					props.setProperty(key, value);
				}
			}
			
			repositoryId = request.getParam("repository");
			
			catUIDs = props.getProperty("catUIDs");
			List<String> lcatUIDs = new ArrayList<>();
			// A value of "a,b,c" becomes [a, b, c]; String.split drops trailing empty pieces, so
			// "a,b," gives [a, b].
			if(catUIDs != null && !catUIDs.isEmpty())
				lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));
			
			params = new CategoryBuilderAPI.CategoryParams((JSONObject)JSON.parse(props.getProperty("categoryParams")));
			
			List<String> lcategoryInfo = RestCategoryBuilderHelpers.generalizeCategories(repositoryId, lcatUIDs, params);
			
			JsonWriter writer = new JsonWriter(true);
			// Output shape for results x and y: [{"category":"x"},{"category":"y"}]; an empty
			// result gives an empty array.
			writer.openArray();
			for (String category : lcategoryInfo)
			{
				writer.openObject();
				writer.field("category", category);
				writer.closeObject();
			}
			writer.closeArray();
			if(log.isEnabledFor(Level.DEBUG))
			{	
				log.debug("Returning generalizeCategories : "+writer.toString());
			}
			return new JsonResponse(200, writer.toString());
		}
		catch(ApiException e)
		{
			// ApiException supplies its own localized message; any other exception is printed to
			// standard error and reported as UNKNOWN_ERROR in the request locale.
			return new JsonErrorResponse(e.getLocMsg(),request.getLocale());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{
		return new DispatchRule[] { DispatchRule.rule("/ta/categories/generalize", HTTPMethod.POST)};
	}
}
