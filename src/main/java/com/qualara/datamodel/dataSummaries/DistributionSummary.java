/*
 * Holds a field's distribution as optional lists of Cluster bins and Category entries, with two
 * flags, and round-trips them through a DistributionSummary XML element. Each list is wrapped in
 * its own element, Clusters or Categories, whose items write and read themselves. read builds the
 * lists through XmlSupport.list, with a factory that creates and fills one item per element. The
 * discrete flag is stored and written but does not choose which list is written: any non-null list
 * is.
 */
package com.qualara.datamodel.dataSummaries;

import java.util.ArrayList;
import java.util.List;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * The distribution of a field: bins (clusters) for a continuous field, categories for a discrete one.
 */
public class DistributionSummary implements FormatWriter<XMLStreamWriter> {
    protected Boolean discrete;
    protected Boolean maxCatsExceeded;
    /**
     * A null list and an empty list differ on output: a null list writes no wrapper element, while
     * an empty one writes an empty wrapper.
     */
    protected List<Cluster> clusters;
    protected List<Category> categories;

    public DistributionSummary() {
    }

    /**
     * Returns the stored Boolean, which may be null, so unboxing it directly in a condition would
     * throw NullPointerException.
     */
    public Boolean isDiscrete() {
        return discrete;
    }

    public Boolean isMaxCatsExceeded() {
        return maxCatsExceeded;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DistributionSummary");
            XmlSupport.attr(writer, "discrete", discrete);
            XmlSupport.attr(writer, "maxCatsExceeded", maxCatsExceeded);
            // Clusters always precede Categories inside the element, whatever the discrete flag
            // says.
            if (clusters != null) {
                writer.writeStartElement("Clusters");
                for (Cluster item : clusters) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            if (categories != null) {
                writer.writeStartElement("Categories");
                for (Category item : categories) {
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
            discrete = XmlSupport.bool(reader, "discrete");
            maxCatsExceeded = XmlSupport.bool(reader, "maxCatsExceeded");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("Clusters")) {
                        // The list is replaced, not appended to, so a second Clusters wrapper
                        // overrides the first; each Cluster element yields a fresh Cluster filled
                        // by its own read.
                        clusters = XmlSupport.list(r, "Cluster", new XmlSupport.Factory<Cluster>() {
                            public Cluster read(XMLStreamReader itemReader) {
                                Cluster item = new Cluster();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else if (name.equals("Categories")) {
                        categories = XmlSupport.list(r, "Category", new XmlSupport.Factory<Category>() {
                            public Category read(XMLStreamReader itemReader) {
                                Category item = new Category();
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
