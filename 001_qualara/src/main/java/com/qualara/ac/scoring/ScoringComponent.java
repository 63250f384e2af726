/*
 * Scores records against a PMML-based model and can also publish a container describing the
 * model's inputs, outputs and properties. The framework calls init first, which builds the
 * settings and keeps the context that later steps use. setInputContainers then searches the input
 * containers for a model, and once one is found createOutputContainer prepares the data models
 * and, if the settings ask for it, the capabilities container. setInputData picks the record
 * channel whose data model and variable list are read later. Scoring is lazy: each output record
 * is produced when the record iterator returned by getRecordChannels is advanced.
 */
package com.qualara.ac.scoring;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.settings.ScoreSupportedParameters;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * This is Scoring component implementation.
 * 
 */
public class ScoringComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	private static final Logger log = LogManager.getLogger(ScoringComponent.class);

	private static final ACComponentDescriptor DESCRIPTOR = new ACComponentDescriptor(
			"scoring", "scoring", "scoring engine for standard PMML models",
			ScoreSupportedParameters.getSupportedParameters());

	/**
	 * Set when getRecordChannels is called and read by release to log the elapsed time, so it
	 * stays 0 if no channels were requested.
	 */
	private long startTime = 0;

	private ComponentContext context;

	private Parameters parameters;

	private RecordChannel inputRecordChannel;

	private DataModel inputDataModel;

	private VarList inputVarList;

	private ACConstants.State state = ACConstants.State.Loaded;

	private ScoreModel model;

	private DataModel scoreInputDataModel;

	private DataModel scoreOutputDataModel;

	/**
	 * Filled only by createOutputContainer, holding at most one container per found model, and
	 * handed out by getContainerChannel.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	private ScoreSettings settings;

	private boolean isOutputInputData = false;

	/**
	 * Either the score-only output model or a model derived from the input data model when input
	 * columns are passed through; the record channel reports this one.
	 */
	private DataModel finalOutputDataModel;

	public ScoringComponent() {
		state = ACConstants.State.Loaded;
	}

	@Override
	public void cancel() {
		state = ACConstants.State.Canceled;
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// The list iterator is taken when the channel is built, so containers must already be
		// added; an ArrayList structurally changed afterwards makes next() fail fast.
		return new ContainerChannel() {
			private Iterator<ReadableContainer> iter = outputContainers
					.iterator();
			// Shared by every iterator this channel hands out, as is iter, so a second
			// getContainerIterator call continues from the same position.
			private int contIterCount = 0;

			@Override
			public String getName() {
				return "ScoringCapabilities";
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

					public float getProgress() {
						// Coarse progress by count served: none gives 0, one gives 0.1, and two or
						// more give 1.
						switch (contIterCount) {
						case 0:
							return 0.f;
						case 1:
							return 0.1f;
						default:
							return 1.f;
						}
					}

				};
			}
		};
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		startTime = System.currentTimeMillis();
		RecordChannel outputRecordChannel = new RecordChannel() {
			@Override
			public String getName() {
				return "ScoringOutput";
			}

			@Override
			public RecordIterator getRecordIterator() {
				RecordIterator recIter = null;

				// In capabilities mode no scoring happens, so an empty iterator is returned before
				// the model is even checked.
				if (settings.isModelCapabilities()) {
					return ScoreUtils.emptyRecordIterator();
				}

				if (model == null) {
					log.error("Scoring the PMML model is not found.");
					throw new ACException(ACMessages.PMML_NOT_EXISTING);
				} else {
					// preScore gets the variable list built in setInputData; if it returns false
					// no iterator is built and null is returned.
					if (model.preScore(inputVarList)) {
						recIter = createOutputIterator();
					}
				}

				return recIter;
			}

			@Override
			public DataModel getDataModel() {
				return (settings.isModelCapabilities()) ? ScoreUtils
						.emptyDataModel() : finalOutputDataModel;
			}
		};

		return AFUtils.toTraversable(new RecordChannel[] { outputRecordChannel });
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
		settings = new ScoreSettings(this.parameters);
		if (log.isDebugEnabled()) {
			log.debug("Scoring input paramters: " + parameters);
			log.debug("Scoring input paramters xml: "
					+ ScoreUtils.toXML((FormatWriter) parameters));
		}
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
		try {
			Traversable<ContainerChannel> iter = containerBuilder.build();

			if (iter.hasNext()) {
				ContainerIterator containerIter = iter.next().getContainerIterator();
				// Stops at the first container that yields a model; later containers are left
				// unread.
				while (model == null && containerIter.hasNext()) {

					ReadableContainer inputContainer = containerIter.next();

					inputContainer.open();

					// Three lookups are tried in turn: with parameters and context, with
					// parameters only, then from a PMML entry found by MIME type.
					model = ModelFactory.createModel(inputContainer, parameters,
							context);

					if (model == null) {
						model = ModelFactory.createModel(inputContainer, parameters);
					}

					if (model == null) {
						ContainerReadEntry entry = inputContainer
								.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());

						if (entry == null) {
							// Falls back to the MIME type given as a literal string when the
							// constant's lookup finds no entry.
							entry = inputContainer
									.getEntryByMimeType("application/vnd.spss.pmml+xml");
						}

						if (entry != null) {
							model = ModelFactory.createModel(entry.getData(), settings);
						}
					}

					if (model != null) {
						// State must become Initialized before createOutputContainer, which does
						// nothing in any other state.
						state = ACConstants.State.Initialized;
						isOutputInputData = model.isOutputInputData(settings
								.isOutputInputData());
						createOutputContainer();
					}
					IOUtils.close(inputContainer);
				}

				// Reached only when a channel existed but none of its containers produced a model;
				// with no channel at all the method returns quietly and the missing model is
				// reported later by getRecordIterator.
				if (model == null) {
					log.error("Scoring the PMML model is not found.");
					throw new ACException(ACMessages.PMML_NOT_EXISTING);
				}
			}
		} catch (ACException e) {
			log.error("Scoring the score model is not built: " + e);
			state = ACConstants.State.Failed;
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> recordBuilder) {
		try {
			Traversable<RecordChannel> iter = AFUtils
					.filterOutCustomRecordChannels(recordBuilder);
			if (iter.hasNext()) {
				inputRecordChannel = iter.next();
				inputDataModel = inputRecordChannel.getDataModel();
				if (inputDataModel != null) {
					// Built only when a data model exists; otherwise inputVarList stays null when
					// it is later passed to preScore.
					inputVarList = VarListHelper.createVarList(inputDataModel, parameters);
				}

				if (log.isDebugEnabled()) {
					if (inputDataModel != null) {
						log.debug("Scoring the input data model="
								+ inputDataModel);
						log.debug("Scoring the input variable list="
								+ inputVarList);
						log.debug("Scoring the input data model XML: "
								+ ScoreUtils.toXML((FormatWriter) inputDataModel));
					} else {
						log.debug("Scoring the input data model is null");
					}
				}
			} else {
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		} catch (ACException e) {
			log.error("Scoring error occured: " + e);
			state = ACConstants.State.Failed;
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public void release() {
		// Settings, state, outputContainers and finalOutputDataModel are not cleared here.
		log.debug("ElapsedTime of score dataset : "
				+ (System.currentTimeMillis() - startTime));
		context = null;
		parameters = null;
		inputRecordChannel = null;
		inputDataModel = null;
		inputVarList = null;
		model = null;
		scoreInputDataModel = null;
		scoreOutputDataModel = null;
	}

	private RecordIterator createOutputIterator() {
		return new RecordIterator() {
			// The input iterator is opened when this output iterator is built, that is, on each
			// getRecordIterator call.
			private RecordIterator inputRecordIterator = inputRecordChannel.getRecordIterator();

			@Override
			public float getProgress() {
				float progress = inputRecordIterator.getProgress();
				return progress;
			}

			@Override
			public Record next() {
				// One output record per input record, so hasNext and progress simply mirror the
				// input iterator.
				Record inputRecord = inputRecordIterator.next();
				Record outputRecord = model.score(inputRecord, false);
				return formatOutputRecord(inputRecord, outputRecord);
			}

			@Override
			public boolean hasNext() {
				return inputRecordIterator.hasNext();
			}

			private Record formatOutputRecord(Record inputRecord,
					Record outputRecord) {
				if (isOutputInputData) {
					// The input record comes first and the score record is added after it; in this
					// case finalOutputDataModel was derived from inputDataModel.
					ChainedRecord chainedRecord = new ChainedRecord(inputRecord);
					chainedRecord.addRecord(outputRecord);
					return chainedRecord;
				} else {
					return outputRecord;
				}
			}
		};
	}

	private void createOutputContainer() {
		if (state == ACConstants.State.Initialized) {
			scoreInputDataModel = model.getInputDataModel();

			if (log.isDebugEnabled()) {
				log.debug("Score input data model: "
						+ ScoreUtils.toXML((FormatWriter) scoreInputDataModel));
			}

			scoreOutputDataModel = model.getOutputDataModel();

			// Uses inputDataModel as it stands when the model is found, so the merged form is
			// chosen only if setInputData already ran.
			finalOutputDataModel = (isOutputInputData && inputDataModel != null) ? model
					.getOutputDataModel(inputDataModel) : scoreOutputDataModel;

			if (log.isDebugEnabled()) {
				log.debug("Score output data model: "
						+ ScoreUtils.toXML((FormatWriter) finalOutputDataModel));
			}

			// The container holds three entries: the score input model, the score-only output
			// model (not the final one), and the model properties.
			if (settings.isOutputContainer() || settings.isModelCapabilities()) {
				WritableContainer writableContainer = context
						.getContainerService().buildContainer(
								"ModelCapabilities",
								new MetaData(new Tuple2<String, String>("mime-type",
										MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType())));
				try {
					writableContainer.open();

					ScoreUtils.writeDataModel(writableContainer,
							scoreInputDataModel, "ScoreInputDataModel");
					ScoreUtils.writeDataModel(writableContainer,
							scoreOutputDataModel, "ScoreOutputDataModel");
					writeModelProp(writableContainer, "ScoreModelProp");

					// Closed before conversion so the readable view sees every entry written.
					writableContainer.close();
					outputContainers.add(writableContainer.asReadableContainer());
				} catch (Exception e) {
					throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
				}
			}
		}
	}

	/**
	 * Writes one XML entry named id plus ".xml", with a ModelProperties root wrapping a
	 * ModelTypesSummary element that holds a single Model child.
	 */
	private void writeModelProp(WritableContainer writableContainer, String id) {
		OutputStream os = writableContainer
				.createEntry(new ContainerEntry(id + ".xml", new MetaData(
						new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML
										.getMimeType()))));

		XMLStreamWriter xmlWriter = null;
		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(os);

			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("ModelProperties");
			xmlWriter.writeStartElement("ModelTypesSummary");

			if (model != null) {
				ModelType modelType = model.getType();
				Header header = model.getHeader();

				// Only a MiningModel reports its algorithm name as the ensemble type; every other
				// type reports "none".
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "ensembleType",
						(modelType != ModelType.MiningModel) ? "none" : model
								.getAlgorithmName());
				xmlWriter.writeAttribute("hasSplits",
						(modelType == ModelType.Ext_SplitModels) ? "true"
								: "false");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appName",
						header.getAppName());
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appVersion",
						header.getAppVersion());

				xmlWriter.writeStartElement("Model");
				String subType = model.getSubType();
				// sub type has the form "modelType:extendedModelType"
				int pos = subType.indexOf(':');
				// Splits at the first colon only, so "a:b:c" gives modelType "a" and
				// extendedModelType "b:c"; with no colon the whole string is the modelType.
				if (pos != -1) {
					xmlWriter.writeAttribute("modelType",
							subType.substring(0, pos));
					xmlWriter.writeAttribute("extendedModelType",
							subType.substring(pos + 1));
				} else {
					xmlWriter.writeAttribute("modelType", subType);
				}

				xmlWriter.writeEndElement();
			} else {
				xmlWriter.writeAttribute("ensembleType", "none");
				xmlWriter.writeAttribute("hasSplits", "false");
				xmlWriter.writeStartElement("Model");
				xmlWriter.writeAttribute("modelType", "UNKNOWN");
				xmlWriter.writeEndElement();
			}

			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();

			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			// Closing an XMLStreamWriter does not close its underlying stream, so the entry's
			// stream is closed explicitly.
			xmlWriter.close();
			os.close();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}

}
