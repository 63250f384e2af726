/*
 * Reads one input record channel and a lambda, and offers a single output record channel built
 * from them. init compiles the lambda from the lambdaId and lambdaExpression parameters and
 * derives the random seed. setInputData picks the first non-custom input channel and builds its
 * ASL record type. Both must run before getRecordChannels, which hands the channel, function,
 * context, seed and record type to a new FilterRecordChannel on each call. Input containers are
 * ignored.
 */
package com.qualara.ac.filterrecords;

import com.qualara.ac.filterrecords.i18n.Messages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the input records for which the compiled lambda is true, in their order, with the input
 * data model.
 */
public class FilterRecordsComponent implements AnalyticComponent, RecordProducer {

    private static final ComponentDescriptor DESCRIPTOR = new FilterRecordsDescriptor();

    /**
     * The first non-custom input channel; it stays null until setInputData runs.
     */
    private RecordChannel inputData;
    private FunctionDef func;
    private int randomSeed;
    private ComponentContext ctx;
    /**
     * ASL record type made from the input channel's fields and passed on to the output channel.
     */
    private DataModelRecordType recordAslType;

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        List<RecordChannel> out = new ArrayList<RecordChannel>();
        // Takes the current field values, so init and setInputData must have run first; otherwise
        // nulls are passed on.
        out.add(new FilterRecordChannel(inputData, func, ctx, randomSeed, recordAslType));
        return AFUtils.toTraversable(out.iterator());
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.ctx = context;
        // The lambda id and expression are read as string parameters, and the casts throw
        // ClassCastException if either holds another value type. RecordLambda.compile prefers a
        // function that the context's ASL runtime already holds under the id.
        func = RecordLambda.compile(context,
                ((StringParamValue) parameters.getParameter(FilterRecordsDescriptor.LAMBDA_ID).getValue()).getValue(),
                ((StringParamValue) parameters.getParameter(FilterRecordsDescriptor.LAMBDA_EXPRESSION).getValue()).getValue());
        randomSeed = seed(context, parameters);
    }

    /**
     * The seed of the random function: the randomSeed parameter (else the time) plus the context
     * seed, as the derive field component takes it.
     */
    public static int seed(ComponentContext context, Parameters parameters) {
        Parameter randomSeedParam = parameters.getParameter(FilterRecordsDescriptor.RANDOM_SEED);
        // Without a randomSeed parameter the current time is used, so runs are not repeatable.
        long paramsSeed = System.currentTimeMillis();
        if (randomSeedParam != null) {
            paramsSeed = (Long) ((IntParamValue) randomSeedParam.getValue()).getValue();
        }
        // The cast keeps only the low 32 bits of the long sum. For example, a parameter of 42 and
        // a context seed of 7 give 49.
        return (int) (paramsSeed + context.getContextSeed());
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only the first non-custom channel is used; having none at all is an error.
        Traversable<RecordChannel> filtered = AFUtils.filterOutCustomRecordChannels(inputData);
        if (filtered.hasNext()) {
            this.inputData = filtered.next();
            recordAslType = new DataModelRecordType(this.inputData.getDataModel().getFields());
        } else {
            throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA));
        }
    }

    @Override
    public void release() {}

    @Override
    public void cancel() {}

}
