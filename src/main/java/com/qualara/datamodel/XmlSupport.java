package com.qualara.datamodel;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.exceptions.DataModelException;
import com.qualara.datamodel.exceptions.DataModelMessages;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Helpers shared by the data model parts to write and read their XML form. Every part writes one
 * element with its scalar members as attributes and its parts as child elements; readers start on
 * the part's start tag and stop on its end tag, skipping elements they do not know.
 */
public final class XmlSupport {

    private XmlSupport() {
    }

    /**
     * Reads the child element the reader stands on.
     */
    public interface ChildReader {
        void child(String name, XMLStreamReader reader) throws XMLStreamException;
    }

    public static DataModelException error(Throwable cause) {
        // A null message becomes the text "null". Checked stream errors are wrapped in
        // DataModelException, which callers throw without declaring it.
        return new DataModelException(new LocMsg(DataModelMessages.XML_ERROR, String.valueOf(cause.getMessage())), cause);
    }

    public static void attr(XMLStreamWriter w, String name, Object value) throws XMLStreamException {
        // Null writes no attribute, so the reader's getters give null back for it. Values are
        // written with toString, e.g. Role.FREQ_WEIGHT as "freqWeight".
        if (value != null) {
            w.writeAttribute(name, value.toString());
        }
    }

    public static String str(XMLStreamReader r, String name) {
        // Valid only while the reader is on a start tag; a missing attribute gives null.
        return r.getAttributeValue(null, name);
    }

    public static Integer integer(XMLStreamReader r, String name) {
        String s = str(r, name);
        // Surrounding blanks are trimmed; other non-numeric text throws NumberFormatException.
        return s == null ? null : Integer.valueOf(s.trim());
    }

    public static Long longVal(XMLStreamReader r, String name) {
        String s = str(r, name);
        return s == null ? null : Long.valueOf(s.trim());
    }

    public static Double dbl(XMLStreamReader r, String name) {
        String s = str(r, name);
        return s == null ? null : Double.valueOf(s.trim());
    }

    public static Boolean bool(XMLStreamReader r, String name) {
        String s = str(r, name);
        // Only "true", ignoring case, gives true; "yes" or "1" give false.
        return s == null ? null : Boolean.valueOf(s.trim());
    }

    /**
     * Reads the children of the element the reader stands on, up to and including its end tag.
     */
    public static void children(XMLStreamReader r, ChildReader reader) throws XMLStreamException {
        // Depth counts only this element's end tag. Every nested start tag goes to the child
        // reader or to skip, which must consume through its own end tag, or that end tag would end
        // this element early. Stops quietly if the input ends first.
        int depth = 1;
        while (depth > 0 && r.hasNext()) {
            int event = r.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                if (reader != null) {
                    reader.child(r.getLocalName(), r);
                } else {
                    skip(r);
                }
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                depth--;
            }
        }
    }

    /**
     * Skips the element the reader stands on, up to and including its end tag.
     */
    public static void skip(XMLStreamReader r) throws XMLStreamException {
        // Recurses once per nesting level of the skipped content.
        children(r, null);
    }

    /**
     * Reads a list element whose children are all of one kind.
     */
    public static <T> List<T> list(XMLStreamReader r, final String itemName, final Factory<T> factory)
            throws XMLStreamException {
        final List<T> list = new ArrayList<T>();
        children(r, new ChildReader() {
            public void child(String name, XMLStreamReader reader) throws XMLStreamException {
                if (name.equals(itemName)) {
                    list.add(factory.read(reader));
                } else {
                    skip(reader);
                }
            }
        });
        return list;
    }

    /**
     * Makes a part from the element the reader stands on.
     */
    public interface Factory<T> {
        T read(XMLStreamReader reader) throws XMLStreamException;
    }

    public static String toXmlString(FormatWriter<XMLStreamWriter> part) {
        try {
            StringWriter out = new StringWriter();
            XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
            part.write(w);
            // Flushed so all buffered output is in the string. No XML declaration is written, only
            // the part's element.
            w.flush();
            w.close();
            return out.toString();
        } catch (XMLStreamException e) {
            throw error(e);
        }
    }

    /**
     * Opens a reader on the text and moves it to the first start tag.
     */
    public static XMLStreamReader open(String xml) throws XMLStreamException {
        XMLInputFactory f = XMLInputFactory.newInstance();
        // The text is parsed without DTD processing or external entity resolution.
        f.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        f.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader r = f.createXMLStreamReader(new StringReader(xml));
        // Passes over the prolog. For text with no element, the reader is left at the document
        // end.
        while (r.hasNext() && r.getEventType() != XMLStreamConstants.START_ELEMENT) {
            r.next();
        }
        return r;
    }
}
