/*
 * Drives a fixed sequence of MapReduce stages for time-series exploration as a small state
 * machine. setDirectorEnv parses and validates the user parameters once, decides which analyses
 * run and fixes the job count. The caller is then expected to alternate getExecutionPlan and
 * postAnalyze until finished returns true. getExecutionPlan counts the job as started and builds
 * the plan for the current MRJobType; postAnalyze reads that job's output, keeps what later stages
 * need (feature statistics, cluster model, shared data) and picks the next job type. The full
 * sequence is UNIVARIATE, NORM_FEATURES, CLUSTER, REPRESENTS_SELECT; the first stage is dropped
 * when only clustering applies, and the last three are dropped when clustering is off. After the
 * last job, postAnalyze exports the result containers, which getContainerChannel then exposes.
 */
package com.qualara.ac.tse.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.actimeseries.meta.TimeSeriesUtils;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tse.cluster.ClusterRespresentSeries;
import com.qualara.ac.tse.cluster.ClusterResults;
import com.qualara.ac.tse.cluster.FeatsPrepStats;
import com.qualara.ac.tse.cluster.RepresentSeriesSelection;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.mr.CCFAndUnivariateResult;
import com.qualara.ac.tse.mr.RepresentSelectSharedData;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.output.TSEOutputResult;
import com.qualara.ac.tse.output.TSEResults;
import com.qualara.ac.tse.settings.MRJobType;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TSEValueSource;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a helper class for ACController interface which abstracts the complex details when initialize /run
 * MapReduce jobs.
 */
public class TSEControllerHelper implements ContainerProducer {

    private static final Logger log = Logger.getLogger(TSEControllerHelper.class);

    /**
     * Parameters from user input.
     */
    private MutableParameters parameters;

    /**
     * The internal settings for TSE based on the user input parameters and some validation.
     */
    private TSESettings settings;

    /**
     * The input data model from DataFrame.
     */
    private DataModel dataModel;

    /**
     * Holds the actual series count and the cluster results across stages; it is created in
     * initalize and filled in postAnalyze after NORM_FEATURES, CLUSTER and REPRESENTS_SELECT.
     */
    private TSEResults tseResults;

    /**
     * The current index of MR job.
     */
    private int curJobIndex;

    /**
     * The total number of MR jobs.
     */
    private int totalMRJobs;

    /**
     * The current MR job type.
     */
    private MRJobType curJobType;

    /**
     * Taken from the director context and used only by the final export in postAnalyze.
     */
    private ContainerService containerService;

    /**
     * Runs the two-step cluster finalizer component after the CLUSTER job.
     */
    private StreamExecutorService excutorService;

    /**
     * Same process-wide singleton that TSEMessageService.getIntance() returns elsewhere, so all
     * warnings reach one service.
     */
    private static final TSEMessageService messageSerivce = TSEMessageService.getIntance();

    /**
     * The DataModel in Cluster
     */
    private DataModel clusterDataModel = null;

    /**
     * The Parameters in Cluster
     */
    private MutableParameters clusterParams = null;

    /**
     * Variable metadata built from the input data model and parameters; used to encode and decode
     * series IDs and to read the series length from the value field.
     */
    private VarList varList;

    /**
     * output RecordIterator for series collection and cluster representatives
     */
    private Traversable<? extends SeriesRecord> outputRecordIt = null;

    /**
     * Merged from the NORM_FEATURES output and null until then; getExecutionPlan dereferences it
     * for CLUSTER and REPRESENTS_SELECT, so NORM_FEATURES must have finished first.
     */
    private FeatsPrepStats featureNormStat;

    /**
     * Map-side shared data for the next plan; after CLUSTER it becomes a
     * RepresentSelectSharedData.
     */
    private ACSerializable mapSharedData = null;

    /**
     * Reduce-side shared data: a VarList over the cluster data model for CLUSTER, then the same
     * object as mapSharedData, which the REPRESENTS_SELECT branch of postAnalyze casts back to
     * RepresentSelectSharedData.
     */
    private ACSerializable redSharedData = null;

    /**
     * point to the cluster finalize output container: this is for representative selection
     * job.
     */
    private ContainerChannel clusterContChannel = null;

    /**
     * Passed to the final export and wrapped by getContainerChannel; entries come only from
     * addOutContainer.
     */
    private List<ReadableContainer> outputChannels = new ArrayList<ReadableContainer>(1); // store the output container


    /**
     * Set in setDirectorEnv and used to build the TSDP output while settings are validated; it is
     * also handed to every plan and to the final export.
     */
    private ContainerChannel tsdpContainer;

    /**
     * Accumulates what the export writes: the CCF correlations from UNIVARIATE and the
     * representative and all-series data from REPRESENTS_SELECT.
     */
    private TSEOutputResult tseOutputResult;

    /**
     * Records the start of each job, the end of each computation and each postAnalyze call;
     * finished() dumps it once all jobs are counted.
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();

    // flags to decide if we have to run univariate, bivariate or cluster
    private boolean univariateEnable = false;

    /**
     * Set only when CCF is requested and its series ID list is non-empty.
     */
    private boolean bivariateEnable = false;

    /**
     * Set from the clustering flag; it selects the job counts that include NORM_FEATURES, CLUSTER
     * and REPRESENTS_SELECT.
     */
    private boolean clusterEnable = false;

    /** 
     * A message code list for which we do not want to output as warning message.
     * 
     * <li> INVALID_MAX_LAG
     * <li> INVALID_SERIES_LENGTH
     * <li> INVALID_STANDARD_DEVIATION
     * */
    private List<String> warningFilterCode = new ArrayList<String>();

    /**
     * The filter list is passed unchanged to exportControllerContainer once all jobs are done.
     */
    public TSEControllerHelper() {
        warningFilterCode.add(Messages.INVALID_MAX_LAG.toString());
        warningFilterCode.add(Messages.INVALID_SERIES_LENGTH.toString());
        warningFilterCode.add(Messages.INVALID_STANDARD_DEVIATION.toString());
    }

    /**
     * Must run before any other call. tsdpContainer is assigned before initalize because settings
     * validation builds the TSDP output from it.
     */
    public void setDirectorEnv(DirectorContext context, Parameters parameters, DataModel dataModel,
        ContainerChannel tsdpContChannel) {
        this.containerService = context.getContainerService();
        this.excutorService = context.getStreamExecutorService();
        this.tsdpContainer = tsdpContChannel;
        this.tseOutputResult = new TSEOutputResult();
        initalize(parameters, dataModel);
    }

    /**
     * getExecutionPlan increments curJobIndex before the job runs, so this turns true during the
     * postAnalyze of the last job; from then on, each call dumps the job log again.
     */
    public boolean finished() {
        if (curJobIndex >= totalMRJobs) {
            acLog.dumpLogInfo();
        }
        return curJobIndex >= totalMRJobs;
    }

    /**
     * Starts the log entry for the current job, counts the job and builds its plan from the state
     * gathered by earlier stages.
     */
    public ExecutionPlan getExecutionPlan() {

        acLog.startMRJob(curJobType.toString());

        // The cluster data model, its parameters and a VarList over it are built once, on the
        // first CLUSTER or REPRESENTS_SELECT plan, from the used features and mean/variance found
        // by NORM_FEATURES. The null check keeps the later redSharedData from CLUSTER from being
        // overwritten for REPRESENTS_SELECT.
        if (clusterDataModel == null &&
            (curJobType == MRJobType.CLUSTER || curJobType == MRJobType.REPRESENTS_SELECT)) {
            clusterDataModel =
                TSEUtility.getClusterDataModel(this.dataModel, this.settings,
                    featureNormStat.getUsedFeatureList(), featureNormStat.getFeatMeanVariance());

            List<String> clusterNameList = TSEUtility.getClusterFields(clusterDataModel);

            clusterParams = TSEUtility.createClusterParameters(settings, clusterNameList);

            redSharedData = VarListHelper.createVarList(clusterDataModel, clusterParams);

        }

        // The plan learns which stage to run from the string parameter mrJob.
        this.parameters.setParameter(Parameter.makeStringParam("mrJob", curJobType.toString()));
        // Incremented before the job runs, so finished() in the following postAnalyze already
        // counts this job.
        curJobIndex++;
        
        return TSEMapReduceFactory.createExecutionPlan(curJobType, this.parameters, this.settings, clusterParams,
            mapSharedData, featureNormStat, redSharedData, clusterContChannel, tsdpContainer);
    }

    /**
     * Consumes the output of the job just planned and sets curJobType for the next one. A null
     * channel skips all result handling but still reaches the final export check.
     */
    public void postAnalyze(RecordChannel recordChannel) {
        acLog.endOfMRComputation();

        log.debug("recordChannel is null?" + (recordChannel == null));
        log.debug("curJobType:" + curJobType);
        if (recordChannel != null) { // when record channel is null, there is no output from this step.
            if (curJobType == MRJobType.SERIES_COLLECT) {
                // Only keeps the series iterator as output; curJobType is left as it is in this
                // branch.
                this.outputRecordIt = new SeriesRecordIterator(recordChannel.getRecordIterator(), this.settings, null);

            } else if (curJobType == MRJobType.NORM_FEATURES) { // merge the results in records
                featureNormStat = new FeatsPrepStats();
                featureNormStat.mergeMapResults(recordChannel.getRecordIterator());
                featureNormStat.createUsedFeatureList(settings);

                // Compares the series count found in the data with the expected one. On mismatch
                // it warns and validates the settings again with the actual count, cast to int.
                long actualNumOfTimeSeries = featureNormStat.getNumOfTimeSeries();
                if (log.isDebugEnabled()) {
                    log.debug("Num of series: " + actualNumOfTimeSeries);
                }

                if (actualNumOfTimeSeries != settings.getExpectNumOfTimeSeries()) {
                    TSEMessageService.getIntance().sendWarningMessage(Messages.MISMATCH_NUM_OF_SERIES,
                        actualNumOfTimeSeries, settings.getExpectNumOfTimeSeries());
                    settings.validateSettings((int) actualNumOfTimeSeries);
                }

                this.tseResults.setActualTSNum(actualNumOfTimeSeries);

                // Feature statistics are ready, so the cluster data model can now be built for the
                // next plan.
                this.curJobType = MRJobType.CLUSTER;

            } else if (curJobType == MRJobType.CLUSTER) {

                // Runs the two-step cluster finalizer on the CLUSTER output, with the cluster data
                // model as opaque shared data and the cluster parameters. Its channel is kept for
                // the REPRESENTS_SELECT plan and the final export.
                this.clusterContChannel =
                    TSEUtility.runClusterFinalizer(this.excutorService, recordChannel, new ComponentId() {

                        @Override
                        public String getModuleId() {
                            return "cluster";
                        }

                        @Override
                        public String getComponentId() {
                            return "twostep_finalizer";
                        }

                    }, ComponentUtils.asRecordChannel("finSharedDataChannel", XMLHelper
                        .asOpaqueVal(this.clusterDataModel)), this.clusterParams);


                // Parses the cluster model from the finalizer output and checks it against the
                // cluster data model before storing it.
                ClusterResults clusterResult = new ClusterResults();
                clusterResult.parseXMLFromCluster(clusterContChannel);
                clusterResult.validateClusterResult(this.clusterDataModel);

                this.tseResults.setClusterResult(clusterResult);

                // Gives the indices of the cluster features in the input data model. Together with
                // the cluster result, VarList and normalisation stats, they form the shared data
                // for both the map and reduce sides of REPRESENTS_SELECT.
                List<Integer> featIndexList =
                    TSEUtility.getFeaturesIndexList(this.dataModel, this.clusterDataModel);

                this.mapSharedData =
                    new RepresentSelectSharedData(clusterResult, featIndexList, varList, this.featureNormStat
                        .getUsedFeatureList(), this.featureNormStat.getFeatMeanVariance());
                this.redSharedData = this.mapSharedData;


                this.curJobType = MRJobType.REPRESENTS_SELECT;

            } else if (curJobType == MRJobType.REPRESENTS_SELECT) {

                // NONE means no further job is planned; finished() still decides when the loop
                // stops.
                this.curJobType = MRJobType.NONE;

                // Relies on redSharedData still holding the RepresentSelectSharedData stored after
                // CLUSTER.
                RepresentSeriesSelection finalizer =
                    new RepresentSeriesSelection(settings, (RepresentSelectSharedData) this.redSharedData);
                finalizer.mergeReduceResults(recordChannel);

                this.outputRecordIt = finalizer.getFinalizerResult();

                Map<String, ClusterRespresentSeries> repSeries = finalizer.getRepresentRecordsMap();

                this.tseOutputResult.fillClusterRepSeriesAndAllSeries(repSeries, this.varList, this.settings);
                ClusterResults clusterResult = this.tseResults.getClusterResult();

                List<String> clusterLabelList = clusterResult.getClusterLableList();

                List<ArrayList<String>> repTimeSeries = new ArrayList<ArrayList<String>>(2);

                // Uses the first representative of the first cluster label as a sample ID for
                // checkSeriesIDEncodedOrNot. This expects at least one label, a map entry for it
                // and at least one record in that entry.
                List<RepSeriesRecord> tmpList = repSeries.get(clusterLabelList.get(0)).getSeriesRecordList();
                SeriesID ssID = tmpList.get(0).getSeriesID();
                TSEUtility.checkSeriesIDEncodedOrNot(settings, varList, ssID);

                // Builds one list of representative series ID strings per cluster key, in the key
                // order of repSeries rather than clusterLabelList. IDs are decoded first when the
                // settings mark series IDs as encoded.
                for (Iterator<String> it = repSeries.keySet().iterator(); it.hasNext();) {

                    String tSeriesID = it.next();
                    List<RepSeriesRecord> seriesRecordList = repSeries.get(tSeriesID).getSeriesRecordList();
                    ArrayList<String> rep = new ArrayList<String>(2);

                    for (int j = 0; j < seriesRecordList.size(); j++) {

                        SeriesID seriesID = seriesRecordList.get(j).getSeriesID();

                        if (settings.isEncodeFlag()) {
                            SeriesID decodedSID = TSEUtility.decodeSeriesID(settings, varList, seriesID);
                            rep.add(decodedSID.toString());
                        } else {
                            rep.add(seriesID.toString());
                        }
                    }
                    repTimeSeries.add(rep);
                }
                clusterResult.setRepresentRecords(repTimeSeries);
                this.tseResults.setClusterResult(clusterResult);
            } else if (curJobType == MRJobType.UNIVARIATE && recordChannel != null) {
                // Merges every serialized CCFAndUnivariateResult record into one result; result
                // stays null when the channel yields no records.
                RecordIterator iter = recordChannel.getRecordIterator();
                CCFAndUnivariateResult result = null;
                String warMes = null;
                List<int[]> existIDs = new ArrayList<int[]>();
                while (iter.hasNext()) {
                    Record record = (Record) iter.next();
                    if (result == null) {
                        result = ACSerializationUtils.readObject(CCFAndUnivariateResult.class, record);
                    } else {
                        result.merge((ACSerializationUtils.readObject(CCFAndUnivariateResult.class, record)));
                    }
                }

                /**
                 * process the result from ACF PACF AUTO URT
                 */
                if (univariateEnable) {
                    // The univariate missing-series check runs only when the user listed series
                    // IDs. Each returned univariate ID is encoded, and any requested ID not among
                    // them is reported.
                    if (!settings.isSeriesIDListEmpty(settings.getSeriesIDList())) {
                        for (int i = 0; result != null && i < result.getUnivariateIds().size(); i++) { //generate the set of encoded output series in result;
                            existIDs.add(TSEUtility.encodeSeriesID(
                                (SeriesID) result.getUnivariateIds().get(i), varList, settings));
                        }
                        warMes = reportSeriesNotExistWarning(settings.getSeriesIDList(), existIDs);
                        if (warMes != null) {
                            messageSerivce.sendWarningMessage(Messages.SERIES_NOT_EXIST_IN_DATA, warMes);
                        }
                    }
                    // Cleared so the CCF check below compares against its own IDs only.
                    existIDs.clear();
                }

                // Same check for CCF, using the series IDs of the returned series records against
                // the CCF series list; when result is null, every requested series is reported
                // missing.
                if (bivariateEnable) {
                    for (int i = 0; result != null && i < result.getSeriesRecords().size(); i++) {
                        existIDs.add(TSEUtility.encodeSeriesID(
                            ((SeriesRecord) result.getSeriesRecords().get(i)).getSeriesID(), varList, settings));
                    }
                    warMes = reportSeriesNotExistWarning(settings.getSeriesIDListForCCF(), existIDs);
                    if (warMes != null) {
                        messageSerivce.sendWarningMessage(Messages.SERIES_NOT_EXIST_IN_DATA, warMes);
                    }
                }

                if (result != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Add CCF result to output!");
                        log.debug("CCF size:" + result.getCorrelations().size());
                    }
                    this.tseOutputResult.setCCF(result.getCorrelations());
                }

                // With clustering on, UNIVARIATE is the first of four jobs and NORM_FEATURES
                // follows; with clustering off, it was the only job.
                if (!finished()) {
                    this.curJobType = MRJobType.NORM_FEATURES;
                }
            }
        }
        // The export runs once all jobs are counted, even when the last job returned no channel.
        // It writes the model and result containers from the collected state, applying the warning
        // filter codes.
        if (finished()) { // Export output structure to model and result container
            /*****
             * It is allowed to have result container export independently from the output of MRJob
             */
            TSEUtility.exportControllerContainer(this.containerService, this.dataModel, this.parameters,
                this.tsdpContainer, this.clusterContChannel, this.outputChannels, this.varList, this.settings,
                this.tseOutputResult, this.warningFilterCode);

        }
        acLog.endOfContoller();
    }

    /**
     * Returns a channel over the added containers only after all jobs are finished and at least
     * one container was added; otherwise it returns null.
     */
    public ContainerChannel getContainerChannel() {
        /* multiple output container*/
        if (finished() && (this.outputChannels.size() > 0)) {
            return TSEUtility.asContainerChannel(this.outputChannels, "outputContainerChannel");
        }
        return null;
    }

    

    /**
     * Fixed in initalize to 1, 3 or 4.
     */
    public int getTotalMRJobs() {
        if (log.isDebugEnabled()) {
            log.debug("get the total number of mr jobs: " + totalMRJobs);
        }
        return totalMRJobs;
    }

    /**
     * Wraps the parameters, forces source to the input container, then builds the VarList and
     * settings. It next checks the series length against the requested analyses and chooses the
     * job sequence. The series length is the element count of the value field's encoder, which the
     * cast expects to be a ListEncoder.
     */
    private void initalize(Parameters parameters, DataModel dataModel) {

        this.parameters = new MutableParameters(parameters);

        this.parameters.setParameter(Parameter.makeStringParam("source", TSEValueSource.INPUT_CONTAINER.toString()));
        this.dataModel = dataModel;

        varList = VarListHelper.createVarList(this.dataModel, parameters);

        settings = new TSESettings();
        settings.parseAndValidateParams(this.parameters, varList, TSEUtility.createTSDPOutput(this.tsdpContainer));

        Variable valueVar = varList.getVar(settings.getValuesFieldIndex());

        ListEncoder encoder = (ListEncoder) valueVar.getEncoder();

        int sizeOfSeries = encoder.getElementCount();

        // The lag is capped at series length minus one; for example, maxACFLag 24 with 13 points
        // gives 12 and a warning. A capped lag of 0, as with a one-point series, turns ACF/PACF
        // off when another analysis remains; otherwise it fails.
        if (settings.isUseACFFlag() || settings.isUsePACFFlag()) {
            int lagK = settings.getMaxACFLag();
            if (lagK > sizeOfSeries - 1) {
                lagK = sizeOfSeries - 1;
                TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_MAX_LAG);
            }

            if (lagK == 0) {
                if (settings.isUseAutoFlag() || settings.isUseURTFlag() ||
                    settings.isUseClusteringFlag() || settings.isUseCCFFlag()) {
                    // ignore the ACF settings if another analysis is enabled
                    settings.setUseACFFlag(false);
                    settings.setUsePACFFlag(false);

                    // Both the settings flags and the ACF/PACF parameters are switched off, so the
                    // parameters handed to each plan match the settings.
                    this.parameters.removeParameter("ACF");
                    this.parameters.removeParameter("PACF");

                    this.parameters.setParameter(Parameter.makeBoolParam("ACF", false));
                    this.parameters.setParameter(Parameter.makeBoolParam("PACF", false));

                } else {
                    throw new ACException("Invalid max lag.", Messages.INVALID_MAX_LAG);
                }

            }
        }

        this.curJobIndex = 0;

        if (settings.isUseAutoFlag() || settings.isUseACFFlag() ||
            settings.isUsePACFFlag() || settings.isUseURTFlag()) {
            univariateEnable = true;
        }

        if (settings.isUseCCFFlag() && (!settings.isSeriesIDListEmpty(settings.getSeriesIDListForCCF()))) {
            bivariateEnable = true;
        }

        if (settings.isUseClusteringFlag()) {
            clusterEnable = true;
        }

        // True when auto exploration is the only analysis requested, which turns a too-short
        // series into an error instead of a warning.
        boolean autoOnly = false;

        if (univariateEnable && !bivariateEnable && !clusterEnable &&
            settings.isUseAutoFlag() && !settings.isUseACFFlag() && !settings.isUsePACFFlag() &&
            !settings.isUseURTFlag()) {
            autoOnly = true;
        }

        // Series length thresholds for auto exploration: under 3 points it fails or disables auto
        // exploration, and 3 to 7 points warns that no decomposition is done. From 8 points, a
        // seasonal period of 1 warns, as does a series shorter than four periods; for example,
        // period 12 needs 48 points, so 40 points warns.
        if (settings.isUseAutoFlag()) {
            if (sizeOfSeries < 3) {
                if (autoOnly) { // ERROR
                    throw new ACException(Messages.SERIES_SIZE_TOO_SMALL_E);
                } else { // WARNING
                    messageSerivce.sendWarningMessage(Messages.SERIES_SIZE_TOO_SMALL_W);

                    this.parameters.removeParameter("autoExploration");

                    this.parameters.setParameter(Parameter.makeBoolParam("autoExploration", false));
                }

            } else if (sizeOfSeries < 8) {
                messageSerivce.sendWarningMessage(Messages.NO_DECOMPOSITION_DONE);
            } else {
                int season = settings.getSnPeriod();
                if (season == 1) {
                    messageSerivce.sendWarningMessage(Messages.SEASONAL_ANALYSIS_NO_ONE_SERIES);
                }
                if ((season > 1) && (sizeOfSeries >= 8) && (sizeOfSeries < 4 * season)) {
                    messageSerivce.sendWarningMessage(Messages.SEASONAL_ANALYSIS_NO_TIME_POINTS);
                }
            }
        }

        /* Compute how many stages of MR jobs need to be performed. The univariate stage always comes first.
         */
        if (!univariateEnable && !bivariateEnable) { // cluster only
            // NORM_FEATURES, CLUSTER, REPRESENTS_SELECT; this branch is also taken when no
            // analysis flag is set at all.
            this.totalMRJobs = 3;
            this.curJobType = MRJobType.NORM_FEATURES;
        } else {
            if (clusterEnable) {
                // UNIVARIATE followed by the three clustering jobs.
                this.totalMRJobs = 4;
            } else {
                this.totalMRJobs = 1;
            }
            this.curJobType = MRJobType.UNIVARIATE;
        }

        this.tseResults = new TSEResults();
    }

    public void addOutContainer(ReadableContainer container) {
        this.outputChannels.add(container);
    }

    public MRJobType getCurJobType() {
        return this.curJobType;
    }

    /**
     * Returns a comma-joined list of requested series IDs that are absent from existList, or null
     * when all are present. Each requested ID is encoded over the dimension fields followed by the
     * metric field. At most 10 are listed; when the tenth missing ID is found, ",..." is appended
     * and scanning stops. For example, two missing IDs give "[a,x],[b,y]".
     */
    private String reportSeriesNotExistWarning(List<List<String>> settingList, List<int[]> existList) {
        boolean reportW = false;
        int[] dimMetricFieldIndex = new int[settings.getDimFieldIndexList().size() + 1];
        for (int i = 0; i < settings.getDimFieldIndexList().size(); i++) {
            dimMetricFieldIndex[i] = (Integer) settings.getDimFieldIndexList().get(i);
        }
        dimMetricFieldIndex[dimMetricFieldIndex.length - 1] = settings.getMetricFieldIndex();
        StringBuffer buf = new StringBuffer();

        int count = 0;
        for (List<String> id : settingList) {
            int[] encodeID = TimeSeriesUtils.encodeDimMetricField(varList, id, dimMetricFieldIndex);
            if (!seriesExist(encodeID, existList) && count < 10) {
                reportW = true;
                if (0 != count) {
                    buf.append(",");
                }
                buf.append(listToString(id));
                count++; //only print at most 10 series
            }
            if (count >= 10) {
                buf.append(",...");
                break;
            }
        }
        if (reportW) {
            return buf.toString();
        } else {
            return null;
        }
    }
    
    /**
     * Compares array contents with Arrays.equals in a linear scan, so each requested ID costs one
     * pass over acceptList.
     */
    private boolean seriesExist(int[] seriesID, List<int[]> acceptList) {
        boolean exist = false;
        for (int[] id : acceptList) {
            if (Arrays.equals(seriesID, id)) {
                exist = true;
                break;
            }
        }
        return exist;
    }
    
    /**
     * Formats a list as [a,b,c]; an empty list gives [].
     */
    private String listToString(List<String> list) {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for (int i = 0; i < list.size(); i++) {
            if (0 != i) {
                buf.append(",");
            }
            buf.append(list.get(i));
        }
        buf.append("]");
        return buf.toString();
    }
}
