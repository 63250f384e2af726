package com.qualara.charteditor;

import com.qualara.java_client.core.common.ComponentState;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The chart editor's texts in the interface language.
 */
public class UILocale
{
	private static final String BUNDLE = "com.qualara.charteditor.resources.LabelsBundle";

	/**
	 * The text of the key; the key itself when no bundle holds it.
	 */
	public static String getLabel(String key)
	{
		try
		{
			return ResourceBundle.getBundle(BUNDLE, ComponentState.getILangLocale()).getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}
}
