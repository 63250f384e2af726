package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * What a field that a model produces holds.
 */
public class ModelField implements FormatWriter<XMLStreamWriter> {
    protected ModelFieldRole role;
    protected String extendedRole;
    protected RuleFeature ruleFeature;
    protected String targetField;
    protected Storage targetFieldStorage;
    protected String value;
    protected String modelFieldGroup;
    protected String tag;

    public ModelField() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public ModelField(ModelField other) {
        this.role = other.role;
        this.extendedRole = other.extendedRole;
        this.ruleFeature = other.ruleFeature;
        this.targetField = other.targetField;
        this.targetFieldStorage = other.targetFieldStorage;
        this.value = other.value;
        this.modelFieldGroup = other.modelFieldGroup;
        this.tag = other.tag;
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
            role = ModelFieldRole.fromString(XmlSupport.str(reader, "role"));
            extendedRole = XmlSupport.str(reader, "extendedRole");
            ruleFeature = RuleFeature.fromString(XmlSupport.str(reader, "ruleFeature"));
            targetField = XmlSupport.str(reader, "targetField");
            targetFieldStorage = Storage.fromString(XmlSupport.str(reader, "targetFieldStorage"));
            value = XmlSupport.str(reader, "value");
            modelFieldGroup = XmlSupport.str(reader, "modelFieldGroup");
            tag = XmlSupport.str(reader, "tag");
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
        private ModelField target = new ModelField();

        public Builder() {
        }

        public Builder(ModelField from) {
            if (from != null) {
                target = new ModelField(from);
            }
        }

        public Builder setRole(ModelFieldRole role) {
            target.role = role;
            return this;
        }

        public Builder setExtendedRole(String extendedRole) {
            target.extendedRole = extendedRole;
            return this;
        }

        public Builder setRuleFeature(RuleFeature ruleFeature) {
            target.ruleFeature = ruleFeature;
            return this;
        }

        public Builder setTargetField(String targetField) {
            target.targetField = targetField;
            return this;
        }

        public Builder setTargetFieldStorage(Storage targetFieldStorage) {
            target.targetFieldStorage = targetFieldStorage;
            return this;
        }

        public Builder setValue(String value) {
            target.value = value;
            return this;
        }

        public Builder setModelFieldGroup(String modelFieldGroup) {
            target.modelFieldGroup = modelFieldGroup;
            return this;
        }

        public Builder setTag(String tag) {
            target.tag = tag;
            return this;
        }

        public ModelField build() {
            ModelField built = target;
            target = new ModelField(built);
            return built;
        }
    }
}
