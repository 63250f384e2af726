/*
 * Carries one category with its summed frequency weight, and moves the pair to and from a
 * CategoryFreq element as two attributes with no children.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The weighted frequency of one category.
 */
public class CategoryFreq implements FormatWriter<XMLStreamWriter> {
    protected String category;
    protected Double sumFreqWts;

    public CategoryFreq() {
    }

    public String getCategory() {
        return category;
    }

    public Double getSumFreqWts() {
        return sumFreqWts;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("CategoryFreq");
            XmlSupport.attr(writer, "category", category);
            XmlSupport.attr(writer, "sumFreqWts", sumFreqWts);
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
            category = XmlSupport.str(reader, "category");
            sumFreqWts = XmlSupport.dbl(reader, "sumFreqWts");
            // Both attributes are read on every call, replacing earlier values, and then the
            // reader goes to XmlSupport.skip. That is the same call the other readers use for
            // unknown children, so nested content is not read into this object.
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
