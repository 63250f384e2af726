/*
 * Holds five optional counts of a data set and writes each one that is not null as an attribute of
 * a RecordCounts element. Reading sets each field from its attribute as a Double, or null when the
 * attribute is absent, and then consumes the rest of the element. The getters give each count as a
 * Double whatever Number type is stored. Within this class, only read assigns the fields.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The record counts of a data set: unweighted and weighted totals, and the records dropped.
 */
public class RecordCounts implements FormatWriter<XMLStreamWriter> {
    /**
     * Read and written under the attribute name unweightedCount, so both places must change
     * together if that name changes.
     */
    protected Number unweightedCounts;
    protected Number weightedCount;
    protected Number badWeightCount;
    protected Number droppedCount;
    protected Number weightedDroppedCount;

    public RecordCounts() {
    }

    public Double getUnweightedCounts() {
        // Any Number is widened, so a stored Long 7 comes back as 7.0; a missing count stays null.
        return unweightedCounts == null ? null : Double.valueOf(unweightedCounts.doubleValue());
    }

    public Double getWeightedCount() {
        return weightedCount == null ? null : Double.valueOf(weightedCount.doubleValue());
    }

    public Double getBadWeightCount() {
        return badWeightCount == null ? null : Double.valueOf(badWeightCount.doubleValue());
    }

    public Double getDroppedCount() {
        return droppedCount == null ? null : Double.valueOf(droppedCount.doubleValue());
    }

    public Double getWeightedDroppedCount() {
        return weightedDroppedCount == null ? null : Double.valueOf(weightedDroppedCount.doubleValue());
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("RecordCounts");
            // Null counts write no attribute, so an absent attribute means "not known" rather than
            // zero.
            XmlSupport.attr(writer, "unweightedCount", unweightedCounts);
            XmlSupport.attr(writer, "weightedCount", weightedCount);
            XmlSupport.attr(writer, "badWeightCount", badWeightCount);
            XmlSupport.attr(writer, "droppedCount", droppedCount);
            XmlSupport.attr(writer, "weightedDroppedCount", weightedDroppedCount);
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
            // Text is trimmed and parsed, so " 12 " gives 12.0. Text that is not a number throws
            // NumberFormatException, which is not the XMLStreamException caught below and so
            // leaves the method unwrapped.
            unweightedCounts = XmlSupport.dbl(reader, "unweightedCount");
            weightedCount = XmlSupport.dbl(reader, "weightedCount");
            badWeightCount = XmlSupport.dbl(reader, "badWeightCount");
            droppedCount = XmlSupport.dbl(reader, "droppedCount");
            weightedDroppedCount = XmlSupport.dbl(reader, "weightedDroppedCount");
            // Runs after all attributes are read, because it moves the reader past the start tag
            // to the end tag.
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
