/*
 * Handles GET /ta/category/update: reads the category fields from request parameters, turns the
 * comma-separated descriptors into a list, passes them to
 * RestCategoryBuilderHelpers.updateCategory and returns the updated category as formatted JSON
 * with status 200. The request comes from RequestState rather than from fields, so the one shared
 * instance carries no per-request state. ApiException failures become a localized JSON error, and
 * any other exception is printed and reported as UNKNOWN_ERROR.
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
 * Update Category
 */
public class UpdateCategory implements DefaultRequestExecutor {

    /**
     * Shared instance that newInstance hands out for every request.
     */
    private static UpdateCategory THIS= new UpdateCategory();

    private static final Logger log = Logger.getLogger(UpdateCategory.class);

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {

        HTTPRequest request= (HTTPRequest) RequestState.get().getValue();

		String repositoryId= request.getParam("repository");
		String catId= request.getParam("catId");
		String name= request.getParam("name");
		String label= request.getParam("label");
		String code= request.getParam("code");
		String annotation= request.getParam("annotation");
		String descriptors = request.getParam("descriptors");
		// The value is split on commas with no trimming, so "a, b" gives "a" and " b". A trailing
		// comma, as in "a,", is dropped by split, and a null or empty parameter leaves the list
		// empty.
		List<String> ldescriptors= new ArrayList<>();
		if (descriptors!=null && !descriptors.isEmpty()) {
			ldescriptors.addAll(Arrays.asList(descriptors.split(",")));
		}
		
        try {
			CategoryInfo categoryInfo= RestCategoryBuilderHelpers.updateCategory(repositoryId, catId, name, label, code, annotation, ldescriptors);
			String categoryInfoJSON= categoryInfo.toJSON_Formatted();

            // The guard keeps the formatted JSON from being concatenated into a message when debug
            // logging is off.
            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Returning categoryInfo: " + categoryInfoJSON);
            }
			
            return new JsonResponse(200, categoryInfoJSON);
            
        } catch (ApiException e) {
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[] {
            	DispatchRule.rule("/ta/category/update", HTTPMethod.GET)
                };
        }

}
