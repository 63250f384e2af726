/*
 * Bundles the display formats for one field, at most one of each kind, with a useNamedFormat flag
 * kept as raw text. write nests each non-null format's own element inside FieldFormat in the order
 * number, decorated, date, time, string. read takes the flag attribute and then builds a fresh
 * part object for each child it recognises. The nested Builder assembles instances and hands out
 * each result while keeping a copy for further edits. Part objects are shared, never copied, by
 * the copy constructor and the Builder.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The display format of one field; useNamedFormat "false" means the field's own format is not used.
 */
public class FieldFormat implements FormatWriter<XMLStreamWriter> {
    /**
     * Kept as the string from the XML, not turned into a boolean, so a value such as "FALSE" is
     * stored and written back exactly as read.
     */
    protected String useNamedFormat;
    protected NumberFormat numberFormat;
    protected DecoratedFormat decoratedFormat;
    protected DateFormat dateFormat;
    protected TimeFormat timeFormat;
    protected StringFormat stringFormat;

    public FieldFormat() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public FieldFormat(FieldFormat other) {
        // Copies references only, so both objects then point to the same NumberFormat and other
        // part objects.
        this.useNamedFormat = other.useNamedFormat;
        this.numberFormat = other.numberFormat;
        this.decoratedFormat = other.decoratedFormat;
        this.dateFormat = other.dateFormat;
        this.timeFormat = other.timeFormat;
        this.stringFormat = other.stringFormat;
    }

    public String getUseNamedFormat() {
        return useNamedFormat;
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public DecoratedFormat getDecoratedFormat() {
        return decoratedFormat;
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    public TimeFormat getTimeFormat() {
        return timeFormat;
    }

    public StringFormat getStringFormat() {
        return stringFormat;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("FieldFormat");
            // The attribute is written before any nested element, since a stream writer accepts
            // attributes only right after the start tag.
            XmlSupport.attr(writer, "useNamedFormat", useNamedFormat);
            if (numberFormat != null) {
                numberFormat.write(writer);
            }
            if (decoratedFormat != null) {
                decoratedFormat.write(writer);
            }
            if (dateFormat != null) {
                dateFormat.write(writer);
            }
            if (timeFormat != null) {
                timeFormat.write(writer);
            }
            if (stringFormat != null) {
                stringFormat.write(writer);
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
            // Read before the children are visited, because the attribute belongs to the start tag
            // the reader stands on.
            useNamedFormat = XmlSupport.str(reader, "useNamedFormat");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    // Child names match case-sensitively and may come in any order. If a kind
                    // appears twice, the later element replaces the earlier one. A kind that is
                    // absent keeps the value the field had before read.
                    if (name.equals("NumberFormat")) {
                        numberFormat = new NumberFormat();
                        numberFormat.read(r);
                    } else if (name.equals("DecoratedFormat")) {
                        decoratedFormat = new DecoratedFormat();
                        decoratedFormat.read(r);
                    } else if (name.equals("DateFormat")) {
                        dateFormat = new DateFormat();
                        dateFormat.read(r);
                    } else if (name.equals("TimeFormat")) {
                        timeFormat = new TimeFormat();
                        timeFormat.read(r);
                    } else if (name.equals("StringFormat")) {
                        stringFormat = new StringFormat();
                        stringFormat.read(r);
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

    /**
     * Collects values in a working FieldFormat. Each setter returns the builder for chaining, and
     * passing null clears that part.
     */
    public static class Builder {
        private FieldFormat target = new FieldFormat();

        public Builder() {
        }

        /**
         * A null source gives the same empty start as the no-argument constructor. Otherwise the
         * working object shares the source's part objects rather than copying them.
         */
        public Builder(FieldFormat from) {
            if (from != null) {
                target = new FieldFormat(from);
            }
        }

        public Builder setUseNamedFormat(String useNamedFormat) {
            target.useNamedFormat = useNamedFormat;
            return this;
        }

        public Builder setNumberFormat(NumberFormat numberFormat) {
            target.numberFormat = numberFormat;
            return this;
        }

        public Builder setDecoratedFormat(DecoratedFormat decoratedFormat) {
            target.decoratedFormat = decoratedFormat;
            return this;
        }

        public Builder setDateFormat(DateFormat dateFormat) {
            target.dateFormat = dateFormat;
            return this;
        }

        public Builder setTimeFormat(TimeFormat timeFormat) {
            target.timeFormat = timeFormat;
            return this;
        }

        public Builder setStringFormat(StringFormat stringFormat) {
            target.stringFormat = stringFormat;
            return this;
        }

        /**
         * Returns the working object and swaps in a copy of it, so setter calls after build change
         * only the next result. For example, build() followed by setDateFormat(d) leaves the first
         * result's dateFormat as it was, though both results still share their other part objects.
         */
        public FieldFormat build() {
            FieldFormat built = target;
            target = new FieldFormat(built);
            return built;
        }
    }
}
