/*
 * Holds a date format's settings plus an optional nested time format, and moves them to and from a
 * DateFormat XML element. write emits the scalar settings as attributes and the TimeFormat as the
 * only possible child. read takes the attributes while the reader is still on the start element,
 * then walks the children. The Builder hands out its instance on build and continues on a copy, so
 * one builder can produce several formats that differ in a few settings.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * A named display format for dates; timeFormat formats the time part of timestamps.
 */
public class DateFormat implements FormatWriter<XMLStreamWriter> {
    protected String name;
    protected DateFormatType formatType;
    /**
     * Nothing here checks width or decimalPlaces for range; zero or negative values are stored and
     * written as given.
     */
    protected Integer width;
    protected Integer decimalPlaces;
    protected DateTimeUnitsSeparator separator;
    protected Boolean twoDigitYear;
    protected Boolean namesLocal;
    protected FormatAlignmentType alignment;
    protected TimeFormat timeFormat;

    public DateFormat() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public DateFormat(DateFormat other) {
        // other must not be null: there is no null check here, unlike BaseFieldContent's copy
        // constructor. The Builder guards against null before calling it.
        this.name = other.name;
        this.formatType = other.formatType;
        this.width = other.width;
        this.decimalPlaces = other.decimalPlaces;
        this.separator = other.separator;
        this.twoDigitYear = other.twoDigitYear;
        this.namesLocal = other.namesLocal;
        this.alignment = other.alignment;
        this.timeFormat = other.timeFormat;
    }

    public String getName() {
        return name;
    }

    public DateFormatType getFormatType() {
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

    public Boolean isTwoDigitYear() {
        return twoDigitYear;
    }

    public Boolean isNamesLocal() {
        return namesLocal;
    }

    public FormatAlignmentType getAlignment() {
        return alignment;
    }

    public TimeFormat getTimeFormat() {
        return timeFormat;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DateFormat");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "formatType", formatType);
            XmlSupport.attr(writer, "width", width);
            XmlSupport.attr(writer, "decimalPlaces", decimalPlaces);
            XmlSupport.attr(writer, "separator", separator);
            XmlSupport.attr(writer, "twoDigitYear", twoDigitYear);
            XmlSupport.attr(writer, "namesLocal", namesLocal);
            XmlSupport.attr(writer, "alignment", alignment);
            // A null time format writes no child element.
            if (timeFormat != null) {
                timeFormat.write(writer);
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
            name = XmlSupport.str(reader, "name");
            // Enumerated settings are parsed from attribute strings by each type's fromString.
            // Unlike BaseField's structure, no default replaces a null result.
            formatType = DateFormatType.fromString(XmlSupport.str(reader, "formatType"));
            width = XmlSupport.integer(reader, "width");
            decimalPlaces = XmlSupport.integer(reader, "decimalPlaces");
            separator = DateTimeUnitsSeparator.fromString(XmlSupport.str(reader, "separator"));
            twoDigitYear = XmlSupport.bool(reader, "twoDigitYear");
            namesLocal = XmlSupport.bool(reader, "namesLocal");
            alignment = FormatAlignmentType.fromString(XmlSupport.str(reader, "alignment"));
            // Only a TimeFormat child is read, and others go to XmlSupport.skip. A repeated
            // TimeFormat replaces the earlier one, and an element with none keeps whatever
            // timeFormat held before read.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                // The parameter name hides the outer field name inside this method. The field was
                // already set above and is not touched here.
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("TimeFormat")) {
                        timeFormat = new TimeFormat();
                        timeFormat.read(r);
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
        private DateFormat target = new DateFormat();

        public Builder() {
        }

        /**
         * A null source gives a builder that starts from an empty format instead of failing in the
         * copy constructor.
         */
        public Builder(DateFormat from) {
            if (from != null) {
                target = new DateFormat(from);
            }
        }

        public Builder setName(String name) {
            target.name = name;
            return this;
        }

        public Builder setFormatType(DateFormatType formatType) {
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

        public Builder setTwoDigitYear(Boolean twoDigitYear) {
            target.twoDigitYear = twoDigitYear;
            return this;
        }

        public Builder setNamesLocal(Boolean namesLocal) {
            target.namesLocal = namesLocal;
            return this;
        }

        public Builder setAlignment(FormatAlignmentType alignment) {
            target.alignment = alignment;
            return this;
        }

        public Builder setTimeFormat(TimeFormat timeFormat) {
            target.timeFormat = timeFormat;
            return this;
        }

        /**
         * Hands out the filled instance and continues on a copy. For example, calling setWidth(10)
         * after building a width-8 format changes only the next build. Both builds still share one
         * TimeFormat object if one was set.
         */
        public DateFormat build() {
            DateFormat built = target;
            target = new DateFormat(built);
            return built;
        }
    }
}
