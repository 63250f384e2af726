/*
 * Builds a ScoreModel from a file path, one XML stream, a map of named streams or a
 * ReadableContainer. For one XML stream, a StAX reader opens the root: PMML, STPXML and PPMXML
 * roots go through createPMMLModel, which reads the header, an optional MiningBuildTask, the
 * DataDictionary and the transformations into a PMMLModel parent. createModel(XMLStreamReader,
 * ScoreModel) then loads a translator by reflection from the next element's tag, and spss-ml roots
 * go to DiscriminantModelTranslator. Containers are classified by entry names: STP/PPM containers
 * parse their main XML and then hand every stream to the model, while TCM and TSC containers build
 * time-series models from a TimeSeriesSettings parameter. All XML helpers share one reader cursor,
 * so each must leave it on the tag its caller reads next.
 */
package com.qualara.ac.acpmml.util;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.PMMLModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.TransformationsModel;
import com.qualara.ac.acpmml.model.bayesnet.ParamLearnMethod;
import com.qualara.ac.acpmml.model.nearestneighbor.KNNScoreSettings;
import com.qualara.ac.acpmml.model.ppm.PPMModel;
import com.qualara.ac.acpmml.model.stp.STPModel;
import com.qualara.ac.acpmml.model.tcm.TCMModel;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acpmml.translator.BaseTranslator;
import com.qualara.ac.acpmml.translator.DiscriminantModelTranslator;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acpmml.translator.ScoreTranslator;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.InputSource;

public class ModelFactory {

	/**
	 * Debug messages are built only inside isDebugEnabled checks, so their string concatenation is
	 * skipped when debug logging is off.
	 */
	private static final Logger log = LogManager.getLogger(ModelFactory.class);
	/**
	 * Prefix for the reflective translator lookup in dealValidModel; a tag named FooModel maps to
	 * com.qualara.ac.acpmml.translator.FooModelTranslator.
	 */
	private static final String PACKAGE_OF_TRANSLATOR = "com.qualara.ac.acpmml.translator";
	protected final static String SUFFIX_OF_TRANSLATOR = "Translator";

	/**
	 * Opens the file and parses it with the stream overload; the finally block closes the file
	 * stream whether parsing returns or throws, and FileNotFoundException reaches the caller
	 * unwrapped.
	 */
	public static ScoreModel createModel(String xmlFile, ScoreSettings inputSettings) throws FileNotFoundException {
		if (log.isDebugEnabled()) {
			log.debug("Score creates model with the xml file: " + xmlFile);
			log.debug("Score input settings are: " + inputSettings);
		}
		FileInputStream fileStream = new FileInputStream(xmlFile);
		try {
			return ModelFactory.createModel(fileStream, inputSettings);
		} finally {
			IOUtils.close(fileStream);
		}
	}

	/**
	 * Returns a model or throws ACException, never null: an unrecognised root element, or a reader
	 * not positioned at START_DOCUMENT, leaves result null and ends in MODEL_NOT_RECOGNIZED.
	 */
	public static ScoreModel createModel(InputStream inputStream, ScoreSettings inputSettings) {

		ScoreModel result = null;

		// create instance of XMLInputFactory
		XMLInputFactory factory = XMLInputFactory.newInstance();

		// These two standard StAX properties keep entity references unexpanded and stop external
		// entities from being fetched while the document is read.
		factory.setProperty("javax.xml.stream.isReplacingEntityReferences", Boolean.valueOf(false));
		factory.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.valueOf(false));
		XMLStreamReader xmlReader = null;
		try {
			// The given encoding is used for decoding the bytes, so the input is read as UTF-8.
			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
			if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
				// Parse start tag
				XMLHelper.nextTag(xmlReader);
				String localName = xmlReader.getLocalName();

				if ((localName.equals("PMML")) || (localName.equals("STPXML"))
						|| (localName.equals("PPMXML"))) {

					long startTime = System.currentTimeMillis();
					// createPMMLModel consumes everything up to and including the transformations
					// and leaves the cursor on the following element, which the next call
					// dispatches on.
					ScoreModel modelParent = createPMMLModel(xmlReader, inputSettings);
					result = createModel(xmlReader, modelParent);

					if (log.isDebugEnabled()) {
						log.debug("ElapsedTime of parser model : " + (System.currentTimeMillis() - startTime));
					}

				} else if (localName.equals("spss-ml")) {
					// spss-ml documents take a separate path with no PMMLModel parent; the
					// translator reads the settings directly.
					result = new DiscriminantModelTranslator().parseModel(xmlReader, inputSettings);

					// A model whose finishSetup returns false is rejected here rather than
					// returned half-configured.
					if (!result.finishSetup()) {
						log.error("Score error: Model setup failed, modelType=" + result.getType());
						throw new ACException(Messages.MODEL_SETUP_ERROR);
					}
				}
			}
		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e + "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		} catch (ACException e) {
			throw e;
		} finally {

			// The reader is closed on every path; closing an XMLStreamReader does not close the
			// underlying input stream, which stays with the caller (the file overload closes its
			// own).
			if (xmlReader != null) {
				try {
					xmlReader.close();
				} catch (XMLStreamException e) {
					log.error("Score error: A XML stream exception thrown { " + e + "}");
					// An exception thrown here replaces any exception already leaving the try
					// block.
					throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
				}
			}
		}

		if (result == null) {
			log.error("Score error: This model is not recognized.");
			throw new ACException(Messages.MODEL_NOT_RECOGNIZED, new InputSource(inputStream).getSystemId());
		}

		return result;
	}

	public static ScoreModel createModel(InputStream[] inputStreams, ScoreSettings inputSettings) {
		if (log.isDebugEnabled()) {
			log.debug("Score creates model with multiple " + inputStreams.length + " input streams: ");
			log.debug("Score input settings are: " + inputSettings);
		}
		// FIXME not support now
		return null;
	}

	/**
	 * The key chooses the model kind; STPXML.xml is checked first, so a map holding both main
	 * files is built as STP, and a map holding neither yields null.
	 */
	public static ScoreModel createModel(Map<String, InputStream> inputStreams, ScoreSettings inputSettings) {
		if (log.isDebugEnabled()) {
			log.debug("Score creates model with multiple " + inputStreams.size() + " input streams: ");
			log.debug("Score input settings are: " + inputSettings);
		}
		ScoreModel model = null;
		if (inputStreams.containsKey("STPXML.xml")) {
			// stp model
			model = createSTemModel(inputStreams, inputSettings, 1);
		} else if (inputStreams.containsKey("PPMXML.xml")) {
			// ppm model
			model = createSTemModel(inputStreams, inputSettings, 2);
		}
		return model;
	}

	/**
	 * Only containers with more than one entry that isSTPorPPMXML accepts are built; every other
	 * container yields null. isSTPorPPMXML itself throws when the companion file count is wrong.
	 */
	public static ScoreModel createModel(ReadableContainer container, Parameters parameters) {
		ScoreModel result = null;
		if (isSTPorPPMXML(container)) {
			Set<String> keys = container.getEntriesSet();
			if (keys.size() > 1) {
				if (log.isDebugEnabled()) {
					log.debug("multiple key: " + keys);
				}

				long startTime = System.currentTimeMillis();

				int count = keys.size();
				// Every entry's stream is collected under its entry name, because the STP/PPM
				// models later look up their companion files by name in this map.
				Map<String, InputStream> inputStreams = new HashMap<String, InputStream>(count);
				Iterator<String> iter = keys.iterator();
				while (iter.hasNext()) {
					String key = iter.next();
					ContainerReadEntry entry = container.getEntry(key);
					// The streams are not closed here; they stay open for createSTemModel and
					// fillModel to read.
					inputStreams.put(key, entry.getData());
				}
				result = createModel(inputStreams, new ScoreSettings(parameters));

				if (log.isDebugEnabled()) {
					log.debug("ElapsedTime of ready for score : " + (System.currentTimeMillis() - startTime));
				}

			}
		}
		return result;
	}

	/**
	 * TCM is tested before TSC, so a container matching both is built as TCM; a container matching
	 * neither yields null.
	 */
	public static ScoreModel createModel(ReadableContainer container, Parameters parameters, ComponentContext context) {
		ScoreModel result = null;
		// for tcm
		if (isTCMModel(container)) {
			Parameters tcmParameters = null;
			ExpectParamGenerator tcmParams = new ExpectParamGenerator();
			// Each member of the TimeSeriesSettings struct is copied into a fresh parameter set;
			// isOutputInputData is added only when TimeSeriesSettings exists, so without it the
			// model gets an empty set.
			Parameter tcmParam = parameters.getParameter("TimeSeriesSettings");
			if (tcmParam != null) {
				StructParamValue paramValue = tcmParam.getValueAs(StructParamValue.class);
				Iterator<Parameter> paramIter = paramValue.iterator();
				while (paramIter.hasNext()) {
					Parameter param = paramIter.next();
					tcmParams.addParam(param);
				}

				Parameter isOutputInputData = parameters.getParameter("isOutputInputData");
				if (isOutputInputData != null) {
					tcmParams.addParam(isOutputInputData);
				}
			}
			tcmParameters = tcmParams.getParameters();
			// The model is constructed while the container is closed, and the container is
			// reopened afterwards so the caller gets it back open.
			IOUtils.close(container);
			result = new TCMModel(context, tcmParameters, container);
			container.open();
		} else if (isTSCModel(container)) {// for tsc

			Parameters tscParameters = null;
			// Same parameter assembly as the TCM branch, feeding TimeSeriesModel instead.
			ExpectParamGenerator tcmParams = new ExpectParamGenerator();
			Parameter tscParam = parameters.getParameter("TimeSeriesSettings");
			if (tscParam != null) {
				StructParamValue paramValue = tscParam.getValueAs(StructParamValue.class);
				Iterator<Parameter> paramIter = paramValue.iterator();
				while (paramIter.hasNext()) {
					Parameter param = paramIter.next();
					tcmParams.addParam(param);
				}

				Parameter isOutputInputData = parameters.getParameter("isOutputInputData");
				if (isOutputInputData != null) {
					tcmParams.addParam(isOutputInputData);
				}
			}
			tscParameters = tcmParams.getParameters();
			IOUtils.close(container);
			result = new TimeSeriesModel(context, tscParameters, container);
			container.open();

		}

		return result;
	}

	/**
	 * Dispatches on the event at the cursor: an Extension start tag, any other start tag naming a
	 * known model type, or the PMML end tag when no model element follows the transformations.
	 * Every other event ends in MODEL_NOT_RECOGNIZED.
	 */
	public static ScoreModel createModel(XMLStreamReader xmlReader, ScoreModel modelParent) {
		if (log.isDebugEnabled()) {
			log.debug("Score creates model with the XML stream reader: eventType=" + xmlReader.getEventType() + ", tagName="
					+ xmlReader.getLocalName());
			log.debug("Score the input parent model: " + modelParent);
		}

		if (xmlReader.isStartElement()) {
			String tag = xmlReader.getLocalName();
			if (tag.equals("Extension")) {
				ScoreModel result = null;

				// handleExtension only moves the cursor forward for the "SPSS Models" extension
				// from "qualara.com". For any other Extension the cursor stays put, and the document
				// is scored with its transformations only, or with the bare parent model.
				if (handleExtension(xmlReader)) {
					tag = xmlReader.getLocalName();
					// After handleExtension the cursor sits on the extension's first child. If
					// that tag is not a known model type, result stays null, and the null returned
					// below makes the stream overload report MODEL_NOT_RECOGNIZED.
					result = dealValidModel(xmlReader, modelParent, tag);
					if (result != null) {
						return result;
					}
				} else if (modelParent.getTransformations() != null) {
					result = new TransformationsModel(modelParent);
					// A TransformationsModel must pass finishSetup like any translated model.
					if (!result.finishSetup()) {
						log.error("Score error: Model setup failed, modelType=" + result.getType());
						throw new ACException(Messages.MODEL_SETUP_ERROR);
					}
				} else {
					result = modelParent;
				}

				return result;
			}

			// A start tag that is not a known model type gives null and falls through to the error
			// below.
			ScoreModel result = dealValidModel(xmlReader, modelParent, tag);

			if (result != null) {
				return result;
			}

		} else {
			// Reaching the PMML end tag means the document has a header, dictionary and optional
			// transformations but no model element.
			if (xmlReader.isEndElement()) {
				String lName = xmlReader.getLocalName();
				if (lName.equals("PMML")) {
					ScoreModel result = null;
					// With transformations, the document scores as a TransformationsModel wrapping
					// the parent; without them, the bare PMMLModel parent is returned.
					if (modelParent.getTransformations() != null) {
						result = new TransformationsModel(modelParent);
						if (!result.finishSetup()) {
							log.error("Score error: Model setup failed, modelType=" + result.getType());
							throw new ACException(Messages.MODEL_SETUP_ERROR);
						}
					} else {
						result = modelParent;
					}
					return result;
				}
			}
			System.out.print("error");
		}

		// Reached for unknown start tags, end tags other than PMML and any other event type.
		log.error("Score error: The cursor XML stream reader doesn't point a valid model start element.");

		throw new ACException(Messages.MODEL_NOT_RECOGNIZED, "XML");
	}

	/**
	 * Returns null for tags ModelType does not recognise. For a recognised tag, the translator
	 * class must exist under the package prefix, have a public no-argument constructor and
	 * implement ScoreTranslator. Any failure in lookup, instantiation or the cast becomes
	 * MODEL_NOT_SUPPORTED, while ACException from parsing or setup propagates unchanged.
	 */
	private static ScoreModel dealValidModel(XMLStreamReader xmlReader, ScoreModel modelParent, String tag) {
		ModelType type = ModelType.fromString(tag);
		if (type != ModelType.Unknown) {
			String className = tag + SUFFIX_OF_TRANSLATOR;

			try {
				ScoreTranslator translator = (ScoreTranslator) Class.forName(PACKAGE_OF_TRANSLATOR + '.' + className).newInstance();

				// The translator parses from the current cursor and receives the parent, which
				// carries the data dictionary and transformations.
				ScoreModel result = translator.parseModel(xmlReader, modelParent);

				if (!result.finishSetup()) {
					log.error("Score error: Model setup failed, modelType=" + type);
					throw new ACException(Messages.MODEL_SETUP_ERROR);
				}

				return result;
			} catch (ACException e) {
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
				log.error("Score error: Doesn't support " + tag + " model, or there are unkown errors, errorMessage=" + e.getMessage());
				throw new ACException(Messages.MODEL_NOT_SUPPORTED, tag);
			}
		}
		return null;
	}

	/**
	 * Returns true and advances one tag only when both attributes match exactly; otherwise the
	 * cursor is not moved.
	 */
	private static boolean handleExtension(XMLStreamReader xmlReader) {
		String name = BaseTranslator.getAttribute(xmlReader, "name");
		String extender = BaseTranslator.getAttributeForced(xmlReader, "extender");

		if (("SPSS Models".equals(name)) && ("qualara.com".equals(extender))) {
			try {
				XMLHelper.nextTag(xmlReader);
				return true;
			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}

		return false;
	}



	/**
	 * Reads the element after MiningBuildTask. It returns the learning method from
	 * BayesNetSettings/ParameterLearning, and returns null in every other case, including KNN
	 * Parameters and Same Encoding extensions. KNN parameters are stored in inputSettings, and
	 * Same Encoding arrays are appended to the sameEncoding list.
	 */
	private static ParamLearnMethod parseMingBuildTask(XMLStreamReader xmlReader, ScoreSettings inputSettings, List<String[]> sameEncoding) {
		ParamLearnMethod paramLearnMethod = null;
		try {
			int event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();// Extension
			// If the next tag is not an Extension start tag, null is returned with the cursor left
			// on that tag.
			if (event != XMLStreamConstants.START_ELEMENT || !tag.equals("Extension")) {
				return paramLearnMethod;
			}
			String name = xmlReader.getAttributeValue("", "name");
			String extender = xmlReader.getAttributeValue("", "extender");
			if (null == name || null == extender)
				return null;
			// The earlier null check means both compareTo calls are plain equality tests here.
			if (0 == ("qualara.com".compareTo(extender)) && 0 == ("SPSS Model Settings".compareTo(name))) {

				event = XMLHelper.nextTag(xmlReader); // BayesNetSettings
				tag = xmlReader.getLocalName();
				if (event == XMLStreamConstants.START_ELEMENT) {
					if (tag.equals("BayesNetSettings")) {
						// Skips forward until a tag named ParameterLearning, whether start or end;
						// the method attribute is read only from a start tag.
						while (!tag.equals("ParameterLearning")) {
							event = XMLHelper.nextTag(xmlReader);
							tag = xmlReader.getLocalName();
						}
						if (event == XMLStreamConstants.START_ELEMENT) {
							String method = xmlReader.getAttributeValue("", "method");
							// A missing or empty method attribute is reported with an empty value;
							// any other unlisted value is reported by name below.
							if (method == null || method.equals("")) {
								throw new ACException(Messages.VALUE_OUT_OF_DOMAIN, "", "method");
							}
							// Example: method="adjustedBayes" maps to
							// ParamLearnMethod.bayes4smallcount.
							if (method.equals("maxLikelihood")) {
								paramLearnMethod = ParamLearnMethod.mle;
							} else if (method.equals("adjustedBayes")) {
								paramLearnMethod = ParamLearnMethod.bayes4smallcount;
							} else if (method.equals("bayesMethod")) {
								paramLearnMethod = ParamLearnMethod.bayeswithprior;
							} else {
								throw new ACException(Messages.VALUE_OUT_OF_DOMAIN, method, "method");
							}
						}

					}

					// In the BayesNetSettings case the tag now holds ParameterLearning, so this
					// branch runs only when Parameters is the first child of the settings
					// Extension.
					if (tag.equals("Parameters")) {
						event = XMLHelper.nextTag(xmlReader); // Parameter
						tag = xmlReader.getLocalName();
						// A fresh KNNScoreSettings replaces whatever inputSettings held, so
						// parameters absent from the document keep the new object's defaults.
						KNNScoreSettings knnSettings = new KNNScoreSettings();
						// The loop continues while tags are named Parameter, start or end, and
						// stops at the first other tag, normally the Parameters end tag; only
						// start tags are read.
						while (tag.equals("Parameter")) {
							if (event == XMLStreamConstants.START_ELEMENT) {

								String pName = xmlReader.getAttributeValue("", "name");
								String pValue = xmlReader.getAttributeValue("", "value");
								// Parameters without a name are skipped; a null value is passed on
								// and handled per setting.
								if (pName != null && !pName.equals("")) {
									setUpSettings(xmlReader, knnSettings, pName, pValue);
								}

							}
							event = XMLHelper.nextTag(xmlReader); // Parameter or
																	// /Parameters
							tag = xmlReader.getLocalName();
						}
						inputSettings.setKNNSettings(knnSettings);
					}
				}
			}

			// The Same Encoding branch adds one String[] per Array element until the Extension end
			// tag, leaving paramLearnMethod unchanged.
			if (0 == ("qualara.com".compareTo(extender))
					&& 0 == ("Same Encoding".compareTo(name))) {
				boolean done = false;
				while (!done) {
					event = XMLHelper.nextTag(xmlReader);
					tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Extension")) {
						done = true;
					} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Array")) {
						String[] strValues = PMMLTranslator.parseArray(xmlReader);
						sameEncoding.add(strValues);
					}
				}
			}
			return paramLearnMethod;
		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e + "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/**
	 * Most names set one KNN setting from the attribute value, and a null or empty value returns
	 * early so the existing setting stays. Names not listed are ignored. Only the weight list and
	 * the Target/Inputs lists read child elements and move the cursor.
	 */
	private static void setUpSettings(XMLStreamReader xmlReader, KNNScoreSettings knnSettings, String name, String value)
			throws XMLStreamException {
		if (name.equals("RescaleMethod")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setRescaleMethod(value);
		} else if (name.equals("DistMetric")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setDistMetric(value);
		} else if (name.equals("ComputePredValFunc")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setComputePredValFunc(value);
		} else if (name.equals("SpecifiedK")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setSingleK(value);
		} else if (name.equals("VFoldValue")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setVFoldVal(value);
		} else if (name.equals("SpecifiedErrRange")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setSpeciErrRange(value);
		} else if (name.equals("SpecifiedFeatureWeight")) {
			// The weights are read from an optional ListValue wrapper up to the end tag of the
			// wrapper or of the Parameter. An empty
			// list is not stored, which leaves any earlier weights in place.
			XMLHelper.nextTag(xmlReader);
			// The first nextTag lands on either the ListValue wrapper, which is stepped over, or
			// directly on the first Value.
			if (xmlReader.getLocalName().equals("ListValue")) {
				XMLHelper.nextTag(xmlReader);
			}

			List<Double> weightList = new ArrayList<Double>();
			// Example: Value children 0.5, 1 and 2 give the list [0.5, 1.0, 2.0]; each value
			// attribute goes through PMMLTranslator.verifyDouble before it is stored.
			while (!xmlReader.isEndElement() || !(xmlReader.getLocalName().equals("ListValue")
					|| xmlReader.getLocalName().equals("Parameter"))) {

				if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Value")) {
					String pValue = xmlReader.getAttributeValue("", "value");
					double weight = PMMLTranslator.verifyDouble(pValue);
					weightList.add(Double.valueOf(weight));
				}
				XMLHelper.nextTag(xmlReader);
			}
			if (weightList.size() > 0) {
				knnSettings.setSpecifiedFeatureWeight(weightList);
			}
		} else if (name.equals("MinK")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setMinK(value);
		} else if (name.equals("MaxK")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setMaxK(value);
		} else if (name.equals("CaseIDVar")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setCaseIDVar(value);
		} else if (name.equals("use_caselabels")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setIsUseCaseLabels(value);
		} else if (name.equals("CaseLabelVar")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setCaseLabelVar(value);
		} else if (name.equals("VFoldVar")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setVFoldVar(value);
		} else if (name.equals("FocalVar")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setFocalVar(value);
		} else if (name.equals("IsFeatureSelection")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setIsFeaSelection(value);
		} else if (name.equals("IsFeatureWeight")) {
			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setIsFeaWeight(value);
		} else if (name.equals("IsAutoKSelection")) {

			if (value == null || value.equals("")) {
				return;
			}
			knnSettings.setIsAutoK(value);
		} else if (name.equalsIgnoreCase("Target") || name.equalsIgnoreCase("Inputs")) {
			do {
				XMLHelper.nextTag(xmlReader);
			} while (!xmlReader.isEndElement() || !xmlReader.getLocalName().equals("ListValue"));
		}
	}

	/**
	 * Returns null unless the next tag is an Extension named Same Encoding from qualara.com, in
	 * which case each Array becomes one list entry. For any Extension start tag, the cursor is
	 * advanced one more tag before returning.
	 */
	private static List<String[]> parseSameEncodingExtension(XMLStreamReader xmlReader) {
		List<String[]> sameEncodeingExtension = null;
		try {
			int event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();// Extension
			if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Extension")) {
				String name = xmlReader.getAttributeValue("", "name");
				String extender = xmlReader.getAttributeValue("", "extender");
				if (0 == ("qualara.com".compareTo(extender))
						&& 0 == ("Same Encoding".compareTo(name))) {
					sameEncodeingExtension = new ArrayList<String[]>();
					boolean done = false;
					while (!done) {
						event = XMLHelper.nextTag(xmlReader);
						tag = xmlReader.getLocalName();
						if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Extension")) {
							done = true;
						} else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("Array")) {
							String[] strValues = PMMLTranslator.parseArray(xmlReader);
							sameEncodeingExtension.add(strValues);
						}
					}
				}
				// Moves past the Extension end tag, or past the start tag of a non-matching
				// Extension.
				XMLHelper.nextTag(xmlReader);
			}

		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e + "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		return sameEncodeingExtension;
	}

	/**
	 * The cursor must be on the root start tag, because the version attribute is read from it.
	 * Reads Header, the optional MiningBuildTask and the required DataDictionary, then the
	 * transformations, and returns the PMMLModel parent with the cursor on the next element.
	 */
	public static ScoreModel createPMMLModel(XMLStreamReader xmlReader, ScoreSettings inputSettings){
		ScoreModel modelParent = null;
		try {
			List<String[]> sameEncodingExtension = null;
			List<String[]> sameEncoding = new ArrayList<String[]>();
			// The default mle is used when there is no MiningBuildTask, and is overwritten,
			// possibly with null, when there is one.
			ParamLearnMethod paramLearnMethod = ParamLearnMethod.mle;
			String versionOfPMML = BaseTranslator.getAttributeForced(xmlReader, "version");
			// Parse start tag
			XMLHelper.nextTag(xmlReader);
			Header headerInfo = PMMLTranslator.parseHeader(xmlReader);
			XMLHelper.nextTag(xmlReader);
			if (xmlReader.getLocalName().equals("MiningBuildTask")) {
				paramLearnMethod = parseMingBuildTask(xmlReader, inputSettings, sameEncoding);
				// A null result means no ParameterLearning was found, so the element after it is
				// tried as a Same Encoding extension.
				if (null == paramLearnMethod) {
					sameEncodingExtension = parseSameEncodingExtension(xmlReader);
					XMLHelper.nextTag(xmlReader);
				}
				
				// Skips any remaining elements until the DataDictionary start tag.
				while (!xmlReader.getLocalName().equals("DataDictionary")) {
					XMLHelper.nextTag(xmlReader);
				}
			}

			// Parse data dictionary
			if (!xmlReader.getLocalName().equals("DataDictionary")) {
				log.error("Score error: DataDictionary is required.");
				throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "PMML", "DataDictionary");
			}

			VarList dataDictionary = PMMLHelper.createVarList(xmlReader, versionOfPMML);

			XMLHelper.nextTag(xmlReader);
			PMMLModel model = new PMMLModel(inputSettings, versionOfPMML, headerInfo, dataDictionary);
			modelParent=model;
			// parseTransformations receives the model, which already holds the data dictionary; a
			// null result means no transformation element was found and the cursor was not
			// consumed.
			Transformations transDictionary = PMMLTranslator.parseTransformations(xmlReader, model);
			model.setTransformations(transDictionary);

			if (transDictionary != null) {
				XMLHelper.nextTag(xmlReader);
			}
			// When paramLearnMethod is null, the separately parsed extension is stored, which may
			// itself be null.
			if (paramLearnMethod != null) {
				model.setParamLearnMethod(paramLearnMethod);
			} else {
				model.setSameEncodingExtension(sameEncodingExtension);
			}
			// Arrays collected inside the MiningBuildTask extension take precedence over that
			// value when there is at least one.
			if (sameEncoding.size() > 0) {
				model.setSameEncodingExtension(sameEncoding);
			}
			
		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e + "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		
		return modelParent;
	}

/**
 * The fun is for create Stem model.
 * Reuse it when the model type is STP or PPM
 * @param inputStreams the map of input stream
 * @param inputSettings the input settings
 * @param type the type indicate the kind of model we create (1 for STP, 2 for PPM)
 * @return scoreModel
 */
	private static ScoreModel createSTemModel(Map<String, InputStream> inputStreams, ScoreSettings inputSettings, int type) {
		ScoreModel scoreModel = null;
		// The stream overload either returns a model or throws, and the cast requires the main
		// file's translator to produce an STPModel or PPMModel. fillModel then receives every
		// stream, including the main one just parsed.
		switch (type) {
		case 1:
			scoreModel = createModel(inputStreams.get("STPXML.xml"), inputSettings);
			if (scoreModel != null) {
				STPModel stpModel = (STPModel) scoreModel;
				stpModel.fillModel(inputStreams);
			}
			break;
		case 2:
			scoreModel = createModel(inputStreams.get("PPMXML.xml"), inputSettings);
			if (scoreModel != null) {
				PPMModel ppmModel = (PPMModel) scoreModel;
				ppmModel.fillModel(inputStreams);
			}
			break;
		default:
			break;
		}
		return scoreModel;
	}

/**
 * the fun is for judge the model type
 * @param container in the container contains multiple model data files
 * @return true is for stp or ppm model
 */
	private static boolean isSTPorPPMXML(ReadableContainer container) {

		boolean result = false;
		int requiredFiles = 0;
		Set<String> keys = container.getEntriesSet();
		boolean isSTP = true;
		if (keys.size() > 1) {
			Iterator<String> iter = keys.iterator();
			while (iter.hasNext()) {
				String key = iter.next();

				if (key.compareTo("STPXML.xml") == 0 || key.compareTo("PPMXML.xml") == 0) {
					ContainerReadEntry entry = container.getEntry(key);
					// Any PPMXML.xml key makes the error name PPM, even one whose data is null. A
					// container holding both main files counts 10 and is rejected.
					if (key.compareTo("PPMXML.xml") == 0) {
						isSTP = false;
					}
					if (entry.getData() != null) {
						result = true;
						requiredFiles++;
						log.debug("find " + key);
					}
				} else if (key.compareTo("TrainingInstances.csv") == 0) {
					requiredFiles++;
				} else if (key.compareTo("TrainingInstances.xml") == 0) {
					requiredFiles++;
				} else if (key.compareTo("SpatialCovarianceMatrix.csv") == 0) {
					requiredFiles++;
				} else if (key.compareTo("SpatialCovarianceMatrix.xml") == 0) {
					requiredFiles++;
				} else if (key.compareTo("InverseOfSpatialCovarianceMatrix.csv") == 0) {
					requiredFiles++;
				} else if (key.compareTo("InverseOfSpatialCovarianceMatrix.xml") == 0) {
					requiredFiles++;
				} else if (key.compareTo("BetaCovarianceMatrix.csv") == 0) {
					requiredFiles++;
				} else if (key.compareTo("BetaCovarianceMatrix.xml") == 0) {
					requiredFiles++;
				}

			}
		}
		// Nine is the main file plus the eight companions listed above.
		final int STP_REQUIRED_FILES = 9;
		// Containers without a usable main file return false without any count check.
		if (result) {
			if (requiredFiles != STP_REQUIRED_FILES) {
				log.error("can't find required files of STP or PPM model.");
				String mn = "PPM";
				if (isSTP) {
					mn = "STP";
				}
				throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, mn);
			}
		}

		return result;
	}

	/**
	 * Requires more than three entries, so a container holding only the three named files is not
	 * treated as TCM.
	 */
	private static boolean isTCMModel(ReadableContainer container) {
		boolean isTCMModel = false;
		Set<String> keys = container.getEntriesSet();
		if (keys.size() > 3) {
			// TCMGraph, StatXML and TSDPOutput
			if (container.getEntry("TCMGraph.json") != null) {
				if (container.getEntry("StatXML.xml") != null) {

					if (container.getEntry("TSDPOutput.json") != null) {
						isTCMModel = true;
					}
				}
			}
		}
		return isTCMModel;
	}

	private static boolean isTSCModel(ReadableContainer container) {
		boolean isTSCModel = false;
		Set<String> keys = container.getEntriesSet();
		// Requires more than two entries, so a container holding only datamodel.xml and
		// TSDPOutput.json is not treated as TSC.
		if (keys.size() > 2) {
			// datamodel and TSDPOutput
			if (container.getEntry("datamodel.xml") != null) {

				if (container.getEntry("TSDPOutput.json") != null) {
					isTSCModel = true;
				}
			}
		}
		return isTSCModel;
	}

}
