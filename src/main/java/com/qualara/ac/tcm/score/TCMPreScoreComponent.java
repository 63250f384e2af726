/*
 * Sets up the pre-score step of time-series scoring without producing any records.
 * setInputContainers reads each container whose mime-type attribute equals the PMML XML type. It
 * parses StatXML.xml into a StatXMLParser, TCMGraph.json into the shared TargetPredictorGraph and
 * TSDPOutput.json into a TSDPOutput, and copies the raw TSDPOutput.json bytes into a new JSON
 * container. getRecordChannels builds the score settings from these results and returns two
 * channels that carry only data models. getContainerChannel passes the copied container on. init
 * and setInputContainers must run before both getters, because those getters read fields the two
 * methods fill.
 */
package com.qualara.ac.tcm.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.output.OutDataModelHelper;
import com.qualara.ac.tcm.score.parameter.ParametersParser;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.parameter.TCMScoreSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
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
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMPreScoreComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	private final static Logger log = LogManager.getLogger(TCMPreScoreComponent.class);

	/**
	 * Set by init and used in setInputContainers to build the output container, so init must come
	 * first.
	 */
	private ComponentContext context = null;

	private Parameters parameters = null;
	/**
	 * Filled by getRecordChannels and read by getInputDataModel and getOutputDataModel, which
	 * therefore only work after it is set.
	 */
	private TCMScoreSettings settings = null;

	// tsdpOutputContainer contains TSDPOutput.json
	private ReadableContainer tsdpOutputContainer = null;
	private StatXMLParser statXMLParser = null;
	private TSDPOutput tsdpOutput = null;
	/**
	 * Created up front so that fromJSON can fill it in place; it is later asked which entries are
	 * targets and what their predictors are.
	 */
	private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

	public TCMPreScoreComponent() {
	}

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "tcm_score_prescore", "tcm score pre-score component",
				TCMScoreSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

		Traversable<ContainerChannel> containers = inputContainers.build();
		// Walks every container of every channel; containers with any other mime-type are just
		// opened and closed.
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			ContainerIterator it = containerChannel.getContainerIterator();

			while (it.hasNext()) {

				ReadableContainer readCont = it.next();
				// The container is opened before its metadata and entries are read.
				readCont.open();
				MetaData metaData = readCont.getMetaData();
				String mimeType = metaData.getAttribute("mime-type");

				// Container contains the StatXML, TCMGraph.json and TSDPOutput.json .
				if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {

					// 1. Initializes the StatXML parser.
					InputStream statXMLStream = readCont.getEntry("StatXML.xml").getData();

					if (statXMLStream == null) {
						throw new ACException(ACMessages.XML_PARSE_ERROR);
					}

					// The parser is built from the stream before the stream is closed on the next
					// line.
					statXMLParser = new StatXMLParser(statXMLStream);
					IOUtils.close(statXMLStream);

					// 2. Initializes the TargetPredictorsGraph.
					InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
					if (tcmGraph == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					targetPredictGraph.fromJSON(tcmGraph);
					IOUtils.close(tcmGraph);

					// 3. Initialize the built model JSON.
					InputStream tsdpOutputInstream = readCont.getEntry("TSDPOutput.json").getData();

					if (tsdpOutputInstream == null) {
						throw new ACException(Messages.INVALID_INPUT_CONTAINER);
					}

					// This stream is closed right after parsing, so the byte copy below asks
					// getEntry for the entry again rather than reusing it.
					this.tsdpOutput = new TSDPOutput(tsdpOutputInstream, false);
					IOUtils.close(tsdpOutputInstream);

					try {
						// Build a writable container to write tsdpOutput
						WritableContainer writableContainer = context.getContainerService().buildContainer("JSON",
								new MetaData(new Tuple2<String, String>("mime-type",
										MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType())));

						// open the container
						writableContainer.open();

						// Create a entry in that container
						final OutputStream os = writableContainer.createEntry(new ContainerEntry(
								"TSDPOutput.json",
								new MetaData(new Tuple2<String, String>("mime-type",
										MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()))));

						// Copies the entry in 20480-byte chunks until read returns -1; a
						// 50000-byte entry is written as 20480, 20480 and 9040 bytes.
						byte[] buffer = new byte[20480];
						int len = 0;
						InputStream is = readCont.getEntry("TSDPOutput.json").getData();
						while ((len = is.read(buffer)) > 0) {
							os.write(buffer, 0, len);
						}

						is.close();
						os.close();
						// It is important the close the entry stream before closing the container
						writableContainer.close();

						// The readable view of the copy is what getContainerChannel hands
						// downstream.
						tsdpOutputContainer = writableContainer.asReadableContainer();
					} catch (IOException e) {
						// An IOException while building or copying is only printed, so the
						// assignment above is skipped, tsdpOutputContainer keeps its earlier value
						// (null if none) and the loop goes on.
						e.printStackTrace();
					}

				}

				// Every opened container is closed here, matched or not; tsdpOutputContainer is a
				// different container built above, so this close leaves it alone.
				IOUtils.close(readCont);
			}
		}

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// do nothing
	}

	@Override
	public void release() {

	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// The StatXML var list fills both var-list slots here, while the mapper passes the
		// incoming data's var list and the built model's var list. statXMLParser is null until
		// setInputContainers has seen a PMML container, and this call would then throw
		// NullPointerException.
		settings = (TCMScoreSettings) ParametersParser.createSettings(parameters, tsdpOutput,
				statXMLParser.getVarList(), statXMLParser.getVarList(), targetPredictGraph);
		DataModel inputDataModel = getInputDataModel();
		DataModel outputDataModel = getOutputDataModel();

		// Input channel first, then output channel; each exposes a data model and no records.
		return AFUtils.toTraversable(
				createRecordChannel("preScoreInputRecordChannel", inputDataModel),
				createRecordChannel("preScoreOutputRecordChannel", outputDataModel)
				);
	}

	/**
	 * Gathers the distinct metric values the model needs and builds the scoring input data model
	 * from them. For a target, the values come from its predictors; any other entry supplies its
	 * own value.
	 */
	private DataModel getInputDataModel() {
		VarList orgVarList = statXMLParser.getVarList();
		List<Integer> metricValueList = new ArrayList<Integer>(); // record the target's metric info used in model's input var

		// Only entries inside the forecast span are considered.
		List<String> targetNameList = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings, settings.getForecastSpan(), 1); // TargetNameList in prediction period
		int[] predictDimMetricValue;
		Set<String> predictors;
		for( String target : targetNameList){ // target could be original target var or pad var.
			if(targetPredictGraph.isTarget(target)){
				predictors = targetPredictGraph.getSeriesSet(targetPredictGraph.getPredictorIndexSet(target));  // get predictors.
				for(String predictor : predictors){
					// The metric value is the last element of dimMetricValue; for {2, 0, 3} it is
					// 3. An empty array would throw ArrayIndexOutOfBoundsException.
					predictDimMetricValue = TCMScoreUtils.getFieldIDFromStr(predictor).getDimMetricValue(); // get dimMetricValue
					// The int is boxed, so contains compares values; a second predictor ending in
					// 3 adds nothing, and the list keeps first-seen order.
					if(!metricValueList.contains(predictDimMetricValue[predictDimMetricValue.length-1])){ // record the metric value used by model
						metricValueList.add(predictDimMetricValue[predictDimMetricValue.length-1]);
					}
				}
			}else{
				predictDimMetricValue = TCMScoreUtils.getFieldIDFromStr(target).getDimMetricValue();
				if(!metricValueList.contains(predictDimMetricValue[predictDimMetricValue.length-1])){ // record the metric value used by model
					metricValueList.add(predictDimMetricValue[predictDimMetricValue.length-1]);
				}
			}
		}

		// Only the collected metrics shape the scoring input var list derived from the original
		// StatXML variables.
		VarList scoreInputVarList = TCMScoreUtils.createScoreInputVarList(settings, orgVarList, metricValueList);
		OutDataModelHelper outDMHelper = new OutDataModelHelper();
		// The same helper that builds output models is used to turn the input var list into a
		// DataModel.
		outDMHelper.buildOutputDataModel(settings, scoreInputVarList);

		return outDMHelper.getOutputDataModel();
	}

	private DataModel getOutputDataModel() {
		// The output model is built from the StatXML variables under the same settings.
		VarList outputVarList = TCMScoreUtils.createOutputVarList(settings, statXMLParser.getVarList());
		OutDataModelHelper outDMHelper = new OutDataModelHelper();
		outDMHelper.buildOutputDataModel(settings, outputVarList);

		return outDMHelper.getOutputDataModel();
	}

	/**
	 * Builds a channel that carries only a schema. Every iterator it hands out is empty: hasNext
	 * is false, next returns null and progress is 0. Downstream steps can read the data model but
	 * receive no rows.
	 */
	private RecordChannel createRecordChannel(String channelName, DataModel dataModel) {
		return new RecordChannel() {
			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {

					@Override
					public boolean hasNext() {
						return false;
					}

					@Override
					public Record next() {
						return null;
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}
		};
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// If setInputContainers never stored a copy, the single item this channel yields is null.
		return createContainerChannel(tsdpOutputContainer);
	}

	private ContainerChannel createContainerChannel(final ReadableContainer container) {
		return new ContainerChannel() {

			@Override
			public String getName() {
				return "tsdpInputConatainerChannel";
			}

			@Override
			public ContainerIterator getContainerIterator() {
				// Each call builds a new one-element list, so every iterator starts again at the
				// same container; calling next past it throws NoSuchElementException.
				List<ReadableContainer> contanerList = new ArrayList<ReadableContainer>(1);
				contanerList.add(container);
				final Iterator<ReadableContainer> iter = contanerList.iterator();

				return new ContainerIterator() {
					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						return iter.next();
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};
	}

}
