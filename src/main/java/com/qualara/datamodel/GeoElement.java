/*
 * Carries the geometry description of a geographic field as optional values, each null when not
 * set, plus an optional envelope. write puts the scalar values on a GeoElement element as
 * attributes and nests the envelope's own element inside it. read takes the same attributes back,
 * turning type through GeometryType.fromString, and builds a new GeoEnvelope from a GeoEnvelope
 * child. Builder edits a private instance directly; on build it hands that instance out and keeps
 * working on a copy, so later setter calls do not change objects already built.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The geometry of a geographic field: its type, dimensions, coordinate system and extent.
 */
public class GeoElement implements FormatWriter<XMLStreamWriter> {
    /**
     * Null when the XML type is absent or names no GeometryType, since fromString returns null in
     * both cases.
     */
    protected GeometryType type;
    protected Integer coordinates;
    protected Integer wkid;
    protected String csname;
    protected Boolean isProjected;
    protected String wkt;
    protected GeoEnvelope envelope;

    public GeoElement() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public GeoElement(GeoElement other) {
        this.type = other.type;
        this.coordinates = other.coordinates;
        this.wkid = other.wkid;
        this.csname = other.csname;
        this.isProjected = other.isProjected;
        this.wkt = other.wkt;
        // The envelope is copied by reference, so both objects point at the same GeoEnvelope.
        this.envelope = other.envelope;
    }

    public GeometryType getType() {
        return type;
    }

    public Integer getCoordinates() {
        return coordinates;
    }

    public Integer getWkid() {
        return wkid;
    }

    public String getCsname() {
        return csname;
    }

    public Boolean getIsProjected() {
        return isProjected;
    }

    public String getWkt() {
        return wkt;
    }

    public GeoEnvelope getEnvelope() {
        return envelope;
    }

    /**
     * The only public setter outside Builder; it replaces the reference and may set it to null,
     * which makes write leave the GeoEnvelope child out.
     */
    public void setEnvelope(GeoEnvelope envelope) {
        this.envelope = envelope;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("GeoElement");
            XmlSupport.attr(writer, "type", type);
            XmlSupport.attr(writer, "coordinates", coordinates);
            XmlSupport.attr(writer, "wkid", wkid);
            XmlSupport.attr(writer, "csname", csname);
            XmlSupport.attr(writer, "isProjected", isProjected);
            XmlSupport.attr(writer, "wkt", wkt);
            // The envelope is written before the end tag, so it appears as a child element of
            // GeoElement rather than as attributes.
            if (envelope != null) {
                envelope.write(writer);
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
            // Matching ignores case and accepts either the text or the constant name, so
            // type="Polygon" and type="POLYGON" both give POLYGON, while type="circle" gives null.
            type = GeometryType.fromString(XmlSupport.str(reader, "type"));
            coordinates = XmlSupport.integer(reader, "coordinates");
            wkid = XmlSupport.integer(reader, "wkid");
            csname = XmlSupport.str(reader, "csname");
            isProjected = XmlSupport.bool(reader, "isProjected");
            wkt = XmlSupport.str(reader, "wkt");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("GeoEnvelope")) {
                        // Each GeoEnvelope child gets a new object, so if several appear the last
                        // one read is kept; with none, the envelope already held is left
                        // unchanged, because read never clears it.
                        envelope = new GeoEnvelope();
                        envelope.read(r);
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
        private GeoElement target = new GeoElement();

        public Builder() {
        }

        public Builder(GeoElement from) {
            if (from != null) {
                target = new GeoElement(from);
            }
        }

        public Builder setType(GeometryType type) {
            target.type = type;
            return this;
        }

        public Builder setCoordinates(Integer coordinates) {
            target.coordinates = coordinates;
            return this;
        }

        public Builder setWkid(Integer wkid) {
            target.wkid = wkid;
            return this;
        }

        public Builder setCsname(String csname) {
            target.csname = csname;
            return this;
        }

        public Builder setIsProjected(Boolean isProjected) {
            target.isProjected = isProjected;
            return this;
        }

        public Builder setWkt(String wkt) {
            target.wkt = wkt;
            return this;
        }

        public Builder setEnvelope(GeoEnvelope envelope) {
            target.envelope = envelope;
            return this;
        }

        public GeoElement build() {
            GeoElement built = target;
            // Here the returned object and the builder stop sharing state: further setters change
            // only the copy, although the copy still points at the same envelope.
            target = new GeoElement(built);
            return built;
        }
    }
}
