/*
 * Drives the analysis as a chain of map-reduce jobs held in mrJob. getExecutionPlan packs the
 * current job with its map-side and reduce-side shared data, and consumeReducerResults merges that
 * job's reducer output and picks the next job. Data preparation runs in up to two rounds, and its
 * finalizer result is a DPSharedData. After round 1 that data is validated, the analysis job is
 * chosen from its algorithm type, and its counts seed outputStats. The analysis job, which takes
 * two passes for recurrent data, is finalized through a factory-built finalizer. Its summaries go
 * into outputStats and state becomes Finished, after which export writes the statistics XML and
 * PMML containers.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.DPController;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.mr.km.ICTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.LCTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.LTTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.km.base.KMPlan;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.model.KMLTBaseOutputStats;
import com.qualara.ac.km.model.KMLTOutputStatsHelper;
import com.qualara.ac.km.output.KMLTPMMLExporter;
import com.qualara.ac.km.output.KMLTStatXMLExporter;
import com.qualara.ac.km.recurrent.RecurFinalizer;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads and replaces the inherited settings, varList, parameters and finalizer fields; outputStats
 * accumulates across consumeReducerResults calls and is what export writes.
 */
public class Controller extends DPController {
    ContainerService containerService;
    List<ReadableContainer> outputContainers = null;
    ApplicationInfo appInfo = null;

    private final DataModel dataModel;

    private KMLTBaseOutputStats outputStats = null; // collection to output.

    /**
     * Current job; it is changed only by the constructor, consumeReducerResults and setMrJob, and
     * read by getExecutionPlan to pick the plan and its shared data.
     */
    private MapReduceJob mrJob = MapReduceJob.DATA_PREPARATION_ROUND0;
    /**
     * Stays Initialized through data preparation and the first recurrent pass; it becomes Finished
     * once the results of a final analysis job are consumed.
     */
    private ACConstants.State state = ACConstants.State.Initialized;

    /**
     * Result of the most recent data-preparation round; it stays null when the run starts directly
     * at LIFE_TABLE.
     */
    DPSharedData dpSharedData = null;

    private static final Logger log = LogManager.getLogger(Controller.class);

    /**
     * Turns group/stratum index pairs into labels for warnings and debug logs; checkDPSharedData
     * initialises it before any label is built.
     */
    private StratumGroupManager sliceManager = new StratumGroupManager();

    public Controller(ContainerService containerService, MessageService messageService, List<ReadableContainer> outputContainers, ApplicationInfo appInfo, DataModel dataModel,
                      Settings theSettings, VarList theVarList, MutableParameters theParameters) {
        super(theSettings, theVarList, theParameters, messageService);

        this.containerService = containerService;
        this.outputContainers = outputContainers;
        this.appInfo = appInfo;
        this.dataModel = dataModel;

        // Also set directly on the inherited fields, which the rest of this class reads.
        settings = theSettings;
        varList = theVarList;
        parameters = theParameters;

        // Chooses the first job: LIFETABLE with a binning starts at LIFE_TABLE, any other explicit
        // algorithm skips round 0 and starts at round 1, and AUTO keeps the default
        // DATA_PREPARATION_ROUND0.
        if (settings.getAlgorithmType() == AlgorithmType.LIFETABLE && settings.getBinning() != null) {
            // skip the whole data preparation.
            mrJob = MapReduceJob.LIFE_TABLE;
        } else if (settings.getAlgorithmType() != AlgorithmType.AUTO) {
            mrJob = MapReduceJob.DATA_PREPARATION_ROUND1;
        }
    }

    public ExecutionPlan getExecutionPlan() {
        // Because parameters is shared, each call overwrites the jobType of the previous job.
        parameters.setParameter(Parameter.makeStringParam("jobType", mrJob.name()));
        // Shared data comes from the current finalizer, so the call must follow
        // consumeReducerResults of the previous job, which also advances mrJob.
        ExecutionPlan result = new KMPlan(mrJob, parameters, getMapSharedData(mrJob), getRedSharedData(mrJob));
        return result;
    }

    public VarList getVarList() {
        return varList;
    }

    public Parameters getParameters() {
        return parameters;
    }


    /**
     * Maps the algorithm type found in data preparation to its analysis job; a type with no case
     * here, such as AUTO, yields null.
     */
    private static MapReduceJob chooseMrJobByAlgorithmType(AlgorithmType algType) {
        MapReduceJob mrJob = null;
        switch (algType) {
            case KM:
                mrJob = MapReduceJob.KM;
                break;
            case LIFETABLE:
                mrJob = MapReduceJob.LIFE_TABLE;
                break;
            case LEFTCENSORED:
                mrJob = MapReduceJob.LEFT_CENSORED;
                break;
            case INTERVALCENSORED:
                mrJob = MapReduceJob.INTERVAL_CENSORED;
                break;
            case RECURRENT:
                mrJob = MapReduceJob.RECURRENT;
                break;
            default:
                break;
        }
        return mrJob;
    }

    /**
     * Consumes one job's reducer output. The preparation rounds return null, and analysis jobs
     * return the accumulated outputStats.
     */
    @Override
    public KMLTBaseOutputStats consumeReducerResults(RecordIterator iterator) {

        log.debug("consumeReducerResults start");
        switch (mrJob) {
            case DATA_PREPARATION_ROUND0:
                // The inherited merge fills the base finalizer, whose result is this round's
                // DPSharedData.
                super.consumeReducerResults(iterator);
                dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
                // Round 0 always moves on to round 1 and returns before any finalizer is built
                // here.
                mrJob = MapReduceJob.DATA_PREPARATION_ROUND1;
                return null;
            case DATA_PREPARATION_ROUND1:
                super.consumeReducerResults(iterator);
                dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
                // Validation comes before the job is chosen, so a limit or zero-failure error
                // stops the run before any analysis job starts.
                checkDPSharedData(dpSharedData);

                AlgorithmType algType = dpSharedData.getAlgorithmType();
                mrJob = chooseMrJobByAlgorithmType(algType);
                addInfo2OutputStats(dpSharedData);
                return null;
            case RECURRENT:
                // The finalizer below is built with mrJob already set to RECURRENT2, and its
                // recurrent result becomes that pass's shared data while state stays Initialized.
                mrJob = MapReduceJob.RECURRENT2;
                break;
            case LIFE_TABLE:
                state = ACConstants.State.Finished;
                break;
            case KM:
            case RECURRENT2:
            case LEFT_CENSORED:
            case INTERVAL_CENSORED:
                state = ACConstants.State.Finished;
                break;
            default:
                break;
        }

        // This finalizer replaces the inherited one, so from now on getMapSharedData and
        // getRedSharedData see this job's result.
        finalizer = KMMapReduceFactory.createFinalizer(settings.getAlgorithmType(), mrJob, dpSharedData, (Settings) settings, varList);
        finalizer.initFinalizer(parameters, varList, null);
        finalizer.mergeReducerResults(iterator);

        KMLTBaseFinalResult finalResult = (KMLTBaseFinalResult) finalizer.getFinalizerResult();
        addInfo2OutputStats(finalResult);
        return outputStats;
    }

    /**
     * check validation for the dpSharedData.
     *
     * @param dpSharedData
     */
    private void checkDPSharedData(DPSharedData dpSharedData) {
        //recurrent event analysis
        if (settings.getSubjectFieldIndex() != -1) {
            // A subject field marks recurrent-event data. Such data is checked only for record
            // status and the number of recurrent time points, and the method returns before the
            // group/stratum checks.
            if (dpSharedData.getRecurrentDataStatus() == RecurrentDataStatus.INVALIDSTATUS) {
                log.error("Recurrent data record status is incorrect.");
                throw new ACException(DPMessages.ERROR_RECURRENT_INVALID_STATUS, dpSharedData.getIncorStaSubjectID().toString());
            } else {
                RecTimePointsCollector collector = (RecTimePointsCollector) dpSharedData.getTimePointsCollector();
                if (collector.getRecurrentTimePoint() != null) {
                    // A non-null but empty array is an error, while a null array skips both
                    // recurrent checks.
                    if (collector.getRecurrentTimePoint().length == 0) {
                        throw new ACException(DPMessages.ERROR_RECURRENT_INVALID);
                    }
                }

                // Example: with a limit of 500, 600 recurrent time points fail here and the count
                // goes into the message.
                if (collector.getRecurrentTimePoint() != null && collector.getRecurrentTimePoint().length > settings.getMaxNumRecurrentTimePoints()) {
                    log.error("Recurrent data record count is over limitation");
                    throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG_FOR_RECURRENT, collector.getRecurrentTimePoint().length);
                }
                return;
            }
        }

        // Each key in this map is one group/stratum combination, the (-1, -1) total included, so
        // the check caps how many slices the later jobs handle.
        if (dpSharedData.getStatisticTimepoints().size() > ((Settings) settings).GetMaxNumGroupStratumCombination()) {
            log.error("Number of group and strata combination is over limitation.");
            throw new ACException(DPMessages.ERROR_OVER_LIMITATION_OF_GROUPSTRATA);
        }

        // Has to run before CheckFailureTimePoints, which labels keys through the slice manager.
        sliceManager.init(settings, varList, dpSharedData.getStratum2Index(), dpSharedData.getGroup2Index());

        // Key (-1, -1) holds the statistics over all groups and strata together.
        IIPair totalPairKey = new IIPair(-1, -1);
        DPFinalStatistics statistics = dpSharedData.getStatisticTimepoints().get(totalPairKey);
        // The count and invalid-status checks apply only to the NPDF component; other component
        // types go straight to the per-slice checks.
        if (settings.getComponentType() == ComponentType.NPDF) {
            if (!isProperTimePointCount(dpSharedData, statistics)) {
                throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
            }
            if (dpSharedData.getAlgorithmType() == AlgorithmType.KM) {
                // nonparametric KM: data with an invalid status record is an error.
                KMTimePointsCollector collector = (KMTimePointsCollector) statistics.getTimePointsCollector();
                // Ever invalid status occurred
                if (collector.isHasInvalidStatusRecord()) {
                    throw new ACException(DPMessages.ERROR_KM_INVALID_STATUS_RECORD);
                }
            } else if (dpSharedData.getAlgorithmType() == AlgorithmType.LEFTCENSORED) {
                // nonparametric LC: data with an invalid status record is an error.
                LCTimePointsCollector collector = (LCTimePointsCollector) statistics.getTimePointsCollector();
                if (collector.isHasInvalidStatusRecord()) {
                    throw new ACException(DPMessages.ERROR_LC_INVALID_STATUS_RECORD);
                }
            }
        }

        CheckFailureTimePoints(dpSharedData);
    }

    /**
     * Looks only at the total's collector. It returns false when the collector flagged its own
     * overflow or a time point count exceeds its setting, e.g. 1200 KM failure time points against
     * a limit of 1000. Algorithms with no case here, such as LIFETABLE, pass.
     */
    private boolean isProperTimePointCount(DPSharedData dpSharedData, DPFinalStatistics statistics) {
        switch (dpSharedData.getAlgorithmType()) {
            case KM: {
                KMTimePointsCollector collectorKM = (KMTimePointsCollector) statistics.getTimePointsCollector();
                if (collectorKM.isOverLimitation()) {
                    return false;
                }
                if (collectorKM.getFailureTimepoints().length > settings.getMaxNumFailureTimePoints()) {
                    return false;
                }
                break;
            }
            case LEFTCENSORED: {
                LCTimePointsCollector collectorLC = (LCTimePointsCollector) statistics.getTimePointsCollector();
                if (collectorLC.isOverLimitation()) {
                    return false;
                }
                if (collectorLC.getObservedTimepoints().length > settings.getMaxNumObservedTimePoints()) {
                    return false;
                }
                break;
            }
            case INTERVALCENSORED: {
                ICTimePointsCollector collectorIC = (ICTimePointsCollector) statistics.getTimePointsCollector();
                if (collectorIC.isOverLimitation()) {
                    return false;
                }
                // Interval-censored data also fails when the Turnbull intervals exceed their own
                // limit, even if the observed time points fit.
                if (collectorIC.getObservedTimePoints().length > settings.getMaxNumObservedTimePoints() ||
                        collectorIC.getTurnbullInterval().size() > settings.getMaxNumTurnbullIntervals()) {
                    return false;
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Walks every group/stratum entry, the total included. Size limits are checked on the total
     * only. A slice with no failures or too few intervals only warns, while the same finding on
     * the total throws.
     */
    private void CheckFailureTimePoints(DPSharedData dpSharedData) {
        IIPair totalPairKey = new IIPair(-1, -1);

        for (Map.Entry<IIPair, DPFinalStatistics> entry : dpSharedData.getStatisticTimepoints().entrySet()) {

            DPFinalStatistics statistics = entry.getValue();
            if (log.isDebugEnabled()) {
                log.debug("Survival time points: " + this.sliceManager.toString(entry.getKey()));
            }
            switch (dpSharedData.getAlgorithmType()) {
                case KM: {
                    KMTimePointsCollector collector = (KMTimePointsCollector) statistics.getTimePointsCollector();
                    if (entry.getKey().equals(totalPairKey)) {
                        // The failure timepoint should be checked for totals.
                        if (collector.getFailureTimepoints().length > settings.getMaxNumFailureTimePoints()) {
                            throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
                        }
                    }
                    CheckFailure(collector.getFailureTimepoints().length, entry.getKey());
                    break;
                }
                case LIFETABLE: {
                    LTTimePointsCollector ltCollector = (LTTimePointsCollector) statistics.getTimePointsCollector();
                    if (entry.getKey().equals(totalPairKey)) {
                        // A null cut point array skips this check. Fewer cut points than the
                        // requested bins, e.g. 8 against 10, only sends a warning and the run
                        // continues.
                        if (ltCollector.getCutPoints() != null && ltCollector.getCutPoints().length < settings.getNumCutPointBinning()) {
                            SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_BINS_NUM);
                        }
                    }
                    CheckFailure(ltCollector.getFailureTimePointCount(), entry.getKey());
                    break;
                }
                case LEFTCENSORED: {
                    LCTimePointsCollector lcCollector = (LCTimePointsCollector) statistics.getTimePointsCollector();
                    if (entry.getKey().equals(totalPairKey) &&
                            (lcCollector.getObservedTimepoints().length > settings.getMaxNumObservedTimePoints())) {
                        throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
                    }
                    CheckFailure(lcCollector.getFailureTimePointsCount(), entry.getKey());
                    break;
                }
                case INTERVALCENSORED: {
                    ICTimePointsCollector icCollector = (ICTimePointsCollector) statistics.getTimePointsCollector();
                    if (entry.getKey().equals(totalPairKey) &&
                            (icCollector.getObservedTimePoints().length > settings.getMaxNumObservedTimePoints())) {
                        throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
                    }
                    // Fewer than two Turnbull intervals is fatal on the total and a labelled
                    // warning on a slice; interval-censored entries never reach the zero-failure
                    // check.
                    if (icCollector.getTurnbullInterval().size() < 2) {
                        if (entry.getKey().equals(totalPairKey)) {
                            throw new ACException(DPMessages.ERROR_VALID_DATA_ZERO_INTERVAL);
                        } else {
                            SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_VALID_DATA_ZERO_INTERVAL, this.sliceManager.toString(entry.getKey()));

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Zero failures on the total throws. On any other key it only warns: a stratum 2, group 0
     * slice with no failures gives a warning labelled by the slice manager.
     */
    private void CheckFailure(int count, IIPair key) {
        IIPair totalPairKey = new IIPair(-1, -1);
        if (count == 0) {
            if (key.equals(totalPairKey)) {
                throw new ACException(DPMessages.ERROR_FAILURE_ZERO_NPDF);
            } else {
                SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_FAILURE_ZERO_ALGO, this.sliceManager.toString(key));
            }
        }

    }


    /**
     * Copies run-wide facts from data preparation, inverting the index maps so output can look
     * names up by index; outputStats is created on first use, and later calls overwrite these
     * fields.
     */
    private void addInfo2OutputStats(DPSharedData dpSharedData) {
        if (outputStats == null) {
            outputStats = new KMLTBaseOutputStats((Settings) this.settings, varList);
        }

        outputStats.setIndex2Group(DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index()));
        outputStats.setIndex2Stratum(DPUtils.swapKeyAndValue(dpSharedData.getStratum2Index()));
        outputStats.setAlgorithmType(dpSharedData.getAlgorithmType());
        outputStats.setConflicted(dpSharedData.getConflicted());
        outputStats.setExcludedUW(dpSharedData.getExcludedUW());
        outputStats.setExcludedW(dpSharedData.getExcludedW());
        outputStats.setTotalCount(dpSharedData.getTotalUnWeight());
        outputStats.setTotalFreq(dpSharedData.getTotalWeight());

    }

    /**
     * Adds the analysis finalizer's results. The index maps replace those from data preparation
     * only when non-empty, and summaries and model tests are added only when the summary map has
     * entries.
     */
    private void addInfo2OutputStats(KMLTBaseFinalResult finalResult) {

        if (finalResult == null) {
            return;
        }

        if (outputStats == null) {
            outputStats = new KMLTBaseOutputStats((Settings) settings, varList);
        }

        // index2Group
        if (finalResult.getGroup2Index() != null && !(finalResult.getGroup2Index().isEmpty())) {
            outputStats.setIndex2Group(DPUtils.swapKeyAndValue(finalResult.getGroup2Index()));
        }
        // index2Stratum
        if (finalResult.getStratum2Index() != null && !(finalResult.getStratum2Index().isEmpty())) {
            outputStats.setIndex2Stratum(DPUtils.swapKeyAndValue(finalResult.getStratum2Index()));
        }

        Map<IIPair, KMLTStrataGroupSummary> summaryMap = finalResult.getSummaryMap();

        if (finalResult.getSummaryMap() == null) {
            return;
        }

        if (finalResult.getSummaryMap().isEmpty()) {
            return;
        }

        // Passes the dpSharedData field, which is still null when the run started directly at
        // LIFE_TABLE.
        KMLTOutputStatsHelper.setStrataGroupSummary(this.dpSharedData, (Settings) this.settings, this.outputStats, summaryMap);
        KMLTOutputStatsHelper.setModelTest(this.outputStats, finalResult);

    }


    /**
     * Appends the statistics XML container and then the PMML container to outputContainers, both
     * built from the current outputStats.
     */
    public void export() throws IOException {
        KMLTStatXMLExporter exporter = new KMLTStatXMLExporter(dataModel, varList, parameters, (Settings) settings, outputStats);
        outputContainers.add(XMLHelper.writeStatXML2Container(containerService, exporter));

        KMLTPMMLExporter pmmlExporter = new KMLTPMMLExporter(appInfo, varList, (Settings) settings, outputStats);
        outputContainers.add(XMLHelper.writePMML2Container(containerService, pmmlExporter));
    }

    /**
     * Map tasks get nothing in round 0, the round-0 result in round 1, and nothing for a binned
     * life table. Recurrent passes get the recurrent result, and other jobs get the current
     * finalizer's result, which for an analysis job is the round-1 DPSharedData.
     */
    public ACSerializable getMapSharedData(MapReduceJob mrJob) {
        ACSerializable ret = null;
        switch (mrJob) {
            case DATA_PREPARATION_ROUND0:
                return null;
            case DATA_PREPARATION_ROUND1:
                if (this.finalizer != null) {
                    return finalizer.getFinalizerResult();
                } else {
                    return null;
                }
            // A LIFE_TABLE without a binning has no break here and falls into the recurrent case.
            case LIFE_TABLE:
                if (settings.getBinning() != null) {
                    return null;
                }
            case RECURRENT:
            case RECURRENT2:
                // With no finalizer yet, control falls through to default and the method returns
                // null.
                if (this.finalizer != null) {
                    if (finalizer instanceof RecurFinalizer) {
                        return ((RecurFinalizer) this.finalizer).getRecurResult();
                    } else {
                        return this.finalizer.getFinalizerResult();
                    }
                }
            default:
                break;
        }

        if (this.finalizer != null) {
            return finalizer.getFinalizerResult();
        } else {
            return ret;
        }
    }

    /**
     * Reduce tasks get the variable list in both preparation rounds and the same data as the map
     * side in recurrent passes. Other jobs get the current finalizer's result, or null without a
     * finalizer.
     */
    public ACSerializable getRedSharedData(MapReduceJob mrJob) {
        ACSerializable ret = null;
        switch (mrJob) {
            case DATA_PREPARATION_ROUND0:
            case DATA_PREPARATION_ROUND1:
                return this.varList;
            case RECURRENT:
            case RECURRENT2:
                if (this.finalizer != null) {
                    if (finalizer instanceof RecurFinalizer) {
                        return ((RecurFinalizer) this.finalizer).getRecurResult();
                    } else {
                        return this.finalizer.getFinalizerResult();
                    }
                }
            default:
                break;
        }

        if (this.finalizer != null) {
            return finalizer.getFinalizerResult();
        } else {
            return ret;
        }
    }

    public MapReduceJob getMrJob() {
        return mrJob;
    }

    /**
     * Setting the job here also changes which finalizer and shared data the next calls use.
     */
    public void setMrJob(MapReduceJob mrJob) {
        this.mrJob = mrJob;
    }

    @Override
    public Finalizer getFinalizer() {
        return finalizer;
    }

    public ACConstants.State getState() {
        return state;
    }

    public void setState(ACConstants.State state) {
        this.state = state;
    }

}
