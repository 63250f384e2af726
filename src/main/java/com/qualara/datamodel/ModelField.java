/*
 * Describes a field that a model produces through eight optional attributes, three of them enums
 * and the rest strings. write sets each as an attribute of an empty ModelField element. read takes
 * them back, turning role, ruleFeature and targetFieldStorage through their fromString methods,
 * and then skips the element's content.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * What a field that a model produces holds.
 */
public class ModelField implements FormatWriter<XMLStreamWriter> {
    /**
     * Null when the XML role is absent or matches neither the text nor the constant name of any
     * ModelFieldRole; for example, role="predictedValue" and role="PREDICTED_VALUE" both give
     * PREDICTED_VALUE.
     */
    protected ModelFieldRole role;
    /**
     * Kept as a free string beside role; nothing in this class ties it to role being EXTENDED.
     */
    protected String extendedRole;
    protected RuleFeature ruleFeature;
    protected String targetField;
    protected Storage targetFieldStorage;
    protected String value;
    protected String modelFieldGroup;
    protected String tag;

    public ModelField() {
    }

    public ModelFieldRole getRole() {
        return role;
    }

    public String getExtendedRole() {
        return extendedRole;
    }

    public RuleFeature getRuleFeature() {
        return ruleFeature;
    }

    public String getTargetField() {
        return targetField;
    }

    public Storage getTargetFieldStorage() {
        return targetFieldStorage;
    }

    public String getValue() {
        return value;
    }

    public String getModelFieldGroup() {
        return modelFieldGroup;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("ModelField");
            XmlSupport.attr(writer, "role", role);
            XmlSupport.attr(writer, "extendedRole", extendedRole);
            XmlSupport.attr(writer, "ruleFeature", ruleFeature);
            XmlSupport.attr(writer, "targetField", targetField);
            XmlSupport.attr(writer, "targetFieldStorage", targetFieldStorage);
            XmlSupport.attr(writer, "value", value);
            XmlSupport.attr(writer, "modelFieldGroup", modelFieldGroup);
            XmlSupport.attr(writer, "tag", tag);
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
            // Matching ignores case, so an attribute written in any letter case maps to the same
            // constant, and unknown text leaves the field null.
            role = ModelFieldRole.fromString(XmlSupport.str(reader, "role"));
            extendedRole = XmlSupport.str(reader, "extendedRole");
            ruleFeature = RuleFeature.fromString(XmlSupport.str(reader, "ruleFeature"));
            targetField = XmlSupport.str(reader, "targetField");
            targetFieldStorage = Storage.fromString(XmlSupport.str(reader, "targetFieldStorage"));
            value = XmlSupport.str(reader, "value");
            modelFieldGroup = XmlSupport.str(reader, "modelFieldGroup");
            tag = XmlSupport.str(reader, "tag");
            // Passes over the element's content, since this class keeps no child elements of a
            // ModelField.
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
