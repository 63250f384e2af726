package com.qualara.shared.custom_gui.ui_builder.res;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Texts, access keys and shortcuts of the custom dialog builder. The builder's bundle of this
 * package serves the locales it has (its English base holds the extension bundle installer's
 * texts); the other locales, and texts the English base lacks, come from the builder bundle of the
 * client's dialogs.
 */
public class BuilderResUtil
{
	private static final String BUNDLE_NAME = "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
	private static final String BASE_BUNDLE_NAME = "com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.res.BuilderResBundle";

	private static ResourceBundle sLabels = null;
	private static Locale sLocale = null;

	public static synchronized ResourceBundle getLabels()
	{
		Locale locale = UIToolResUtil.getLocale();
		// Cached per locale; a change of the UI locale reloads the bundle on the next call.
		if (sLabels == null || !locale.equals(sLocale))
		{
			sLocale = locale;
			// The no-fallback control keeps the JVM's default locale out of the search, so the
			// result is the requested locale's bundle or the base one.
			ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
			try
			{
				sLabels = ResourceBundle.getBundle(BUNDLE_NAME, locale, control);
			}
			catch (MissingResourceException e)
			{
				sLabels = ResourceBundle.getBundle(BASE_BUNDLE_NAME, locale);
			}
		}
		return sLabels;
	}

	/**
	 * The text of key; the key itself where it is missing.
	 */
	public static String getString(String key)
	{
		try
		{
			return getLabels().getString(key);
		}
		catch (MissingResourceException | ClassCastException e)
		{
			// the English bundle holds the installer's texts; the builder's others are in the client's bundle
			try
			{
				// sLocale was set by the getLabels call above.
				return ResourceBundle.getBundle(BASE_BUNDLE_NAME, sLocale).getString(key);
			}
			catch (MissingResourceException | ClassCastException e2)
			{
				// Returning the key shows a missing text in the UI instead of throwing.
				return key;
			}
		}
	}

	/**
	 * The access key (mnemonic) stored under key + "_KEY"; 0 where there is none.
	 */
	public static int getAccessKey(String key)
	{
		Object value = getObject(key + "_KEY");
		// Anything but an Integer, including a missing entry, gives 0, that is no mnemonic.
		return value instanceof Integer ? ((Integer) value).intValue() : 0;
	}

	/**
	 * The shortcut stored under key + "_SHORTCUT"; null where there is none.
	 */
	public static KeyStroke getShortcut(String key)
	{
		Object value = getObject(key + "_SHORTCUT");
		return value instanceof KeyStroke ? (KeyStroke) value : null;
	}

	private static Object getObject(String key)
	{
		try
		{
			return getLabels().getObject(key);
		}
		catch (MissingResourceException e)
		{
			try
			{
				return ResourceBundle.getBundle(BASE_BUNDLE_NAME, sLocale).getObject(key);
			}
			catch (MissingResourceException e2)
			{
				return null;
			}
		}
	}
}
