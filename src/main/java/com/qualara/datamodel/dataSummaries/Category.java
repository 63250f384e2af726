/*
 * Holds one category of a discrete field's distribution as a value string plus three numbers, and
 * moves them to and from an XML Category element through XmlSupport. write emits the element with
 * four attributes and no children; read takes the same four attributes from the reader's current
 * element and then hands the reader to XmlSupport.skip.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * One category of the distribution of a discrete field: its value, count and percentages.
 */
public class Category implements FormatWriter<XMLStreamWriter> {
    /**
     * There are no setters, so these fields are filled by read or by code in this package or a
     * subclass, since they are protected.
     */
    protected String value;
    protected Number count;
    protected Number percentage;
    protected Number cumPercentage;

    public Category() {
    }

    public String getValue() {
        return value;
    }

    /**
     * Widens whatever Number is stored to a Double, keeping null as null; a count held as the
     * Integer 12 comes back as 12.0.
     */
    public Double getCount() {
        return count == null ? null : Double.valueOf(count.doubleValue());
    }

    public Double getPercentage() {
        return percentage == null ? null : Double.valueOf(percentage.doubleValue());
    }

    public Double getCumPercentage() {
        return cumPercentage == null ? null : Double.valueOf(cumPercentage.doubleValue());
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Category");
            XmlSupport.attr(writer, "value", value);
            XmlSupport.attr(writer, "count", count);
            XmlSupport.attr(writer, "percentage", percentage);
            XmlSupport.attr(writer, "cumPercentage", cumPercentage);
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
            value = XmlSupport.str(reader, "value");
            count = XmlSupport.dbl(reader, "count");
            percentage = XmlSupport.dbl(reader, "percentage");
            cumPercentage = XmlSupport.dbl(reader, "cumPercentage");
            // The attributes are taken before this call, while the reader still stands on the
            // start element, because StAX exposes attributes only there.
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
