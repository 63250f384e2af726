/*
 * Asks the local text analytics category builder for the categories of a repository path that
 * climbs out of the repository folder, and expects an IllegalArgumentException whose message names
 * that path.
 */
package com.qualara.ae.taclient.local;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ae.embedded.LocalAnalyticServer;
import com.qualara.ae.taclient.CategoryBuilderClientApi;

import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

public class LocaleCategoryBuilderApiTest {

	@Test
	public void refusesARepositoryOutsideTheRepositoryFolder() {
		CategoryBuilderClientApi api = LocalAnalyticServer.getTAAPI(Locale.ENGLISH).getCatBuilderApi();
		CategoryBuilderAPI.GetCategoriesConfig config = new CategoryBuilderAPI.GetCategoriesConfig(new Properties());
		try {
			// a/../../outside goes into a, then up twice, ending one level above the repository
			// folder.
			api.getCategories("a/../../outside", config, 0, 10);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("a/../../outside"));
		}
	}

}
