/*
 * Builds a PMML document that describes a fitted parametric survival regression model as a
 * GeneralRegressionModel with a log link. The constructor reads the variable list, settings,
 * parameters and parameter statistics from the active model output. It then derives the parameter
 * attributes, the active factor and covariate indexes, the output field names and the time
 * variable's missing intervals, and stores them in fields. export relies on that state. It writes
 * the header and data dictionary, an optional transformation dictionary, and then the model. The
 * model holds a mining schema, distribution-specific survival, hazard and cumulative hazard
 * outputs, and the parameter, factor, covariate and matrix sections.
 */
package com.qualara.ac.paramregresmodel.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PRMPMMLExporter implements XMLExporter{

	/**
	 * Set only by export. Every build method writes to it, so none of them may run before export
	 * has assigned it.
	 */
	private XMLStreamWriter xmlWriter = null;
	private VarList varList = null;
	private PRMSettings settings;
	private List<RegrParameterStats> regParamStatsList;
	private List<RegrParameter> regrParamList;
	private ApplicationInfo appInfo = null;
	/**
	 * Variable indexes, each listed once in first-seen order, collected from the parameters'
	 * active factor and covariate names by parseRegrParameters. They feed the mining schema and
	 * the factor and covariate lists.
	 */
	private List<Integer> activeFactorsIndexes = null;
	private List<Integer> activeCovariatesIndexes = null;
	/**
	 * One entry per regression parameter, built in the same order as regrParamList.
	 * buildParamMatrix pairs entry i with statistics entry i by position.
	 */
	private List<RegParamAttributes> regParamAttributes = null;
	private PRMOutputStats outputStats = null;
	private String timeName;
	private String survName;
	private String hazardName;
	private String cumulativeHazardName;
	/**
	 * Names of the intermediate output fields: the predicted scale value, the lognormal
	 * standardized time, and the per-stratum beta. Each gets "_1" appended until it no longer
	 * clashes with a variable name.
	 */
	private String predictedValue;
	private String transValue;
	/**
	 * True when settings give at least one strata field. Output formulas then reference the
	 * betaField derived field instead of a single constant beta.
	 */
	private boolean hasStrata = false;
	private String betaField;	
	private int[] strata;

	/**
	 * PRMPMMLExporter constructor
	 * @param outputStats PRMOutputStats
	 * @param appInfo ApplicationInfo
	 */
	public PRMPMMLExporter(PRMOutputStats outputStats, ApplicationInfo appInfo){
		// All model data is read once here, so later changes to the output stats are not reflected
		// except where export reads outputStats again (sigma and the stratum map).
		ActiveRegModelOutput model = outputStats.getActiveModelOutput();
		varList = model.getVarList();
		settings = model.getSettings();
		regParamStatsList = model.getParamStats();
		regrParamList = model.getParameters();
		this.appInfo = appInfo;
		this.outputStats = outputStats;
		// Parameters must be parsed first so the active index lists exist. Score parsing then adds
		// a custom time variable to varList, which buildMiningSchema later finds by name.
		parseRegrParameters();
		parseScoreParameters();
	}

	/**
	 * export
	 * @param xmlWriter XMLStreamWriter
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter)  {
		try {
			this.xmlWriter = xmlWriter;
			// The document order is fixed. The transformation dictionary must come before the
			// model, because the model's outputs reference the cdfnorm function and the betaField
			// derived field defined there. Any XMLStreamException is rethrown as an ACException
			// with the export error message.
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("PMML");
			PMMLHelper.writePMMLElementAttributre(xmlWriter);
			PMMLHelper.writeHeaderElement(xmlWriter,appInfo,null);
			PMMLHelper.writeDataDictionaryElement(xmlWriter,varList);
			buildTransformationDictionary();
			buildGeneralRegressionModel();			
			xmlWriter.writeEndElement(); // PMML
			xmlWriter.writeEndDocument();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Writes the GeneralRegressionModel element. The algorithm name is the distribution name with
	 * "PRM" appended. Child order is mining schema, Output, ParameterList, FactorList,
	 * CovariateList, PPMatrix, ParamMatrix.
	 */
	private void buildGeneralRegressionModel() throws XMLStreamException {
		
		// start building the general regression model
		xmlWriter.writeStartElement("GeneralRegressionModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", 
                settings.getDistName() + "PRM");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "regression");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "generalizedLinear");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "linkFunction", "log");
		
		// build mining schema
		buildMiningSchema();
				
		// get output from construct the Output element
		ActiveRegModelOutput model = outputStats.getActiveModelOutput();
		// Only these four distribution types get an Output element. For any other type the model
		// is written without one.
		if(settings.getDistType() == DistributionType.EXPONENTIAL){
			buildOutputExponential(timeName);
		}
		else if(settings.getDistType() == DistributionType.WEIBULL){
			// For Weibull, log-logistic and lognormal, the shape value written into the formulas
			// is 1/sigma[0]. For example, sigma 0.5 gives 2.0. A missing, zero, negative or NaN
			// sigma fails the "> 0" test and aborts with an internal error.
			double sigma = (model.getSigma()[0]);
			double weibullBeta = 0.0;
			if(MissingValue.isMissing(sigma) || !(sigma > 0.0) ){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			else{
				weibullBeta = 1.0/sigma;
			}
			buildOutputWeibull(timeName,weibullBeta);
		}
		else if(settings.getDistType() == DistributionType.LOGLOGISTIC){
			double sigma = (model.getSigma()[0]);
			double beta = 0.0;
			if(MissingValue.isMissing(sigma) || !(sigma > 0.0) ){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			else{
				beta = 1.0/sigma;
			}
			buildOutputLogistic(timeName,beta);
		}
		else if(settings.getDistType() == DistributionType.LOGNORMAL){
			double sigma = (model.getSigma()[0]);
			if(MissingValue.isMissing(sigma) || !(sigma > 0.0) ){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			else{
				buildOutputLognormal(timeName,1/sigma);
			}
		}
				
		// build ParameterList
		buildParameterList();

		// build FactorList 
		buildFactorList();

		// build CovariateList
		buildCovariateList();
		
		// build PPMatrix
		buildPPMatrix();

		// build ParamMatrix
		buildParamMatrix();
		
		// finish building the general regression model.
		xmlWriter.writeEndElement(); 
	}

	/**
	 * Each mining field is a pair of parallel lists, attribute names and values. The predictors
	 * are active factors, then active covariates, then the time variable if it is not already
	 * among them.
	 */
	private void buildMiningSchema() throws XMLStreamException {
		List<List<String>> attributeNames = new ArrayList<List<String>>();
		List<List<Object>> attributeValues = new ArrayList<List<Object>>();
		
		List<Integer> predictorsIndexes = new ArrayList<Integer>();
		predictorsIndexes.addAll(activeFactorsIndexes);
		predictorsIndexes.addAll(activeCovariatesIndexes);

		// With a custom time name, the index is looked up by name. parseScoreParameters has
		// already added that variable to varList. Otherwise the begin field index from settings is
		// used.
		String timeName = settings.getNamePMMLTime();
		int timeIndex = settings.getBeginFieldIndex();
		if(timeName != null && !timeName.isEmpty()){
			timeIndex = varList.indexOf(timeName);
		}
		boolean found = false;
		for(int i=0;i<predictorsIndexes.size();i++){
			if(predictorsIndexes.get(i) == timeIndex){
				found = true;
				break;
			}
		}
		if(found == false){
			predictorsIndexes.add(timeIndex);
		}
		
		// handle strata options
		int[] strata = settings.getStrataFieldIndexes();
		// With strata treated as a new category, the strata fields are written first, carrying any
		// missingValueReplacement from their encoder. Any of them that also appear as predictors
		// are then removed, so no field is listed twice. With other missing treatments, strata
		// fields get no entry of their own here.
		if(strata != null && strata.length > 0 && settings.getStrataMissingTreatment().equals(MissingTreatment.TREATASNEW)){
			createAttributesWithMissingValueReplacement(settings.getStrataFieldIndexes(), varList, "active", attributeNames, attributeValues);
			for(int i=0;i<strata.length;i++){
				int sIndex = predictorsIndexes.indexOf(strata[i]);
				if(sIndex >= 0){
					predictorsIndexes.remove(sIndex);
				}
			}
		}

		createAttributes(predictorsIndexes, "active", attributeNames, attributeValues);
		RegPMMLExporter.exportMiningSchema(xmlWriter, attributeNames, attributeValues);
	}
	
	/**
	 * Adds one name/usageType attribute pair for each variable index, in list order. Duplicate
	 * indexes would produce duplicate mining fields.
	 */
	private void createAttributes(List<Integer> fields, String usageType, List<List<String>> attributeNames, List<List<Object>> attributeValues){
		for(int index: fields){
			List<String> names = new ArrayList<String>();
			List<Object> values = new ArrayList<Object>();
			
			names.add("name");
			values.add(varList.getVar(index).getName());
			names.add("usageType");
			values.add(usageType);

			attributeNames.add(names);
			attributeValues.add(values);
		}	
	}
	
	/**
	 * Like createAttributes, but it also emits missingValueReplacement when the field's encoder
	 * defines one. Variables are read through this.varList, not the parameter.
	 */
	@SuppressWarnings("null")
	private void createAttributesWithMissingValueReplacement(int[] fields, VarList varList, String usageType, List<List<String>> attributeNames, List<List<Object>> attributeValues){
		for(int i=0; i < fields.length; i++){
			List<String> names = new ArrayList<String>();
			List<Object> values = new ArrayList<Object>();
			names.add("name");
			values.add(this.varList.getVar(fields[i]).getName());
			names.add("usageType");
			values.add(usageType);
			if(this.varList.getVar(fields[i]).getEncoder().getMissingValueReplacement() != null){
				names.add("missingValueReplacement");
				values.add(this.varList.getVar(fields[i]).getEncoder().getMissingValueReplacement());	
			}
			attributeNames.add(names);
			attributeValues.add(values);
		}
	}
	
	/**
	 * Weibull outputs. Survival is exp(-(t/predicted)^beta). Hazard is beta*(t/predicted)^beta /
	 * t. The cumulative hazard follows from survival. Beta is the constant weibullBeta, or the
	 * betaField lookup when strata exist.
	 */
	private void buildOutputWeibull(String timeVarName, double weibullBeta) throws XMLStreamException {
		xmlWriter.writeStartElement("Output");
		// predicted value Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.predictedValue,
				"continuous", "double",
				"predictedValue", null,settings.isOutputPredictive());	
		// When the predicted value is not a final output, an isFinalResult=false extension is
		// nested in its OutputField, and the field is then closed here.
		if(!settings.isOutputPredictive()){
			PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
			xmlWriter.writeEndElement();
		}
		// survival Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.survName,
				"continuous", "double",
				"transformedValue", null,false);
		// Nesting is exp( * ( pow( /(t, predicted), beta ), -1.0 ) ). Of the closing calls that
		// follow, one ends "/", one ends pow, then "*", exp and the OutputField.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "exp");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "pow");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName,  null);
		PMMLHelper.writeFieldRefElement(xmlWriter,this.predictedValue,null);
		xmlWriter.writeEndElement();
		if (hasStrata) {
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		} else {
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double
					.toString(weibullBeta));
		}
		xmlWriter.writeEndElement();
		PMMLHelper.writeConstantElement(xmlWriter, "double", "-1.0");			
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		
		// hazard rate Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.hazardName,
				"continuous", "double",
				"transformedValue", null,false);
		// Nesting is /( *( pow( /(t, predicted), beta ), beta ), t ). Beta is written twice, once
		// as the exponent and once as the multiplier. For example, t=2, predicted=1, beta=2 gives
		// 4*2/2 = 4.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "pow");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName,  null);
		PMMLHelper.writeFieldRefElement(xmlWriter,this.predictedValue,null);
		xmlWriter.writeEndElement();
		if (hasStrata) {
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		} else {
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double
					.toString(weibullBeta));
		}
		xmlWriter.writeEndElement();
		if (hasStrata) {
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		} else {
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double
					.toString(weibullBeta));
		}
		xmlWriter.writeEndElement();
		PMMLHelper.writeFieldRefElement(xmlWriter,timeVarName,null);
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		// Written after survival, because the cumulative hazard formula references the survival
		// field by name.
		buildCumHazardOutput();
		
		xmlWriter.writeEndElement(); //Output
	}

	/**
	 * Log-logistic outputs. Survival is 1/(1+(t/predicted)^beta). Hazard is (beta/t)*(1-S), which
	 * uses the already defined survival field rather than repeating the power term.
	 */
	private void buildOutputLogistic(String timeVarName, double beta) throws XMLStreamException{
		xmlWriter.writeStartElement("Output");
		// predicted value Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.predictedValue,
				"continuous", "double",
				"predictedValue", null,settings.isOutputPredictive());	
		if(!settings.isOutputPredictive()){
			PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
			xmlWriter.writeEndElement();
		}
		// survival Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.survName,
				"continuous", "double",
				"transformedValue", null,false);
		// The constant 1.0 is the numerator. The "+" apply then holds 1.0 and pow(t/predicted,
		// beta). For t=predicted, pow is 1 and survival is 0.5.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeConstantElement(xmlWriter, "double", "1.0");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "+");
		PMMLHelper.writeConstantElement(xmlWriter, "double", "1.0");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "pow");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName,  null);
		PMMLHelper.writeFieldRefElement(xmlWriter,this.predictedValue,null);
		xmlWriter.writeEndElement();
		if(hasStrata){
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		}else{
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(beta));
		}
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		
		// hazard rate Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.hazardName,
				"continuous", "double",
				"transformedValue", null,false);
		// For t=4, beta=2 and survival 0.5, this gives (2/4)*(1-0.5) = 0.25.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		if(hasStrata){
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		}else{
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(beta));
		}
		PMMLHelper.writeFieldRefElement(xmlWriter,timeVarName,null);
		xmlWriter.writeEndElement();
		PMMLHelper.writeApplyElementOpen(xmlWriter, "-");
		PMMLHelper.writeConstantElement(xmlWriter, "double", "1.0");	
		PMMLHelper.writeFieldRefElement(xmlWriter,this.survName,null);
		
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		buildCumHazardOutput();
		
		xmlWriter.writeEndElement(); //Output
		
	}

	/**
	 * Lognormal outputs. The standardized value z=beta*ln(t/predicted) is a helper field. Survival
	 * is 1-cdfnorm(z). The hazard expression uses exp(-z²/2), t/beta and survival times sqrt(2π).
	 * cdfnorm is the function declared by buildNormFun.
	 */
	private void buildOutputLognormal(String timeVarName, double beta) throws XMLStreamException {
		xmlWriter.writeStartElement("Output");
		// predicted value Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.predictedValue,
				"continuous", "double",
				"predictedValue", null, settings.isOutputPredictive());
		if (!settings.isOutputPredictive()) {
			PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com",
					"isFinalResult", "false");
			xmlWriter.writeEndElement();
		}
		// Transform Value output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.transValue,
				"continuous", "double",
				"transformedValue", null, false); 
		// The transformed time is marked non-final so that it serves only as an input to the
		// survival and hazard formulas.
		PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
		// Multiplies ln(t/predicted) by beta, which is the constant or the per-stratum betaField.
		// For t=predicted, z is 0 and survival is 1-cdfnorm(0).
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "ln");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName, null);
		PMMLHelper.writeFieldRefElement(xmlWriter, this.predictedValue, null);
		xmlWriter.writeEndElement();xmlWriter.writeEndElement();//ln
		if (hasStrata) {
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		} else {
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(beta));
		}
		xmlWriter.writeEndElement();//*
		xmlWriter.writeEndElement();//OutputField
		
		// survival Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.survName,
				"continuous", "double",
				"transformedValue", null,false);
		// Survival is 1.0 minus cdfnorm applied to the trans_t field. It depends on trans_t being
		// defined earlier in the same Output.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "-");
		PMMLHelper.writeConstantElement(xmlWriter, "double", "1.0");	
		PMMLHelper.writeApplyElementOpen(xmlWriter, "cdfnorm");
		PMMLHelper.writeFieldRefElement(xmlWriter, this.transValue, null);
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		
		// hazard rate Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.hazardName,
				"continuous", "double",
				"transformedValue", null,false);
		// Numerator is exp(z*z*-0.5). Denominator is (t/beta)*(S*sqrt(2π)). The square root is
		// computed once in Java and written as a constant string.
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "exp");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeFieldRefElement(xmlWriter, this.transValue, null);
		PMMLHelper.writeFieldRefElement(xmlWriter, this.transValue, null);
		xmlWriter.writeEndElement();
		PMMLHelper.writeConstantElement(xmlWriter, "double", "-0.5");	
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName, null);
		if(hasStrata){
			PMMLHelper.writeFieldRefElement(xmlWriter, this.betaField, null);
		}else{
			PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(beta));
		}
		xmlWriter.writeEndElement();
		
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeFieldRefElement(xmlWriter, this.survName, null);
		PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(Math.sqrt(2.0 * Math.PI)));
		xmlWriter.writeEndElement();
		
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		buildCumHazardOutput();
		
		xmlWriter.writeEndElement(); //Output
	}
	
	/**
	 * Exponential outputs. Hazard is the constant 1/predicted. Survival is exp(-1*t*hazard), which
	 * references the hazard field, so hazard must be written first. No beta or transformation
	 * dictionary is involved.
	 */
	private void buildOutputExponential(String timeVarName) throws XMLStreamException {
		xmlWriter.writeStartElement("Output");
		// predicted value Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.predictedValue,
				"continuous", "double",
				"predictedValue", null,settings.isOutputPredictive());	
		if(!settings.isOutputPredictive()){
			PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
			xmlWriter.writeEndElement();
		}
		// hazard rate Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.hazardName,
				"continuous", "double",
				"transformedValue", null,false);
		// For predicted=4, hazard is 0.25, and survival at t=2 becomes exp(-0.5).
		PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
		PMMLHelper.writeConstantElement(xmlWriter, "double", "1.0");
		PMMLHelper.writeFieldRefElement(xmlWriter,this.predictedValue,null);
		xmlWriter.writeEndElement(); //end of "/"
		xmlWriter.writeEndElement();
		
		// survival Output
		PMMLHelper.writeOutputFieldElement(xmlWriter, this.survName,
				"continuous", "double",
				"transformedValue", null,false);
		PMMLHelper.writeApplyElementOpen(xmlWriter, "exp");
		
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		
		PMMLHelper.writeConstantElement(xmlWriter, "double", "-1.0");
		PMMLHelper.writeApplyElementOpen(xmlWriter, "*");
		PMMLHelper.writeFieldRefElement(xmlWriter, timeVarName,  null);
		PMMLHelper.writeFieldRefElement(xmlWriter,this.hazardName,null);
		xmlWriter.writeEndElement();
		
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement(); //end of "exp"
		xmlWriter.writeEndElement();
		buildCumHazardOutput();
		
		xmlWriter.writeEndElement();
	}
	
	/**
	 * These wrappers hand the state parsed in the constructor to the shared regression PMML
	 * writer. The parameter list and PPMatrix both come from regParamAttributes.
	 */
	private void buildParameterList() throws XMLStreamException{
		RegPMMLExporter.exportParameterList(xmlWriter, regParamAttributes);
	}

	private void buildFactorList() throws XMLStreamException{
		RegPMMLExporter.exportFactorList(xmlWriter, varList, activeFactorsIndexes);
	}

	private void buildCovariateList() throws XMLStreamException{
		RegPMMLExporter.exportCovariateList(xmlWriter, varList, activeCovariatesIndexes);
	}

	private void buildPPMatrix() throws XMLStreamException{
		RegPMMLExporter.exportPPMatrix(xmlWriter, regParamAttributes);
	}
	
	/**
	 * Estimates and redundancy flags are gathered from regParamStatsList in order. Cell i uses the
	 * name of regParamAttributes entry i, so both lists must align by position.
	 */
	private void buildParamMatrix() throws XMLStreamException{
		
		List<Double> regParamEstimates = new ArrayList<Double>();
		CCBitSet redundancyIndicator = new CCBitSet();
		for (RegrParameterStats s: regParamStatsList) {
			regParamEstimates.add(s.getParameterEstimate());
			redundancyIndicator.append(s.getRedundantFlag());
		}

		xmlWriter.writeStartElement("ParamMatrix");
		int df = 0;
		int pramStatsNums = regParamStatsList.size();
		for(int i = 0; i < pramStatsNums; i++){
			// Redundant parameters are written with 0 degrees of freedom and all others with 1.
			df = redundancyIndicator.isIn(i)?0:1;
			// An estimate of -0.0 compares equal to 0, so it is written as 0.0.
			RegPMMLExporter.exportPCell(xmlWriter, null, 
							regParamAttributes.get(i).getName(),
							(regParamEstimates.get(i) == 0) ? 0 : regParamEstimates.get(i), df);	
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * If regrParamList is null, the index lists and regParamAttributes stay null. Otherwise each
	 * parameter becomes a RegParamAttributes entry, and the variable indexes of its active factor
	 * and covariate names are collected.
	 */
	private void parseRegrParameters() {
		if(regrParamList != null){
		
			//loop over all parameters
			int count = regrParamList.size();
			
			activeFactorsIndexes = new ArrayList<Integer>();
			activeCovariatesIndexes = new ArrayList<Integer>();
			
			regParamAttributes = new ArrayList<RegParamAttributes>(count);
			int varInd = -1;
			List<String> names = null;
			for (int index = 0; index < count; ++index) {
								
				RegParamAttributes curParam = null;
				
				//add parameter to the list
				curParam = new RegParamAttributes(index,regrParamList.get(index), varList);
				regParamAttributes.add(curParam);
				
				// update active factors
				names = curParam.getActiveFactorNames();
				if(names != null){
					for (String factor:names) {
						varInd = varList.indexOf(factor);
						// The same variable can occur in many parameters, such as interactions or
						// dummy levels, so indexes are added only once, keeping first-seen order.
						if(!activeFactorsIndexes.contains(varInd)){ //add only new items
							activeFactorsIndexes.add(varInd);
						}
					}
				}
				
				// update active covariates
				names = curParam.getActiveCovariatesNames();
				if (names != null) {
					for (String covariate : names) {
						varInd = varList.indexOf(covariate);
						if (!activeCovariatesIndexes.contains(varInd)) { // add
																			// only
																			// new
																			// items
							activeCovariatesIndexes.add(varList
									.indexOf(covariate));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Resolves the time variable and output names, and extends varList and the time encoder. Name
	 * collision checks see any custom time variable added here.
	 */
	private void parseScoreParameters(){

		timeName = settings.getNamePMMLTime();
		// A custom PMML time name becomes a new continuous real variable in varList. Without one,
		// the begin field's own name is used.
		if(timeName != null && !timeName.isEmpty()){
			Variable tVar = new Variable(timeName, "Custom Time Variable", MeasureLevel.Continuous);
			tVar.setStorage(VariableStorage.Real);
			varList.addVar(tVar);
		}
		else{
			timeName = varList.getVar(settings.getBeginFieldIndex()).getName();
		}

		// The time variable needs an encoder to carry missing intervals, so a ContinuousEncoder is
		// attached when none exists.
		Variable tVar = varList.getVar(timeName);
		Encoder enc = tVar.getEncoder();
		if(enc == null){
			enc = new ContinuousEncoder();
			tVar.setEncoder(enc);
		}
		
		//add missing intervals
		if(outputStats.getActiveModelOutput() != null){
			// Times outside the fitted range are marked missing. A non-positive minT is clamped to
			// 0.0, and only then is the lower interval's last flag true. Values from maxT upward
			// form the upper missing interval.
			double min = (outputStats.getActiveModelOutput().getMinT() > 0) ? outputStats.getActiveModelOutput().getMinT() : 0.0;
			Interval missMin = new Interval(Double.NEGATIVE_INFINITY, min, false, min == 0.0);
			enc.addMissingInterval(missMin);
			Interval missMax = new Interval(outputStats.getActiveModelOutput().getMaxT(), Double.POSITIVE_INFINITY, false, false);
			enc.addMissingInterval(missMax);
		}
		
		// An empty or null setting falls back to a default name with a numeric suffix. If
		// "PRMPredictedSurvival" and "PRMPredictedSurvival_1" both exist, the result is
		// "PRMPredictedSurvival_2". Hazard and cumulative hazard use the same scheme.
		survName = settings.getNamePMMLSurvival();
		if(survName == null || survName.isEmpty()){
			survName = "PRMPredictedSurvival";
			String survNameBase= survName + "_";
			int index = 1;
			while(varList.contains(survName)){
				survName = survNameBase + index;
				index++;
			}
		}

		hazardName = settings.getNamePMMLHazard();
		if(hazardName == null || hazardName.isEmpty()){
			hazardName = "PRMPredictedHazardRate";
			String hazNameBase= hazardName + "_";
			int index = 1;
			while(varList.contains(hazardName)){
				hazardName = hazNameBase + index;
				index++;
			}
		}
		
		cumulativeHazardName = settings.getNamePMMLCumulativeHazard();
		if(cumulativeHazardName == null || cumulativeHazardName.isEmpty()){
			cumulativeHazardName = "PRMPredictedCumulativeHazard";
			String hazNameBase= cumulativeHazardName + "_";
			int index = 1;
			while(varList.contains(cumulativeHazardName)){
				cumulativeHazardName = hazNameBase + index;
				index++;
			}
		}
		
		// Collisions are resolved by appending "_1" repeatedly, so a clash on "predicted_1" yields
		// "predicted_1_1".
		predictedValue = "predicted";
		while(varList.contains(predictedValue)){
			predictedValue = predictedValue+"_1";
		}
		
		transValue = "trans_t";
		while(varList.contains(transValue)){
			transValue = transValue+"_1";
		}

		betaField = "betaField";
		while(varList.contains(betaField)){
			betaField = betaField+"_1";
		}

		// The strata indexes are kept for buildDerivedField. A null or empty array leaves
		// hasStrata false.
		strata = settings.getStrataFieldIndexes();
		
		if (strata != null && strata.length > 0) {
			hasStrata = true;
		}

	}
	
	/**
	 * Lognormal always needs the cdfnorm declaration, plus the beta map when stratified. Weibull
	 * and log-logistic need a dictionary only when stratified. Exponential never writes one.
	 */
	private void buildTransformationDictionary() throws XMLStreamException{
		if(settings.getDistType() == DistributionType.LOGNORMAL){
			xmlWriter.writeStartElement("TransformationDictionary");
			buildNormFun();
			if (hasStrata) {
				buildDerivedField();
			}			
			xmlWriter.writeEndElement();
		}else if(hasStrata && settings.getDistType() != DistributionType.EXPONENTIAL){
			xmlWriter.writeStartElement("TransformationDictionary");
			buildDerivedField();
			xmlWriter.writeEndElement();
		}
	}
	
	/**
	 * Declares cdfnorm with one double parameter x. Its body is an Apply of dummyfunction carrying
	 * a qualara.com transformationFunction extension set to cdfnorm.
	 */
	private void buildNormFun() throws XMLStreamException{
		xmlWriter.writeStartElement("DefineFunction");
		xmlWriter.writeAttribute("dataType","double" );
		xmlWriter.writeAttribute("name","cdfnorm" );
		xmlWriter.writeAttribute("optype","continuous");
		xmlWriter.writeStartElement("ParameterField");
		xmlWriter.writeAttribute("dataType","double");
		xmlWriter.writeAttribute("name","x");
		xmlWriter.writeAttribute("optype","continuous");	
		xmlWriter.writeEndElement();
		xmlWriter.writeStartElement("Apply");
		xmlWriter.writeAttribute("function","dummyfunction");
		PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "transformationFunction", "cdfnorm");	
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Defines betaField as a MapValues lookup. It maps each stratum's combination of strata field
	 * values to 1/sigma for that stratum's index.
	 */
	private void buildDerivedField() throws XMLStreamException{
		if (hasStrata) {
			xmlWriter.writeStartElement("DerivedField");
			xmlWriter.writeAttribute("name", betaField);
			xmlWriter.writeAttribute("optype",
					"continuous");
			xmlWriter.writeAttribute("dataType",
					"double");
			xmlWriter.writeStartElement("MapValues");
			xmlWriter.writeAttribute("outputColumn", betaField);
			xmlWriter.writeAttribute("dataType",
					"double");
			// The same names are used for the FieldColumnPair entries and for the row child
			// element tags, so column i of a row must match strata field i.
			List<String> fieldNames = PRMXMLHelper.toFieldNames(varList, strata);
			// write all fieldcolumn names
			for (String name : fieldNames) {
				PMMLHelper.writeFieldColumnPairElement(xmlWriter, name, name);
			}
			xmlWriter.writeStartElement("InlineTable");
			double[] sigma = outputStats.getActiveModelOutput().getSigma();
			// Every stratum index keys into sigma, so fewer sigma values than strata aborts the
			// export.
			if(sigma.length < outputStats.getIndex2Stratum().size()){
				throw new ACException(ACMessages.PMML_EXPORT_ERROR);
			}
			for (Integer integer : outputStats.getIndex2Stratum().keySet()) {
				int key = integer;
				List<String> fieldValues = new ArrayList<String>();
				// Strata with no recorded values, or whose values convert to an empty list, get no
				// row.
				if (outputStats.getIndex2Stratum().get(key) != null) {
					fieldValues.addAll(PRMUtility.dataVal2StringValue(outputStats
							.getIndex2Stratum().get(key)));
				} else {
					continue;
				}					
				if (fieldValues.isEmpty()) {
					continue;
				}
				
				xmlWriter.writeStartElement("row");
				for (int i = 0; i < fieldValues.size(); i++) {
					xmlWriter.writeStartElement(fieldNames.get(i));
					xmlWriter.writeCharacters(fieldValues.get(i));
					xmlWriter.writeEndElement();
				}
				xmlWriter.writeStartElement(betaField);
				// handle beta infinity case
				double beta = (sigma[key] == 0) ? Double.POSITIVE_INFINITY : 1.0/sigma[key];
				xmlWriter.writeCharacters(Double.toString(beta));
				xmlWriter.writeEndElement();
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement(); // InlineTable
			xmlWriter.writeEndElement(); // MapValues
			xmlWriter.writeEndElement(); // DerivedField
		}
	}
	
	/**
	 * The cumulative hazard is ln(S)*-1 for every distribution. For survival 0.5, this is about
	 * 0.693.
	 */
	private void buildCumHazardOutput() throws XMLStreamException {
		//cumulative hazard rate output
		PMMLHelper.writeOutputFieldElement(xmlWriter, cumulativeHazardName, "continuous",
				 "double", "transformedValue", null, false);
		xmlWriter.writeStartElement("Apply");
		xmlWriter.writeAttribute("function","*");
			xmlWriter.writeStartElement("Apply");
			xmlWriter.writeAttribute("function","ln");	
			PMMLHelper.writeFieldRefElement(xmlWriter, survName, null);
			xmlWriter.writeEndElement();
			PMMLHelper.writeConstantElement(xmlWriter, "double", "-1.0");
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}
}
