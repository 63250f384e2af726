package com.qualara.datamodel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.exceptions.DataModelException;
import com.qualara.datamodel.exceptions.DataModelMessages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.graph.PropertyGraph;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Describes the records of a data set: its fields in record order, their display formats and
 * groups, the record counts and the data summaries. A data model reads and writes itself as XML;
 * meta graphs (such as a taxonomy) come from the meta graph builder and are not written.
 */
public class DataModel implements FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader> {

    /**
     * Builds the meta graph of the given name, or returns null when there is none.
     */
    public interface MetaGraphBuilder {
        PropertyGraph build(String name);
    }

    protected Fields fields;
    protected FieldFormats fieldFormats;
    protected FieldGroups fieldGroups;
    protected RecordCounts recordCounts;
    protected DatasetSummaries dataSummaries;
    protected MetaGraphBuilder graphBuilder;

    public DataModel() {
        fields = new Fields();
    }

    /**
     * A copy that shares the parts of the given model.
     */
    public DataModel(DataModel other) {
        fields = other.fields;
        fieldFormats = other.fieldFormats;
        fieldGroups = other.fieldGroups;
        recordCounts = other.recordCounts;
        dataSummaries = other.dataSummaries;
        graphBuilder = other.graphBuilder;
    }

    public Fields getFields() {
        return fields;
    }

    public FieldFormats getFieldFormats() {
        return fieldFormats;
    }

    public FieldGroups getFieldGroups() {
        return fieldGroups;
    }

    public RecordCounts getRecordCounts() {
        return recordCounts;
    }

    public DatasetSummaries getDataSummaries() {
        return dataSummaries;
    }

    public MetaGraphBuilder getMetaGraphBuilder() {
        return graphBuilder;
    }

    /**
     * The meta graph of the given name, or null when the model has no builder or the builder has
     * no such graph.
     */
    public PropertyGraph getMetaGraph(String name) {
        return graphBuilder == null ? null : graphBuilder.build(name);
    }

    /**
     * A copy of this model with the given fields appended to its fields.
     */
    public DataModel withFields(Field... newFields) {
        Fields.Builder builder = new Fields.Builder(fields);
        for (Field f : newFields) {
            builder.addField(f);
        }
        return new Builder(this).setFields(builder.build()).build();
    }

    /**
     * A copy of this model holding only the fields for which the filter gives true.
     */
    public DataModel filterFields(Function1<Field, Boolean> filter) {
        Fields kept = emptyFields();
        for (Field f : fields) {
            if (Boolean.TRUE.equals(filter.apply(f))) {
                kept.addField(f);
            }
        }
        return new Builder(this).setFields(kept).build();
    }

    /**
     * A copy of this model whose fields are the given function's results for its fields, in order.
     */
    public DataModel map(Function1<Field, Field> function) {
        Fields mapped = emptyFields();
        for (Field f : fields) {
            mapped.addField(function.apply(f));
        }
        return new Builder(this).setFields(mapped).build();
    }

    /**
     * No fields, with the case sensitivity of this model's fields.
     */
    private Fields emptyFields() {
        Fields empty = new Fields();
        empty.isCaseSensitive = fields.isCaseSensitive;
        empty.isCaseSensitiveSet = fields.isCaseSensitiveSet;
        return empty;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("DataModel");
            if (fieldFormats != null) {
                fieldFormats.write(writer);
            }
            if (fieldGroups != null) {
                fieldGroups.write(writer);
            }
            if (recordCounts != null) {
                recordCounts.write(writer);
            }
            if (fields != null) {
                fields.write(writer);
            }
            if (dataSummaries != null) {
                dataSummaries.write(writer);
            }
            writer.writeEndElement();
            // Callers read the text of the writer's target right after: the buffered part goes out
            writer.flush();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the DataModel element the reader stands on into this model, replacing its parts. A
     * reader still at the start of its document is first moved to the document's element.
     */
    @Override
    public void read(XMLStreamReader reader) {
        fields = new Fields();
        fieldFormats = null;
        fieldGroups = null;
        recordCounts = null;
        dataSummaries = null;
        try {
            if (reader.getEventType() == javax.xml.stream.XMLStreamConstants.START_DOCUMENT) {
                reader.nextTag();
            }
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("Fields")) {
                        fields = new Fields();
                        fields.read(r);
                    } else if (name.equals("FieldFormats")) {
                        fieldFormats = new FieldFormats();
                        fieldFormats.read(r);
                    } else if (name.equals("FieldGroups")) {
                        fieldGroups = new FieldGroups();
                        fieldGroups.read(r);
                    } else if (name.equals("RecordCounts")) {
                        recordCounts = new RecordCounts();
                        recordCounts.read(r);
                    } else if (name.equals("DatasetSummaries")) {
                        dataSummaries = new DatasetSummaries();
                        dataSummaries.read(r);
                    } else {
                        XmlSupport.skip(r);
                    }
                }
            });
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    public String toXmlString() {
        return XmlSupport.toXmlString(this);
    }

    /**
     * Reads this model from its XML form, which must start with a DataModel element.
     */
    public void fromXMLString(String xml) {
        fromXMLString(xml, false);
    }

    /**
     * Reads this model from its XML form. With validate, every field must also have a name and a
     * storage.
     */
    public void fromXMLString(String xml, boolean validate) {
        try {
            XMLStreamReader reader = XmlSupport.open(xml);
            if (!reader.isStartElement() || !"DataModel".equals(reader.getLocalName())) {
                throw new DataModelException(new LocMsg(DataModelMessages.INVALID_DATA_MODEL, "DataModel"));
            }
            read(reader);
            reader.close();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
        if (validate) {
            for (Field f : fields) {
                if (f.getName() == null || f.getStorage() == null) {
                    throw new DataModelException(new LocMsg(DataModelMessages.INVALID_DATA_MODEL, String.valueOf(f.getName())));
                }
            }
        }
    }

    /**
     * The XML form of this model as UTF-8 bytes.
     */
    public InputStream asBinary() {
        return new ByteArrayInputStream(toXmlString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return toXmlString();
    }

    public static class Builder {
        private DataModel target = new DataModel();

        public Builder() {
        }

        public Builder(DataModel from) {
            if (from != null) {
                target = new DataModel(from);
            }
        }

        public Builder setFields(Fields fields) {
            target.fields = fields;
            return this;
        }

        public Builder setFieldFormats(FieldFormats fieldFormats) {
            target.fieldFormats = fieldFormats;
            return this;
        }

        public Builder setMetaGraphBuilder(MetaGraphBuilder graphBuilder) {
            target.graphBuilder = graphBuilder;
            return this;
        }

        public DataModel build() {
            DataModel built = target;
            target = new DataModel(built);
            return built;
        }
    }
}
