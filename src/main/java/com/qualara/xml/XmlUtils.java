package com.qualara.xml;

import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A utility class for XML related functions.
 */
public class XmlUtils {
  public static interface ElementBuilder<T> {
    T build(XMLStreamReader xmlReader) throws XMLStreamException;
  }

  /**
   * Reads a list of elements of the type defined by the parameter T and generated using the
   * ElementBuilder builder; The wrapping element is defined by the parameter wrappingName and the
   * inner elements by the parameter @elementName
   * 
   * @param xmlReader
   * @param wrappingName
   * @param elementName
   * @param builder
   * @return A List containing all elements
   * @throws XMLStreamException
   */
  public static <T> List<T> extractElements(XMLStreamReader xmlReader, String wrappingName, String elementName,
      ElementBuilder<T> builder) throws XMLStreamException {
    List<T> col;
    col = new ArrayList<T>();

    boolean done = false;
    String tag = xmlReader.getLocalName();

    // The reader must already be on the wrapping start tag; otherwise an empty list is returned
    // and nothing is consumed. Names are compared ignoring case.
    if (tag.equalsIgnoreCase(wrappingName)) {
      while (!done) {
        int ev;

        // nextTag skips whitespace and comments but throws XMLStreamException on non-whitespace
        // text between tags.
        ev = xmlReader.nextTag();

        tag = xmlReader.getLocalName();
        if (ev == XMLStreamConstants.END_ELEMENT && tag.equalsIgnoreCase(wrappingName)
            || ev == XMLStreamConstants.END_DOCUMENT) {
          done = true;
        } else if (ev == XMLStreamConstants.START_ELEMENT && tag.equalsIgnoreCase(elementName)) {
          // The builder must leave the reader inside or at the end of the element it read, or
          // later tags get misread.
          col.add(builder.build(xmlReader));
        }
      }
    }

    return col;
  }

  /**
   * Reads a list of elements of the type defined by the parameter T and generated using the
   * ElementBuilder builder; The elements are defined by the parameter @elementName
   * 
   * @param xmlReader
   * @param elementName
   * @param builder
   * @return A List containing all elements
   * @throws XMLStreamException
   */
  public static <T> List<T> extractElements(XMLStreamReader xmlReader, String elementName, ElementBuilder<T> builder)
      throws XMLStreamException {
    List<T> col;
    col = new ArrayList<T>();

    boolean done = false;
    String tag = xmlReader.getLocalName();

    while (!done) {
      int ev;

      ev = xmlReader.nextTag();

      tag = xmlReader.getLocalName();
      // Stops at the first end tag whose name differs from elementName, normally the parent's
      // closing tag.
      if (ev == XMLStreamConstants.END_ELEMENT && !tag.equalsIgnoreCase(elementName)
          || ev == XMLStreamConstants.END_DOCUMENT) {
        done = true;
      } else if (ev == XMLStreamConstants.START_ELEMENT && tag.equalsIgnoreCase(elementName)) {
        col.add(builder.build(xmlReader));
      }
    }

    return col;
  }

  /**
   * Skips the current tag. The caller has to make sure that the XMLStreamReader is positioned
   * at the start of the tag to be skipped.
   * 
   * @param xmlReader
   * @throws XMLStreamException
   */
  public static void skipTag(XMLStreamReader xmlReader) throws XMLStreamException {
    // Counts from 1 for the already-open start tag; the loop ends on its matching end tag. For
    // <a><b/></a>, starts 2, ends 2.
    int startCount = 1;
    int endCount = 0;
    while (startCount > endCount) {
      int ev;

      ev = xmlReader.nextTag();
      switch (ev) {
        case XMLStreamConstants.END_ELEMENT:
          endCount++;
          break;
        case XMLStreamConstants.START_ELEMENT:
          startCount++;
          break;
      }
    }
  }

  /**
   * Reads an element of the type defined by the parameter T and generated using the
   * ElementBuilder builder; The element is defined by the parameter @elementName
   * 
   * @param xmlReader
   * @param elementName
   * @param builder
   * @return The built element or null if the current tag does not match elementName
   * @throws XMLStreamException
   */
  public static <T> T extractElement(XMLStreamReader xmlReader, String elementName, ElementBuilder<T> builder)
      throws XMLStreamException {
    T res = null;

    String tag = xmlReader.getLocalName();
    if (tag.equalsIgnoreCase(elementName)) {
      res = builder.build(xmlReader);
    }

    return res;
  }

  /**
   * If the value specified is null or and empty string, null is returned.
   * Otherwise the conversion to the specified class type is attempted. 
   * In case of failure null is returned.
   * 
   * @param value
   * @param cls
   * @return
   */
  public static <T> T valueOrNull(String value, Class<T> cls){
    if (value == null || value.length() == 0){
      return null;
    }
    try{
      // Supported types are checked in this order; any other class yields null. Bad numbers throw
      // NumberFormatException, which is caught, so "abc" gives null for Integer.
      if (Double.class.isAssignableFrom(cls)){
        return cls.cast(Double.valueOf(value));
      } else if (Integer.class.isAssignableFrom(cls)){
        return cls.cast(Integer.valueOf(value));
      } else if (Long.class.isAssignableFrom(cls)){
        return cls.cast(Long.valueOf(value));
      } else if (String.class.isAssignableFrom(cls)){
        return cls.cast(value);
      } else if (Float.class.isAssignableFrom(cls)){
        return cls.cast(Float.valueOf(value));
      } else if (Boolean.class.isAssignableFrom(cls)){
        // Boolean.valueOf never fails: any text other than "true", in any case, gives false.
        return cls.cast(Boolean.valueOf(value));
      }
    } catch (RuntimeException e){
      // conversion failed, fall through to null
    }
    return null;

  }
  
  /**
   * If the writer parameter is not null the writer will write the contained content to the
   * XMLStreamWriter
   * @param xmlWriter
   * @param writer
   */
  public static void writeIfNotNull(XMLStreamWriter xmlWriter, FormatWriter<XMLStreamWriter> writer) {
    if (writer != null) {
      writer.write(xmlWriter);
    }    
  }

  public static void writeIfNotNull(XMLStreamWriter xmlWriter, String name, Object value) throws XMLStreamException {
    if (value != null && name != null) {
      xmlWriter.writeAttribute(name, value.toString());
    }
  }

  public static String xmlObjectToString(FormatWriter<XMLStreamWriter> writer) throws XMLStreamException,
      FactoryConfigurationError {
    StringWriter stringWriter = newXMLStringWriter();

    // The stream writer is flushed and closed before reading the buffer, so no output stays
    // held in the implementation.
    XMLStreamWriter xmlWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(stringWriter);

    writer.write(xmlWriter);
    xmlWriter.flush();
    xmlWriter.close();

    return stringWriter.toString();
  }

  public static <T extends FormatReader<XMLStreamReader>> T xmlObjectFromString(String xml, T reader)
      throws XMLStreamException, FactoryConfigurationError {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    XMLStreamReader xmlReader = factory.createXMLStreamReader(new StringReader(xml));

    // Moves past START_DOCUMENT so the reader starts on the first real event, usually the root
    // start tag.
    xmlReader.next();

    reader.read(xmlReader);
    return reader;
  }

  /**
   * Returns a plain StringWriter on IBM VMs and an XMLStringWriter otherwise.
   */
  public static StringWriter newXMLStringWriter() {
    String vmVendor = ManagementFactory.getRuntimeMXBean().getVmVendor();
    
    // The vendor name is checked without regard to case.
    if (vmVendor != null && vmVendor.toUpperCase().contains("IBM")) {
      return new StringWriter();
    }
    
    return new XMLStringWriter();
  }
  
  /**
   * Escapes control characters to the \\uXXXX escape syntax.
   *
   * @param value The string to have control characters escaped
   * @return A String without control characters other than tab, line feed and carriage return.
   */
  public static String escapeIllegalControlChars(String value) {
    if (value == null) {
      return null;
    }
    
    StringBuilder sb = new StringBuilder(value.length());
    
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      
      //No escaping necessary if the character is either > unicode x1F, or one of: 9, 10, or 13.
      if (c <= 0x1F && (c != 9 && c != 10 && c != 13)) {
        sb.append("\\u" + String.format("%04X", (int) c));
      } else {
        sb.append(c);
      }
    }
    
    return sb.toString();
  }
}
