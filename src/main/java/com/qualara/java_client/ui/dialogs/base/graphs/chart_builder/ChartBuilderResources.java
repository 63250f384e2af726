package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.ui.dialogs.base.graphs.res.GraphsResBundle;
import com.qualara.uitools.res.UIToolResUtil;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The chart builder's texts, from the graphs dialogs' bundle in the client's locale.
 */
public class ChartBuilderResources {
	/** The text of key; the key itself where the bundle has none. */
	public String getResString(String key) {
		// Both a missing bundle and a missing key end here, so the caller gets the key itself
		// instead of an exception.
		try {
			return ResourceBundle.getBundle(GraphsResBundle.getDefaultResourceBundleName(), UIToolResUtil.getLocale()).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
