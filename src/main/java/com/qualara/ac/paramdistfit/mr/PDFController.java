/*
 * Runs a fitting job as a chain of map-reduce jobs and records which stage comes next. Data
 * preparation runs first. Then either a single estimation pass runs, with an optional
 * post-estimation group comparison, or an iterative big-data path runs: initial values, estimation
 * rounds, and optional goodness-of-fit and group-comparison rounds. Callers alternate
 * getExecutionPlan and consumeReducerResults until getState returns Finished, then call export.
 * Each consumeReducerResults call stores results in outputStats, then advances mrJob or finishes
 * the run. pdfSharedData carries the job type and data-preparation output to mappers and reducers,
 * and manager keeps optimizer state between big-data rounds.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.DPController;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.i18n.Messages;
import com.qualara.ac.paramdistfit.mle.BigDataOptimizerManager;
import com.qualara.ac.paramdistfit.model.PDFGroupComparisonStats;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.model.PDFOutputStats;
import com.qualara.ac.paramdistfit.output.PDFPMMLExporter;
import com.qualara.ac.paramdistfit.output.PDFStatXMLExporter;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <pre>
 * This class takes in algorithm parameters (these control the algorithm), and outputs results.
 * It runs data preparation first; when this finished, it fills the PDFSharedData object for the
 * parameter estimation map reduce.
 * It keeps track of the execution stage and provides the execution plan for the next map reduce job.
 * </pre>
 */
public class PDFController extends DPController {
  private final static Logger log = LogManager.getLogger(PDFController.class);
  /**
   * Used only by export, to write the stat XML and PMML outputs into containers.
   */
  ContainerService containerService;

  /**
   * export appends the stat XML container here, and a PMML container too when at least one good
   * model was built.
   */
  List<ReadableContainer> outputContainers = null;

  ApplicationInfo appInfo = null;

  /**
   * Needed only by the stat XML exporter in export.
   */
  private final DataModel dataModel;
  /**
   * Returned by every consumeReducerResults call whatever the stage; each stage adds to it, and
   * the exporters read it at the end.
   */
  private PDFOutputStats outputStats = null;

  // Stage
  private MapReduceJob mrJob = MapReduceJob.DATA_PREP;

  /**
   * Stays Initialized until some stage ends the run; callers poll getState to know when to stop
   * asking for plans.
   */
  private State state = State.Initialized;
  /*
   * Data preparation results, taken from the finalizer.
   */
  DPSharedData dpSharedData = null;

  /**
   * The same object as the inherited settings field, kept with its concrete type so it can be used
   * without casts.
   */
  private PDFSettings pdfSetting;
  /**
   * Group index to group values, the inverse of the data-preparation group-to-index map; set after
   * data preparation and used to format group names in warnings.
   */
  private Map<Integer, ArrayList<DataVal>> indexToGroup = null;
  /**
   * For each distribution, the pairs of group indexes whose fitted models are compared; filled by
   * the collectGroupCompare methods.
   */
  private Map<DistributionType, List<IIPair>> compareGroups;
  /**
   * Final estimates of each big-data optimizer, keyed by optimizer position, kept so loglogistic
   * goodness-of-fit can be seeded from them after manager is replaced.
   */
  private Map<Integer, double[]> modelsFinalParams;
  /**
   * Created after data preparation; replaced by a PDFSharedDataBigData on the first big-data
   * estimation or goodness-init job.
   */
  private PDFSharedData pdfSharedData = null;
  /**
   * Holds optimizer state across big-data rounds; rebuilt for goodness-of-fit and for group
   * comparison, so its contents depend on the current stage.
   */
  BigDataOptimizerManager manager = null;
  /**
   * Convergence flags captured from the estimation manager before it is replaced, then sent to the
   * goodness-of-fit manager and to the shared data.
   */
  private CCBitSet bigDataModelConverge = null;
  /**
   * Set only when data preparation chooses the big-data path, and cleared after the first big-data
   * round's results, so only that first job is asked to collect data info.
   */
  private boolean collectDataInfo = false;

  /**
   * outputStats is built here, so it is non-null before any job runs; the settings object is
   * stored both in the inherited field and in pdfSetting.
   */
  public PDFController(ContainerService containerService, MessageService messageService,
      List<ReadableContainer> outputContainers, ApplicationInfo appInfo, DataModel dataModel,
      PDFSettings theSettings, VarList theVarList, MutableParameters theParameters) {
    super(theSettings, theVarList, theParameters, messageService);
    this.containerService = containerService;
    this.outputContainers = outputContainers;
    this.appInfo = appInfo;
    this.dataModel = dataModel;
    this.settings = theSettings;
    this.varList = theVarList;
    this.parameters = theParameters;
    this.pdfSetting = theSettings;
    this.outputStats = new PDFOutputStats(theSettings, theVarList);
  }

  public ExecutionPlan getExecutionPlan() {
    // jobType is rewritten on every call, so the parameters always name the job being planned.
    parameters.setParameter(Parameter.makeStringParam("jobType", mrJob.name()));
    if (this.mrJob == MapReduceJob.DATA_PREP) {
      // Data preparation for PDF runs as interval censored
      parameters.setParameter(Parameter.makeStringParam("algorithm", AlgorithmType.INTERVALCENSORED.name()));
      // These two parameters are added only for data preparation and are removed again in export,
      // so they do not reach the exported statistics.
      parameters.setParameter(Parameter.makeStringParam("componentType", ComponentType.PDF.name()));
    }

    // Java evaluates arguments left to right, so getMapSharedData runs first and may swap
    // pdfSharedData for its big-data subclass; getRedSharedData then returns that same new object.
    ExecutionPlan result = (new PDFPlan(mrJob, parameters, getMapSharedData(mrJob), getRedSharedData(mrJob)));
    return result;
  }

  public VarList getVarList() {
    return this.varList;
  }

  public Parameters getParameters() {
    return this.parameters;
  }

  /**
   * A group is judged fittable from its unweighted uncensored, interval-censored and left-censored
   * counts and its total unweighted count. The total entry ends the run with an exception only
   * when it is the sole entry; group entries only raise warnings. For example, a group with counts
   * 0 gets the zero warning, and a group with counts 1 and total 1 gets the one warning.
   */
  private void checkDPStatistics(DPSharedData dpSharedData, Map<Integer, ArrayList<DataVal>> indexToGroup,
      VarList varList) {
    dpSharedData.getTimePointsCollector();

    if (dpSharedData.getStatisticTimepoints() != null) {
      for (Entry<IIPair, DPFinalStatistics> entry : dpSharedData.getStatisticTimepoints().entrySet()) {
        IIPair key = entry.getKey();
        DPFinalStatistics stats = entry.getValue();
        // Right-censored records are not included in counts, but they are included in totalCounts.
        long counts = stats.getUnwUncensored() + stats.getUnwIntervalcensored() + stats.getUnwLeftcensored();
        long totalCounts = stats.getTotalUnWeight();

        // The group index is the pair's second element and is used to look up the group values in
        // indexToGroup.
        int group = key.second;

        // The (-1, -1) key holds the statistics over all records.
        if (key.equals(new IIPair(-1, -1))) {
          // Total statistics, only checked when there is no other entry

          if (dpSharedData.getStatisticTimepoints().size() == 1) {
            if (counts == 0) {
              // A failure
              throw new ACException(Messages.ERROR_FAILURE_ZERO_PDF);
            }
            if (totalCounts < 2) {
              throw new ACException(Messages.ERROR_FAILURE_ONE_PDF);
            }
          }
        } else {

          ArrayList<DataVal> groupVal = indexToGroup.get(group);
          // Formats the group values so the warning names the group they refer to.
          String groupStr = PDFUtils.group2String(varList, settings.getGroupFieldIndexes(), groupVal);
          if (counts == 0) {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_FAILURE_ZERO_PDF, groupStr);
          } else if (totalCounts < 2) {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.WARNING_FAILURE_ONE_PDF, groupStr);
          }
        }
      }
    }

  }

  @Override
  public PDFOutputStats consumeReducerResults(RecordIterator iterator) {

    log.debug("consumeReducerResults start");
    switch (mrJob) {
    case DATA_PREP:
      // The base class feeds the data-preparation output to the finalizer, which produces the
      // DPSharedData read on the next line.
      super.consumeReducerResults(iterator);
      dpSharedData = (DPSharedData) finalizer.getFinalizerResult();

      // Add info into OutputStats
      addInfo2OutputStats(dpSharedData);
      PDFTimePointsCollector collector = (PDFTimePointsCollector) dpSharedData.getTimePointsCollector();
      // MRR cannot use the big-data path, so an MRR request whose observation times exceed the
      // collector's limit is rejected here.
      if (this.pdfSetting.getParamEstimationMethod() == ParamEstimationMethod.MRR) {
        if (collector.isOverLimitation()) {
          throw new ACException(Messages.TOO_MANY_OBS_TIME);
        }
      }
      // Must be set before checkDPStatistics, which reads it to name the groups in warnings.
      indexToGroup = DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index());

      checkDPStatistics(dpSharedData, indexToGroup, varList);
      pdfSharedData = new PDFSharedData();
      pdfSharedData.setDPSharedData(dpSharedData);
      pdfSharedData.setVarList(varList);
      // ESTIMATION is the default next job; the big-data block below may override it.
      pdfSharedData.setMrJobType(MapReduceJob.ESTIMATION);
      mrJob = MapReduceJob.ESTIMATION;
      // When there are too many observation times to collect, estimation goes through the
      // iterative big-data jobs instead of one pass.
      if (collector.isOverLimitation()) {// set the big data
        collectDataInfo = true;
        outputStats.setBigData(true);
        mrJob = MapReduceJob.BIG_DATA_INIT_VALUES;
        pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_INIT_VALUES);
        PDFSettings set = (PDFSettings) this.settings;
        // No convergence flags exist yet, hence null; the final argument is false here and true
        // when the manager is rebuilt for goodness-of-fit.
        manager = new BigDataOptimizerManager(set, outputStats, varList, indexToGroup, null, false);
        if (pdfSetting.getDistributionType() != DistributionType.AUTO) {

          // given initial values skip the initial values job
          if (set.getInitialValues() != null) {
            // A fixed distribution with user-supplied initial values skips BIG_DATA_INIT_VALUES
            // and goes straight to BIG_DATA_ESTIMATION.
            manager.setInitialValues(set.getInitialValues());
            mrJob = MapReduceJob.BIG_DATA_ESTIMATION;
            pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_ESTIMATION);
          }
        }
      }
      break;

    case ESTIMATION:
      // Fills outputStats with one result per group before the comparison pairs are collected from
      // those results.
      mergeReducerResults(iterator);

      // Group comparison in this single-pass path runs only for MLE with the compare flag set;
      // otherwise the run ends after this job.
      if (this.pdfSetting.getParamEstimationMethod() == ParamEstimationMethod.MLE
          && this.pdfSetting.getFlagCompareGroups()) {
        if (compareGroups == null) {
          compareGroups = new HashMap<DistributionType, List<IIPair>>();
        }
        collectGroupCompare(pdfSetting, compareGroups, outputStats);

        // If no distribution has enough groups to pair, the user gets a warning and the run ends
        // without POST_ESTIMATION.
        if (compareGroups != null && compareGroups.size() > 0) {
          mrJob = MapReduceJob.POST_ESTIMATION;
          this.pdfSharedData.setCompareGroups(compareGroups);
        } else {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.GROUP_COMPARE_INVALID);
          state = State.Finished;
        }
      } else {
        state = State.Finished;
      }
      break;
    case POST_ESTIMATION:
      // Group comparison is a single pass, so the run always ends after it.
      computeGroupCompareStatistics(iterator);
      state = State.Finished;
      break;
    case BIG_DATA_INIT_VALUES:
      // calculate initial values in big data way.
      boolean isGood = manager.processInitValResults(iterator);
      if (this.collectDataInfo) {
        this.collectDataInfo = false;
      }
      if (isGood) {
        mrJob = MapReduceJob.BIG_DATA_ESTIMATION;
        pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_ESTIMATION);
      } else {
        this.state = State.Finished;
      }
      break;
    case BIG_DATA_ESTIMATION:
      // True means the optimizers need another round; mrJob is left unchanged so the same job runs
      // again with manager's new estimates.
      boolean notDone = manager.processAccumStats(iterator);
      if (this.collectDataInfo) {
        this.collectDataInfo = false;
      }

      if (notDone) {// do nothing,
      } else {// done
        // Called for its side effect of marking one selected model per group; the returned map is
        // not used here.
        selectModelsForBigData();

        // Later stages run only if at least one optimizer converged; otherwise the run ends with
        // whatever was stored.
        if (manager.getNConverged() > 0) {// select model

          // Goodness-of-fit is computed only for a fixed distribution, not for AUTO selection.
          if (this.pdfSetting.getFlagOfExportGoodnessOfFit()
              && (this.pdfSetting.getDistributionType() != DistributionType.AUTO)) {// calculate
                                                                                    // goodness
                                                                                    // of
                                                                                    // fit

            this.bigDataModelConverge = manager.getConvergeFlag();
            // re-initialize the optimizer manager if needs test for goodness
            // fit
            if (modelsFinalParams == null) {
              modelsFinalParams = new HashMap<Integer, double[]>();
            }
            // Cleared so no entries remain from an earlier call; each array is cloned so the saved
            // values stay fixed whatever later happens to the old optimizers.
            modelsFinalParams.clear();
            for (int i = 0; i < manager.getOptims().length; i++) {
              modelsFinalParams.put(i, manager.getOptims()[i].getEstParams().clone());
            }
            // Rebuilt in goodness-of-fit mode with the convergence flags, so only converged models
            // take part.
            manager = new BigDataOptimizerManager(pdfSetting, outputStats, varList, indexToGroup, bigDataModelConverge,
                true);
            // Loglogistic skips the goodness init job; its initial values come directly from the
            // fitted parameters.
            if (((PDFSettings) this.settings).getDistributionType() != DistributionType.LOGLOGISTIC) {
              mrJob = MapReduceJob.BIG_DATA_GOODNESS_INIT;
              pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GOODNESS_INIT);
            } else {// LogL,use param directly get init values
              mrJob = MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION;
              pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION);

              double[] initParams = null;
              // Optimizer position i matches the key i that was used when modelsFinalParams was
              // filled above.
              for (int i = 0; i < modelsFinalParams.size(); i++) {
                initParams = generateInitValuesForGenLogLog(modelsFinalParams.get(i));
                manager.setInitialValuesForOptimizer(initParams, i);
              }
            }
          } else if (pdfSetting.getFlagCompareGroups()) {// compare groups goes to
                                                         // group comparison init
            if (compareGroups == null) {
              compareGroups = new HashMap<DistributionType, List<IIPair>>();
            }
            // Cleared because collectGroupCompareBigData only adds entries and the map may hold
            // pairs from an earlier call.
            compareGroups.clear();
            collectGroupCompareBigData(pdfSetting, compareGroups, outputStats);
            if (compareGroups != null && compareGroups.size() > 0) {
              // A new manager built from the pairs runs the group-comparison optimizers; the same
              // pairs go into the shared data for the workers.
              manager = new BigDataOptimizerManager(pdfSetting, outputStats, varList, indexToGroup, compareGroups);
              mrJob = MapReduceJob.BIG_DATA_GROUP_COMP_INIT;
              this.pdfSharedData.setCompareGroups(compareGroups);
              this.pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GROUP_COMP_INIT);
            } else {
              SingletonMessageService.getInstance().sendWarningMessage(Messages.GROUP_COMPARE_INVALID);
              state = State.Finished;
            }
          } else {// done
            state = State.Finished;
          }
        } else {// no model success
          state = State.Finished;
        }
      }

      break;

    case BIG_DATA_GOODNESS_INIT:
      // get the results for init values of goodness of fit
      boolean initGood = manager.processInitValResults(iterator);

      if (initGood) {
        mrJob = MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION;
        pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GOODNESS_ESTIMATION);
      } else {
        this.state = State.Finished;
      }
      break;
    case BIG_DATA_GOODNESS_ESTIMATION:
      // Repeats while not done; when done it makes the same group-comparison move as the branch
      // after BIG_DATA_ESTIMATION.
      notDone = manager.processAccumStats(iterator);
      if (!notDone) {// done
        // next stage goes to group comparison init
        if (this.pdfSetting.getFlagCompareGroups()) {
          if (compareGroups == null) {
            compareGroups = new HashMap<DistributionType, List<IIPair>>();
          }
          compareGroups.clear();
          collectGroupCompareBigData(pdfSetting, compareGroups, outputStats);
          if (compareGroups != null && compareGroups.size() > 0) {
            manager = new BigDataOptimizerManager(pdfSetting, outputStats, varList, indexToGroup, compareGroups);
            mrJob = MapReduceJob.BIG_DATA_GROUP_COMP_INIT;
            this.pdfSharedData.setCompareGroups(compareGroups);
            this.pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GROUP_COMP_INIT);
          } else {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.GROUP_COMPARE_INVALID);
            this.state = State.Finished;
          }
        } else {// done
          this.state = State.Finished;
        }
      }
      break;
    case BIG_DATA_GROUP_COMP_INIT:
      // Returns whether group-comparison initial values were produced; if not, the run ends.
      boolean compareGood = manager.processInitValResults(iterator);

      if (compareGood) {
        mrJob = MapReduceJob.BIG_DATA_GROUP_COMP_ESTIMATION;
        pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GROUP_COMP_ESTIMATION);
      } else {
        this.state = State.Finished;
      }
      break;
    case BIG_DATA_GROUP_COMP_ESTIMATION:
      // processAccumStats returns true while more rounds are needed, so it is negated to mean
      // done.
      boolean compareDone = !manager.processAccumStats(iterator);
      if (compareDone) {// done
        this.state = State.Finished;
      }
      break;
    default:
      break;
    }

    // always return outputStats, and see state to see if it is finished.
    return outputStats;
  }

  /**
   * Each reducer record holds one compared pair with its pooled fit. The first and second groups'
   * log likelihoods come from the ESTIMATION results and are stored next to the pooled log
   * likelihood. The list is created and attached to outputStats only when at least one record
   * arrives.
   */
  public void computeGroupCompareStatistics(RecordIterator reducerResults) {
    List<PDFGroupComparisonStats> groupComparisonStats = this.outputStats.getGroupComparisonStats();
    while (reducerResults.hasNext()) {

      if (groupComparisonStats == null) {
        groupComparisonStats = new ArrayList<PDFGroupComparisonStats>();
        this.outputStats.setGroupComparisonStats(groupComparisonStats);
      }

      PDFReduceResult result = (PDFReduceResult) PDFMapReduceFactory.createReduceResultObject(
          MapReduceJob.POST_ESTIMATION, reducerResults, (PDFSettings) settings);
      IIPair groupPair = result.getCompareGroups();// firstGroup,secondGroup

      // A pair is kept if its model was built, or if it was not built but still has a non-missing
      // log likelihood; pairs that have neither are dropped.
      if (result.isModelBuilt()) {

        // Looked up by group index in the ESTIMATION results, so this relies on
        // mergeReducerResults having run first.
        PDFReduceResult firstResult = this.outputStats.getGroupDistributions().get(groupPair.first);
        PDFReduceResult secondResult = this.outputStats.getGroupDistributions().get(groupPair.second);

        // logLikelihood order
        // 0--firstGroupModelLogLikelihood
        // 1--secondGroupModelLogLikelihood
        // 2--compareGroupLogLikelihood
        double fl = firstResult.getLogLikelihood();
        double sl = secondResult.getLogLikelihood();
        double l = result.getLogLikelihood();

        PDFGroupComparisonStats stats = new PDFGroupComparisonStats(groupPair, new DDPair(fl, sl), l,
            result.getDistribution());
        groupComparisonStats.add(stats);
        if (this.pdfSetting.isDebug()) {
          log.info(stats.toString());
        }
      } else {
        // Model not built, but a log likelihood is still available.
        if (!MissingValue.isMissing(result.getLogLikelihood())) {

          PDFReduceResult firstResult = this.outputStats.getGroupDistributions().get(groupPair.first);
          PDFReduceResult secondResult = this.outputStats.getGroupDistributions().get(groupPair.second);

          // logLikelihood order
          // 0--firstGroupModelLogLikelihood
          // 1--secondGroupModelLogLikelihood
          // 2--compareGroupLogLikelihood
          double fl = firstResult.getLogLikelihood();
          double sl = secondResult.getLogLikelihood();
          double l = result.getLogLikelihood();

          PDFGroupComparisonStats stats = new PDFGroupComparisonStats(groupPair, new DDPair(fl, sl), l,
              result.getDistribution());
          groupComparisonStats.add(stats);
          if (this.pdfSetting.isDebug()) {
            log.info(stats.toString());
          }
        }
      }
    }
    log.info("Final comparison pairs count:" + groupComparisonStats.size());
  }

  /**
   * Each record is one group's fitted result, stored under its group index, with -1 for all
   * records together. Every model that was built adds one to the good-model count, and every
   * failure gets a warning. Test statistics are set only when group comparison is on.
   */
  public void mergeReducerResults(RecordIterator reducerResults) {
    while (reducerResults.hasNext()) {

      PDFReduceResult result = (PDFReduceResult) PDFMapReduceFactory.createReduceResultObject(MapReduceJob.ESTIMATION,
          reducerResults, (PDFSettings) settings);
      int group = result.getGroup();
      outputStats.getGroupDistributions().put(new Integer(group), result);

      // A built model with method MLE when MRR was requested means estimation fell back to MLE,
      // and the user is told.
      if (result.getEstMethod() == ParamEstimationMethod.MLE
          && this.pdfSetting.getParamEstimationMethod() == ParamEstimationMethod.MRR && result.isModelBuilt()) {
        // The total model is reported with the non-group message only when there is no grouping;
        // otherwise the group lookup names the group.
        if (group == -1 && (dpSharedData.getGroup2Index() == null || dpSharedData.getGroup2Index().size() == 0)) {
          // Total
          SingletonMessageService.getInstance().sendWarningMessage(Messages.FAILURE_POINTS_MRR_TO_MLE);
        } else {
          String groupStr = PDFUtils.group2String(varList, pdfSetting.getGroupFieldIndexes(), indexToGroup.get(group));
          SingletonMessageService.getInstance().sendWarningMessage(Messages.FAILURE_POINTS_MRR_TO_MLE_GROUP, groupStr);
        }
      }

      // report message
      reportReducerMessage(result);
      if (result.isModelBuilt()) {

        this.outputStats.setnGoodModels(this.outputStats.getnGoodModels() + 1);
      } else {
        // just a simple warning
        if (pdfSetting.getGroupFieldIndexes() == null || pdfSetting.getGroupFieldIndexes().length <= 0) {
          if (pdfSetting.getDistributionType() == DistributionType.AUTO) {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.NO_DIST_SELECT);
          } else {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.MLE_FAILED_MRR_FAILED);
          }
        } else {
          // Group models only, no warning for the total model
          if (group != -1) {
            ArrayList<DataVal> groupVal = indexToGroup.get(group);
            String groupStr = PDFUtils.group2String(varList, pdfSetting.getGroupFieldIndexes(), groupVal);
            if (pdfSetting.getDistributionType() == DistributionType.AUTO) {
              SingletonMessageService.getInstance().sendWarningMessage(Messages.NO_DIST_SELECT_GROUP, groupStr);
            } else {
              SingletonMessageService.getInstance().sendWarningMessage(Messages.MLE_FAILED_MRR_FAILED_GROUP, groupStr);
            }
          }
        }
      }
    }
    if (((PDFSettings) this.settings).getFlagCompareGroups()) {
      ModelTestStats tests = computeTests();
      outputStats.setTestStats(tests);
    }

  }

  /**
   * Forwards the warnings collected for the main model and for each alternative model the reducer
   * tried.
   */
  private void reportReducerMessage(PDFReduceResult result) {
    if (result.getGroupRes() != null) {
      reportResultMessage(result.getGroupRes());
    }
    if (result.getOtherModels() != null && result.getOtherModels().size() > 0) {
      List<PDFGroupResult> others = result.getOtherModels();
      for (PDFGroupResult x : others) {
        reportResultMessage(x);
      }
    }
  }

  /**
   * Each message is a code plus optional arguments; the code is mapped back to a message and sent
   * as a warning.
   */
  private void reportResultMessage(PDFGroupResult result) {
    List<Tuple2<String, String[]>> messages = result.getMessageCollector().getMessages();

    if (messages != null) {
      for (int i = 0; i < messages.size(); i++) {
        Tuple2<String, String[]> mess = messages.get(i);
        if (mess._2() != null && mess._2().length > 0) {
          // The cast passes the strings as the varargs array itself, so each string fills its own
          // placeholder.
          SingletonMessageService.getInstance().sendWarningMessage(Messages.fromCode(mess._1()), (Object[]) mess._2());
        } else {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.fromCode(mess._1()));
        }
      }
    }
  }

  /*
   * Collect the pairs for group to compare. For each distribution if more than one group has built
   * the model successfully, the pairs assigned to compare.
   */
  public void collectGroupCompare(PDFSettings pdfSetting,
      Map<DistributionType, List<IIPair>> compareGroups, PDFOutputStats outputStats) {
    // Groups whose selected model was built are bucketed by distribution. Each bucket with between
    // 2 and the configured maximum groups yields every unordered pair. For example, 3 Weibull
    // groups with a maximum of 5 give (a,b), (a,c) and (b,c); 6 groups give only an over-limit
    // warning, and 1 group gives a no-comparison warning. Pair order follows the HashMap iteration
    // order.
    if (pdfSetting.getFlagCompareGroups()) {
      Map<DistributionType, List<Integer>> distResult = new HashMap<DistributionType, List<Integer>>();
      Map<Integer, PDFReduceResult> groupDists = outputStats.getGroupDistributions();
      for (Entry<Integer, PDFReduceResult> entry : groupDists.entrySet()) {
        Integer groupID = entry.getKey();
        PDFReduceResult result = entry.getValue();

        // Only the selected model of a group counts, so each group falls into one distribution at
        // most.
        if (result.isModelBuilt() && result.getGroupRes() != null && result.getGroupRes().isModelSelected()) {
          DistributionType distType = result.getDistribution();
          List<Integer> grps = distResult.get(distType);
          if (grps == null) {
            grps = new ArrayList<Integer>();
            grps.add(groupID);
            distResult.put(distType, grps);
          } else {
            grps.add(groupID);
          }
        }
      }

      for (Entry<DistributionType, List<Integer>> entry : distResult.entrySet()) {
        DistributionType dist = entry.getKey();
        List<Integer> grps = entry.getValue();
        if (grps.size() >= 2 && grps.size() <= pdfSetting.getMaxGroupsForComparison()) {
          if (compareGroups == null) {
            compareGroups = new HashMap<DistributionType, List<IIPair>>();
          }
          List<IIPair> grpPairs = new ArrayList<IIPair>();
          for (int i = 0; i < grps.size(); i++) {
            for (int j = i + 1; j < grps.size(); j++) {
              IIPair grp = new IIPair(grps.get(i), grps.get(j));
              grpPairs.add(grp);
            }
          }
          compareGroups.put(dist, grpPairs);

        } else if (grps.size() > pdfSetting.getMaxGroupsForComparison()) {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_GROUPCOMPARE_OVERLIMIT_INDIST,
              dist.name());
        } else if (grps.size() < 2 && grps.size() > 0) {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_NOCOMPAREGROUP_INDIST, dist.name());
        }
      }
    }
  }

  public void collectGroupCompareBigData(PDFSettings pdfSetting,
      Map<DistributionType, List<IIPair>> compareGroups, PDFOutputStats outputStats) {
    // Works like collectGroupCompare but reads the big-data results; the group comes from
    // getGroup() rather than the map key, because several entries can share one group.
    if (pdfSetting.getFlagCompareGroups()) {
      Map<DistributionType, List<Integer>> distResult = new HashMap<DistributionType, List<Integer>>();
      Map<Integer, PDFGroupResult> groupDists = outputStats.getGroupBigDataResults();
      for (Entry<Integer, PDFGroupResult> entry : groupDists.entrySet()) {
        Integer groupID = entry.getValue().getGroup();
        PDFGroupResult result = entry.getValue();

        // Selection was marked earlier by selectModelsForBigData, so there is at most one selected
        // entry per group.
        if (result.isModelBuilt() && result.isModelSelected()) {
          DistributionType distType = result.getDistribution();
          List<Integer> grps = distResult.get(distType);
          if (grps == null) {
            grps = new ArrayList<Integer>();
            grps.add(groupID);
            distResult.put(distType, grps);
          } else {
            grps.add(groupID);
          }
        }
      }

      for (Entry<DistributionType, List<Integer>> entry : distResult.entrySet()) {
        DistributionType dist = entry.getKey();
        List<Integer> grps = entry.getValue();
        if (grps.size() >= 2 && grps.size() <= pdfSetting.getMaxGroupsForComparison()) {
          if (compareGroups == null) {
            compareGroups = new HashMap<DistributionType, List<IIPair>>();
          }
          List<IIPair> grpPairs = new ArrayList<IIPair>();
          for (int i = 0; i < grps.size(); i++) {
            for (int j = i + 1; j < grps.size(); j++) {
              IIPair grp = new IIPair(grps.get(i), grps.get(j));
              grpPairs.add(grp);
            }
          }
          compareGroups.put(dist, grpPairs);

        } else if (grps.size() > pdfSetting.getMaxGroupsForComparison()) {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_GROUPCOMPARE_OVERLIMIT_INDIST,
              dist.name());
        } else if (grps.size() < 2 && grps.size() > 0) {
          SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_NOCOMPAREGROUP_INDIST, dist.name());
        }
      }
    }

  }

  private ModelTestStats computeTests() {
    return null;
  }

  /**
   * Gives outputStats the index-to-group map so that the output can name groups.
   */
  private void addInfo2OutputStats(DPSharedData dpSharedData) {
    if (outputStats == null) {
      outputStats = new PDFOutputStats((PDFSettings) settings, varList);
    }
    outputStats.setIndex2Group(DPUtils.swapKeyAndValue(dpSharedData.getGroup2Index()));
  }

  /**
   * Collects the big-data results by group. For each group it clears every selection flag, then
   * marks the built model with the lowest AIC, or BIC when that criterion is chosen. For example,
   * AIC values 410.2 and 405.7 select the second model, and on a tie the earlier one stays. A
   * group with no built model gets a warning under AUTO selection.
   */
  private Map<Integer, List<PDFGroupResult>> selectModelsForBigData() {
    // Get all the results information.
    Map<Integer, PDFGroupResult> groupDists = outputStats.getGroupBigDataResults();
    Map<Integer, List<PDFGroupResult>> groupDistsFilter = new HashMap<Integer, List<PDFGroupResult>>();
    for (Entry<Integer, PDFGroupResult> entry : groupDists.entrySet()) {
      Integer groupID = entry.getValue().getGroup();
      PDFGroupResult result = entry.getValue();
      List<PDFGroupResult> groups = groupDistsFilter.get(groupID);
      if (groups == null) {
        groups = new ArrayList<PDFGroupResult>();
      }
      groups.add(result);
      groupDistsFilter.put(groupID, groups);
    }

    int successModels = 0;
    for (Entry<Integer, List<PDFGroupResult>> entry : groupDistsFilter.entrySet()) {
      List<PDFGroupResult> results = entry.getValue();
      int group = entry.getKey();
      // Starting at the largest double means any finite criterion can be selected; a NaN or
      // infinite value never passes the strict comparison.
      double minAICorBIC = Double.MAX_VALUE;
      int selectIndex = -1;
      for (int i = 0; i < results.size(); i++) {
        PDFGroupResult result = results.get(i);
        result.setModelSelected(false);
        if (result.isModelBuilt()) {// get selection criterion

          double pV = result.getAic();
          if (pdfSetting.getModelSelectionCriterion() == ModelSelectionCriterion.BIC) {
            pV = result.getBic();
          }
          // Strict less-than keeps the earliest model when two criteria are equal.
          if (pV < minAICorBIC) {
            selectIndex = i;
            minAICorBIC = pV;
          }
        }
      }
      if (selectIndex >= 0) {
        results.get(selectIndex).setModelSelected(true);
        successModels++;
      } else {// send message
        if (pdfSetting.getDistributionType() == DistributionType.AUTO) {
          if (group != -1) {
            ArrayList<DataVal> groupVal = indexToGroup.get(group);
            String groupStr = PDFUtils.group2String(varList, pdfSetting.getGroupFieldIndexes(), groupVal);
            SingletonMessageService.getInstance().sendWarningMessage(Messages.NO_DIST_SELECT_GROUP, groupStr);
          } else if (pdfSetting.getGroupFieldIndexes() == null || pdfSetting.getGroupFieldIndexes().length == 0) {
            SingletonMessageService.getInstance().sendWarningMessage(Messages.NO_DIST_SELECT);
          }
        }
      }
    }
    // Under AUTO the good-model count becomes the number of groups with a selected model.
    if (pdfSetting.getDistributionType() == DistributionType.AUTO) {
      this.outputStats.setnGoodModels(successModels);
    }
    return groupDistsFilter;
  }

  /**
   * Writes the statistics XML every time, but writes PMML only when at least one good model
   * exists; otherwise it logs an error and warns that every group failed.
   */
  public void export() throws IOException {
    // Removes the data-preparation parameters added by getExecutionPlan before the parameters are
    // exported.
    parameters.removeParameter("algorithm");
    parameters.removeParameter("componentType");

    PDFStatXMLExporter exporter = new PDFStatXMLExporter(dataModel, varList, parameters, (PDFSettings) settings,
        outputStats);
    outputContainers.add(XMLHelper.writeStatXML2Container(containerService, exporter));
    if (outputStats.getnGoodModels() > 0) {
      PDFPMMLExporter pmmlExporter = new PDFPMMLExporter(appInfo, varList, (PDFSettings) settings, outputStats);

      outputContainers.add(XMLHelper.writePMML2Container(containerService, pmmlExporter));
    } else {
      log.error("No good models built in PDF, failed to export PMML");
      SingletonMessageService.getInstance().sendWarningMessage(Messages.ALL_GROUPS_ESTIMATION_FAILED);
    }
  }

  /**
   * Builds the object sent to mappers for the given job, and may replace pdfSharedData with its
   * big-data subclass. For iterative jobs it copies the manager's current estimates, changes and
   * indicators into that object, so each call reflects the latest round.
   */
  public ACSerializable getMapSharedData(MapReduceJob mrJob) {
    log.info("getMapSharedData mrJob:" + mrJob.name());
    ACSerializable ret = null;
    switch (mrJob) {
    case DATA_PREP:
      // Data-preparation mappers receive no shared data.
      return null;
    case ESTIMATION:
      return this.pdfSharedData;
    case POST_ESTIMATION:
      this.pdfSharedData.setMrJobType(MapReduceJob.POST_ESTIMATION);
      return this.pdfSharedData;
    case BIG_DATA_INIT_VALUES:
      this.pdfSharedData.setMrJobType(mrJob);
      this.pdfSharedData.setCollectDataInfo(collectDataInfo);
      return this.pdfSharedData;
    case BIG_DATA_ESTIMATION:
    // On first use the plain shared data becomes a PDFSharedDataBigData that keeps the DP shared
    // data and var list; later rounds reuse that object.
    case BIG_DATA_GOODNESS_ESTIMATION: {
      if (!(this.pdfSharedData instanceof PDFSharedDataBigData)) {
        PDFSharedDataBigData shared = new PDFSharedDataBigData();
        shared.setMrJobType(mrJob);
        shared.setDPSharedData(this.pdfSharedData.getDPSharedData());
        shared.setVarList(this.pdfSharedData.getVarList());
        pdfSharedData = shared;
      }
      PDFSharedDataBigData shared = (PDFSharedDataBigData) this.pdfSharedData;
      shared.setEstParams(manager.getEstimates());
      shared.setInitCoef(manager.getInitCoef());
      shared.setAccumStatsIndicator(manager.getAccumStatsIndicator());
      shared.setEstChanges(manager.getEstChanges());
      shared.setModelConverge(this.bigDataModelConverge);
      // The coefficient is -1.0 when the objective is minimized and 1.0 otherwise.
      shared.setCoef(this.pdfSetting.getOptSettings().getMinimizeObjFun() ? -1.0 : 1.0);
      shared.setCollectDataInfo(collectDataInfo);
      return shared;
    }
    // Sends the fitted parameters of each big-data result. A single result goes under -1 when
    // there is no grouping, and under its own group otherwise.
    case BIG_DATA_GOODNESS_INIT: {
      Map<Integer, double[]> groupParams = new HashMap<Integer, double[]>();
      Map<Integer, PDFGroupResult> results = outputStats.getGroupBigDataResults();
      if (results.size() == 1) {
        PDFGroupResult rs = results.values().iterator().next();
        if (indexToGroup == null || indexToGroup.size() == 0) {
          groupParams.put(-1, rs.getParams());
        } else {
          groupParams.put(rs.getGroup(), rs.getParams());
        }
      } else {
        for (Map.Entry<Integer, PDFGroupResult> entry : results.entrySet()) {
          groupParams.put(entry.getKey(), entry.getValue().getParams());
        }
      }
      if (!(this.pdfSharedData instanceof PDFSharedDataBigData)) {
        PDFSharedDataBigData shared = new PDFSharedDataBigData();
        shared.setMrJobType(mrJob);
        shared.setDPSharedData(this.pdfSharedData.getDPSharedData());
        shared.setVarList(this.pdfSharedData.getVarList());
        pdfSharedData = shared;
      }
      PDFSharedDataBigData pshared = (PDFSharedDataBigData) this.pdfSharedData;
      pshared.setEstParams(groupParams);
      pshared.setCollectDataInfo(collectDataInfo);
      pshared.setModelConverge(this.bigDataModelConverge);
      return pshared;
    }
    // pdfSharedData already carries the compare groups, set during the move into this stage.
    case BIG_DATA_GROUP_COMP_INIT:
      this.pdfSharedData.setMrJobType(MapReduceJob.BIG_DATA_GROUP_COMP_INIT);
      this.pdfSharedData.setCollectDataInfo(collectDataInfo);
      return this.pdfSharedData;
    case BIG_DATA_GROUP_COMP_ESTIMATION: {
      // The cast holds because this job is reached only after BIG_DATA_ESTIMATION has turned
      // pdfSharedData into the big-data subclass.
      PDFSharedDataBigData bigShared = (PDFSharedDataBigData) this.pdfSharedData;
      bigShared.setMrJobType(MapReduceJob.BIG_DATA_GROUP_COMP_ESTIMATION);
      bigShared.setOptimCompareGroups(manager.getCompareOptims());
      bigShared.setEstParams(manager.getEstimates());
      bigShared.setCompareGroupDists(manager.getDistIndex());
      bigShared.setAccumStatsIndicator(manager.getAccumStatsIndicator());
      bigShared.setEstChanges(manager.getEstChanges());
      bigShared.setCoef(this.pdfSetting.getOptSettings().getMinimizeObjFun() ? -1.0 : 1.0);
      return bigShared;
    }
    default:
      return (this.pdfSharedData != null) ? this.pdfSharedData : ret;

    }
  }

  /**
   * Data-preparation reducers receive only the var list; every other job gets pdfSharedData
   * stamped with the job type.
   */
  public ACSerializable getRedSharedData(MapReduceJob mrJob) {
    ACSerializable ret = null;
    switch (mrJob) {
    case DATA_PREP:
      return this.varList;
    default:
      if (this.pdfSharedData != null) {
        this.pdfSharedData.setMrJobType(mrJob);
      }
      return this.pdfSharedData;
    }
  }

  public MapReduceJob getMrJob() {
    return this.mrJob;
  }

  /**
   * Setting the stage directly skips the transitions and shared-data updates that
   * consumeReducerResults performs.
   */
  public void setMrJob(MapReduceJob mrJob) {
    this.mrJob = mrJob;
  }

  @Override
  public Finalizer getFinalizer() {
    return this.finalizer;
  }

  /**
   * Finished marks the point where callers stop requesting plans and call export.
   */
  public State getState() {
    return this.state;
  }

  public void setState(State state) {
    this.state = state;
  }

  /**
   * Turns two fitted parameters into three initial values: the first is kept, the second is
   * squared and the third is set to 1. For example, [2.0, 0.5] becomes [2.0, 0.25, 1.0]. The input
   * needs at least two elements.
   */
  private double[] generateInitValuesForGenLogLog(double[] inputParam) {
    double[] initParams = new double[3];
    initParams[0] = inputParam[0];
    initParams[1] = inputParam[1] * inputParam[1];
    initParams[2] = 1;
    return initParams;
  }

}
