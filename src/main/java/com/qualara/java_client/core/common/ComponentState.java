package com.qualara.java_client.core.common;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Vector;

/**
 * State the whole client shares: the trace level, the locales (system, interface language,
 * output language and the processor's locale), the data charset, the bidirectional text
 * direction and whether the processor (the back-end data server) is available and busy.
 */
public class ComponentState
{
	/**
	 * The national language versions the client ships in: the tag used in settings files and the
	 * name shown to the user and sent to the processor.
	 */
	public enum NLV
	{
		/**
		 * DEFAULT has an empty tag and is skipped by every lookup, which returns it only as the
		 * fallback.
		 */
		DEFAULT("", "English"),
		ENGLISH("en", "English"),
		FRENCH("fr", "French"),
		GERMAN("de", "German"),
		ITALIAN("it", "Italian"),
		JAPANESE("ja", "Japanese"),
		KOREAN("ko", "Korean"),
		POLISH("pl", "Polish"),
		RUSSIAN("ru", "Russian"),
		SPANISH("es", "Spanish"),
		/**
		 * Tags with a country join language and country with an underscore, the form localeToNLV
		 * builds.
		 */
		SCHINESE("zh_CN", "SChinese"),
		TCHINESE("zh_TW", "TChinese"),
		BPORTUGUESE("pt_BR", "BPortugu");

		private final String mTag;
		private final String mName;

		NLV(String tag, String name)
		{
			mTag = tag;
			mName = name;
		}

		public String getTag()
		{
			return mTag;
		}

		public String getName()
		{
			return mName;
		}
	}

	// trace mask: a message is written when its level shares a bit with the mask
	private static int sTrace = Integer.getInteger("jc.trace", 0).intValue();

	/**
	 * The system locale and the charset are read once, when the class loads.
	 */
	private static Locale sSystemLocale = Locale.getDefault();
	private static Locale sILangLocale = null;
	private static Locale sSPSSLocale = null;
	private static String sCharsetName = Charset.defaultCharset().name();
	private static boolean sUnicodeServer = false;

	// bidirectional text direction: 0 none, 1 right to left, 2 left to right
	private static int sBTD = 0;

	private static boolean sProcessorAvailable = false;
	private static boolean sProcessorBusy = false;
	/**
	 * Guards the busy flag, so that waiters and setProcessorBusy agree on its value.
	 */
	private static final Object sProcessorLock = new Object();

	/**
	 * The listeners are notified over a copy, so a listener may add or remove listeners while it
	 * is notified.
	 */
	private static final Vector<ILocaleListener> sLocaleListeners = new Vector<ILocaleListener>();

	// ----- tracing -----

	public static int getTrace()
	{
		return sTrace;
	}

	public static boolean getTrace(int level)
	{
		// Mask 3 and level 2 share bit 2, so the message is traced. Mask 4 and level 2 do not.
		return (sTrace & level) != 0;
	}

	public static void trace(String msg)
	{
		if (sTrace != 0)
			System.err.println(msg);
	}

	public static void trace1(String msg, int level)
	{
		if ((sTrace & level) != 0)
			System.err.println(msg);
	}

	// ----- locales -----

	public static Locale getSystemLocale()
	{
		return sSystemLocale;
	}

	public static void setSystemLocale(Locale locale)
	{
		sSystemLocale = locale;
	}

	/**
	 * The interface language; the system locale until set.
	 */
	public static Locale getILangLocale()
	{
		if (sILangLocale == null)
			return sSystemLocale;
		return sILangLocale;
	}

	public static void setILangLocale(Locale locale)
	{
		sILangLocale = locale;
		// Display formatting that uses the default locale follows the interface language from here
		// on.
		Locale.setDefault(Locale.Category.DISPLAY, locale);
		for (ILocaleListener l : new Vector<ILocaleListener>(sLocaleListeners))
			l.notifyILangChange(locale);
	}

	/**
	 * The output language: the processor's locale where one is set, else the interface language.
	 */
	public static Locale getOLangLocale()
	{
		return (sSPSSLocale != null) ? sSPSSLocale : getILangLocale();
	}

	/**
	 * The processor's locale; the system locale until the processor names one.
	 */
	public static Locale getSPSSLocale()
	{
		return (sSPSSLocale != null) ? sSPSSLocale : sSystemLocale;
	}

	public static void setSPSSLocale(Locale locale)
	{
		sSPSSLocale = locale;
		// Listeners get the effective locale: the system locale when null was set.
		for (ILocaleListener l : new Vector<ILocaleListener>(sLocaleListeners))
			l.notifySpssLocaleChange(getSPSSLocale());
	}

	public static void addLocaleListener(ILocaleListener listener)
	{
		// A listener is held at most once, so it is never notified twice for one change.
		if (!sLocaleListeners.contains(listener))
			sLocaleListeners.add(listener);
	}

	public static void removeLocaleListener(ILocaleListener listener)
	{
		sLocaleListeners.remove(listener);
	}

	public static NLV nlvTagToNLV(String tag)
	{
		for (NLV nlv : NLV.values())
			if (nlv != NLV.DEFAULT && nlv.getTag().equalsIgnoreCase(tag))
				return nlv;
		return NLV.DEFAULT;
	}

	public static String nlvTagToName(String tag)
	{
		return nlvTagToNLV(tag).getName();
	}

	public static String nlvNameToTag(String name)
	{
		for (NLV nlv : NLV.values())
			if (nlv != NLV.DEFAULT && nlv.getName().equalsIgnoreCase(name))
				return nlv.getTag();
		// An unknown name gives the English tag, not DEFAULT's empty one.
		return NLV.ENGLISH.getTag();
	}

	/**
	 * The language version of locale: language and country first (zh_CN), then the language.
	 */
	public static NLV localeToNLV(Locale locale)
	{
		// zh_TW gives TCHINESE. fr_CA is no tag, so "fr" is tried and gives FRENCH. A locale with
		// no country tries "en_" first.
		NLV nlv = nlvTagToNLV(locale.getLanguage() + "_" + locale.getCountry());
		if (nlv == NLV.DEFAULT)
			nlv = nlvTagToNLV(locale.getLanguage());
		return nlv;
	}

	// ----- charset -----

	public static String getCurrentCharsetName()
	{
		// Unicode mode overrides the code page charset.
		return sUnicodeServer ? "UTF-8" : sCharsetName;
	}

	public static Charset getCurrentCharset()
	{
		// Charset.forName throws for an unsupported name.
		return Charset.forName(getCurrentCharsetName());
	}

	/**
	 * The charset of the processor's code page, whatever the unicode mode.
	 */
	public static String getCodepageCharsetName()
	{
		return sCharsetName;
	}

	public static void setCharsetName(String charsetName)
	{
		sCharsetName = charsetName;
		// In unicode mode listeners are still told UTF-8, because the new code page does not
		// change the charset in use.
		for (ILocaleListener l : new Vector<ILocaleListener>(sLocaleListeners))
			l.notifyCharsetChange(getCurrentCharsetName());
	}

	public static boolean isUnicodeServer()
	{
		return sUnicodeServer;
	}

	public static void setUnicodeServer(boolean unicode)
	{
		sUnicodeServer = unicode;
	}

	// ----- bidirectional text -----

	public static void setBTD(int btd)
	{
		sBTD = btd;
	}

	public static boolean isBtdRtlOrLtr()
	{
		// Any other value counts as no direction.
		return sBTD == 1 || sBTD == 2;
	}

	/**
	 * Embeds s in the marks of the chosen text direction, so that it renders in that direction.
	 */
	public static String prepareStringForBidiRendering(String s)
	{
		if (s == null || !isBtdRtlOrLtr())
			return s;
		// Old marks are removed first, so repeated calls do not nest embeddings. RLE or LRE opens
		// the embedding and PDF closes it.
		return ((sBTD == 1) ? "\u202B" : "\u202A") + removeBidiDirectionMarks(s) + "\u202C";
	}

	public static String removeBidiDirectionMarks(String s)
	{
		if (s == null)
			return null;
		// Removes LRM, RLM and the embedding and override marks U+202A to U+202E.
		return s.replaceAll("[\u200E\u200F\u202A-\u202E]", "");
	}

	public static boolean containsBidiLetter(String s)
	{
		if (s == null)
			return false;
		for (int i = 0; i < s.length(); i++)
		{
			byte d = Character.getDirectionality(s.charAt(i));
			if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
				return true;
		}
		return false;
	}

	// ----- processor state -----

	public static boolean getProcessorAvailable()
	{
		return sProcessorAvailable;
	}

	public static void setProcessorAvailable(boolean available)
	{
		sProcessorAvailable = available;
	}

	public static boolean getProcessorBusy()
	{
		return sProcessorBusy;
	}

	public static void setProcessorBusy(boolean busy)
	{
		synchronized (sProcessorLock)
		{
			sProcessorBusy = busy;
			// Wakes every thread in waitUntilProcessorIdle so it can recheck the flag.
			sProcessorLock.notifyAll();
		}
	}

	/**
	 * Waits until the processor is no longer busy, at most timeout milliseconds.
	 */
	public static void waitUntilProcessorIdle(long timeout)
	{
		// The deadline is fixed before taking the lock, so time spent waiting for the lock counts
		// toward the timeout.
		long end = System.currentTimeMillis() + timeout;
		synchronized (sProcessorLock)
		{
			long left;
			// The loop recomputes the time left after each wakeup. A timeout of zero or less
			// returns at once.
			while (sProcessorBusy && (left = end - System.currentTimeMillis()) > 0)
			{
				try
				{
					// The time left is always positive here, so this never becomes an endless
					// wait(0).
					sProcessorLock.wait(left);
				}
				catch (InterruptedException e)
				{
					// An interrupt ends the wait early, as if the timeout had run out.
					return;
				}
			}
		}
	}
}
