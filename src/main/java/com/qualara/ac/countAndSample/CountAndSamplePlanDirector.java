/*
 * Samples a fixed number of records over two iterations: the first runs an aggregate count, and
 * the second runs a map-only sampling stream whose keep ratio is derived from that count. init
 * reads the requested sample size and seed, and it can take the count straight from the data model
 * to skip the counting pass. getExecutionPlan picks the plan by whether samplingRatio is set.
 * postAnalyze fills samplingRatio from the count result, and the flag set when the sampling plan
 * is handed out ends the run.
 */
package com.qualara.ac.countAndSample;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CountAndSamplePlanDirector implements IterativeExecutionDirector, DataModelConsumer,
        PostOperationsAssist {

    private static final Logger log = Logger.getLogger(CountAndSamplePlanDirector.class);

    protected static final String SAMPLING_COUNT = "samplingCount";

    protected static final String RANDOM_SEED = "randomSeed";

    protected static final String USE_RECORD_COUNTS_IF_AVAILABLE = "useRecordCountsIfAvailable";

    /**
     * Set only when the sampling plan is handed out; finished and canPiggyback both return it.
     */
    private boolean samplingIsComplete = false;

    private Long seed = null;

    /**
     * Target number of records to keep, read in init and compared against the record count in
     * computeSamplingRatio.
     */
    private Long samplingCount = null;

    /**
     * computeSamplingRatio only stores 0.0, 1.0 or samplingCount/recordCount with samplingCount
     * below recordCount, so the value stays within 0.0 to 1.0 for a non-negative samplingCount.
     */
    private Double samplingRatio = null; // Defaults to null which triggers counting

    /**
     * Needed by init when useRecordCountsIfAvailable is true, so setDataModel must be called
     * before init in that case.
     */
    private DataModel dataModel;

    public DirectorDescriptor getDescriptor() {
        return new DirectorDescriptor() {

            @Override
            public String getDescription() {
                return "Count and sample director";
            }

            @Override
            public String getVendor() {
                return "ibm";
            }

            @Override
            public String getCopyright() {
                return null;
            }

            @Override
            public String getVersion() {
                return "0.1";
            }

            @Override
            public Parameters getSupportedParameters() {
                // The sampling count is bounded at 0 through minValue with greaterThanOrEquals
                // off; the record-count flag defaults to false.
                return new Parameters(
                    new ExpectParam(SAMPLING_COUNT, new ExpectIntParam() {
                        {
                            minValue = 0L;
                            greaterThanOrEquals = false;
                        }
                    }, false),
                    new ExpectParam(RANDOM_SEED, new ExpectIntParam(), false),
                    new ExpectParam(USE_RECORD_COUNTS_IF_AVAILABLE, new ExpectBoolParam(false), true)
                );
            }

            @Override
            public String getDirectorId() {
                return "director";
            }

            @Override
            public String getModuleId() {
                return "countAndSample";
            }
        };

    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Reads the sampling count and seed into the fields. If the record-count flag is true and the
     * data model has a non-negative unweighted count, it computes samplingRatio at once, so the
     * first getExecutionPlan call goes straight to sampling.
     */
    public void init(Parameters parameters, DirectorContext context) {

        Parameter samplingCountParam = parameters.getParameter(SAMPLING_COUNT);
        samplingCount = (Long)((IntParamValue)samplingCountParam.getValue()).getValue();

        Parameter randomSeedParam = parameters.getParameter(RANDOM_SEED);
        seed = (Long)((IntParamValue)randomSeedParam.getValue()).getValue();

        Parameter useRecordCountsParam = parameters.getParameter(USE_RECORD_COUNTS_IF_AVAILABLE);
        // Both the parameter and its value are null-checked, so an absent flag leaves
        // samplingRatio null and the counting pass runs.
        if (useRecordCountsParam != null && useRecordCountsParam.getValue() != null
                && (Boolean)((BoolParamValue)useRecordCountsParam.getValue()).getValue()) {

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Checking for record count information in the datamodel");
            }

            // A negative or missing count is ignored here and leaves samplingRatio null. A count
            // of exactly 0 is accepted and yields a ratio of 0.0.
            if (dataModel.getRecordCounts() != null
                    && dataModel.getRecordCounts().getUnweightedCounts() != null
                    && dataModel.getRecordCounts().getUnweightedCounts() >= 0.0) {

                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Found RecordCount with value: " + dataModel.getRecordCounts().getUnweightedCounts().longValue());
                }
                computeSamplingRatio(dataModel.getRecordCounts().getUnweightedCounts().longValue());
            }
        }

    }

    /**
     * A null samplingRatio means no count is known yet, so the aggregate plan runs. Once
     * postAnalyze or init has set it, every later call returns the sampling plan.
     */
    public ExecutionPlan getExecutionPlan() {
        if (samplingRatio == null) { // First time through
            return makeAggregatePlan(); // Count
        } else {    // Second time through
            // Set before the plan is built, so finished reports true as soon as the sampling plan
            // has been requested.
            samplingIsComplete = true;
            return makeSamplingPlan(); // Sample data
        }
    }

    private DelegateExecutionPlan makeAggregatePlan() {
        DelegateExecutionPlan aggregatePlan = new DelegateExecutionPlan()  {

            public String getModuleId() {
                return "aggregate"; //$NON-NLS-1$
            }

            public String getDirectorId() {
                return "director"; //$NON-NLS-1$
            }

            // Asks the aggregate module for a single output, a count, which postAnalyze later
            // reads as field 0 of the first record.
            public Parameters getParameters() {
                // Create parameters
                    return new Parameters(
                            new Parameter(
                                    "output", //$NON-NLS-1$
                                    new ListParamValue(new ParamValue[] {
                                            new StructParamValue(new Parameter[] {
                                                    Parameter.makeStringParam("function", "count") //$NON-NLS-1$ //$NON-NLS-2$
                                            })
                                    })
                            )
                    );
            }

            public ContainerChannel getInputContainers() {
                return null;
            }
        };
        return aggregatePlan;
    }

    private ExecutionPlan makeSamplingPlan() {

        // The anonymous plan reads samplingRatio and seed from this director when getMapStream is
        // called, not when the plan is created.
        DataParallelPlan samplingPlan = new DataParallelPlan() {

            public ExecutionStream getMapStream() {
                return new ExecutionStream(
                        new Components(
                            new StreamComponent() {
                                {
                                    id = "0";
                                    componentId = "samplingModel";
                                    moduleId = "samplingComponent";
                                    // The ratio is passed as a real value and the seed as an int
                                    // value to component "0", whose output is wired to
                                    // "application".
                                    parameters = new Parameters(new Parameter("samplingRatio", new RealParamValue(samplingRatio)),
                                    		new Parameter("randomSeed", new IntParamValue(seed)));
                                }}), new DataConnections().connect("0", "application"), null);

            }

            // No reduce stream, so sampling is done by the map side alone.
            public ExecutionStream getReduceStream() {
                return null;
            }
        };
        return samplingPlan;
    }

    /**
     * Runs the count step only while samplingRatio is still null. After the sampling pass, or when
     * init already took the count from the data model, it returns the results unchanged.
     */
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        if (samplingRatio == null) { // Only perform this on the first iteration
            Iterator<DirectorExecutionResults.Result> resultsIterator = previousResults.iterator();
            if (resultsIterator.hasNext()) {
                DirectorExecutionResults.Result result = resultsIterator.next();
                RecordIterator iterator = result.asRecordChannel().getRecordIterator();
                if (iterator.hasNext()) {
                    Record countRecord = (Record) iterator.next();
                    // Only the first record of the first result is read, and field 0 is cast to
                    // IntVal as the count produced by the aggregate plan.
                    long recordCount = ((IntVal)countRecord.getField(0)).getVal();
                    computeSamplingRatio(recordCount);
                } else { // nothing to count (? 0 records?)
                    // An empty record stream or an empty result set is treated as zero records,
                    // which still sets samplingRatio so that the next plan is the sampling plan.
                    computeSamplingRatio(0);
                }
            } else { // nothing to count (? 0 records?)
                computeSamplingRatio(0);
            }
        }
        return previousResults; // No op
    }

    /**
     * For example, with samplingCount 1000 and recordCount 4000 the ratio is 0.25. With
     * samplingCount 5000 and the same count it is 1.0, since everything is kept. A count of 0 or
     * below gives 0.0.
     */
    private void computeSamplingRatio(long recordCount) {
        if (recordCount > 0 && samplingCount < recordCount) {
            samplingRatio = samplingCount.doubleValue() / (double) recordCount;
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Sampling Ratio = " + samplingCount + " / " + recordCount + " = " + samplingRatio);
            }
        } else if (recordCount > 0) { // No need to sample
            samplingRatio = 1.0; // Take the entire record count
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Sampling Ratio = 1.0 (samplingCount = " + samplingCount + ", count = " + recordCount);
            }
        } else {
            samplingRatio = 0.0; // Nothing to sample
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Sampling Ratio = 0.0 (samplingCount = " + samplingCount + ", count = " + recordCount);
            }
        }
    }

    public boolean finished() {
        return samplingIsComplete;
    }

    /**
     * Two passes, counting and then sampling; when init takes the count from the data model, only
     * the sampling pass is requested.
     */
    public int getNumIterationsHint() {
        return 2;
    }

    /**
     * Returns the same flag as finished, so piggybacking is allowed only once the sampling plan
     * has been handed out.
     */
    public boolean canPiggyback() {
        return samplingIsComplete;
    }
}
