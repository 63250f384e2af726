package com.qualara.ac.paramdistfit.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.MethodToObtainMedianRank;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFParameterParser extends DPSettingParser {
	
	private static final Logger log = LogManager.getLogger(PDFParameterParser.class);
	
	/** Single instance */
	private SingletonMessageService messgeServ = SingletonMessageService.getInstance();
	
	public PDFParameterParser() { }
	
	/**
	 * Parse setting parameters.
	 * After parsing, basic settings are checked, i.e. illegal parameter existing condition is detected.
	 */
	public void parsePDF(PDFSettings settings, Parameters params, VarList varList) {
		log.trace("+");
		ParamParser parser = ParamParser.getParser(params);
		
		// component type
		settings.setComponentType(ComponentType.PDF);
		
		// Fills the shared fields, such as the truncation field index and the group field indexes,
		// which verifyPDFSettings reads later. The component type is set just above, so it is
		// already in place when this runs.
		DPSettingParser.parse(settings, params, varList);
		
		// fill in item in settings with values from parameter
		// 1. distribution type
		String distType = parser.getString("distribution");
		if (distType == null) {
			distType = "Weibull";
		}
		// A missing value falls back to "Weibull". Every enum value except the selection criterion
		// is upper-cased before lookup, so "weibull" and "WEIBULL" select the same type.
		settings.setDistributionType(DistributionType.fromString(distType.toUpperCase()));
		
		// 2. parameter estimation method: MLE|MRR
		String paramEstMethod = parser.getString("estimationMethod");
		if(paramEstMethod == null) {
			paramEstMethod = "MRR";	// 'MRR' is the default one
		}
		settings.setParamEstimationMethod(ParamEstimationMethod.fromString(paramEstMethod.toUpperCase()));
		
		// 3. method to obtain median rank, default: BetaFDistribution
		String obtainMedianRankMethod = parser.getString("medianRankObtainMethod");
		if(obtainMedianRankMethod == null) {
			obtainMedianRankMethod = "BetaFDistribution";
		}
		settings.setObtainMedianRankMethod(MethodToObtainMedianRank.fromString(obtainMedianRankMethod.toUpperCase()));
		
		// 4. method of median rank estimation (RRX|RRY), default: RRY
		String medianRankEstMethod = parser.getString("medianRankEstimation");
		if(medianRankEstMethod == null) {
			medianRankEstMethod = "RRY"; // default value
		}
		settings.setMedianRankEstimationMethod(MedianRankEstimation.fromString(medianRankEstMethod.toUpperCase()));
		
		// 5. model selection criterion
		if(parser.hasParam("distSelCriterion")) {
			String modelSelectCrit = parser.getString("distSelCriterion");
			// Unlike the other enum parameters, this value is passed to fromString without
			// upper-casing.
			settings.setModelSelectionCriterion(ModelSelectionCriterion.fromString(modelSelectCrit));
		}
		
		// 6. stop tolerance for ReliaSoft
		if(parser.hasParam("stopTol4ReliaSoft")) {
			settings.setStopTol4ReliaSoft(parser.getDouble("stopTol4ReliaSoft"));
		}
				
		// 7. maximum number of iterations for MLE estimation of parameters
		if(parser.hasParam("maxIter")) {
			settings.setMaxIterations(parser.getInt("maxIter"));
		}
				
		// 8. epsilon being the criterion to numerically stop iteration for parameter convergence
		if(parser.hasParam("paramConvergCriterion")) {
			settings.setParamConvMLE(parser.getDouble("paramConvergCriterion"));
		}
		
		// 9. epsilon being the criterion to numerically stop iteration for convergence of objective function
		if(parser.hasParam("objFunConvergCriterion")) {
			settings.setObjConvMLE(parser.getDouble("objFunConvergCriterion"));
		}
		
		// 10. epsilon being the criterion to numerically stop iteration for convergence of Hessian matrix
		if(parser.hasParam("hessianConvergCriterion")) {
			settings.setHessConvMLE(parser.getDouble("hessianConvergCriterion"));
		}
		
		// 11. use relative parameter criterion or not
		if(parser.hasParam("useRelativeParamChange")) {
			settings.setFlagOfRelativeParam(parser.getBool("useRelativeParamChange"));
		}
		
		// 12. use relative objective function criterion or not
		if(parser.hasParam("useRelativeObjFunChange")) {
			settings.setFlagOfRelativeObjFun(parser.getBool("useRelativeObjFunChange"));
		}
		
		// 13. use relative Hessian matrix criterion or not
		if(parser.hasParam("useRelativeHessianChange")) {
			settings.setFlagOfRelativeHess(parser.getBool("useRelativeHessianChange"));
		}
		
		// 14. significant level for goodness-of-fit test
		if(parser.hasParam("sigLevel4GoF")) {
			settings.setSigLevel4Goodness(parser.getDouble("sigLevel4GoF"));
		}
		
		// 15. initial values for distribution parameters
		if(parser.hasParam("initialValues")) {
			List<Double> initValues = parser.getDoubleList("initialValues");
			// An empty list is ignored, so the previously held initial values stay in effect.
			if (initValues != null && initValues.size() > 0) {
				settings.setInitialValues(initValues); 
			}
		}
		
		// 16. confidence level
		if(parser.hasParam("CILevel")) {
			settings.setConfidenceLevel(parser.getDouble("CILevel"));
		}
		
		// 17. output of probability density function or not
		if(parser.hasParam("outProbDensityFunc")) {
			settings.setFlagOfExportProbabilityDensityFun(parser.getBool("outProbDensityFunc"));
		}
		
		// 18. output of cumulative distribution function or not
		if(parser.hasParam("outCumDistFunc")) {
			settings.setFlagOfExportCumulativeDistributionFun(parser.getBool("outCumDistFunc"));
		}
		
		// 19. output of survival function or not
		if(parser.hasParam("outSurvivalFunc")) {
			settings.setFlagOfExportSurvivorFunction(parser.getBool("outSurvivalFunc"));
		}
		
		// 20. output of hazard function or not
		if(parser.hasParam("outHazardFunc")) {
			settings.setFlagOfExportHazardFun(parser.getBool("outHazardFunc"));
		}
		
		// 21. output of regression plot or not
		if(parser.hasParam("outRegressionPlot")) {
			settings.setFlagOfExportRegressionPlot(parser.getBool("outRegressionPlot"));
		}
		
		// 22. output of scatter plot about median rank and regression lines results or not
		if(parser.hasParam("outMedianRankRegPlot")) {
			settings.setFlagOfExportMediaRankRegPlot(parser.getBool("outMedianRankRegPlot"));
		}

		// 23. output of Goodness-of-fit (GoF) test results or not
		if(parser.hasParam("computeGoF")) {
			settings.setFlagOfExportGoodnessOfFit(parser.getBool("computeGoF"));
		}
		
		// 24. compute groups comparison results or not
		if(parser.hasParam("computeGroupComparison")) {
			settings.setFlagOfCompareGroups(parser.getBool("computeGroupComparison"));
		}
		
		// 25. maximum number of groups for comparison
		if(parser.hasParam("maxNumGroups4Comparison")) {
			settings.setMaxGroupsForComparison(parser.getInt("maxNumGroups4Comparison"));
		}
		
		// 26. debug mode or not
		if(parser.hasParam("debug")) {
			settings.setDebug(parser.getBool("debug"));
		}
		
		// 27. print to screen or not
		if(parser.hasParam("printScreen")) {
			settings.setPrintScreen(parser.getBool("printScreen"));
		}
		
		// 28. initial values for distribution parameters in debug mode
		if(parser.hasParam("debugInitValuesGoodness")) {
			List<Double> initValues = parser.getDoubleList("debugInitValuesGoodness");
			if (initValues != null && initValues.size() > 0) {
				settings.setDebugInitValues(initValues); 
			}
		}
		
		// 29. name of time in PMML
		if(parser.hasParam("namePMMLTime")) {
			// The name is trimmed before any check, so " t " is stored and compared as "t".
			String timeName = parser.getString("namePMMLTime").trim();
		
			// An empty name skips the Data Model check but is still stored below. The check also
			// needs a VarList.
			if (varList != null && ! timeName.isEmpty()) {
				int index = varList.indexOf(timeName);
				if (index >= 0) {
					// The time name may reuse an existing field only if that field is continuous.
					// The survival and hazard names may not match any field at all.
					if (varList.getVar(index).getMeasureLevel() != MeasureLevel.Continuous) {
						log.error("\nThe name specified for time in PMML is used in Data Model for a non-continuous field.");
						throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_TIME_NAME);
					}
				}
			}
			
			settings.setNamePMMLTime(timeName);
		}
		
		// 30. name of survival in PMML
		if(parser.hasParam("namePMMLSurvival")) {
			String survName = parser.getString("namePMMLSurvival").trim();
			
			if (varList != null && ! survName.isEmpty() && varList.contains(survName)) {
				log.error("\nThe name specified for survival in PMML is already used in Data Model.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_SURVIVAL_NAME);
			}
			
			// This compares against whatever time name the settings hold after step 29. That is
			// either the name parsed just above or an earlier value if the time name was not
			// given.
			if (! survName.isEmpty() && survName.equals(settings.getNamePMMLTime())) {
				log.error("\nThe name specified for survival in PMML is already used for time.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_SURVIVAL_TIME);
			}
			
			settings.setNamePMMLSurvival(survName);
		}
		
		// 31. name of hazard rate in PMML
		if(parser.hasParam("namePMMLHazardRate")) {
			String hazName = parser.getString("namePMMLHazardRate").trim();
			
			if (varList != null && ! hazName.isEmpty() && varList.contains(hazName)) {
				log.error("\nThe name specified for hazard rate in PMML is already used in Data Model.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_HAZARD_NAME);
			}
			
			if (! hazName.isEmpty() && hazName.equals(settings.getNamePMMLTime())) {
				log.error("\nThe name specified for hazard rate in PMML is already used for time.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_HAZARD_TIME);
			}
			
			// The hazard rate name must differ from both the time name and the survival name,
			// which are parsed in the two steps before this one.
			if (! hazName.isEmpty() && hazName.equals(settings.getNamePMMLSurvival())) {
				log.error("\nThe name specified for hazard rate in PMML is already used for survival.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_HAZARD_SURVIVAL);
			}
			
			settings.setNamePMMLHazard(hazName);
		}
		
		// 32. name of cumulate hazard in PMML
		if(parser.hasParam("namePMMLCumHazard")) {
			String hazName = parser.getString("namePMMLCumHazard").trim();
			
			if (varList != null && ! hazName.isEmpty() && varList.contains(hazName)) {
				log.error("\nThe name specified for cumulate hazard in PMML is already used in Data Model.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_CUM_HAZARD_NAME);
			}
			
			if (! hazName.isEmpty() && hazName.equals(settings.getNamePMMLTime())) {
				log.error("\nThe name specified for cumulate hazard in PMML is already used for time.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_CUM_HAZARD_TIME);
			}
			
			if (! hazName.isEmpty() && hazName.equals(settings.getNamePMMLSurvival())) {
				log.error("\nThe name specified for cumulate hazard in PMML is already used for survival.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_CUM_HAZARD_SURVIVAL);
			}
			
			// The cumulative hazard name must differ from all three names set in steps 29 to 31.
			if (! hazName.isEmpty() && hazName.equals(settings.getNamePMMLHazard())) {
				log.error("\nThe name specified for cumulate hazard in PMML is already used for hazard rate.");
				throw new ACException(com.qualara.ac.paramdistfit.i18n.Messages.PMML_CUM_HAZARD_HAZARD);
			}
			
			settings.setNamePMMLCumulativeHazard(hazName);
		}
		
		// verify parameter setting
		verifyPDFSettings(settings, varList != null);
	}
	
	/**
	 * Checks the parsed settings against each other. It throws on invalid initial values or on MRR
	 * with a truncation field, and only sends warnings for the other conflicts. validField is true
	 * only when a VarList was supplied.
	 */
	private void verifyPDFSettings(PDFSettings settings, boolean validField) {
		List<Double> initVals = settings.getInitialValues();
		// A null or empty list skips all initial value checks.
		if (initVals != null && initVals.size() > 0) {
			DistributionType type = settings.getDistributionType();
			boolean err = false;
			switch (type) {
			case WEIBULL :
				if ( initVals.size() != 2) {
					err = true;
				} else {
					for (int i = 0; i < initVals.size(); ++ i) {
						// Both Weibull parameters must be strictly positive. For example, {1.5, 0}
						// is rejected.
						if (initVals.get(i) <= 0) { 
							err = true;
						}
					}
				}
				if (err) {
					throw new ACException(Messages.WEIBULL_INITIAL_VALUE_ERR);
				}
				break;
			case EXPONENTIAL :
				if (initVals.size() != 1 || initVals.get(0) <= 0) {
					err = true;
				}
				if (err) {
					throw new ACException(Messages.EXP_INITIAL_VALUE_ERR);
				}
				break;
			case LOGNORMAL : 
				// Only the second lognormal value must be positive. The first may be zero or
				// negative.
				if (initVals.size() != 2 || initVals.get(1) <= 0) {
					err = true;
				}
				if (err) {
					throw new ACException(Messages.LOG_NORMAL_INITIAL_VALUE_ERR);
				}
				break;
			case LOGLOGISTIC : 
				if (initVals.size() != 2 || initVals.get(0) <= 0 || initVals.get(1) <= 0) {
					err = true;
				} else {
					// make transformation
					double alpha = initVals.get(0);
					double beta = initVals.get(1);
					double mu = Math.log(alpha);
					double sigma = 1.0 / beta;
					// The user's alpha and beta are replaced in place by mu = ln(alpha) and sigma
					// = 1/beta. For example, alpha = 1 and beta = 4 become mu = 0 and sigma =
					// 0.25. Because initVals is the list held by the settings, this changes the
					// stored initial values.
					initVals.clear();
					initVals.add(mu);
					initVals.add(sigma);
				}
				if (err) {
					throw new ACException(Messages.LOG_LOGISTIC_INITIAL_VALUE_ERR);
				}
				break;
			
			case AUTO : 
				// With AUTO, any supplied initial values are discarded and a warning is sent
				// instead.
				settings.getInitialValues().clear();
				settings.setInitialValues(null);
				messgeServ.sendWarningMessage(Messages.AUTO_INIT_VALUES, null);
				break;
			default :
				break;
			}
		}
		
		ParamEstimationMethod method = settings.getParamEstimationMethod();
		int truncInd = settings.getTruncationFieldIndex();
		
		// checks depending on the estimation method
		if (method != null) {
			if (method == ParamEstimationMethod.MRR) {
				// A truncation field index of 0 or more means a truncation field is set, and MRR
				// does not accept one.
				if (truncInd >= 0) { // with truncation field specified
					throw new ACException(Messages.INVALID_FIELD_SETTING_MRR);
				}
			}
			
			else if (method == ParamEstimationMethod.MLE) {
				// With MLE, the regression plot and median rank plot flags only produce warnings.
				// The flags themselves are left unchanged.
				if (settings.getFlagOfExportRegressionPlot()) {
					messgeServ.sendWarningMessage(Messages.SETTING_PARAM_REGRESSIONPLOT);
				}
				if (settings.getFlagOfExportMediaRankRegPlot()) {
					messgeServ.sendWarningMessage(Messages.SETTING_PARAM_MRRPLOT);
				}
			}
		}
		
		// verify whether the group field is specified if compare group is set
		// (validField: the fields are valid in Data Model)
		if (validField && settings.getFlagCompareGroups() 
				&& (settings.getGroupFieldIndexes() == null || settings.getGroupFieldIndexes().length == 0)) {
			// The missing group field warning is sent only when fields were validated against a
			// VarList.
			messgeServ.sendWarningMessage(Messages.SETTING_PARAM_GROUP_COMPARE);
		} else if (settings.getFlagCompareGroups() && method == ParamEstimationMethod.MRR) {
			messgeServ.sendWarningMessage(Messages.SETTING_MRR_GROUP_COMPARE);
		}
		
		// check goodness: warn if goodness is selected and
		// 1) the method is MRR
		// 2) the distribution type is AUTO
		if (settings.getFlagOfExportGoodnessOfFit() && method == ParamEstimationMethod.MRR) {
			messgeServ.sendWarningMessage(Messages.SETTING_MRR_GOODNESS);
		}
		// The goodness-of-fit warnings for MRR and AUTO are independent, so both can be sent.
		if (settings.getFlagOfExportGoodnessOfFit() 
				&& settings.getDistributionType() == DistributionType.AUTO) {
			messgeServ.sendWarningMessage(Messages.AUTO_NO_GOODNESS);
		}
	}
}
