/*
 * Holds one field's name, label, measure, storage, role, structure and optional content, and moves
 * them to and from a BaseField XML element. write puts the scalar values out as attributes and
 * nests the content element. read takes the values back from the attributes of the start element
 * the reader stands on, then walks the children for the content. The Builder fills a private
 * instance and hands it out on build, then keeps working on a fresh copy.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The element of a list field: the name, types and content that each value of the list has.
 */
public class BaseField implements FormatWriter<XMLStreamWriter> {
    protected String name;
    protected String displayLabel;
    protected Measure measure;
    protected Storage storage;
    protected Role role;
    /**
     * Starts as PRIMITIVE, and read falls back to PRIMITIVE as well. Structure is null only when
     * setStructure is given null.
     */
    protected Structure structure = Structure.PRIMITIVE;
    protected BaseFieldContent baseFieldContent;

    public BaseField() {
    }

    /**
     * Shallow copy: the content object is shared, not copied.
     */
    public BaseField(BaseField other) {
        this.name = other.name;
        this.displayLabel = other.displayLabel;
        this.measure = other.measure;
        this.storage = other.storage;
        this.role = other.role;
        this.structure = other.structure;
        this.baseFieldContent = other.baseFieldContent;
    }

    public String getName() {
        return name;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public Measure getMeasure() {
        return measure;
    }

    public Storage getStorage() {
        return storage;
    }

    public Role getRole() {
        return role;
    }

    public Structure getStructure() {
        return structure;
    }

    public BaseFieldContent getBaseFieldContent() {
        return baseFieldContent;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("BaseField");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "displayLabel", displayLabel);
            XmlSupport.attr(writer, "measure", measure);
            XmlSupport.attr(writer, "storage", storage);
            XmlSupport.attr(writer, "role", role);
            XmlSupport.attr(writer, "structure", structure);
            // Content is optional; without it no child element is written.
            if (baseFieldContent != null) {
                baseFieldContent.write(writer);
            }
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
            name = XmlSupport.str(reader, "name");
            displayLabel = XmlSupport.str(reader, "displayLabel");
            measure = Measure.fromString(XmlSupport.str(reader, "measure"));
            storage = Storage.fromString(XmlSupport.str(reader, "storage"));
            role = Role.fromString(XmlSupport.str(reader, "role"));
            // A null result from Structure.fromString is replaced by PRIMITIVE, the same default a
            // new BaseField has.
            Structure s = Structure.fromString(XmlSupport.str(reader, "structure"));
            structure = s != null ? s : Structure.PRIMITIVE;
            // Only a BaseFieldContent child is kept, and any other child goes to XmlSupport.skip.
            // If the child repeats, the last one read wins. If it is absent, baseFieldContent
            // keeps whatever it held before read.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String childName, XMLStreamReader r) throws XMLStreamException {
                    if (childName.equals("BaseFieldContent")) {
                        baseFieldContent = new BaseFieldContent();
                        baseFieldContent.read(r);
                    } else {
                        XmlSupport.skip(r);
                    }
                }
            });
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    public static class Builder {
        private BaseField target = new BaseField();

        public Builder() {
        }

        public Builder(BaseField from) {
            if (from != null) {
                target = new BaseField(from);
            }
        }

        public Builder setName(String name) {
            target.name = name;
            return this;
        }

        public Builder setDisplayLabel(String displayLabel) {
            target.displayLabel = displayLabel;
            return this;
        }

        public Builder setMeasure(Measure measure) {
            target.measure = measure;
            return this;
        }

        public Builder setStorage(Storage storage) {
            target.storage = storage;
            return this;
        }

        public Builder setRole(Role role) {
            target.role = role;
            return this;
        }

        public Builder setStructure(Structure structure) {
            target.structure = structure;
            return this;
        }

        public Builder setBaseFieldContent(BaseFieldContent baseFieldContent) {
            target.baseFieldContent = baseFieldContent;
            return this;
        }

        /**
         * Returns the object filled so far and swaps in a copy of it, so setters called after
         * build affect only later builds. The copy still shares the content object with the
         * returned field.
         */
        public BaseField build() {
            BaseField built = target;
            target = new BaseField(built);
            return built;
        }
    }
}
