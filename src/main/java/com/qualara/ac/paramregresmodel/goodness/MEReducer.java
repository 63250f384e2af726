/*
 * Combines mapper outputs per job step into one MESurResult stored under key "0". In
 * MODEL_EVAL_BIN it builds equal-frequency cut points from failure residuals only, records their
 * min and max, and forwards the first non-null estimates and bit set, which feed the survive
 * step's shared data. In MODEL_EVAL_SURVIVE it merges the per-bin counts and turns them into one
 * survival value per bin. A null iterator leaves the result map empty.
 */
package com.qualara.ac.paramregresmodel.goodness;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model Evaluation Reducer.
 * 
 * 
 */
public class MEReducer implements Reducer {
	private MapReduceJob jobStep;
	private PRMSettings settings = new PRMSettings();
	private Map<String, ACSerializable> reducerResult;

	public MEReducer(MapReduceJob jobStep) {
		this.jobStep = jobStep;
		reducerResult = new HashMap<String, ACSerializable>();
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		new SettingParser();
		// The parsed settings supply the number of cut points used in the binning step.
		SettingParser.parse(settings, parameters,varList);
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		if (iterator != null) {
			MESurResult modelEvalResult = new MESurResult();
			switch (jobStep) {
			case MODEL_EVAL_BIN:
				EqualFreqBinning efb = new EqualFreqBinning(
						settings.getNumCutPointBinning());
				double[] estParams = null;
				CCBitSet ccBitSet = null;
				double max =Double.MIN_VALUE;
				double min = Double.MAX_VALUE;
				while (iterator.hasNext()) {
					Record record = (Record) iterator.next();
					MEBinResult aResult = ACSerializationUtils.readObject(MEBinResult.class,
							record);
					//iterate and get the min and max for failure
					for (DIPair pair : aResult.getResidualDIPairList()) {
						// Only failure residuals shape the cut points and limits; censored
						// residuals are ignored here.
						if (pair.second == StatusType.Failure.ordinal()) {
							efb.update(pair.first);
							if(pair.first> max) max =pair.first;
							if(pair.first< min) min=pair.first;
						}
					}
					// The first non-null value seen is kept, and later mappers' values are not
					// compared against it.
					if (estParams == null) {
						estParams = aResult.getEstParams();
					}
					if(ccBitSet==null){
						ccBitSet = aResult.getCcbit();
					}
				}
				modelEvalResult.setBinning(new PointsBinning(efb
						.getEFBiningCutPoints()));
				modelEvalResult.setEstParams(estParams);
				modelEvalResult.setCcbit(ccBitSet);
				modelEvalResult.setUpperLimit(max);
				modelEvalResult.setLowerLimit(min);
				break;
			case MODEL_EVAL_SURVIVE:
				while (iterator.hasNext()) {
					Record record = (Record) iterator.next();
					MESurResult aResult = ACSerializationUtils.readObject(MESurResult.class,
							record);
					modelEvalResult.merge(aResult);
				}
				// A life-table product. n starts as the total frequency and drops by the previous
				// bin's failures and censored counts. The divisor is n minus half the censored
				// count. For example, with n = 100 and bin 0 holding 10 failures and 4 censored:
				// S0 = 1 - 10/98 ≈ 0.898. With 5 failures and none censored in bin 1: n = 86 and
				// S1 ≈ 0.898 × (1 - 5/86) ≈ 0.846.
				List<DDPair> countOfBins = modelEvalResult.getCountOfBins();
				double n = modelEvalResult.getTotalCount();
				// When the total count is 0, no survival distribution is set.
				if(n>0.0){
					double survives[] = new double[modelEvalResult.getBinning().Count()];
					DDPair ddp, lastIIP;
					double lastSurvive;
					for(int index=0;index<modelEvalResult.getBinning().Count();index++){
						ddp = countOfBins.get(index);
						// A bin with no count entry gets 1.0 outright rather than the previous
						// bin's value.
						if(ddp==null){
							survives[index]=1.0;
						}else{
							lastSurvive=1.0;
							if(index>0){
								lastIIP = countOfBins.get(index-1);
								if(lastIIP!=null){
									n=n-lastIIP.first-lastIIP.second;
								}
								lastSurvive = survives[index-1];
							}
							
							double base = n-(ddp.second)*0.5;
							// A zero divisor carries the previous survival value forward instead
							// of dividing.
							if(base==0.0){
								survives[index]= lastSurvive;
							}else{
								double survive = lastSurvive*(1.0-ddp.first/base);
								survives[index]=survive;
							}
							
							
						}
					}
					modelEvalResult.setSurvivalDistribution(ACUtils.toList(survives));
				}				
				break;
			}
			// The result is stored even when the iterator yielded no records.
			reducerResult.put("0", modelEvalResult);
		}
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResult;
	}
}
