/*
 * Reads one attribute of a structure property type from the XML attributes of its element.
 * StructType calls read once for each Attribute child it meets. Any attribute missing from the XML
 * leaves its field null. The min and max values are kept as raw strings and are not parsed.
 */
package com.qualara.ac.afcfbridge.module;

import com.qualara.ac.afcfbridge.exception.ModuleException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.module.types.ValueType;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Represents one attribute of a structure property type
 */
public class Attribute implements FormatReader<XMLStreamReader> {
    protected String name;
    protected ValueType type;
    /**
     * Holds the attribute text exactly as written in the XML, or null when it is absent.
     */
    protected String defaultValue;
    protected String minValue;
    protected String maxValue;

    public String getName() {
        return name;
    }

    public ValueType getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    /**
     * Read the attribute from an Attribute element; the reader is left on its end tag.
     * @param reader the stream reader positioned on the Attribute start tag
     */
    @Override
    public void read(XMLStreamReader reader) {
        try {
            name = reader.getAttributeValue(null, "name");
            // The "valueType" attribute wins, and "type" is used only when valueType is absent.
            // For example, valueType="int" with type="string" passes "int" to
            // ValueType.fromString.
            String valueTypeStr = reader.getAttributeValue(null, "valueType");
            type = ValueType.fromString(valueTypeStr != null ? valueTypeStr : reader.getAttributeValue(null, "type"));
            defaultValue = reader.getAttributeValue(null, "defaultValue");
            minValue = reader.getAttributeValue(null, "min");
            maxValue = reader.getAttributeValue(null, "max");
            // Skips any child content up to the end tag, so the caller's next nextTag call reaches
            // the following sibling.
            XmlUtils.skipTag(reader);
        } catch (XMLStreamException ex) {
            // Wraps the stream error in a ModuleException that carries the cause.
            throw new ModuleException(new LocMsg(Messages.STREAM_ERROR, ex));
        }
    }

    @Override
    public String toString() {
        return "Attribute [name=" + name + ", type=" + type + ", defaultValue=" + defaultValue + ", min=" + minValue
                + ", max=" + maxValue + "]";
    }
}
