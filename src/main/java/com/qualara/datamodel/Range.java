/*
 * Holds optional lower and upper numeric bounds and writes them as attributes of a Range element,
 * leaving out whichever is null. Reading takes both attributes as Double and then consumes the
 * element to its end tag. The Builder edits a private instance and, on build, moves to a copy, so
 * objects already built stay as they were.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The lowest and highest value of a field, either bound may be missing.
 */
public class Range implements FormatWriter<XMLStreamWriter> {
    protected Number minValue;
    protected Number maxValue;

    public Range() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public Range(Range other) {
        this.minValue = other.minValue;
        this.maxValue = other.maxValue;
    }

    public Number getMinValue() {
        return minValue;
    }

    public Number getMaxValue() {
        return maxValue;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Range");
            // A null bound writes no attribute, and reading it back gives null again.
            XmlSupport.attr(writer, "minValue", minValue);
            XmlSupport.attr(writer, "maxValue", maxValue);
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
            // Attributes must be read while the reader is still on the start tag, before skip
            // moves it. Values always come back as Double: an Integer 5 is written as "5", read as
            // 5.0 and written again as "5.0".
            minValue = XmlSupport.dbl(reader, "minValue");
            maxValue = XmlSupport.dbl(reader, "maxValue");
            // Consumes any child content up to the Range end tag, so the caller's reader ends on
            // that end tag.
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
        private Range target = new Range();

        public Builder() {
        }

        public Builder(Range from) {
            if (from != null) {
                target = new Range(from);
            }
        }

        public Builder setMinValue(Number minValue) {
            target.minValue = minValue;
            return this;
        }

        public Builder setMaxValue(Number maxValue) {
            target.maxValue = maxValue;
            return this;
        }

        public Range build() {
            Range built = target;
            // Later setter calls change only this copy, never the Range just returned.
            target = new Range(built);
            return built;
        }
    }
}
