/*
 * Final merge stage of the smart-report job. initFinalizer parses the settings and configures a
 * TabularReportRank with thresholds chosen by target type and by whether three groups are
 * produced. mergeReducerResults then decodes each reducer record into an SRMRResult, feeds its
 * one-way and two-way stats into that ranking, and counts the reports. setForOneWayJob(true) must
 * be called before merging if a top-K list of one-way factor indices is also wanted.
 * getFinalizerResult returns null, so callers read the outcome through getRanking,
 * getNumTotalReports and getSelectedOneWayFactorList.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.computations.TabularReportRank;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyFinalizer implements Finalizer {
	private final static Logger log = LogManager.getLogger(MultiKeyFinalizer.class);
	private SRSettings settings = null;
	private VarList varList = null;
	private boolean isForOneWayJob = false;
	private TabularReportRank ranking = null;
	/**
	 * Index 0 counts one-way reports. Index 1 counts every report, one-way plus two-way.
	 */
	private int[] numTotalReports = new int[2];
	/**
	 * Stays null unless mergeReducerResults ran while isForOneWayJob was true.
	 */
	private List<Integer> selectedOneWayFactorList = null;

	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		log.debug("initFinalizer");
		
		this.varList = varList;
		
		settings = new SRSettings();
		settings.parseAndValidateParameters(parameters, varList);
		
		// Starts by assuming a continuous target. A categorical target flips the flag and records
		// its category count for the measure default below.
		boolean isTargetCont = true;
		int nTargetCats = -1;
		int targetIndex = settings.getFieldSettings().getTargetIndex();
		if (varList.getVar(targetIndex).isCategorical()) {
			isTargetCont = false;
			nTargetCats = varList.getVar(targetIndex).getEncoder().getNumOfCategories();
		}
		// Both branches below assign all three values, so these literals never reach the ranking.
		double tMeasure = 0.1;
		double effectT1 = 0.02;
		double effectT2 = 0.02;
		if (isTargetCont) {
			tMeasure = settings.getContSettings().getMeasureCont();
			// For a continuous target the one-way effect threshold is Double.MAX_VALUE, and only
			// the two-way eta-square threshold comes from settings.
			effectT1 = Double.MAX_VALUE;
			effectT2 = settings.getContSettings().getMeasureEtaSquareForTwoWay();
		} else {
			tMeasure = settings.getCatSettings().getMeasureCat();
			// A negative setting falls back to 1.1 divided by the number of target categories; for
			// example, 4 categories give 0.275.
			if (tMeasure < 0.0) {
				tMeasure = 1.1 / nTargetCats;
			}
			effectT1 = settings.getCatSettings().getMeasureAdjM4OneWay();
			effectT2 = settings.getCatSettings().getMeasureAdjM4TwoWay();	
		}
		
		ranking = new TabularReportRank();
		if (settings.getBaseSettings().isProduce3Groups()) {
			List<Integer> predictors = settings.getFieldSettings().getInputIndexList();
			// The largest predictor index is passed to the three-group init. It stays 0 for an
			// empty list, and negative indices never raise it.
			int maxPredictor = 0;
			for (Integer pred : predictors) {
				if (pred > maxPredictor) {
					maxPredictor = pred;
				}
			}
			
			ranking.init(settings.getBaseSettings().getSigLevel(), isTargetCont, 
					settings.getBaseSettings().getTopQOneWay(), settings.getBaseSettings().getTopPTwoWayReports(), 
					settings.getBaseSettings().getTopRTwoWayReports(), tMeasure, effectT1, effectT2, maxPredictor, 
					settings.getBaseSettings().getSampleSizePI(), settings.getBaseSettings().getRandomSeedPI());
		} else {
			// Without three groups, the ranking is initialised in its top-N form using the A
			// setting instead of the per-group top counts.
			ranking.init(settings.getBaseSettings().getSigLevel(), isTargetCont, settings.getBaseSettings().getTopN(), tMeasure, 
					effectT1, effectT2, settings.getBaseSettings().getA(), settings.getBaseSettings().getSampleSizePI(),
					settings.getBaseSettings().getRandomSeedPI());
		}
	}

	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		log.debug("merge reducer results");
		TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> twoPairSearchKeeper = null;
		if (isForOneWayJob) {
			// The keeper exists only for a one-way job. Its capacity is the threshold K and it
			// uses the same negated ordering as TwoWayPairSearch.
			twoPairSearchKeeper = new TopNKeeper<>(settings.getBaseSettings().getThresholdK(), 
					new Comparator<Tuple2<AccumStats4InteractTests, Integer>>() {
						@Override
						public int compare(Tuple2<AccumStats4InteractTests, Integer> o1, Tuple2<AccumStats4InteractTests, Integer> o2) {
							int ret = o1.first.compareTo(o2.first);
							if (ret == 0) {
								ret = o1.second.compareTo(o2.second);
							}
							return -ret;
						}
					});
		}
		
		int nKey = 0;
		List<AccumStats4InteractTests> allTwoWayReports = new ArrayList<>();
		while (reducerResults.hasNext()) {
			Record keyedRecord = reducerResults.next();
			// Each record must carry a serialized SRMRResult in opaque field 0; otherwise
			// readObject throws and the merge stops.
			SRMRResult mapResult = (SRMRResult) SRUtility.readObject(SRMRResult.class, keyedRecord);
			List<AccumStats4InteractTests> oneWayReports = mapResult.getAccumStatsForOneWay();
			if (oneWayReports != null) {
				for (AccumStats4InteractTests obj : oneWayReports) {
					ranking.addOneWayReport(obj);
					// Every one-way report counts toward both totals, whether or not it goes on to
					// the keeper.
					++numTotalReports[0];
					++numTotalReports[1];
					
					if (isForOneWayJob) {
						// A report with a missing fit measure is still ranked and counted but is
						// never offered to the keeper.
						if (!MissingValue.isMissing(obj.getFitMeasure())) {
							int[] factor = obj.getFactorIndices();
							twoPairSearchKeeper.update(new Tuple2<>(obj, factor[0]));
						}
					}
				}
			}
			
			List<AccumStats4InteractTests> twoWayReports = mapResult.getAccumStatsForTwoWay();
			if (twoWayReports != null) {
				for (AccumStats4InteractTests obj : twoWayReports) {
					// Two-way reports are buffered here and only added to the ranking after all
					// records are read. As a result, every one-way report reaches the ranking
					// before any two-way report.
					allTwoWayReports.add(obj);
				}
			}
			
			if (log.isDebugEnabled()) {
				log.debug("Proceeding key:" + mapResult.getKey());
			}
			++nKey;
		}
		
		if (isForOneWayJob) {
			selectedOneWayFactorList = new ArrayList<>(); 
			// Selected factor indices follow the order in which the keeper's getAll returns its
			// entries.
			List<Tuple2<AccumStats4InteractTests, Integer>> topK = twoPairSearchKeeper.getAll();
			for (Tuple2<AccumStats4InteractTests, Integer> obj : topK) {
				selectedOneWayFactorList.add(obj.second);
				if (log.isDebugEnabled()) {
					log.debug("Selected one-way report name: " + varList.getVar(obj.second).getName());
				}
			}
		}
		
		if (!allTwoWayReports.isEmpty()) {
			for (AccumStats4InteractTests obj : allTwoWayReports) {
				ranking.addTwoWayReport(obj);
				// Two-way reports raise only the combined total at index 1.
				++numTotalReports[1];
			}
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Number of key: " + nKey);
			log.debug("merge reducer results end");
		}
	}

	@Override
	public ACSerializable getFinalizerResult() {
		// No result object is produced here.
		return null;
	}

	public int[] getNumTotalReports() {
		if (log.isDebugEnabled()) {
			log.debug("Number of total reports in one-way group: " + numTotalReports[0]);
			log.debug("Number of total reports in mixed group: " + numTotalReports[1]);
		}
		// The internal array itself is returned, so changes made by the caller alter the counts
		// held here.
		return numTotalReports;
	}

	public TabularReportRank getRanking() {
		return ranking;
	}

	public boolean isForOneWayJob() {
		return isForOneWayJob;
	}

	public void setForOneWayJob(boolean isForOneWayJob) {
		this.isForOneWayJob = isForOneWayJob;
	}

	public List<Integer> getSelectedOneWayFactorList() {
		return selectedOneWayFactorList;
	}
}
