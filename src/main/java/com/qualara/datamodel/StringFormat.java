/*
 * Holds the optional settings of a named string display format and writes each one that is not
 * null as an attribute of a StringFormat element. Reading sets each field from its attribute, or
 * null when it is absent, and then consumes the element to its end tag. Within this class, only
 * read assigns the fields.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A named display format for strings.
 */
public class StringFormat implements FormatWriter<XMLStreamWriter> {
    protected String name;
    protected Boolean hexadecimal;
    protected Integer width;
    protected FormatAlignmentType alignment;

    public StringFormat() {
    }

    public String getName() {
        return name;
    }

    public Boolean isHexadecimal() {
        return hexadecimal;
    }

    public Integer getWidth() {
        return width;
    }

    public FormatAlignmentType getAlignment() {
        return alignment;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("StringFormat");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "hexadecimal", hexadecimal);
            XmlSupport.attr(writer, "width", width);
            // Written with the enum's toString and read back through
            // FormatAlignmentType.fromString, so the two text forms must agree.
            XmlSupport.attr(writer, "alignment", alignment);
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
            name = XmlSupport.str(reader, "name");
            // Boolean.valueOf gives TRUE only for "true" in any case: "yes" reads as FALSE, and a
            // missing attribute reads as null.
            hexadecimal = XmlSupport.bool(reader, "hexadecimal");
            // Trimmed and parsed as an int: "12.5" throws NumberFormatException.
            width = XmlSupport.integer(reader, "width");
            alignment = FormatAlignmentType.fromString(XmlSupport.str(reader, "alignment"));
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
