package com.qualara.ac.afcfbridge.module;

import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.module.types.ParameterType;
import com.qualara.ac.afcfbridge.module.types.ValueType;
import com.qualara.datamodel.exceptions.DataModelException;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Represents a property of a module
 */
public class Property implements FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader> {
    protected String name;
    protected boolean isList = false;
    protected ValueType valueType = null;
    protected ParameterType type = null;
    protected String defaultValue = null;
    protected String min = null;
    protected String max = null;
    
    protected Map<String, ParameterType> knownTypes = null;

    /**
     * Constructor
     * @param types the map of known parameter types
     */
    public Property(Map<String, ParameterType> types) {
        knownTypes = types;
    }

    /**
     * Get property name
     * @return property name
     */
    public String getName() {
        return name;
    }

    /**
     * Is the property a list type
     * @return true if it's a list
     */
    public boolean isList() {
        return isList;
    }
    
    /**
     * Get the property type (if valueType is not used)
     * @return the property type
     */
    public ParameterType getType() {
        return type;
    }


    /**
     * Get the value type
     * @return the value type
     */
    public ValueType getValueType() {
        return valueType;
    }


    /**
     * Get the default value
     * @return the default value (as a string)
     */
    public String getDefaultValue() {
        return defaultValue;
    }


    /**
     * Get the minimum value
     * @return the minimum value
     */
    public String getMin() {
        return min;
    }


    /**
     * Get the max value
     * @return the max value
     */
    public String getMax() {
        return max;
    }


    @Override
    public void write(XMLStreamWriter xmlWriter) {
        throw new UnsupportedOperationException();

    }

    /**
     * Create a property object from a property xml stream
     * @param reader the stream reader containing the property xml
     */
    @Override
    public void read(XMLStreamReader reader) {
        // Anything other than a Property start tag leaves this object unchanged.
        if (reader.isStartElement() && reader.getLocalName().equalsIgnoreCase("Property")) {
            try {
                //Get the name attribute
                name = reader.getAttributeValue(null, "name");

                //Get other attributes
                String isListStr = reader.getAttributeValue(null, "isList");
                String typeStr = reader.getAttributeValue(null, "type");
                String valueTypeStr = reader.getAttributeValue(null, "valueType");
                defaultValue = reader.getAttributeValue(null, "defaultValue");
                min = reader.getAttributeValue(null, "min");
                max = reader.getAttributeValue(null, "max");

                // Moves past the start tag, so the reader ends on the Property end tag for an
                // empty element.
                reader.nextTag();
                
                // A missing isList means false; any value other than "true", ignoring case, is
                // also false.
                isList = isListStr != null ? Boolean.parseBoolean(isListStr) : false;
                valueType = valueTypeStr != null ? ValueType.fromString(valueTypeStr) : null;
                // The type is looked up among the module's known types; an unknown name gives null
                // here.
                type = knownTypes.get(typeStr);

                // Catch any mislabeled valueType in the <typeStr> field
                if (type == null && typeStr != null) {
                    valueType = ValueType.fromString(typeStr);
                }

            } catch (XMLStreamException ex) {
                throw new DataModelException(new LocMsg(Messages.XML_ERROR), ex);
            }

        }

    }

    @Override
    public String toString() {
        return "Property [name=" + name + ", isList=" + isList + ", valueType=" + valueType + ", type=" + type
                + ", defaultValue=" + defaultValue + ", min=" + min + ", max=" + max + "]";
    }

}
