/*
 * Holds a discrete field's mode and median as strings plus an optional DistributionSummary, and
 * round-trips them through a DiscreteStat XML element via XmlSupport. read takes both attributes
 * first, then walks the children, building a DistributionSummary for that element name and
 * skipping any other.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * Summary statistics of a discrete field: its mode and distribution.
 */
public class DiscreteStat implements FormatWriter<XMLStreamWriter> {
    protected String mode;
    /**
     * Kept as a string like mode, so it is carried exactly as written and never parsed as a
     * number.
     */
    protected String median;
    protected DistributionSummary distributionSummary;

    public DiscreteStat() {
    }

    public String getMode() {
        return mode;
    }

    public DistributionSummary getDistributionSummary() {
        return distributionSummary;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DiscreteStat");
            XmlSupport.attr(writer, "mode", mode);
            XmlSupport.attr(writer, "median", median);
            if (distributionSummary != null) {
                distributionSummary.write(writer);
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
            mode = XmlSupport.str(reader, "mode");
            median = XmlSupport.str(reader, "median");
            // distributionSummary is assigned only when that child appears, so reading into an
            // object that already has one keeps it if the new element lacks the child.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("DistributionSummary")) {
                        distributionSummary = new DistributionSummary();
                        distributionSummary.read(r);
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
