package com.qualara.datamodel.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.exceptions.DataModelException;
import com.qualara.datamodel.exceptions.DataModelMessages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds the data model of joined streams from the data models of the streams.
 */
public class DMMergeUtils {

    private DMMergeUtils() {
    }

    /**
     * The data model whose fields are, stream by stream in the order of outputFields, the named
     * fields of that stream's data model. A named field that the stream's model lacks is an error.
     */
    public static DataModel getOutputDataModel(Map<String, Collection<String>> outputFields,
            Map<String, DataModel> dataModels) {
        return getDataModelWithPrefix(outputFields, dataModels, Collections.<String>emptyList(), "");
    }

    /**
     * As getOutputDataModel, but the fields of the streams named in prefixed are renamed to the
     * stream name, the separator and the field name.
     */
    public static DataModel getDataModelWithPrefix(Map<String, Collection<String>> outputFields,
            Map<String, DataModel> dataModels, Collection<String> prefixed, String separator) {
        Fields.Builder fields = new Fields.Builder();
        // Fields come out in the iteration order of outputFields, so a LinkedHashMap gives a
        // stable field order.
        for (Map.Entry<String, Collection<String>> entry : outputFields.entrySet()) {
            String stream = entry.getKey();
            DataModel dm = dataModels.get(stream);
            // A stream mapped to null adds no fields and is not checked against dataModels.
            if (entry.getValue() == null) {
                continue;
            }
            boolean prefix = prefixed != null && prefixed.contains(stream);
            for (String name : entry.getValue()) {
                // A stream with no data model fails the same way as a missing field.
                Field field = dm == null ? null : dm.getFields().getField(name);
                if (field == null) {
                    // The message argument joins stream, separator and field name, e.g. "a", "_"
                    // and "x" give "a_x". getOutputDataModel passes "", giving "ax".
                    throw new DataModelException(new LocMsg(DataModelMessages.INVALID_DATA_MODEL, stream + separator + name));
                }
                if (prefix) {
                    // E.g. stream "orders", separator "." and field "id" give "orders.id".
                    final String newName = stream + separator + field.getName();
                    // An anonymous Field copied from the stream's field, with its name set in an
                    // instance initialiser that runs after the copy constructor. The stream's own
                    // Field object is left unchanged.
                    field = new Field(field) {
                        {
                            this.name = newName;
                        }
                    };
                }
                fields.addField(field);
            }
        }
        return new DataModel.Builder().setFields(fields.build()).build();
    }
}
