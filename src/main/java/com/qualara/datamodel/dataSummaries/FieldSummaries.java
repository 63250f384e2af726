/*
 * Holds an ordered list of FieldSummary objects, serialized as a FieldSummaries element with one
 * FieldSummary child per entry, and offers lookup by field name and read-only iteration. read
 * appends each FieldSummary child it meets to the list, creating the list if needed, and skips
 * other children. The nested Builder assembles instances while keeping its own list apart from any
 * source and from every object it has already built.
 */
package com.qualara.datamodel.dataSummaries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * The summaries of the fields of a data set.
 */
public class FieldSummaries implements FormatWriter<XMLStreamWriter>, Iterable<FieldSummary> {
    protected List<FieldSummary> fieldSummaries = new ArrayList<FieldSummary>();

    public FieldSummaries() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public FieldSummaries(FieldSummaries other) {
        // This copy is shallow: both objects share one list, so anything added through either one
        // shows in the other.
        this.fieldSummaries = other.fieldSummaries;
    }

    public List<FieldSummary> getFieldSummaries() {
        return fieldSummaries;
    }

    @Override
    public Iterator<FieldSummary> iterator() {
        // Iteration goes over an unmodifiable view, so remove throws
        // UnsupportedOperationException; a null list yields an empty iterator instead of failing.
        return fieldSummaries == null ? Collections.<FieldSummary>emptyList().iterator() : Collections.unmodifiableList(fieldSummaries).iterator();
    }

    /**
     * The summary of the named field, or null.
     */
    public FieldSummary getFieldSummary(String name) {
        // The first match wins when names repeat, summaries with a null name are passed over, and
        // a null argument finds nothing.
        for (FieldSummary s : fieldSummaries) {
            if (s.getFieldName() != null && s.getFieldName().equals(name)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("FieldSummaries");
            if (fieldSummaries != null) {
                for (FieldSummary item : fieldSummaries) {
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
            // Items are appended to whatever the list already holds, so reading twice into one
            // object doubles its entries.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("FieldSummary")) {
                        FieldSummary item = new FieldSummary();
                        item.read(r);
                        if (fieldSummaries == null) {
                            fieldSummaries = new ArrayList<FieldSummary>();
                        }
                        fieldSummaries.add(item);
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
        private FieldSummaries target = new FieldSummaries();

        public Builder() {
        }

        public Builder(FieldSummaries from) {
            if (from != null) {
                target = new FieldSummaries(from);
                // Copies the list so that builder edits never reach the source object, though the
                // FieldSummary items themselves stay shared.
                if (from.fieldSummaries != null) {
                    target.fieldSummaries = new ArrayList<FieldSummary>(from.fieldSummaries);
                }
            }
        }

        public Builder setFieldSummaries(List<FieldSummary> fieldSummaries) {
            // Adopts the caller's list as it is, so later addFieldSummary calls made before build
            // write into that same list.
            target.fieldSummaries = fieldSummaries;
            return this;
        }

        public Builder addFieldSummary(FieldSummary item) {
            if (target.fieldSummaries == null) {
                target.fieldSummaries = new ArrayList<FieldSummary>();
            }
            target.fieldSummaries.add(item);
            return this;
        }

        public FieldSummaries build() {
            FieldSummaries built = target;
            // After handing out built, the builder goes on from a copy with its own list, so
            // further adds do not change the returned object.
            target = new FieldSummaries(built);
            if (built.fieldSummaries != null) {
                target.fieldSummaries = new ArrayList<FieldSummary>(built.fieldSummaries);
            }
            return built;
        }
    }
}
