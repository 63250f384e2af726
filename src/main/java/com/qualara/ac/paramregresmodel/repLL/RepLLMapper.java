/*
 * Computes an objective value over this mapper's records for each distribution and parameter
 * combination it is handed, and emits the results as one result list. initMapper must run first:
 * it parses settings and reads the model-type and stratum parameters. It then builds one settings
 * object and one accumulator per combination, kept at matching positions of settingList and
 * prmAccumStatsList. processRecords walks those positions in combination order, feeds records to
 * each accumulator and pairs the combination's distribution with its objective.
 */
package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.paramregresmodel.accumstats.AFTAccumStats;
import com.qualara.ac.paramregresmodel.accumstats.RLTAccumStats;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datarecord.DataVal;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Mapper that computes the log-likelihood for each distribution and
 * parameter combination it is given.
 */
public class RepLLMapper {

	protected Parameters parameters;

	protected VarList varList;

	/** The settings to use */
	protected PRMSettings settings = new PRMSettings();

	protected ArrayList<BaseAccumStats> prmAccumStatsList;

	/** The map to hold the result to send to reducer. */
	protected Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();

	protected DistParamCombList distParamCombList = null;
	
	/**
	 * Holds the bitset read from shared data; each combination's own bitset replaces it before
	 * that combination's accumulator is built.
	 */
	private CCBitSet redun = null;
	
	private RepLLResultList repLLResultList = null;

	private ArrayList<PRMSettings> settingList = new ArrayList<PRMSettings>();

	private Map<ArrayList<DataVal>, Integer> stratumMap = null;
	/**
	 * Stays AFT unless the _AFTRLTTTYPE parameter is RLTAFT or RLT; any other string leaves the
	 * value unchanged.
	 */
	private AFTRLTType aftRLTType = AFTRLTType.AFT;

	public RepLLMapper (DistParamCombList distParamCombList) {
		this.distParamCombList = distParamCombList;
		this.prmAccumStatsList = new ArrayList<BaseAccumStats>();
		this.repLLResultList = new RepLLResultList();
	}

	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.parameters = parameters;
		this.varList = varList;
		SettingParser.parse(settings, this.parameters, this.varList);

		if (sharedData != null) {
			try {
				redun = ACSerializationUtils.readCCBitSet(sharedData);
			} catch (IOException e) {
			}
		}

		Parameter mtParam = parameters.getParameter("_AFTRLTTTYPE");

		if (mtParam != null) {
			String aftRltType = (String) ((StringParamValue) mtParam.getValue()).getValue();
			if (aftRltType.equals("RLTAFT")) {
				aftRLTType = AFTRLTType.RLTAFT;
			} else if (aftRltType.equals("RLT")) {
				aftRLTType = AFTRLTType.RLT;
			} else if (aftRltType.equals("AFT")) {
				aftRLTType = AFTRLTType.AFT;
			}
		}

		// Stratum information is read only for AFT runs, so stratumMap stays null for RLT and
		// RLTAFT.
		if (aftRLTType == AFTRLTType.AFT) {
			mtParam = parameters.getParameter("_stratum");
			if (mtParam != null) {
				stratumMap =PRMUtility.fromStratumInfo(mtParam.getValue());
			}
		}

		// Each combination gets its own settings object, parsed from the same parameters, so its
		// predictors and distribution stay separate from the other combinations.
		for (DistParamComb comb : distParamCombList.getDistParamCombList()) {
			MutableParameters params = new MutableParameters(parameters);
			PRMSettings tempSetting = new PRMSettings();
			SettingParser.parse(tempSetting, this.parameters, this.varList);
			if(comb.getMe() != null) {
				// Holds one predictor index per model effect, taken from the effect's first factor
				// if it has factors, and otherwise from its first covariate.
				int[] predictorFieldIndexes = new int[comb.getMe().size()];
				int index = 0;
				for(ModelEffect me: comb.getMe()) {
					if(me.getFactors() != null) {
						predictorFieldIndexes[index++] = (Integer) me.getFactors().get(0);
					}
					else if (me.getCovariates() != null) {
						predictorFieldIndexes[index++] = (Integer) me.getCovariates().get(0);
					}
				}
				params.removeParameter("predictorFields");
				tempSetting.setPredictorFieldIndexes(predictorFieldIndexes);
				params.setParameter(PRMUtility.parsePredictorToParam(tempSetting, this.varList));
				params.setParameter(new Parameter("featureSelFinished", new BoolParamValue(true)));
			}
			// The combination's distribution and redundancy bitset take precedence over the parsed
			// settings.
			tempSetting.setDistType(comb.getDist());
			redun = comb.getRedun();
			settingList.add(tempSetting);
			// A subject field index of -1 selects the AFT accumulator and any other value selects
			// RLT; processRecords casts with the same test, so the two must stay in step.
			if (settings.getSubjectFieldIndex() == -1) {
				prmAccumStatsList.add(new AFTAccumStats(tempSetting,
						this.varList, comb.getParam(), 0 , redun, stratumMap));
			} else {
				prmAccumStatsList.add(new RLTAccumStats(tempSetting,
						this.varList, comb.getParam(), 0 , redun));
			}
		}
	}

	public Map<String, ACSerializable> getMapperResults() {
		return mapResMap;
	}

	public void processRecords(RecordChannel recordChannel) {
		// Index i addresses settingList, prmAccumStatsList and the combination list together,
		// since initMapper filled all three in the same order.
		for (int i = 0; i < prmAccumStatsList.size(); i++) {
			if (recordChannel.getRecordIterator().hasNext()) {
				if (settings.getSubjectFieldIndex() == -1) {
					// AFT records are wrapped in a survival-time encoding iterator built with this
					// combination's own settings.
					SurvivalTimeEncodedRecordIterator surTimeEncRecIter = new SurvivalTimeEncodedRecordIterator(
							recordChannel.getRecordIterator(), settingList.get(i), varList);
					((AFTAccumStats)prmAccumStatsList.get(i)).updateForIterator(surTimeEncRecIter);
				} else {
					((RLTAccumStats)prmAccumStatsList.get(i)).updateForIterator(recordChannel.getRecordIterator());
				}
			}

			DistributionType distributionType = distParamCombList.getDistParamCombList().get(i).getDist();
			double ll = 0.0;

			if(settings.getSubjectFieldIndex() == -1) {
				ll = ((AFTAccumStats)prmAccumStatsList.get(i)).getObjFun();
			}
			else {
				// For RLT the value is the sum of the two objective terms the accumulator exposes.
				ll = ((RLTAccumStats)prmAccumStatsList.get(i)).getObjFun() + ((RLTAccumStats)prmAccumStatsList.get(i)).getReportedObjFun();
			}
			
			repLLResultList.getRepLLResultList().add(new Tuple2<DistributionType, Double> (distributionType, ll));

		}
		
		// All results go under the single key "0", the same key the reducer uses for its merged
		// list.
		mapResMap.put(Integer.toString(0), repLLResultList);
	}
}
