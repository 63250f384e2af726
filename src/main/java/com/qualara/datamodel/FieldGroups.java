/*
 * Holds named lists of field names and moves them to and from XML. write emits a FieldGroups
 * element with one FieldGroup element per group, each holding one FieldRef element per name. read
 * walks the same shape through nested XmlSupport.children callbacks and appends each group to the
 * shared fieldGroups list. FieldGroup copies the names it is given, and both classes hand out
 * read-only views, so outside code changes groups only through read or through a subclass's access
 * to the protected list.
 */
package com.qualara.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * Named groups of the fields of a data model, each a list of field names.
 */
public class FieldGroups implements FormatWriter<XMLStreamWriter> {

    /**
     * One named group of field names.
     */
    public static class FieldGroup {
        private final String name;
        private final List<String> fieldNames;

        public FieldGroup(String name, List<String> fieldNames) {
            this.name = name;
            // Copying the list means later changes to the caller's list, such as the one read
            // fills, do not reach this group.
            this.fieldNames = new ArrayList<String>(fieldNames);
        }

        public String getName() {
            return name;
        }

        public List<String> getFieldNames() {
            return Collections.unmodifiableList(fieldNames);
        }
    }

    /**
     * Protected and mutable; read appends here and never clears it, so reading twice into one
     * object keeps the groups of both documents.
     */
    protected List<FieldGroup> fieldGroups = new ArrayList<FieldGroup>();

    public List<FieldGroup> getFieldGroups() {
        return Collections.unmodifiableList(fieldGroups);
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("FieldGroups");
            for (FieldGroup g : fieldGroups) {
                writer.writeStartElement("FieldGroup");
                XmlSupport.attr(writer, "name", g.getName());
                for (String f : g.getFieldNames()) {
                    writer.writeStartElement("FieldRef");
                    XmlSupport.attr(writer, "name", f);
                    writer.writeEndElement();
                }
                writer.writeEndElement();
            }
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the FieldGroups element the reader stands on, appending its groups.
     */
    public void read(XMLStreamReader reader) {
        try {
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("FieldGroup")) {
                        String groupName = XmlSupport.str(r, "name");
                        final List<String> names = new ArrayList<String>();
                        XmlSupport.children(r, new XmlSupport.ChildReader() {
                            public void child(String refName, XMLStreamReader ref) throws XMLStreamException {
                                if (refName.equals("FieldRef")) {
                                    names.add(XmlSupport.str(ref, "name"));
                                }
                                // Runs after a FieldRef name has been taken as well as for any
                                // other child, so every child element is passed over the same way
                                // before the next callback.
                                XmlSupport.skip(ref);
                            }
                        });
                        // The group is added only after the inner children call returns, so it
                        // holds every FieldRef name in document order; a FieldGroup with no
                        // FieldRef gives an empty group.
                        fieldGroups.add(new FieldGroup(groupName, names));
                    } else {
                        XmlSupport.skip(r);
                    }
                }
            });
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }
}
