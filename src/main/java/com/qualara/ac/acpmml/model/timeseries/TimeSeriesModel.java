/*
 * Holds a time-series model read from PMML. It keeps a best-fit type, the series data and optional
 * sub-models (ARIMA, exponential smoothing, seasonal-trend decomposition, spectral analysis,
 * Croston, Garch), each set through an accessor. A second constructor takes a component context,
 * parameters and a readable container. It reads the PMML Header from one container entry, wraps
 * the container in a channel and runs pre-scoring. Pre-scoring runs a "tsc" stream to find named
 * record and container channels. For each of two record channels it then runs an "rtsdp" stream
 * and keeps the data model of its "rtsdpPreScoreRecordChannel". Those become the input and output
 * data models.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TimeSeriesModel extends BaseModel implements ScoreModel {
	private static final Logger LOGGER = LogManager.getLogger(TimeSeriesModel.class);

	/**
	 * Stays Unknown until setBestFitType is called.
	 */
	private BestFitType bfType = BestFitType.Unknown;
	private TimeSeries timeSeries = null;
	/**
	 * Each sub-model field stays null until its setter runs; toString prints whatever is set, but
	 * Croston and Garch are left out of it.
	 */
	private ARIMA tsARModel = null;
	private ExponentialSmoothing tsESModel = null;
	private SeasonalTrendDecomposition tsSTModel = null;
	private SpectralAnalysis tsSAModel = null;
	private Croston croston = null;
	private Garch garch = null;

	//PreScore
    private ComponentContext context = null;
    /**
     * Passed unchanged to both stream components built during pre-scoring.
     */
    private Parameters parameters = null;
    /**
     * Set only by preScore() from the tsc stream's "preScoreInputRecordChannel"; null when the
     * parent-based constructor is used, as is outputDataModel.
     */
    DataModel inputDataModel = null;
    DataModel outputDataModel = null;
    /**
     * Holds the constructor's container; mapped as application input container "0" of the tsc
     * stream.
     */
    ContainerChannel inputContainerChannel = null;

	/**
	 * Leaves context, parameters and the data models null, so no stream setup happens on this
	 * path.
	 */
	public TimeSeriesModel(ScoreModel parent) {
		super(parent);
	}

	@Override
	public com.qualara.ac.acpmml.common.ModelType getType() {
		return com.qualara.ac.acpmml.common.ModelType.TimeSeriesModel;
	}

	@Override
	public String getSubType() {
		return "TimeSeriesModel_PMML";
	}

	@Override
	public boolean finishSetup() {
		if(LOGGER.isDebugEnabled()) LOGGER.debug("finishSetup()");

		// All setup is done by BaseModel; this override adds only debug logging, as does preScore
		// below.
		boolean result = super.finishSetup();

		return result;
	}

	@Override
	public boolean preScore(VarList inputVarList) {
		if(LOGGER.isDebugEnabled()) LOGGER.debug("preScore()");

		boolean result = super.preScore(inputVarList);

		return result;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// Each descriptor is added when its own flag or isOutputAll is set. A continuous target
		// gets predicted value and standard error; any other target gets predicted value,
		// confidence, probability and one probability per category. Example: a categorical target
		// with 3 categories and all output yields 1 + 1 + 1 + 3 = 6 descriptors.
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		if(settings.isOutputPrediction() || settings.isOutputAll()) {
			result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
		}
		if(target.isContinuous()) {
			if(settings.isOutputStandardDeviation() || settings.isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.StandardError, target.getName(), target.getStorage()));
			}
		} else {
			if(settings.isOutputConfidence() || settings.isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.Confidence, target.getName(), target.getStorage()));
			}
			if(settings.isOutputProbability() || settings.isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage()));
			}
			if(settings.isOutputProbabilityCategory() || settings.isOutputAll()) {
				// categories comes from BaseModel; each entry adds one per-category probability
				// descriptor.
				for(int i = 0; i < categories.length; ++i) {
					result.add(new ScoreResultDescriptor(ScoreResultType.Probability, target.getName(), target.getStorage(), categories[i]));
				}
			}
		}
		return result;
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// recordCount only advances while trace logging is on, so it counts traced records, not
		// all scored records.
		if(LOGGER.isTraceEnabled()) {
			recordCount += 1;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}

		// The input record is only logged; the returned record comes entirely from BaseModel's
		// getOutputRecord().
		Record outputRecord = getOutputRecord();

		if(LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	public void setBestFitType(BestFitType bfType) {
		this.bfType = bfType;
	}

	public BestFitType getBestFitType() {
		return bfType;
	}

	public TimeSeries getTimeSeries() {
		return timeSeries;
	}

	public void setTimeSeries(TimeSeries timeSeries) {
		this.timeSeries = timeSeries;
	}

	public void setARIMA(ARIMA arModel) {
		tsARModel = arModel;
	}

	public ARIMA getARIMA() {
		return tsARModel;
	}

	public void setExponentialSmoothing(ExponentialSmoothing esModel) {
		tsESModel = esModel;
	}

	public ExponentialSmoothing getExponentialSmoothing() {
		return tsESModel;
	}

	public void setSeasonalTrendDecomposition(SeasonalTrendDecomposition stModel) {
		tsSTModel = stModel;
	}

	public SeasonalTrendDecomposition getSeasonalTrendDecomposition() {
		return tsSTModel;
	}

	public void setSpectralAnalysis(SpectralAnalysis saModel) {
		tsSAModel = saModel;
	}

	public SpectralAnalysis getSpectralAnalysis() {
		return tsSAModel;
	}

	@Override
	public String toString() {
		return "TimeSeriesModel [bfType=" + bfType + ", timeSeries=" + timeSeries + ", tsARModel=" + tsARModel
				+ ", tsESModel=" + tsESModel + ", tsSTModel=" + tsSTModel + ", tsSAModel=" + tsSAModel + "]";
	}


	//PreScore
	public TimeSeriesModel(ComponentContext context, Parameters parameters, ReadableContainer container) {
        // Must be set before preScore() runs, since the stream builders read context and
        // parameters.
        this.context = context;
        this.parameters = parameters;

        // Only the first entry, in getEntriesSet order, that is neither datamodel.xml nor
        // TSDPOutput.json is parsed. If there is no such entry, header keeps its previous value.
        container.open();
        Iterator<String> iter = container.getEntriesSet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            ContainerReadEntry entry = container.getEntry(key);
            if(entry.getName().equals("datamodel.xml") || entry.getName().equals("TSDPOutput.json"))
            	continue;
            InputStream inputStream = entry.getData();
            header = createTSCHeader(inputStream);
            break;
        }
        IOUtils.close(container);

        // The channel has to exist before preScore(), because the tsc stream maps
        // inputContainerChannel when it is built.
        inputContainerChannel = createContainerChannel(container);
        preScore();
    }

	@Override
	public Header getHeader() {
		return header;
	}

	@Override
	public DataModel getInputDataModel() {
		return inputDataModel;
	}

	@Override
	public DataModel getOutputDataModel() {
		return outputDataModel;
	}

    /**
     * Reads tags until it reaches a Header start element or the PMML end element, and returns the
     * parsed header or null if PMML closes first. Entity replacement and external entities are
     * switched off on the factory. nextTag throws XMLStreamException on non-whitespace text
     * between tags, which is rethrown as ACException with PMML_PARSE_ERROR.
     */
    private Header createTSCHeader(InputStream inputStream) {
        Header header = null;
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty("javax.xml.stream.isReplacingEntityReferences", false);
        factory.setProperty("javax.xml.stream.isSupportingExternalEntities", false);

        XMLStreamReader xmlReader = null;
        try {
            xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
            boolean done = false;
            while (!done) {
                int event = xmlReader.nextTag();
                String tag = xmlReader.getLocalName();
                if (event == XMLStreamReader.END_ELEMENT && "PMML".equals(tag)) {
                    done = true;
                } else if (event == XMLStreamReader.START_ELEMENT && "Header".equals(tag)) {
                    header = PMMLTranslator.parseHeader(xmlReader);
                    done = true;
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
        return header;
    }

    private void preScore() {
        // Building the tsc stream gives access to its component outputs, which supply the channels
        // the rtsdp runs need.
        ExecutionStream execution = createTSCExecutionStream();
        StreamExecutor streamExecutor = context.getStreamExecutorService().build(execution);

        IdMapping<ComponentOutput> outputs = streamExecutor.getOutputs();
        Iterable<ComponentOutput> comOuts = outputs.getItems();

        RecordChannel inputRecordChannel = null;
        RecordChannel outputRecordChannel = null;
        ContainerChannel containerChannel = null;

        // Channels found in earlier outputs are kept across iterations. The loop stops as soon as
        // all three are found; a name never seen leaves its variable null, and that null is passed
        // on.
        for(ComponentOutput comOut : comOuts) {
            Traversable<RecordChannel> it = comOut.getRecordChannels();
            RecordChannel recordChannel = null;
            while( it.hasNext() ) {
                recordChannel = it.next();
                if("preScoreInputRecordChannel".equals(recordChannel.getName())) {
                    inputRecordChannel = recordChannel;
                } else if("preScoreOutputRecordChannel".equals(recordChannel.getName())) {
                    outputRecordChannel = recordChannel;
                }
            }
            ContainerChannel conn = comOut.getContainerChannel();
            if(conn.getName().equals("tsdpInputConatainerChannel")) {
                containerChannel = conn;
            }
            if(inputRecordChannel != null && outputRecordChannel != null && containerChannel != null) {
                break;
            }
        }

        // Both calls share the container channel but use different record channels, so the rtsdp
        // stream is built twice, once per data model.
        inputDataModel = getFMDDataModel(containerChannel, inputRecordChannel);
        outputDataModel = getFMDDataModel(containerChannel, outputRecordChannel);
    }

    /**
     * Builds an rtsdp stream fed by the given container and record channels. It returns the data
     * model of the output channel named "rtsdpPreScoreRecordChannel".
     */
    private DataModel getFMDDataModel(ContainerChannel containerChannnel, RecordChannel recordChannel) {
        ExecutionStream rtsdpExecution = createRTSDPExecutionStream(containerChannnel, recordChannel);
        StreamExecutor rtsdpStreamExecutor = context.getStreamExecutorService().build(rtsdpExecution);
        IdMapping<ComponentOutput> outputs = rtsdpStreamExecutor.getOutputs();
        Iterable<ComponentOutput> comOuts = outputs.getItems();

        RecordChannel outputRecordChannel = null;
        for(ComponentOutput comOut : comOuts) {
            Traversable<RecordChannel> it = comOut.getRecordChannels();
            while( it.hasNext() ) {
                outputRecordChannel = it.next();
                // The inner break stops at the named channel. If no channel has that name, the
                // last channel seen remains. The outer check then ends the search at the first
                // output that had the named channel.
                if("rtsdpPreScoreRecordChannel".equals(outputRecordChannel.getName())) {
                    break;
                }
            }
            if(outputRecordChannel != null && "rtsdpPreScoreRecordChannel".equals(outputRecordChannel.getName())) {
                break;
            }
        }
        // If no output held the named channel, this is the last channel seen while iterating.
        DataModel dataModel = outputRecordChannel.getDataModel();
        return dataModel;
    }

    /**
     * Builds the tsc stream: one component with id "0" connected to "application",
     * inputContainerChannel as application container "0", and no application record data.
     */
    private ExecutionStream createTSCExecutionStream() {

        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        //components
        builder.setComponents(createTSCComponents());

        //dataConnections
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        //ApplicationInputContainers
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                // The anonymous subclass's initializer reads inputContainerChannel when the
                // mapping is constructed, so that field must already be assigned.
                mapId("0", inputContainerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        //ApplicationInputData
        builder.setApplicationInputData(null);

        return builder.build();
    }

    /**
     * Same shape as the tsc stream, plus the given record channel supplied as application input
     * data for id "0".
     */
    private ExecutionStream createRTSDPExecutionStream(final ContainerChannel containerChannnel,  final RecordChannel recordChannel) {

        ExecutionStream.Builder builder = new ExecutionStream.Builder();

        //components
        builder.setComponents(createRTSDPComponents());

        //dataConnections
        builder.setDataConnections(new DataConnections().connect("0", "application"));

        //ApplicationInputContainers
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                // The parameters are final so the anonymous initializer can capture them.
                mapId("0", containerChannnel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        //ApplicationInputData
        final TraversableBuilder<RecordChannel> inputRecordChannels =
                AFUtils.toTraversableBuilder(recordChannel);

        IdMapping<TraversableBuilder<RecordChannel>> dataMap =
                new IdMapping<TraversableBuilder<RecordChannel>>() {
                    {
                        mapId("0", inputRecordChannels);
                    }
                };
        builder.setApplicationInputData(dataMap);

        return builder.build();
    }

    /**
     * A single component with id "0", built from "score_prescore", "tsc" and the shared
     * parameters; the id matches the one used in the data connections and input mappings.
     */
    private Components createTSCComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
        streamComponentList.add(
                ComponentUtils.createStreamComponent(
                "0", "score_prescore", "tsc", parameters));
        return new Components(streamComponentList);
    }

    /**
     * Same as the tsc component list but built from "rtsdp_prescore" and "rtsdp".
     */
    private Components createRTSDPComponents() {
        List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
        streamComponentList.add(
                ComponentUtils.createStreamComponent(
                "0", "rtsdp_prescore", "rtsdp", parameters));
        return new Components(streamComponentList);
    }

    /**
     * Exposes one container under the name "preScoreInputConatainerChannel".
     */
    private ContainerChannel createContainerChannel(final ReadableContainer container) {
        return new ContainerChannel() {
        	@Override
            public String getName() {
                return "preScoreInputConatainerChannel";
            }

            @Override
            public ContainerIterator getContainerIterator() {
                // A new single-element list is built on each call, so every call returns a fresh
                // iterator that yields the container exactly once.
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

                    // Progress is always reported as 0.
                    public float getProgress() {
                        return 0;
                    }
                };
            }
        };
    }

    /**
     * Croston and Garch are only stored and returned here; nothing else in this class reads them.
     */
    public Croston getCroston() {
        return croston;
    }

    public void setCroston(Croston croston) {
        this.croston = croston;
    }

    public Garch getGarch() {
        return garch;
    }

    public void setGarch(Garch garch) {
        this.garch = garch;
    }
}
