/*
 * Prepares a scoring run from a built time series model container: it copies the model's
 * TSDPOutput.json entry into a new container and publishes data models for the scoring input and
 * output. setInputContainers must run before getContainerChannel and getRecordChannels, because it
 * fills conParser, builtModelVarList and tsdpOutputContainer, which those methods read.
 * getRecordChannels first builds the settings from the parameters, and both private data model
 * helpers depend on those settings being set. The record channels it returns carry data models
 * only and yield no records.
 */
package com.qualara.ac.tsc.score.component;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutDataModelHelper;
import com.qualara.ac.tsc.score.settings.TSScoreParameterParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.score.settings.TSScoreSupportedParameters;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PreScoreComponent implements AnalyticComponent, RecordProducer, ContainerProducer {

	private static final Logger log = LogManager.getLogger(PreScoreComponent.class);

	private ComponentContext context = null;
	private Parameters parameters = null;
	private TSScoreSettings setting = null;

	private TSDPOutput tsdpOutput = null;
	private ReadableContainer tsdpOutputContainer = null;
	private ContainerParser conParser = null;
	/**
	 * Variables of the built model, derived from the model container's data model and the
	 * component parameters; getRecordChannels passes it to the settings parser and to ScoreUtils.
	 */
	private VarList builtModelVarList = null;
	/**
	 * Filled on each getRecordChannels call and read by getInputDataModel and getOutputDataModel,
	 * which must not run before it is set.
	 */
	private TSScoreSettings settings = null;

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", "score_prescore",
				"prescore component of time series engine", TSScoreSupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
			log.debug("Container channel name: " + containerChannel.getName());
			ContainerIterator it = containerChannel.getContainerIterator();
			// Only the first container of each channel is used; if several channels deliver one,
			// the last channel's container replaces conParser, builtModelVarList and
			// tsdpOutputContainer.
			if (it.hasNext()) {
				ReadableContainer readCont = it.next();
				conParser = new ContainerParser(readCont);
				builtModelVarList = VarListHelper.createVarList(conParser.getDataModel(), parameters);
				readCont.open();
				// copy file to new container
				try {
					//container that will be used in prescore step.
					WritableContainer writableContainer = context.getContainerService().buildContainer("JSON",
							new MetaData(new Tuple2<String, String>("mime-type",
									MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType())));
					// The new container is opened before createEntry is called on it and closed
					// again after the copy.
					writableContainer.open();
					
					OutputStream os = writableContainer.createEntry(new ContainerEntry("TSDPOutput.json",
							new MetaData(new Tuple2<String, String>("mime-type",
									MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()))));
					// The entry is copied in chunks of 20 * 1024 = 20480 bytes, so a 50000 byte
					// entry takes three reads of 20480, 20480 and 9040 bytes.
					byte[] buffer = new byte[20 * 1024];
					int len = 0;
					InputStream is = readCont.getEntry("TSDPOutput.json").getData();

					// InputStream.read returns -1 at the end of the stream, which ends the loop.
					while ((len = is.read(buffer)) > 0) {
						os.write(buffer, 0, len);
					}
					is.close();
					os.close();
					// The writable container is closed before it is turned into the readable
					// container handed out by getContainerChannel.
					writableContainer.close();
					tsdpOutputContainer = writableContainer.asReadableContainer();
				} catch (IOException e) {
					// On an IOException readCont is closed and the error is raised, so no null or
					// old tsdpOutputContainer is passed on by getContainerChannel.
					IOUtils.close(readCont);
					throw new ACException(e, ACMessages.INTERNAL_ERROR);
				}

				// After a successful copy the source container is closed; only the copy is kept.
				IOUtils.close(readCont);
			}
		}

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {

	}

	@Override
	public void release() {
	}

	@Override
	public ContainerChannel getContainerChannel() {
		// Wraps whichever container the last setInputContainers call stored.
		return createContainerChannel(tsdpOutputContainer);
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		settings = TSScoreParameterParser.createSetting(parameters, context.getMessageService(), builtModelVarList,
				conParser);
		DataModel inputDataModel = getInputDataModel();
		DataModel outputDataModel = getOutputDataModel();
		// The input model channel comes first and the output model channel second; both come from
		// createRecordChannel and so hold no records.
		return AFUtils.toTraversable(
				new RecordChannel[] { createRecordChannel("preScoreInputRecordChannel", inputDataModel),
						createRecordChannel("preScoreOutputRecordChannel", outputDataModel) });
	}

	/**
	 * Builds the scoring input data model from the metric values the scored models need, taken as
	 * the last element of each FieldID's dimension metric array, kept in first-seen order without
	 * duplicates.
	 */
	private DataModel getInputDataModel() {
		List<Integer> metricValueList = new ArrayList<Integer>();
		List<FieldID> targetList = settings.getTargetList();
		List<String> esTargetList = conParser.getEsModelTargetList();
		List<String> noPredictorArimaTargetList = conParser.getNoPredictorArimaModelTargetList();
		List<String> arimaTargetList = conParser.getArimaModelTargetList();
		Map<String, ArrayList<String>> arimaModel = conParser.getArimaModel();

		for (FieldID target : targetList) {
			int[] targetDimMetricValue = target.getDimMetricValue();
			// The metric value is the last array element: for a target whose array is [3, 1, 2]
			// the value is 2.
			Integer targetMetricVal = targetDimMetricValue[targetDimMetricValue.length - 1];
				// Exponential smoothing targets and ARIMA targets without predictors add only
				// their own metric; a target in none of the three lists adds nothing.
				if (esTargetList.contains(target.toString()) || noPredictorArimaTargetList.contains(target.toString())) {
					// If two targets both end in metric 2, the list holds 2 once.
					if (!metricValueList.contains(targetMetricVal)) {
						metricValueList.add(targetMetricVal);
					}
				} else if (arimaTargetList.contains(target.toString())) {
					if (!metricValueList.contains(targetMetricVal)) {
						metricValueList.add(targetMetricVal);
					}
					// ARIMA targets with predictors also add each predictor's metric: predictors
					// ending in 5 and 2 after a target ending in 2 leave the list as [2, 5].
					ArrayList<String> predictorList = arimaModel.get(target.toString());
					for (String predictor : predictorList) {
						FieldID filedID = new FieldID(predictor);
						int[] predictorDimMetricValue = filedID.getDimMetricValue();
						Integer predictorMetricVal = predictorDimMetricValue[predictorDimMetricValue.length - 1];
						if (!metricValueList.contains(predictorMetricVal)) {
							metricValueList.add(predictorMetricVal);
						}
					}
			}
		}
		
		
		 VarList scoreInputVarList = ScoreUtils.createScoreInputVarList(settings, builtModelVarList,
		 metricValueList);
		 
		 OutDataModelHelper outDMHelper = new OutDataModelHelper();
	        outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), scoreInputVarList);
		
		return outDMHelper.getOutputDataModel();
	}

	/**
	 * The output data model is built the same way as the input one, but from the output variable
	 * list ScoreUtils derives from the settings and built model variables.
	 */
	private DataModel getOutputDataModel() {
		// determine the output var list
		VarList outputVarList = ScoreUtils.createOutputVarList(settings, builtModelVarList);
		// determine the output data model
		OutDataModelHelper outDMHelper = new OutDataModelHelper();
		outDMHelper.buildOutputDataModel(settings.getValueField(), settings.isDataEncoded(), outputVarList);
		return outDMHelper.getOutputDataModel();
	}

	/**
	 * Each getContainerIterator call builds a fresh one-element list, so the channel can be
	 * iterated again and delivers the same container each time.
	 */
	private ContainerChannel createContainerChannel(final ReadableContainer container) {
		return new ContainerChannel() {

			@Override
			public String getName() {
				return "tsdpInputConatainerChannel";
			}

			@Override
			public ContainerIterator getContainerIterator() {

				List<ReadableContainer> contanerList = new ArrayList<ReadableContainer>(1);
				contanerList.add(container);

				final Iterator<ReadableContainer> iter = contanerList.iterator();

				return new ContainerIterator() {

					@Override
					public float getProgress() {
						// Progress is reported as 0 at all times.
						return 0;
					}

					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						return iter.next();
					}

				};
			}
		};
	}

	private RecordChannel createRecordChannel(final String channelName, final DataModel dataModel) {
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
						// hasNext always returns false, so consumers of these channels use only
						// getDataModel.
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

}
