/*
 * Runs field-pair selection inside one component. setInputData keeps only plain record channels,
 * binds exactly one of them and builds the variable list. execute then runs each configured
 * map-reduce job in-process over that channel, merges every reduced result into one top-N keeper,
 * and writes the customer, selected and excluded pair lists as JSON into a "FIELD_PAIR" container.
 * state moves from Loaded to Initialized to Finished, or to Failed on any exception, and
 * getContainerChannel exposes the output only once Finished.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.mapred.DEMapReduceFactory;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.settings.SelectionStrategySupportedParams;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SelectionStrategyComponent implements AnalyticComponent, ContainerProducer {
  private static final Logger log = Logger.getLogger(SelectionStrategyComponent.class);
  /**
   * Holds the single container that writeContainer adds after a successful write; it stays empty
   * if execution fails.
   */
  private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
  protected MutableParameters parameters = null;
  protected ComponentContext context = null;
  protected DataModel dataModel = null;
  protected RecordChannel recordChannel = null;
  protected VarList varList = null;
  protected CancelInfo cancelInfo = new CancelInfo();
  /**
   * Set by prepareRecordChannel and launch, and read by getContainerChannel to decide whether
   * output may be returned.
   */
  protected State state = State.Loaded;
  /**
   * Created in execute only when selection runs, and shared by every job so the kept pairs are the
   * best across all jobs rather than per job.
   */
  protected TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNPairKeeper;

  /**
   * Returns null before the component has finished and after a failure, so callers must check for
   * null.
   */
  public ContainerChannel getContainerChannel() {
    if (state == State.Finished) {
      return DEUtility.createContainerChannel(outputContainers, "outputContainerChannel");
    }
    return null;
  }

  public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("descriptives", "selectionStrategy_",
        "field pair selection component of descriptives engine",
        SelectionStrategySupportedParams.getSupportedParameters());
  }

  /**
   * Needs init and prepareRecordChannel to have run first, because it reads parameters, varList
   * and recordChannel.
   */
  protected void execute() {
    SelectionStrategySettings ssSettings = new SelectionStrategySettings();
    ssSettings.parseParameters(parameters, varList);


    // default value
    List<Tuple2<String, String>> selectPairList = null;
    List<Tuple2<String, String>> unselectPairList = null;
    List<Tuple2<String, String>> customerPairList = ssSettings.getCustomerFieldPairList();

    if (ssSettings.isRunSelectionStrategy()) {
      // The keeper holds only the slots left after the enforced pairs, e.g. a threshold of 10 with
      // 3 enforced pairs gives a keeper of 7.
      int topN = ssSettings.getSelectionStrategyThreshold() - ssSettings.getNumOfEnforcedPairs();
      topNPairKeeper = DEUtility.createTopNKeeper(topN);
      int totalNumJobs = ssSettings.getNumOfMRJobs();
      // Each job computes statistics for its own batch of pair indices, and every job reads the
      // records of the same recordChannel.
      for (int curJob = 0; curJob < totalNumJobs; curJob++) {
        List<Tuple2<Integer, Integer>> curJobBivPair = ssSettings.getBivPairsForJob(curJob);
        SelectionStrategyRedResult redResult = runSelectionStrategy(parameters, new SelectionStrategySharedData(curJobBivPair, varList));
        // Merging into one keeper lets a strong pair from a later job displace a weaker one kept
        // from an earlier job.
        DEUtility.updateTopNKeeper(topNPairKeeper, redResult);
      }
      selectPairList = new ArrayList<Tuple2<String, String>>();
      // Input-by-target pairs come first, followed by the keeper's pairs in the order getAll
      // returns them.
      selectPairList.addAll(ssSettings.getInputByTargetFieldPairList());
      for (Tuple2<Double, Tuple2<String, String>> tup2 : topNPairKeeper.getAll()) {
        // Only the pair of names is kept; tup2.first is the score used for ranking and is dropped.
        selectPairList.add(tup2.second);
      }
    } else {
      log.debug("No need to call selection strategy");
      // No map-reduce runs on this path, so topNPairKeeper stays null and the pair list comes
      // straight from settings.
      selectPairList = ssSettings.getFieldPairListWithoutRunSS();
    }

    if (ssSettings.isAppendSSExcludedPairs()) {
      // Excluded pairs are derived from the final selected list, so they must be computed after
      // it; otherwise the list stays null and its JSON key is omitted.
      unselectPairList = ssSettings.getExcludedFieldPairList(selectPairList);
    }

    writeContainer(customerPairList, selectPairList, unselectPairList);
  }

  /**
   * A result of another type fails the cast here, and launch turns that into an UNKNOWN_ERROR
   * ACException.
   */
  private SelectionStrategyRedResult runSelectionStrategy(Parameters curParameters, ACSerializable sharedData) {
    String jobType = "multiKeySelStrategy";
    SelectionStrategyRedResult result = (SelectionStrategyRedResult) runMapReduceJob(jobType, curParameters,
                                                                                        varList, sharedData);
    return result;
  }

  /**
   * Runs mapper, reducer and optional finalizer one after another in this process. Each stage gets
   * its own prepareSharedData result built from the same shared object.
   */
  private ACSerializable runMapReduceJob(String jobType, Parameters params, VarList jobVarList,
      ACSerializable sharedData) {
    ACSerializable result = null;
    MapReduceFactory factory = new DEMapReduceFactory();

    // run mapper
    Mapper dsMapper = factory.createMapper(jobType);
    dsMapper.initMapper(params, jobVarList, DEUtility.prepareSharedData(sharedData));
    dsMapper.processRecords(recordChannel.getRecordIterator());
    Map<String, ACSerializable> mapResult = dsMapper.getMapperResults();
    // Mapper output is repacked as a record channel because the reducer merges its input from a
    // record iterator.
    CustomRecordChannel customChannel = DEUtility.generateZipCustomRecordChannel("mapResultsChannel", mapResult);

    // run reducer
    Reducer dsReducer = factory.createReducer(jobType);
    dsReducer.initReducer(params, jobVarList, DEUtility.prepareSharedData(sharedData));
    dsReducer.mergeMapperResults(customChannel.getRecordIterator());
    Map<String, ACSerializable> redResult = dsReducer.getReduceResults();
    // The repacked reducer output is read only by the finalizer branch below.
    customChannel = DEUtility.generateZipCustomRecordChannel("mapResultsChannel", redResult);

    // run finalizer if need
    Finalizer finalizer = factory.createFinalizer(jobType);
    // Without a finalizer, the result is taken straight from the reducer's keyed map.
    if (finalizer == null) {
      result = DEUtility.getKeyedResult(redResult);
    } else {
      finalizer.initFinalizer(params, jobVarList, DEUtility.prepareSharedData(sharedData));
      finalizer.mergeReducerResults(customChannel.getRecordIterator());
      result = finalizer.getFinalizerResult();
    }
    return result;
  }

  /**
   * Writes one entry, "FIELD_PAIR.txt", holding a JSON object whose arrays list pairs as objects
   * with keys "0" and "1", e.g. "selectedFieldPairs":[{"0":"a","1":"b"}].
   */
  private void writeContainer(List<Tuple2<String,String>> customerPairList,
                              List<Tuple2<String,String>> selectPairList,
                              List<Tuple2<String,String>> unselectPairList) {
    MetaData meta = new MetaData(new com.qualara.utilities.functional.Tuple2("mime-type",
      MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
    WritableContainer writableContainer = context.getContainerService().buildContainer("FIELD_PAIR", meta);
    writableContainer.open();
    OutputStream os = writableContainer.createEntry(new ContainerEntry("FIELD_PAIR.txt", meta));

    // Any exception while writing becomes a STATXML_EXPORT_ERROR, and the container is then never
    // added to outputContainers.
    try {
      Writer writer = new OutputStreamWriter(os, "UTF-8");
      JsonWriter jsonWriter = new JsonWriter(writer, false);
      jsonWriter.openObject();
      writeJsonObject(jsonWriter, "customerPairs",customerPairList);
      writeJsonObject(jsonWriter, "selectedFieldPairs", selectPairList);
      writeJsonObject(jsonWriter, "excludedFieldPairs", unselectPairList);
      jsonWriter.closeObject();
      // The writer buffers bytes, so it is flushed and closed before the container is closed,
      // ensuring the entry holds the full JSON.
      writer.flush();
      writer.close();
      writableContainer.close();
    } catch (Exception e) {
      throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
    }
    // Reached only after a complete write, so getContainerChannel never returns a partly written
    // container.
    outputContainers.add(writableContainer.asReadableContainer());
  }

  /**
   * Writes nothing for a null or empty name or for a null or empty list, so such sections are
   * missing from the JSON rather than present as empty arrays.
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

  public void cancel() {
    cancelInfo.setCancel();
  }

  /**
   * Must run before setInputData, since both the variable list and the settings are built from
   * these parameters.
   */
  public void init(ComponentContext componentContext, Parameters params) {
    context = componentContext;
    parameters = new MutableParameters(params);
  }

  public void release() {
  }

  public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
  }

  /**
   * Custom record channels are removed before counting, so only plain record channels take part in
   * the one-channel check; the whole computation runs synchronously from here.
   */
  public void setInputData(TraversableBuilder<RecordChannel> builder) {
    Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(builder);
    launch(iter);
  }

  /**
   * Exactly one channel is accepted: none raises RECORD_CHANNEL_ERROR, and a second raises
   * RECORD_MULTIPLE_CHANNELS_ERROR.
   */
  private void prepareRecordChannel(Traversable<RecordChannel> iter) {
    if (iter.hasNext()) {
      recordChannel = iter.next();
      dataModel = recordChannel.getDataModel();
      varList = VarListHelper.createVarList(dataModel, parameters);
      state = State.Initialized;
      // state is already Initialized at this point; the catch in launch resets it to Failed when
      // this throws.
      if (iter.hasNext()) {
        throw new ACException(ACMessages.RECORD_MULTIPLE_CHANNELS_ERROR);
      }
    } else {
      throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
    }
  }

  /**
   * Rethrows ACException unchanged and wraps any other exception as UNKNOWN_ERROR. Both set state
   * to Failed first, so getContainerChannel returns null afterwards.
   */
  private void launch(Traversable<RecordChannel> iter) {
    try {
      prepareRecordChannel(iter);
      if (state == State.Initialized) {
        execute();
        // Set only after execute returns, which is after the output container has been written.
        state = State.Finished;
      }

    } catch (ACException e) {
      state = State.Failed;
      throw e;

    } catch (Exception e) {
      ACException ace = new ACException(e, ACMessages.UNKNOWN_ERROR);
      state = State.Failed;
      throw ace;
    }
  }
}
