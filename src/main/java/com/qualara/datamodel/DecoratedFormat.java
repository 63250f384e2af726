/*
 * Holds the settings of one decorated number format and moves them to and from a DecoratedFormat
 * XML element that carries everything as attributes. write emits the seven fields as attributes in
 * a fixed order, and read assigns all seven from the element's attributes before moving past it.
 * No setters exist here, so read, a subclass or code in this package fills the fields. Until then
 * each one stays null.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A named display format for numbers with a decoration such as a currency sign.
 */
public class DecoratedFormat implements FormatWriter<XMLStreamWriter> {
    protected String name;
    protected DecoratedFormatType formatType;
    /**
     * Integer rather than int, so width can stay null when nothing set it instead of reading as 0.
     */
    protected Integer width;
    /**
     * Boxed for the same reason as width: null here means no value was given.
     */
    protected Integer decimalPlaces;
    protected DecimalSymbol decimalSymbol;
    protected NumberGroupingSymbol groupingSymbol;
    protected FormatAlignmentType alignment;

    public DecoratedFormat() {
    }

    public String getName() {
        return name;
    }

    public DecoratedFormatType getFormatType() {
        return formatType;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public DecimalSymbol getDecimalSymbol() {
        return decimalSymbol;
    }

    public NumberGroupingSymbol getGroupingSymbol() {
        return groupingSymbol;
    }

    public FormatAlignmentType getAlignment() {
        return alignment;
    }

    /**
     * Any XMLStreamException is handed to XmlSupport.error and the result thrown, so callers of
     * write deal with no checked exception.
     */
    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DecoratedFormat");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "formatType", formatType);
            XmlSupport.attr(writer, "width", width);
            XmlSupport.attr(writer, "decimalPlaces", decimalPlaces);
            XmlSupport.attr(writer, "decimalSymbol", decimalSymbol);
            XmlSupport.attr(writer, "groupingSymbol", groupingSymbol);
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
            // fromString returns null for a missing or unknown name, so such a value ends up as
            // null with no error. Matching ignores case and also accepts the constant name, so
            // both "CURRENCY" and "currency" give CURRENCY.
            formatType = DecoratedFormatType.fromString(XmlSupport.str(reader, "formatType"));
            width = XmlSupport.integer(reader, "width");
            decimalPlaces = XmlSupport.integer(reader, "decimalPlaces");
            decimalSymbol = DecimalSymbol.fromString(XmlSupport.str(reader, "decimalSymbol"));
            groupingSymbol = NumberGroupingSymbol.fromString(XmlSupport.str(reader, "groupingSymbol"));
            alignment = FormatAlignmentType.fromString(XmlSupport.str(reader, "alignment"));
            // Comes after every attribute read, because the attributes have to be taken while the
            // reader is still on this element's start tag. No child content is kept in any field.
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
