/*
 * Reads a module XML stream into two collections: property types keyed by name, and a set of
 * properties whose type references are resolved against those types. read walks the tree with StAX
 * pull calls. It descends only into Module, CommonObjects/PropertyTypes and Component/Properties,
 * and skips every other element. Both collections start empty and are filled in place, so the
 * instances handed out by the getters reflect what read has added. Writing is not supported.
 */
package com.qualara.ac.afcfbridge.module;

import com.qualara.ac.afcfbridge.exception.ModuleException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.module.types.EnumerationType;
import com.qualara.ac.afcfbridge.module.types.ParameterType;
import com.qualara.ac.afcfbridge.module.types.StructType;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Collection of properties and property types of a module, read from the module xml.
 */
public class Module implements FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader> {
    
    /**
     * Filled by read from the Properties element of each Component; ModuleParameters turns each
     * entry into an expected parameter.
     */
    protected Set<Property> props;
    /**
     * Keyed by the name each type reports; a later type with the same name replaces the earlier
     * one.
     */
    protected Map<String, ParameterType> types;

    /**
     * Default constructor
     */
    public Module() {
        props = new HashSet<Property>();
        types = new HashMap<String, ParameterType>();
    }

    /**
     * Get a collection of properties contained in this module
     * @return collection of properties
     */
    public Set<Property> getProps() {
        // Returns the live set, not a copy.
        return props;
    }
    
    /**
     * Get a map of supported property types
     * @return map of types
     */
    public Map<String, ParameterType> getTypes() {
        return types;
    }

    /**
     * Convert this module into xml
     * @param xmlWriter the stream writer
     * @throws UnsupportedOperationException
     */
    @Override
    public void write(XMLStreamWriter xmlWriter) {
        // Always throws; a Module can only be built from XML, not written back.
        throw new UnsupportedOperationException();
    }


    /**
     * Create a module object from a module xml stream
     * @param reader the stream reader containing the module xml
     */
    @Override
    public void read(XMLStreamReader reader) {
        // Reading happens only when the reader is at the document start; otherwise the module
        // stays empty. Each level follows one pattern: nextTag moves into the first child, and a
        // loop runs while the reader sits on a start tag. After a child is handled, nextTag moves
        // on to the next sibling or to the parent's end tag, which ends the loop.
        try {
            // Should be at document start
            if (reader.getEventType() == XMLStreamReader.START_DOCUMENT) {
                // Advance to module tag
                reader.nextTag();
                // A root element with any other name is rejected; names here and for every tag
                // below are compared ignoring case.
                if (reader.isStartElement() && !reader.getLocalName().equalsIgnoreCase("Module")) {
                    throw new ModuleException(new LocMsg(Messages.EXPECTED_MODULE, reader.getLocalName()));
                }
                reader.nextTag();
                // Module Begin
                while (reader.isStartElement()) {
                    if ("CommonObjects".equalsIgnoreCase(reader.getLocalName())) {
                        // Common Objects Begin
                        reader.nextTag();
                        while (reader.isStartElement()) {
                            if ("PropertyTypes".equalsIgnoreCase(reader.getLocalName())) {
                                // PropertyTypes Begin
                                reader.nextTag();
                                while (reader.isStartElement()) {
                                    // Only Enumeration and Structure are valid children of
                                    // PropertyTypes; any other tag aborts the whole read.
                                    if ("Enumeration".equalsIgnoreCase(reader.getLocalName())) {
                                        EnumerationType enumType = new EnumerationType();
                                        enumType.read(reader);                                        
                                        types.put(enumType.getName(), enumType);
                                    } else if ("Structure".equalsIgnoreCase(reader.getLocalName())) {
                                        StructType structType = new StructType();
                                        structType.read(reader);
                                        types.put(structType.getName(), structType);
                                    } else {
                                        throw new ModuleException(new LocMsg(Messages.UNEXPECTED_TAG,
                                                reader.getLocalName()));
                                    }
                                    
                                    // Finished one type
                                    reader.nextTag();
                                }
                                
                                // PropertyTypes End
                            } else {
                                // Skip
                                XmlUtils.skipTag(reader);
                            }
                            reader.nextTag();
                        }
                        // Common Objects End
                    } else if ("Component".equalsIgnoreCase(reader.getLocalName())) {
                        // Component Begin
                        reader.nextTag();
                        while (reader.isStartElement()) {
                            if ("Properties".equalsIgnoreCase(reader.getLocalName())) {
                                // Properties Begin
                                List<Property> propList = XmlUtils.extractElements(reader, "Properties", "Property",
                                        new XmlUtils.ElementBuilder<Property>() {
                                            @Override
                                            public Property build(XMLStreamReader reader) throws XMLStreamException {
                                                // Every Property shares the live types map, so a
                                                // type name resolves only against types read so far.
                                                // When Component comes before CommonObjects, the map
                                                // is still empty and Property.read falls back to
                                                // treating the type attribute as a value type.
                                                Property prop = new Property(types);
                                                prop.read(reader);                                                
                                                return prop;
                                            }
                                        });
                                // Properties from all Component elements are merged into one set.
                                for (Property prop : propList) {
                                    props.add(prop);
                                }
                                // Properties End
                            } else {
                                // Skip
                                XmlUtils.skipTag(reader);
                            }
                            reader.nextTag();
                        }
                        // Component End
                    } else {
                        // Skip
                        XmlUtils.skipTag(reader);
                    }
                    reader.nextTag();
                }
            }

        } catch (XMLStreamException ex) {
            // Stream errors are rethrown as ModuleException with the cause attached, so callers
            // face a single unchecked exception type.
            throw new ModuleException(new LocMsg(Messages.STREAM_ERROR, ex));
        }

    }

}
