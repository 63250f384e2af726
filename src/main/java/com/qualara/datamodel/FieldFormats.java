/*
 * Holds a data model's named formats in five lists, one per kind, plus four default-format names
 * stored as plain strings, and maps them to a FieldFormats element. write puts the default names
 * on as attributes and then one wrapper element per non-null list, each holding its items' own XML
 * in list order. read reverses this, building each list from the wrapper's children through a
 * factory. The nested Builder makes its own copies of the lists it starts from and of the lists in
 * each result it hands out. No default name is checked against the lists.
 */
package com.qualara.datamodel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The named display formats of a data model and the name of the default format of each kind.
 */
public class FieldFormats implements FormatWriter<XMLStreamWriter> {
    /**
     * A name string only: nothing in this class looks it up in the lists. The same holds for the
     * other three default names.
     */
    protected String defaultNumberFormat;
    protected String defaultDateFormat;
    protected String defaultTimeFormat;
    protected String defaultStringFormat;
    /**
     * Null means write leaves out the NumberFormats wrapper, while an empty list still writes an
     * empty wrapper. Each of the five lists follows this rule.
     */
    protected List<NumberFormat> numberFormats;
    protected List<DecoratedFormat> decoratedFormats;
    protected List<DateFormat> dateFormats;
    protected List<TimeFormat> timeFormats;
    protected List<StringFormat> stringFormats;

    public FieldFormats() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public FieldFormats(FieldFormats other) {
        // Shallow copy: the new object shares the very same lists, so an add through one shows in
        // the other. The Builder copies the lists wherever it needs them kept apart.
        this.defaultNumberFormat = other.defaultNumberFormat;
        this.defaultDateFormat = other.defaultDateFormat;
        this.defaultTimeFormat = other.defaultTimeFormat;
        this.defaultStringFormat = other.defaultStringFormat;
        this.numberFormats = other.numberFormats;
        this.decoratedFormats = other.decoratedFormats;
        this.dateFormats = other.dateFormats;
        this.timeFormats = other.timeFormats;
        this.stringFormats = other.stringFormats;
    }

    public String getDefaultNumberFormat() {
        return defaultNumberFormat;
    }

    public String getDefaultDateFormat() {
        return defaultDateFormat;
    }

    public String getDefaultTimeFormat() {
        return defaultTimeFormat;
    }

    public String getDefaultStringFormat() {
        return defaultStringFormat;
    }

    public List<NumberFormat> getNumberFormats() {
        return numberFormats;
    }

    /**
     * Returns the same list object as getNumberFormats. The other ...List getters below match
     * their plain getters in the same way, and decorated formats have no such pair.
     */
    public List<NumberFormat> getNumberFormatsList() {
        return numberFormats;
    }

    public List<DecoratedFormat> getDecoratedFormats() {
        return decoratedFormats;
    }

    public List<DateFormat> getDateFormats() {
        return dateFormats;
    }

    public List<DateFormat> getDateFormatsList() {
        return dateFormats;
    }

    public List<TimeFormat> getTimeFormats() {
        return timeFormats;
    }

    public List<TimeFormat> getTimeFormatsList() {
        return timeFormats;
    }

    public List<StringFormat> getStringFormats() {
        return stringFormats;
    }

    public List<StringFormat> getStringFormatsList() {
        return stringFormats;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("FieldFormats");
            // The four default names go on before any wrapper element, since a stream writer
            // accepts attributes only right after the start tag.
            XmlSupport.attr(writer, "defaultNumberFormat", defaultNumberFormat);
            XmlSupport.attr(writer, "defaultDateFormat", defaultDateFormat);
            XmlSupport.attr(writer, "defaultTimeFormat", defaultTimeFormat);
            XmlSupport.attr(writer, "defaultStringFormat", defaultStringFormat);
            if (numberFormats != null) {
                writer.writeStartElement("NumberFormats");
                // Items are written in list order, so read gets them back in the same order.
                for (NumberFormat item : numberFormats) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            if (decoratedFormats != null) {
                writer.writeStartElement("DecoratedFormats");
                for (DecoratedFormat item : decoratedFormats) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            if (dateFormats != null) {
                writer.writeStartElement("DateFormats");
                for (DateFormat item : dateFormats) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            if (timeFormats != null) {
                writer.writeStartElement("TimeFormats");
                for (TimeFormat item : timeFormats) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            if (stringFormats != null) {
                writer.writeStartElement("StringFormats");
                for (StringFormat item : stringFormats) {
                    item.write(writer);
                }
                writer.writeEndElement();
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
            // All four names are taken before the children call, while the reader is still on the
            // start tag.
            defaultNumberFormat = XmlSupport.str(reader, "defaultNumberFormat");
            defaultDateFormat = XmlSupport.str(reader, "defaultDateFormat");
            defaultTimeFormat = XmlSupport.str(reader, "defaultTimeFormat");
            defaultStringFormat = XmlSupport.str(reader, "defaultStringFormat");
            // Wrapper names match case-sensitively, and each wrapper's list replaces any list read
            // from an earlier wrapper of the same name. Unknown children are skipped. A list whose
            // wrapper is absent keeps the value the field had before read.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("NumberFormats")) {
                        // The factory creates a fresh item for each child and lets it fill itself
                        // from its own element through read.
                        numberFormats = XmlSupport.list(r, "NumberFormat", new XmlSupport.Factory<NumberFormat>() {
                            public NumberFormat read(XMLStreamReader itemReader) {
                                NumberFormat item = new NumberFormat();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else if (name.equals("DecoratedFormats")) {
                        decoratedFormats = XmlSupport.list(r, "DecoratedFormat", new XmlSupport.Factory<DecoratedFormat>() {
                            public DecoratedFormat read(XMLStreamReader itemReader) {
                                DecoratedFormat item = new DecoratedFormat();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else if (name.equals("DateFormats")) {
                        dateFormats = XmlSupport.list(r, "DateFormat", new XmlSupport.Factory<DateFormat>() {
                            public DateFormat read(XMLStreamReader itemReader) {
                                DateFormat item = new DateFormat();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else if (name.equals("TimeFormats")) {
                        timeFormats = XmlSupport.list(r, "TimeFormat", new XmlSupport.Factory<TimeFormat>() {
                            public TimeFormat read(XMLStreamReader itemReader) {
                                TimeFormat item = new TimeFormat();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else if (name.equals("StringFormats")) {
                        stringFormats = XmlSupport.list(r, "StringFormat", new XmlSupport.Factory<StringFormat>() {
                            public StringFormat read(XMLStreamReader itemReader) {
                                StringFormat item = new StringFormat();
                                item.read(itemReader);
                                return item;
                            }
                        });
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
        private FieldFormats target = new FieldFormats();

        public Builder() {
        }

        /**
         * Each non-null list is copied, so add calls on the builder do not grow the source's
         * lists. The format items inside them stay shared between the two.
         */
        public Builder(FieldFormats from) {
            if (from != null) {
                target = new FieldFormats(from);
                if (from.numberFormats != null) {
                    target.numberFormats = new ArrayList<NumberFormat>(from.numberFormats);
                }
                if (from.decoratedFormats != null) {
                    target.decoratedFormats = new ArrayList<DecoratedFormat>(from.decoratedFormats);
                }
                if (from.dateFormats != null) {
                    target.dateFormats = new ArrayList<DateFormat>(from.dateFormats);
                }
                if (from.timeFormats != null) {
                    target.timeFormats = new ArrayList<TimeFormat>(from.timeFormats);
                }
                if (from.stringFormats != null) {
                    target.stringFormats = new ArrayList<StringFormat>(from.stringFormats);
                }
            }
        }

        public Builder setDefaultNumberFormat(String defaultNumberFormat) {
            target.defaultNumberFormat = defaultNumberFormat;
            return this;
        }

        public Builder setDefaultDateFormat(String defaultDateFormat) {
            target.defaultDateFormat = defaultDateFormat;
            return this;
        }

        public Builder setDefaultTimeFormat(String defaultTimeFormat) {
            target.defaultTimeFormat = defaultTimeFormat;
            return this;
        }

        public Builder setDefaultStringFormat(String defaultStringFormat) {
            target.defaultStringFormat = defaultStringFormat;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy, so a later addNumberFormat appends to that
         * list. The object built before any further build call holds it too.
         */
        public Builder setNumberFormats(List<NumberFormat> numberFormats) {
            target.numberFormats = numberFormats;
            return this;
        }

        /**
         * Creates the list on first use, so adding to a builder with no list gives a one-item
         * list. The other add methods behave the same way for their kinds.
         */
        public Builder addNumberFormat(NumberFormat item) {
            if (target.numberFormats == null) {
                target.numberFormats = new ArrayList<NumberFormat>();
            }
            target.numberFormats.add(item);
            return this;
        }

        public Builder setDecoratedFormats(List<DecoratedFormat> decoratedFormats) {
            target.decoratedFormats = decoratedFormats;
            return this;
        }

        public Builder addDecoratedFormat(DecoratedFormat item) {
            if (target.decoratedFormats == null) {
                target.decoratedFormats = new ArrayList<DecoratedFormat>();
            }
            target.decoratedFormats.add(item);
            return this;
        }

        public Builder setDateFormats(List<DateFormat> dateFormats) {
            target.dateFormats = dateFormats;
            return this;
        }

        public Builder addDateFormat(DateFormat item) {
            if (target.dateFormats == null) {
                target.dateFormats = new ArrayList<DateFormat>();
            }
            target.dateFormats.add(item);
            return this;
        }

        public Builder setTimeFormats(List<TimeFormat> timeFormats) {
            target.timeFormats = timeFormats;
            return this;
        }

        public Builder addTimeFormat(TimeFormat item) {
            if (target.timeFormats == null) {
                target.timeFormats = new ArrayList<TimeFormat>();
            }
            target.timeFormats.add(item);
            return this;
        }

        public Builder setStringFormats(List<StringFormat> stringFormats) {
            target.stringFormats = stringFormats;
            return this;
        }

        public Builder addStringFormat(StringFormat item) {
            if (target.stringFormats == null) {
                target.stringFormats = new ArrayList<StringFormat>();
            }
            target.stringFormats.add(item);
            return this;
        }

        /**
         * Hands out the working object and keeps a copy with its own lists for further edits.
         * Example: addNumberFormat(a) then build() returns X holding [a]. A following
         * addNumberFormat(b) and build() return Y holding [a, b], while X still holds [a].
         */
        public FieldFormats build() {
            FieldFormats built = target;
            target = new FieldFormats(built);
            // Null lists stay null in the new working copy, so later results still leave out those
            // wrappers unless something is added or set.
            if (built.numberFormats != null) {
                target.numberFormats = new ArrayList<NumberFormat>(built.numberFormats);
            }
            if (built.decoratedFormats != null) {
                target.decoratedFormats = new ArrayList<DecoratedFormat>(built.decoratedFormats);
            }
            if (built.dateFormats != null) {
                target.dateFormats = new ArrayList<DateFormat>(built.dateFormats);
            }
            if (built.timeFormats != null) {
                target.timeFormats = new ArrayList<TimeFormat>(built.timeFormats);
            }
            if (built.stringFormats != null) {
                target.stringFormats = new ArrayList<StringFormat>(built.stringFormats);
            }
            return built;
        }
    }
}
