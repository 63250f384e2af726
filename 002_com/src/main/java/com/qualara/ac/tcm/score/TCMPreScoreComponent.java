/*
 * Acts as the pre-score step of TCM scoring: it reads a model container holding StatXML.xml,
 * TCMGraph.json and TSDPOutput.json, then exposes what it learned without producing any records.
 * setInputContainers parses the three entries into the StatXML parser, the target-predictor graph
 * and the TSDP output. It also copies TSDPOutput.json into a new container, which
 * getContainerChannel hands on. getRecordChannels turns the parameters and those parsed objects
 * into score settings and derives an input and an output data model, each wrapped in a record
 * channel with no rows. init must run before setInputContainers, and setInputContainers before
 * getRecordChannels.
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

import org.apache.log4j.Logger;

/**
 * TCM Score component used to create the output container of tcm pre-score info
 */
public class TCMPreScoreComponent implements AnalyticComponent, RecordProducer, ContainerProducer {
    private static final Logger log = Logger.getLogger(TCMPreScoreComponent.class);
    /**
     * Component context
     */
    private ComponentContext context = null;

    /**
     * Component parameters
     */
    private Parameters parameters = null;

    /**
     * All parameters used in tcm score
     */
    private TCMScoreSettings settings = null;

    /**
     * TSDP output container
     */
    private ReadableContainer tsdpOutputContainer = null;

    /**
     * StatXML parser
     */
    private StatXMLParser statXMLParser = null;

    /**
     * TSDP output
     */
    private TSDPOutput tsdpOutput = null;

    /**
     * TCM target-predictor Graph
     */
    private TargetPredictorGraph targetPredictGraph = new TargetPredictorGraph();

    public TCMPreScoreComponent() {
    }

    /**
     * The body is empty, so a cancel request has no effect on this component.
     */
    @Override
    public void cancel() {

    }

    @Override
    public ComponentDescriptor getDescriptor() {
        // Declares the same supported parameter set that TCMScoreComponent declares, so the
        // parameters given to scoring can be parsed here as well.
        return new ACComponentDescriptor("tcm", "tcm_score_prescore", "tcm score pre-score component",
                TCMScoreSupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        // Only stored here: the context is needed later to build the copied container, and the
        // parameters are parsed only in getRecordChannels, once the model inputs are known.
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // Walks every channel and every container in it, but only containers with the PMML XML
        // mime-type are read. When several containers match, statXMLParser, tsdpOutput and
        // tsdpOutputContainer are replaced each time, so the values from the last match are kept.
        Traversable<ContainerChannel> containers = inputContainers.build();
        while (containers.hasNext()) {
            ContainerChannel containerChannel = containers.next();
            log.debug("Container channel name: " + containerChannel.getName());
            ContainerIterator it = containerChannel.getContainerIterator();
            while (it.hasNext()) {
                ReadableContainer readCont = it.next();
                readCont.open();

                MetaData metaData = readCont.getMetaData();
                // getAttribute may return null when the container has no mime-type; such a
                // container does not match and is skipped.
                String mimeType = metaData.getAttribute("mime-type");
                // The constant is on the left so that a null mime-type compares as false instead
                // of throwing.
                if (MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType().equals(mimeType)) {
                    /////////////////////StatXML.xml///////////////////
                    InputStream statXMLStream = readCont.getEntry("StatXML.xml").getData();
                    // A null StatXML.xml stream is reported as an XML parse error, while a null
                    // graph or TSDP stream below is reported as an invalid input container.
                    if (statXMLStream == null) {
                        throw new ACException(ACMessages.XML_PARSE_ERROR);
                    }
                    statXMLParser = new StatXMLParser(statXMLStream);
                    // The stream is closed right after the parser is built, so the parser must
                    // have read all it needs by the time its constructor returns.
                    IOUtils.close(new Closeable[]{statXMLStream});

                    /////////////////////TCMGraph.json///////////////////
                    InputStream tcmGraph = readCont.getEntry("TCMGraph.json").getData();
                    if (tcmGraph == null) {
                        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
                    }
                    // The graph is filled in place on the instance created with the field; no new
                    // graph object is made.
                    targetPredictGraph.fromJSON(tcmGraph);
                    IOUtils.close(new Closeable[]{tcmGraph});

                    /////////////////////TSDPOutput.json///////////////////
                    InputStream tsdpOutputInstream = readCont.getEntry("TSDPOutput.json").getData();
                    if (tsdpOutputInstream == null) {
                        throw new ACException(Messages.INVALID_INPUT_CONTAINER);
                    }
                    tsdpOutput = new TSDPOutput(tsdpOutputInstream, false);
                    IOUtils.close(new Closeable[]{tsdpOutputInstream});

                    // create a container to contain the tsdp output
                    try {
                        // The copy goes into a new container whose container metadata and entry
                        // metadata both carry the data-bin mime-type; this is what
                        // getContainerChannel later hands to consumers.
                        WritableContainer writableContainer = context.getContainerService().buildContainer("JSON",
                                new MetaData(new Tuple2<>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN
                                        .getMimeType())));
                        writableContainer.open();
                        OutputStream os = writableContainer.createEntry(new ContainerEntry("TSDPOutput.json",
                                new MetaData(new Tuple2<>("mime-type",
                                        MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()))));
                        byte[] buffer = new byte[20 * 1024];
                        int len = 0;
                        // The entry is fetched again because the first TSDPOutput.json stream was
                        // consumed by TSDPOutput and is already closed.
                        InputStream is = readCont.getEntry("TSDPOutput.json").getData();

                        // Copies in 20 KB chunks until read returns -1 at end of stream; for
                        // example, a 45 KB entry is written as 20 KB, 20 KB and then 5 KB.
                        while ((len = is.read(buffer)) > 0) {
                            os.write(buffer, 0, len);
                        }
                        is.close();
                        os.close();
                        // The entry stream and the container are both closed before
                        // asReadableContainer, so the readable view sees the whole copy.
                        writableContainer.close();

                        tsdpOutputContainer = writableContainer.asReadableContainer();
                    } catch (IOException e) {
                        // An IOException is printed and not rethrown, so tsdpOutputContainer keeps
                        // its earlier value, which is null if no copy has succeeded.
                        e.printStackTrace();
                    }
                }
                // Reached for matching and non-matching containers alike, undoing the open above.
                IOUtils.close(new Closeable[]{readCont});
            }
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // do nothing
    }

    @Override
    public void release() {
        // do nothing
    }

    @Override
    public ContainerChannel getContainerChannel() {
        // Built on each call from the current tsdpOutputContainer. If no matching container was
        // seen, this is null, and the channel's iterator still yields that one null element.
        return createContainerChannel(tsdpOutputContainer);
    }

    private ContainerChannel createContainerChannel(final ReadableContainer container) {
        return new ContainerChannel() {
            public String getName() {
                return "tsdpInputConatainerChannel";
            }

            public ContainerIterator getContainerIterator() {
                // A fresh one-element list and iterator are made on each call, so every call to
                // getContainerIterator can walk the container again; progress is always reported
                // as 0.
                List<ReadableContainer> contanerList = new ArrayList<ReadableContainer>(1);
                contanerList.add(container);

                final Iterator<ReadableContainer> iter = contanerList.iterator();
                return new ContainerIterator() {
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    public ReadableContainer next() {
                        return iter.next();
                    }

                    public float getProgress() {
                        return 0;
                    }

                };
            }
        };
    }

    /**
     * Settings are built here rather than in init because they need the TSDP output, the StatXML
     * variable list and the graph, all set in setInputContainers. Calling this first would hit the
     * null statXMLParser. The StatXML variable list is passed for both variable-list arguments.
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // parse the parameters to settings which need it later when getting the inputs
        settings = ParametersParser.createSettings(parameters, tsdpOutput, statXMLParser.getVarList(),
                statXMLParser.getVarList(), targetPredictGraph);

        // Both models read the settings field assigned just above, so they must be built after it.
        DataModel inputDataModel = getInputDataModel();
        DataModel outputDataModel = getOutputDataModel();

        // The channels are returned under fixed names, in the order input then output.
        return AFUtils.toTraversable(createRecordChannel("preScoreInputRecordChannel", inputDataModel),
                createRecordChannel("preScoreOutputRecordChannel", outputDataModel));
    }

    private DataModel getInputDataModel() {
        // Collect the metric values of all the predictor series and the non-target series
        VarList orgVarList = statXMLParser.getVarList();
        List<Integer> metricValueList = new ArrayList<Integer>();
        // Names here are series strings that getFieldIDFromStr parses back into field IDs. A
        // target whose predictors share a metric still adds that metric only once.
        List<String> targetNameList = TCMScoreUtils.getEntryNameList(targetPredictGraph, settings,
                settings.getForecastSpan(), 1);
        for (String target : targetNameList) {
            if (targetPredictGraph.isTarget(target)) {
                Set<String> predictors = targetPredictGraph.getSeriesSet(targetPredictGraph
                        .getPredictorIndexSet(target));
                for (String predictor : predictors) {
                    // The metric value is the last element of the dimension-metric array; for
                    // example, {2, 0, 5} yields 5. The contains check keeps each metric once, in
                    // first-seen order.
                    int[] predictDimMetricValue = TCMScoreUtils.getFieldIDFromStr(predictor).getDimMetricValue();
                    // the metric value
                    if (!metricValueList.contains(predictDimMetricValue[predictDimMetricValue.length - 1])) {
                        metricValueList.add(predictDimMetricValue[predictDimMetricValue.length - 1]);
                    }
                }
            } else {
                int[] predictDimMetricValue = TCMScoreUtils.getFieldIDFromStr(target).getDimMetricValue();
                // the metric value
                if (!metricValueList.contains(predictDimMetricValue[predictDimMetricValue.length - 1])) {
                    metricValueList.add(predictDimMetricValue[predictDimMetricValue.length - 1]);
                }
            }
        }
        // VarList which is used in pre-score
        VarList scoreInputVarList = TCMScoreUtils.createScoreInputVarList(settings, orgVarList, metricValueList);
        // The variable list built above narrows the StatXML variables by the settings and the
        // collected metrics. A fresh helper is used for each model, so the input and output builds
        // share no state.
        OutDataModelHelper outDMHelper = new OutDataModelHelper();
        // build the data model used for tcm score input
        outDMHelper.buildOutputDataModel(settings, scoreInputVarList);
        return outDMHelper.getOutputDataModel();
    }

    private DataModel getOutputDataModel() {
        // Unlike the input model, the output model is derived from the StatXML variable list and
        // the settings alone, with no metric list.
        VarList outputVarList = TCMScoreUtils.createOutputVarList(settings, statXMLParser.getVarList());
        // build output datamodel used for tcm score
        OutDataModelHelper outDMHelper = new OutDataModelHelper();
        outDMHelper.buildOutputDataModel(settings, outputVarList);
        return outDMHelper.getOutputDataModel();
    }

    /**
     * The channel carries only a schema: hasNext is always false and next returns null, so
     * downstream components receive the data model and no rows.
     */
    private RecordChannel createRecordChannel(final String channelName, final DataModel dataModel) {
        return new RecordChannel() {
            public String getName() {
                return channelName;
            }

            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    public boolean hasNext() {
                        return false;
                    }

                    public Record next() {
                        return null;
                    }

                    public float getProgress() {
                        return 0.0f;
                    }
                };
            }

            public DataModel getDataModel() {
                return dataModel;
            }
        };
    }
}
