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

import org.apache.log4j.Logger;

/**
 * MultiKeyFinalizer is a class that implements Finalizer interface. 
 * It is responsible for merging the reducer reports into a ranking and, for one-way jobs,
 * selecting the one-way predictors whose two-way reports will be analyzed.
 * 
 * Its data fields are set through initFinalizer method. 
 * 
 */
public class MultiKeyFinalizer implements Finalizer {

	private static final Logger log = Logger.getLogger(MultiKeyFinalizer.class);
	private SRSettings settings = null;
	private VarList varList = null;
	private boolean isForOneWayJob = false;
	
	private TabularReportRank ranking = null;
	/**
	 * Index 1 counts one-way and two-way reports together, so it is always at least index 0.
	 */
	private int[] numTotalReports = new int[2]; //0: # of one-way reports, 1: # of one-way and two-way reports 
    private List<Integer> selectedOneWayFactorList = null;
	
	/**
	 * Initialize the class with the specified parameters, variable model and shared data.
	 * 
	 * 
	 * @param parameters		A list of parameters from UI
	 * @param varList			A variable model with all field types
	 * @param sharedData		A shared data section
	 */
	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
		this.settings = new SRSettings();
		this.settings.parseAndValidateParameters(parameters, varList);

		//create ranking object
		boolean isTargetCont = true;
		int nTargetCats = -1;
		
		int targetIndex = settings.getFieldSettings().getTargetIndex();
		if(varList.getVar(targetIndex).isCategorical()) {
			isTargetCont = false;
			nTargetCats = varList.getVar(targetIndex).getEncoder().getNumOfCategories();
		}

		// These defaults are always overwritten by one of the branches below.
		double tMeasure = 0.1;
		double effectT1 = 0.02; 
		double effectT2 = 0.02;
		if(isTargetCont) {
			tMeasure = settings.getContSettings().getMeasureCont();
			// For a continuous target the one-way effect threshold is set to the maximum so it
			// never filters.
			effectT1 = Double.MAX_VALUE;
			effectT2 = settings.getContSettings().getMeasureEtaSquareForTwoWay();
		} else {
			tMeasure = settings.getCatSettings().getMeasureCat();
			if(tMeasure < 0.0) {
				// A negative setting means automatic: with 4 target categories the threshold is
				// 1.1/4 = 0.275.
				tMeasure = 1.1/nTargetCats;
			}
			effectT1 = settings.getCatSettings().getMeasureAdjM4OneWay();
			effectT2 = settings.getCatSettings().getMeasureAdjM4TwoWay();
		}
		
		ranking = new TabularReportRank();
		
		if(settings.getBaseSettings().isProduce3Groups()) {
			List<Integer> predictors = settings.getFieldSettings().getInputIndexList();
			// The largest predictor index is passed to the ranking; it stays 0 when there are no
			// predictors.
			int maxPredictor = 0;
			
			for(Integer pred : predictors) {
				if(pred > maxPredictor)
					maxPredictor = pred;
			}
			
			ranking.init(settings.getBaseSettings().getSigLevel(), isTargetCont, 
					settings.getBaseSettings().getTopQOneWay(), 
					settings.getBaseSettings().getTopPTwoWayReports(), 
					settings.getBaseSettings().getTopRTwoWayReports(),
					tMeasure,
					effectT1,
					effectT2,
					maxPredictor);
		} else {
			ranking.init(settings.getBaseSettings().getSigLevel(), isTargetCont, 
					settings.getBaseSettings().getTopN(),
					tMeasure,
					effectT1, 
					effectT2,
					settings.getBaseSettings().getA());
		}
	}

	/**
	 * Collect reports from reducer results and record selected reports. 
	 * 
	 * @param reducerResults   Records each holding a serialized SRMRResult object.
	 */
	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		log.debug("merge reducer results");
		// Used only for one-way jobs; setForOneWayJob must be called before merging because it
		// decides whether this keeper exists.
		TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> twoPairSearchKeeper = null;
		if(this.isForOneWayJob) {
			twoPairSearchKeeper = new TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>>(settings.getBaseSettings().getThresholdK(),
					new Comparator<Tuple2<AccumStats4InteractTests, Integer>>() {
				@Override
				public int compare(Tuple2<AccumStats4InteractTests, Integer> o1,
						Tuple2<AccumStats4InteractTests, Integer> o2) {
					// Same ordering as TwoWayPairSearch: the highest-ranked K reports are kept,
					// with ties broken by factor index.
					int ret = o1.first.compareTo(o2.first);
					if (ret == 0) {
						ret = o1.second.compareTo(o2.second);
					}
					return -ret;
				}
			});
		}
		
		//merge results from all workers
		int nKey = 0;
		List<AccumStats4InteractTests> allTwoWayReports = new ArrayList<AccumStats4InteractTests>();
		while(reducerResults.hasNext()) {
			Record keyedRecord = reducerResults.next();
			SRMRResult mapResult = (SRMRResult) SRUtility.readObject(SRMRResult.class, keyedRecord);
			
			List<AccumStats4InteractTests> oneWayReports = mapResult.getAccumStatsForOneWay();
			if(oneWayReports != null) {
    			for(AccumStats4InteractTests obj : oneWayReports) {
    			    this.ranking.addOneWayReport(obj);   					
    			    // Counted before the missing-fit check, so skipped reports are still included
    			    // in both totals.
    			    numTotalReports[0]++;
    			    numTotalReports[1]++;

                    if(isForOneWayJob) {
    			        if(MissingValue.isMissing(obj.getFitMeasure()))
    			            continue;
    			        
                        int[] factor = obj.getFactorIndices();
                        twoPairSearchKeeper.update(new Tuple2<AccumStats4InteractTests, Integer>(obj, factor[0]));
    			    }
    			}
			}
		
			// Two-way reports are held back and added to the ranking only after every reducer
			// record has been read.
			List<AccumStats4InteractTests> twoWayReports = mapResult.getAccumStatsForTwoWay();
			if(twoWayReports != null) {
    			for(AccumStats4InteractTests obj : twoWayReports)
	    		    allTwoWayReports.add(obj);
			}
			
			if(log.isDebugEnabled())
			    log.debug("Proceeding key:" + mapResult.getKey());
			nKey++;
		}
		
		if(isForOneWayJob) {
            // Rebuilt on each merge; for other jobs it keeps its earlier value, which is null
            // unless a one-way merge ran before.
            this.selectedOneWayFactorList = new ArrayList<Integer>();
            List<Tuple2<AccumStats4InteractTests, Integer>> topK = twoPairSearchKeeper.getAll();
            for (Tuple2<AccumStats4InteractTests, Integer> obj : topK) {
        	    this.selectedOneWayFactorList.add(obj.second);
        	    if(log.isDebugEnabled()) {
        	        log.debug("Selected one-way report name: " + this.varList.getVar(obj.second).getName());
        	    }
            }
		}

		//add the collected two-way reports to the ranking
		if(!allTwoWayReports.isEmpty()) {
		    for(AccumStats4InteractTests obj : allTwoWayReports) {
			    ranking.addTwoWayReport(obj);
			    numTotalReports[1]++;
		    }
		}
		
		if(log.isDebugEnabled()) {
		    log.debug("Number of key: " + nKey);
		    log.debug("merge reducer results end");
		}
	}
	
	
	@Override
	public ACSerializable getFinalizerResult() {
		// No serialized result; callers use getRanking and the other getters instead.
		return null;
	}

	public int[] getNumTotalReports() {
	    if(log.isDebugEnabled()) {
	        log.debug("Number of total reports in one-way group: " + this.numTotalReports[0]);
	        log.debug("Number of total reports in mixed group: " + this.numTotalReports[1]);
	    }
		// Returns the internal array itself, so changes made by a caller also change this object's
		// counts.
		return this.numTotalReports;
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
 
    /**
     * Only meaningful to one-way running because it gives a list 
     * of selected one-way predictors, whose two-way reports will be analyzed
     * to find significant report. Otherwise, it returns null, which 
     * should be ignored.
     * 
     * @return list of selected one-way predictors
     */
    public List<Integer> getSelectedOneWayFactorList() {
        return selectedOneWayFactorList;
    }
}
