/*
 * Reads a temporal causal model definition from a StAX cursor into TCMScoreModel, Header,
 * Predictor and ARScoreModel objects. Each parser expects the reader on its own start element and
 * returns null or does nothing otherwise. It then calls nextTag until the matching end element,
 * handing child start elements to nested parsers that advance the same cursor and return once
 * their own end tag is reached. Missing required attributes and malformed arrays raise
 * TCMScoreException code 2; stream errors are logged and rethrown as code 3. Only coefficient
 * arrays are converted to numbers, and other statistic arrays are just stepped over.
 */
package com.qualara.ac.tcm.score.translator;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tcm.score.base.Header;
import com.qualara.ac.tcm.score.model.ARScoreModel;
import com.qualara.ac.tcm.score.model.ModelType;
import com.qualara.ac.tcm.score.model.PCovMatrix;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Parse PMML for TCM Score distributed
 */
public class TCMXMLTranslator {
	
	/**
	 * Stream errors are logged at debug level and missing required attributes at error level,
	 * before each is turned into a TCMScoreException.
	 */
	private static Logger log = Logger.getLogger(TCMXMLTranslator.class);
	
	// Create a score-only TCMScoreModel object.
	public static TCMScoreModel createTCMXMLModel(XMLStreamReader xmlReader, VarList builtModelVarList, List<ARScoreModel> arModels, boolean allInfo) {
		// The result stays null unless the reader is on a TemporalCausalModeling start element;
		// then targetField, algorithmName and maxLags are all required and are checked before any
		// child is read.
		TCMScoreModel tcmScoreModel = null;

		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(
				"TemporalCausalModeling")) {
			String targetField = getAttributeForced(xmlReader, "targetField");
			ModelType modelType = ModelType.fromString(getAttributeForced(xmlReader, "algorithmName"));
			// A non-numeric maxLags escapes as NumberFormatException rather than as a
			// TCMScoreException.
			int maxLag = Integer.parseInt(getAttributeForced(xmlReader, "maxLags"));
			FieldID targetFieldID = parseFieldID(targetField);
			tcmScoreModel = new TCMScoreModel(targetFieldID, modelType, maxLag);

			try {
				
				boolean done = false;
				while (!done) {
					// Standard StAX nextTag skips whitespace and comments but throws on other
					// text, which lands in the catch as code 3. Unknown elements are not skipped
					// as a block, so their children pass through this loop and are ignored unless
					// they carry one of the handled names.
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("TemporalCausalModeling")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Predictors")) {
						// Returns with the reader on the closing Predictors tag, so the next
						// nextTag continues after that block.
						parsePredictors(xmlReader, builtModelVarList, tcmScoreModel, arModels, allInfo);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("ModelDiagnostics")) {
						parseModelDiagnos(xmlReader, tcmScoreModel);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("PCovMatrix")) {
						// Parsing stops at the PCovMatrix start tag whether or not allInfo is set,
						// leaving the reader there; allInfo only decides whether the model records
						// that a covariance matrix is present.
						if (allInfo) {
							tcmScoreModel.setHasPCov(true);
							done = true;
						} else {
							done = true;
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
		return tcmScoreModel;
	}
	
	/**
	 * Parse TCM Score model Header.
	 * @param xmlReader
	 * @return header
	 */
	public static Header parseHeader(XMLStreamReader xmlReader) {
		Header result = null;
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Header")) {
			log.debug("Score parses Header");
			result = new Header();
			try {
				result.setCopyright(getAttribute(xmlReader, "copyright"));
				result.setDescription(getAttribute(xmlReader, "description"));
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("Header")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT) {
						if (tag.equals("Application")) {
							result.setAppName(getAttributeForced(xmlReader, "name"));
							result.setAppVersion(getAttribute(xmlReader, "version"));
						} else if (tag.equals("Timestamp")) {
							// Steps one event past the Timestamp start tag; the timestamp is
							// stored only if that event has text, so an empty Timestamp element
							// leaves it unset.
							xmlReader.next();
							if (xmlReader.hasText()) {
								result.setTimestamp(xmlReader.getText());
							}
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
		return result;
	}
	

	/**
	 * Parse Predictors in TCM score model.
	 * @param xmlReader XML stream reader.
	 * @param builtModelVarList VarList of the build model
	 * @param scoreModel TCM score model.
	 * @param arModels AR score model list.
	 * @param allInfo Parse all information?
	 */
	public static void parsePredictors(XMLStreamReader xmlReader,
			VarList builtModelVarList, TCMScoreModel scoreModel, List<ARScoreModel> arModels, boolean allInfo) {
		// Does nothing unless the reader is on a Predictors start tag. Intercept is optional and
		// is set only when its value attribute exists; each Predictor must produce a predictor,
		// otherwise code 2 is thrown.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Predictors")) {
			log.debug("Score parse Predictors");
			boolean done = false;
			try {
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();

					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("Predictors")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Intercept")) {
						String intercept = getAttribute(xmlReader, "value");
						if (intercept != null) {
							scoreModel.setIntercept(Double.parseDouble(intercept));
						}
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Predictor")) {
						Predictor predictor = parsePredictor(xmlReader, builtModelVarList, arModels, allInfo);
						if (predictor != null) {
							scoreModel.addPredictor(predictor);
						} else {
							// parsePredictor yields null when a Predictor has no Coefficients
							// child, so that case ends parsing here.
							throw new TCMScoreException(2);
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
	}

	// parse Predictor Element
	private static Predictor parsePredictor(XMLStreamReader xmlReader,
			VarList builtModelVarList, List<ARScoreModel> arModels, boolean allInfo) {
		// Returns null unless the reader is on a Predictor start tag; name is required and sig is
		// optional with 0 as the default. The predictor exists only once a Coefficients child is
		// read, and a second Coefficients would replace it.
		Predictor predictor = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Predictor")) {
			log.debug("Score parse Predictor");
			double[] coefficients = null;
			String fieldName = getAttributeForced(xmlReader, "name");;
			double sig = 0d;
			if (getAttribute(xmlReader, "sig") != null) {
				sig = Double.parseDouble(getAttribute(xmlReader, "sig"));
			}
			try {
				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("Predictor")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Coefficients")) {
						coefficients = parseCoefficients(xmlReader);
						if (coefficients !=null) {
							// The predictor is sized by the coefficient count, which is the
							// Array's n attribute.
							predictor = new Predictor(parseFieldID(fieldName), coefficients.length);
							predictor.setBetaOrder(true);
							predictor.setBetas(coefficients);
							predictor.setPredictorSig(sig);
						}
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Sigs")) {
						// not import built model information.
						parseSigs(xmlReader);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("TTests")) {
						// not import built model information
						parseTTests(xmlReader);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("StdError")) {
						// not import built model information
						parseStdError(xmlReader);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("ConfIntervalLower")) {
						// not import built model information
						parseArray(xmlReader);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("ConfIntervalUpper")) {
						// not import built model information
						parseArray(xmlReader);
					} 
				}
			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
		return predictor;
	}

	// parse Coefficients nested in the Predictor element.
	private static double[] parseCoefficients(XMLStreamReader xmlReader) {
		// This is the only path that asks parseArray to convert values; the result is null if the
		// reader is not on a Coefficients start tag.
		double[] result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Coefficients")) {
			result = parseArray(xmlReader, true);
		}
		return result;
	}

	// parse Sigs nested in the Predictor element.
	private static double[] parseSigs(XMLStreamReader xmlReader) {
		// parseArray without the flag converts nothing, so this returns null either way; the call
		// matters only for moving the cursor past the Sigs block.
		double[] result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Sigs")) {
			result = parseArray(xmlReader);
		}
		return result;
	}

	// parse TTests nested in the Predictor element.
	private static double[] parseTTests(XMLStreamReader xmlReader) {
		// Like parseSigs, returns null and only advances the cursor past TTests.
		double[] result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("TTests")) {
			result = parseArray(xmlReader);
		}
		return result;
	}

	// parse StdError nested in the Predictor element.
	private static double[] parseStdError(XMLStreamReader xmlReader) {
		// Like parseSigs, returns null and only advances the cursor past StdError.
		double[] result = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("StdError")) {
			result = parseArray(xmlReader);
		}
		return result;
	}

	// parse an array of values
	private static double[] parseArray(XMLStreamReader xmlReader) {
		return parseArray(xmlReader, false);
	}

	// parse an array of values
	private static double[] parseArray(XMLStreamReader xmlReader,
			boolean parseValue) {
		// Expects the very next tag to be an Array start with a required n, else code 2 is thrown.
		// getElementText leaves the reader on the Array end tag, and the final nextTag moves on,
		// normally to the wrapper's end tag, so the calling loop resumes at the following sibling.
		double[] result = null;

		try {

			int event = xmlReader.nextTag();
			String tag = xmlReader.getLocalName();

			if (event == XMLStreamConstants.START_ELEMENT
					&& tag.equals("Array")) {
				String[] strValues;
				// A non-numeric n escapes as NumberFormatException, not as a TCMScoreException.
				int length = Integer.parseInt(getAttributeForced(xmlReader, "n"));
				String text = xmlReader.getElementText();
				if (parseValue) {
					strValues = new String[length];
					// Tokens are split on runs of whitespace and only the first n are converted:
					// with n = 3 the text " 1.5  .  -2 " gives [1.5, NaN, -2.0]. Extra tokens are
					// ignored, and fewer than n end in ArrayIndexOutOfBoundsException.
					strValues = text.trim().split("\\s+");
					result = new double[length];
					for (int i = 0; i < length; i++) {
						// A lone dot marks a missing entry and becomes NaN.
						if (strValues[i].equals(".")) {
							result[i] = Double.NaN;
						} else {
							result[i] = Double.parseDouble(strValues[i]);
						}
					}
				}

				xmlReader.nextTag();
			} else {
				// must begin with <Array ...>
				throw new TCMScoreException(2);
			}
		} catch (XMLStreamException e) {
			log.debug("Score error: A XML stream exception thrown { " + e + "}");
			throw new TCMScoreException(3);
		}

		return result;
	}

	// parse an AR model element.
	private static ARScoreModel parseARModel(XMLStreamReader xmlReader, String arName,
			VarList inputDataVarList, VarList builtModelVarList, int[] dimMetricFieldIndex) {

		// Returns null unless the reader is on an AR start tag; the model and its predictor are
		// both named by arName. The intercept attribute is optional. Of the Statistic children,
		// only residualSumOfSquares and degreeOfFreedom are used, and each of them then requires a
		// numeric value.
		ARScoreModel arModel = null;
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("AR")) {
			arModel = new ARScoreModel(parseFieldID(arName));
			try {

				String intercpet = getAttribute(xmlReader, "intercept");
				if (intercpet != null) {
					arModel.setIntercept(Double.parseDouble(intercpet));
				}

				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("AR")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Coefficients")) {
						double[] coefficient = parseCoefficients(xmlReader);
						if (coefficient !=null) {
							// Unlike in parsePredictor, this predictor is not given beta order or
							// a significance.
							Predictor predictor = new Predictor(parseFieldID(arName), coefficient.length);
							predictor.setBetas(coefficient);
							arModel.setPredictor(predictor);
							
						}
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Statistic")) {
						String name = getAttributeForced(xmlReader, "name");
						if (name.equals("residualSumOfSquares")) {
							String value = getAttributeForced(xmlReader, "value");
							arModel
							.setResidualSumSquares(Double
									.parseDouble(value));
						} else if (name.equals("degreeOfFreedom")) {
							String value = getAttributeForced(xmlReader, "value");
							arModel.setdF(Double.parseDouble(value));
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
		return arModel;
	}

	/**
	 * Does nothing unless the reader is on a ModelDiagnostics start tag. Each Statistic needs a
	 * name and a numeric value even when the name is not one of the eight handled, because the
	 * value is parsed before the name is matched. Name matching is case-sensitive, and unmatched
	 * names are dropped.
	 */
	private static void parseModelDiagnos(XMLStreamReader xmlReader, TCMScoreModel scoreModel) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ModelDiagnostics")) {
			try {

				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("ModelDiagnostics")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Statistic")) {
						String attribute = getAttributeForced(xmlReader, "name");
						double value = Double.parseDouble(getAttributeForced(xmlReader, "value"));
						if (attribute.equals("residualSumOfSquares")) {
							scoreModel.setResidualSumSquares(value);
						} else if (attribute.equals("degreeOfFreedom")) {
							scoreModel.setdF(value);
						} else if (attribute.equals("meanSquaredError")) {
							scoreModel.setMse(value);
						} else if (attribute.equals("rootMeanSquaredError")) {
							scoreModel.setRmse(value);
						} else if (attribute.equals("BIC")) {
							scoreModel.setBic(value);
						} else if (attribute.equals("AIC")) {
							scoreModel.setAic(value);
						} else if (attribute.equals("RMSPE")) {
							scoreModel.setRmspe(value);
						} else if (attribute.equals("r-Squared")) {
							scoreModel.setrSquare(value);
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
	}
	
	
	// parse covMatrix in the TCM model.
	private static PCovMatrix parseCovMatrix(XMLStreamReader xmlReader, int maxLag){
		// Returns null unless the reader is on a PCovMatrix start tag. RowColumns must come before
		// Values, since Values needs the name count and the matrix built from it. The matrix size
		// is one plus names times maxLag, so 3 names with maxLag 2 give 7.
		PCovMatrix covMatrix = null;
		List<String> rowColNameList = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("PCovMatrix")) {
			try {

				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("PCovMatrix")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("RowColumns")) {
						rowColNameList = parseCovMatrixRowCol(xmlReader);
						covMatrix = new PCovMatrix(rowColNameList, rowColNameList.size() * maxLag + 1);
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("Values")) {
						parseCovMatrixValues(xmlReader, covMatrix, rowColNameList.size(), maxLag);
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
		return covMatrix;
	}

	// parse RowColumn names in the covMatrix.
	private static List<String> parseCovMatrixRowCol(XMLStreamReader xmlReader) {
		// Names are collected in document order; a RowColumn without a name throws code 2, and a
		// RowColumns with no children gives an empty list.
		List<String> rowColNameList = null;
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("RowColumns")) {
			rowColNameList = new ArrayList<String>();
			try {

				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("RowColumns")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT
							&& tag.equals("RowColumn")) {
						String name = getAttributeForced(xmlReader, "name");
						if (name != null) {
							rowColNameList.add(name);
						}
					}
				}

			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}

		return rowColNameList;
	}

	// parse cov matrix values in the cov matrix.
	private static void parseCovMatrixValues(XMLStreamReader xmlReader,
			PCovMatrix covMarix, int rowColumnSize, int maxLag) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Values")) {
			try {

				boolean done = false;
				while (!done) {
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("Values")) {
						done = true;
					} else{
						// The first tag inside Values that is not its end tag triggers 1 +
						// rowColumnSize * maxLag parseArray calls, whose results go to the matrix
						// as rows 0 upward; with 3 names and maxLag 2 that is 7 calls, for rows 0
						// to 6.
						for(int i = 0 ; i < 1 + rowColumnSize * maxLag; i++){
							double[] values = parseArray(xmlReader);
							covMarix.addOneRow(i, values);
						}
					}
				}
			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);
			}
		}
	}

	// get attribute from current element of the XMLStreamReader, return null if can't find.
	private static String getAttribute(XMLStreamReader xmlReader, String name) {
		return XMLHelper.getAttributeValue(xmlReader, name);
	}

	// get attribute from current element of the XMLStreamReader, not null, throw exception if null.
	private static String getAttributeForced(XMLStreamReader xmlReader, String name) {
		String result = XMLHelper.getAttributeValue(xmlReader, name);
		if (result == null) {
			// Code 2 is shared with structural errors, so this log line, which names the attribute
			// and the element, is what tells them apart.
			log.error("Score error: the attribute " + name + " is required for " + xmlReader.getLocalName());
			throw new TCMScoreException(2);
		}
		return result;
	}

	// Create a FieldID from a field name string.
	private static FieldID parseFieldID(String name) {
		return new FieldID(name);
	}
}
