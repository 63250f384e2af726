/*
 * Pairs a value with an optional display label and maps both to attributes of an empty PlainValue
 * element. Builder sets fields on a private instance; on build it returns that instance and keeps
 * a copy to go on editing.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A value with an optional display label.
 */
public class PlainValue implements FormatWriter<XMLStreamWriter> {
    protected String value;
    protected String displayLabel;

    public PlainValue() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public PlainValue(PlainValue other) {
        // Both fields are Strings, which are immutable, so this copy cannot be changed through the
        // original.
        this.value = other.value;
        this.displayLabel = other.displayLabel;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("PlainValue");
            XmlSupport.attr(writer, "value", value);
            XmlSupport.attr(writer, "displayLabel", displayLabel);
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
            displayLabel = XmlSupport.str(reader, "displayLabel");
            // Only the two attributes are kept; skip passes over anything inside the element.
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

    public static class Builder {
        private PlainValue target = new PlainValue();

        public Builder() {
        }

        public Builder(PlainValue from) {
            if (from != null) {
                target = new PlainValue(from);
            }
        }

        public Builder setValue(String value) {
            target.value = value;
            return this;
        }

        public Builder setDisplayLabel(String displayLabel) {
            target.displayLabel = displayLabel;
            return this;
        }

        public PlainValue build() {
            PlainValue built = target;
            // Example: setValue("A").build() returns an object with value A; a following
            // setDisplayLabel("x").build() returns a second object holding A and x, while the
            // first still has no label.
            target = new PlainValue(built);
            return built;
        }
    }
}
