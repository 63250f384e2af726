package com.qualara.uitools.res;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts and locales of the user interface tools. The UI locale chooses the language of the texts
 * (UIToolResBundle); the SPSS locale is the one numbers are shown in, so addLocale and removeLocale
 * turn numbers between its form and the plain form ('.' decimal point, '-' minus) the program keeps.
 * The output and PDF languages are kept for the output they are set for.
 */
public class UIToolResUtil
{
	private static final String BUNDLE_NAME = "com.qualara.uitools.res.UIToolResBundle";

	private static Locale sLocale = null;
	private static Locale sSPSSLocale = null;
	private static Locale sOLangLocale = null;
	private static Locale sPdfLangLocale = null;

	// bundle of the current UI locale
	private static ResourceBundle sLabels = null;

	/**
	 * Sets the UI locale and reloads the texts for it.
	 */
	public static synchronized void setLocale(Locale locale)
	{
		sLocale = locale;
		// Dropped so that getBundle loads the bundle of the new locale on next use.
		sLabels = null;
	}

	/**
	 * The UI locale; the JVM's default until setLocale is called.
	 */
	public static synchronized Locale getLocale()
	{
		// A null passed to setLocale also falls back to the JVM default here.
		if (sLocale == null)
			sLocale = Locale.getDefault();
		return sLocale;
	}

	public static synchronized void setSPSSLocale(Locale locale)
	{
		sSPSSLocale = locale;
	}

	/**
	 * The locale numbers are shown in; the UI locale until setSPSSLocale is called.
	 */
	public static synchronized Locale getSPSSLocale()
	{
		// Not stored, so it follows later changes of the UI locale until an SPSS locale is set.
		if (sSPSSLocale == null)
			return getLocale();
		return sSPSSLocale;
	}

	/** Sets the locale of the output language. */
	public static synchronized void setOLangLocale(Locale locale)
	{
		sOLangLocale = locale;
	}

	/** Sets the locale of the language of exported PDF documents. */
	public static synchronized void setPdfLangLocale(Locale locale)
	{
		sPdfLangLocale = locale;
	}

	/**
	 * The text of key for the UI locale; the key itself where it is missing.
	 */
	public static String getString(String key)
	{
		ResourceBundle bundle = getBundle();
		// Where no bundle is found for any locale, the keys are shown as the texts.
		if (bundle == null)
			return key;
		try
		{
			return bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * The object of key in bundle; null where the bundle or the key is missing.
	 */
	public static Object getObject(String key, ResourceBundle bundle)
	{
		if (bundle == null || key == null)
			return null;
		try
		{
			return bundle.getObject(key);
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}

	/**
	 * A number in plain form ("-1234.5") written with the SPSS locale's decimal separator and
	 * minus sign.
	 */
	public static String addLocale(String value)
	{
		if (value == null)
			return null;
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(getSPSSLocale());
		// Every '.' and '-' is replaced. With ',' as the decimal separator, "-1234.5" becomes
		// "-1234,5". Grouping separators are not added.
		return value.replace('.', symbols.getDecimalSeparator()).replace('-', symbols.getMinusSign());
	}

	/**
	 * A number written with the SPSS locale's decimal separator and minus sign in plain form
	 * ('.' and '-'), trimmed.
	 */
	public static String removeLocale(String value)
	{
		if (value == null)
			return null;
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(getSPSSLocale());
		// Where the locale already uses '.' and '-', only the trim changes the text.
		return value.replace(symbols.getDecimalSeparator(), '.').replace(symbols.getMinusSign(), '-').trim();
	}

	private static synchronized ResourceBundle getBundle()
	{
		if (sLabels == null)
		{
			try
			{
				// Cached until setLocale clears it. A missing bundle is not cached, so each later
				// call tries again.
				sLabels = ResourceBundle.getBundle(BUNDLE_NAME, getLocale());
			}
			catch (MissingResourceException e)
			{
				return null;
			}
		}
		return sLabels;
	}
}
