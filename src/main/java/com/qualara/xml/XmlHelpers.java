package com.qualara.xml;

import com.qualara.utilities.i18n.LocMsg;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The XmlHelpers class contains helpers that are used in the xml parsing process.
 */
public class XmlHelpers {
  private XmlHelpers() {

  }

  /**
   * Filter null values from an array of XmlAttrs
   * 
   * @param attrs
   * @return A List of attrs
   */
  public static List<XmlAttr> filterNullValues(XmlAttr... attrs) {
    List<XmlAttr> res = new ArrayList<XmlAttr>();
    // A null entry in attrs causes a NullPointerException; only attributes whose value is null are
    // skipped.
    for (XmlAttr attr : attrs) {
      if (attr.getValue() != null) {
        res.add(attr);
      }
    }
    return res;
  }

  /**
   * Creates an xml attribute.
   * 
   * @param attrName
   * @param attrValue
   * @return A new XmlAttr object
   */
  public static <T> XmlAttr makeAttr(String attrName, T attrValue) {
    // Anonymous subclass with an instance initializer; a null value stays null, anything else
    // becomes its toString().
    return new XmlAttr() {
      {
        name = attrName;
        this.value = attrValue == null ? null : attrValue.toString();
      }
    };
  }

  /**
   * Creates an xml attribute.
   * 
   * @param attrPrefix
   * @param attrName
   * @param attrValue
   * @return A new XmlAttr object
   */
  public static <T> XmlAttr makeAttr(String attrPrefix, String attrName, T attrValue) {
    return new XmlAttr() {
      {
        // An empty prefix is treated like null, so the attribute is written unprefixed.
        prefix = attrPrefix == null || attrPrefix.isEmpty() ? null : attrPrefix;
        name = attrName;
        this.value = attrValue == null ? null : attrValue.toString();
      }
    };
  }

  /**
   * Creates a list of attributes
   * 
   * @param attr
   * @return A new List of XmlAttr objects
   */
  public static List<XmlAttr> attrsToList(XmlAttr... attr) {
    // The returned list is fixed-size, backed by the array; add or remove throw
    // UnsupportedOperationException.
    return Arrays.asList(attr);
  }

  /**
   * Creates an xml attribute and checks whether the name and value are different from null. If
   * either the name or the value are null, an IllegalArgumentExeption is thrown.
   * 
   * @param attrPrefix
   * @param attrName
   * @param attrValue
   * @return A new XmlAttr object
   */
  public static <T> XmlAttr makeRequiredAttr(String attrPrefix, String attrName, T attrValue) {
    if (attrName == null || attrValue == null) {
      LocMsg tranMsg = new LocMsg(XMLHelpersMessages.ATTR_NON_NULL);
      String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
      throw new IllegalArgumentException(tranString);
    }

    return makeAttr(attrPrefix, attrName, attrValue);
  }
  
  /**
   * Creates an xml attribute and checks whether the name and value are different from null. If
   * either the name or the value are null, an IllegalArgumentExeption is thrown.
   * 
   * @param attrName
   * @param attrValue
   * @return A new XmlAttr object
   */
  public static <T> XmlAttr makeRequiredAttr(String attrName, T attrValue) {
    if (attrName == null || attrValue == null) {
      LocMsg tranMsg = new LocMsg(XMLHelpersMessages.ATTR_NON_NULL);
      String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
      throw new IllegalArgumentException(tranString);
    }

    return makeAttr(attrName, attrValue);
  }

  /**
   * Writes an xml node
   * 
   * @param writer
   * @param node
   */
  public static void writeNode(XmlWriter writer, Xml node) {
    if (node != null) {
      node.toXml(writer);
    }
  }

  /**
   * Writes an xml node sequence
   * 
   * @param writer
   * @param node
   */
  public static void writeNodeSequence(XmlWriter writer, Collection<? extends Xml> node) {
    if (node != null) {
      for (Xml xml : node) {
        xml.toXml(writer);
      }
    }
  }

  /**
   * Exports an xml node to a string in xml format
   * 
   * @param xml
   * @return The string representation of the xml object passed as parameter
   */
  public static String xmlToString(Xml xml) {
    // Returns null for null input rather than an empty string.
    if (xml != null) {
      StringWriter sw = new StringWriter(512);
      // The writer is closed before reading the buffer so all output has been pushed into sw.
      XmlWriter writer = new XmlWriter(sw, false);
      xml.toXml(writer);
      writer.close();
      return sw.toString();
    }
    return null;
  }
}
