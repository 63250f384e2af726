/*
 * Holds three data-set-wide Boolean flags and round-trips them through an OverallSummaries element
 * that has attributes and no children. read takes the three attributes while the reader is on the
 * start element and then passes the reader to XmlSupport.skip.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * Settings of the summaries of a data set as a whole.
 */
public class OverallSummaries implements FormatWriter<XMLStreamWriter> {
    protected Boolean current;
    protected Boolean includeNotValid;
    protected Boolean includeUMissing;

    public OverallSummaries() {
    }

    /**
     * Each flag getter returns the stored Boolean, which is null when unset, so callers must check
     * it before unboxing.
     */
    public Boolean getCurrent() {
        return current;
    }

    public Boolean getIncludeNotValid() {
        return includeNotValid;
    }

    public Boolean getIncludeUMissing() {
        return includeUMissing;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("OverallSummaries");
            // The same three flag names also appear on each FieldSummary element, but this element
            // carries only the data-set-level values.
            XmlSupport.attr(writer, "current", current);
            XmlSupport.attr(writer, "includeNotValid", includeNotValid);
            XmlSupport.attr(writer, "includeUMissing", includeUMissing);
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
            current = XmlSupport.bool(reader, "current");
            includeNotValid = XmlSupport.bool(reader, "includeNotValid");
            includeUMissing = XmlSupport.bool(reader, "includeUMissing");
            XmlSupport.skip(reader);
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
