/*
 * Drives the same field-pair selection as an iterative director. init parses the settings and
 * sizes the top-N keeper. Each getExecutionPlan call returns the plan for the next batch of pairs
 * and advances curMRJobIndex. Each postAnalyze call finalizes that iteration's reducer output into
 * the keeper, and once finished() is true it writes the FIELD_PAIR container and sets Finished.
 * setDataModel must come before init, because the variable list is built from dataModel.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.settings.SelectionStrategySupportedParams;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SelectionStrategyExecutionDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector  {
  private static final Logger log = Logger.getLogger(SelectionStrategyExecutionDirector.class);
  protected MutableParameters parameters = null;
  protected DirectorContext context = null;
  private VarList varList = null;
  private DataModel dataModel = null;
  protected TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNPairKeeper;
  protected State state = State.Loaded;
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
  /**
   * Parsed in init and read by every later method, so no other method may run before init.
   */
  private SelectionStrategySettings settings = null;
  /**
   * Equals the configured job count when selection runs, and 1 otherwise so that one iteration
   * still happens.
   */
  private int numOfMRJobs = 0;
  /**
   * Counts plans handed out; finished() compares it with numOfMRJobs.
   */
  private int curMRJobIndex = 0;

  public ContainerChannel getContainerChannel() {
    if(state == State.Finished) {
      return DEUtility.createContainerChannel(outputContainers, "outputContainerChannel");
    }
    return null;
  }

  /**
   * A null model is only logged here; init would then build the variable list from null.
   */
  public void setDataModel(DataModel model) {
    dataModel = model;
    if(dataModel == null)
      log.error("Input datamodel object is null");
  }

  public DirectorDescriptor getDescriptor() {
    return new ACDirectorDescriptor("descriptives", "selectionStrategy", "field pair selection execution director component of descriptives engine", SelectionStrategySupportedParams.getSupportedParameters());
  }

  /**
   * With 3 jobs, successive calls return the plans for jobs 0, 1 and 2, leaving curMRJobIndex at 3
   * so finished() is true.
   */
  public ExecutionPlan getExecutionPlan() {
    if (settings.isRunSelectionStrategy()) {
      // Sets the job type on the shared parameters object, which the plan then carries.
      parameters.setParameter(Parameter.makeStringParam("mrJob", "multiKeySelStrategy"));
      SelectionStrategyJobAwareSettings jobWareSetting = settings.getJobAwareSettings(curMRJobIndex);
      List<Tuple2<Integer, Integer>> curJobBivPair = settings.getBivPairsForJob(curMRJobIndex);
      curMRJobIndex++;
      // The mapper's shared data is built with a null variable list, while the reducer's carries
      // varList.
      return new MultiKeySelectionStrategyPlan(parameters, new SelectionStrategySharedData(curJobBivPair, null),
          new SelectionStrategySharedData(curJobBivPair, varList), jobWareSetting);
    } else {
      // The index still advances, so with numOfMRJobs of 1 the director finishes after a single
      // iteration that has no plan.
      curMRJobIndex++;
      log.debug("No need to prepare job plan");
      return null;
    }
  }

  /**
   * Relies on dataModel from setDataModel. ACException is logged and rethrown; other exceptions
   * propagate without logging.
   */
  public void init(Parameters params, DirectorContext directorContext) {
    parameters = new MutableParameters(params);
    context = directorContext;

    try {
      varList = VarListHelper.createVarList(dataModel, parameters);
      log.debug("createVarList successfully");

      settings = new SelectionStrategySettings();
      settings.parseParameters(parameters, varList);
      if (settings.isRunSelectionStrategy()) {
        numOfMRJobs = settings.getNumOfMRJobs();
        // Same sizing as the component, e.g. a threshold of 10 with 3 enforced pairs leaves 7
        // slots.
        int topN = settings.getSelectionStrategyThreshold() - settings.getNumOfEnforcedPairs();
        topNPairKeeper = DEUtility.createTopNKeeper(topN);
      } else{
        numOfMRJobs = 1;
      }

    } catch (ACException e) {
        log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
        throw e;
    }
  }

  /**
   * Uses only the first entry in results and returns results unchanged. Earlier iterations only
   * accumulate into the keeper, and the last one also builds and writes the output.
   */
  public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
    List<Tuple2<String, String>> selectPairList = null;
    List<Tuple2<String, String>> unselectPairList = null;
    List<Tuple2<String, String>> customerPairList = settings.getCustomerFieldPairList();

    if (settings.isRunSelectionStrategy()) {
      Iterator<DirectorExecutionResults.Result> it = results.iterator();
      // When an iteration yields no result, this is logged and the keeper is left unchanged.
      if (it.hasNext()){
        DirectorExecutionResults.Result result = it.next();
        Finalizer finalizer = new DEMapReduceFactory().createFinalizer("multiKeySelStrategy");
        // The finalizer here gets null shared data, unlike the in-process path in the component.
        finalizer.initFinalizer(this.parameters, this.varList, null);
        finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator());
        SelectionStrategyRedResult finalResult = (SelectionStrategyRedResult) finalizer.getFinalizerResult();
        DEUtility.updateTopNKeeper(topNPairKeeper, finalResult);
      } else {
        log.error("it.hasNext() is false");
      }
    } else {
      log.debug("No need to call selection strategy");
      // On this path the list is filled on every call, but it is written only once finished() is
      // true.
      selectPairList = settings.getFieldPairListWithoutRunSS();
    }

    // The output is assembled only after the last plan has been handed out, so its pairs reflect
    // every job.
    if (finished()) {
      if (settings.isRunSelectionStrategy()){
        selectPairList = new ArrayList<Tuple2<String,String>>();
        selectPairList.addAll(settings.getInputByTargetFieldPairList());
        // The selected list is the input-by-target pairs followed by the keeper's surviving pairs.
        for(Tuple2<Double, Tuple2<String, String>> tup2 : topNPairKeeper.getAll()) {
          selectPairList.add(tup2.second);
        }
      }

      if (settings.isAppendSSExcludedPairs()) {
        unselectPairList = settings.getExcludedFieldPairList(selectPairList);
      }
      writeContainer(customerPairList, selectPairList, unselectPairList);

      // Set only after the container is written, so getContainerChannel returns null until then.
      state = State.Finished;
    }
    return results;
  }

  /**
   * Builds the same "FIELD_PAIR" container layout and error wrapping as the component's
   * writeContainer.
   */
  private void writeContainer(List<Tuple2<String,String>> customerPairList,
                              List<Tuple2<String,String>> selectPairList,
                              List<Tuple2<String,String>> unselectPairList) {
    MetaData meta = new MetaData(new com.qualara.utilities.functional.Tuple2("mime-type",
        MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
    WritableContainer writableContainer = context.getContainerService().buildContainer("FIELD_PAIR", meta);
    writableContainer.open();
    OutputStream os = writableContainer.createEntry(new ContainerEntry("FIELD_PAIR.txt", meta));

    try {
      Writer writer = new OutputStreamWriter(os, "UTF-8");
      JsonWriter jsonWriter = new JsonWriter(writer, false);
      jsonWriter.openObject();
      writeJsonObject(jsonWriter, "customerPairs",customerPairList);
      writeJsonObject(jsonWriter, "selectedFieldPairs", selectPairList);
      writeJsonObject(jsonWriter, "excludedFieldPairs", unselectPairList);
      jsonWriter.closeObject();
      writer.flush();
      writer.close();
      writableContainer.close();
    } catch (Exception e) {
      throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
    }
    outputContainers.add(writableContainer.asReadableContainer());
  }

  /**
   * Sections with no name or no pairs are left out of the JSON entirely.
   */
  private void writeJsonObject(JsonWriter jsonWriter, String name, List<Tuple2<String,String>> fieldPairs) {
    if(name != null && !name.isEmpty() && fieldPairs != null && !fieldPairs.isEmpty()) {
      jsonWriter.field(name);
      jsonWriter.openArray();
      for (Tuple2<String, String> pair : fieldPairs) {
        jsonWriter.openObject();
        jsonWriter.field("0", pair.first);
        jsonWriter.field("1", pair.second);
        jsonWriter.closeObject();
      }
      jsonWriter.closeArray();

    }
  }

  /**
   * E.g. with numOfMRJobs of 2, this turns true after the second getExecutionPlan call.
   */
  public boolean finished() {
    return curMRJobIndex >= numOfMRJobs;
  }

  /**
   * This is 0 before init, since numOfMRJobs is only set there.
   */
  public int getNumIterationsHint() {
    return numOfMRJobs;
  }
}
