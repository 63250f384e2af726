package com.qualara.ae.http.util;

import com.qualara.ae.http.headers.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Util
{
    private static final Logger     log     = Logger.getLogger(Util.class);

    private Util()
    {
    }

    /**
     * Gets a local object from a http "Accept-language" header.
     * 
     * @param acceptLang
     *            the value of the accept-language header from the client
     * @return the preferred locale, or "en" if none could be determined
     */
    public static Locale getLocale(String acceptLang)
    {
        List<LangQ> locales = new ArrayList<LangQ>();
        if (acceptLang != null)
        {

            try
            {
                // Each entry looks like "lang-COUNTRY;q=0.8". A missing q counts as 1.0, and a
                // malformed q value makes the whole header fall back to "en".
                String[] langs = acceptLang.split(",");
                for (String l : langs)
                {
                    String[] parts = l.split(";");
                    String lang = parts[0];
                    float quality = 1.0f;
                    if (parts.length > 1)
                    {
                        String[] q = parts[1].split("=");
                        if (q.length > 1)
                            quality = Float.valueOf(q[1]);
                    }
                    LangQ langQ = new LangQ();
                    langQ.quality = quality;

                    // One, two or three "-" parts map to language, country and variant; extra
                    // parts are ignored. For example, "en-US" gives language en and country US.
                    String[] cl = lang.split("-");
                    if (cl.length == 1)
                    {
                        langQ.locale = new Locale(cl[0].trim());
                    }
                    else if (cl.length == 2)
                    {
                        langQ.locale = new Locale(cl[0].trim(), cl[1].trim());
                    }
                    else if (cl.length > 2)
                    {
                        langQ.locale = new Locale(cl[0].trim(), cl[1].trim(), cl[2].trim());
                    }
                    locales.add(langQ);
                }
            }
            catch (RuntimeException e)
            {
                if (log.isEnabledFor(Level.WARN))
                    log.warn("Returning en Locale due to " + e.getMessage());
                return new Locale("en");
            }
        }
        // The sort is stable, so entries with equal quality keep their header order. For example,
        // "fr;q=0.5,de" gives de first.
        Collections.sort(locales, new Comparator<LangQ>()
            {
                public int compare(LangQ o1, LangQ o2)
                {
                    // Order is reversed to sort by descending quality.
                    return Float.compare(o2.quality, o1.quality);
                }
            });
        // An empty list happens only for a null header.
        Locale loc = locales.isEmpty() ? new Locale("en") : locales.get(0).locale;
        return loc;
    }

    /**
     * Extracts information from the content-type header. If there are malformed details,
     * it just skips them
     * 
     * @param contentType the content type value
     * @return the ContentType object, null if there was nothing
     */
    public static ContentType getContentType(String contentType)
    {
        // A null argument throws here; split always returns at least one element, so the null
        // return below is never reached.
        String[] parts = contentType.split(";");
        if (parts != null && parts.length > 0)
        {
            String type = parts[0].trim();
            String charset = null;
            // Look for a charset part type
            if (parts.length > 1)
            {
                String[] nvp = parts[1].split("=");
                if (nvp.length > 1 && nvp[0].trim().equalsIgnoreCase("charset"))
                    charset = nvp[1].trim();
            }
            return new ContentType(type, charset);
        }
        return null;
    }

    /**
     * Just a local class to track locales and associated weights
     */
    private static class LangQ
    {
        public Locale locale;
        public float  quality;
    }
}
