/*
 * Holds the optional settings of a named time display format and writes each one that is not null
 * as an attribute of a TimeFormat element. Reading sets every field from its attribute, or to null
 * when it is absent, and then consumes the element to its end tag. The two enum fields make the
 * round trip through their toString and fromString text forms. Within this class, only read
 * assigns the fields.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A named display format for times.
 */
public class TimeFormat implements FormatWriter<XMLStreamWriter> {
    protected String name;
    /**
     * Kept as free text: neither write nor read checks it against any set of values.
     */
    protected String formatType;
    protected Integer width;
    protected Integer decimalPlaces;
    protected DateTimeUnitsSeparator separator;
    protected Boolean paddedHMS;
    protected FormatAlignmentType alignment;

    public TimeFormat() {
    }

    public String getName() {
        return name;
    }

    public String getFormatType() {
        return formatType;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public DateTimeUnitsSeparator getSeparator() {
        return separator;
    }

    public Boolean isPaddedHMS() {
        return paddedHMS;
    }

    public FormatAlignmentType getAlignment() {
        return alignment;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("TimeFormat");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "formatType", formatType);
            XmlSupport.attr(writer, "width", width);
            XmlSupport.attr(writer, "decimalPlaces", decimalPlaces);
            // Written with toString; read passes the attribute text to
            // DateTimeUnitsSeparator.fromString, so that text form must match what fromString
            // accepts.
            XmlSupport.attr(writer, "separator", separator);
            XmlSupport.attr(writer, "paddedHMS", paddedHMS);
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
            formatType = XmlSupport.str(reader, "formatType");
            width = XmlSupport.integer(reader, "width");
            // Parsed from trimmed text as an int: " 2 " gives 2, while "2.0" throws
            // NumberFormatException.
            decimalPlaces = XmlSupport.integer(reader, "decimalPlaces");
            separator = DateTimeUnitsSeparator.fromString(XmlSupport.str(reader, "separator"));
            // Only "true", in any case, gives TRUE; any other text gives FALSE.
            paddedHMS = XmlSupport.bool(reader, "paddedHMS");
            alignment = FormatAlignmentType.fromString(XmlSupport.str(reader, "alignment"));
            // Must come after the attribute reads, since it moves the reader off the start tag to
            // the end tag.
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
