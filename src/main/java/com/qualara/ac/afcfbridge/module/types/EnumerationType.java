package com.qualara.ac.afcfbridge.module.types;

import com.qualara.ac.afcfbridge.exception.ModuleException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An enumeration property type of a module: a name and the values a property of this type may take,
 * read from an Enumeration element holding one Enum element per value.
 */
public class EnumerationType implements ParameterType, FormatReader<XMLStreamReader> {

    protected String name;
    /**
     * Values keep document order, and duplicates are kept.
     */
    protected List<String> values = new ArrayList<String>();

    @Override
    public String getName() {
        return name;
    }

    /**
     * Get the allowed values
     * @return the values in the order of the module xml
     */
    public String[] getValues() {
        // A new array each call, so changing it leaves the type's values unchanged.
        return values.toArray(new String[values.size()]);
    }

    /**
     * Read the type from an Enumeration element; the reader is left on its end tag.
     * @param reader the stream reader positioned on the Enumeration start tag
     */
    @Override
    public void read(XMLStreamReader reader) {
        try {
            // "id" wins over "name"; the name is null when both are absent.
            name = reader.getAttributeValue(null, "id");
            if (name == null) {
                name = reader.getAttributeValue(null, "name");
            }
            // Moves to the first child's start tag, or to the Enumeration end tag when the element
            // is empty, giving no values.
            reader.nextTag();
            while (reader.isStartElement()) {
                // The tag name is matched ignoring case; other children are skipped.
                if ("Enum".equalsIgnoreCase(reader.getLocalName())) {
                    // An Enum element without a value attribute adds null.
                    values.add(reader.getAttributeValue(null, "value"));
                }
                // skipTag leaves the reader on the child's end tag, and nextTag then moves to the
                // next sibling or to the parent's end tag.
                XmlUtils.skipTag(reader);
                reader.nextTag();
            }
        } catch (XMLStreamException ex) {
            throw new ModuleException(new LocMsg(Messages.STREAM_ERROR, ex));
        }
    }

    @Override
    public String toString() {
        return "EnumerationType [name=" + name + ", values=" + values + "]";
    }
}
