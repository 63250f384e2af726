/*
 * Learns a discretization of the time gap between consecutive events of one entity, run by a
 * reducer over a record channel. In persist mode it reads the channel twice. The first read
 * gathers category encoders, the observed time range and equal-frequency cut points for each
 * candidate transform of the interval. If no message was raised, the second read feeds each binned
 * interval into a Persist per transform and keeps the best-scoring transform and its rule.
 * Otherwise only categories are gathered. getResult packs the rule, encoders, chosen transform and
 * messages under key "0".
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.Persist;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.reducer.DataProcessor;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.ac.ebtspe.setting.TransformMethod;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TimeIntervalDiscretDataPass extends DataProcessor {
  private static final Logger log = LogManager.getLogger(TimeIntervalDiscretDataPass.class);
  
  // encoder
  private boolean collectEventTypeCats = false;
  private boolean collectEntityIDCats = false;
  private boolean collectEventValueCats = false;

  // data
  private final int maxNumberOfTrans = 4;
  /**
   * Number of used slots in the parallel arrays below: 4 in automatic mode, otherwise 1, set by
   * transformInit.
   */
  private int numberOfTrans = 0;
  /**
   * Slot i of eqFreqBin, eqFreqBinEncoder and persist all belong to the transform method stored in
   * transMethods[i].
   */
  private EqualFreqBinning[] eqFreqBin = new EqualFreqBinning[maxNumberOfTrans];
  private DiscreteRule[] eqFreqBinEncoder = new DiscreteRule[maxNumberOfTrans];
  private Persist[] persist = new Persist[maxNumberOfTrans];
  /**
   * Stays null unless persistFinish selects a winning transform; getResult passes it on either
   * way.
   */
  private DiscreteRule discreteRule = null;
  private boolean runDiscret = false;
  
  // transform
  private boolean isAutoTrans = false;
  /**
   * Set only by persistFinish after a successful selection, so it is null in category-only mode or
   * on failure.
   */
  private BestTransformation bestTransform = null;
  private Transformer[] timeInterTrans = new Transformer[maxNumberOfTrans];
  private TransformMethod[] transMethods = new TransformMethod[maxNumberOfTrans];

  /**
   * Init TIME INTERVAL DISCRETIZATION specific data.
   * */
  @Override
  public void init(RecordChannel recordChannel, JobShareData jobShareData, Setting setting) {
    super.init(recordChannel, jobShareData, setting);
    
    // encoder
    this.collectEntityIDCats = setting.collectEntityIDCats();
    this.collectEventTypeCats = setting.collectEventTypeCats();
    this.collectEventValueCats = setting.collectEventValueCats();

    // data
    runDiscret = setting.isTimeIntervalPersist();

    // transform
    transformInit(jobShareData);
  }

  @Override
  public void processData() {
    RecordIterator recordIterator = recordChannel.getRecordIterator();

    if (runDiscret) {
      // run Equal Frequency Binning
      runEqualFrequencyBin(recordIterator);
      
      // check result
      sortEncoder();
      // Any message raised by these checks or by the binning pass makes hasError true, which skips
      // the second pass.
      checkCatVarCats();

      // run Persist
      if (!msg.hasError()) {
        // The first pass consumed the iterator, so a fresh one is needed; the second pass depends
        // on the cut points built in the first.
        recordIterator = recordChannel.getRecordIterator();
        runPersist(recordIterator);
      }
    }
    else {
      // collect category variable
      collectCategory(recordIterator);
      
      // check result
      sortEncoder();
      checkCatVarCats();
    }
  }

  private void runEqualFrequencyBin(RecordIterator recordIterator) {
    log.debug("+");
    
    // Opposite infinities let the first record set both bounds.
    double startTime = Double.POSITIVE_INFINITY;
    double endTime = Double.NEGATIVE_INFINITY;
    boolean hasValidRecord = false;
    
    // With the -1 sentinel, the first record only seeds prevID and prevTime and forms no interval.
    int prevID = -1;
    int id = -1;
    double prevTime = 0.0D;
    double time = 0.0D;
    
    binningInit();

    while (recordIterator.hasNext()) {
      Record rc = (Record) recordIterator.next();
      
      // collect category variable
      collectCatVarCats(rc);

      // collect start / end time
      id = (int) encodeOrUpdateEntityID(rc);
      time = getEventTime(rc);
      
      if (time < startTime) {
        startTime = time;
      }
      
      if (time > endTime) {
        endTime = time;
      }

      // caculate the time interval
      if (id == prevID) {
        hasValidRecord = true;
        binningUpdateData(time - prevTime);
      }

      prevTime = time;
      prevID = id;
    }
    
    // check start time and end time, run binning
    if (!hasValidRecord 
        || setting.getStartTime() > endTime 
        || setting.getEndTime() < startTime) {
      // Fails when no interval was formed or the configured window misses the observed range. For
      // example, data spans 100..200 and the window is 250..300, so 250 > 200 raises the message.
      msg.addMessageNoEnoughRecord();
    }
    else {
      // Cut points are built only when the checks pass, so eqFreqBinEncoder stays unset otherwise.
      binningFinish();
    }
    
    log.debug("-");
  }

  private void runPersist(RecordIterator recordIterator) {
    log.debug("+");

    int prevID = -1;
    int id = -1;
    double prevTime = 0.0D;
    double time = 0.0D;

    persistInit();
    
    while (recordIterator.hasNext()) {
      Record rc = (Record) recordIterator.next();
      // Uses the same adjacency rule as the binning pass, so Persist sees the same stream of
      // intervals that was binned.
      id = (int) encodeEntityID(rc);
      time = getEventTime(rc);
      
      if (id == prevID) {
        persistUpdateData(id, time - prevTime);
      }

      prevTime = time;
      prevID = id;
    }

    persistFinish();

    log.debug("1");
  }

  private void collectCategory(RecordIterator recordIterator) {
    log.debug("+");

    while (recordIterator.hasNext()) {
      Record rc = (Record) recordIterator.next();
      collectCatVarCats(rc);
      encodeOrUpdateEntityID(rc);
    }
    
    log.debug("-");
  }

  private void checkCatVarCats() {
    // Each enabled encoder that collected nothing adds its own message, so up to three messages
    // can be raised.
    if (collectEntityIDCats && entityIDEncoder.getNumOfCategories() == 0) {
      msg.addMessageNoEnoughRecord();
    }
    
    if (collectEventTypeCats && eventTypeEncoder.getNumOfCategories() == 0) {
      msg.addMessageNoEnoughRecord();
    }
    
    if (collectEventValueCats && eventValueEncoder.getNumOfCategories() == 0) {
      msg.addMessageNoEnoughRecord();
    }
  }

  @Override
  public Traversable<? extends RecordChannel> getResult() {
    // Only encoders of collected variables are handed to the result; the others are passed as
    // null.
    Encoder encoderEI = null;
    if (collectEntityIDCats) {
      encoderEI = entityIDEncoder;
    }
    
    Encoder encoderET = null;
    if (collectEventTypeCats) {
      encoderET = eventTypeEncoder;
    }
    
    Encoder encoderEV = null;
    if (collectEventValueCats) {
      encoderEV = eventValueEncoder;
    }

    TimeDiscretResult result = new TimeDiscretResult(discreteRule, encoderEI, encoderET, encoderEV,
        bestTransform, msg);

    Map<String, ACSerializable> redResult = new HashMap<String, ACSerializable>();
    redResult.put("0", result);
    return RecordChannelHelper.generateTraversableCustomRecordChannel("redResultsChannel",
        redResult);
  }

  /**
   * When collect category variable, the categories will be added to the encoder;
   * when do not collect category variable, then encode the value
   *
   * @param record
   * @return encode result or record index
   */
  private double encodeOrUpdateEntityID(Record record) {
    double ret = 0D;
    
    // When entity IDs are being collected, encode adds new categories to the encoder as a side
    // effect.
    if (collectEntityIDCats) {
      ret = entityIDEncoder.encode(record.getField(entityIDValueIndex));
    }
    else {
      ret = encodeEntityID(record);
    }
    
    return ret;
  }

  /**
   * Make sure the category variable is sorted.
   */
  private void sortEncoder() {
    // sort encoder
    if (collectEntityIDCats) {
      entityIDEncoder.sort();
    }

    if (collectEventTypeCats) {
      eventTypeEncoder.sort();
    }

    if (collectEventValueCats) {
      eventValueEncoder.sort();
    }
  }

  /**
   * Collect the categories of category variables.
   *
   * @param record
   */
  private void collectCatVarCats(Record record) {
    if (collectEventTypeCats) {
      eventTypeEncoder.encode(record.getField(eventTypeValueIndex));
    }

    if (collectEventValueCats) {
      eventValueEncoder.encode(record.getField(eventValueValueIndex));
    }
  }
  
  /**
   * Initialize Transformer.
   * 
   * @param jobShareData
   */
  private void transformInit(JobShareData jobShareData) {
    // Automatic mode evaluates four fixed transforms in parallel; any other method runs as the
    // single slot 0.
    isAutoTrans = (jobShareData.getTimeIntervalTransMethod() == TransformMethod.AUTOMATIC);
    
    if (isAutoTrans) {
      numberOfTrans = 4;
      transMethods[0] = TransformMethod.NONE;
      transMethods[1] = TransformMethod.LOG;
      transMethods[2] = TransformMethod.SQUARE_ROOT;
      transMethods[3] = TransformMethod.CUBE_ROOT;
    }
    else {
      numberOfTrans = 1;
      transMethods[0] = jobShareData.getTimeIntervalTransMethod();
    }
    
    for (int i = 0; i < numberOfTrans; i++) {
      timeInterTrans[i] = Transformer.newInstance(transMethods[i]);
    }
  }

  /**
   * Initialize EqualFreqBinning.
   */
  private void binningInit() {
    // Every slot starts with the same requested bin count from the settings.
    int numOfBin = setting.getTimeIntervalNumberOfInitBins();
    
    for (int i = 0; i < numberOfTrans; i++) {
      eqFreqBin[i] = new EqualFreqBinning(numOfBin);
    }
  }

  /**
   * Update EqualFreqBinning.
   * 
   * @param interval
   */
  private void binningUpdateData(double interval) {
    for (int i = 0; i < numberOfTrans; i++) {
      // Each interval is transformed separately per slot, so in automatic mode one interval
      // updates four binnings.
      double value = timeInterTrans[i].transform(interval);
      eqFreqBin[i].update(value);
    }
  }

  /**
   * Get the encoder of EqualFreqBinning.
   */
  private void binningFinish() {
    for (int i = 0; i < numberOfTrans; i++) {
      double[] cutPoints = eqFreqBin[i].getEFBiningCutPoints();
      eqFreqBinEncoder[i] = new DiscreteRule(cutPoints);
    }
  }

  /**
   * Initialize Persist.
   */
  private void persistInit() {
    // init persist with equal frequency binning encoder
    getNumberOfEntityID();
    
    for (int i = 0; i < numberOfTrans; i++) {
      // Persist's state count equals the number of categories defined by that slot's cut points.
      int stateCount = eqFreqBinEncoder[i].getNumberOfCats();
      persist[i] = new Persist(stateCount);
    }
  }

  /**
   * Update Persist. The value for Persist should first be transformed, then
   * encoded by the encoder of EqualFreqBinning.
   * 
   * @param id
   * @param interval
   */
  private void persistUpdateData(int id, double interval) {
    for (int i = 0; i < numberOfTrans; i++) {
      double value = timeInterTrans[i].transform(interval);
      // The transformed interval is mapped to its bin index under the first-pass cut points before
      // Persist sees it.
      int binValue = eqFreqBinEncoder[i].encodeConst(value);
      persist[i].update(id, binValue);
    }
  }

  /**
   * Get selected bin result of Persist.
   */
  private void persistFinish() {
    double maxScore = Double.NEGATIVE_INFINITY;
    int maxScoreIndex = -1;

    for (int i = 0; i < numberOfTrans; i++) {
      int stateCount = eqFreqBinEncoder[i].getNumberOfCats();
      int minState = setting.getTimeIntervalMinStateNumber();
      int maxState = setting.getTimeIntervalMaxStateNumber();

      // A message is raised when binning produced fewer categories than the bins requested.
      if (stateCount < setting.getTimeIntervalNumberOfInitBins()) {
        msg.addMessageTimeIntervalStateLess();
      }

      // The bounds are clamped to the states available. For example, with stateCount 5, min 3 and
      // max 8, max becomes 5 and a message is added.
      if (minState > stateCount) {
        msg.addMessageTimeIntervalStateLess();
        minState = stateCount;
      }

      if (maxState > stateCount) {
        msg.addMessageTimeIntervalStateLess();
        maxState = stateCount;
      }

      // One invalid slot aborts the whole selection, leaving discreteRule and bestTransform null
      // even if earlier slots scored.
      if (!persist[i].isValid()) {
        msg.addMessageNoEnoughRecord();
        return;
      }

      double s = persist[i].selectBestBin(minState, maxState);

      // The strict comparison keeps the earlier slot on a tie, so NONE wins over LOG, SQUARE_ROOT
      // and CUBE_ROOT at equal scores.
      if (s > maxScore) {
        maxScoreIndex = i;
        maxScore = s;
      }
    }

    // The index stays -1 if no score exceeds negative infinity, for example when every score is
    // NaN.
    if (maxScoreIndex < 0) {
      msg.addMessageNoEnoughRecord();
      return;
    }

    // The rule combines the winner's chosen states with the cut points of that same slot's
    // binning.
    bestTransform = new BestTransformation(maxScore, transMethods[maxScoreIndex]);
    discreteRule = createDiscreteRule(persist[maxScoreIndex].getMaxScoreStates(),
        eqFreqBinEncoder[maxScoreIndex].getCutPoint(), -1);
  }

}
