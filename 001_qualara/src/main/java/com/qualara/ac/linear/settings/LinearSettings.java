/*
 * Parses regression parameters into a set of sub-settings objects and writes the key values back
 * onto the RegSettings held by FieldSettings. parseParameters clears earlier state and then parses
 * the field settings first, because the factor and covariate lists they produce set the sizes used
 * by the interaction-detection and model settings. Level-1 model effects are stored on RegSettings
 * before ModelSettings is built from their count. Later steps copy the factor-combination
 * threshold, confidence level, p-adjustment and transform flag onto RegSettings.
 * addCovSquareTermToRegSettings reads detectInteractionSettings, so it needs a completed
 * parseParameters call first.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LinearSettings {


	private static Logger log = LogManager.getLogger(LinearSettings.class);

	private FieldSettings fieldSettings = new FieldSettings();
	/**
	 * Stays null until parseParameters builds it, so addCovSquareTermToRegSettings fails if called
	 * before a parse.
	 */
	private DetectInteractionSettings detectInteractionSettings = null;
	private ModelSettings modelSettings = new ModelSettings();
	private ADMMSettings admmSettings = new ADMMSettings();
	
	//For Linear Regression, should ignore Fill Factor table when Field roles are continuous only and Model selection is either none or others criterion which is not ASE.
	private boolean isIgnoreFillFactorTable = false;
		
	private InferenceSettings inferenceSettings = null;
	private PostEstimationStatisticsSettings postEstimationStatisticsSettings = null;
	private EmmeansSpec emMeansSpec = null;
	/**
	 * Default used unless the plotCutPointNum parameter is present.
	 */
	private int plotCutPointNum = 19;
	/**
	 * Default used unless the plotBinThreshold parameter is present.
	 */
	private int binThreshold  = 20;
	/**
	 * Defaults to true and is overwritten only when an isCachedRecords parameter is supplied.
	 */
	private boolean isCachedRecords = true;

	public void parseParameters(Parameters parameters,VarList varList){
		// The reset leaves admmSettings, plotCutPointNum, binThreshold and isCachedRecords
		// untouched, so plot and caching values from an earlier parse survive unless the new
		// parameters set them; if parsing throws midway, the later fields stay null.
		resetAllSettings();			
		try {
			fieldSettings = new FieldSettings();
			fieldSettings.parseParameters(parameters, varList);
			RegSettings regSettings = fieldSettings.getRegSettings();

			// Sized from the parsed roles: the factor count, each factor's level count and the
			// covariate count.
			detectInteractionSettings = new DetectInteractionSettings(regSettings.getFactors().size(), regSettings.getFactorSizes(), regSettings.getCovariates().size());
			detectInteractionSettings.parseParameters(parameters, varList);
			
			//1. create all level 1 ModelEffects
			ArrayList<ModelEffect> modelEffects = createModelEffects(regSettings.getFactors(), regSettings.getCovariates());	
			// The effects must be on RegSettings before the next step, because ModelSettings is
			// constructed from their count.
			regSettings.setModelEffects(modelEffects);
			
			//2. parse model settings
			modelSettings = new ModelSettings(regSettings.getModelEffects().size());
			modelSettings.parseParameters(parameters, varList);
			
			//3.parse ADMM settings
			admmSettings = new ADMMSettings();
			admmSettings.parseADMMSettings(parameters, varList);
			
			// The table is ignored only when every field is continuous and there is either no
			// selection or a criterion other than ASE; for example, all-continuous inputs with ASE
			// selection keep the table.
			if(fieldSettings.isAllContinuous()){
				if(modelSettings.isNone())
					isIgnoreFillFactorTable = true;
				else if (modelSettings.getSelectCriterion() != ModelSettings.SelectCriterion.ASE)
					isIgnoreFillFactorTable = true;
				
			}	
			
			//4.parse Post-Estimation statistics settings
			postEstimationStatisticsSettings = new PostEstimationStatisticsSettings();
			postEstimationStatisticsSettings.parseParameters(parameters, varList);
			// The threshold is copied onto RegSettings, so RegSettings stays tied to this parse
			// rather than to the PostEstimationStatisticsSettings object.
			regSettings.setFactorsCombination(postEstimationStatisticsSettings.getFactorsCombinationThreshold());

			//5. parse Inference settings
			inferenceSettings = new InferenceSettings(postEstimationStatisticsSettings.isComputeEMMEANS());
			inferenceSettings.parseParameters(parameters, varList);
			regSettings.setConfidenceLevel(inferenceSettings.getConfidenceLevel());
			regSettings.setPAdjustment(inferenceSettings.getPAdjustType());

			//6.parse emMeans options
			emMeansSpec = new EmmeansSpec();
			// The EMMEANS spec reuses the inference contrast type and p-adjustment, so both follow
			// the same inference options.
			emMeansSpec.setContrastType(inferenceSettings.getConstractType());
			emMeansSpec.setPAdjust(inferenceSettings.getPAdjustType());
			
			ParamParser parser = ParamParser.getParser(parameters);
			if(parser.hasParam("plotCutPointNum")){
				this.setPlotCutPointNum(parser.getInt("plotCutPointNum"));
			}
			
			if(parser.hasParam("plotBinThreshold")){
				this.setBinThreshold(parser.getInt("plotBinThreshold"));
			}
			
			// This relies on modelSettings parsed above; any selection method other than LASSO,
			// RIDGE or ELASTIC_NET turns effect transformation off.
			if(!isRunAdmmVarSelect()){
				this.getRegSettings().setTransformEffects(false);
			}
			
			if(parser.hasParam("isCachedRecords")){
				boolean isCachedRecords = parser.getBool("isCachedRecords");
				this.setCachedRecords(isCachedRecords);
			}			
		} catch (ACException ace) {
			log.error("Parsing parameters failed", ace);
			// ACException is rethrown as is to keep its message, while other exceptions are
			// wrapped as a settings error.
			throw ace;
		} catch (Exception e) {
			log.error("Parsing parameters failed", e);
			throw new ACException(ACMessages.SETTINGS_ERROR, e);
		}

	}

	public FieldSettings getFieldSettings() {
		return fieldSettings;
	}

	/**
	 * Returns null when FieldSettings has no RegSettings, for example if field parsing failed.
	 */
	public List<ModelEffect> getModelEffects() {
		if(this.fieldSettings.getRegSettings()!=null)
			return this.fieldSettings.getRegSettings().getModelEffects();
		return null;
	}

	public RegSettings getRegSettings() {
		return fieldSettings.getRegSettings();
	}

	public DetectInteractionSettings getDetectInteractionSettings() {
		return detectInteractionSettings;
	}

	public ModelSettings getModelSettings() {
		return modelSettings;
	}

	public boolean isIgnoreFillFactorTable() {
		return isIgnoreFillFactorTable;
	}	

	
	public InferenceSettings getInferenceSettings() {
		return inferenceSettings;
	}

	public PostEstimationStatisticsSettings getPostEstimationStatistics() {
		return postEstimationStatisticsSettings;
	}

	public EmmeansSpec getEmmeansOptions() {
		return emMeansSpec;
	}


	/**
	 * For each covariate, appends one effect that holds that covariate index twice, which forms
	 * its square term. For example, covariates [3, 5] add effects (3,3) and (5,5). Each call
	 * appends again, so calling it twice produces duplicate effects.
	 */
	public void addCovSquareTermToRegSettings(){
		if(detectInteractionSettings.isDetectTwoWayInteraction()){
			//If DetectTwoWayInteraction is on, need to add covariate squares into settings.
			RegSettings regSettings = fieldSettings.getRegSettings();
			List<Integer> covariatesIndexList = regSettings.getCovariates();
			List<ModelEffect> modelEffects = regSettings.getModelEffects();
			for(Integer idx:covariatesIndexList){
				ModelEffect newME = new ModelEffect();
				newME.addCovariate(idx);
				newME.addCovariate(idx);
				ArrayList<Integer> varInd = new ArrayList<Integer>();
				varInd.add(idx);
				varInd.add(idx);
				newME.setVarsIndicesForTheEffectInSetting(varInd);
				modelEffects.add(newME);
			}
		}
	}
	
	private void resetAllSettings(){
		fieldSettings  = null;
		detectInteractionSettings  = null;
		modelSettings  = null;
		isIgnoreFillFactorTable = false;
		inferenceSettings  = null;
		postEstimationStatisticsSettings  = null;
		emMeansSpec  = null;
	}
	
	//create all Level 1 model effects from factors and covariates
	protected ArrayList<ModelEffect> createModelEffects(List<Integer>factorsIndexList, List<Integer>covariatesIndexList) {

		// Factor effects come first and covariate effects follow, each in list order. For example,
		// factors [0, 2] and covariates [4] give three single-variable effects in the order 0, 2,
		// 4. A null list adds nothing.
		ArrayList<ModelEffect> modelEffects = new ArrayList<ModelEffect>();

		//Create effects for factors
		if (factorsIndexList != null) {
			for (Integer idx : factorsIndexList) {
				ModelEffect newME = new ModelEffect();
				newME.addNewFactor(idx);
				ArrayList<Integer> varInd = new ArrayList<Integer>();
				varInd.add(idx);
				newME.setVarsIndicesForTheEffectInSetting(varInd);
				modelEffects.add(newME);
			}	
		}

		//Create effects for covariates
		if (covariatesIndexList != null) {
			for (Integer idx : covariatesIndexList) {
				ModelEffect newME = new ModelEffect();
				newME.addCovariate(idx);
				ArrayList<Integer> varInd = new ArrayList<Integer>();
				varInd.add(idx);
				newME.setVarsIndicesForTheEffectInSetting(varInd);
				modelEffects.add(newME);
			}		
		}
		return modelEffects;
	}

	public int getPlotCutPointNum() {
		return plotCutPointNum;
	}

	public void setPlotCutPointNum(int plotCutPointNum) {
		this.plotCutPointNum = plotCutPointNum;
	}

	public int getBinThreshold() {
		return binThreshold;
	}

	public void setBinThreshold(int binThreshold) {
		this.binThreshold = binThreshold;
	}		
	
	public ADMMSettings getADMMSettings() {
		return admmSettings;
	}

	public void setAdmmSettings(ADMMSettings admmSettings) {
		this.admmSettings = admmSettings;
	}


	@Override
	public String toString() {
		return "LinearSettings [fieldSettings=" + fieldSettings
				+ ", detectInteractionSettings=" + detectInteractionSettings
				+ ", modelSettings=" + modelSettings
				+ ", isIgnoreFillFactorTable=" + isIgnoreFillFactorTable
				+ ", inferenceSettings=" + inferenceSettings
				+ ", postEstimationStatisticsSettings="
				+ postEstimationStatisticsSettings + ", emMeansSpec="
				+ emMeansSpec + "]";
	}	
	
	
	
	/**
	 * The comparison is strict, so a paramNum equal to the threshold is not large; with a
	 * threshold of 1000, 1000 gives false and 1001 gives true.
	 */
	public boolean isLargeP(int paramNum){
		if(admmSettings.getLargePThreshold() < paramNum)
			return true;
		else 
			return false;
	}
	
	
	/**
	 * Only the three penalized methods count as ADMM variable selection; every other method,
	 * including none, returns false.
	 */
	public boolean isRunAdmmVarSelect() {
		if (modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.LASSO)||
				 modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.RIDGE) ||
				 modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.ELASTIC_NET))
		    return true;
		
		return false;
	}

	public boolean isCachedRecords() {
		return isCachedRecords;
	}

	public void setCachedRecords(boolean isCachedRecords) {
		this.isCachedRecords = isCachedRecords;
	}


	
}
