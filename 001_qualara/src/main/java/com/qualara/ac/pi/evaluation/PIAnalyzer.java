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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Estimates per-class statistics for predictor importance by scoring pairs of valid records, and
 * then each predictor swapped from the first record of the pair into the second.
 */
public class PIAnalyzer {

	private static final Logger log = LogManager.getLogger(PIAnalyzer.class);

	private VarList varList = null;
	private RecordChannel recordChannel = null;

	private List<Variable> predictors = null;
	private Variable target = null;

	PIStatistics statistics = null;
	PIAnalysisSummary summary = null;

	private int fM = 0; // number of predictors
	private int fR = 0; // number of classes (number of distinct values of
						// target field categorical field)

	PIScorer piScorer = null;

	/**
	 * Cache of the current record's predictor values, indexed by original field position.
	 */
	DataVal[] inputDataValues = null;
	// the original indexes of predictors
	int[] oriIndexOfPredictors = null;
	ArrayList<String> predictorNames = null;

	public PIAnalyzer(VarList varList, RecordChannel recordChannel, PIScorer piScorer) {

		this.varList = varList;
		this.recordChannel = recordChannel;
		this.piScorer = piScorer;

	}

	public void doAnalysis() {
		log.debug("[pi analyzer] doAnalysis() Enter");

		// Get predictors and target field from model
		predictors = piScorer.getPredictors();
		target = piScorer.getTarget();

		fM = predictors.size();
		// fR is the number of target categories; every score vector has that length.
		fR = target.getEncoder().getNumOfCategories();

		// Setup Statistics
		statistics = new PIStatistics();
		statistics.setup(fM, fR);

		summary = new PIAnalysisSummary();

		// prepare
		double[] vY1 = new double[fR];
		double[] vY2 = new double[fR];

		int numOfFields = varList.size();
		inputDataValues = new DataVal[numOfFields];

		// handle predictors only
		handlePredictors();

		long numOfValidRecords = 0;
		PIScoreRecord sampleRecord = new PIScoreRecord(numOfFields);
		PIScoreRecord resampleRecord = new PIScoreRecord(numOfFields);
		PIScoreRecord mixedRecord = null;

		// start record loop
		Record record = null;
		RecordIterator recIter = recordChannel.getRecordIterator();

		while (recIter.hasNext()) {
			record = recIter.next();

			// Every record counts, including those later filtered for missing predictor values.
			summary.numOfRecords++;
			boolean hasMissingValue = hasMissingValue(record);
			// if any predictor has missing data, do not use record for analysis
			if (hasMissingValue) {
				summary.numOfFilteredRecords++;
				continue;

			}

			// set field values of sampleRecord and resampleRecord in turn
			numOfValidRecords++;
			// Odd valid records fill sampleRecord and wait; each even one fills resampleRecord and
			// completes a pair. A trailing odd record is never used.
			if (numOfValidRecords % 2 != 0) {
				setScoreRecord(sampleRecord);
				continue;
			} else {
				setScoreRecord(resampleRecord);
			}

			// vY2 is reused below for the mixed-record scores, so Y1Y2 has to be accumulated
			// before the predictor loop.
			piScorer.score(sampleRecord, vY1);
			piScorer.score(resampleRecord, vY2);

			// Update statistics for N
			statistics.numOfRecordPairs++;

			for (int i = 0; i < fR; i++) {

				statistics.averageY1Y1[i] = accumulation(statistics.averageY1Y1[i], statistics.numOfRecordPairs, vY1[i],
						vY1[i]);

				statistics.averageY1Y2[i] = accumulation(statistics.averageY1Y2[i], statistics.numOfRecordPairs, vY1[i],
						vY2[i]);
			}

			for (int j = 0; j < fM; j++) {
				// for each round, the mixed record is NOT always the same.
				mixedRecord = setMixedRecord(sampleRecord, resampleRecord, j);

				piScorer.score(mixedRecord, vY2);
				for (int i = 0; i < fR; i++) {

					statistics.averageY1Y3[j][i] = accumulation(statistics.averageY1Y3[j][i], statistics.numOfRecordPairs,
							vY1[i], vY2[i]);

				}

			}

		}// end of record loop

		// store the record pair number into summary
		summary.numOfRecordPairs = statistics.numOfRecordPairs;

		log.debug("[pi analyzer] doAnalysis() Exit");

	}

	public PIStatistics getStatisticsInfo() {
		return statistics;
	}

	public PIAnalysisSummary getAnalysisSummary() {
		return summary;
	}

	public ArrayList<String> getPredictorNames() {
		return predictorNames;
	}

	// running mean of y1 * y2 after N observations
	private double accumulation(double average, double N, double y1, double y2) {
		// Incremental mean: with average 2, N 3, y1*y2 6, the result is 2*2/3 + 6/3 = 10/3, the
		// mean of the first three products.
		return average * (N - 1) / N + y1 * y2 / N;
	}

	/**
	 * Set Sample Record OR Resample Record
	 * 
	 * @param scoreRecord
	 */
	private void setScoreRecord(PIScoreRecord scoreRecord) {

		for (int i = 0; i < fM; i++) {
			// handle predictors only (without target field)
			int pos = varList.indexOf(predictors.get(i).getName());
			// Only predictor positions are written; other fields keep whatever the record held
			// before.
			scoreRecord.setField(pos, inputDataValues[pos]);
		}

	}

	// copy of the resample record with predictor ind taken from the sample record
	private PIScoreRecord setMixedRecord(PIScoreRecord sampleRecord, PIScoreRecord resampleRecord, int ind) {

		// Cloned so the resample record stays unchanged for the next predictor.
		PIScoreRecord mixedRecord = resampleRecord.clone();

		mixedRecord.setField(oriIndexOfPredictors[ind], sampleRecord.getField(oriIndexOfPredictors[ind]));

		return mixedRecord;
	}

	// also caches the predictor values of the record until a missing one is found
	private boolean hasMissingValue(Record record) {

		boolean res = false;

		// check predictors only
		for (int i = 0; i < oriIndexOfPredictors.length; i++) {
			DataVal val = record.getField(oriIndexOfPredictors[i]);

			res = varList.getVar(oriIndexOfPredictors[i]).getEncoder().isMissingValue(val);
			if (res) {
				break;
			}
			// Stored only for values that are not missing; if the record is rejected, the cache
			// may hold a mix of old and new values, but that record is never scored.
			inputDataValues[oriIndexOfPredictors[i]] = val;
		}

		return res;

	}

	/**
	 * Maps predictors to field positions in ascending order, and keeps predictorNames in that same
	 * order so that index j in statistics matches predictor name j.
	 */
	private void handlePredictors() {
		int[] pos = new int[fM];
		for (int i = 0; i < pos.length; i++) {
			pos[i] = i;
		}
		oriIndexOfPredictors = new int[fM];

		for (int i = 0; i < oriIndexOfPredictors.length; i++) {
			String fieldName = predictors.get(i).getName();
			int oriIndex = varList.indexOf(fieldName);
			oriIndexOfPredictors[i] = oriIndex;

		}

		// For example, positions {5,2,7} become {2,5,7} and pos becomes {1,0,2}.
		bubbleSort(oriIndexOfPredictors, pos);

		// The capacity argument is only an initial size; the list still grows to fM names.
		predictorNames = new ArrayList<String>(fR);
		for (int i = 0; i < pos.length; i++) {
			predictorNames.add(predictors.get(pos[i]).getName());
		}
	}

	// small -> large, applying the same swaps to target
	private void bubbleSort(int[] source, int[] target) {

		for (int i = (source.length - 1); i > 0; i--) {
			for (int j = 0; j < i; j++) {
				if (source[j] > source[j + 1]) {
					swap(source, j, j + 1);
					swap(target, j, j + 1);
				}
			}
		}
	}

	// swap two elements
	private void swap(int[] source, int x, int y) {
		int temp = source[x];
		source[x] = source[y];
		source[y] = temp;
	}

}
