/*
 * Wraps one optional PlainValues part inside a ValueLabels element, writing the wrapper even when
 * the part is null. Reading builds a new PlainValues from each PlainValues child and skips other
 * children. The Builder and the copy constructor both keep a reference to the same PlainValues
 * object instead of copying it.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The display labels of a field's values.
 */
public class ValueLabels implements FormatWriter<XMLStreamWriter> {
    /**
     * When null, write gives an empty ValueLabels element, and reading that back leaves this null.
     */
    protected PlainValues plainValues;

    public ValueLabels() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public ValueLabels(ValueLabels other) {
        // Copies made here and in Builder hold the very same PlainValues, so adding to its list
        // through one object changes it for both.
        this.plainValues = other.plainValues;
    }

    public PlainValues getPlainValues() {
        return plainValues;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("ValueLabels");
            if (plainValues != null) {
                plainValues.write(writer);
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
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("PlainValues")) {
                        // Each PlainValues child replaces the previous one, so with two such
                        // children the last wins. A new PlainValues starts with an empty list, so
                        // the items read are added to that list.
                        plainValues = new PlainValues();
                        plainValues.read(r);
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

    public static class Builder {
        private ValueLabels target = new ValueLabels();

        public Builder() {
        }

        public Builder(ValueLabels from) {
            if (from != null) {
                target = new ValueLabels(from);
            }
        }

        public Builder setPlainValues(PlainValues plainValues) {
            target.plainValues = plainValues;
            return this;
        }

        public ValueLabels build() {
            ValueLabels built = target;
            // Later setPlainValues calls change only the copy; the PlainValues object inside is
            // still shared.
            target = new ValueLabels(built);
            return built;
        }
    }
}
