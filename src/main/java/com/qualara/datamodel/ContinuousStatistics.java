/*
 * Holds the summary numbers of one continuous field and moves them to and from a
 * ContinuousStatistics element as six attributes, with no child elements written.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * Summary statistics of a continuous field.
 */
public class ContinuousStatistics implements FormatWriter<XMLStreamWriter> {
    /**
     * All six are boxed Doubles, so each can be null on its own. Nothing here checks that minimum
     * is at most maximum or that variance is non-negative.
     */
    protected Double minimum;
    protected Double maximum;
    protected Double mean;
    protected Double variance;
    protected Double sumFreqWts;
    protected Double sumCompWts;

    public ContinuousStatistics() {
    }

    public Double getMinimum() {
        return minimum;
    }

    public Double getMaximum() {
        return maximum;
    }

    public Double getMean() {
        return mean;
    }

    public Double getVariance() {
        return variance;
    }

    public Double getSumFreqWts() {
        return sumFreqWts;
    }

    public Double getSumCompWts() {
        return sumCompWts;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("ContinuousStatistics");
            XmlSupport.attr(writer, "minimum", minimum);
            XmlSupport.attr(writer, "maximum", maximum);
            XmlSupport.attr(writer, "mean", mean);
            XmlSupport.attr(writer, "variance", variance);
            XmlSupport.attr(writer, "sumFreqWts", sumFreqWts);
            XmlSupport.attr(writer, "sumCompWts", sumCompWts);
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
            // Every attribute is read on each call, so values from an earlier read are replaced,
            // not merged.
            minimum = XmlSupport.dbl(reader, "minimum");
            maximum = XmlSupport.dbl(reader, "maximum");
            mean = XmlSupport.dbl(reader, "mean");
            variance = XmlSupport.dbl(reader, "variance");
            sumFreqWts = XmlSupport.dbl(reader, "sumFreqWts");
            sumCompWts = XmlSupport.dbl(reader, "sumCompWts");
            // Attributes are taken first because StAX exposes them only while the reader is on the
            // start element. skip is called last, and whatever the element contains is not read.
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
