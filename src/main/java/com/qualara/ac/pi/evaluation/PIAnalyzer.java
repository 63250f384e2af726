/*
 * Makes one pass over a record channel and gathers the running averages that are needed to
 * estimate how strongly each predictor drives a model's output. Records with no missing predictor
 * value are taken two at a time, the first as the sample and the second as the resample. The
 * scorer is run on both records and then on one mixed record per predictor, which is the resample
 * with that predictor's value taken from the sample. Averages of the products of these output
 * vectors go into a PIStatistics, and record counts go into a PIAnalysisSummary. doAnalysis must
 * run before the getters, which return null until then.
 */
package com.qualara.ac.pi.evaluation;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.pi.record.PIScoreRecord;
import com.qualara.ac.pi.scorer.PIScorer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PIAnalyzer {

    private static final Logger log = Logger.getLogger(PIAnalyzer.class);

    // variable list, including predictors, target, weight, ect.
    private VarList varList = null;
    // input data channel
    private RecordChannel recordChannel = null;
    // all model predictors
    private List<Variable> predictors = null;
    // model target
    private Variable target = null;

    // accumulated statistics and summary of the analysis
    PIStatistics statistics = null;
    PIAnalysisSummary summary = null;

    // model predictor number; Model outout classes number
    private int fM = 0; private int fR = 0;

    // model scorer
    PIScorer piScorer = null;
    /**
     * Latest predictor values of the current record, stored at each predictor's field index in
     * varList; hasMissingValue fills it, and setScoreRecord copies from it.
     */
    DataVal[] inputDataValues = null;

    // index of predictors in all fields.
    int[] oriIndexOfPredictors = null;
    // predictors' name
    ArrayList<String> predictorNames = null;

    /**
     * Only stores the collaborators; predictors, target and all the arrays are set up later by
     * doAnalysis.
     */
    public PIAnalyzer(VarList varList, RecordChannel recordChannel, PIScorer piScorer) {
        this.varList = varList;
        this.recordChannel = recordChannel;
        this.piScorer = piScorer;
    }

    public void doAnalysis() {
        log.debug("[pi analyzer] doAnalysis() Enter");

        predictors = this.piScorer.getPredictors();
        target = this.piScorer.getTarget();

        // get predictor number
        fM = predictors.size();

        // get output classes number
        fR = target.getEncoder().getNumOfCategories(); //Nominal has all the categories

        // Each call starts fresh zeroed statistics, sized as fM predictors by fR output
        // categories.
        statistics = new PIStatistics();
        statistics.setup(fM, fR);
        summary = new PIAnalysisSummary();

        // vY1 holds the sample's scores. vY2 holds the resample's scores first and is then
        // overwritten by each mixed record's scores, so averageY1Y2 must be updated before the
        // predictor loop.
        double[] vY1 = new double[fR];
        double[] vY2 = new double[fR];

        // total field number
        int numOfFields = varList.size();
        // Sized to the full field list because values are stored at their original field index,
        // not at their predictor position.
        inputDataValues = new DataVal[numOfFields];

        //Record first and order one standard of all model predictors, for example: predictor name.
        // index of predictors in all fields.
        handlePredictors();

        // num of valid records
        long numOfValidRecords = 0;

        // The two records are reused for every pair; setScoreRecord overwrites only the predictor
        // fields.
        PIScoreRecord sampleRecord = new PIScoreRecord(numOfFields);
        PIScoreRecord resampleRecord = new PIScoreRecord(numOfFields);
        PIScoreRecord mixedRecord = null;

        Record record = null;
        RecordIterator recIter = recordChannel.getRecordIterator();

        while(recIter.hasNext()) {
            record = (Record)recIter.next();
            // Every record read is counted here, including records that are dropped just below.
            summary.numOfRecords += 1.0;

            // ckeck for missing value, and get field data values
            if(hasMissingValue(record)) {
                summary.numOfFilteredRecords += 1.0;
                continue;
            } else {
                numOfValidRecords++;
            }

            // two records one batch, while the first record only set sampleRecord
            if(numOfValidRecords % 2 == 0) {
                // An even count closes a pair. With valid records 1 to 5, record 1 fills the
                // sample and record 2 the resample, and the pair is scored. Records 3 and 4 form
                // the second pair. Record 5 only refills the sample and is never scored.
                this.setScoreRecord(resampleRecord);
            } else {
                this.setScoreRecord(sampleRecord);
                continue;
            }

            this.piScorer.score(sampleRecord, vY1);
            this.piScorer.score(resampleRecord, vY2);
            // The pair count rises before the updates, so accumulation divides by the new count N.
            statistics.numOfRecordPairs += 1.0;

            for (int i = 0; i < fR; i++) {
                statistics.averageY1Y1[i] = accumulation(statistics.averageY1Y1[i], statistics.numOfRecordPairs, vY1[i], vY1[i]);
                statistics.averageY1Y2[i] = accumulation(statistics.averageY1Y2[i], statistics.numOfRecordPairs, vY1[i], vY2[i]);
            }

            for (int j = 0; j < fM; j++) {
                // Each mixed record is a fresh clone, so resampleRecord stays unchanged for the
                // next predictor. Here j follows the sorted order in oriIndexOfPredictors, so row
                // j of averageY1Y3 belongs to predictorNames.get(j), not to predictors.get(j).
                mixedRecord = setMixedRecord(sampleRecord, resampleRecord, j);
                this.piScorer.score(mixedRecord, vY2);
                for (int i = 0; i < fR; i++) {
                    statistics.averageY1Y3[j][i] = accumulation(statistics.averageY1Y3[j][i], statistics.numOfRecordPairs, vY1[i], vY2[i]);
                }
            }
        }
        // The pair count is copied to the summary only once, after the whole channel has been
        // read.
        summary.numOfRecordPairs = statistics.numOfRecordPairs;
        log.debug("[pi analyzer] doAnalysis() Exit");
    }

    public PIStatistics getStatisticsInfo () {
        return statistics;
    }

    public PIAnalysisSummary getAnalysisSummary() {
        return summary;
    }

    public ArrayList<String> getPredictorNames() {
        return predictorNames;
    }

    /**
     * Running mean of y1*y2 over N items: new = old*(N-1)/N + y1*y2/N. With old 4, N 2 and product
     * 6, the result is 4*1/2 + 6/2 = 5, the mean of 4 and 6.
     */
    private double accumulation(double average, double N, double y1, double y2) {
        return (average * (N - 1.0) / N + y1 * y2 / N);
    }

    /**
     * Looks up each predictor's field index again through varList and copies the value last stored
     * by hasMissingValue into that slot.
     */
    private void setScoreRecord(PIScoreRecord scoreRecord) {
        int pos = -1;
        for (int i = 0; i < fM; i++) {
            pos = varList.indexOf(predictors.get(i).getName());
            scoreRecord.setField(pos, inputDataValues[pos]);
        }
    }

    /**
     * Clones the resample and replaces only the field of the predictor at sorted position ind with
     * the sample's value.
     */
    private PIScoreRecord setMixedRecord(PIScoreRecord sampleRecord, PIScoreRecord resampleRecord, int ind) {
        PIScoreRecord mixedRecord = resampleRecord.clone();
        mixedRecord.setField(oriIndexOfPredictors[ind], sampleRecord.getField(oriIndexOfPredictors[ind]));
        return mixedRecord;
    }

    /**
     * Checks only predictor fields, not the target, and stops at the first missing value.
     * inputDataValues may be left partly updated then, but the caller skips that record. With no
     * predictors it returns false.
     */
    private boolean hasMissingValue(Record record) {
        boolean res = false;

        for (int i = 0; i < this.oriIndexOfPredictors.length; i++) {
            DataVal val = record.getField(oriIndexOfPredictors[i]);
            res = varList.getVar(oriIndexOfPredictors[i]).getEncoder().isMissingValue(val);
            if(res) {
                break;
            }
            inputDataValues[oriIndexOfPredictors[i]] = val;
        }
        return res;
    }

    /**
     * Maps each predictor to its field index in varList, then sorts those indexes ascending while
     * moving pos the same way, so predictorNames lists names in field order. For example,
     * predictors [c, a] at field indexes [5, 2] sort to [2, 5] with pos [1, 0], which gives names
     * [a, c].
     */
    private void handlePredictors() {
        int[] pos = new int[fM];
        for (int i = 0; i < pos.length; i++) {
            pos[i] = i;
        }

        oriIndexOfPredictors = new int[fM];
        for (int i = 0; i < oriIndexOfPredictors.length; i++) {
            String fieldName = this.predictors.get(i).getName();
            int oriIndex = this.varList.indexOf(fieldName);
            this.oriIndexOfPredictors[i] = oriIndex;
        }

        bubbleSort(oriIndexOfPredictors, pos);
        predictorNames = new ArrayList<String>(fR);
        for(int i = 0; i < pos.length; i++) {
            predictorNames.add(this.predictors.get(pos[i]).getName());
        }
    }

    /**
     * Ascending bubble sort on source that applies every swap to target as well; only strictly
     * greater neighbours are swapped, so equal keys keep their order.
     */
    private void bubbleSort(int[] source, int[] target) {
        for (int i = source.length -1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                if(source[j] > source[j+1]) {
                    swap(source, j, j+1);
                    swap(target, j, j+1);
                }
            }
        }
    }

    private void swap(int[] source, int x, int y) {
        int temp = source[x];
        source[x] = source[y];
        source[y] = temp;
    }
}
