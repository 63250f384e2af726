/*
 * Holds one label text with its language code and writes or reads both as attributes of a
 * DisplayLabel element.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A display label in one language.
 */
public class DisplayLabel implements FormatWriter<XMLStreamWriter> {
    protected String value;
    protected String lang;

    public DisplayLabel() {
    }

    public String getValue() {
        return value;
    }

    public String getLang() {
        return lang;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DisplayLabel");
            // value is written before lang, and an XMLStreamException is rethrown as whatever
            // XmlSupport.error builds from it.
            XmlSupport.attr(writer, "value", value);
            XmlSupport.attr(writer, "lang", lang);
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the element the reader stands on into this object.
     */
    public void read(XMLStreamReader reader) {
        try {
            value = XmlSupport.str(reader, "value");
            lang = XmlSupport.str(reader, "lang");
            // Comes after both attribute reads, since those must run while the reader is on the
            // start tag.
            XmlSupport.skip(reader);
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * The XML form of this object.
     */
    public String toXmlString() {
        return XmlSupport.toXmlString(this);
    }
}
