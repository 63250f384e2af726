/*
 * Turns XML into objects and objects into formatted XML, with every call going through
 * getJaxbContext, which keeps one context for each class in a map guarded by the class lock.
 */
package com.qualara.util.jaxb;

import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/** JAXB helpers; the context of each class is made once. */
public class JaxbHelper {

  private static final Map<Class<?>, JAXBContext> contexts = new HashMap<Class<?>, JAXBContext>();

  private JaxbHelper() {
  }

  /**
   * The lookup and the insert are synchronized together, so two threads asking for a new class at
   * once still make and store a single context.
   */
  public static synchronized JAXBContext getJaxbContext(Class<?> clazz) throws JAXBException {
    JAXBContext ctx = contexts.get(clazz);
    if (ctx == null) {
      ctx = JAXBContext.newInstance(clazz);
      contexts.put(clazz, ctx);
    }
    return ctx;
  }

  public static Object unmarshal(Class<?> clazz, Reader reader) throws JAXBException {
    return getJaxbContext(clazz).createUnmarshaller().unmarshal(reader);
  }

  /** Writes the object as formatted xml. */
  public static void marshal(Object object, Writer writer) throws JAXBException {
    final Marshaller m = getJaxbContext(object.getClass()).createMarshaller();
    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    m.marshal(object, writer);
  }
}
