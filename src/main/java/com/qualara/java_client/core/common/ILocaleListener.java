package com.qualara.java_client.core.common;

import java.util.Locale;

/**
 * Told by ComponentState when the data charset, the processor (SPSS) locale or the interface
 * language changes.
 */
public interface ILocaleListener
{
	/**
	 * The name is the charset in use, which is UTF-8 in unicode mode.
	 */
	public void notifyCharsetChange(String newCharset);

	public void notifySpssLocaleChange(Locale newLocale);

	public void notifyILangChange(Locale newLocale);
}
