/*
 * Builds the output data model once, in setInputData, from the input channel's model and the
 * parameters stored by init, so init must run first. getRecordChannels then wraps that input
 * channel and the built model in one output channel. Field settings are applied in list order: a
 * name found in the input replaces the field at its position, and any other name appends a field.
 * The input's case sensitivity carries over unless a case parameter is given.
 */
package com.qualara.ac.datamodeler;

import com.qualara.ac.datamodeler.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.BaseField;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.GeometryType;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the data model settings of its parameters (as the ASL function updateDataModel converts
 * them from its config) to the data model of the input records, whose values pass through, converted
 * to the new storage where the settings change a field's storage. A field the settings add (extend)
 * has a missing value in every record.
 */
public class UpdateDataModelComponent implements AnalyticComponent, RecordProducer {

    /**
     * One descriptor instance, static, returned by every component instance.
     */
    private static final ComponentDescriptor DESCRIPTOR = new UpdateDataModelDescriptor();

    /**
     * Both are null until setInputData runs, and getRecordChannels passes them on as they are.
     */
    private RecordChannel inputData;
    private Parameters parameters;
    private DataModel outDataModel;

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // The output is always a single record channel.
        List<RecordChannel> out = new ArrayList<RecordChannel>();
        out.add(new UpdateDataModelRecordChannel(inputData, outDataModel));
        return AFUtils.toTraversable(out.iterator());
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        // Only stored here; the parameters are read when setInputData builds the output model.
        this.parameters = parameters;
    }

    /**
     * Input containers are not used.
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only the first non-custom channel is used; having none at all is an error.
        Traversable<RecordChannel> filtered = AFUtils.filterOutCustomRecordChannels(inputData);
        if (!filtered.hasNext()) {
            throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA));
        }
        this.inputData = filtered.next();
        // The model is rebuilt on each call, from the parameters as they stand.
        outDataModel = buildOutputDataModel(this.inputData.getDataModel());
    }

    private DataModel buildOutputDataModel(DataModel in) {
        final Fields inFields = in.getFields();
        Parameter reset = parameters.getParameter(UpdateDataModelDescriptor.FIELDS_RESET);
        List<Field> fields = new ArrayList<Field>();
        for (Field field : inFields) {
            // The reset flag counts only when its raw value is Boolean.TRUE; the field then loses
            // its base field content (valid values and geo element), and any other value keeps the
            // field unchanged.
            fields.add(reset != null && Boolean.TRUE.equals(reset.getValue().getRawValue())
                    ? new Field.Builder(field).setBaseFieldContent(null).build() : field);
        }
        Parameter settings = parameters.getParameter(UpdateDataModelDescriptor.FIELDS);
        if (settings != null) {
            for (ParamValue value : (ListParamValue) settings.getValue()) {
                StructParamValue entry = (StructParamValue) value;
                // The lookup uses the input fields, whose positions match the copied list, because
                // appended fields always come after the input's fields.
                Integer pos = inFields.getFieldPos(text(entry, "name"));
                // A name not in the input makes a discrete string input field, which the entry's
                // settings then change; every such entry appends its own field.
                Field field = (pos != null) ? fields.get(pos) : new Field(text(entry, "name"), Measure.DISCRETE, Storage.STRING, Role.INPUT);
                field = applySettings(field, entry);
                if (pos != null) {
                    fields.set(pos, field);
                } else {
                    fields.add(field);
                }
            }
        }
        final Parameter fieldsCase = parameters.getParameter(UpdateDataModelDescriptor.FIELDS_CASE);
        // An anonymous subclass sets the protected case flags in an instance initializer:
        // "sensitive", in any letter case, means case-sensitive, and any other text means
        // case-insensitive.
        Fields outFields = new Fields(fields.toArray(new Field[fields.size()])) {
            {
                isCaseSensitive = (fieldsCase != null) ? "sensitive".equalsIgnoreCase(text(fieldsCase.getValue())) : inFields.isCaseSensitive();
                isCaseSensitiveSet = fieldsCase != null || inFields.isCaseSensitiveSet();
            }
        };
        // Everything other than the fields is copied from the input model.
        return new DataModel.Builder(in).setFields(outFields).build();
    }

    private static Field applySettings(Field field, StructParamValue entry) {
        Field.Builder builder = new Field.Builder(field);
        String s;
        // Each setting that is present replaces the field's value and an absent one keeps it; only
        // structure also skips empty text.
        if ((s = text(entry, "storage")) != null) builder.setStorage(Storage.fromString(s));
        if ((s = text(entry, "structure")) != null && s.length() > 0) builder.setStructure(Structure.fromString(s));
        if ((s = text(entry, "role")) != null) builder.setRole(Role.fromString(s));
        if ((s = text(entry, "measure")) != null) builder.setMeasure(Measure.fromString(s));
        Parameter values = entry.get("values");
        Parameter geo = entry.get("Geo");
        if (values != null || geo != null) {
            // The content starts from the field's current content, so a field given only values
            // keeps its geo element, and the reverse.
            BaseFieldContent.Builder content = new BaseFieldContent.Builder(field.getBaseFieldContent());
            if (values != null) {
                ValidValues.Builder validValues = new ValidValues.Builder();
                for (ParamValue value : (ListParamValue) values.getValue()) {
                    // The list replaces the whole set of valid values, each value kept as the text
                    // of its raw value.
                    validValues.addValidValue(new ValidValue.Builder().setValue(text(value)).build());
                }
                content.setValues(validValues.build());
            }
            if (geo != null) {
                StructParamValue g = (StructParamValue) geo.getValue();
                // Type and coordinates are always read, and coordinates must be integer text or
                // Integer.valueOf throws; wkid and isProjected are set only when given.
                GeoElement.Builder element = new GeoElement.Builder().setType(GeometryType.fromString(text(g, "type")))
                        .setCoordinates(Integer.valueOf(text(g, "coordinates"))).setCsname(text(g, "csname")).setWkt(text(g, "wkt"));
                if (text(g, "wkid") != null) element.setWkid(Integer.valueOf(text(g, "wkid")));
                if (text(g, "isProjected") != null) element.setIsProjected(Boolean.valueOf(text(g, "isProjected")));
                content.setGeoElement(element.build());
            }
            builder.setBaseFieldContent(content.build());
        }
        Parameter base = entry.get("baseField");
        if (base != null) {
            StructParamValue b = (StructParamValue) base.getValue();
            // The base field is changed by the same rules as the field, starting from the field's
            // current base field.
            BaseField.Builder baseField = new BaseField.Builder(field.getBaseField());
            if ((s = text(b, "storage")) != null) baseField.setStorage(Storage.fromString(s));
            if ((s = text(b, "structure")) != null && s.length() > 0) baseField.setStructure(Structure.fromString(s));
            if ((s = text(b, "role")) != null) baseField.setRole(Role.fromString(s));
            if ((s = text(b, "measure")) != null) baseField.setMeasure(Measure.fromString(s));
            builder.setBaseField(baseField.build());
        }
        return builder.build();
    }

    /** The text of the setting of the given name, or null. */
    private static String text(StructParamValue entry, String name) {
        Parameter p = entry.get(name);
        return (p != null) ? text(p.getValue()) : null;
    }

    private static String text(ParamValue value) {
        // Raw values of any type become their String.valueOf text, so numbers and booleans are
        // read through their text form; a missing value gives null.
        return (value != null && value.getRawValue() != null) ? String.valueOf(value.getRawValue()) : null;
    }

    /**
     * Nothing is held that needs releasing, and cancelling does nothing.
     */
    @Override
    public void release() {}

    @Override
    public void cancel() {}

}
