/*
 * Runs a chain of map-reduce jobs for survival analysis and turns their results into exported
 * statistics. The constructor picks the first job from the settings. getExecutionPlan builds a
 * plan for the current mrJob, using shared data taken from the previous job's finalizer.
 * consumeReducerResults merges that job's reducer output, checks the data-preparation results and
 * moves mrJob on to the next job, and it sets state to Finished after a terminal job. The fields
 * mrJob, dpSharedData and outputStats carry results across calls, so each plan must be consumed
 * before the next plan is built, and export is called last.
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

import org.apache.log4j.Logger;

public class Controller extends DPController {
  /**
   * Used only by export, to create the XML and PMML output containers.
   */
  ContainerService containerService;

  // output is some containers.
  List<ReadableContainer> outputContainers = null;

  /**
   * Handed to the PMML exporter in export.
   */
  ApplicationInfo appInfo = null;

  // AC dataModel.
  private final DataModel dataModel;

  // output as xml and pmml.
  private KMLTBaseOutputStats outputStats = null;

  // MapReduceJob, DP, KM, LifeTable and Survival.
  private MapReduceJob mrJob = MapReduceJob.DATA_PREPARATION_ROUND0;

  // finished?
  private ACConstants.State state = ACConstants.State.Initialized;

  // shared data for DP.
  DPSharedData dpSharedData = null;

  /**
   * mapreduce debug log4j logger.
   */
  private static final Logger log = Logger.getLogger(Controller.class);

  /**
   * Holds no mappings until checkDPSharedData calls init on the non-recurrent path; after that,
   * toString turns a group-stratum key into readable text for debug logs and warnings.
   */
  private StratumGroupManager sliceManager = new StratumGroupManager();

  /**
   * Controller constructor.
   * 
   * @param containerService The container service.
   * @param messageService service to do message logging.
   * @param outputContainers holds all outputs of algorithms
   * @param appinfo An ApplicationInfo Object.
   * @param dataModel An AC DataModel object.
   * @param theSettings The Settings object.
   * @param theVarList The VarList object.
   * @param theParameters The MutableParameters object.
   */
  public Controller(ContainerService containerService, MessageService messageService,
      List<ReadableContainer> outputContainers, ApplicationInfo appinfo, DataModel dataModel,
      Settings theSettings, VarList theVarList, MutableParameters theParameters) {
    // The messageService goes only to the superclass; warnings raised later in this class go
    // through SingletonMessageService instead.
    super(theSettings, theVarList, theParameters, messageService);
    this.containerService = containerService;
    this.outputContainers = outputContainers;
    this.appInfo = appinfo;
    this.dataModel = dataModel;
    // set BaseMapReduceController parameter shared by all jobs.
    settings = theSettings; // must
    varList = theVarList; // must
    parameters = theParameters;

    // set startMrJob
    if (settings.getAlgorithmType() == AlgorithmType.LIFETABLE && settings.getBinning() != null) {
      // start the KM path with only 1 job, only when Binning is specified.
      mrJob = MapReduceJob.LIFE_TABLE;
    } else if (settings.getAlgorithmType() != AlgorithmType.AUTO) {
      // when AlgoType is AUTO, start the data preparation with round0 first.
      mrJob = MapReduceJob.DATA_PREPARATION_ROUND1;
    }
  }

  /**
   * Part of required methods (Execution plans, getting settings, variable list and parameter) from
   * BaseMapReduceController.
   * 
   * @return a object of ExecutionPlan
   */
  public ExecutionPlan getExecutionPlan() {
    // Overwrites the jobType parameter on each call, so the parameters passed into the plan always
    // name the job that is about to run.
    parameters.setParameter(Parameter.makeStringParam("jobType", mrJob.name()));

    // The map-side and reduce-side shared data both come from the finalizer of the previous job,
    // chosen by the current mrJob.
    ExecutionPlan result =
        new KMPlan(mrJob, parameters, getMapSharedData(mrJob), getRedSharedData(mrJob));
    return result;
  }

  /**
   * getVarList.
   * 
   * @return a VarList object.
   */
  public VarList getVarList() {
    return varList;
  }

  /**
   * getParameters.
   * 
   * @return a Parameters object.
   */
  public Parameters getParameters() {
    return parameters;
  }

  /**
   * Maps the algorithm type that data preparation detected to the job that runs it; any other
   * type, such as AUTO, hits the empty default and returns null.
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

    }
    return mrJob;
  }

  /**
   * consumeReducerResults.
   * 
   * @return a KMLTBaseOutputStats object.
   */
  @Override
  public KMLTBaseOutputStats consumeReducerResults(RecordIterator iterator) {
    // Each call handles the reducer output of the job that just ran, which the current mrJob
    // names, and then sets mrJob to the job to run next.
    log.debug("consumeReducerResults start");
    switch (mrJob) {
      case DATA_PREPARATION_ROUND0: {
        // call super class to initFinalizer
        super.consumeReducerResults(iterator);
        // The superclass call sets up the finalizer; its result is the round-0 DPSharedData, which
        // getMapSharedData then passes to the round-1 mappers.
        dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
        // go on with round1.
        mrJob = MapReduceJob.DATA_PREPARATION_ROUND1;
      }
        // No statistics exist after round 0, so the caller gets null and must build another plan.
        return null;

      // Round 1 validates the prepared data and switches to the algorithm job for the detected
      // type. It also fills outputStats with the counts and group and stratum maps, and still
      // returns null because the algorithm job has not run yet.
      case DATA_PREPARATION_ROUND1: {
        // call super class to initFinalizer
        super.consumeReducerResults(iterator);

        dpSharedData = (DPSharedData) finalizer.getFinalizerResult();

        checkDPSharedData(dpSharedData);
        AlgorithmType algType = dpSharedData.getAlgorithmType();
        mrJob = chooseMrJobByAlgorithmType(algType);
        addInfo2OutputStats(dpSharedData);
        return null;
      }
      // Recurrent analysis takes two passes. mrJob changes to RECURRENT2 before the finalizer
      // below is created, so the first pass's output is merged by a finalizer built for
      // RECURRENT2, and state stays unfinished.
      case RECURRENT:
        mrJob = MapReduceJob.RECURRENT2;
        break;
      // LIFE_TABLE ends the chain whether it was reached through data preparation or started
      // directly with binning.
      case LIFE_TABLE: {
        // set the state directly to finished
        state = ACConstants.State.Finished;
        break;
      }
      // These are the terminal jobs; after them only export remains.
      case KM:
      case RECURRENT2:
      case LEFT_CENSORED:
      case INTERVAL_CENSORED:
        state = ACConstants.State.Finished;
        break;
      default:
        break;
    }
    // reduce job result
    finalizer = KMMapReduceFactory.createFinalizer(settings.getAlgorithmType(), mrJob,
        dpSharedData, (Settings) settings, varList);
    finalizer.initFinalizer(parameters, varList, null);
    finalizer.mergeReducerResults(iterator);

    // A null result leaves outputStats unchanged, because addInfo2OutputStats returns at once on
    // null.
    KMLTBaseFinalResult finalResult = (KMLTBaseFinalResult) finalizer.getFinalizerResult();

    addInfo2OutputStats(finalResult);
    // The same outputStats object is returned on each call and grows across calls; it was created
    // during round 1 or at this point.
    return outputStats;
  }

  /**
   * A subject field index other than -1 selects the recurrent checks. Otherwise the group-stratum
   * checks run. Each failed check throws ACException, which stops the chain before an algorithm
   * job is chosen.
   */
  private void checkDPSharedData(DPSharedData dpSharedData) {
    if (settings.getSubjectFieldIndex() != -1) {
      // check recurrent data status here.
      if (dpSharedData.getRecurrentDataStatus() == RecurrentDataStatus.INVALIDSTATUS) {
        log.error("Recurrent data record status is incorrect.");
        // The offending subject ID is passed as text, to be shown in the error message.
        throw new ACException(DPMessages.ERROR_RECURRENT_INVALID_STATUS,
            ((Object) dpSharedData.getIncorStaSubjectID()).toString());
      }

      RecTimePointsCollector collector =
          (RecTimePointsCollector) dpSharedData.getTimePointsCollector();

      // An array that exists but is empty is an error; a null array passes this check and the next
      // one.
      if (null != collector.getRecurrentTimePoint() && collector.getRecurrentTimePoint().length == 0) {
        throw new ACException(DPMessages.ERROR_RECURRENT_INVALID);
      }

      // Example: with a limit of 100, a collector holding 101 recurrent time points throws, and
      // the count 101 goes into the message.
      if (null != collector.getRecurrentTimePoint()
          && collector.getRecurrentTimePoint().length > settings.getMaxNumRecurrentTimePoints()) {
        log.error("Recurrent data record count is over limitation");
        throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG_FOR_RECURRENT,
            collector.getRecurrentTimePoint().length);
      }
    } else {
      // check number of strata-group combination.
      if (dpSharedData.getStatisticTimepoints().size() > ((Settings) settings)
          .GetMaxNumGroupStratumCombination()) {
        // Reached when the statistics map has more group-stratum entries than the configured
        // maximum number of combinations.
        log.error("Number of group and strata combination is over limitation.");
        throw new ACException(DPMessages.ERROR_OVER_LIMITATION_OF_GROUPSTRATA);
      }

      // Must run before CheckFailureTimePoints, which uses sliceManager.toString in its warnings
      // and debug output.
      sliceManager.init(settings, varList, dpSharedData.getStratum2Index(),
          dpSharedData.getGroup2Index());

      // total pair key and stats
      IIPair totalPairKey = new IIPair(-1, -1);
      // The key (-1, -1) is looked up by equality, so a fresh IIPair finds the entry that holds
      // the statistics over all groups and strata.
      DPFinalStatistics statistics =
          (DPFinalStatistics) dpSharedData.getStatisticTimepoints().get(totalPairKey);

      // The time-point-count and invalid-status checks apply only to the NPDF component; the
      // per-slice checks below run for every component.
      if (settings.getComponentType() == ComponentType.NPDF) {
        // check the number of survival time points
        if (!isProperTimePointCount(dpSharedData, statistics)) {
          // total failure time point is too big.
          throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
        }

        // Invalid status records are checked only for KM and left-censored data, using the overall
        // collector.
        if (dpSharedData.getAlgorithmType() == AlgorithmType.KM) {
          KMTimePointsCollector collector =
              (KMTimePointsCollector) statistics.getTimePointsCollector();

          if (collector.isHasInvalidStatusRecord()) {
            throw new ACException(DPMessages.ERROR_KM_INVALID_STATUS_RECORD);
          }
        } else if (dpSharedData.getAlgorithmType() == AlgorithmType.LEFTCENSORED) {
          LCTimePointsCollector collector =
              (LCTimePointsCollector) statistics.getTimePointsCollector();
          if (collector.isHasInvalidStatusRecord()) {
            throw new ACException(DPMessages.ERROR_LC_INVALID_STATUS_RECORD);
          }
        }
      }
      // Every group-stratum entry, including the overall one, is checked for zero or excessive
      // time points.
      CheckFailureTimePoints(dpSharedData);
    }
  }

  /**
   * Returns false if the collector flagged an overflow while collecting, or if the count exceeds
   * the configured maximum. Types without a case, such as LIFETABLE, always pass.
   */
  private boolean isProperTimePointCount(DPSharedData dpSharedData, DPFinalStatistics statistics) {
    switch (dpSharedData.getAlgorithmType()) {
      case KM:
        KMTimePointsCollector collectorKM =
            (KMTimePointsCollector) statistics.getTimePointsCollector();
        if (collectorKM.isOverLimitation()) {
          // survival time points too many
          return false;
        } else if (collectorKM.getFailureTimepoints().length <= settings
            .getMaxNumFailureTimePoints()) {
          return true;
        }
        break;
      case LEFTCENSORED:
        LCTimePointsCollector collectorLC =
            (LCTimePointsCollector) statistics.getTimePointsCollector();
        // for LC, need to check OverLimitation value.
        if (collectorLC.isOverLimitation()) {
          // survival time points too many
          return false;
        } else if (collectorLC.getObservedTimepoints().length <= settings
            .getMaxNumObservedTimePoints()) {
          return true;
        }
        break;
      case INTERVALCENSORED:
        ICTimePointsCollector collectorIC =
            (ICTimePointsCollector) statistics.getTimePointsCollector();
        // for IC, need to check OverLimitation value.
        if (collectorIC.isOverLimitation()) {
          // IC observed time points or interval number too many
          return false;
        } else if (collectorIC.getObservedTimePoints().length <= settings
            .getMaxNumObservedTimePoints()
            && collectorIC.getTurnbullInterval().size() <= settings.getMaxNumTurnbullIntervals()) {
          return true;
        }
        break;
      default:
        return true;
    }
    // Reached only when a count exceeds its limit without the overflow flag being set. Example: KM
    // with a limit of 500 and 600 failure time points.
    return false;
  }

  /**
   * At the overall key (-1, -1), excessive or missing data throws. At any other group-stratum key,
   * missing data only sends a warning, so a single empty slice does not stop the run.
   */
  private void CheckFailureTimePoints(DPSharedData dpSharedData) {
    // total pair key and stats
    IIPair totalPairKey = new IIPair(-1, -1);
    for (Map.Entry<IIPair, DPFinalStatistics> entry : dpSharedData.getStatisticTimepoints()
        .entrySet()) {
      DPFinalStatistics statistics = entry.getValue();
      // print group and stratum information

      if (log.isDebugEnabled()) {
        // The guard avoids building the slice text when debug logging is off.
        log.debug("Survival time points: " + sliceManager.toString(entry.getKey()));
      }

      switch (dpSharedData.getAlgorithmType()) {

        case KM:
          KMTimePointsCollector collector =
              (KMTimePointsCollector) statistics.getTimePointsCollector();

          // This limit is also enforced here for components other than NPDF, which skip
          // isProperTimePointCount.
          if (entry.getKey().equals(totalPairKey)
              && collector.getFailureTimepoints().length > settings.getMaxNumFailureTimePoints()) {
            // total failure time point is too big.
            throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
          }
          // check the failure invalid record.
          CheckFailure(collector.getFailureTimepoints().length, entry.getKey());
          break;
        case LIFETABLE:
          LTTimePointsCollector ltCollector =
              (LTTimePointsCollector) statistics.getTimePointsCollector();
          // The bin-count warning is sent once, for the overall entry. Example: 10 requested
          // cut-point bins but only 7 produced sends WARNING_BINS_NUM. Null cut points skip the
          // warning.
          if (entry.getKey().equals(totalPairKey)) {
            if (ltCollector.getCutPoints() != null
                && ltCollector.getCutPoints().length < settings.getNumCutPointBinning()) {
              // Warning: BL number of bins is smaller than specified.
              SingletonMessageService.getInstance().sendWarningMessage(
                  DPMessages.WARNING_BINS_NUM);
            }
          }
          CheckFailure(ltCollector.getFailureTimePointCount(), entry.getKey());
          break;
        case LEFTCENSORED:
          LCTimePointsCollector lcCollector =
              (LCTimePointsCollector) statistics.getTimePointsCollector();

          // For left-censored data the size limit applies to observed time points, while the zero
          // check below uses the failure count.
          if (entry.getKey().equals(totalPairKey)
              && lcCollector.getObservedTimepoints().length > settings
                  .getMaxNumObservedTimePoints()) {
            // total Observed time point is too big.
            throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
          }
          CheckFailure(lcCollector.getFailureTimePointsCount(), entry.getKey());
          break;
        case INTERVALCENSORED:
          ICTimePointsCollector icCollector =
              (ICTimePointsCollector) statistics.getTimePointsCollector();

          if (entry.getKey().equals(totalPairKey)
              && icCollector.getObservedTimePoints().length > settings.getMaxNumObservedTimePoints()) {
            // total Observed time point is too big.
            throw new ACException(DPMessages.ERROR_TIMEPOINTS_TOO_BIG);
          }

          // Fewer than two Turnbull intervals means no usable interval for estimation: an error
          // overall, or a warning naming the slice. Interval-censored data never goes through
          // CheckFailure.
          if (icCollector.getTurnbullInterval().size() < 2) {
            if (entry.getKey().equals(totalPairKey)) {
              // no valid data when calc Turnball interval.
              throw new ACException(DPMessages.ERROR_VALID_DATA_ZERO_INTERVAL);
            } else {
              // Warning: valid data is zero when calc Turnball interval.
              SingletonMessageService.getInstance().sendWarningMessage(
                  DPMessages.WARNING_VALID_DATA_ZERO_INTERVAL, sliceManager.toString(entry.getKey()));
            }
          }
          break;
        default:
      }
    }
  }

  /**
   * A count of zero throws for the overall key and only warns for a single group-stratum slice;
   * any nonzero count passes silently.
   */
  private void CheckFailure(int count, IIPair key) {
    IIPair totalPairKey = new IIPair(-1, -1);
    if (count == 0) {
      if (key.equals(totalPairKey)) {
        // no failure time point in total.
        throw new ACException(DPMessages.ERROR_FAILURE_ZERO_NPDF);
      } else {
        // for each group-strata pair, send warning.
        SingletonMessageService.getInstance().sendWarningMessage(
            DPMessages.WARNING_FAILURE_ZERO_ALGO, sliceManager.toString(key));
      }
    }
  }

  /**
   * Called once per round-1 result. It creates outputStats on first use and overwrites the group
   * and stratum maps, with keys and values swapped, along with the algorithm type, conflicted and
   * excluded counts, and weighted and unweighted totals.
   */
  private void addInfo2OutputStats(DPSharedData dpSharedData) {
    if (outputStats == null) {
      outputStats = new KMLTBaseOutputStats((Settings) settings, varList);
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
   * A group or stratum map from the final result replaces the data-preparation map only when it is
   * non-empty. When the summary map is null or empty, no strata-group summaries or model tests are
   * added.
   */
  private void addInfo2OutputStats(KMLTBaseFinalResult finalResult) {
    if (finalResult == null) {
      return;
    }
    if (outputStats == null) {
      outputStats = new KMLTBaseOutputStats((Settings) settings, varList);
    }
    if (finalResult.getGroup2Index() != null && !finalResult.getGroup2Index().isEmpty()) {
      outputStats.setIndex2Group(DPUtils.swapKeyAndValue(finalResult.getGroup2Index()));
    }
    if (finalResult.getStratum2Index() != null && !finalResult.getStratum2Index().isEmpty()) {
      outputStats.setIndex2Stratum(DPUtils.swapKeyAndValue(finalResult.getStratum2Index()));
    }

    Map<IIPair, KMLTStrataGroupSummary> summaryMap = finalResult.getSummaryMap();
    if (finalResult.getSummaryMap() == null) {
      return;
    }
    if (finalResult.getSummaryMap().isEmpty()) {
      return;
    }
    // Reads the field dpSharedData, not a parameter, so it sees whatever the data-preparation
    // rounds stored.
    KMLTOutputStatsHelper.setStrataGroupSummary(dpSharedData, (Settings) settings, outputStats,
        summaryMap);
    KMLTOutputStatsHelper.setModelTest(outputStats, finalResult);
  }

  /**
   * The statistics XML container is added before the PMML one. If the PMML write throws
   * IOException, the XML container stays in outputContainers.
   */
  public void export() throws IOException {
    KMLTStatXMLExporter exporter =
        new KMLTStatXMLExporter(dataModel, varList, parameters, (Settings) settings, outputStats);

    outputContainers.add(XMLHelper.writeStatXML2Container(containerService, exporter));

    KMLTPMMLExporter pmmlExporter =
        new KMLTPMMLExporter(appInfo, varList, (Settings) settings, outputStats);

    outputContainers.add(XMLHelper.writePMML2Container(containerService, pmmlExporter));
  }

  //
  // auxiliary functions.
  //

  public ACSerializable getMapSharedData(MapReduceJob mrJob) {
    // Here the mrJob parameter shadows the field. Round 0 gets null; round 1 gets the round-0
    // DPSharedData from the finalizer.
    ACSerializable ret = null;
    switch (mrJob) {
      case DATA_PREPARATION_ROUND0:
        return null;
      case DATA_PREPARATION_ROUND1:
        if (finalizer != null) {
          return finalizer.getFinalizerResult();
        }
        return null;
      // LIFE_TABLE with binning gets null. Without binning it falls through to the recurrent
      // cases, which here behave like the default and return the finalizer result.
      case LIFE_TABLE:
        if (settings.getBinning() != null) {
          return null;
        }
      case RECURRENT:
      case RECURRENT2:
        if (finalizer != null) {
          // A RecurFinalizer exposes its recurrent result rather than its general finalizer
          // result.
          if (finalizer instanceof RecurFinalizer) {
            return ((RecurFinalizer) finalizer).getRecurResult();
          }
          return finalizer.getFinalizerResult();
        }
        // No break here, goes on to default.
      default:
    }

    // Gives null only when no job has produced a finalizer yet.
    if (finalizer != null) {
      return finalizer.getFinalizerResult();
    }
    return ret;
  }

  /**
   * Both data-preparation rounds give the reducers the variable list; every other job follows the
   * same finalizer-based rules as getMapSharedData.
   */
  public ACSerializable getRedSharedData(MapReduceJob mrJob) {
    ACSerializable ret = null;
    switch (mrJob) {
      case DATA_PREPARATION_ROUND0:
      case DATA_PREPARATION_ROUND1:
        return varList;
      case RECURRENT:
      case RECURRENT2:
        if (finalizer != null) {
          if (finalizer instanceof RecurFinalizer) {
            return ((RecurFinalizer) finalizer).getRecurResult();
          }
          return finalizer.getFinalizerResult();
        }
        // No break here. Recurrent job go for default now.
      default:
    }

    if (finalizer != null) {
      return finalizer.getFinalizerResult();
    }
    return ret;
  }

  // getter and setters.
  public MapReduceJob getMrJob() {
    return mrJob;
  }

  /**
   * Replaces the job that the next getExecutionPlan will build and that the next
   * consumeReducerResults will treat as just finished.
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
