/*
 * Writes a fitted spatio-temporal model as one XML document with an STPXML root: a header, a data
 * dictionary, then a SpatialTemporalRegression element holding the regression part, the
 * autoregressive part, the training-data summary and the spatial covariance structure. The
 * constructor fills in missing beta parameter attributes on the shared OutputStats, and the export
 * methods read that object for estimates, locations, file names and matrices. exportSTPXML is the
 * entry point: it opens the writer, calls the section writers in a fixed order and closes the
 * document. Any failure is rethrown as an ACException.
 */
package com.qualara.ac.stp.exporter;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.math.statistics.CCBitSet;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPXMLExporter {
	private static final Logger log = LogManager.getLogger(STPXMLExporter.class);
	/**
	 * Instance variable list; exportCoordinates checks field names against this list, while most
	 * other methods use the list passed to them.
	 */
	private VarList varList = null;
	private STPSettings settings = null;
	private ApplicationInfo appInfo = null;
	/**
	 * Source of nearly every exported value; the constructor dereferences it at once, so it must
	 * not be null.
	 */
	private OutputStats outputStats = null;

	public STPXMLExporter(VarList varList, STPSettings settings, ApplicationInfo appInfo,
			OutputStats stats) {
		this.varList = varList;
		this.settings = settings;
		this.appInfo = appInfo;
		this.outputStats = stats;
		
		// With no design matrix only a debug message is logged; later sections that need the
		// matrix are skipped or fail at export time.
		if (outputStats.getDesignMatrix() == null) {
			log.debug("ERROR: design matrix is null");
		} else if (outputStats.getBetaOfRegParamAttributes() == null) {
			List<RegrParameter> regParams = outputStats.getDesignMatrix().getParameters();
			List<RegParamAttributes> regParamAttributes = outputStats.createRegParamAttributes(varList, regParams);
			outputStats.setBetaOfRegParamAttributes(regParamAttributes);
		}

	}

	public void exportSTPXML(OutputStream outputStream) {
		try {
			// The order of these calls decides the element order in the file: root and header,
			// then DataDictionary, then the model, then the closing tags.
			XMLStreamWriter xmlWriter = createSTPXML(outputStream);
			PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
			exportSpatialTemporalRegression(xmlWriter, varList, outputStats.getDesignMatrix(), outputStats.getModelID());
			closeSTPXML(xmlWriter);
		} catch (Exception e) {
			// Stream errors and runtime errors such as null file names all end up here, wrapped
			// with the same export message.
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	protected XMLStreamWriter createSTPXML(OutputStream outputStream) throws XMLStreamException, UnsupportedEncodingException {
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
		// add the <STPXML> tag
		xmlWriter.writeStartDocument();
		xmlWriter.writeStartElement("STPXML");
		// The attribute must be written before the header child, because a stream writer only
		// accepts attributes while the start tag is still open.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "4.3");

		// write <Header> tag
		final String pattern = "EEE MMM d k:m:s y";
		final SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
		String timestamp = df.format(new Date().getTime());

		// Without application info the Header element is left out entirely.
		if (appInfo != null) {
			PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "STP engine", timestamp);
		}

		return xmlWriter;
	}

	protected void closeSTPXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// write </STPXML> tag
		xmlWriter.writeEndElement();
		// close the document
		xmlWriter.writeEndDocument();
		xmlWriter.close();
	}

	/**
	 * Parameters are numbered from 1, so the first RegrParameter gets index 1; a null list gives
	 * null and an empty list gives an empty list.
	 */
	protected List<RegParamAttributes> createRegParamAttributes(VarList varList, List<RegrParameter> regrParameters) {
		List<RegParamAttributes> regParamAttributes = null;
		if (regrParameters != null) {
			int count = regrParameters.size();
			regParamAttributes = new ArrayList<RegParamAttributes>(count);

			for (int index = 0; index < count; index++) {
				RegParamAttributes curParam = new RegParamAttributes(index + 1, regrParameters.get(index), varList);
				regParamAttributes.add(curParam);
			}
		}
		return regParamAttributes;
	}

	protected void exportParamMatrix(XMLStreamWriter xmlWriter, List<RegParamAttributes> regParamAttributes,
			List<Double> regParamEstimates, CCBitSet redundancyIndicator) throws XMLStreamException {
		// All three lists must have the same length. The attributes that are written come from
		// outputStats, not from the argument, and the only caller passes that same list.
		if (regParamAttributes.size() == regParamEstimates.size()
				&& regParamEstimates.size() == redundancyIndicator.size()) {
			RegPMMLExporter.exportParamMatrix(xmlWriter, null, outputStats.getBetaOfRegParamAttributes(),
					regParamEstimates, redundancyIndicator);
		} else {
			log.debug("ERROR: can't export <ParamMatrix>");
		}
	}

	protected void exportSpatialTemporalRegression(XMLStreamWriter xmlWriter, VarList varList,
			LiteDesignMatrix designMatrix, int modelID) throws XMLStreamException {
		// If any of these is null, nothing is written and the caller goes on to close the root.
		if (xmlWriter != null && varList != null && designMatrix != null) {
			// write <SpatialTemporalRegression> tag
			xmlWriter.writeStartElement("SpatialTemporalRegression");

			// export regression model
			exportRegressionModel(xmlWriter, varList, modelID, designMatrix,
					outputStats.getBetaOfRegParamAttributes(), outputStats.getBeta(),
					outputStats.getBetaOfRedundancyIndicator());

			// export AR model
			exportARModel(xmlWriter, settings.getArLag(), outputStats.getAlpha(),
					outputStats.getAlphaOfRedundancyIndicator());

			// export training instances
			exportTrainingInstances(xmlWriter, varList, outputStats.getDesignMatrix().hasIntercept(),
					outputStats.getTimer(), outputStats.getNumOfMissingRecords(), outputStats.getNumOfExcludeLocations(),
					settings.getLocationFieldList(), settings.getArLag(), outputStats.getLocations());

			// export spatial covariance structure
			exportSpatialCovarianceStructure(xmlWriter, outputStats.isEOF(),
					settings.getVariogramModelOrder(), outputStats.getCovarParams(),
					outputStats.getSpaCovMatData(), outputStats.getInvCovMatData(),
					outputStats.getBetaCovMatData());

			// write </SpatialTemporalRegression> tag
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Lag positions are 0-based and names are 1-based and zero-padded to seven digits, so index 0
	 * gives ARP0000001. The comma flag adds the default locale's grouping separator from 1000 on.
	 */
	protected String formatParameterName(int index) {
		return String.format("ARP%1$,07d", index+1);
	}

	/**
	 * The time field comes first, then the location fields, then covariates, then factors.
	 * Duplicates are kept, and a null location list fails at addAll.
	 */
	protected List<Integer> getPredictorsIndexes(int timeIndex, List<Integer> locations, LiteDesignMatrix designMatrix) {
		List<Integer> predIndexes = new ArrayList<Integer>();
		predIndexes.add(timeIndex);
		predIndexes.addAll(locations);
		if (designMatrix != null) {
			if (!designMatrix.getCovariates().isEmpty()) {
				predIndexes.addAll(designMatrix.getCovariates());
			}
			if (!designMatrix.getFactors().isEmpty()) {
				predIndexes.addAll(designMatrix.getFactors());
			}
		}
		return predIndexes;
	}

	/**
	 * The design matrix must not be null here, because factors and covariates are read from it
	 * without a check.
	 */
	protected void exportRegressionModel(XMLStreamWriter xmlWriter, VarList varList, int modelID,
			LiteDesignMatrix designMatrix, List<RegParamAttributes> betaRegParam, double[] beta,
			CCBitSet betaOfRedundancyIndicator) throws XMLStreamException {
		// get target variable
		Variable targetVar = varList.getTarget();

		// add attributes to <GeneralRegressionModel> and write the tag
		RegPMMLExporter.addGeneralRegressionModelAttributes(xmlWriter, targetVar, "generalLinear", "STP engine",
				"STP engine");

		// add <Extension>
		RegPMMLExporter.exportExtensionWithModelID(xmlWriter, modelID);

		// write <MiningSchema> tag
		List<Integer> predIndexes = getPredictorsIndexes(settings.getTimeIndexField(), settings.getLocationFieldList(), designMatrix);
		// The mining schema lists the target plus the predictor indexes built above, so time and
		// location fields appear as inputs beside the model terms.
		RegPMMLExporter.exportMiningSchema(xmlWriter, targetVar, varList, predIndexes);

		// write <Targets> tag
		PMMLHelper.writeTargetsElement(xmlWriter, targetVar);

		// add <ParameterList>
		if (betaRegParam != null)
			RegPMMLExporter.exportParameterList(xmlWriter, betaRegParam);

		// add <FactorList>
		RegPMMLExporter.exportFactorList(xmlWriter, varList, designMatrix.getFactors());

		// add <CovariateList>
		RegPMMLExporter.exportCovariateList(xmlWriter, varList, designMatrix.getCovariates());

		// add <PPMatrix>
		if (betaRegParam != null)
			RegPMMLExporter.exportPPMatrix(xmlWriter, betaRegParam);

		// add <ParamMatrix>
		if (betaRegParam != null && beta != null && betaOfRedundancyIndicator != null) {
			// The beta array is turned into a list so its length can be compared with the
			// attribute list and the redundancy set.
			exportParamMatrix(xmlWriter, betaRegParam, ACUtils.toList(beta), betaOfRedundancyIndicator);
		}
	}

	/**
	 * Each attribute is written only when it has a value. The AR caller passes a null category, so
	 * no targetCategory attribute is expected from it.
	 */
	protected void exportARModelPCell(XMLStreamWriter xmlWriter, String targetCategory, String parameterName,
			double alphaValue, int df) throws XMLStreamException {
		if (xmlWriter != null) {
			xmlWriter.writeStartElement("PCell");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "alpha", alphaValue);
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df", df);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterName", parameterName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetCategory", targetCategory);
			xmlWriter.writeEndElement();
		}
	}

	protected void exportARModel(XMLStreamWriter xmlWriter, int maxARlag, double[] regParamEstimates,
			CCBitSet redundancyIndicator) throws XMLStreamException {
		// One estimate and one redundancy flag per lag are needed. When the lengths differ from
		// maxARlag, no ARModel element is written.
		if (xmlWriter != null && regParamEstimates != null && redundancyIndicator != null
				&& maxARlag == regParamEstimates.length && redundancyIndicator != null
				&& maxARlag == redundancyIndicator.size()) {
			List<Double> listRegParamEstimates = ACUtils.toList(regParamEstimates);
			xmlWriter.writeStartElement("ARModel");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "maxARlag", maxARlag);

			int df = 0;
			for (int i = 0; i < maxARlag; i++) {
				// df is 1 when lag i is in the indicator set and 0 otherwise. For example, with
				// maxARlag 2, estimates [0.4, -0.1] and a set holding only 0, the cells are
				// ARP0000001 with alpha 0.4 and df 1, and ARP0000002 with alpha -0.1 and df 0.
				df = redundancyIndicator.isIn(i) ? 1 : 0;
				exportARModelPCell(xmlWriter, null, formatParameterName(i), listRegParamEstimates.get(i), df);
			}

			xmlWriter.writeEndElement();
		}
	}

	/**
	 * The caller must open the element just before this call, because these are attributes of the
	 * open start tag and not child elements.
	 */
	protected void addTimeIndex(XMLStreamWriter xmlWriter, String name, int startTime, int endTime) throws XMLStreamException {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "timeField", name);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "startTime", startTime);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "endTime", endTime);
	}

	/**
	 * This counts columns after expansion: 1 for the intercept, 1 for each continuous input and
	 * one per category for each categorical input. With an intercept, one continuous input and a
	 * 3-category input, the count is 5. Inputs that are neither continuous nor categorical add
	 * nothing.
	 */
	protected int getDummyPredictors(boolean isIntercept, VarList varList) {
		int dummyPredictors = 0;
		if (isIntercept) {
			dummyPredictors++;
		}

		List<Integer> inputFields = varList.indexesOfInputs();
		for (int i = 0; i < inputFields.size(); i++) {
			Variable var = varList.getVar(inputFields.get(i));
			if (var.isContinuous()) {
				dummyPredictors++;
			} else if (var.isCategorical()) {
				dummyPredictors += var.getEncoder().getNumOfCategories();
			}
		}

		return dummyPredictors;
	}

	protected void exportTrainingInstances(XMLStreamWriter xmlWriter, VarList varList, boolean hasIntercept, Timer timer, int numOfMissingRecords,
			int numOfExcludeLocations, List<Integer> locationFields, int maxARlag, STLocations locations) throws XMLStreamException {
		// With no timer, location fields or locations, TrainingInstances is left out without any
		// log message.
		if (timer != null && locationFields != null && locations != null) {
			// write <TrainingInstances> tag
			xmlWriter.writeStartElement("TrainingInstances");

			// add time index
			addTimeIndex(xmlWriter, timer.getName(), timer.getStartTime(), timer.getEndTime());

			// add statistic elements
			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfMissingRecords", numOfMissingRecords);
			// The included count is the number of locations actually stored, while the missing and
			// excluded counts come straight from the stats.
			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfIncludedLocations", locations.getNLocations());
			StatXMLHelper.writeStatisticElement(xmlWriter, "numOfExcludedLocations", numOfExcludeLocations);

			// export locations
			exportLocations(xmlWriter, "Locations", varList, locationFields, locations);

			// export records
			int dummyPredictors = getDummyPredictors(hasIntercept, varList);
			// L is the AR lag, N the number of locations and D the dummy predictor count from
			// above. A reader of the record files needs all three to know their layout.
			exportRecords(xmlWriter, "TrainingInstances", maxARlag, locations.getNLocations(), dummyPredictors);

			// write </TrainingInstances> tag
			xmlWriter.writeEndElement();
		}
	}

	protected void exportLocations(XMLStreamWriter xmlWriter, String description, VarList varList, List<Integer> fields, STLocations locations)
			throws XMLStreamException {
		// There must be one location field per coordinate dimension, for example two fields for
		// planar points.
		int geographyType = locations.getDimension();
		if (fields == null || locations == null || fields.size() != geographyType) {
			log.debug("ERROR: can't export <Locations>");
			return;
		}

		int points = locations.getNLocations();
		// Only the first point's dimension is checked; every later point is assumed to match it.
		if (locations.getLocation(0).dimension() != geographyType) {
			log.debug("ERROR: can't export <Locations>");
		} else {
			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "Locations", description);
			// Coordinates are split into one list per axis, so each axis becomes a separate
			// Coordinates element named after its location field.
			ArrayList<Double> locU = new ArrayList<Double>(points);
			ArrayList<Double> locV = new ArrayList<Double>(points);
			ArrayList<Double> locW = null;
			// A third axis list is made only for three-dimensional locations; otherwise only U and
			// V are written.
			if (geographyType == 3) {
				locW = new ArrayList<Double>(points);
			}

			for (int i = 0; i < points; i++) {
				STPoint pt = locations.getLocation(i);
				locU.add(pt.getCoordinate(0));
				locV.add(pt.getCoordinate(1));
				if (geographyType == 3) {
					locW.add(pt.getCoordinate(2));
				}
			}

			exportCoordinates(xmlWriter, varList.getVar(fields.get(0)).getName(), locU);
			exportCoordinates(xmlWriter, varList.getVar(fields.get(1)).getName(), locV);
			if (geographyType == 3) {
				exportCoordinates(xmlWriter, varList.getVar(fields.get(2)).getName(), locW);
			}

			xmlWriter.writeEndElement();
		}
	}

	protected void exportCoordinates(XMLStreamWriter xmlWriter, String field, ArrayList<Double> doubleVals) {
		// A name not found in the variable list, or a null value list, writes nothing for that
		// axis, and the caller's MultivariateData element is still closed.
		if (varList.indexOf(field) != -1) {
			if (doubleVals == null) {
				return;
			}
			XMLCoordinates coordinates = createXMLCoordinates(field, doubleVals);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, coordinates);
		}
	}

	/**
	 * These fixed settings mark the values as observed coordinates for the given field.
	 */
	public static XMLCoordinates createXMLCoordinates(String field, ArrayList<Double> doubleVals) {
		XMLCoordinates coordinates = new XMLCoordinates();

		// set final Attributes of the <Coordinates> element
		coordinates.setFeature("observed");
		coordinates.setField(field);
		coordinates.setType(1);
		coordinates.setDoubleVals(doubleVals);

		return coordinates;
	}

	/**
	 * Records is wrapped in an Extension element, so readers of the main schema can skip it.
	 */
	protected void exportRecords(XMLStreamWriter xmlWriter, String description, int L, int N, int D) throws XMLStreamException {
		// write <Extension> tag
		xmlWriter.writeStartElement("Extension");

		// write <Records> tag
		xmlWriter.writeStartElement("Records");

		// write <Records> attributes
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "L", L);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "N", N);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "D", D);

		// The training data holder must exist. Its file names are checked in exportFiles before
		// anything is written.
		exportFiles(xmlWriter, outputStats.getTrainData().getCsvFile(), outputStats.getTrainData().getXmlFile());

		// write </Records> tag
		xmlWriter.writeEndElement();
		// write </Extension> tag
		xmlWriter.writeEndElement();
	}

	protected void exportFiles(XMLStreamWriter xmlWriter, String csvFile, String xmlFile) throws XMLStreamException {
		// This is a substring test, not a suffix test, so a name like data.csv.bak passes. If
		// either name fails, no Files element is written at all, and a null name throws.
		if (!csvFile.contains(".csv") || !xmlFile.contains(".xml")) {
			log.debug("ERROR: can't export files");
		} else {
			// write <Files> tag
			xmlWriter.writeStartElement("Files");

			// write <File> tags
			exportFile(xmlWriter, csvFile, ".csv");
			// The type attribute holds the expected extension, so each File entry can be matched
			// to its format without parsing the name.
			exportFile(xmlWriter, xmlFile, ".xml");

			// write </Files> tag
			xmlWriter.writeEndElement();
		}
	}

	protected void exportFile(XMLStreamWriter xmlWriter, String name, String type) throws XMLStreamException {
		// write <File> tag
		xmlWriter.writeStartElement("File");

		// write <File> attributes
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", type);

		// write </File> tag
		xmlWriter.writeEndElement();
	}

	/**
	 * Symmetric matrices are square, so the row count is written for both nbRows and nbCols. The
	 * Files child appears only if the file names pass the check in exportFiles.
	 */
	protected void exportSymmeticMatrix(XMLStreamWriter xmlWriter, String description, int nbRows, String csvFile,
			String xmlFile) throws XMLStreamException {
		xmlWriter.writeStartElement("Matrix");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbRows", nbRows);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "nbCols", nbRows);

		// write <Files> tag & /Matrix
		exportFiles(xmlWriter, csvFile, xmlFile);
		xmlWriter.writeEndElement();
	}

	protected void exportVariogramParameters(XMLStreamWriter xmlWriter, double powerdExp, double sigmaSquare,
			double theta, double tauSquare) throws XMLStreamException {
		xmlWriter.writeStartElement("VariogramParameters");
		// These four statistic elements are written in a fixed order inside VariogramParameters.
		StatXMLHelper.writeStatisticElement(xmlWriter, "poweredExp", powerdExp);
		StatXMLHelper.writeStatisticElement(xmlWriter, "sigmaSquare", sigmaSquare);
		StatXMLHelper.writeStatisticElement(xmlWriter, "theta", theta);
		StatXMLHelper.writeStatisticElement(xmlWriter, "tauSquare", tauSquare);
		xmlWriter.writeEndElement();
	}

	protected void exportCovarianceMatries(XMLStreamWriter xmlWriter, CovarianceMatrix spaCovMat,
			CovarianceMatrix invCovMat, CovarianceMatrix betaCovMat) throws XMLStreamException {
		// All three matrices must be present; otherwise none is written and no Extension element
		// is opened.
		if (spaCovMat == null || invCovMat == null || betaCovMat == null) {
			log.debug("ERROR: can't export covariance matrix");
		} else {
			xmlWriter.writeStartElement("Extension");
			if (spaCovMat != null) {
				// Matrices are written in the order spatial, inverse, beta, and each Matrix
				// element is told apart by its description.
				exportSymmeticMatrix(xmlWriter, "SpatialCovarianceMatrix", spaCovMat.getMatrixRows(), spaCovMat.getCsvFile(), spaCovMat.getXmlFile());
			}
			if (invCovMat != null) {
				exportSymmeticMatrix(xmlWriter, "InverseOfSpatialCovarianceMatrix", invCovMat.getMatrixRows(), invCovMat.getCsvFile(), invCovMat.getXmlFile());
			}
			if (betaCovMat != null) {
				exportSymmeticMatrix(xmlWriter, "BetaCovarianceMatrix", betaCovMat.getMatrixRows(), betaCovMat.getCsvFile(), betaCovMat.getXmlFile());
			}
			xmlWriter.writeEndElement();
		}
	}

	protected void exportSpatialCovarianceStructure(XMLStreamWriter xmlWriter, boolean isEOF, double poweredExp, double[] covarParams,
			CovarianceMatrix spaCovMat, CovarianceMatrix invCovMat, CovarianceMatrix betaCovMat) throws XMLStreamException {
		xmlWriter.writeStartElement("SpatialCovarianceStructure");

		// EOF models write only the model type, while parametric models may also write variogram
		// parameters.
		if (isEOF) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "spatialCovType_EOF");
		} else {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "spatialCovType_Parametric");
			// Exactly three fitted values are needed, read as sigma squared, theta and tau
			// squared. The powered exponent comes from the variogram order in the settings, not
			// from the fit.
			if (covarParams != null && covarParams.length == 3) {
				exportVariogramParameters(xmlWriter, poweredExp, covarParams[0], covarParams[1], covarParams[2]);
			}
		}

		// The covariance matrices are written for both model types.
		exportCovarianceMatries(xmlWriter, spaCovMat, invCovMat, betaCovMat);

		xmlWriter.writeEndElement();
	}
}
