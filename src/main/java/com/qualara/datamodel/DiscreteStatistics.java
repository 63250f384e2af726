/*
 * Keeps the category frequencies of one field as a list and maps it to a DiscreteStatistics
 * element that wraps the items in a CategoryFreqs element. write nests each item's own XML in list
 * order, read rebuilds the list from CategoryFreq children through a factory, and iteration walks
 * the same list read-only. The getter hands out the stored list itself.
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
 * The category frequencies of a discrete field.
 */
public class DiscreteStatistics implements FormatWriter<XMLStreamWriter>, Iterable<CategoryFreq> {
    protected List<CategoryFreq> categoryFreqs;

    public DiscreteStatistics() {
    }

    /**
     * Returns the stored list itself, or null when none was read. Changes made through it
     * therefore show up in iterator and write.
     */
    public List<CategoryFreq> getCategoryFreqs() {
        return categoryFreqs;
    }

    @Override
    public Iterator<CategoryFreq> iterator() {
        // A null list iterates as empty. The unmodifiable view makes remove on the iterator throw
        // UnsupportedOperationException.
        return categoryFreqs == null ? Collections.<CategoryFreq>emptyList().iterator() : Collections.unmodifiableList(categoryFreqs).iterator();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DiscreteStatistics");
            // A null list leaves out the CategoryFreqs element, while an empty list writes it with
            // no items, so the XML keeps the two cases apart.
            if (categoryFreqs != null) {
                writer.writeStartElement("CategoryFreqs");
                for (CategoryFreq item : categoryFreqs) {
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
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    // Each CategoryFreqs element replaces the field's list, so with two of them
                    // the later one wins. If none is present, the field keeps whatever list it had
                    // before read.
                    if (name.equals("CategoryFreqs")) {
                        categoryFreqs = XmlSupport.list(r, "CategoryFreq", new XmlSupport.Factory<CategoryFreq>() {
                            public CategoryFreq read(XMLStreamReader itemReader) {
                                CategoryFreq item = new CategoryFreq();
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
}
