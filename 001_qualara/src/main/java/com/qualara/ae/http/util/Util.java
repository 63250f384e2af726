/*
 * Static helpers that parse two HTTP header values: an Accept-Language list into the single best
 * Locale, and a Content-Type value into a ContentType with an optional charset.
 */
package com.qualara.ae.http.util;

import com.qualara.ae.http.headers.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Util {

	private static final Logger log = LogManager.getLogger(Util.class);

	private Util(){}

	/**
	 * Splits on commas, reads an optional q weight after the first semicolon (default 1), then
	 * returns the highest-weighted locale. For "fr-CA;q=0.8, en;q=0.9" it builds fr_CA at 0.8 and
	 * en at 0.9 and returns en. A null header gives en, and so does any runtime parse error, such
	 * as a q value that is not a number.
	 */
	public static Locale getLocale(String acceptLang) {
		List<LangQ> locales = new ArrayList<LangQ>();
		if (acceptLang != null) {

			try {
				String[] langs = acceptLang.split(",");
				for (String l : langs) {
					String[] parts = l.split(";");
					String lang = parts[0];
					float quality = 1;
					if (parts.length > 1) {
						String[] q = parts[1].split("=");
						if (q.length > 1)
							quality = Float.valueOf(q[1]);
					}
					LangQ langQ = new LangQ();
					langQ.quality = quality;
					String[] cl = lang.split("-");

					// Subtags after the third are ignored, so "a-b-c-d" uses only a, b and c.
					if (cl.length == 1) {
						langQ.locale = new Locale(cl[0].trim());
					}
					else if (cl.length == 2) {
						langQ.locale = new Locale(cl[0].trim(), cl[1].trim());
					}
					else if (cl.length > 2) {
						langQ.locale = new Locale(cl[0].trim(), cl[1].trim(), cl[2].trim());
					}
					locales.add(langQ);
				}
			}
			catch (RuntimeException e) {
				if (log.isEnabled(Level.WARN)) log.warn("Returning en Locale due to " + e.getMessage());
				return new Locale("en");
			}
		}
		Collections.sort(locales, new Comparator<LangQ>() {

			@Override
			public int compare(LangQ o1, LangQ o2) {
				// highest quality first; equal qualities keep header order
				return Float.compare(o2.quality, o1.quality);
			}

		});
		return (locales.isEmpty()) ? new Locale("en") : locales.get(0).locale;
	}

	private static class LangQ
	{
		public Locale locale;
		public float quality;
	}


	/**
	 * For "text/html; charset=UTF-8" this gives type "text/html" and charset "UTF-8". Only the
	 * second segment is checked for a charset. A null argument throws, and a bare "charset" with
	 * no '=' throws when nvp[1] is read.
	 */
	public static ContentType getContentType(String contentType) {
		String[] parts = contentType.split(";");

		if ((parts != null) && (parts.length > 0)) {
			String type = parts[0].trim();

			// parse for the charset
			String charset = null;
			if (parts.length > 1) {
				String[] nvp = parts[1].split("=");
				if (nvp[0].trim().equalsIgnoreCase("charset")) {
					charset = nvp[1].trim();
				}
			}
			return new ContentType(type, charset);
		}
		// Reached only when split drops every part, as for a string made only of semicolons.
		return null;
	}
}
