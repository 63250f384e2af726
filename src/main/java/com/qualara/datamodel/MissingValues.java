/*
 * Describes which values of a field count as missing: two nullable flags plus optional PlainValues
 * and Range parts. write emits the flags as attributes of a MissingValues element, followed by
 * each non-null part as a child element, PlainValues before Range. read reverses this, building a
 * fresh part for each matching child and skipping any other element.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The values of a field that count as missing: listed values, a range, and whether null and white space count.
 */
public class MissingValues implements FormatWriter<XMLStreamWriter> {
    /**
     * Boolean rather than boolean, so a flag that was never given stays null and can be told apart
     * from false.
     */
    protected Boolean treatNullAsMissing;
    protected Boolean treatWhitespaceAsMissing;
    protected PlainValues plainValues;
    protected Range range;

    public MissingValues() {
    }

    public Boolean getTreatNullAsMissing() {
        return treatNullAsMissing;
    }

    public Boolean getTreatWhitespaceAsMissing() {
        return treatWhitespaceAsMissing;
    }

    public PlainValues getPlainValues() {
        return plainValues;
    }

    public Range getRange() {
        return range;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("MissingValues");
            XmlSupport.attr(writer, "treatNullAsMissing", treatNullAsMissing);
            XmlSupport.attr(writer, "treatWhitespaceAsMissing", treatWhitespaceAsMissing);
            // The written order is fixed as PlainValues then Range; read matches each child by
            // name, so it accepts them in either order.
            if (plainValues != null) {
                plainValues.write(writer);
            }
            if (range != null) {
                range.write(writer);
            }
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
            treatNullAsMissing = XmlSupport.bool(reader, "treatNullAsMissing");
            treatWhitespaceAsMissing = XmlSupport.bool(reader, "treatWhitespaceAsMissing");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("PlainValues")) {
                        // Each matching child replaces the part held before; a part whose element
                        // is absent keeps its current value, because read never clears it.
                        plainValues = new PlainValues();
                        plainValues.read(r);
                    } else if (name.equals("Range")) {
                        range = new Range();
                        range.read(r);
                    } else {
                        XmlSupport.skip(r);
                    }
                }
            });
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
