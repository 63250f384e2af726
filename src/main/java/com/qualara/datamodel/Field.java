/*
 * Field holds the attributes of one data model field and converts it to and from a Field XML
 * element. The scalar attributes become XML attributes, and BaseField and BaseFieldContent become
 * child elements. Missing values come from the base field content, and isUserMissing tests a value
 * against them. Builder collects settings on a pending Field, and build hands that object out
 * while keeping a copy for further edits. The copy constructor shares the base field and its
 * content, so every field made from one source refers to the same two objects.
 */
package com.qualara.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.exceptions.DataModelException;
import com.qualara.datamodel.exceptions.DataModelMessages;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A named, typed field of a data model. A primitive field holds one value per record; a list field
 * holds a list whose depth is the number of nested list levels below the field and whose elements
 * the base field describes.
 */
public class Field extends BaseField implements FormatWriter<XMLStreamWriter> {
    protected String name;
    protected String displayLabel;
    protected Measure measure;
    protected Storage storage;
    protected Role role;
    /**
     * A Field element without a structure attribute is also read back as PRIMITIVE.
     */
    protected Structure structure = Structure.PRIMITIVE;
    /**
     * Written to XML only when structure is LIST, and read back as 0 when absent. So on a
     * primitive field this value does not survive a write and read.
     */
    protected int depth;
    protected int elementCount;
    /**
     * Unlike depth and elementCount, this stays null when the XML has no value for it.
     */
    protected Integer maxStringLength;
    protected String subRole;
    protected BaseField baseField;
    protected BaseFieldContent baseFieldContent;

    public Field() {
    }

    public Field(String name, Measure measure, Storage storage, Role role) {
        this.name = name;
        this.measure = measure;
        this.storage = storage;
        this.role = role;
    }

    /**
     * A copy that shares the base field and content of the given one.
     */
    public Field(Field other) {
        this.name = other.name;
        this.displayLabel = other.displayLabel;
        this.measure = other.measure;
        this.storage = other.storage;
        this.role = other.role;
        this.structure = other.structure;
        this.depth = other.depth;
        this.elementCount = other.elementCount;
        this.maxStringLength = other.maxStringLength;
        this.subRole = other.subRole;
        this.baseField = other.baseField;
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

    public int getDepth() {
        return depth;
    }

    /**
     * The int is boxed, so this never returns null.
     */
    public Integer getElementCount() {
        return elementCount;
    }

    public Integer getMaxStringLength() {
        return maxStringLength;
    }

    public String getSubRole() {
        return subRole;
    }

    public BaseField getBaseField() {
        return baseField;
    }

    public BaseFieldContent getBaseFieldContent() {
        return baseFieldContent;
    }

    /**
     * True when the value is one of the field's user missing values: a value listed in its missing
     * values (numbers compare by value), a number inside its missing range, or white space when
     * white space counts as missing. A field without missing values has none.
     */
    public boolean isUserMissing(Object value) {
        // A field with no base field content, or content without missing values, treats every
        // value as not missing. A null value is never missing.
        MissingValues missing = baseFieldContent == null ? null : baseFieldContent.getMissingValues();
        if (missing == null || value == null) {
            return false;
        }
        // Only String values get this test, and only when the flag is Boolean.TRUE; a null flag
        // counts as false. For example, "  " with the flag on is missing.
        if (value instanceof String && Boolean.TRUE.equals(missing.getTreatWhitespaceAsMissing())
                && ((String) value).trim().isEmpty()) {
            return true;
        }
        PlainValues plainValues = missing.getPlainValues();
        if (plainValues != null) {
            for (PlainValue pv : plainValues) {
                // Each listed value is tried in turn, and the first match wins. An entry that does
                // not parse as a number only fails its own comparison, and the loop goes on.
                if (sameValue(value, pv.getValue())) {
                    return true;
                }
            }
        }
        Range range = missing.getRange();
        // Only Number values are tested against the range, so the String "95" never falls inside
        // it. Both bounds are inclusive, and a missing bound leaves that side open. With min 90
        // and max 99, 95 and 99 match but 100 does not. With only min 90, 1000 matches. A range
        // with neither bound matches nothing.
        if (range != null && value instanceof Number) {
            double d = ((Number) value).doubleValue();
            Number min = range.getMinValue();
            Number max = range.getMaxValue();
            if ((min != null || max != null) && (min == null || d >= min.doubleValue())
                    && (max == null || d <= max.doubleValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null listed entry matches no value.
     */
    private static boolean sameValue(Object value, String listed) {
        if (listed == null) {
            return false;
        }
        if (value instanceof Number) {
            try {
                // Only the listed text is trimmed. The comparison is exact double equality, so
                // Integer 99 matches "99.0". A Float 0.1f widens to a double slightly above 0.1
                // and does not match "0.1".
                return ((Number) value).doubleValue() == Double.parseDouble(listed.trim());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Values that are not numbers compare by their toString form, so Boolean.TRUE matches
        // "true".
        return listed.equals(value.toString());
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            // Every attribute is written before any child element, because StAX accepts attributes
            // only while the start tag is still open.
            writer.writeStartElement("Field");
            XmlSupport.attr(writer, "name", name);
            XmlSupport.attr(writer, "displayLabel", displayLabel);
            XmlSupport.attr(writer, "measure", measure);
            XmlSupport.attr(writer, "storage", storage);
            XmlSupport.attr(writer, "role", role);
            XmlSupport.attr(writer, "structure", structure);
            // A primitive field writes no depth or elementCount attributes.
            if (structure == Structure.LIST) {
                XmlSupport.attr(writer, "depth", depth);
                XmlSupport.attr(writer, "elementCount", elementCount);
            }
            XmlSupport.attr(writer, "maxStringLength", maxStringLength);
            XmlSupport.attr(writer, "subRole", subRole);
            if (baseField != null) {
                baseField.write(writer);
            }
            if (baseFieldContent != null) {
                baseFieldContent.write(writer);
            }
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the Field element the reader stands on into this object.
     */
    public void read(XMLStreamReader reader) {
        try {
            // The reader must stand on the Field start element, because the attributes are read
            // from it before its children are walked.
            name = XmlSupport.str(reader, "name");
            displayLabel = XmlSupport.str(reader, "displayLabel");
            measure = Measure.fromString(XmlSupport.str(reader, "measure"));
            storage = Storage.fromString(XmlSupport.str(reader, "storage"));
            role = Role.fromString(XmlSupport.str(reader, "role"));
            Structure s = Structure.fromString(XmlSupport.str(reader, "structure"));
            // This fallback mirrors the field's PRIMITIVE default.
            structure = s != null ? s : Structure.PRIMITIVE;
            Integer d = XmlSupport.integer(reader, "depth");
            depth = d != null ? d : 0;
            Integer count = XmlSupport.integer(reader, "elementCount");
            elementCount = count != null ? count : 0;
            maxStringLength = XmlSupport.integer(reader, "maxStringLength");
            subRole = XmlSupport.str(reader, "subRole");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String childName, XMLStreamReader r) throws XMLStreamException {
                    if (childName.equals("BaseField")) {
                        // Each BaseField child replaces the earlier one, so the last one wins. If
                        // the XML has no such child, a baseField already set on this object stays
                        // as it was.
                        baseField = new BaseField();
                        baseField.read(r);
                    } else if (childName.equals("BaseFieldContent")) {
                        baseFieldContent = new BaseFieldContent();
                        baseFieldContent.read(r);
                    } else {
                        // Unknown child elements are skipped, so newer XML with extra parts can
                        // still be read.
                        XmlSupport.skip(r);
                    }
                }
            });
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * The XML form of this field, which fromXmlString reads back.
     */
    public String toXmlString() {
        return XmlSupport.toXmlString(this);
    }

    /**
     * The root element must be Field; any other root raises a DataModelException that names
     * "Field".
     */
    public static Field fromXmlString(String xml) {
        try {
            XMLStreamReader reader = XmlSupport.open(xml);
            if (!reader.isStartElement() || !"Field".equals(reader.getLocalName())) {
                throw new DataModelException(new LocMsg(DataModelMessages.INVALID_DATA_MODEL, "Field"));
            }
            Field field = new Field();
            field.read(reader);
            return field;
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    @Override
    public String toString() {
        // Any part that is not set prints as "null".
        return name + "(" + storage + ", " + measure + ", " + role + ")";
    }

    /**
     * With a null source, the builder starts from an empty Field.
     */
    public static class Builder {
        private Field target = new Field();

        public Builder() {
        }

        public Builder(Field from) {
            if (from != null) {
                target = new Field(from);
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

        public Builder setDepth(int depth) {
            target.depth = depth;
            return this;
        }

        public Builder setElementCount(int elementCount) {
            target.elementCount = elementCount;
            return this;
        }

        public Builder setMaxStringLength(Integer maxStringLength) {
            target.maxStringLength = maxStringLength;
            return this;
        }

        public Builder setSubRole(String subRole) {
            target.subRole = subRole;
            return this;
        }

        public Builder setBaseField(BaseField baseField) {
            target.baseField = baseField;
            return this;
        }

        public Builder setBaseFieldContent(BaseFieldContent baseFieldContent) {
            target.baseFieldContent = baseFieldContent;
            return this;
        }

        /**
         * These read the pending field, so callers can inspect the name or storage before
         * building.
         */
        public String getName() {
            return target.name;
        }

        public Storage getStorage() {
            return target.storage;
        }

        /**
         * The returned object is the one that was edited. Later setter calls go to a fresh copy,
         * so they do not change the fields already built. That copy still shares the base field
         * and its content with the built field.
         */
        public Field build() {
            Field built = target;
            target = new Field(built);
            return built;
        }
    }
}
