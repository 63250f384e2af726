/*
 * Learns how to split the time gaps between consecutive events of one entity into discrete states,
 * and collects category encoders for entity IDs, event types and event values. When persistence
 * discretization is enabled, a first pass collects categories, measures each gap and builds
 * equal-frequency cut points for one or four candidate transforms. A second pass bins every gap
 * into a Persist scorer per transform, and the highest score picks the transform and its discrete
 * rule. Otherwise a single pass only collects categories. getResult wraps the encoders, the rule,
 * the chosen transform and the messages into one record under key "0".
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

import org.apache.log4j.Logger;

public class TimeIntervalDiscretDataPass extends DataProcessor {

    private final static Logger log = Logger
            .getLogger(TimeIntervalDiscretDataPass.class);
    /**
     * When set from the setting, the matching encoder is filled from the records, sorted, checked
     * for emptiness and returned by getResult; when clear, getResult passes null for it.
     */
    private boolean collectEventTypeCats = false;
    private boolean collectEntityIDCats = false;
    private boolean collectEventValueCats = false;

    /**
     * Sizes every per-transform array; automatic mode fills all four slots, any other method uses
     * only slot 0.
     */
    private final int maxNumberOfTrans = 4; // AUTOMATIC:4
    /**
     * Slots actually in use, set by transformInit; every per-transform loop stops here.
     */
    private int numberOfTrans = 0;
    private EqualFreqBinning[] eqFreqBin = new EqualFreqBinning[maxNumberOfTrans];
    private DiscreteRule[] eqFreqBinEncoder = new DiscreteRule[maxNumberOfTrans];
    private Persist[] persist = new Persist[maxNumberOfTrans];

    /**
     * Stays null unless persistFinish picks a winning transform.
     */
    private DiscreteRule discreteRule = null;
    private boolean runDiscret = false;
    private boolean isAutoTrans = false;
    private BestTransformation bestTransform = null;

    private Transformer[] timeInterTrans = new Transformer[maxNumberOfTrans];
    private TransformMethod[] transMethods = new TransformMethod[maxNumberOfTrans];

    @Override
    public void init(RecordChannel recordChannel, JobShareData jobShareData,
            Setting setting) {
        super.init(recordChannel, jobShareData, setting);
        collectEntityIDCats = setting.collectEntityIDCats();
        collectEventTypeCats = setting.collectEventTypeCats();
        collectEventValueCats = setting.collectEventValueCats();
        runDiscret = setting.isTimeIntervalPersist();

        transformInit(jobShareData);
    }

    @Override
    public void processData() {
        RecordIterator recordIterator = recordChannel.getRecordIterator();
            
        // The second pass below reads the cut points built by binningFinish and runs only when no
        // error message has been recorded after the first pass.
        if (runDiscret) {
            runEqualFrequencyBin(recordIterator);
            sortEncoder();
            checkCatVarCats();
            if (!msg.hasError()) {
                // second pass over the data with the bins found in the first pass
                recordIterator = recordChannel.getRecordIterator();
                runPersist(recordIterator);
            }
        } else {
            collectCategory(recordIterator);
            sortEncoder();
            checkCatVarCats();
        }
    }

    /**
     * First pass: a gap is taken only between adjacent records whose encoded IDs are equal. For
     * example, entity A at times 10, 15, 27 followed by entity B at 3 gives gaps 5 and 12, and the
     * B record only starts a new run.
     */
    private void runEqualFrequencyBin(RecordIterator recordIterator) {
        log.debug("+");
        // Track the overall span of event times, compared against the configured window after the
        // loop.
        double endTime = Double.NEGATIVE_INFINITY;
        double startTime = Double.POSITIVE_INFINITY;
        boolean hasValidRecord = false;
        int prevID = -1;
        int id = -1;
        double prevTime = 0.0;
        double time = 0.0;
        binningInit();

        while (recordIterator.hasNext()) {
            Record rc = (Record) recordIterator.next();
            collectCatVarCats(rc);
            id = (int) encodeOrUpdateEntityID(rc);
            time = getEventTime(rc);
            if (time < startTime) {
                startTime = time;
            }
            if (time > endTime) {
                endTime = time;
            }

            if (id == prevID) {

                hasValidRecord = true;
                binningUpdateData(time - prevTime);
            }
            prevTime = time;
            prevID = id;
        }

        // There are not enough records when no gap was found or the observed span lies wholly
        // outside the configured start and end times; then no cut points are built.
        if (!hasValidRecord || setting.getStartTime() > endTime
                || setting.getEndTime() < startTime) {
            msg.addMessageNoEnoughRecord();
        } else {
            binningFinish();
        }

        log.debug("-");

    }

    /**
     * Second pass over the same records, using encodeEntityID rather than encodeOrUpdateEntityID,
     * so categories are not collected again and each gap goes to persistUpdateData with its entity
     * ID.
     */
    private void runPersist(RecordIterator recordIterator) {
        log.debug("+");
        int prevID = -1;
        int id = -1;
        double prevTime = 0.0;
        double time = 0.0;
        persistInit();

        while (recordIterator.hasNext()) {
            Record rc = (Record) recordIterator.next();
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

    /**
     * Single pass used when discretization is off; it fills the category encoders without
     * computing any gaps.
     */
    private void collectCategory(RecordIterator recordIterator) {
        log.debug("+");
        while (recordIterator.hasNext()) {
            Record rc = (Record) recordIterator.next();
            collectCatVarCats(rc);
            encodeOrUpdateEntityID(rc);
        }
        log.debug("-");
    }

    /**
     * Each enabled encoder that stayed empty adds its own not-enough-records message, so up to
     * three can be added.
     */
    private void checkCatVarCats() {
        if (collectEntityIDCats && entityIDEncoder.getNumOfCategories() == 0) {
            msg.addMessageNoEnoughRecord();
        }

        if (collectEventTypeCats && eventTypeEncoder.getNumOfCategories() == 0) {
            msg.addMessageNoEnoughRecord();
        }
        if (collectEventValueCats
                && eventValueEncoder.getNumOfCategories() == 0) {
            msg.addMessageNoEnoughRecord();
        }
    }

    @Override
    public Traversable<? extends RecordChannel> getResult() {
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
        TimeDiscretResult result = new TimeDiscretResult(discreteRule,
                encoderEI, encoderET, encoderEV, bestTransform, msg);
        Map<String, ACSerializable> redResult = new HashMap<String, ACSerializable>();
        redResult.put("0", result);
        return RecordChannelHelper.generateTraversableCustomRecordChannel(
                "redResultsChannel", redResult);
    }

    /**
     * With entity-ID collection on, the entity-ID encoder encodes the field; otherwise encoding is
     * left to encodeEntityID. Callers cast the double result to int.
     */
    private double encodeOrUpdateEntityID(Record record) {
        double ret = 0.0;
        if (collectEntityIDCats) {
            ret = entityIDEncoder.encode(record.getField(entityIDValueIndex));
        } else {
            ret = encodeEntityID(record);
        }
        return ret;
    }

    private void sortEncoder() {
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

    private void collectCatVarCats(Record record) {
        if (collectEventTypeCats) {
            eventTypeEncoder.encode(record.getField(eventTypeValueIndex));
        }
        if (collectEventValueCats) {
            eventValueEncoder.encode(record.getField(eventValueValueIndex));
        }
    }

    /**
     * In automatic mode the four transforms sit in fixed order NONE, LOG, SQUARE_ROOT, CUBE_ROOT;
     * index i ties together transMethods, timeInterTrans, eqFreqBin, eqFreqBinEncoder and persist.
     */
    private void transformInit(JobShareData jobShareData) {
        isAutoTrans = (jobShareData.getTimeIntervalTransMethod() == TransformMethod.AUTOMATIC);
        if (isAutoTrans) {
            numberOfTrans = maxNumberOfTrans;
            transMethods[0] = TransformMethod.NONE;
            transMethods[1] = TransformMethod.LOG;
            transMethods[2] = TransformMethod.SQUARE_ROOT;
            transMethods[3] = TransformMethod.CUBE_ROOT;
        } else {
            numberOfTrans = 1;
            transMethods[0] = jobShareData.getTimeIntervalTransMethod();
        }
        for (int i = 0; i < numberOfTrans; i++) {
            timeInterTrans[i] = Transformer.newInstance(transMethods[i]);
        }
    }

    /**
     * Every slot starts with the configured initial bin count; persistFinish checks whether fewer
     * categories came out.
     */
    private void binningInit() {
        int numOfBin = setting.getTimeIntervalNumberOfInitBins();
        for (int i = 0; i < numberOfTrans; i++) {
            eqFreqBin[i] = new EqualFreqBinning(numOfBin);
        }

    }

    /**
     * The same raw gap is transformed separately for each slot, so a gap of 100 feeds about 100,
     * 4.605, 10 and 4.642 into the four binnings.
     */
    private void binningUpdateData(double interval) {
        for (int i = 0; i < numberOfTrans; i++) {
            double value = timeInterTrans[i].transform(interval);
            eqFreqBin[i].update(value);
        }

    }

    private void binningFinish() {
        for (int i = 0; i < numberOfTrans; i++) {
            double[] cutPoints = eqFreqBin[i].getEFBiningCutPoints();
            eqFreqBinEncoder[i] = new DiscreteRule(cutPoints);
        }
    }

    /**
     * Each scorer is sized by the number of entity IDs and by the bin count that its own
     * transform's cut points produced.
     */
    private void persistInit() {
        int numberOfID = getNumberOfEntityID();
        for (int i = 0; i < numberOfTrans; i++) {
            int stateCount = eqFreqBinEncoder[i].getNumberOfCats();
            persist[i] = new Persist(numberOfID, stateCount);
        }
    }

    private void persistUpdateData(int id, double interval) {
        for (int i = 0; i < numberOfTrans; i++) {
            double value = timeInterTrans[i].transform(interval);
            // Maps the transformed gap to a bin index using the first-pass cut points of this
            // slot.
            int binValue = eqFreqBinEncoder[i].encodeConst(value);
            persist[i].update(id, binValue);
        }

    }

    /**
     * Scores each transform and keeps the strictly highest, so on a tie the earlier transform
     * wins. The state range is clamped to the available bins: with 10 initial bins, 7 categories,
     * min 3 and max 8, maxState becomes 7 and two state warnings are added.
     */
    private void persistFinish() {
        double maxScore = Double.NEGATIVE_INFINITY;
        int maxScoreIndex = -1;
        for (int i = 0; i < numberOfTrans; i++) {
            int stateCount = eqFreqBinEncoder[i].getNumberOfCats();
            int minState = setting.getTimeIntervalMinStateNumber();
            int maxState = setting.getTimeIntervalMaxStateNumber();
            if (stateCount < setting.getTimeIntervalNumberOfInitBins()) {
                msg.addMessageTimeIntervalStateLess();
            }
            if (minState > stateCount) {
                msg.addMessageTimeIntervalStateLess();
                minState = stateCount;
            }
            if (maxState > stateCount) {
                msg.addMessageTimeIntervalStateLess();
                maxState = stateCount;
            }

            // An invalid scorer in any slot ends the selection, leaving bestTransform and
            // discreteRule null.
            if (!persist[i].isValid()) {
                msg.addMessageNoEnoughRecord();
                return;
            }
            double s = persist[i].selectBestBin(minState, maxState);
            // Scores must be greater than negative infinity to be selected. If none is,
            // maxScoreIndex stays -1 and no transformation is chosen.
            if (s > maxScore) {
                maxScoreIndex = i;
                maxScore = s;
            }
        }
        if (maxScoreIndex < 0) {
            msg.addMessageNoEnoughRecord();
            return;
        }
        bestTransform = new BestTransformation(maxScore,
                transMethods[maxScoreIndex]);
        // Builds the returned rule from the winning transform's chosen states and its cut points.
        discreteRule = createDiscreteRule(
                persist[maxScoreIndex].getMaxScoreStates(),
                eqFreqBinEncoder[maxScoreIndex].getCutPoint(), -1);
    }

}
