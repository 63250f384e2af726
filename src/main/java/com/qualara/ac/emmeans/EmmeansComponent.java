/*
 * The component needs init first, for the context and a fresh settings object, then setInputData,
 * which keeps the first record channel and builds the variable list, and only then
 * setInputContainers. That call finds the PMML model, runs computeMarginals and sets the state
 * that getContainerChannel checks. computeMarginals parses the model into the shared settings and
 * variable list, giving variables the Target and Input roles. It makes one pass over the input
 * records to count categories and average covariates, then writes one StatXML entry whose
 * DataGroups writeEmmeans, writeData and writeStatistic build. The finished container is added to
 * the list that the output channel iterates.
 */
package com.qualara.ac.emmeans;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acpmml.translator.GeneralRegressionModelTranslator;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.emmeans.base.EmmeansConsts;
import com.qualara.ac.emmeans.base.EmmeansMessageService;
import com.qualara.ac.emmeans.calculation.CalculateMarginals;
import com.qualara.ac.emmeans.calculation.EmmeansSpec;
import com.qualara.ac.emmeans.output.EmmeansStats;
import com.qualara.ac.emmeans.settings.EmmeansSettings;
import com.qualara.ac.emmeans.settings.EmmeansSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.ToDoubleFunction;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;

/**
 * Container producer that computes the estimated marginal means of the model in its input
 * container over the input data, reports Finished once they are written, and only then returns
 * its output container.
 */
public class EmmeansComponent implements AnalyticComponent, ContainerProducer {
	private static final Logger log = Logger
			.getLogger(EmmeansComponent.class);
	/**
	 * Built once and shared by all instances from the module and component ids and the supported
	 * parameters; getDescriptor returns it unchanged.
	 */
	private static final ACComponentDescriptor DESCRIPTOR = new ACComponentDescriptor(
			EmmeansConsts.MODULE_ID, EmmeansConsts.COMPONENT_ID,
			EmmeansConsts.COMPONENT_DESCRIPTION,
			EmmeansSupportedParameters.getSupportedParameters());

	private ComponentContext context = null;
	private Parameters parameters;
	/**
	 * Set to Canceled by cancel and to Finished only when setInputContainers has written the
	 * output; getContainerChannel tests only for Finished.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * computeMarginals adds one readable container per run; the output channel's iterator reads
	 * this list.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	private EmmeansSettings settings;
	private RecordChannel inputChannel;
	private VarList varList;
	
	public EmmeansComponent() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " loaded.");
		}
		this.state = ACConstants.State.Loaded;
	}

	@Override
	public void cancel() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " canceled.");
		}
		this.state = ACConstants.State.Canceled;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Before Finished this returns null, so callers must run setInputContainers first.
		if(state == ACConstants.State.Finished){
			return new ContainerChannel() {
				// The iterator and counter belong to the channel, so every iterator from
				// getContainerIterator shares them, and a second iterator resumes where the first
				// stopped.
				private Iterator<ReadableContainer> iter = outputContainers.iterator();
				private int contIterCount = 0;
	
				@Override
				public String getName() {
					return EmmeansConsts.OUTPUT_CONTAINER_CHANNEL_ID;
				}
	
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
	
						@Override
						public boolean hasNext() {
							return iter.hasNext();
						}
	
						@Override
						public ReadableContainer next() {
							contIterCount++;
							return iter.next();
						}
	
						@Override
						public float getProgress() {
							// Progress is the number of containers handed out so far, not a
							// fraction.
							return contIterCount;
						}
					};
				}
			};
		}
		return null;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// The context is kept for its container service in computeMarginals; release sets it to
		// null, so output cannot be written after release.
		this.context = context;
		// The message service is registered globally before parameters are stored, so later
		// messages can use it.
		EmmeansMessageService.getIntance().setMessageService(this.context.getMessageService());
		this.parameters = parameters;
		// Each init starts with empty settings, which computeMarginals then fills from the PMML
		// and the parameters.
		settings = new EmmeansSettings();
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " input paramters: " + parameters);
		}
	}

	@Override
	public void release() {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " released.");
		}
		// Only context and parameters are cleared; the state and the output containers already
		// built stay in place.
		this.context = null;
		this.parameters = null;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> builder) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input container.");
		}
		try {
			// Only the first container channel is read; if the builder yields none, nothing is
			// computed and the state stays as it was.
			Traversable<ContainerChannel> iter = builder.build();
			if (iter.hasNext()) {
				ContainerChannel containerChannel = iter.next();
				ContainerIterator containerIter = containerChannel.getContainerIterator();
				ContainerReadEntry entry = null;
				// The loop stops at the first container that holds a PMML entry.
				while (entry == null && containerIter.hasNext()) {
					ReadableContainer inputContainer = containerIter.next();
					// Each container is opened before its entries are looked up by MIME type.
					inputContainer.open();
					entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
				}
				// A null entry after the loop is reported as a missing PMML model.
				if (entry == null) {
					log.error(EmmeansConsts.MODULE_ID + ": the PMML model is not found.");
					throw new ACException(ACMessages.PMML_NOT_EXISTING);
				}
				// The entry's data stream is parsed as the PMML model; the state becomes Finished
				// only if this returns without an exception.
				computeMarginals(entry.getData());
				state = ACConstants.State.Finished;
			}
		} catch (ACException e) {
			throw e;
		} catch (Exception e) {
			log.error(EmmeansConsts.MODULE_ID + " " + e.getMessage());
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> builder) {
		if (log.isDebugEnabled()) {
			log.debug(EmmeansConsts.MODULE_ID + " set input data.");
		}
		Traversable<RecordChannel> channels = builder.build();
		// Only the first record channel is used; with none, inputChannel and varList keep their
		// previous values, which are null on a new instance.
		if (channels.hasNext()) {
			inputChannel = channels.next();
			varList = VarListHelper.createVarList(inputChannel.getDataModel());
		}
	}

	/**
	 * Reads the model's coefficients, parameter covariance, factors, covariates and link function
	 * from its PMML, counts the factor categories and averages the covariates over the input data,
	 * and writes the marginal means and comparisons of each emmeans setting to the output
	 * container.
	 */
	private void computeMarginals(InputStream pmml) throws Exception {
		LiteDesignMatrix dm = null;
		double[] beta = null;
		DenseSymMatrix covariance = null;
		CCBitSet redundant = null;
		// These defaults stand when the GeneralRegressionModel element has no linkFunction or
		// linkParameter attribute.
		LinkFunctionType linkType = LinkFunctionType.IDENTITY;
		double linkParam = 0.0;
		// Maps each Parameter name to its position in document order, so the first Parameter gets
		// 0 and the second gets 1; these positions index beta, the covariance and the redundancy
		// flags.
		HashMap<String, Integer> params = new HashMap<String, Integer>();
		// Says which list the Predictor elements now being read belong to; it is reset at each
		// FactorList or CovariateList start tag.
		boolean inFactorList = false;
		XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(pmml, "UTF-8");
		while (reader.hasNext()) {
			// Only start tags are handled, so end tags never reset inFactorList.
			if (reader.next() != XMLStreamConstants.START_ELEMENT) {
				continue;
			}
			String tag = reader.getLocalName();
			if (tag.equals("GeneralRegressionModel")) {
				if (XMLHelper.getAttributeValue(reader, "linkFunction") != null) {
					linkType = GeneralRegressionModelTranslator.toACRegressLinkFuncType(
							XMLHelper.getAttributeValue(reader, "linkFunction"));
				}
				if (XMLHelper.getAttributeValue(reader, "linkParameter") != null) {
					linkParam = Double.parseDouble(XMLHelper.getAttributeValue(reader, "linkParameter"));
				}
				// The target is looked up by name in the input variables, and its index becomes
				// the dependent variable.
				settings.setDependent(varList.indexOf(XMLHelper.getAttributeValue(reader, "targetVariableName")));
				varList.setRoleOfVar(settings.getDependent(), VariableRole.Target);
			} else if (tag.equals("Parameter")) {
				// The new index is the count of names stored before this one.
				params.put(XMLHelper.getAttributeValue(reader, "name"), params.size());
			} else if (tag.equals("FactorList") || tag.equals("CovariateList")) {
				inFactorList = tag.equals("FactorList");
			} else if (tag.equals("Predictor")) {
				int index = varList.indexOf(XMLHelper.getAttributeValue(reader, "name"));
				varList.setRoleOfVar(index, VariableRole.Input);
				if (inFactorList) {
					// A factor is stored together with its category count, taken from the
					// variable's encoder.
					settings.addFactor(index, varList.getVar(index).getEncoder().getNumOfCategories());
				} else {
					settings.addCovariate(index);
				}
			} else if (tag.equals("PPMatrix")) {
				// The matrix is built from the factors, covariates and parameter names already
				// read, so in the document the Parameter and Predictor elements have to come
				// before PPMatrix.
				dm = PMMLTranslator.parsePPMatrix(reader, settings.getFactors(), settings.getCovariates(),
						varList.asList(), params);
				dm.completeMatrix();
			} else if (tag.equals("PCovCell")) {
				if (covariance == null) {
					// The matrix is sized by the number of parameters known at the first PCovCell.
					covariance = new DenseSymMatrix(params.size());
				}
				covariance.setElem(params.get(XMLHelper.getAttributeValue(reader, "pRow")),
						params.get(XMLHelper.getAttributeValue(reader, "pCol")),
						Double.parseDouble(XMLHelper.getAttributeValue(reader, "value")));
			} else if (tag.equals("PCell")) {
				if (beta == null) {
					// Both arrays are sized at the first PCell by the number of parameters seen so
					// far, as with the covariance.
					beta = new double[params.size()];
					redundant = new CCBitSet(params.size());
				}
				int index = params.get(XMLHelper.getAttributeValue(reader, "parameterName"));
				beta[index] = Double.parseDouble(XMLHelper.getAttributeValue(reader, "beta"));
				// the model writes a redundant parameter with no degrees of freedom
				redundant.set(index, "0".equals(XMLHelper.getAttributeValue(reader, "df")));
			}
		}
		reader.close();
		// the model effects other than the intercept are the settings' effects
		List<ModelEffect> effects = dm.getModelEffects();
		// Intercept use is decided by the first effect only; for example, effects [intercept, A,
		// B] leave [A, B] as the settings' effects.
		settings.setInterceptUse(effects.get(0).isIntercept());
		settings.setModelEffects(effects.subList(settings.isIntercept() ? 1 : 0, effects.size()));
		// as the model's own marginal means, tested with chi-square statistics
		settings.setTestType(TestType.CHISQUARE);
		// The user parameters are checked only after parsing, against the variable list that now
		// holds the model's roles, factors and covariates.
		settings.parseAndValidateParams(parameters, varList);

		Variable target = varList.getVar(settings.getDependent());
		// A categorical target passes its category count; any other target passes -1.
		FactorCounts counts = new FactorCounts(settings.getFactors(), settings.getFactorSizes(),
				settings.getCovariates(), settings.getDependent(),
				target.isCategorical() ? target.getEncoder().getNumOfCategories() : -1, -1, -1, -1, 0.0);
		FilterRecordIterator records = new FilterRecordIterator(inputChannel.getRecordIterator(), varList);
		// A single pass over the input records feeds every record to the counts.
		while (records.hasNext()) {
			counts.update(records.next());
		}
		// With no covariates the means array is empty; otherwise exactly one mean per covariate is
		// kept, in covariate order.
		double[] covarMeans = settings.getCovariates().isEmpty() ? new double[0]
				: Arrays.copyOf(counts.getMeanCovarValues(), settings.getCovariates().size());

		CalculateMarginals marginals = new CalculateMarginals(settings, settings.getEmmeansSetting(), dm, beta,
				covarMeans, counts, linkType, linkParam);
		// The covariance, the redundant-parameter flags and the degrees of freedom from the
		// settings drive the tests of each emmeans setting.
		marginals.setEmmeansTesting(covariance, redundant, settings.getDF());

		// One output container is created on the output channel, with a single StatXML entry named
		// StatXML.xml.
		Tuple2<WritableContainer, OutputStream> output = ContainerUtils.createOutputContainer(
				context.getContainerService(), EmmeansConsts.OUTPUT_CONTAINER_CHANNEL_ID, "StatXML.xml",
				MimeType.APPLICATION_VND_SPSS_STAT_XML);
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(output._2());
		xmlWriter.writeStartDocument();
		xmlWriter.writeStartElement("StatXML");
		StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
		// Each emmeans setting becomes its own DataGroup, written in settings order and tagged
		// with its position.
		for (int i = 0; i < settings.getEmmeansSetting().size(); i++) {
			writeEmmeans(xmlWriter, marginals, i);
		}
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
		xmlWriter.close();
		// The container is closed before its readable view is added to the list the output channel
		// returns.
		ContainerUtils.closeContainer(output);
		outputContainers.add(output._1().asReadableContainer());
	}

	/**
	 * Writes one emmeans setting as the generalized linear model writes its own: a DataGroup with
	 * the means of the factors' category combinations and, for a contrast, the results of its
	 * individual tests.
	 */
	private void writeEmmeans(XMLStreamWriter xmlWriter, CalculateMarginals marginals, int specIndex)
			throws XMLStreamException {
		EmmeansSpec spec = settings.getEmmeansSetting().get(specIndex);
		xmlWriter.writeStartElement("DataGroup");
		StatXMLHelper.writeStatisticElement(xmlWriter, "EMMEANSIndex", specIndex);
		ArrayList<EmmeansStats> means = new ArrayList<EmmeansStats>();
		marginals.getEmmeansStats(specIndex, new DenseRectMatrix(), means);
		// Each mean row carries one category per factor of the setting, in the same order as those
		// factors.
		writeData(xmlWriter, "Estimate", "means", spec.getFactors(), means);

		// Tests are written only for a setting that has a contrast and at least one factor.
		if (spec.getContrastType() != ContrastType.NONE && spec.getFactors().size() > 0) {
			// each row: the categories of the other factors, then the compared categories
			ArrayList<Integer> fields = new ArrayList<Integer>();
			ArrayList<EmmeansStats> rows = new ArrayList<EmmeansStats>();
			int nTests = marginals.getNEmmeansTests(specIndex);
			for (int test = 0; test < nTests; test++) {
				ArrayList<IIPair> tableFactors = new ArrayList<IIPair>();
				ArrayList<Integer> compareCategs = new ArrayList<Integer>();
				if (spec.getContrastType() == ContrastType.PAIRWISE) {
					int nPairs = marginals.getNPairwiseEmmeansTests(specIndex, test);
					// The loop runs only when a test has more than one pair, so a test with a
					// single pair adds no rows.
					for (int pair = 0; nPairs > 1 && pair < nPairs; pair++) {
						EmmeansStats row = new EmmeansStats();
						marginals.getPairwiseEmmeansTests(specIndex, test, pair, tableFactors, compareCategs, row);
						// The first compared category goes to the front of the row's categories,
						// and the table factor categories are then put before it, so each row gets
						// two compared columns.
						row.getFactorCategories().add(0, compareCategs.get(0));
						addTableFactors(row, tableFactors, fields, 2, spec);
						rows.add(row);
					}
				} else {
					ArrayList<TestStats> results = new ArrayList<TestStats>();
					// The results list holds one entry per compared category, and entry k is
					// matched with compareCategs entry k.
					marginals.getEmmeansTests(specIndex, test, tableFactors, compareCategs, null, results, new TestStats());
					for (int k = 0; k < results.size(); k++) {
						EmmeansStats row = new EmmeansStats();
						row.getFactorCategories().add(compareCategs.get(k));
						row.setEstimatedMean(results.get(k).getContrastEstimate());
						row.setStandardError(results.get(k).getStandardError());
						row.setDF(results.get(k).getDF());
						// The adjusted significance is written, not the raw one.
						row.setSignificanceValue(results.get(k).getAdjSig());
						row.setLowerCI(results.get(k).getLowerConfidenceInterval());
						row.setUpperCI(results.get(k).getUpperConfidenceInterval());
						addTableFactors(row, tableFactors, fields, 1, spec);
						rows.add(row);
					}
				}
			}
			writeData(xmlWriter, "IndividualTestResults",
					spec.getContrastType() == ContrastType.PAIRWISE ? "MeanDifference" : "ContrastEstimate", fields, rows);
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Puts the categories of the table factors before the compared ones of a row, and names the
	 * columns (the table factors, then the compared factor once per compared category) on the
	 * first row.
	 */
	private void addTableFactors(EmmeansStats row, ArrayList<IIPair> tableFactors, ArrayList<Integer> fields,
			int nCompared, EmmeansSpec spec) {
		for (int i = 0; i < tableFactors.size(); i++) {
			// Inserting at position i keeps the table factors in order ahead of the compared
			// categories; for example, [c] with table categories a and b becomes [a, b, c].
			row.getFactorCategories().add(i, tableFactors.get(i).second);
			// Column ids are added only while the list is shorter than the table factor list, so
			// rows after the first add no columns.
			if (fields.size() < tableFactors.size()) {
				fields.add(tableFactors.get(i).first);
			}
		}
		// The first compare factor pads the columns to one per compared category; for example, two
		// table factors and nCompared 2 give [f1, f2, g, g].
		while (fields.size() < tableFactors.size() + nCompared) {
			fields.add(spec.getCompareFactors().get(0));
		}
	}

	/**
	 * Writes a MultivariateData element: a coordinate of categories per factor field, then the
	 * statistics of each row (the degrees of freedom and significance only for tests).
	 */
	private void writeData(XMLStreamWriter xmlWriter, String description, String estimate, List<Integer> fields,
			List<EmmeansStats> rows) throws XMLStreamException {
		xmlWriter.writeStartElement("MultivariateData");
		xmlWriter.writeAttribute("description", description);
		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
		for (int f = 0; f < fields.size(); f++) {
			XMLCoordinates coordinate = new XMLCoordinates();
			coordinate.setFeature("observed");
			// The coordinate is labelled with the variable's name for the factor index in this
			// column.
			coordinate.setField(varList.getVar(fields.get(f)).getName());
			ArrayList<Integer> categories = new ArrayList<Integer>();
			for (EmmeansStats row : rows) {
				// The column's coordinate takes the f-th category of every row, so each row needs
				// at least as many categories as there are columns.
				categories.add(row.getFactorCategories().get(f));
			}
			coordinate.setIntVals(categories);
			coordinate.setType(0);
			coordinates.add(coordinate);
		}
		// With no factor columns, no coordinate group is written and only the statistics follow.
		if (coordinates.size() > 0) {
			XMLCoordinatesGroup group = new XMLCoordinatesGroup();
			group.setDescription("factors");
			group.setCoordinates(coordinates);
			group.writeCoordinatesGroup(xmlWriter);
		}
		writeStatistic(xmlWriter, estimate, rows, EmmeansStats::getEstimatedMean);
		writeStatistic(xmlWriter, "stdErr", rows, EmmeansStats::getStandardError);
		// The means table, described as Estimate, gets no degrees of freedom or significance
		// columns; test tables get both.
		if (!description.equals("Estimate")) {
			writeStatistic(xmlWriter, "df", rows, EmmeansStats::getDF);
			writeStatistic(xmlWriter, "Sig", rows, EmmeansStats::getSignificanceValue);
		}
		writeStatistic(xmlWriter, "confIntervalLower", rows, EmmeansStats::getLowerCI);
		writeStatistic(xmlWriter, "confIntervalUpper", rows, EmmeansStats::getUpperCI);
		xmlWriter.writeEndElement();
	}

	private void writeStatistic(XMLStreamWriter xmlWriter, String statistic, List<EmmeansStats> rows,
			ToDoubleFunction<EmmeansStats> value) {
		// The statistic is read from each row in row order, so its values line up with the
		// category coordinates written above.
		Double[] values = new Double[rows.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = value.applyAsDouble(rows.get(i));
		}
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, statistic, values, 1);
	}
}
