package com.qualara.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The fields of a data model in record order. Names are looked up exactly first; unless the
 * fields are case sensitive, a name that matches no field exactly matches the first field whose
 * name differs only in case.
 */
public class Fields implements Iterable<Field>, FormatWriter<XMLStreamWriter> {
    protected boolean isCaseSensitive;
    /**
     * Whether isCaseSensitive was given, by XML or by a subclass, rather than left at its default.
     */
    protected boolean isCaseSensitiveSet;

    private final List<Field> fields = new ArrayList<Field>();
    /**
     * Exact name to the position of the first field with that name; fields with a null name are
     * listed but not mapped.
     */
    private final Map<String, Integer> positions = new HashMap<String, Integer>();

    public Fields() {
    }

    public Fields(Field... fields) {
        for (Field f : fields) {
            addField(f);
        }
    }

    /**
     * A copy holding the same Field objects.
     */
    public Fields(Fields other) {
        // Rebuilt through addField, so the copy resolves duplicate names the same way as the
        // source.
        isCaseSensitive = other.isCaseSensitive;
        isCaseSensitiveSet = other.isCaseSensitiveSet;
        for (Field f : other.fields) {
            addField(f);
        }
    }

    /**
     * Appends a field; a later field with the same name as an earlier one is kept but is not found
     * by name.
     */
    protected void addField(Field field) {
        fields.add(field);
        // With fields A, B, A the map holds A at 0, so the field at 2 is reachable only by
        // position.
        if (field != null && field.getName() != null && !positions.containsKey(field.getName())) {
            positions.put(field.getName(), fields.size() - 1);
        }
    }

    /**
     * Appends the given fields in order.
     */
    protected void addField(Iterable<Field> fields) {
        for (Field f : fields) {
            addField(f);
        }
    }

    public int getNumberOfFields() {
        return fields.size();
    }

    public Field getField(int pos) {
        return fields.get(pos);
    }

    /**
     * Returns the field of the given name, or null.
     */
    public Field getField(String name) {
        Integer pos = getFieldPos(name);
        return pos == null ? null : fields.get(pos);
    }

    /**
     * Returns the position of the field of the given name, or null.
     */
    public Integer getFieldPos(String name) {
        // Checked here because the case-insensitive scan below calls a method on name.
        if (name == null) {
            return null;
        }
        Integer pos = positions.get(name);
        // Only on an exact miss: the scan returns the first field matching ignoring case, so "AGE"
        // finds "age", at the cost of a pass over all fields.
        if (pos == null && !isCaseSensitive) {
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (f != null && name.equalsIgnoreCase(f.getName())) {
                    return i;
                }
            }
        }
        return pos;
    }

    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    public boolean isCaseSensitiveSet() {
        return isCaseSensitiveSet;
    }

    @Override
    public Iterator<Field> iterator() {
        return Collections.unmodifiableList(fields).iterator();
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("Fields");
            // Written only when given or true, so XML read without the attribute is written back
            // without it.
            if (isCaseSensitiveSet || isCaseSensitive) {
                XmlSupport.attr(writer, "caseSensitive", isCaseSensitive);
            }
            for (Field f : fields) {
                f.write(writer);
            }
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the Fields element the reader stands on, appending its fields.
     */
    public void read(XMLStreamReader reader) {
        try {
            Boolean cs = XmlSupport.bool(reader, "caseSensitive");
            isCaseSensitiveSet = cs != null;
            // An absent attribute means case-insensitive lookup.
            isCaseSensitive = cs != null && cs;
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("Field")) {
                        Field f = new Field();
                        f.read(r);
                        // Appended after any fields already held, so reading twice doubles the
                        // list.
                        addField(f);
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
        private Fields target = new Fields();

        public Builder() {
        }

        public Builder(Fields from) {
            if (from != null) {
                target = new Fields(from);
            }
        }

        public Builder addField(Field field) {
            target.addField(field);
            return this;
        }

        /**
         * The fields added so far.
         */
        public Fields getFields() {
            return target;
        }

        public Fields build() {
            Fields built = target;
            target = new Fields(built);
            return built;
        }
    }
}
