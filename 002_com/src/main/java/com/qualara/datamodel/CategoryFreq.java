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

    /**
     * A copy that shares the parts of the given one.
     */
    public CategoryFreq(CategoryFreq other) {
        this.category = other.category;
        this.sumFreqWts = other.sumFreqWts;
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

    public static class Builder {
        private CategoryFreq target = new CategoryFreq();

        public Builder() {
        }

        public Builder(CategoryFreq from) {
            if (from != null) {
                target = new CategoryFreq(from);
            }
        }

        public Builder setCategory(String category) {
            target.category = category;
            return this;
        }

        public Builder setSumFreqWts(Double sumFreqWts) {
            target.sumFreqWts = sumFreqWts;
            return this;
        }

        public CategoryFreq build() {
            CategoryFreq built = target;
            target = new CategoryFreq(built);
            return built;
        }
    }
}
