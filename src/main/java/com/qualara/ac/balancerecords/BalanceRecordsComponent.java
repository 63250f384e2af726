/*
 * Sets up record balancing and gives out a single balancing channel over the input. init compiles
 * the lambda from its id and expression, takes the seed and reads the optional training flag.
 * setInputData picks the input channel, builds its ASL record type and looks for a partition field
 * and its training value. Both must have run before getRecordChannels, which hands all of this to
 * a BalanceRecordChannel.
 */
package com.qualara.ac.balancerecords;

import com.qualara.ac.balancerecords.i18n.Messages;
import com.qualara.ac.filterrecords.FilterRecordsComponent;
import com.qualara.ac.filterrecords.RecordLambda;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Role;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each input record as many times as the whole part of the factor the compiled lambda gives
 * it, and once more with the probability of its fraction: a factor of 2 doubles a record, 0.5
 * keeps about half of such records, 1 keeps it as it is. With balanceTrainingData, records of a
 * partition other than the training one (the first valid value of the partition field) pass once.
 */
public class BalanceRecordsComponent implements AnalyticComponent, RecordProducer {

    private static final ComponentDescriptor DESCRIPTOR = new BalanceRecordsDescriptor();

    private RecordChannel inputData;
    private FunctionDef func;
    private int randomSeed;
    private boolean trainingOnly;
    private ComponentContext ctx;
    private DataModelRecordType recordAslType;
    private Integer partitionPos;
    private String trainingValue;

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        List<RecordChannel> out = new ArrayList<RecordChannel>();
        // Without the training flag the partition position is withheld, so the channel balances
        // every record. With the flag but no suitable partition field, partitionPos is null and
        // the result is the same.
        out.add(new BalanceRecordChannel(inputData, func, ctx, randomSeed, recordAslType,
                trainingOnly ? partitionPos : null, trainingValue));
        return AFUtils.toTraversable(out.iterator());
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.ctx = context;
        // The descriptor requires both of these string parameters, so they are read without the
        // null check that the optional training flag gets below.
        func = RecordLambda.compile(context,
                ((StringParamValue) parameters.getParameter(BalanceRecordsDescriptor.LAMBDA_ID).getValue()).getValue(),
                ((StringParamValue) parameters.getParameter(BalanceRecordsDescriptor.LAMBDA_EXPRESSION).getValue()).getValue());
        // The seed comes through the filter records component's helper, given the same context and
        // parameters.
        randomSeed = FilterRecordsComponent.seed(context, parameters);
        Parameter training = parameters.getParameter(BalanceRecordsDescriptor.BALANCE_TRAINING_DATA);
        // A missing parameter, or any value other than true, leaves trainingOnly false.
        trainingOnly = training != null && Boolean.TRUE.equals(((BoolParamValue) training.getValue()).getValue());
    }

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
        Fields fields = this.inputData.getDataModel().getFields();
        // This type is built from the chosen channel's fields and later given to the lambda, so
        // the lambda sees records laid out as this channel's model.
        recordAslType = new DataModelRecordType(fields);
        // The loop stops at the first PARTITION field whose value list is present and non-empty.
        // Any later partition fields are ignored.
        for (int i = 0; i < fields.getNumberOfFields() && partitionPos == null; i++) {
            Field field = fields.getField(i);
            if (field.getRole() == Role.PARTITION && field.getBaseFieldContent() != null
                    && field.getBaseFieldContent().getValues() != null && !field.getBaseFieldContent().getValues().isEmpty()) {
                partitionPos = i;
                // The first valid value becomes the training partition. The channel later compares
                // each record's partition value with it as a string.
                trainingValue = field.getBaseFieldContent().getValues().getValidValues().get(0).getValue();
            }
        }
    }

    /**
     * Nothing here needs freeing, because the channel opens its input iterators itself.
     */
    @Override
    public void release() {}

    @Override
    public void cancel() {}

}
