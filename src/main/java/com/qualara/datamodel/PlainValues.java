/*
 * Holds an ordered list of PlainValue parts and moves it to and from a PlainValues XML element,
 * one child element per item. Writing walks the list in order, and reading appends one item for
 * each PlainValue child it meets. The nested Builder fills a private instance and hands it out
 * from build, then keeps working on a fresh copy so that later calls cannot change an object
 * already built.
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
 * A list of plain values.
 */
public class PlainValues implements FormatWriter<XMLStreamWriter>, Iterable<PlainValue> {
    /**
     * May be null when a Builder copies a null list or is given one; iterator and write treat null
     * like an empty list.
     */
    protected List<PlainValue> plainValues;

    /**
     * An empty list; callers add to it in their initializers.
     */
    public PlainValues() {
        plainValues = new ArrayList<PlainValue>();
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public PlainValues(PlainValues other) {
        // The list itself is shared, so adding through either object shows in both; Builder copies
        // the list right after calling this for that reason.
        this.plainValues = other.plainValues;
    }

    public List<PlainValue> getPlainValues() {
        return plainValues;
    }

    @Override
    public Iterator<PlainValue> iterator() {
        // The view is read-only, so remove on this iterator throws UnsupportedOperationException;
        // getPlainValues gives the live list instead.
        return plainValues == null ? Collections.<PlainValue>emptyList().iterator() : Collections.unmodifiableList(plainValues).iterator();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            // The element is written even with no items, so null and empty lists both give an
            // empty PlainValues element.
            writer.writeStartElement("PlainValues");
            if (plainValues != null) {
                for (PlainValue item : plainValues) {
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
            // Items are appended to whatever list is already here, so read a fresh object to get
            // only the element's items.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("PlainValue")) {
                        PlainValue item = new PlainValue();
                        item.read(r);
                        if (plainValues == null) {
                            plainValues = new ArrayList<PlainValue>();
                        }
                        plainValues.add(item);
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
        private PlainValues target = new PlainValues();

        public Builder() {
        }

        public Builder(PlainValues from) {
            if (from != null) {
                target = new PlainValues(from);
                if (from.plainValues != null) {
                    // A fresh list keeps builder edits away from the source object's list.
                    target.plainValues = new ArrayList<PlainValue>(from.plainValues);
                }
            }
        }

        public Builder setPlainValues(List<PlainValue> plainValues) {
            // Keeps the caller's list as it is, with no copy.
            target.plainValues = plainValues;
            return this;
        }

        public Builder addPlainValue(PlainValue item) {
            if (target.plainValues == null) {
                target.plainValues = new ArrayList<PlainValue>();
            }
            target.plainValues.add(item);
            return this;
        }

        public PlainValues build() {
            PlainValues built = target;
            // The built object is handed off and the builder moves to a copy: build, then
            // addPlainValue(x), leaves the first result's size unchanged.
            target = new PlainValues(built);
            if (built.plainValues != null) {
                target.plainValues = new ArrayList<PlainValue>(built.plainValues);
            }
            return built;
        }
    }
}
