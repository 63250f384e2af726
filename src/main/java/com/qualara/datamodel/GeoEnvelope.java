/*
 * Holds the four corner coordinates of a bounding box as boxed Doubles and maps them to and from
 * the attributes of an empty GeoEnvelope element. read reads only those attributes and then skips
 * the element's content. Builder follows the same build-then-copy pattern as the other builders
 * here, so each build call returns a distinct object.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The bounding box of a geographic field.
 */
public class GeoEnvelope implements FormatWriter<XMLStreamWriter> {
    /**
     * Boxed so that a corner can stay null; nothing in this class checks how the left-upper corner
     * relates to the right-lower one.
     */
    protected Double leftUpperX;
    protected Double leftUpperY;
    protected Double rightLowerX;
    protected Double rightLowerY;

    public GeoEnvelope() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public GeoEnvelope(GeoEnvelope other) {
        this.leftUpperX = other.leftUpperX;
        this.leftUpperY = other.leftUpperY;
        this.rightLowerX = other.rightLowerX;
        this.rightLowerY = other.rightLowerY;
    }

    public Double getLeftUpperX() {
        return leftUpperX;
    }

    public Double getLeftUpperY() {
        return leftUpperY;
    }

    public Double getRightLowerX() {
        return rightLowerX;
    }

    public Double getRightLowerY() {
        return rightLowerY;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("GeoEnvelope");
            XmlSupport.attr(writer, "leftUpperX", leftUpperX);
            XmlSupport.attr(writer, "leftUpperY", leftUpperY);
            XmlSupport.attr(writer, "rightLowerX", rightLowerX);
            XmlSupport.attr(writer, "rightLowerY", rightLowerY);
            // No child elements are written, which matches read, since it keeps nothing beyond the
            // attributes.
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
            leftUpperX = XmlSupport.dbl(reader, "leftUpperX");
            leftUpperY = XmlSupport.dbl(reader, "leftUpperY");
            rightLowerX = XmlSupport.dbl(reader, "rightLowerX");
            rightLowerY = XmlSupport.dbl(reader, "rightLowerY");
            // Passes over any content of the element, because the envelope keeps only attributes.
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
        private GeoEnvelope target = new GeoEnvelope();

        public Builder() {
        }

        public Builder(GeoEnvelope from) {
            if (from != null) {
                target = new GeoEnvelope(from);
            }
        }

        public Builder setLeftUpperX(Double leftUpperX) {
            target.leftUpperX = leftUpperX;
            return this;
        }

        public Builder setLeftUpperY(Double leftUpperY) {
            target.leftUpperY = leftUpperY;
            return this;
        }

        public Builder setRightLowerX(Double rightLowerX) {
            target.rightLowerX = rightLowerX;
            return this;
        }

        public Builder setRightLowerY(Double rightLowerY) {
            target.rightLowerY = rightLowerY;
            return this;
        }

        public GeoEnvelope build() {
            GeoEnvelope built = target;
            // Example: build after setLeftUpperX(1.0) returns an object holding 1.0; a later
            // setLeftUpperX(2.0) changes only the builder's copy, so the first result still holds
            // 1.0.
            target = new GeoEnvelope(built);
            return built;
        }
    }
}
