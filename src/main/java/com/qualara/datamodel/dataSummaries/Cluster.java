/*
 * Holds one bin of a continuous field's distribution (its count, lower and upper bounds, mean and
 * variance) and moves it to and from an XML Cluster element through XmlSupport. write emits five
 * attributes in a fixed order and no children. read takes the same five attributes from the
 * current element and then passes the reader to XmlSupport.skip, so the attributes must be read
 * first, while the reader is still on the start element.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * One bin of the distribution of a continuous field: its bounds, count, mean and variance.
 */
public class Cluster implements FormatWriter<XMLStreamWriter> {
    protected Number count;
    protected Number lower;
    protected Number upper;
    protected Number mean;
    protected Number variance;

    public Cluster() {
    }

    public Double getCount() {
        return count == null ? null : Double.valueOf(count.doubleValue());
    }

    /**
     * Bounds come back as Double, so a lower bound stored as the Long 5 reads as 5.0, and an unset
     * bound stays null.
     */
    public Double getLower() {
        return lower == null ? null : Double.valueOf(lower.doubleValue());
    }

    public Double getUpper() {
        return upper == null ? null : Double.valueOf(upper.doubleValue());
    }

    public Double getMean() {
        return mean == null ? null : Double.valueOf(mean.doubleValue());
    }

    public Double getVariance() {
        return variance == null ? null : Double.valueOf(variance.doubleValue());
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Cluster");
            XmlSupport.attr(writer, "count", count);
            XmlSupport.attr(writer, "lower", lower);
            XmlSupport.attr(writer, "upper", upper);
            XmlSupport.attr(writer, "mean", mean);
            XmlSupport.attr(writer, "variance", variance);
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            // write declares no checked exception, so the stream failure is rethrown as the
            // unchecked exception that XmlSupport.error returns.
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the element the reader stands on into this object.
     */
    public void read(XMLStreamReader reader) {
        try {
            count = XmlSupport.dbl(reader, "count");
            lower = XmlSupport.dbl(reader, "lower");
            upper = XmlSupport.dbl(reader, "upper");
            mean = XmlSupport.dbl(reader, "mean");
            variance = XmlSupport.dbl(reader, "variance");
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
