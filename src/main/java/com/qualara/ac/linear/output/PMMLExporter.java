package com.qualara.ac.linear.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.PredictiveModelQualityAttributes;
import com.qualara.ac.acregres.RegANOVARow;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.PMMLModelStatsHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.model.CatUniStat;
import com.qualara.ac.linear.model.CatUniStats;
import com.qualara.ac.linear.model.ContUniStats;
import com.qualara.ac.linear.model.OutputStats;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.SymMatrix;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a linear model as a PMML document holding one GeneralRegressionModel. Parameter
 * attributes and active predictor indexes are built once in the constructor, and every export
 * reuses them.
 */
public class PMMLExporter {
	
	/** variable list */
	private VarList                         varList                 = null;
	
	/** target variable */
	private Variable					    targetVariable  			= null;

	/** linear engine settings */
	private LinearSettings                  leSettings              = null;
	
	/** regression settings */
	private RegSettings                     regSettings             = null;
	
	/** application info, used to export header of PMML */
	private ApplicationInfo				   appInfo                 = null;
		
	/** Output Statistics */
	private OutputStats						outputStats				= null;
			
	/** active factors indexes, excludes covariate */
	private List<Integer>   				activeFactorsIndexes    = null;
	
	/** active covariates indexes, excludes factor */
	private List<Integer>   				activeCovariatesIndexes = null;	
	
	/** used parameter attributes */
	private List<RegParamAttributes>        regParamAttributes      = null;
	
	/**
	 * Constructor
	 * @param varList the varList
	 * @param settings linear model settings
	 * @param appInfo application info
	 * @param outputStats output statistics
	 */
	public PMMLExporter(VarList varList,
						LinearSettings settings,
			 		    ApplicationInfo appInfo,
						OutputStats outputStats) {
		this.varList = varList;
		
		// The dependent index comes from the regression settings but is resolved in the supplied
		// varList, so it must be a position in that same list.
		int varIndex = settings.getRegSettings().getDependent();
		this.targetVariable = varList.getVar(varIndex);
		
		this.leSettings = settings;
		this.regSettings = leSettings.getRegSettings();
		this.appInfo = appInfo;
		this.outputStats = outputStats;
		
		// If the used parameters are null, the parameter and index lists stay null, and a later
		// export then fails when it reads their sizes.
		parseRegrParameters(outputStats.getUsedParameters());		
	}
	
	/**
	 * Parse regression parameters.
	 * @param regrParameters regression parameters
	 */
	protected void parseRegrParameters(List<RegrParameter> regrParameters) {
		if (regrParameters != null) {
			int count = regrParameters.size();
			this.activeFactorsIndexes = new ArrayList<Integer>();
			this.activeCovariatesIndexes = new ArrayList<Integer>();
			this.regParamAttributes = new ArrayList<RegParamAttributes>(count);
			
			int varInd = -1;
			List<String> names = null;
			for (int index = 0; index < count; index++) {
				// Parameters are numbered from 1, so the parameter at list position 0 gets number
				// 1.
				RegParamAttributes curParam = new RegParamAttributes(index + 1,
																	 regrParameters.get(index),
																	 this.varList);
				this.regParamAttributes.add(curParam);
				
				names = curParam.getActiveFactorNames();
				if (names != null) {
					for (String factor : names) {
						varInd = this.varList.indexOf(factor);
						// The contains check keeps each variable once, in first-seen order, even
						// when several parameters such as interactions refer to the same factor.
						if (!this.activeFactorsIndexes.contains(varInd)) {
							this.activeFactorsIndexes.add(varInd);
						}
					}
				}
								
				names = curParam.getActiveCovariatesNames();
				if (names != null) {
					for (String covariate : names) {
						varInd = this.varList.indexOf(covariate);
						if (!this.activeCovariatesIndexes.contains(varInd)) {
							this.activeCovariatesIndexes.add(this.varList.indexOf(covariate));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Getter of used regression parameter attributes.
	 * @return regression parameter attributes
	 */
	public List<RegParamAttributes> getUsedRegParamAttributes() {
		return regParamAttributes;
	}

	/**
	 * Getter of active factors indexes.
	 * @return indexes of active factors
	 */
	public List<Integer> getActiveFactorsIndexes() {
		return activeFactorsIndexes;
	}

	/**
	 * Getter of active covariates indexes.
	 * @return indexes of active covariates
	 */
	public List<Integer> getActiveCovariatesIndexes() {
		return activeCovariatesIndexes;
	}


	/**
	 * Export PMML from user settings.
	 * 
	 * @param type PCov matrix type
	 * @param regSymMatrix covariance matrix
	 * @param outputStream output stream
	 */
	public void exportPMML(PCovMatrixType type, SymMatrix regSymMatrix, OutputStream outputStream) {
		// Covariance cells are looked up by parameter position, so the matrix must have exactly
		// one row per used parameter. A null matrix is allowed and just leaves out PCovMatrix.
		if (regSymMatrix != null &&
			regSymMatrix.getNRows() != regParamAttributes.size()) {
			throw new ACException(Messages.LE_InvalidCovarianceMatrix);
		}
		
		try {
			XMLStreamWriter xmlWriter = this.createPMML(outputStream);
			PMMLHelper.writeDataDictionaryElement(xmlWriter, this.varList);
			this.exportGeneralRegressionModel(xmlWriter, type, regSymMatrix);
			closePMML(xmlWriter);
		} catch (Exception e) {
			// Any failure while writing is rethrown as one PMML export error with the original as
			// its cause; part of the document may already be on the stream.
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Create XML stream writer, write file header and PMML start element.
	 * @param outputStream output stream
	 * @return created XML stream writer
	 * @throws XMLStreamException if an error occurs creating the document.
	 * @throws UnsupportedEncodingException The exception is thrown if the encoding is not supported
	 */
	protected XMLStreamWriter createPMML(OutputStream outputStream) throws XMLStreamException, UnsupportedEncodingException {
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
		xmlWriter.writeStartDocument();
		xmlWriter.writeStartElement("PMML");

		PMMLHelper.writePMMLElementAttributre(xmlWriter);
		
		RegPMMLExporter.exportPMMLHeader(xmlWriter, appInfo, "linear engine");
		
		return xmlWriter;
	}

	/**
	 * Close PMML file.
	 * @param xmlWriter xml stream writer
	 * @throws XMLStreamException if an error occurs close the document
	 */
	protected void closePMML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// The PMML element must be ended before the document, or the writer is left with an open
		// element.
		xmlWriter.writeEndElement(); //</PMML>
		xmlWriter.writeEndDocument();

		// Closing a StAX writer does not close the underlying stream; the caller still owns
		// outputStream.
		xmlWriter.close();
	}

	/**
	 * Export linear model to PMML GeneralRegressionModel element
	 * 
	 * @param xmlWriter The XML stream writer
	 * @param type PCov matrix type
	 * @param regSymMatrix covariance matrix
	 * @throws XMLStreamException if an error occurs export PMML
	 */
	protected void exportGeneralRegressionModel(XMLStreamWriter xmlWriter,
												PCovMatrixType type,
												SymMatrix regSymMatrix) throws XMLStreamException {
		xmlWriter.writeStartElement("GeneralRegressionModel");
		
		// regression, general linear etc
		RegPMMLExporter.addGeneralRegressionModelAttributes(xmlWriter,
															this.targetVariable,
															regSettings.getModelType().toString(),
															null,
															"LE");
		
		// The model ID is always 0 because each document holds exactly one model.
		final int modelID = 0;
		RegPMMLExporter.exportExtensionWithModelID(xmlWriter, modelID);
		
		// Factors come first, then covariates, and the mining schema lists predictors in this
		// order.
		int count = this.activeFactorsIndexes.size() + this.activeCovariatesIndexes.size();
		List<Integer> predictorsIndexes = new ArrayList<Integer>(count);
		predictorsIndexes.addAll(this.activeFactorsIndexes);
		predictorsIndexes.addAll(this.activeCovariatesIndexes);
		
		// create MiningSchema Node.
		RegPMMLExporter.exportMiningSchema(xmlWriter,
										   this.targetVariable,
										   this.varList,
										   predictorsIndexes);
		
		// create model summaries
		this.exportModelStats(xmlWriter);		
		
		PMMLHelper.writeTargetsElement(xmlWriter, this.targetVariable);		
		
		// export PPMatrix
		RegPMMLExporter.exportParameterList(xmlWriter, this.regParamAttributes);
		// These child elements follow the order the GeneralRegressionModel schema requires:
		// ParameterList, FactorList, CovariateList, PPMatrix, then PCovMatrix and ParamMatrix.
		RegPMMLExporter.exportFactorList(xmlWriter, this.varList, this.activeFactorsIndexes);
		RegPMMLExporter.exportCovariateList(xmlWriter, this.varList, this.activeCovariatesIndexes);
		RegPMMLExporter.exportPPMatrix(xmlWriter, this.regParamAttributes);
		
		// export PCovMatrix
		this.exportPCovMatrix(xmlWriter, type, regSymMatrix);
		
		// export ParamMatrix
		RegPMMLExporter.exportParamMatrix(xmlWriter,
										  null,
										  this.regParamAttributes,
										  this.outputStats.getUsedParamEstimates(),
										  this.outputStats.getUsedRedundancy());
		
		xmlWriter.writeEndElement(); //</GeneralRegressionModel>
	}

	
	/**
	 * Create PredictiveModelQualityAttributes instance.
	 * @param targetField target field name
	 * @return PredictiveModelQualityAttributes instance
	 */
	protected PredictiveModelQualityAttributes createPreditiveModelQualityAttributes(String targetField) {
		PredictiveModelQualityAttributes attributes = new PredictiveModelQualityAttributes(targetField);
		
		// error statistics are not computed, so they are marked missing
		attributes.setMeanError(MissingValue.getMissing());
		attributes.setMeanAbsoluteError(MissingValue.getMissing());
		attributes.setMeanSquaredError(MissingValue.getMissing());
		attributes.setRootMeanSquaredError(MissingValue.getMissing());

		// R-squared values are taken from the selected model's summary, not from any other
		// candidate model.
		attributes.setRSquared(this.outputStats.getSelectedModelCollectStats().getModelSummaryStats().getRSquare());
		attributes.setAdjRSquared(this.outputStats.getSelectedModelCollectStats().getModelSummaryStats().getAdjRSquare());
				
		if (this.outputStats.getAnova() != null) {
			RegANOVARow errorANOVA = this.outputStats.getAnova().getANOVARowOfError();  
			if (errorANOVA != null) {
				attributes.setSumSquaredError(errorANOVA.getSumOfSquares());
			}
			
			RegANOVARow totalANOVA = this.outputStats.getAnova().getANOVARowOfTotal();
			if (errorANOVA == null && totalANOVA != null) {
				attributes.setSumSquaredError(totalANOVA.getSumOfSquares());
			}
		}
		
		// The plain record count is set from the weighted case count, and the weighted count from
		// the total frequency weight.
		attributes.setNumOfRecords(this.outputStats.getWeightedCasesCount());
		attributes.setNumOfRecordsWeighted(this.outputStats.getTotalFreqWeight());
		attributes.setNumOfPredictors(this.outputStats.getSelectedModelCollectStats().getSelectedEffects().inSet());
		attributes.setDegreesOfFreedom(this.outputStats.getNDegFreedom());
		
		if (this.outputStats.getAnova() != null) {
			RegANOVARow modelANOVA = this.outputStats.getAnova().getANOVARowOfModel();	
			if (modelANOVA != null) {
				attributes.setFStatistic(modelANOVA.getfValue());
			}
		}
		
		attributes.setAIC(this.outputStats.getRecomputedModelInfoCriteria().getAIC());
		// The SBC value is exported in the BIC slot.
		attributes.setBIC(this.outputStats.getRecomputedModelInfoCriteria().getSBC());
		attributes.setAICc(this.outputStats.getRecomputedModelInfoCriteria().getAICC());
		
		return attributes;
	}

	/**
	 * Get the covariate mean's index.
	 * 
	 * @param varIndex variable index
	 * @return covariate mean's index
	 */
	protected int getIndexOfCovariateMean(int varIndex) {
		// Returns the position of the variable within the covariate settings list, or -1 if that
		// list is null or does not contain it.
		int index = -1;
		List<Integer> indexes = this.regSettings.getCovariates();
		if (indexes != null && indexes.contains(varIndex)) {
			index = indexes.indexOf(varIndex);
		}
		return index;
	}

	/**
	 * Export ModelStats element.
	 * @param xmlWriter xmlWriter
	 * @throws XMLStreamException if an error occurs export <ModelStats>
	 */
	protected void exportModelStats(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("ModelStats");

		// Target univariate stats from the ANOVA are left out when ADMM variable selection was
		// run.
		if (this.outputStats.getAnova() != null && !this.leSettings.isRunAdmmVarSelect()) {
			RegPMMLExporter.exportUnivariateStatsForAnova(xmlWriter, this.targetVariable, this.outputStats.getAnova());
		}
		
		//dump continuous stats
		ContUniStats contUniStats = this.outputStats.getContUniDescriptives();
		if (contUniStats != null) {
			for (int i = 0; i < contUniStats.getFieldNames().size(); i ++) {
				// A frequency weight index of -1 means no weight. With a weight, each field gets
				// two entries: a weighted one with full statistics and an unweighted one holding
				// only the record count, with -1.0 in place of min, max, mean and standard
				// deviation.
				if (this.regSettings.getFrequencyWeightVar() != -1) {
					PMMLModelStatsHelper.exportUnivariateStatsForCovariate(
							xmlWriter, 
							contUniStats.getFieldNames().get(i),
							true,
							this.outputStats.getWeightedValidRecords(),
							contUniStats.getFieldMinimums().get(i),
							contUniStats.getFieldMaximums().get(i),
							contUniStats.getFieldMeans().get(i),
							contUniStats.getFieldStdDevs().get(i));
					PMMLModelStatsHelper.exportUnivariateStatsForCovariate(
							xmlWriter, 
							contUniStats.getFieldNames().get(i),
							false,
							this.outputStats.getUnweightedValidRecords(),
							-1.0,
							-1.0,
							-1.0,
							-1.0);
				}
				else {
					PMMLModelStatsHelper.exportUnivariateStatsForCovariate(
							xmlWriter, 
							contUniStats.getFieldNames().get(i),
							false,
							this.outputStats.getUnweightedValidRecords(),
							contUniStats.getFieldMinimums().get(i),
							contUniStats.getFieldMaximums().get(i),
							contUniStats.getFieldMeans().get(i),
							contUniStats.getFieldStdDevs().get(i));
				}
			}
		}
		
		//dump categorical stats
		CatUniStats catUniStats = this.outputStats.getCatUniFrequencies();
		if (catUniStats != null) {
			for (int i = 0; i < catUniStats.getFieldNames().size(); i ++) {
				// For factors, the weighted entry is written only when a frequency weight exists,
				// while the unweighted entry is always written.
				if (this.regSettings.getFrequencyWeightVar() != -1) {
					PMMLModelStatsHelper.exportUnivariateStatsForFactor(
							xmlWriter, 
							catUniStats.getFieldNames().get(i),
							true,
							this.outputStats.getWeightedValidRecords(),
							ACUtils.toDArray((catUniStats.getCatUniStats().get(i)).getCatValueWeightedNumbers()));
				}
				PMMLModelStatsHelper.exportUnivariateStatsForFactor(
						xmlWriter, 
						catUniStats.getFieldNames().get(i),
						false,
						this.outputStats.getUnweightedValidRecords(),
						ACUtils.toDArray((catUniStats.getCatUniStats().get(i)).getCatValueNumbers()));
			}
		}
		
		xmlWriter.writeEndElement(); //</ModelStats>
	}
	
	/**
	 * Export PCovCell to PCovMatrix, for the non-zero cells of the lower triangle.
	 * @param xmlWriter The XML stream writer
	 * @param type PCov matrix type
	 * @param regSymMatrix covariance matrix
	 * @throws XMLStreamException if an error occurs export covariance matrix
	 */
	protected void exportPCovMatrix(XMLStreamWriter xmlWriter,
									PCovMatrixType type,
									SymMatrix regSymMatrix) throws XMLStreamException {
		if (regSymMatrix != null) {
			xmlWriter.writeStartElement("PCovMatrix");
			// The type attribute is written only when the type's string form is not empty.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", type.toString());
			
			List<RegrParameter> regrParameters = this.outputStats.getUsedParameters();
			// Only the lower triangle, diagonal included, is written, because the matrix is
			// symmetric. Zero cells are skipped, so any missing cell reads as zero. With 3
			// parameters, at most 6 cells are written.
			for (int row = 0; row < regrParameters.size(); row ++) {
				for (int col = 0; col <= row; col ++) {
					double cellValue = regSymMatrix.getElem(row, col);
					if (cellValue != 0) {
						RegPMMLExporter.exportPCovCell(xmlWriter,
													   this.regParamAttributes.get(row).getName(),
													   this.regParamAttributes.get(col).getName(),
													   null,
													   null, // df
													   cellValue,
													   null);
					}
				}
			}

			xmlWriter.writeEndElement();
		}
	}
}
