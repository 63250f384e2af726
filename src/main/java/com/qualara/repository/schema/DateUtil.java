package com.qualara.repository.schema;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

/**
 * Utility class for handling the calendar time fields
 * 
 */
public class DateUtil {
    private static final Logger LOGGER = Logger.getLogger(DateUtil.class);

    /**
     * Private to prevent instances; only the static methods are meant for use.
     */
    private DateUtil() {

    }

    /**
     * Returns null instead of throwing when no factory implementation can be configured, so every
     * caller must check for null.
     */
    private static DatatypeFactory initializeDatatypeFactory() {
        DatatypeFactory datatypeFactory = null;
        try {
            // A new factory is looked up on every call; nothing is cached.
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            LOGGER.error("Unable to initialize DatatypeFactory", e);
        }
        return datatypeFactory;
    }

    /**
     * Convert the Java Date into XMLGregorianCalendar
     * 
     * @param date
     *            Date to be converted
     * @return XMLGregorianCalendar instance
     */
    public static XMLGregorianCalendar convertDate(final Date date) {
        if (date == null) {
            return null;
        }

        final DatatypeFactory datatypeFactory = initializeDatatypeFactory();
        if (datatypeFactory != null) {
            final GregorianCalendar gregorianCalendar = new GregorianCalendar();
            // Copies only the instant; the calendar uses the default time zone, which becomes the
            // offset in the XML value.
            gregorianCalendar.setTimeInMillis(date.getTime());
            return datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);
        }
        // Reached only when no factory could be made; the failure is logged, not thrown.
        return null;
    }

    /**
     * Convert the XMLGregorianCalendar into Java Date
     * 
     * @param calendar
     *            XMLGregorianCalendar instance
     * @return Date instance
     */
    public static Date convertDate(final XMLGregorianCalendar calendar) {
        if (calendar == null) {
            return null;
        }
        // Keeps the instant; a calendar with no time zone set is read in the default zone.
        return calendar.toGregorianCalendar().getTime();
    }

    /**
     * Creates a Duration of the given length in milliseconds, or null if no DatatypeFactory is available.
     */
    public static Duration createDuration(final long duration){
        final DatatypeFactory datatypeFactory = initializeDatatypeFactory();
        if (datatypeFactory != null){
            // The argument is in milliseconds, so 1500 gives a duration of one point five seconds.
            return datatypeFactory.newDuration(duration);
        }
        return null;
    }
}
