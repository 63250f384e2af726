/*
 * Builds a record component that keeps a chosen subset of fields. init reads the field names.
 * setInputData binds the first non-custom input channel and works out the output data model and,
 * for each kept field, its position in the input. getRecordChannels then wraps the input in a
 * FilterFieldsRecordChannel with that model and mapping. The calls must come in that order, since
 * setInputData reads fieldList and getRecordChannels reads the state that setInputData builds.
 */
package com.qualara.ac.filterFields;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the fields of the input records named by the fieldList parameter, in the order of the
 * list (the component that the ASL function filterFields appends).
 */
public class FilterFieldsComponent implements AnalyticComponent, RecordProducer {

    private static final ComponentDescriptor DESCRIPTOR = new FilterFieldsDescriptor();

    /**
     * Filled by init; each init call appends, so the list grows if init runs twice.
     */
    private List<String> fieldList = new ArrayList<String>();
    private RecordChannel inputData;
    private DataModel outDataModel;
    private Integer[] fieldsMapping;

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        // The parameter is cast to a list of string values, so a value of another type there
        // throws ClassCastException.
        ListParamValue fields = (ListParamValue) parameters.getParameter(FilterFieldsDescriptor.FIELD_LIST).getValue();
        for (ParamValue field : fields) {
            fieldList.add(((StringParamValue) field).getValue());
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only the first non-custom channel is used.
        this.inputData = AFUtils.filterOutCustomRecordChannels(inputData).next();
        DataModel inDataModel = this.inputData.getDataModel();
        final Fields inFields = inDataModel.getFields();
        // The kept fields stay as case sensitive as the input fields.
        Fields.Builder fieldsBuilder = new Fields.Builder(new Fields() {
            {
                isCaseSensitive = inFields.isCaseSensitive();
                isCaseSensitiveSet = inFields.isCaseSensitiveSet();
            }
        });
        fieldsMapping = new Integer[fieldList.size()];
        for (int i = 0; i < fieldList.size(); i++) {
            // fieldsMapping[i] is the input position of the i-th listed field. For input fields a,
            // b, c and fieldList [c, a], the mapping is [2, 0] and the output fields are c, a.
            fieldsMapping[i] = inFields.getFieldPos(fieldList.get(i));
            fieldsBuilder.addField(inFields.getField(fieldList.get(i)));
        }
        // Everything else in the input data model is kept; only the fields are replaced.
        outDataModel = new DataModel.Builder(inDataModel).setFields(fieldsBuilder.build()).build();
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call wraps the same input channel in a new output channel.
        RecordChannel out = new FilterFieldsRecordChannel(inputData, outDataModel, fieldsMapping);
        return AFUtils.toTraversable(Collections.singletonList(out).iterator());
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }
}
