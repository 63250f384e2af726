/*
 * Turns a PMML ClusteringModel element, read from a StAX stream, into a ClusteringModel object for
 * scoring. parseModel reads the root attributes to choose the concrete model subclass, then walks
 * the child elements until the closing ClusteringModel tag, passing each one to a handler that
 * fills the shared model field. Two-step extensions, a two-step distance measure or noise handling
 * can swap that field for a TwostepClusterModel partway through, so the handlers always read the
 * field rather than holding a local copy. ClusteringField elements add up category counts in
 * nAllCats, and each Cluster's Partition array is sized from that total. Once all elements are
 * read, the code requires at least one cluster and, for newer versions or anomaly detection, at
 * least one clustering field, and then builds the cluster labels.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.cluster.AnomalyDetectionModel;
import com.qualara.ac.acpmml.model.cluster.CFRecord;
import com.qualara.ac.acpmml.model.cluster.ClusterModelClassType;
import com.qualara.ac.acpmml.model.cluster.ClusterStats;
import com.qualara.ac.acpmml.model.cluster.ClusteringField;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModelType;
import com.qualara.ac.acpmml.model.cluster.CompareFunctionType;
import com.qualara.ac.acpmml.model.cluster.ComparisonMeasureKindType;
import com.qualara.ac.acpmml.model.cluster.ComparisonMeasureType;
import com.qualara.ac.acpmml.model.cluster.KMeansModel;
import com.qualara.ac.acpmml.model.cluster.KohonenModel;
import com.qualara.ac.acpmml.model.cluster.StandardClusterModel;
import com.qualara.ac.acpmml.model.cluster.TwostepClusterModel;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All parsing state lives in instance fields, so every parseModel call changes this translator,
 * and its results depend on what earlier handlers stored.
 */
public class ClusteringModelTranslator extends PMMLTranslator {

	private static final Logger		LOGGER			= LogManager
															.getLogger(ClusteringModelTranslator.class);

	/**
	 * The model being built. It can be replaced by a TwostepClusterModel during parsing, and the
	 * object returned by parseModel is whatever this field holds at the end.
	 */
	protected ClusteringModel		model			= null;
	/**
	 * Parent passed to parseModel, kept so that a replacement two-step model can be built with the
	 * same parent.
	 */
	protected ScoreModel			modelParent		= null;

	/**
	 * Tracks whether handleMiningSchema_clu is inside a MiningSchema element, so that Extension
	 * starts are only marked while inside one.
	 */
	private boolean					inMiningSchema	= false;
	/**
	 * Set while handleMiningSchema_clu is inside an Extension, so that MiningField elements nested
	 * in it are not handled. It is cleared by any Extension end tag.
	 */
	private boolean					inExtension		= false;
	/**
	 * Running total of categories across categorical clustering fields; it sizes each Partition
	 * array. Only handleClusteringField adds to it, and parsePartition overwrites it for Kohonen
	 * models.
	 */
	private int						nAllCats		= 0;

	/**
	 * Reads the root attributes, picks the model subclass from algorithmName and checks the
	 * required attributes. It must run before handleElements, because the handlers all assume
	 * model is non-null.
	 */
	private void handleAttributes(XMLStreamReader xmlReader,
			ScoreModel parent) {
		LOGGER.debug("handle cluster Attributes");
		
		// Common model attributes go onto the parent first. They are applied again to the new
		// model once it exists.
		super.handleModelAttributes(xmlReader, parent);

		String isScoreableStr = getAttribute(xmlReader, "isScorable");
		// Only the exact spellings "false" and "FALSE" (after trimming) reject the model. Any
		// other value, or no attribute at all, lets parsing go on.
		if (null != isScoreableStr
				&& ("false".equals(isScoreableStr.trim()) || "FALSE"
						.equals(isScoreableStr.trim()))) {
			LOGGER.error(this.getClass().getName() + "isScorable is false");
			throw new ACException(Messages.NOT_SCORABLE);

		}
		String algorithmName = getAttribute(xmlReader, "algorithmName");
		if (null != algorithmName) {
			ClusteringModelType modeltype = ClusteringModelType
					.fromString(algorithmName);
			// An algorithmName that ClusteringModelType does not recognize falls back to a
			// standard cluster model, the same as having no attribute.
			if (null == modeltype) {
				model = new StandardClusterModel(parent);
			} else {
				switch (modeltype) {
				case AnomalyDetection:
					model = new AnomalyDetectionModel(parent);
					break;
				case KMeans:
					model = new KMeansModel(parent);
					break;
				case Kohonen:
					model = new KohonenModel(parent);
					break;
				case TwoStep:
					model = new TwostepClusterModel(parent);
					break;
				case StandardCluster:
					model = new StandardClusterModel(parent);
					break;
				default:
					model = new StandardClusterModel(parent);
					break;
				}
			}
		} else {
			model = new StandardClusterModel(parent);
		}

		// The version must be on the model itself, because the version check below and later
		// version checks read model.getVersion().
		super.handleModelAttributes(xmlReader, model);
				
		String noise = getAttribute(xmlReader, "x-handleNoise");
		// Only the exact string "True" turns on noise handling. If the model is not already
		// two-step, a new TwostepClusterModel is built from the parent, and that new object does
		// not get the attributes applied above.
		if (null != noise && "True".equals(noise)) {			
			String volume = getAttribute(xmlReader, "x-volume");
			if (ClusteringModelType.TwoStep != model.getModelType()) {
				model = new TwostepClusterModel(parent);
			}
			((TwostepClusterModel) model).setHandleNoise(true);
			((TwostepClusterModel) model).setNoiseVolume(Double.valueOf(volume));
		}

		model.setModelName(getAttribute(xmlReader, "modelName"));

		// modelClass is read with the forced getter, so this attribute is treated as required.
		model.setModelClassType(ClusterModelClassType
				.fromString(getAttributeForced(xmlReader, "modelClass")));

		String numberOfClusters = getAttributeForced(xmlReader,
				"numberOfClusters");
		// numberOfClusters is required and must be positive. For example, "0" or "-2" throws
		// INVALID_NUMBEROFCLUSTER.
		if (Integer.valueOf(numberOfClusters) > 0) {
			model.setNumberOfClusters(Integer.valueOf(numberOfClusters));
			// The version string is compared as a decimal number. "4.2" sets the flag; "3.1" and
			// "3.0" do not.
			if (Double.valueOf(model.getVersion()) > Double.valueOf("3.1"))
				model.setVersionHigher3_1(true);
		} else {
			LOGGER.error(this.getClass().getName()
					+ "numberOfClusters attribute is required");
			throw new ACException(Messages.INVALID_NUMBEROFCLUSTER);

		}
		return;
	}

	/**
	 * Reads the children of ClusteringModel one tag at a time until its end tag, sends each known
	 * element to its handler, and then checks the result. Because handlers depend on one another,
	 * document order matters: ComparisonMeasure sets the default compare function that
	 * ClusteringField takes, and ClusteringField builds the category total that Cluster partitions
	 * use.
	 */
	private void handleElements(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle cluster elements.");
		boolean done = false;
		try {
			while (!done) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event
						&& tag.equals("ClusteringModel")) {
					done = true;
					continue;
				}
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (tag.equals("Extension")) {
						String extender = getAttribute(xmlReader, "extender");
						String extenderName = getAttribute(xmlReader, "name");
						String extenderValue = getAttribute(xmlReader, "value");
						// A top-level Extension is only acted on when it carries the matching
						// extender together with a name and a value. Otherwise it is skipped as a
						// whole.
						if (null != extender && null != extenderName
								&& null != extenderValue
								&& "qualara.com".equals(extender)) {
							if ("x-outlier-threshold".equals(extenderName)) {
								if (ClusteringModelType.TwoStep != model
										.getModelType()) {
									// Converting to two-step carries over only the attributes that
									// getTwoStepModelFromOtherModel copies. Anything already
									// stored on the old model object stays with that object.
									model = getTwoStepModelFromOtherModel();
								}
								((TwostepClusterModel) model)
										.setOutlierThreshold(Double
												.valueOf(extenderValue));
							} else if ("x-adjustment"
									.equals(extenderName)) {
								if (ClusteringModelType.TwoStep != model
										.getModelType()) {
									model = getTwoStepModelFromOtherModel();
								}
								((TwostepClusterModel) model)
										.setAdjustmentVal(Double
												.valueOf(extenderValue));
							}
						} else {
							PMMLHelper.skipExtension(xmlReader);
						}
					} else if (tag.equals("MiningSchema")) {
						// Storage of every continuous variable already in the var list is set to
						// Real before the mining schema is handled.
						changeIntegerToReal();
						handleMiningSchema(xmlReader, model);
					} else if (tag.equals("Output")) {
						PMMLTranslator.handleOutput(xmlReader, model);
					} else if (tag.equals("ModelStats")) {
						handleModelStats(xmlReader);
					} else if (tag.equals("ModelExplanation")) {
						XMLHelper.skipTag(xmlReader, tag);
					} else if (tag.equals("LocalTransformations")) {
						model.setLocalTransformations(parseTransformations(
								xmlReader, model));
					} else if (tag.equals("ComparisonMeasure")) {
						handleComparisonMeasure(xmlReader);
					} else if (tag.equals("ClusteringField")) {
						handleClusteringField(xmlReader);
					} else if (tag.equals("CenterFields")) {
						// CenterFields is rejected outright and aborts the parse.
						throw new ACException(
								Messages.CLUSTERING_MODEL_WITH_CENTERFIELDS);
					} else if (tag.equals("MissingValueWeights")) {
						handleMissingValueWeights(xmlReader);
					} else if (tag.equals("Cluster")) {
						handleCluster(xmlReader);
					} else if (tag.equals("ModelVerification")) {
						XMLHelper.skipTag(xmlReader, tag);
					} else if (tag.equals("Extension")) {
						PMMLHelper.skipExtension(xmlReader);
					}
				}
			}

			// Parsing requires at least one Cluster element to have been added.
			if (model.getCluster().size() <= 0) {
				LOGGER.error(this.getClass().getName()
						+ "There is no valid cluster");
				throw new ACException(Messages.NO_VALID_CLUSTER);
			}

			// A missing version counts as 0. For example, version "4.2" (4.2 > 4.15) requires a
			// ClusteringField, while "4.1" requires one only for anomaly detection models.
			double ver = model.getVersion() == null ? 0 : Double.valueOf(
					model.getVersion()).doubleValue();
			if (model.getClusteringField().size() < 1
					&& (ver > 4.15 || model.getModelType() == ClusteringModelType.AnomalyDetection)) {
				LOGGER.error(this.getClass().getName()
						+ "ClusteringField is required");
				throw new ACException(Messages.No_VALID_CLUSTERINGFIELD);
			}

		} catch (XMLStreamException e) {
			LOGGER.error("Score error: A XML stream exception thrown { " + e
					+ "}");
			// Stream errors are wrapped as a PMML parse error, so callers only see ACException.
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}

		// create cluster labels
		model.createClusterLabels();
	}
	
	/**
	 * Consumes the ModelStats subtree. Only UnivariateStats children that have a field attribute
	 * are passed on; every other tag is read and dropped until the ModelStats end tag.
	 */
	private void handleModelStats(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle ModelStats in cluster model");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ModelStats")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("ModelStats")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event
							&& "UnivariateStats".equals(tag)) {
						String fileName = getAttribute(xmlReader, "field");
						if (null != fileName) {
							handleUnivariateStats(xmlReader, fileName);
						}
					}
				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Copies mean and standard deviation from NumericInfo into the stats of a continuous variable.
	 * If the variable is unknown, not continuous or has no ContinuousStats, nothing is consumed
	 * here, and the ModelStats loop then reads past this element's children.
	 */
	private void handleUnivariateStats(XMLStreamReader xmlReader, String fileName) {
		LOGGER.debug(" handle UnivariateStats in cluster model");

		Variable var = model.getVar(fileName);
		if (null != var && var.isContinuous()) {
			ContinuousStats contVarStats = (ContinuousStats) var.getStats();
			if (null != contVarStats && xmlReader.isStartElement() && xmlReader.getLocalName().equals("UnivariateStats")) {
				try {
					boolean done = false;
					while (!done) {
						int event = XMLHelper.nextTag(xmlReader);
						String tag = xmlReader.getLocalName();
						if (XMLStreamConstants.END_ELEMENT == event
								&& tag.equals("UnivariateStats")) {
							done = true;
							continue;
						} else if (XMLStreamConstants.START_ELEMENT == event
								&& "NumericInfo".equals(tag)) {
							String mean = getAttribute(xmlReader, "mean");
							if (null != mean) {
								// Each NumericInfo overwrites the values, so the last one inside
								// the element wins. An attribute that is absent leaves the earlier
								// value alone.
								contVarStats.setMean(Double.valueOf(mean));
							}
							
							String stdDev = getAttribute(xmlReader, "standardDeviation");
							if (null != stdDev) {
								contVarStats.setStdDev(Double.valueOf(stdDev));
							}
						}
					}
				} catch (XMLStreamException e) {
					LOGGER.error("Score error: A XML stream exception thrown { "
							+ e + "}");
					throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
				}
			}
		}
	}
	
	/**
	 * Sets the model-level comparison kind (required), the compare function and the optional
	 * minimum and maximum, then reads the distance measure from the child elements.
	 */
	private void handleComparisonMeasure(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle ComparisonMeasure in cluster model");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ComparisonMeasure")) {
			// These settings are stored before the children are read, because a two-step
			// conversion triggered by an extension below copies them into the new model.
			model.setComparisonmeasurekindType(ComparisonMeasureKindType
					.fromString(getAttributeForced(xmlReader, "kind")));
			String function = getAttribute(xmlReader, "compareFunction");
			if (null != function)
				model.setComparefunctionType(CompareFunctionType
						.fromString(function));

			// get min and max attributes
			String min = getAttribute(xmlReader, "minimum");
			if (null != min)
				model.setComparisonmeasureMinimum(Double.valueOf(min));
			String max = getAttribute(xmlReader, "maximum");
			if (null != max)
				model.setComparisonmeasureMaximum(Double.valueOf(max));

			try {
				boolean isExtModelType = false;

				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("ComparisonMeasure")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							String extender = getAttribute(xmlReader, "extender");
							String name = getAttribute(xmlReader, "name");
							// spss extension, handle other distances
							if ("qualara.com".equals(extender)
									&& "x-measure".equals(name)) {
								// Anomaly detection models keep their type here; any other
								// non-two-step model is converted.
								if (ClusteringModelType.TwoStep != model
										.getModelType() && ClusteringModelType.AnomalyDetection != model.getModelType()) {
									model = getTwoStepModelFromOtherModel();
								}

								String value = getAttribute(xmlReader, "value");
								model.setComparsionType(ComparisonMeasureType
										.fromString(value));

								// distance measure is set from the extension
								// element, ignore others
								isExtModelType = true;
							}
						} else {
							if (!isExtModelType)
								model.setComparsionType(ComparisonMeasureType
										.fromString(tag));

							if (tag.equals("minkowski")) {
								parsePParam(xmlReader);
							}
							else if (tag.equals("binarySimilarity")) {
								parseBinarySimilarityParameter(xmlReader);
							}
						}
					}
				}

			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return;
	}

	/**
	 * Reads p-parameter from a minkowski element. Only standard cluster models store it; other
	 * model types ignore it.
	 */
	private void parsePParam(XMLStreamReader xmlReader) {
		LOGGER.debug("Parse p-parameter of minkowski in cluster model");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("minkowski")) {
			String param = getAttribute(xmlReader, "p-parameter");
			if (null != param
					&& model.getModelType() == ClusteringModelType.StandardCluster)
				((StandardClusterModel) model).setParam(Double.valueOf(param));
		}
	}

	/**
	 * Builds two 2x2 matrices, c and d, from the cNN- and dNN-parameter attributes of
	 * binarySimilarity. Any attribute that is absent leaves its cell at 0.0. Only standard cluster
	 * models take this step.
	 */
	private void parseBinarySimilarityParameter(XMLStreamReader xmlReader) {
		LOGGER.debug("Parse BinarySimilarityParameter attributes in cluster model");
		if (model.getModelType() != ClusteringModelType.StandardCluster)
			return;

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("binarySimilarity")) {
			double[][] paramV = new double[2][];
			for (int i = 0; i < paramV.length; i++)
				paramV[i] = new double[2];

			String param = getAttribute(xmlReader, "c00-parameter");
			if (null != param)
				paramV[0][0] = Double.valueOf(param);

			param = getAttribute(xmlReader, "c01-parameter");
			if (null != param)
				paramV[0][1] = Double.valueOf(param);

			param = getAttribute(xmlReader, "c10-parameter");
			if (null != param)
				paramV[1][0] = Double.valueOf(param);

			param = getAttribute(xmlReader, "c11-parameter");
			if (null != param)
				paramV[1][1] = Double.valueOf(param);

			((StandardClusterModel) model).setParamC(paramV);

			// A new array is allocated for d, so that the c matrix already passed to the model is
			// not overwritten.
			paramV = new double[2][];
			for (int i = 0; i < paramV.length; i++)
				paramV[i] = new double[2];

			param = getAttribute(xmlReader, "d00-parameter");
			if (null != param)
				paramV[0][0] = Double.valueOf(param);

			param = getAttribute(xmlReader, "d01-parameter");
			if (null != param)
				paramV[0][1] = Double.valueOf(param);

			param = getAttribute(xmlReader, "d10-parameter");
			if (null != param)
				paramV[1][0] = Double.valueOf(param);

			param = getAttribute(xmlReader, "d11-parameter");
			if (null != param)
				paramV[1][1] = Double.valueOf(param);

			((StandardClusterModel) model).setParamD(paramV);

		}
	}

	/**
	 * Registers one clustering field with its weight, similarity scale and compare function, and
	 * adds its category count to nAllCats. The field must name a variable the model knows;
	 * otherwise VAR_NOT_FOUND_ERROR is thrown.
	 */
	private void handleClusteringField(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle Clustering Field");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("ClusteringField")) {
			try {
				ClusteringField clusterField = new ClusteringField();
				String field = getAttribute(xmlReader, "field");
				Variable var = model.getVar(field);
				if (var == null) {
					throw new ACException(Messages.VAR_NOT_FOUND_ERROR, field);
				}

				// A derived variable used for clustering gets the Input role.
				if (var.isDerived()) {
					var.setRole(VariableRole.Input);
				}
				if (var.isCategorical() && null != var.getEncoder()) {
					// For example, two categorical fields with 3 and 4 categories make nAllCats 7.
					// Each non-Kohonen cluster's Partition array then has 7 slots.
					nAllCats += var.getEncoder().getNumOfCategories();
				}

				clusterField.setField(field);
				String isCenterFiled = getAttribute(xmlReader, "isCenterField");
				if (null != isCenterFiled)
					clusterField.setCenterField(Boolean.valueOf(isCenterFiled));
				String fieldWeight = getAttribute(xmlReader, "fieldWeight");
				if (null != fieldWeight)
					clusterField
							.setFieldWeight(Double.valueOf(fieldWeight));
				String similarityScale = getAttribute(xmlReader,
						"similarityScale");
				if (null != similarityScale)
					clusterField.setSimilarityScale(Double
							.valueOf(similarityScale));
				String compareFunction = getAttribute(xmlReader,
						"compareFunction");
				if (null != compareFunction)
					clusterField.setCompareType(CompareFunctionType
							.fromString(compareFunction));
				else
					// apply to the model compare function
					clusterField.setCompareType(model.getComparefunctionType());
				// register the clustering field with the model
				model.setClusteringField(field, clusterField);

				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("ClusteringField")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							PMMLHelper.skipExtensions(xmlReader);
						} else if (tag.equals("Comparisons")) {
							// Only a Comparisons child is read; its Matrix is stored only for
							// standard cluster models.
							handleComparisons(xmlReader);
						}
					}
				}

			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return;
	}

	/**
	 * Reads the weights array from MissingValueWeights. A later Array overwrites an earlier one,
	 * and an Array whose type is not real or int gives null and is ignored.
	 */
	private void handleMissingValueWeights(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle MissingValue Weights in cluster model");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("MissingValueWeights")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("MissingValueWeights")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							PMMLHelper.skipExtension(xmlReader);
						} else if (tag.equals("Array")) {
							double[] missingValueWeights = parseDoubleArray(xmlReader);
							if (null != missingValueWeights)
								model.setMissingWeights(missingValueWeights);
						}
					}
				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return;
	}

	/**
	 * Builds one ClusterStats and its CFRecord from a Cluster element: the mean from Array, counts
	 * and proportions from Partition, and variance from Covariances. A missing size attribute
	 * counts as 0 until a Partition supplies one.
	 */
	private void handleCluster(XMLStreamReader xmlReader) {
		LOGGER.debug(" handle Cluster element in cluster model");
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Cluster")) {
			// initialize the cluster
			String id = getAttribute(xmlReader, "id");
			String name = getAttribute(xmlReader, "name");
			String size = getAttribute(xmlReader, "size");

			int iSize = 0;
			if (null != size)
				iSize = Integer.valueOf(size);

			ClusterStats cluster = new ClusterStats(id, name, iSize);
			CFRecord record = new CFRecord();
			// N is set before the children are parsed, because parsePartition divides the
			// partition counts by r.getN() to get proportions.
			record.setN(iSize);

			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Cluster")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							String extender = getAttribute(xmlReader, "extender");
							String extenderName = getAttribute(xmlReader, "name");
							String extenderValue = getAttribute(xmlReader, "value");
							if (null != extender && null != extenderName && null != extenderValue) {
								if ("qualara.com".equals(extender)) {
									if ("x-distance-threshold".equals(extenderName)) {
										cluster.setDistanceThreshold(Double.valueOf(extenderValue));
										
									} 
									// This is a separate if rather than an else-if; the two names
									// cannot both match one extension, so at most one setter runs.
									if ("meanClusterDistance".equals(extenderName)) {
										cluster.setMeanClusterDistance(Double.valueOf(extenderValue));
									}
								}
							}
						} else if (tag.equals("KohonenMap")) {
							cluster.setPosition(parseKohonenMap(xmlReader));
						} else if (tag.equals("Array")) {
							double[] array = parseClusterArray(xmlReader);
							if (null != array) {
								record.setMean(array);
								// The number of continuous fields is taken from this cluster's
								// mean array, so the last cluster read decides it.
								model.setNumberOfContinuous(array.length);
							}
						} else if (tag.equals("Partition")) {
							// With no cluster size, the Partition's size attribute sets N and the
							// cluster size. It must be read before parsePartition consumes the
							// element.
							if (0 == iSize) {
								if (xmlReader.isStartElement()
										&& xmlReader.getLocalName()
												.equals("Partition")) {
									String PartitionSize = getAttribute(
											xmlReader, "size");
									iSize = Integer.valueOf(PartitionSize);
								}
								record.setN(iSize);
								cluster.setSize(iSize);
							}
							int[] array = parsePartition(xmlReader, record);
							if (null != array) {
								record.setNb(array);
								model.setNumberOfCategories(array.length);
							}
						} else if (tag.equals("Covariances")) {
							double[] variance = parseCovariances(xmlReader);
							if (null != variance)
								record.setVariance(variance);
						}
					}
				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}

			// Defaults used when no Partition filled the counts: every continuous field gets a
			// non-missing count of 1. The array is sized by the model's continuous names at this
			// point.
			if (null == record.getCntOfNonContMissing()) {
				int[] cntOfContNonMissing = new int[model.getContNames().size()];
				Arrays.fill(cntOfContNonMissing, 1);
				record.setCntOfNonContMissing(cntOfContNonMissing);
			}

			if (null == record.getCntOfNonCatMissing()) {
				int[] cntOfCatNonMissing = new int[model.getCatNames().size()];
				// Every categorical field is assumed to have no missing values. For example, size
				// 8 with two categorical names gives [8, 8].
				Arrays.fill(cntOfCatNonMissing, iSize);
				record.setCntOfNonCatMissing(cntOfCatNonMissing);
			}

			// the cf record is set before return the cluster to model
			cluster.setCfrecord(record);

			// construct cluster list
			model.addCluster(cluster);
		}
		return;
	}
	
	/**
	 * Returns the Array's values as doubles, or null if the reader is not on an Array start tag.
	 */
	private double[] parseClusterArray(XMLStreamReader xmlReader) {
		LOGGER.debug(" Parse ClusterArray");
		double[] array = null;
		if (xmlReader.isStartElement() 
				&& xmlReader.getLocalName().equals("Array")) {
			array = parseDoubleArray(xmlReader);
		}
		return array;
	}
	
	/**
	 * Reads the Kohonen grid position. A coordinate that is absent stays -1, so a map with only
	 * coord1="2" gives the pair (2, -1).
	 */
	private IIPair parseKohonenMap(XMLStreamReader xmlReader) {
		LOGGER.debug(" Parse KohonenMap");
		int c1 = -1;
		int c2 = -1;
		if (xmlReader.isStartElement() 
				&& xmlReader.getLocalName().equals("KohonenMap")) {
			String coord1 = getAttribute(xmlReader, "coord1");
			if (null != coord1)
				c1 = Integer.valueOf(coord1);
			String coord2 = getAttribute(xmlReader, "coord2");
			if (null != coord2)
				c2 = Integer.valueOf(coord2);
		}
		IIPair pair = new IIPair(c1, c2);
		return pair;
	}

	/**
	 * Reads the per-field category counts of one cluster's Partition. It returns the counts of all
	 * fields laid end to end, sets the record's category proportions and non-missing counts, and
	 * passes the categorical field names, in the order they appear, to updateCatNames. Returns
	 * null if the reader is not on a Partition start tag, and the caller then keeps its default
	 * counts.
	 */
	private int[] parsePartition(XMLStreamReader xmlReader, CFRecord r) {
		LOGGER.debug(" Parse Partition in cluster model");
		ArrayList<String> tmpCatVarName = new ArrayList<String>();
		int[] partirionArray = null;
		if (model.getModelType() == ClusteringModelType.Kohonen) {
			// Kohonen models take the category total from the mining-schema inputs instead of the
			// ClusteringField total. If no names are known yet, they also fill the categorical and
			// continuous name lists from the var list.
			nAllCats = getAllCatsFromMiningScheme();
			if (0 == model.getContNames().size()
					&& 0 == model.getCatNames().size()) {
				VarList vrList = model.getVarList();
				if (null != vrList)
					for (Variable variable : vrList) {
						if (variable.isCategorical()) {
							model.getCatNames().add(variable.getName());
						} else if (variable.isContinuous()) {
							model.getContNames().add(variable.getName());
						}
					}
			}
		}

		int[] cntOfContNonMissing = new int[model.getContNames().size()];
		int[] cntOfCatNonMissing = new int[model.getCatNames().size()];

		// there is the case of <Partition size=\"8\"></Partition>
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Partition")) {
			try {
				int cvi = 0;
				// special case
				int catIndex = 0;
				
				// Slots are filled in the order of the PartitionFieldStats elements. Counts past
				// nAllCats are logged and dropped, and an nAllCats of 0 gives an empty array.
				partirionArray = new int[nAllCats];
				// Proportions are stored at the field's index in the categorical names. A field
				// missing from that list takes the next free slot instead.
				double[][] catProps = new double[model.getCatNames().size()][];

				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Partition")) {
						done = true;
						continue;
					}

					if (XMLStreamConstants.START_ELEMENT == event
							&& tag.equals("PartitionFieldStats")) {
						String filename = getAttribute(xmlReader, "field");
						int c = 0;
						
						Variable tempVar = model.getVar(filename);
						if (null == tempVar) {
							LOGGER.error("Score error: " + filename
									+ " is not in dictioary");
						} else {
							// Flag fields count as categorical here. c is the number of categories
							// the encoder expects, and it is only compared with the array length
							// for logging.
							if (tempVar.isCategorical() || tempVar.isFlag()) {
								tmpCatVarName.add(filename);
								c = tempVar.getEncoder().getNumOfCategories();
							}
						}

						boolean doneForPartitionFieldStats = false;
						while (!doneForPartitionFieldStats) {
							int eventofPartitionFieldStats = XMLHelper
									.nextTag(xmlReader);
							String tagOfPartitionFieldStats = xmlReader
									.getLocalName();
							if (XMLStreamConstants.END_ELEMENT == eventofPartitionFieldStats
									&& tagOfPartitionFieldStats
											.equals("PartitionFieldStats")) {
								doneForPartitionFieldStats = true;
								continue;
							}

							if (XMLStreamConstants.START_ELEMENT == eventofPartitionFieldStats) {
								if (tagOfPartitionFieldStats
										.equals("Extension")) {
									// stop reading this field's stats at an extension
									doneForPartitionFieldStats = true;
									continue;
								}
								if (tagOfPartitionFieldStats.equals("Array")) {
									int[] pFieldStatsArray = parseIntArray(xmlReader);
									if (null != pFieldStatsArray) {
										if (c != pFieldStatsArray.length) {
											LOGGER.error("Score error: "
													+ filename
													+ ": Array size does not match!!");
										}

										// Add to total array
										if (cvi + pFieldStatsArray.length > nAllCats) {
											LOGGER.error("Score error: Total number of categories does not match with total array size!!");
										}

										int catVarIndex = model.getCatNames()
												.indexOf(filename);

										if (-1 != catVarIndex
												&& catVarIndex < cntOfCatNonMissing.length) {
											// A categorical field's non-missing count is the sum
											// of its category counts. For example, 1 5 0 2 gives
											// 8.
											cntOfCatNonMissing[catVarIndex] = getSum(pFieldStatsArray);
										}

										double[] props = new double[pFieldStatsArray.length];
										for (int i = 0; i < pFieldStatsArray.length; i++) {
											if (cvi < partirionArray.length) {
												partirionArray[cvi++] = pFieldStatsArray[i];
											}
											// Each proportion is count / N. For example, counts 1
											// 5 0 2 with N 8 give 0.125, 0.625, 0 and 0.25.
											props[i] = pFieldStatsArray[i]
													/ (double) r.getN();
										}

										if (-1 != catVarIndex) {
											catProps[catVarIndex] = props;
										} else if (catIndex < catProps.length) {
											catProps[catIndex++] = props;
										}
									}

								} else if (tagOfPartitionFieldStats
										.equals("Counts")) {
									/*
									<Counts totalFreq="8" missingFreq="0"></Counts>
									<Array n="4" type="int">1 5 0 2</Array>
									* */

									// Check field
									// regardless for continuous categorical
									// flag

									String totalFeq = getAttribute(xmlReader,
											"totalFreq");
									String missingFreq = getAttribute(xmlReader,
											"missingFreq");

									if (null != totalFeq
											&& null != missingFreq) {
										// Non-missing count = totalFreq - missingFreq. For
										// example, totalFreq 8 with missingFreq 1 gives 7. It is
										// stored only for fields in the continuous name list.
										int numberOfNonMissing = Integer
												.valueOf(totalFeq)
												- Integer.valueOf(missingFreq);
										int contVarIndex = model
												.getContNames().indexOf(
														filename);
										if (-1 != contVarIndex) {
											cntOfContNonMissing[contVarIndex] = numberOfNonMissing;
										}
									}
								}
							}
						}
					}
				}

				r.setCatProps(catProps);
				r.setCntOfNonContMissing(cntOfContNonMissing);
				r.setCntOfNonCatMissing(cntOfCatNonMissing);

				// The categorical field names recorded in this Partition, in document order, are
				// passed to the model.
				model.updateCatNames(tmpCatVarName);

			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return partirionArray;
	}

	/**
	 * Sums the category counts of the categorical inputs in the model's var list. Inputs without
	 * an encoder add nothing. The local variable shadows the nAllCats field; the caller assigns
	 * the result to the field.
	 */
	private int getAllCatsFromMiningScheme() {
		int nAllCats = 0;
		VarList varlist = model.getVarList();
		List<Variable> inputs = varlist.getInputs();
		if (null != inputs) {
			for (int i = 0; i < inputs.size(); i++) {
				Variable var = inputs.get(i);
				if (var.isCategorical()) {
					Encoder encoder = var.getEncoder();
					if (null != encoder) {
						nAllCats += encoder.getNumOfCategories();
					}
				}
			}
		}
		return nAllCats;
	}

	/**
	 * Counts the categorical variables among the var list's inputs; encoders are not consulted.
	 */
	private int getNumCatVarFromMiningScheme() {
		int numCatVar = 0;
		VarList varlist = model.getVarList();
		List<Variable> inputs = varlist.getInputs();
		if (null != inputs) {
			for (int i = 0; i < inputs.size(); i++) {
				Variable var = inputs.get(i);
				if (var.isCategorical()) {
					++numCatVar;
				}
			}
		}
		return numCatVar;
	}

	/**
	 * Adds up a field's category counts; the total is used as that field's non-missing count.
	 */
	private int getSum(int[] pFieldStatsArray) {
		int sum = 0;
		for (int i = 0; i < pFieldStatsArray.length; i++) {
			sum += pFieldStatsArray[i];
		}
		return sum;
	}

	/**
	 * Returns the flattened values of the last Matrix inside Covariances, or null if there is
	 * none.
	 */
	private double[] parseCovariances(XMLStreamReader xmlReader) {
		LOGGER.debug(" Parse Covariances in cluster model");
		double[] matrixArray = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Covariances")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Covariances")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event
							&& tag.equals("Matrix")) {
						matrixArray = parseMatrixArray(xmlReader);
					}
				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return matrixArray;
	}

	/**
	 * Returns the values of the last Array inside the Matrix as one flat array. Row structure is
	 * not kept.
	 */
	private double[] parseMatrixArray(XMLStreamReader xmlReader) {
		double[] matrixArray = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Matrix")) {
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Matrix")) {
						done = true;
						continue;
					} else if (XMLStreamConstants.START_ELEMENT == event
							&& tag.equals("Array")) {
						matrixArray = parseDoubleArray(xmlReader);
					}
				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { "
						+ e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return matrixArray;
	}

	/**
	 * Parses an Array of type real or int into doubles; any other type gives null. type is read
	 * with the forced getter, so it is treated as required.
	 */
	private double[] parseDoubleArray(XMLStreamReader xmlReader) {
		double[] doubleValues = null;

		String n = getAttribute(xmlReader, "n");
		String type = getAttributeForced(xmlReader, "type");

		if ("real".equals(type) || "int".equals(type)) {
			String[] strValues = PMMLTranslator.parseArray(xmlReader);
			// A mismatch with n is only logged. The result length follows the tokens actually
			// present, so n="4" with three values gives length 3.
			if (null != n && Integer.valueOf(n) != strValues.length) {
				LOGGER.debug("Score info: n is not equal to the length of Array");
			}
			doubleValues = new double[strValues.length];

			for (int i = 0; i < strValues.length; i++) {
				doubleValues[i] = Double.valueOf(strValues[i]);
			}
		}
		return doubleValues;
	}

	/**
	 * Converts through doubles and truncates toward zero. For example, 2.7 becomes 2 and -1.5
	 * becomes -1. A null array gives null.
	 */
	private int[] parseIntArray(XMLStreamReader xmlReader) {
		double[] doubleValues = parseDoubleArray(xmlReader);
		if (null == doubleValues) {
			return null;
		}
		int[] intValues = new int[doubleValues.length];
		for (int i = 0; i < doubleValues.length; i++) {
			intValues[i] = (int) doubleValues[i];
		}
		return intValues;
	}

	/**
	 * Builds a matrix from a Matrix element. nbRows and nbCols, when non-negative, override the
	 * sizes passed in. diagDefault and offDiagDefault fill the matrix first; Array children then
	 * replace whole rows in order, and MatCell children set single cells.
	 */
	private double[][] parseMatrixEle(XMLStreamReader xmlReader, int rowLen,
			int colLen) {
		double[][] matrix = double[][].class.cast(null);
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Matrix")) {
			String att1 = getAttribute(xmlReader, "diagDefault");
			String att2 = getAttribute(xmlReader, "offDiagDefault");
			String att3 = getAttribute(xmlReader, "nbRows");
			String att4 = getAttribute(xmlReader, "nbCols");
			if (null != att3 && Integer.valueOf(att3) >= 0)
				rowLen = Integer.valueOf(att3);
			// For example, nbRows="3", diagDefault="1" and offDiagDefault="0" give a 3x3 identity
			// before any children are applied.
			matrix = new double[rowLen][];
			if (null != att4 && Integer.valueOf(att4) >= 0)
				colLen = Integer.valueOf(att4);
			for (int i = 0; i < matrix.length; i++) {
				matrix[i] = new double[colLen];

				// diagonal default
				if (null != att1) {
					for (int j = 0; j < matrix[i].length; j++) {
						if (j == i)
							matrix[i][j] = Double.valueOf(att1);
					}
				}

				// off-diagonal default
				if (null != att2) {
					for (int j = 0; j < matrix[i].length; j++) {
						if (j != i)
							matrix[i][j] = Double.valueOf(att2);
					}
				}
			}

			// element structure
			int base = 0;
			boolean done = false;
			while (!done) {
				try {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Matrix")) {
						done = true;
						continue;
					}

					if (XMLStreamConstants.START_ELEMENT == event
							&& tag.equals("Array")) {
						double[] matrixArray = parseDoubleArray(xmlReader);
						if (base < matrix.length) {
							// A row from an Array keeps its own length, not colLen. Arrays beyond
							// the row count are dropped, and a null parse leaves that row null.
							matrix[base++] = matrixArray;
						}
					} else if (XMLStreamConstants.START_ELEMENT == event
							&& tag.equals("MatCell")) {
						String row = getAttribute(xmlReader, "row");
						String col = getAttribute(xmlReader, "col");
						String content = xmlReader.getElementText();
						if (null != row && null != col && null != content) {
							int rowIndex = Integer.valueOf(row);
							int colIndex = Integer.valueOf(col);
							// Cells outside the bounds, or in a null row, are ignored. For
							// example, row="0" col="2" with 0.5 sets matrix[0][2] in a 3x3 matrix.
							if (rowIndex >= 0 && rowIndex < matrix.length
									&& null != matrix[rowIndex] && colIndex >= 0
									&& colIndex < matrix[rowIndex].length)
								matrix[rowIndex][colIndex] = Double
										.valueOf(content);
						}
					}
				} catch (XMLStreamException e) {
					LOGGER.error("Score error: A XML stream exception thrown { "
							+ e + "}");
					throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
				}
			}
		}
		return matrix;
	}

	/**
	 * Reads the Comparisons of a ClusteringField and stores its Matrix on standard cluster models.
	 * The default size is the predictor count, so 4 predictors give a 4x4 matrix unless nbRows or
	 * nbCols says otherwise.
	 */
	private void handleComparisons(XMLStreamReader xmlReader) {
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("Comparisons")) {
			boolean done = false;
			while (!done) {
				try {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event
							&& tag.equals("Comparisons")) {
						done = true;
						continue;
					}

					if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							PMMLHelper.skipExtensions(xmlReader);
						} else if (tag.equals("Matrix")
								&& (model.getModelType() == ClusteringModelType.StandardCluster)) {
							double[][] matrix = parseMatrixEle(xmlReader,
									model.getPredictors().size(), model
											.getPredictors().size());
							((StandardClusterModel) model).setMatrix(matrix);
						}
					}
				} catch (XMLStreamException e) {
					LOGGER.error("Score error: A XML stream exception thrown { "
							+ e + "}");
					throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
				}
			}
		}
		return;
	}

	/**
	 * Parses the attributes first, then the elements, using the same reader, and returns the final
	 * model field. That may be a two-step replacement rather than the object created from the
	 * attributes.
	 */
	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		LOGGER.debug("parse cluster model");
		modelParent = parent;
		handleAttributes(xmlReader, parent);
		handleElements(xmlReader);
		return model;
	}

	/**
	 * Handles the MiningField children of a MiningSchema element. Fields nested in an Extension
	 * inside the schema are passed over by means of the inMiningSchema and inExtension flags.
	 */
	private void handleMiningSchema_clu(XMLStreamReader xmlReader, ScoreModel model) {

		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("MiningSchema")) {
			inMiningSchema = true;
			boolean done = false;
			try {
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("MiningSchema")) {
						inMiningSchema = false;
						done = true;
						continue;
					} else if (event == XMLStreamConstants.END_ELEMENT
							&& tag.equals("Extension")) {
						inExtension = false;
						continue;
					} else if (event == XMLStreamConstants.START_ELEMENT) {
						if (tag.equals("Extension")) {
							if (inMiningSchema) {
								inExtension = true;
							}
							continue;
						}
						if (tag.equals("MiningField") && !inExtension) {
							handleMiningField(xmlReader, model);
						}
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * Builds a TwostepClusterModel under the saved parent. It copies the name, class type, cluster
	 * count, version flag and comparison-measure settings from the current model. Clusters,
	 * clustering fields and anything else not listed here are not carried over.
	 */
	private ClusteringModel getTwoStepModelFromOtherModel() {
		ClusteringModel tempModel = new TwostepClusterModel(modelParent);
		tempModel.setModelName(model.getModelName());
		tempModel.setModelClassType(model.getModelClassType());
		tempModel.setNumberOfClusters(model.getNumberOfClusters());
		if (Double.valueOf(model.getVersion()) > Double.valueOf("3.1"))
			tempModel.setVersionHigher3_1(true);
		tempModel.setComparisonmeasurekindType(model
				.getComparisonmeasurekindType());
		tempModel.setComparefunctionType(model.getComparefunctionType());
		tempModel.setComparisonmeasureMinimum(model.getComparisonmeasureMinimum());
		tempModel.setComparisonmeasureMaximum(model.getComparisonmeasureMaximum());
		return tempModel;
	}
	
	/**
	 * Every continuous variable in the var list gets Real storage, whatever storage it declared.
	 */
	private void changeIntegerToReal() {
		for (int i = 0; i < model.getVarList().size(); ++i) {
			if (model.getVarList().getVar(i).isContinuous()) {
				model.getVarList().getVar(i).setStorage(VariableStorage.Real);
			}
		}
	}
	
}
