/*
 * Reads an integer index along with the repository id, category UID and comma-separated
 * descriptors, then calls the overload of RestCategoryBuilderHelpers.addDescriptors that takes the
 * index. The resulting CategoryInfo is returned as formatted JSON with status 200. If the helper
 * fails, the error is returned as a localized message or as UNKNOWN_ERROR.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles the REST request
 * /ta/descriptors/add/index?repository={repositoryId}&catUID={catUID}&index={index}&descriptors={desc1},...
 */
public class AddDescriptorsIndex implements DefaultRequestExecutor {

	/**
	 * newInstance returns this one shared instance. Request data is read inside execute, never
	 * stored in fields.
	 */
	private static AddDescriptorsIndex THIS = new AddDescriptorsIndex();
	private static final Logger log = Logger.getLogger(AddDescriptorsIndex.class);

	@Override
	public RequestExecutor newInstance() {

		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String repositoryId = request.getParam("repository");
		String catUID = request.getParam("catUID");

		// process request parameter
		String inxStr = request.getParam("index");
        // The index is parsed before the try block. A missing parameter, or text such as "2a",
        // throws NumberFormatException out of execute instead of becoming a JSON error. A negative
        // value such as "-1" parses and is passed on without a range check here.
        int index = Integer.parseInt(inxStr); 

        String descriptors = request.getParam("descriptors");
        List<String> ldescriptors = new ArrayList<String>();
        if (descriptors != null && !descriptors.isEmpty())
        {
        	// With descriptors=x,y the helper receives the list "x", "y". Whitespace around the
        	// commas is kept as part of each descriptor.
        	ldescriptors.addAll(Arrays.asList(descriptors.split(",")));
        }
        try {
        	CategoryInfo categoryInfo = RestCategoryBuilderHelpers.addDescriptors(repositoryId, catUID, index, ldescriptors);
        	String categoryInfoJSON = categoryInfo.toJSON_Formatted();
        	// Guarding the debug call avoids building the message when debug logging is off.
        	if( log.isEnabledFor(Level.DEBUG) )
        	{
        		log.debug("Returning categoryInfo: " + categoryInfoJSON);
        	}
        	return new JsonResponse(200, categoryInfoJSON);
        } catch (ApiException e) {
        	// The ApiException's own localized message is returned. Anything else falls through to
        	// the UNKNOWN_ERROR handler below.
        	return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
        	e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// This rule matches GET on this path only.
		return new DispatchRule[]{ 
				DispatchRule.rule("/ta/descriptors/add/index", HTTPMethod.GET)
			};
	}
}
