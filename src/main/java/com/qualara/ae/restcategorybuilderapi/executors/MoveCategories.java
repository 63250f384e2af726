/*
 * Serves GET /ta/categories/move/IDs. The comma-separated catUIDs and parentIds parameters become
 * two lists, RestCategoryBuilderHelpers.moveCategories applies them within the given repository,
 * and the categories it returns are written as a JSON array. Parameter parsing runs before the
 * try; only the helper call and the serialisation are covered by its handlers. There an
 * ApiException becomes a localized error, and anything else is printed and answered with
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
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
import com.qualara.json.JsonWriter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MoveCategories implements DefaultRequestExecutor
{  
	private static MoveCategories THIS = new MoveCategories();

	private static final Logger log =	Logger.getLogger(MoveCategories.class);

	public RequestExecutor newInstance()
	{
		return THIS;
	}

	public HTTPResponse execute()
	{
		HTTPRequest request = ((HTTPRequest)RequestState.get().getValue());

		//Get the input parameters
		String repositoryId = request.getParam("repository");
		String catUIDs = request.getParam("catUIDs");
		List<String> lcatUIDs = new ArrayList<>();
		if (catUIDs != null && !catUIDs.isEmpty()) {lcatUIDs.addAll(Arrays.asList(catUIDs.split(",")));}
		String parentIds = request.getParam("parentIds");
		List<String> lparentIds = new ArrayList<>();
		// The two lists are built separately and their sizes are not compared here: catUIDs=a,b
		// with parentIds=p yields [a, b] and [p]. As with catUIDs, a null or empty value gives an
		// empty list.
		if (parentIds != null && !parentIds.isEmpty()) {lparentIds.addAll(Arrays.asList(parentIds.split(",")));}
		
		try
		{
			//call the helper			
			List<CategoryInfo> lcategoryInfo = RestCategoryBuilderHelpers.moveCategories(repositoryId, lcatUIDs, lparentIds);
			
			// serialise the CategoryInfo to JSON
			JsonWriter writer = new JsonWriter(true);
			// One wrapper object per returned category, e.g. [{"category":{...}}] for one result
			// and [] for none.
			writer.openArray();
			for (CategoryInfo category : lcategoryInfo) {
				writer.openObject();
				writer.field("category", (Object) category.toJSONObject());
				writer.closeObject();
			}
			writer.closeArray();
			
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Returning createCategories : " + writer.toString());
			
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
				DispatchRule.rule( "/ta/categories/move/IDs" , HTTPMethod.GET )
		};
	}
}
