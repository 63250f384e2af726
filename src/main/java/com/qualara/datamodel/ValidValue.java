/*
 * Holds one allowed value with an optional flag marker, a single display label and an optional
 * list of DisplayLabel parts, all kept in a ValidValue element. The scalar members travel as
 * attributes, and the list goes inside a DisplayLabels wrapper child. Reading takes the attributes
 * first and then walks the children, filling the list from the wrapper and skipping any other
 * element. The Builder copies the label list on entry and on build, so a built object and the
 * builder never share a list.
 */
package com.qualara.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * One valid value of a discrete field, with its labels; flagValue marks the true value of a flag.
 */
public class ValidValue implements FormatWriter<XMLStreamWriter>, Iterable<DisplayLabel> {
    protected String value;
    /**
     * Three states: null writes no attribute, while TRUE and FALSE are written as "true" and
     * "false".
     */
    protected Boolean flagValue;
    protected String displayLabel;
    /**
     * Null and empty are kept apart: null writes no wrapper, and empty writes an empty
     * DisplayLabels element.
     */
    protected List<DisplayLabel> displayLabels;

    public ValidValue() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public ValidValue(ValidValue other) {
        this.value = other.value;
        this.flagValue = other.flagValue;
        this.displayLabel = other.displayLabel;
        // The label list is shared, not copied, so changes through either object show in both.
        this.displayLabels = other.displayLabels;
    }

    public String getValue() {
        return value;
    }

    public Boolean getFlagValue() {
        return flagValue;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    @Override
    public Iterator<DisplayLabel> iterator() {
        // Read-only view; a null list gives an empty iterator instead of failing.
        return displayLabels == null ? Collections.<DisplayLabel>emptyList().iterator() : Collections.unmodifiableList(displayLabels).iterator();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("ValidValue");
            XmlSupport.attr(writer, "value", value);
            XmlSupport.attr(writer, "flagValue", flagValue);
            XmlSupport.attr(writer, "displayLabel", displayLabel);
            // Reading an empty wrapper gives an empty list rather than null, so null and empty
            // both survive a round trip.
            if (displayLabels != null) {
                writer.writeStartElement("DisplayLabels");
                for (DisplayLabel item : displayLabels) {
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
            // Attributes can only be read while the reader is on the start tag, so they must come
            // before children moves it forward.
            value = XmlSupport.str(reader, "value");
            flagValue = XmlSupport.bool(reader, "flagValue");
            displayLabel = XmlSupport.str(reader, "displayLabel");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("DisplayLabels")) {
                        // Assigns a new list instead of appending, so if two DisplayLabels
                        // wrappers appear, only the last one is kept. Children of the wrapper with
                        // other names are skipped by XmlSupport.list.
                        displayLabels = XmlSupport.list(r, "DisplayLabel", new XmlSupport.Factory<DisplayLabel>() {
                            public DisplayLabel read(XMLStreamReader itemReader) {
                                DisplayLabel item = new DisplayLabel();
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
        private ValidValue target = new ValidValue();

        public Builder() {
        }

        public Builder(ValidValue from) {
            if (from != null) {
                target = new ValidValue(from);
                if (from.displayLabels != null) {
                    // Copying the list stops builder edits from reaching the source object.
                    target.displayLabels = new ArrayList<DisplayLabel>(from.displayLabels);
                }
            }
        }

        public Builder setValue(String value) {
            target.value = value;
            return this;
        }

        public Builder setFlagValue(Boolean flagValue) {
            target.flagValue = flagValue;
            return this;
        }

        public Builder setDisplayLabel(String displayLabel) {
            target.displayLabel = displayLabel;
            return this;
        }

        public Builder setDisplayLabels(List<DisplayLabel> displayLabels) {
            // Stores the caller's list itself; later changes to that list show in the built
            // object.
            target.displayLabels = displayLabels;
            return this;
        }

        public Builder addDisplayLabel(DisplayLabel item) {
            if (target.displayLabels == null) {
                target.displayLabels = new ArrayList<DisplayLabel>();
            }
            target.displayLabels.add(item);
            return this;
        }

        public ValidValue build() {
            ValidValue built = target;
            // After the hand-off, addDisplayLabel on the builder changes only the copy: a value
            // built with two labels still has two.
            target = new ValidValue(built);
            if (built.displayLabels != null) {
                target.displayLabels = new ArrayList<DisplayLabel>(built.displayLabels);
            }
            return built;
        }
    }
}
