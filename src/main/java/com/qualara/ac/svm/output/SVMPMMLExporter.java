package com.qualara.ac.svm.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.model.SVMOutputStats;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * PMML exporter
 */
public class SVMPMMLExporter
		implements
			XMLExporter {
	private final String ALGORITHM_NAME    = "linearSVM";
	private final String TOTAL_ACCURACY    = "totalAccuracy";
	private final String ASE               = "meanSquaredError";
	private final String SIGMA             = "sigma";
	private final String PERCENTILE        = "percentile";
	private final String ALLOW_MISSING_FACTORS = "allowMissingFactors";

	private XMLStreamWriter xmlWriter = null;

	private VarList varList = null;
	private SVMSettings svmSettings = null;
	private ApplicationInfo appInfo = null;
	private Variable targetVariable = null;
	private List<RegParamAttributes> regParamAttributes = null;
	private DenseRectMatrix classificationMatrix = null;
	
	private SVMOutputStats outStats = null;

	/**
	 * Create exporter
	 * 
	 * @param outputStats output statistics of the SVM model such as settings, variables, estimates, etc
	 * @param appInfo application information written in the header element
	 */
	public SVMPMMLExporter(SVMOutputStats outputStats,
			ApplicationInfo appInfo) {
		this.varList = outputStats.getVarList();
		this.svmSettings = outputStats.getSettings();
		this.appInfo = appInfo;
		this.classificationMatrix = outputStats.getClassificationMatrix();
		this.outStats = outputStats;
		this.targetVariable = this.varList.getTarget();
		parseRegrParameters();
	}

	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			this.xmlWriter = xmlWriter;
			// Header and PMML element
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("PMML");
			PMMLHelper.writePMMLElementAttributre(xmlWriter);
			// Header element of the document
			PMMLHelper.writeHeaderElement(xmlWriter, this.appInfo,
					ALGORITHM_NAME);
			PMMLHelper.writeDataDictionaryElement(xmlWriter, this.varList);
			// Write GeneralRegressionModel PMML element
			buildGeneralRegressionModel();
			xmlWriter.writeEndElement(); // PMML
			xmlWriter.writeEndDocument();
			// The exporter closes the writer it is given, so the caller cannot write to it
			// afterwards.
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		} catch (NullPointerException ne) {
			throw new ACException(ne, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Write GeneralRegressionModel PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildGeneralRegressionModel() throws XMLStreamException {
		xmlWriter.writeStartElement("GeneralRegressionModel");
		// Write attributes
		// modelType (required, string)
		XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "modelType",
				modelType());
		// targetVariableName (required, string)
		XMLHelper
				.writeAttributeIfNotEmpty(xmlWriter, "targetVariableName",
						this.varList.getTarget().getName());
		// algorithmName (optional, string)
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName",
				ALGORITHM_NAME);
		// functionName (required, string)
		if (this.targetVariable.isCategorical()) // multinomial logistic
		{
			// Attributes are written before any extension element, which StAX requires; the
			// regression branch writes its extensions only after functionName.
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "functionName",
					"classification");
		} else // linear
		{
			XMLHelper.writeAttributeIfNotEmpty(this.xmlWriter, "functionName",
					"regression");
			// extension sigma, write only if sigma is not missing
			double sigma = this.outStats.getSigma();
			if (!MissingValue.isMissing(sigma)) {
				PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", SIGMA,
						sigma);

				// extension percentile, derived from the confidence level
				double alpha = 1.0 - svmSettings.getRegSettings()
				.getConfidenceLevel();
				// Two-sided Laplace quantile: a confidence level of 0.95 gives alpha 0.05 and the
				// 0.975 point of a Laplace with scale sigma.
				double percentile = DistributionFunctions.idfLaplace(
						1.0 - 0.5 * alpha, 0, sigma);
				PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com",
						PERCENTILE, percentile);
				
			}
		}
		// targetReferenceCategory (optional, string) -- binary target only
		if (isBinaryCategoricalTarget()) {
			Variable target = this.varList.getTarget();
			Encoder encoder = target.getEncoder();
			// Category code 0 is the reference category for a binary target, matching the
			// ParamMatrix cells being written for category 1.
			String category = encoder.decode(0).toString();
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"targetReferenceCategory", category);
		}
		PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "modelID", 0);
		// extension allowMissingFactors, write only with factors
		if (this.svmSettings.getRegSettings().getFactors() != null) {
			// Listwise deletion means missing factor values are not allowed in scoring.
			String allowed = (this.svmSettings.isListwiseDelete() ? "false"
					: "true");
			PMMLHelper.writeExtensionElement(this.xmlWriter, "qualara.com",
					ALLOW_MISSING_FACTORS, allowed);
		}

		// Write sub-elements
		buildMiningSchema();
		buildModelExplanation();
		buildTarget();
		buildParameterList();
		if (this.svmSettings.getRegSettings().getFactors() != null) {
			buildFactorList();
		}
		if (this.svmSettings.getRegSettings().getCovariates() != null) {
			buildCovariateList();
		}
		buildPPMatrix();
		buildParamMatrix();
		
		xmlWriter.writeEndElement(); // GeneralRegressionModel
	}

	/**
	 * Write MiningSchema PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildMiningSchema() throws XMLStreamException {
		List<Integer> fields = new ArrayList<Integer>();
		// Put every values of the attributes into a List<Object>
		List<List<String>> attributeNames = new ArrayList<List<String>>();
		List<List<Object>> attributeValues = new ArrayList<List<Object>>();

		// write the factors
		if (this.svmSettings.getRegSettings().getFactors() != null) {
			createAttributes(this.svmSettings.getRegSettings().getFactors(),
					false, false, attributeNames, attributeValues);
		}
		// write the covariates
		if (this.svmSettings.getRegSettings().getCovariates() != null) {
			// The covariates added to fields are never read; the export uses attributeNames and
			// attributeValues only.
			fields.addAll(this.svmSettings.getRegSettings().getCovariates());
			createAttributes(this.svmSettings.getRegSettings().getCovariates(),
					true, false, attributeNames, attributeValues);
		}
		// write the targets
		List<Integer> targets = new ArrayList<Integer>();
		targets.add(this.varList.indexOfTarget());
		// The target goes last so it follows the predictors in the MiningSchema.
		createAttributes(targets, false, true, attributeNames,
				attributeValues);
		// write to XML
		RegPMMLExporter.exportMiningSchema(xmlWriter, attributeNames,
				attributeValues);
	}

	/**
	 * Create a list of the attributes and handle if there are missing value replacement
	 * 
	 * @param fields a list with the indexes of the attributes
	 * @param hasMissingReplacement if the attribute has a missing value replacement
	 * @param isTarget if the attribute is the target (dependent variable)
	 * @param attributeNames two dimensional list with the names of the attributes
	 * @param attributeValues two dimensional list with the values of the attributes
	 */
	private void createAttributes(List<Integer> fields,
			boolean hasMissingReplacement, boolean isTarget,
			List<List<String>> attributeNames, List<List<Object>> attributeValues) {
		for (Integer integer : fields) {
			int index = integer;
			List<String> names = new ArrayList<String>();
			List<Object> values = new ArrayList<Object>();
			// Add name
			names.add("name");
			values.add(this.varList.getVar(index).getName());
			// Add missing value replacement for covariates
			if (hasMissingReplacement) {
				names.add("missingValueReplacement");
				// Handle the difference between Integer and Double values for
				// missing values (0 and 0.0)
				if (this.varList.getVar(index).getStorage().equals(
						VariableStorage.Integer)) {
					values.add(0);
				} else {
					values.add(0.0);
				}
			}
			// Add usage type the value is always "predicted" for dependent
			// variable
			if (isTarget) {
				names.add("usageType");
				values.add("predicted");
			}

			attributeNames.add(names);
			attributeValues.add(values);
		}
	}

	/**
	 * Write Targets PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildTarget() throws XMLStreamException {
		xmlWriter.writeStartElement("Targets");
		
		if (modelType().equals("multinomialLogistic")) {
			// priorProbability (optional, double) 
			PMMLHelper.writeTargetElement(xmlWriter,
					this.targetVariable, ACUtils
							.toList(calculateTargetPriorProbabilitys()));
			xmlWriter.writeEndElement();
		}
		else {
			PMMLHelper.writeTargetElement(xmlWriter, this.targetVariable);
			xmlWriter.writeEndElement(); //Targets
		}
	}
	/**
	 * Calculate the proportion of every class of the dependent variable
	 * 
	 * @return List with the values for every class of the dependent variable
	 *         represented as a proportion
	 */
	private double[] calculateTargetPriorProbabilitys() {
		boolean hasFreqWeight = false;
		// -1 means no frequency weight; otherwise the weighted category counts give the priors.
		if (this.svmSettings.getRegSettings().getFrequencyWeightVar() != -1) {
			hasFreqWeight = true;
		}
		FactorCounts categoricalStatsList = outStats
				.getCategoricalStatsList();
		if (categoricalStatsList != null
				&& categoricalStatsList.getDepVar() >= 0) {
			if (hasFreqWeight) {
				return SVMOutputHelper.calculateRation(categoricalStatsList
						.getDepCatWCounts(), false);
			}
			return SVMOutputHelper.calculateRation(categoricalStatsList
					.getDepCatCounts(), false);
		} else {
			return null;
		}
	}

	/**
	 * Write ParameterList PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildParameterList() throws XMLStreamException {
		RegPMMLExporter.exportParameterList(xmlWriter,
				this.regParamAttributes);
	}

	/**
	 * Write FactorList PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildFactorList() throws XMLStreamException {
		RegPMMLExporter.exportFactorList(xmlWriter, this.varList, this.svmSettings
				.getRegSettings().getFactors());
	}

	/**
	 * Write CovariateList PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildCovariateList() throws XMLStreamException {
		RegPMMLExporter.exportCovariateList(xmlWriter, this.varList,
				this.svmSettings.getRegSettings().getCovariates());
	}

	/**
	 * Write PPMatrix PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildPPMatrix() throws XMLStreamException {
		RegPMMLExporter.exportPPMatrix(xmlWriter, this.regParamAttributes);
	}

	/**
	 * Write ParamMatrix PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildParamMatrix() throws XMLStreamException {
		CCBitSet redundancyIndicator = this.outStats.getfRedundancy();
		double[] estimates = this.outStats.getParamEstimates();
		this.xmlWriter.writeStartElement("ParamMatrix");
		if (this.targetVariable.isCategorical()) {
			// write Coefficients				
			// xml-pCell tags of the regression coefficients
			int df = 0;
			int nCategories = this.targetVariable.getEncoder()
					.getNumOfCategories();
			int pramStatsNums = estimates.length;
			int nBasicParams = pramStatsNums;
			// With more than two categories the estimates hold one block per category, e.g. 12
			// estimates and 3 categories give 4 parameters per block; a binary target keeps a
			// single block.
			if (nCategories > 2) {
				nBasicParams = pramStatsNums / nCategories;
			}
			for (int i = 0; i < pramStatsNums; i++) {
				// handle the ignored / redundancy parameter => 
				// we have to write the parameter out but the degree of freedom is 0
				df = redundancyIndicator.isIn(i) ? 0 : 1; 
				double beta = (1 == df) ? estimates[i] : 0; 
				
				// write every category
				int targetValue = (i / nBasicParams);
				// A binary target has one block, always labelled with category 1; category 0 is
				// the reference written in targetReferenceCategory.
				if (nCategories == 2) {
					targetValue = 1;
				}
				RegPMMLExporter.exportPCell(this.xmlWriter,
						this.varList.getTarget().getEncoder().decode(
								targetValue).toString(),
								this.regParamAttributes.get(i % nBasicParams)
								.getName(), beta, df);
			}
		} else {
			int df = 0;
			int pramStatsNums = estimates.length;
			for (int i = 0; i < pramStatsNums; i++) {
				// handle the ignored / redundancy parameter => 
				// we have to write the parameter out but the degree of freedom is 0
				df = redundancyIndicator.isIn(i) ? 0 : 1;
				
				// Regression has a single block, so estimate i lines up directly with parameter i;
				// unlike the categorical branch the raw estimate is written even when df is 0.
				RegPMMLExporter.exportPCell(this.xmlWriter, null,
						this.regParamAttributes.get(i).getName(),
						estimates[i], df);
			}
		}
		this.xmlWriter.writeEndElement(); // ParamMatrix
	}

	/**
	 * Write ModelExplanation PMML element
	 * 
	 * @throws XMLStreamException
	 */
	private void buildModelExplanation() throws XMLStreamException	{
		// ModelExplanation is skipped entirely when its content is missing, so no empty
		// PredictiveModelQuality is written.
		if (modelType().equals("multinomialLogistic") && 
				this.classificationMatrix==null) {
			return;
		}
		
		if (modelType().equals("generalLinear")
				&& MissingValue.isMissing(this.outStats.getMeanSquaredError())) {
			return;
		}

		xmlWriter.writeStartElement("ModelExplanation");
		xmlWriter.writeStartElement("PredictiveModelQuality");
		// Opened before the branch so both model types share one PredictiveModelQuality element.
		xmlWriter.writeAttribute("targetField", this.varList.getTarget().getName());
		
		if (modelType().equals("multinomialLogistic")){
		// write total accuracy PMML extension
		PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", TOTAL_ACCURACY,
				this.outStats.getTotalAccuracy());

		// ConfusionMatrix PMML element
		xmlWriter.writeStartElement("ConfusionMatrix");
		
		Variable target = this.varList.getTarget();
		// ClassLabels are decoded from category 0 up to this count, matching the order of the
		// classification matrix rows.
		int nCategories = varList.getNumOfTargetCategories();
		
		// ClassLabels PMML element with categories
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < nCategories; i++) {
			labels.add(target.getEncoder().decode(i).toString());
		}
		xmlWriter.writeStartElement("ClassLabels");
		XMLHelper.writeArrayElement(xmlWriter, labels);
		xmlWriter.writeEndElement(); // ClassLabels

		// Matrix child of the ConfusionMatrix element
		xmlWriter.writeStartElement("Matrix");
		int nRows = this.classificationMatrix.getNRows();
		for (int i = 0; i < nRows; i++) {
			XMLHelper.writeArrayElement(xmlWriter, this.classificationMatrix
					.getRow(i));
		}
		xmlWriter.writeEndElement(); // Matrix
		xmlWriter.writeEndElement(); // ConfusionMatrix
		}
		else
		{
			// meanSquaredError
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, this.ASE, this.outStats.getMeanSquaredError());
		}
		
		xmlWriter.writeEndElement(); // PredictiveModelQuality
		xmlWriter.writeEndElement(); // ModelExplanation
	}
	
	/** Read the estimate parameter names from the stats object */
	private void parseRegrParameters()
	{
		// Builds the parameter names in estimate order: intercept first when present, then each
		// predictor's parameters, one per effect level.
		SVMDesignMatrix desMatrix = outStats.getDesignMatrix();
		int[] vNPredParams = desMatrix.getvNEffectParams();
		int[] predictors = desMatrix.getvPredictors();
		int count = desMatrix.getNParameters();
		this.regParamAttributes = new ArrayList<RegParamAttributes>(count);
		
		RegParamAttributes curParam;
		int index = 0;
		
		// If there is a constant, it's first
		if ( this.svmSettings.getRegSettings().isIntercept() )
		{
			curParam = new RegParamAttributes( index, new RegrParameter(), this.varList );
			this.regParamAttributes.add( curParam );
			index++;
		}
		
		for ( int i = 0; i < predictors.length; i++ )
		{
			boolean isFactor = this.varList.getVar( predictors[i] ).isCategorical();
			int nPars = vNPredParams[i];
			
			// First parameter of the effect
			RegrParameter param = new RegrParameter();
			// The first parameter of a factor is level 0; a covariate yields a single parameter,
			// so nPars is expected to be 1 for it.
			if ( isFactor )
			{
				// Handle categorical
				param.addFactor( predictors[i], 0 );
			}
			else
			{
				// Handle continuous
				param.addCovariate( predictors[i] );
			}
			
			curParam = new RegParamAttributes( index, param, this.varList );
			this.regParamAttributes.add( curParam );
			index++;
			
			// And then the remaining parameters of the effect
			for ( int j = 1; j < nPars; j++ )
			{
				param = new RegrParameter();
				// Remaining parameters are always added as factor levels, whatever the predictor
				// type.
				param.addFactor( predictors[i], j );
				
				curParam = new RegParamAttributes( index, param, this.varList );
				this.regParamAttributes.add( curParam );
				index++;
			}
		}
	}
	
	/**
	 * Any target that is not continuous is treated as multinomialLogistic, which must stay
	 * consistent with the isCategorical checks elsewhere.
	 */
	private String modelType() 
	{
		// Generalized linear - continous dependent variable - linear model
		if (this.targetVariable.isContinuous()) {
			return "generalLinear";
		} else { 
			// Discrete dependent variable (factor)
			return "multinomialLogistic";
		}
	}
	
	/**
	 * Check the dependent variable if it is a categorical field with two categories
	 * 
	 * @return if the dependent variable is binary or not
	 */
	private boolean isBinaryCategoricalTarget() {
		if (this.targetVariable.isCategorical()
				&& this.targetVariable.getEncoder().getNumOfCategories() == 2) {
			return true;
		}
		return false;
	}	
}
