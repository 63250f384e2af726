/*
 * Holds one percentile entry as four optional Double attributes and converts it to and from a
 * Percentile XML element through the shared XmlSupport helpers. write emits the attributes inside
 * one element, read fills the fields from the element the reader is on, and toXmlString renders
 * the current state by way of write.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * One percentile: the rank (0 to 1) and the score at that rank.
 */
public class Percentile implements FormatWriter<XMLStreamWriter> {
    protected Double rank;
    protected Double score;
    protected Double lower;
    protected Double upper;

    public Percentile() {
    }

    public Double getRank() {
        return rank;
    }

    public Double getScore() {
        return score;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Percentile");
            XmlSupport.attr(writer, "rank", rank);
            XmlSupport.attr(writer, "score", score);
            XmlSupport.attr(writer, "lower", lower);
            XmlSupport.attr(writer, "upper", upper);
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
            // The attributes are taken from the current start element before XmlSupport.skip moves
            // the reader on, so they must be read first; lower and upper have no getters here and
            // are only carried through the XML form.
            rank = XmlSupport.dbl(reader, "rank");
            score = XmlSupport.dbl(reader, "score");
            lower = XmlSupport.dbl(reader, "lower");
            upper = XmlSupport.dbl(reader, "upper");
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
