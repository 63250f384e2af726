/*
 * Holds the percentile list of a field with its inter-quartile range and mean, and maps them to a
 * Percentiles XML element whose children are Percentile elements. write emits the two attributes
 * and then each item through Percentile.write; read takes the attributes, then lets
 * XmlSupport.children walk the child elements and builds a Percentile for each matching child. The
 * list is shared by read, write, the getter and the iterator.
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
 * The percentiles of a continuous field and the inter-quartile range and mean.
 */
public class Percentiles implements FormatWriter<XMLStreamWriter>, Iterable<Percentile> {
    protected Double interQuartileRange;
    protected Double interQuartileMean;
    protected List<Percentile> percentiles = new ArrayList<Percentile>();

    public Percentiles() {
    }

    public Double getInterQuartileRange() {
        return interQuartileRange;
    }

    public Double getInterQuartileMean() {
        return interQuartileMean;
    }

    /**
     * Returns the live list, so items a caller adds are emitted by write, unlike iterator, which
     * gives a read-only view.
     */
    public List<Percentile> getPercentiles() {
        return percentiles;
    }

    @Override
    public Iterator<Percentile> iterator() {
        // A null list iterates as empty, so a for-each over this object still works after the
        // field has been set to null.
        return percentiles == null ? Collections.<Percentile>emptyList().iterator() : Collections.unmodifiableList(percentiles).iterator();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Percentiles");
            XmlSupport.attr(writer, "interQuartileRange", interQuartileRange);
            XmlSupport.attr(writer, "interQuartileMean", interQuartileMean);
            if (percentiles != null) {
                for (Percentile item : percentiles) {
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
            interQuartileRange = XmlSupport.dbl(reader, "interQuartileRange");
            interQuartileMean = XmlSupport.dbl(reader, "interQuartileMean");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    // Child names are matched exactly and any other child is skipped. Each item is
                    // appended to what the list already holds, so reading into an object that has
                    // items adds to them rather than replacing them.
                    if (name.equals("Percentile")) {
                        Percentile item = new Percentile();
                        item.read(r);
                        if (percentiles == null) {
                            percentiles = new ArrayList<Percentile>();
                        }
                        percentiles.add(item);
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
