/*
 * Stores string results of fitted models, such as likelihood, convergence flag and AIC, BIC or
 * AICc criteria, in one inner map per model. Each model is keyed by model type, distribution and
 * optional frailty. The put methods build the key and merge values into that model's inner map.
 * The parsing getters turn a key from iterator back into its parts, so callers can walk every
 * stored model and read its values.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;

import java.util.HashMap;
import java.util.Iterator;

public class ModelParamsCache {
	//value of likelihood
	public static final String VALUE_TYPE_LL = "LLValue";
	//模型是否收敛
	public static final String VALUE_TYPE_IS_CONVERGENCE = "isConvergence";
	//criteria for model comparison or avoid overfit modelling
	//AIC:Akaike information criteria   值越小越优
	//BIC: Bayesian information criterion  值越小越优
	//AICC: Corrected Akaike information criterion   值越小越优
	public static final String VALUE_TYPE_CRITERIA = "criteria";
	/**
	 * Criterion keys are formed by adding a suffix, giving "criteria_AIC", "criteria_BIC" and
	 * "criteria_AICC".
	 */
	public static final String VALUE_TYPE_CRITERIA_AIC = VALUE_TYPE_CRITERIA + "_AIC";
	public static final String VALUE_TYPE_CRITERIA_BIC = VALUE_TYPE_CRITERIA + "_BIC";
	public static final String VALUE_TYPE_CRITERIA_AICC = VALUE_TYPE_CRITERIA + "_AICC";
	
	/**
	 *  key: AFTRLTType + distType + FrailtyDsit
	 *  value: valueType到value的映射
	 */
	private HashMap<String, HashMap> datas = new HashMap<String, HashMap>();
	private static final String SEP = "-";
	
	
	public boolean putAFTValue(DistributionType distType, String valueType, String value) {
		// AUTO is refused with false and nothing is stored. Otherwise an existing inner map is
		// reused, so a repeated valueType overwrites the earlier value.
		if(distType.equals(DistributionType.AUTO)) return false;
		String key = key(AFTRLTType.AFT, distType, null);
		HashMap<String,String> data = datas.get(key);
		if(data == null) data = new HashMap<String,String>();
		data.put(valueType, value);
		datas.put(key, data);
		return true;
	}
	
	/**
	 * RLT entries add the frailty to the key, so one distribution fitted with different frailties
	 * is kept under separate entries.
	 */
	public boolean putRLTValue(DistributionType distType, FrailtyDistribution frailtyDsit, String valueType, String value) {
		if(distType.equals(DistributionType.AUTO)) return false;
		String key = key(AFTRLTType.RLT, distType, frailtyDsit);
		HashMap<String,String> data = datas.get(key);
		if(data == null) data = new HashMap<String,String>();
		data.put(valueType, value);
		datas.put(key, data);
		return true;
	}
	
	public HashMap<String,String> getValue(AFTRLTType aftrltType, DistributionType distType, FrailtyDistribution frailtyDsit) throws Exception{
		// Returns null when nothing was stored for the combination. AUTO or RLTAFT throw, because
		// the put methods never store under them.
		if(distType.equals(DistributionType.AUTO) || aftrltType.equals(AFTRLTType.RLTAFT)){
			throw new Exception("internal error: wrong DistributionType or AFTRLTType, DistributionType="+ distType +",AFTRLTType=" + aftrltType);
		}
		return datas.get(key(aftrltType, distType, frailtyDsit));
	}
	
	private String key(AFTRLTType aftrltType, DistributionType distType, FrailtyDistribution frailtyDsit){
		// AFT keys look like "AFT-WEIBULL". RLT keys add a third part taken from the frailty's
		// toString, appended only when the frailty is non-null.
		StringBuffer key = new StringBuffer(aftrltType.name());
		key.append(SEP).append(distType.name());
		if (frailtyDsit != null) {
			key.append(SEP).append(frailtyDsit);
		}
		return key.toString();
	}
	
	public AFTRLTType getAFTRLTType(String key) {
		String[] subKeys = key.split(SEP);
		if(subKeys[0].equals(AFTRLTType.AFT.name())) {
			return AFTRLTType.AFT;
		}else if(subKeys[0].equals(AFTRLTType.RLT.name())) {
			return AFTRLTType.RLT;
		}
		return null;
	}
	
	public DistributionType getDistType(String key) {
		String[] subKeys = key.split(SEP);
		// Expects at least two parts separated by '-'; unrecognised names give null. split treats
		// SEP as a regular expression, and "-" matches a literal hyphen.
		if(subKeys[1].equals(DistributionType.EXPONENTIAL.name())) {
			return DistributionType.EXPONENTIAL;
		}else if(subKeys[1].equals(DistributionType.LOGLOGISTIC.name())) {
			return DistributionType.LOGLOGISTIC;
		}else if(subKeys[1].equals(DistributionType.LOGNORMAL.name())) {
			return DistributionType.LOGNORMAL;
		}else if(subKeys[1].equals(DistributionType.WEIBULL.name())) {
			return DistributionType.WEIBULL;
		}
		return null;
	}
	
	public FrailtyDistribution getFrailtyDsit(String key) {
		String[] subKeys = key.split(SEP);
		// Keys without a third part, which includes every AFT key, give null.
		if(subKeys.length < 3) return null;
		if(subKeys[2].equals(FrailtyDistribution.Gamma.name())) {
			return FrailtyDistribution.Gamma;
		}else if(subKeys[2].equals(FrailtyDistribution.InverseGaussian.name())) {
			return FrailtyDistribution.InverseGaussian;
		}
		return null;
	}
	
	public HashMap<String, String> getValue(String key) {
		return datas.get(key);
	}
	
	public Iterator<String> iterator(){
		// Iteration follows HashMap order, which is not insertion order.
		return datas.keySet().iterator();
	}

}
