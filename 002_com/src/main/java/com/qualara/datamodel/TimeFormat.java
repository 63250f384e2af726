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
    protected String formatType;
    protected Integer width;
    protected Integer decimalPlaces;
    protected DateTimeUnitsSeparator separator;
    protected Boolean paddedHMS;
    protected FormatAlignmentType alignment;

    public TimeFormat() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public TimeFormat(TimeFormat other) {
        this.name = other.name;
        this.formatType = other.formatType;
        this.width = other.width;
        this.decimalPlaces = other.decimalPlaces;
        this.separator = other.separator;
        this.paddedHMS = other.paddedHMS;
        this.alignment = other.alignment;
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
            decimalPlaces = XmlSupport.integer(reader, "decimalPlaces");
            separator = DateTimeUnitsSeparator.fromString(XmlSupport.str(reader, "separator"));
            paddedHMS = XmlSupport.bool(reader, "paddedHMS");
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

    public static class Builder {
        private TimeFormat target = new TimeFormat();

        public Builder() {
        }

        public Builder(TimeFormat from) {
            if (from != null) {
                target = new TimeFormat(from);
            }
        }

        public Builder setName(String name) {
            target.name = name;
            return this;
        }

        public Builder setFormatType(String formatType) {
            target.formatType = formatType;
            return this;
        }

        public Builder setWidth(Integer width) {
            target.width = width;
            return this;
        }

        public Builder setDecimalPlaces(Integer decimalPlaces) {
            target.decimalPlaces = decimalPlaces;
            return this;
        }

        public Builder setSeparator(DateTimeUnitsSeparator separator) {
            target.separator = separator;
            return this;
        }

        public Builder setPaddedHMS(Boolean paddedHMS) {
            target.paddedHMS = paddedHMS;
            return this;
        }

        public Builder setAlignment(FormatAlignmentType alignment) {
            target.alignment = alignment;
            return this;
        }

        public TimeFormat build() {
            TimeFormat built = target;
            target = new TimeFormat(built);
            return built;
        }
    }
}
