package com.qualara.ac.afcfbridge.module.types;

import com.qualara.ac.afcfbridge.exception.ModuleException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.module.Attribute;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A structure property type of a module: a name and its attributes, read from a Structure element
 * holding one Attribute element per member.
 */
public class StructType implements ParameterType, FormatReader<XMLStreamReader> {

    protected String name;
    /**
     * Attributes keep document order, and duplicate names are kept.
     */
    protected List<Attribute> attributes = new ArrayList<Attribute>();

    @Override
    public String getName() {
        return name;
    }

    /**
     * Get the attributes of the structure
     * @return the attributes in the order of the module xml
     */
    public List<Attribute> getAttributes() {
        // The list itself, not a copy, so changes to it change the type.
        return attributes;
    }

    /**
     * Read the type from a Structure element; the reader is left on its end tag.
     * @param reader the stream reader positioned on the Structure start tag
     */
    @Override
    public void read(XMLStreamReader reader) {
        try {
            name = reader.getAttributeValue(null, "id");
            // "id" wins over "name"; the name is null when both are absent.
            if (name == null) {
                name = reader.getAttributeValue(null, "name");
            }
            // Moves to the first child or to the Structure end tag when the element is empty.
            reader.nextTag();
            while (reader.isStartElement()) {
                // Attribute.read, like skipTag, ends on the child's end tag, so nextTag works the
                // same for both branches.
                if ("Attribute".equalsIgnoreCase(reader.getLocalName())) {
                    Attribute attr = new Attribute();
                    attr.read(reader);
                    attributes.add(attr);
                } else {
                    XmlUtils.skipTag(reader);
                }
                reader.nextTag();
            }
        } catch (XMLStreamException ex) {
            throw new ModuleException(new LocMsg(Messages.STREAM_ERROR, ex));
        }
    }

    @Override
    public String toString() {
        return "StructType [name=" + name + ", attributes=" + attributes + "]";
    }
}
