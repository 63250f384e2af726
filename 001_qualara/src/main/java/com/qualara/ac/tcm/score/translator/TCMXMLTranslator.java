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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * It parses XML TCM content into intermediate TCM model: {@link TCMScoreModel}.
 */
public class TCMXMLTranslator {

	private static Logger log = LogManager.getLogger(TCMXMLTranslator.class);	
	
	/**
	 * It parses XML TCM content into intermediate TCM model: {@link TCMScoreModel}.
	 * <p>
	 * Parsing stops at the model variance-covariance matrix; if the given 'allInfo' is set to true,
	 * the model is marked as having one.
	 * 
	 * @param xmlReader {@link XMLStreamReader} opens on an XML content.
	 * @param builtModelVarList {@link VarList} used to built model.
	 * @param arModels {@link List} of {@link ARScoreModel} objects parsed earlier.
	 * @param allInfo If full info including variance-covariance matrix needed. 
	 * @return {@link TCMScoreModel} parsed;
	 */
	public static TCMScoreModel createTCMXMLModel(XMLStreamReader xmlReader, final VarList builtModelVarList, 
			List<ARScoreModel> arModels, final boolean allInfo) {
		TCMScoreModel tcmScoreModel = null;

		// <TemporalCausalModeling ...>	
		if (xmlReader.isStartElement() &&  xmlReader.getLocalName().equals ("TemporalCausalModeling" ) ) {
			String targetField = getAttributeForced (xmlReader, "targetField");
			ModelType modelType = ModelType.fromString(getAttributeForced (xmlReader, "algorithmName"));
			// A non-numeric maxLags throws NumberFormatException, which is not converted to
			// TCMScoreException.
			int maxLag = Integer.parseInt(getAttributeForced (xmlReader, "maxLags"));
				
			FieldID targetFieldID = parseFieldID(targetField);  
			tcmScoreModel = new TCMScoreModel(targetFieldID, modelType, maxLag);
			
			try { 
				boolean done = false;
	
				// Each branch delegates to a parser that consumes its element through the matching
				// end tag, so this loop only sees the direct children and the closing
				// TemporalCausalModeling tag.
				while (!done) {  
					int event = xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("TemporalCausalModeling"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals ("Predictors")) {
						parsePredictors(xmlReader, builtModelVarList, tcmScoreModel, arModels, allInfo);			
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals ("ModelDiagnostics")) {
						parseModelDiagnos(xmlReader, tcmScoreModel);			
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals ("PCovMatrix")) {
						if (allInfo) {
							tcmScoreModel.setHasPCov(true);
						}
						done = true;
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
	 * It parses the 'Header' of TCM XML content.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @return {@link Header} parsed.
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
					
					// The loop ends only on the Header end tag, so any unrecognized child elements
					// are passed over tag by tag.
					int event =  XMLHelper.nextTag(xmlReader);
   					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("Header"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT) {						
						if (tag.equals("Application")) {
							result.setAppName(getAttributeForced(xmlReader, "name"));
							result.setAppVersion(getAttribute(xmlReader, "version"));
						} else if (tag.equals("Timestamp")) {
							// Reads the event after the Timestamp start tag; an empty element
							// yields no text and the timestamp stays unset.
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
	 * It continues to parse 'Predictors' of TCM XML until it reach </Predictors>.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @param builtModelVarList {@link VarList} used to build model;
	 * @param scoreModel {@link TCMScoreModel} which will be expanded.
	 * @param arModels {@link List} of {@link ARScoreModel} models which will be expanded.
	 */
	public static void parsePredictors(XMLStreamReader xmlReader, final VarList builtModelVarList, TCMScoreModel scoreModel,
			List<ARScoreModel> arModels, final boolean allInfo) {
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Predictors")) {
			log.debug("Score parse Predictors");
			
			boolean done = false;
			try {
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Predictors"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Intercept")) {					
						// Intercept is optional; when absent the model keeps its default
						// intercept.
						String intercept = getAttribute(xmlReader, "value");					
						if (intercept != null) {
							scoreModel.setIntercept(Double.parseDouble(intercept));	
						}
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Predictor")) {
						// A Predictor with no Coefficients returns null and aborts the whole parse
						// with code 2.
						Predictor predictor = parsePredictor(xmlReader, builtModelVarList, arModels, allInfo);
						if (predictor != null) {
							scoreModel.addPredictor(predictor);
						} else {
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
	
	/**
	 * Parse one 'Predictor' of TCM XML.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @param builtModelVarList {@link VarList} used to built model.
	 * @param arModels {@link List} of {@link ARScoreModel} objects parsed earlier.
	 * @return {@link Predictor} parsed.
	 */	
	private static Predictor parsePredictor(XMLStreamReader xmlReader, 
			final VarList builtModelVarList, List<ARScoreModel> arModels, final boolean allInfo) {
		Predictor predictor = null;		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Predictor")) {
			log.debug("Score parse Predictor");
			String fieldName = getAttributeForced(xmlReader, "name");
			double sig = 0.0;			
			// sig is optional and defaults to 0.0 when missing.
			if (getAttribute(xmlReader, "sig") != null) {
				sig = Double.parseDouble(getAttribute(xmlReader, "sig"));			
			}

			try {
				boolean done = false;

				while (!done) {
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("Predictor"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Coefficients")) {
						double[] coefficients = parseCoefficients(xmlReader);
						if (coefficients != null) {
							predictor = new Predictor(parseFieldID(fieldName), coefficients.length);
							// Marks the betas as ordered for the TCM predictor; the AR predictor
							// built in parseARModel does not set this.
							predictor.setBetaOrder(true);
							predictor.setBetas(coefficients);
							predictor.setPredictorSig(sig);
						}
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Sigs")) {
						parseSigs(xmlReader);						
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("TTests")) {
						parseTTests(xmlReader);						
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("StdError")) {
						parseStdError(xmlReader);						
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("ConfIntervalLower")) {
						parseArray(xmlReader);	
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("ConfIntervalUpper")) {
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
	
	/**
	 * Parse one double array of coefficients: it should follow {@link #parseArray(XMLStreamReader, boolean)}.
	 */	
	private static double[]  parseCoefficients(XMLStreamReader xmlReader) {
		double[] result = null;
		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Coefficients")) {
			result = parseArray(xmlReader, true);					
		}		
		return result;
	}
	
	/**
	 * Skip one array of sigs: it should follow {@link #parseArray(XMLStreamReader, boolean)}.
	 */
	private static double[] parseSigs(XMLStreamReader xmlReader) {
		double[] result = null;
		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Sigs")) {
			result = parseArray(xmlReader);			
		}		
		return result;
	}
	
	/**
	 * Skip one array of t-tests: it should follow {@link #parseArray(XMLStreamReader, boolean)}.
	 */
	private static double[] parseTTests(XMLStreamReader xmlReader) {
		double[] result = null;
		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("TTests")) {
			result = parseArray(xmlReader);					
		}		
		return result;
	}
	
	/**
	 * Skip one array of standard errors: it should follow {@link #parseArray(XMLStreamReader, boolean)}.
	 */
	private static double[] parseStdError(XMLStreamReader xmlReader) {
		double[] result = null;

		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("StdError")) {
			result = parseArray(xmlReader);					
		}		
		return result;
	}
	
	/**
	 * Skip one double array without parsing its values.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @return always null, as the values are not parsed.
	 */	
	private static double[] parseArray(XMLStreamReader xmlReader) {
		return parseArray(xmlReader, false);
	}
	
	/**
	 * Parse one double array; "." values become NaN.
	 * @param xmlReader {@link XMLStreamReader} work on the XML text.
	 * @param parseValue if parse out the value for the double array.
	 * @return parsed double array, or null if the values are not parsed.
	 */		
	private static double[] parseArray(XMLStreamReader xmlReader, boolean parseValue) {
		double[] result = null;
		
		try {			
			int event =  xmlReader.nextTag();
			String tag = xmlReader.getLocalName();
			
			if (event ==	XMLStreamConstants.START_ELEMENT && tag.equals ("Array") ) {
				// The declared length "n" bounds how many tokens are read; extra tokens beyond n
				// are ignored, but fewer than n, or a negative n, is rejected. For example n=3
				// with text "0.5 . 1.2" gives {0.5, NaN, 1.2}.
				int length = Integer.parseInt(getAttributeForced(xmlReader, "n"));				
				// getElementText consumes everything up to and including the Array end tag, so the
				// later nextTag moves past it to the enclosing element's end tag.
				String text =  xmlReader.getElementText();
				
				if (parseValue) {
					// Leading whitespace and runs of spaces, tabs or newlines separate the values.
					String [] strValues = text.trim().split("\\s+");
					if (length < 0 || length > strValues.length) {
						log.error("Score error: the array size " + length + " does not match its " + strValues.length + " values");
						throw new TCMScoreException(2);
					}
	
					result = new double [length];
					for (int i = 0; i < length; i++) {
						if (strValues[i].equals(".")) {
							result[i] = Double.NaN;
						} else {
							result[i] = Double.parseDouble(strValues[i]);
						}
					}
				} 
				// Moves the reader onto the closing Array tag, so the caller's next nextTag lands
				// on the wrapper's end tag and the caller's loop sees it as unmatched and keeps
				// going.
				xmlReader.nextTag();
			} else {
				throw new TCMScoreException(2);
			}
		} catch (XMLStreamException e) {
			log.debug("Score error: A XML stream exception thrown { " + e + "}");
			throw new TCMScoreException(3);
		}
		return result;
	}
	
	/**
	 * Parse one 'AR' element into an {@link ARScoreModel}.
	 * @param xmlReader {@link XMLStreamReader} work on the XML text.
	 * @param arName name of the field the AR model is for.
	 * @return {@link ARScoreModel} parsed.
	 */		
	private static ARScoreModel parseARModel(XMLStreamReader xmlReader, String arName, VarList inputDataVarList,
								VarList builtModelVarList, int [] dimMetricFieldIndex) {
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
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals("AR"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Coefficients")) {					
						double[] coefficient = parseCoefficients(xmlReader);
						if (coefficient != null) {
							// A Predictor needs to be built; similar to TCM Predictor
							Predictor predictor = new Predictor(parseFieldID(arName), coefficient.length);
							predictor.setBetas(coefficient);	
							arModel.setPredictor(predictor);
						}					
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Statistic")) {
						// Only residualSumOfSquares and degreeOfFreedom are kept; other statistic
						// names are ignored but still need a name attribute.
						String name =  getAttributeForced (xmlReader, "name");
						if (name.equals("residualSumOfSquares")) {
							String value = getAttributeForced(xmlReader, "value");
							arModel.setResidualSumSquares(Double.parseDouble(value));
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
	 * Parse <ModelDiagnostics> of TCM XML content by expanding an existing {@link TCMScoreModel}.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @param scoreModel {@link TCMScoreModel} which alredy has been created and is being completed.
	 */	
	private static void parseModelDiagnos(XMLStreamReader xmlReader, TCMScoreModel scoreModel) {
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ModelDiagnostics")) {
			try {
				boolean done = false;
				
				while (!done) {
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("ModelDiagnostics"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals ("Statistic"))  {
						String attribute = getAttributeForced (xmlReader, "name");
						// The value is required and parsed before the name is checked, so even an
						// unknown statistic fails on a missing or non-numeric value.
						double value = Double.parseDouble(getAttributeForced (xmlReader, "value")); 
						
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
	
	/**
	 * Parse <PCovMatrix> of TCM XML content into a {@link PCovMatrix}.
	 * @param xmlReader {@link XMLStreamReader} work on a TCM XML content.
	 * @param maxLag maximum lag of the model.
	 * @return {@link PCovMatrix} parsed.
	 */		
	private static PCovMatrix parseCovMatrix(XMLStreamReader xmlReader, final int maxLag) {
		PCovMatrix covMatrix = null;
		List<String> rowColNameList = null;
		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("PCovMatrix")) {
			try {
				boolean done = false;
				while (!done) {
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("PCovMatrix"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("RowColumns")) {
						rowColNameList = parseCovMatrixRowCol(xmlReader);
						// It sets row and column size of the matrix to be parsed later
						covMatrix = new PCovMatrix(rowColNameList, rowColNameList.size()*maxLag + 1);				
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Values")) {
						// Depends on RowColumns appearing before Values; otherwise rowColNameList
						// is still null here.
						parseCovMatrixValues(xmlReader, covMatrix, rowColNameList.size(), maxLag );
					}
				}
			} catch (XMLStreamException e) {
				log.debug("Score error: A XML stream exception thrown { " + e + "}");
				throw new TCMScoreException(3);			
			}
		}
		return covMatrix;
	}
	

	private static List<String>  parseCovMatrixRowCol (XMLStreamReader xmlReader) {
		List<String> rowColNameList = null;
		
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals ("RowColumns")) {
			rowColNameList = new ArrayList <String>();
			try { 
				boolean done = false;
				while (!done) {
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("RowColumns"))  {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("RowColumn")) {
						String name = getAttributeForced(xmlReader, "name");
						// getAttributeForced already throws on a missing name, so this check never
						// fails.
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
	
	private static void parseCovMatrixValues(XMLStreamReader xmlReader, PCovMatrix covMarix, int rowColumnSize, int maxLag) {
		if (xmlReader.isStartElement() && xmlReader.getLocalName().equals ("Values")) {
			try {
				boolean done = false;
				while (!done) {
					int event =  xmlReader.nextTag();
					String tag = xmlReader.getLocalName();
					
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals ("Values"))  {
						done = true;
					} else {
						// Every non-end tag inside Values triggers reading the full set of 1 +
						// size*maxLag arrays, each via its own nextTag, so the rows are expected
						// as consecutive Array elements; with parseArray's no-value form the rows
						// passed on are always null.
						for (int i = 0; i < 1 + rowColumnSize*maxLag; i++) {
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
	
/*
 * Getting attributes, finding tag, and checking errors...
 */
	/**
	 * Get an attribute value of an XML element content, while {@link XMLStreamReader} is working on this XML content.
	 * The value returned could be 'null' in case of the value is optional on the attribute.
	 * @param xmlReader {@link XMLStreamReader} working on the XML content
	 * @param name of the attribute for the value to be searched.
	 * @return {@link String} of the value parsed out.
	 */
	private static String getAttribute(XMLStreamReader xmlReader, String name) {
		return XMLHelper.getAttributeValue(xmlReader, name);
	}
	
	/**
	 * Get an attribute value of an XML element content, while {@link XMLStreamReader} is working on this XML content.
	 * An exception is thrown if the value returned is 'null' so that the "bad" value cannot be missed.
	 * Thrown {@link TCMScoreException}.
	 * @param xmlReader {@link XMLStreamReader} working on the XML content
	 * @param name of the attribute for the value to be searched.
	 * @return {@link String} of the value parsed out.
	 */
	private static String getAttributeForced(XMLStreamReader xmlReader, String name) {
		String result = XMLHelper.getAttributeValue(xmlReader, name);
		
		// Missing required attributes fail with code 2, the same code used for malformed arrays
		// and predictors.
		if (result == null) {
			log.error("Score error: the attribute " + name + " is required for " + xmlReader.getLocalName());
			throw new TCMScoreException(2);
		}
		return result;	
	} 
	
	private static FieldID parseFieldID(String name) {
		return new FieldID(name);
	}
	
}
