/*
 * Converts a Date to an XMLGregorianCalendar by way of a GregorianCalendar, and back again, using
 * one DatatypeFactory that is made on first use and shared by every later call.
 */
package com.qualara.util.jaxb;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/** Converts between java.util.Date and the XMLGregorianCalendar of JAXB classes; null stays null. */
public class DateUtil {

  private static DatatypeFactory factory;

  private DateUtil() {
  }

  /**
   * Synchronized so that callers racing on first use make only one factory; a failure to make it
   * reaches convertDate's caller as an unchecked IllegalStateException.
   */
  private static synchronized DatatypeFactory factory() {
    if (factory == null) {
      try {
        factory = DatatypeFactory.newInstance();
      } catch (final DatatypeConfigurationException e) {
        throw new IllegalStateException(e);
      }
    }
    return factory;
  }

  public static XMLGregorianCalendar convertDate(Date date) {
    if (date == null) {
      return null;
    }
    final GregorianCalendar c = new GregorianCalendar();
    c.setTime(date);
    return factory().newXMLGregorianCalendar(c);
  }

  public static Date convertDate(XMLGregorianCalendar cal) {
    return cal == null ? null : cal.toGregorianCalendar().getTime();
  }
}
