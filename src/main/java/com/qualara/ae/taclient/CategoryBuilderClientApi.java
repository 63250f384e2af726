/*
 * Declares the category-building API of this client: the inherited CategoryBuilderAPI operations
 * plus a buildCategories call that reports to a listener.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ae.client.meta.ExecutionListener;

public interface CategoryBuilderClientApi extends CategoryBuilderAPI{
	
	public void buildCategories(com.qualara.ae.client.ApiStub remoteAsClient, String projectName, CategoryParams params, ExecutionListener listener);

}
