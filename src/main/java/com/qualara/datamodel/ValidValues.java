/*
 * Holds the ordered valid values of a discrete field and moves them to and from a ValidValues
 * element with one ValidValue child per item. A list that was never set stays null, and iteration,
 * the count and the empty test all treat that as no values. Reading appends each ValidValue child
 * in document order and skips anything else. The Builder copies the list on entry and again after
 * build, so objects it has returned are not changed by later builder calls.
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
 * The valid values of a discrete field, in order.
 */
public class ValidValues implements FormatWriter<XMLStreamWriter>, Iterable<ValidValue> {
    /**
     * Starts as null, unlike PlainValues, and is created only on the first value added by read or
     * the Builder.
     */
    protected List<ValidValue> validValues;

    public ValidValues() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public ValidValues(ValidValues other) {
        this.validValues = other.validValues;
    }

    public List<ValidValue> getValidValues() {
        return validValues;
    }

    @Override
    public Iterator<ValidValue> iterator() {
        // Read-only view; use getValidValues for the live list.
        return validValues == null ? Collections.<ValidValue>emptyList().iterator() : Collections.unmodifiableList(validValues).iterator();
    }

    public boolean isEmpty() {
        // Null and an empty list are both empty here, and both give a count of 0 below.
        return validValues == null || validValues.isEmpty();
    }

    public int getNumberOfValues() {
        return validValues == null ? 0 : validValues.size();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            // The wrapper is always written, so no values gives an empty ValidValues element.
            writer.writeStartElement("ValidValues");
            if (validValues != null) {
                for (ValidValue item : validValues) {
                    item.write(writer);
                }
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
            // Appends to any list already present; on a fresh object with no ValidValue children
            // the list stays null, and isEmpty is true.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("ValidValue")) {
                        ValidValue item = new ValidValue();
                        item.read(r);
                        if (validValues == null) {
                            validValues = new ArrayList<ValidValue>();
                        }
                        validValues.add(item);
                    } else {
                        // Other child elements are consumed whole so that the reader stays in step
                        // with the tree.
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
        private ValidValues target = new ValidValues();

        public Builder() {
        }

        public Builder(ValidValues from) {
            if (from != null) {
                target = new ValidValues(from);
                if (from.validValues != null) {
                    // A new list keeps additions through the builder out of the source object.
                    target.validValues = new ArrayList<ValidValue>(from.validValues);
                }
            }
        }

        public Builder setValidValues(List<ValidValue> validValues) {
            target.validValues = validValues;
            return this;
        }

        public Builder addValidValue(ValidValue item) {
            if (target.validValues == null) {
                target.validValues = new ArrayList<ValidValue>();
            }
            target.validValues.add(item);
            return this;
        }

        public ValidValues build() {
            ValidValues built = target;
            // The returned object keeps the list it was built with; for example, after build with
            // three values, addValidValue on the builder leaves that object at three.
            target = new ValidValues(built);
            if (built.validValues != null) {
                target.validValues = new ArrayList<ValidValue>(built.validValues);
            }
            return built;
        }
    }
}
