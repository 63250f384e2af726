/*
 * Connects SVM estimation to the ADMM director. getEstimatePlan turns the SVM settings, the client
 * parameters, the starting estimates and optional redundancy flags into one parameter set, then
 * wraps it in an execution plan addressed to the "admm" module and director. On the mapper side,
 * toADMMMapperChannel packages accumulated statistics and cached records as input channels, and
 * extractResultFromADMMMapper reads the estimates back from a single result record.
 * extractResultFromADMMReducer reads the final "admmOutput.json" from a result container into
 * SVMOutputStats.
 */
package com.qualara.ac.svm.admmhelper;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acjson.admm.ADMMOutputJsonHelper;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.estimation.SVMAccumStats;
import com.qualara.ac.svm.estimation.SVMAccumStatsFactory;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.model.SVMOutputStats;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A tool for ADMM director wrapper.
 *
 */
public class ADMMHelper {

    /**
     * It returns ADMM execution plan.
     * @param parameters
     * @param containerService
     * @param mapperSharedData
     * @param settings
     * @param initParam
     * @param initRedun
     * @return
     */
    public static ExecutionPlan getEstimatePlan(MutableParameters parameters, ContainerService containerService, ACSerializable mapperSharedData, SVMSettings settings, double[] initParam, CCBitSet initRedun){
        // The caller's parameters are nested as one struct under "clientParameter", next to the
        // ids of the svm module and its mapper component.
        MutableParameters admm = new MutableParameters();
        admm.setParameter(new Parameter("clientParameter", new StructParamValue(parameters)));
        admm.setParameter(new Parameter("clientModuleID", new StringParamValue("svm")));
        admm.setParameter(new Parameter("clientMapperComponentID", new StringParamValue("svm_mapper")));
        admm.setParameter(new Parameter("objectiveFunction", new StringParamValue("Analytic")));
        admm.setParameter(new Parameter("penaltyFunction", new StringParamValue(settings.getPenaltyFunction().toString())));
        
        // initParam must not be null: setInitialParameters iterates it and numOfParameters below
        // reads its length.
        setParameters4Penalty(admm, settings);
        setInitialParameters(admm, initParam);
        // Redundancy is optional; when it is null, neither the ifSetInitRedundancyInfo flag nor
        // the list is set.
        if(initRedun != null){
            setRedundancy(admm, initRedun);
        }
        admm.setParameter(new Parameter("numOfParameters", new IntParamValue(initParam.length)));
        admm.setParameter(new Parameter("threshold4LargeP", new IntParamValue(settings.getLargePThreshold())));
        admm.setParameter(new Parameter("lambda", new RealParamValue(settings.getLambda())));
        admm.setParameter(new Parameter("ifExportsIterHistory", new BoolParamValue(settings.isExportIterHistory())));
        // Fixed tolerance that the caller's parameters cannot override.
        admm.setParameter(new Parameter("epsilonP", new RealParamValue(1.0e-6)));
        // Each iteration limit is copied under its own name only if the caller supplied it;
        // otherwise it stays absent from the ADMM parameters.
        if(parameters.getParameter("maxNumOfOuterIterations") != null){
            admm.setParameter(parameters.getParameter("maxNumOfOuterIterations"));
        }
        if(parameters.getParameter("maxNumOfInnerIterations") != null){
            admm.setParameter(parameters.getParameter("maxNumOfInnerIterations"));
        }
        if(parameters.getParameter("maxNumOfInnerIterations4LBFGS") != null){
            admm.setParameter(parameters.getParameter("maxNumOfInnerIterations4LBFGS"));
        }
        if(parameters.getParameter("maxNumOfLineSearchIterations") != null){
            admm.setParameter(parameters.getParameter("maxNumOfLineSearchIterations"));
        }
        // Non-large-P problems get Newton-Raphson and large-P problems get L-BFGS, as reported by
        // SVMSettings.isLargeP.
        if(!settings.isLargeP()){
            admm.setParameter(new Parameter("optimizationMethod", new StringParamValue("Newton-Raphson")));            
        }else{
            admm.setParameter(new Parameter("optimizationMethod", new StringParamValue("L-BFGS")));            
        }
        return createEstimatePlan(admm, containerService, mapperSharedData);
    }
    
    private static void setInitialParameters(MutableParameters parameters, double[] initParam){
        // Keeps the array order, so {0.5, -1.0} becomes a two-element list of reals 0.5 then -1.0,
        // with ifSetInitialParams set to true.
        List<ParamValue> listParam = new ArrayList<ParamValue>();
        for(double val : initParam){
            ParamValue paramVal = new RealParamValue(val);
            listParam.add(paramVal);
        }
        parameters.setParameter(new Parameter("ifSetInitialParams", new BoolParamValue(true)));
        parameters.setParameter(new Parameter("initialParameters", new ListParamValue(new IterableParamValues(listParam))));
    }
    
    private static void setRedundancy(MutableParameters parameters, CCBitSet initRedun){
        List<ParamValue> listRedun = new ArrayList<ParamValue>();
        // Produces one boolean per index from 0 to size()-1 of the bit set, in index order.
        for(int i = 0; i < initRedun.size(); i++){
            ParamValue paramVal = new BoolParamValue(initRedun.get(i));
            listRedun.add(paramVal);
        }
        parameters.setParameter(new Parameter("ifSetInitRedundancyInfo", new BoolParamValue(true)));
        parameters.setParameter(new Parameter("initRedundancyInfo", new ListParamValue(new IterableParamValues(listRedun))));
    }
    
    private static ExecutionPlan createEstimatePlan(final Parameters parameter, final ContainerService containerService, final ACSerializable mapperSharedData){
        // The plan names "admm" as both module and director, carries the given parameters, and
        // returns null for input containers.
        ExecutionPlan plan = new DelegateExecutionPlan() {
            
            @Override
            public String getModuleId() {
                return "admm";
            }
            
            @Override
            public String getDirectorId() {
                return "admm";
            }
            
            @Override
            public Parameters getParameters() {
                return parameter;
            }

            @Override
            public ContainerChannel getInputContainers() {
                return null;
            }
        };
        
        return plan;
    }
    
    public static Traversable<RecordChannel> toADMMMapperChannel(SVMAccumStats result, CachedRecords cachedRecords){
        // Channel order is fixed: the statistics channel comes first, then the cached records.
        return new ToADMMMapperRecordChannels(result, cachedRecords);
    }
    
    public static SVMAccumStats extractResultFromADMMMapper(RecordIterator recordIterator, SVMSettings settings, SVMAccumStats result){
        double[] estParams = null;
        int[] redun = null;
        // Reads exactly one record: field 0 holds the estimates and field 1 the redundancy flags;
        // a field that is not a LIST leaves its array null.
        Record rec = recordIterator.next();
        DataVal val = rec.getField(0);
        if(val.getDataType() == DataVal.DataType.LIST){
            estParams = SVMUtility.toDoubleArray((ListVal)val);
        }
        val = rec.getField(1);
        if(val.getDataType() == DataVal.DataType.LIST){
            redun = SVMUtility.toIntArray((ListVal)val);
        }
        // Only a new result is built from the redundancy flags; an existing result keeps its state
        // and receives just the new estimates.
        if(result == null){
            result = SVMAccumStatsFactory.createAccumStats(estParams, redun, settings);
        }
        result.setEstParams(estParams);
        return result;
    }
    
    public static void extractResultFromADMMReducer(DirectorExecutionResults.Result result, SVMOutputStats outputStats){
        // Results that are not containers return without touching outputStats.
        if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
            ContainerIterator inContainerIterator = result.asContainerChannel().getContainerIterator();
            ReadableContainer container = null;
            // Only the first container of the iterator is used.
            if (inContainerIterator.hasNext()) {
                ReadableContainer inContainer = inContainerIterator.next();
                container = inContainer;
            }
            if (container == null) {
                throw new ACException(ACMessages.JSON_NOT_EXISTING);
            }
            // Opened before the entry lookup and always closed in the finally block, including
            // when a missing entry throws.
            container.open();
            try {
                ContainerReadEntry entry = container.getEntry("admmOutput.json");
                if (entry == null) {
                    throw new ACException(ACMessages.JSON_NOT_EXISTING);
                }
                InputStream inputStream = entry.getData();
                // A null stream leaves outputStats unchanged; an IOException while parsing becomes
                // JSON_PARSE_ERROR.
                if(inputStream != null){
                    try {
                        JSONObject obj = JSONObject.parse(inputStream);
                        ADMMOptimHistory admmoutputjson = ADMMOutputJsonHelper.toADMMOutputJson(obj);
                        outputStats.setAdmmOutputJson(admmoutputjson);
                        // The global variable of the ADMM history is stored as the parameter
                        // estimates.
                        outputStats.setParamEstimates(ACUtils.toDArray(admmoutputjson.getGlobalVar()));
                    } catch (IOException e) {
                        throw new ACException(ACMessages.JSON_PARSE_ERROR);
                    }
                }
            } finally {
                IOUtils.close(container);
            }
        }
    }
    
    /**
     * Sets the grouping information of predictors as penalty group starting parameters.
     */
    public static void setParameters4Penalty(MutableParameters parameters, SVMSettings settings) {
        RegSettings regSettings = settings.getRegSettings();
        // Builds the design matrix only to learn the number of predictors and the index at which
        // each predictor's parameters begin.
        SVMDesignMatrix designMatrix = new SVMDesignMatrix(regSettings.getFactors(), regSettings.getCovariates(), regSettings.getFactorSizes(), regSettings.isIntercept(), regSettings.getDependent());
        int nPredictors = designMatrix.getNPredictors();
        int[] vBeginPredParams = designMatrix.getBeginPredParams();
        boolean bIntercept = regSettings.isIntercept();
        int[] startingIndices = null;
        int start = 0;
        // With an intercept, index 0 is prepended as its own group; for example, if
        // getBeginPredParams returns {1, 3}, the result is [0, 1, 3], and without an intercept it
        // is [1, 3].
        if (bIntercept) {
            startingIndices = new int[nPredictors + 1];
            startingIndices[0] = 0;
            start = 1;
        } else {
            startingIndices = new int[nPredictors];
        }
        for (int i = 0; i < nPredictors; i++) {
            // Offset by start, so the predictors fill the slots that come after the intercept slot
            // when there is one.
            startingIndices[i + start] = vBeginPredParams[i];
        }
        
        List<ParamValue> listParam = new ArrayList<ParamValue>();
        for(int val : startingIndices){
            ParamValue paramVal = new IntParamValue(val);
            listParam.add(paramVal);
        }
        parameters.setParameter(new Parameter("penaltyGroupStartingParams", new ListParamValue(new IterableParamValues(listParam))));
    }

}
