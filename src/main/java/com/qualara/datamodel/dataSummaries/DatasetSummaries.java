/*
 * DatasetSummaries groups the overall summaries and the per-field summaries and converts them to
 * and from a DatasetSummaries XML element. write emits a child element only for the parts that are
 * set. read fills those parts from matching child elements and skips any other children.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * The summaries of a data set: per field and overall.
 */
public class DatasetSummaries implements FormatWriter<XMLStreamWriter> {
    protected OverallSummaries overallSummaries;
    protected FieldSummaries fieldSummaries;

    public DatasetSummaries() {
    }

    public OverallSummaries getOverallSummaries() {
        return overallSummaries;
    }

    public FieldSummaries getFieldSummaries() {
        return fieldSummaries;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            // A part that is null writes no child, so an empty DatasetSummaries element is valid
            // output.
            writer.writeStartElement("DatasetSummaries");
            if (overallSummaries != null) {
                overallSummaries.write(writer);
            }
            if (fieldSummaries != null) {
                fieldSummaries.write(writer);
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
            // The reader must stand on the DatasetSummaries start element. Parts missing from the
            // XML keep any value they already had, because nothing is reset first.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("OverallSummaries")) {
                        overallSummaries = new OverallSummaries();
                        overallSummaries.read(r);
                    } else if (name.equals("FieldSummaries")) {
                        fieldSummaries = new FieldSummaries();
                        fieldSummaries.read(r);
                    } else {
                        // Unknown children are skipped so that the remaining siblings can still be
                        // read.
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
