/*
 * Runs a PMML scoring model over a stream of input records as a framework component. init stores
 * the context and builds ScoreSettings, setInputContainers reads model containers until one yields
 * a ScoreModel, and setInputData picks the record channel to score. getRecordChannels then exposes
 * one output channel whose iterator scores each input record only when it is pulled, and can chain
 * the input record in front of the score. When the settings ask for it, a ModelCapabilities
 * container describing the model's data models and type is built as soon as the model loads, and
 * getContainerChannel serves it.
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

import org.apache.log4j.Logger;

public class ScoringComponent implements AnalyticComponent, RecordProducer, ContainerProducer {
    private static final Logger log = Logger.getLogger(ScoringComponent.class);

    private static final ACComponentDescriptor DESCRIPTOR;
    static {
        DESCRIPTOR = new ACComponentDescriptor(ScoringConsts.MODULE_ID, 
                                               ScoringConsts.COMPONENT_ID, 
                                               ScoringConsts.COMPONENT_DESCRIPTION,
                                               ScoreSupportedParameters.getSupportedParameters());
    }
    
    /**
     * Set in getRecordChannels and read only by release to log elapsed time; it stays 0 if
     * getRecordChannels never ran.
     */
    private long startTime = 0;
    
    private ComponentContext context;
    private Parameters parameters;
    private RecordChannel inputRecordChannel;
    private DataModel  inputDataModel;
    private VarList inputVarList;
    /**
     * Becomes Initialized once a model is built, Failed when setInputContainers or setInputData
     * throws an ACException, and Canceled on cancel(); within this class only
     * createOutputContainer reads it.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private ScoreModel model;
    private DataModel scoreInputDataModel;
    private DataModel scoreOutputDataModel; 
    /**
     * Filled by createOutputContainer and walked by the container channel's iterator; an empty
     * list gives a channel with no containers.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    private ScoreSettings settings;
    /**
     * The model decides this from the settings once it is built; when true, each output record
     * chains the input record before the score record, and finalOutputDataModel comes from
     * model.getOutputDataModel(inputDataModel).
     */
    private boolean isOutputInputData = false;
    /**
     * The data model reported by the output record channel; set in createOutputContainer and null
     * until a model has been built.
     */
    private DataModel finalOutputDataModel;

    public ScoringComponent() {
        state = ACConstants.State.Loaded;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
     */
    public void cancel() {
        state = ACConstants.State.Canceled;
    }

    public ContainerChannel getContainerChannel(){
        return new ContainerChannel(){
            // The iterator is created once for each channel, so every ContainerIterator taken from
            // the same channel advances the same position, and a second getContainerIterator call
            // does not restart the list.
            private Iterator<ReadableContainer> iter = outputContainers.iterator();
            private int contIterCount = 0;
            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.ContainerChannel#getName()
             */
            public String getName() {
                return ScoringConsts.SCORING_OUTPUT_CONTAINER_CHANNEL_ID;
            }

            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.ContainerChannel#getContainerIterator()
             */
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    /* (non-Javadoc)
                     * @see java.util.Iterator#hasNext()
                     */
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    /* (non-Javadoc)
                     * @see com.qualara.analyticframework.api.pull.ContainerIterator#next()
                     */
                    public ReadableContainer next() {
                        contIterCount++;
                        return iter.next();
                    }

                    /* (non-Javadoc)
                     * @see com.qualara.analyticframework.api.pull.ContainerIterator#getProgress()
                     */
                    public float getProgress() {
                        // Progress is a fixed step based on how many containers have been taken:
                        // 0.0 before any, 0.1 after one, 1.0 after two or more; with one container
                        // in the list it reads 0.1 after that container is taken.
                        switch(contIterCount) {
                            case 0:
                                return 0.0F;
                            case 1:
                                return 0.1F;
                            default:
                                return 1.0F;
                        }
                    }
                };
            }
        };
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {
        startTime = System.currentTimeMillis();
        RecordChannel outputRecordChannel = new RecordChannel() {
            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.RecordChannel#getName()
             */
            public String getName() {
                return ScoringConsts.SCORING_OUTPUT_RECORD_CHANNEL_ID;
            }

            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.RecordChannel#getRecordIterator()
             */
            public RecordIterator getRecordIterator() {
                RecordIterator recIter = null;
                
                // In model-capabilities mode the channel gives an empty iterator and, in
                // getDataModel, an empty data model, without checking the model;
                // createOutputContainer builds the capabilities container in that mode.
                if (settings.isModelCapabilities()) {
                    return ScoreUtils.emptyRecordIterator();
                }
                
                // Reached when setInputContainers built no model, for example when no container
                // channel was supplied, because that method throws only after reading a channel.
                if (model == null) {
                    log.error("Scoring the PMML model is not found.");
                    throw new ACException(ACMessages.PMML_NOT_EXISTING);
                }
                
                // preScore receives the variable list built in setInputData (null if the input had
                // no data model); when it returns false, this method returns null instead of an
                // iterator.
                if (model.preScore(inputVarList)) {
                    recIter = createOutputIterator();
                }
                
                return recIter;
            }

            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.RecordChannel#getDataModel()
             */
            public DataModel getDataModel() {
                return settings.isModelCapabilities() ? ScoreUtils.emptyDataModel() : finalOutputDataModel;
            }
        }; 
        
        return AFUtils.toTraversable(new RecordChannel[]{outputRecordChannel});
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
     */
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara.analyticframework.componentapi.ComponentContext, com.qualara.analyticframework.api.parameters.Parameters)
     */
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;
        // Settings are derived here, and setInputContainers, createOutputContainer and the record
        // channel all read settings, parameters or context, so init must run first.
        settings = new ScoreSettings(this.parameters);
        if (log.isDebugEnabled()) {
            log.debug("Scoring input paramters: "+parameters);
            log.debug("Scoring input paramters xml: "+ScoreUtils.toXML((FormatWriter) parameters));
        }
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.ContainerProducer#setInputContainers(com.qualara.analyticframework.api.TraversableBuilder)
     */
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> containerChannelsBuilder) {
        try {
            Traversable<ContainerChannel> iter = containerChannelsBuilder.build();        
            if (iter.hasNext()) {
                ContainerIterator contIter = iter.next().getContainerIterator();
                // Containers are tried in order until one yields a model, and the rest are not
                // opened; if a model is already present, the loop is skipped entirely.
                while (model == null && contIter.hasNext()) {
                    ReadableContainer cont = contIter.next();
                    cont.open();
                    
                    // Three ways of building the model are tried on the open container, each only
                    // when the one before returned null: with parameters and context, with
                    // parameters alone, and finally from a PMML entry found by MIME type.
                    model = ModelFactory.createModel(cont, parameters, context);
                    if (model == null) {
                        model = ModelFactory.createModel(cont, parameters);
                    }
                    
                    if (model == null) {
                        ContainerReadEntry entry = cont.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML
                                .getMimeType());
                        if (entry == null) {
                            // When the MimeType enum's PMML type finds no entry, the older type
                            // string from ScoringConsts is tried.
                            entry = cont.getEntryByMimeType(ScoringConsts.LEGACY_APPLICATION_VND_SPSS_PMML_XML);
                        }
                        if (entry != null) {
                            // This last attempt builds from the entry's data and the ScoreSettings
                            // rather than from the container.
                            model = ModelFactory.createModel(entry.getData(), settings);
                        }
                    }
  
                    if (model != null) {
                        state = ACConstants.State.Initialized;
                        // isOutputInputData must be set before createOutputContainer, which uses
                        // it to pick finalOutputDataModel; there, inputDataModel is only known if
                        // setInputData ran before this method.
                        isOutputInputData = model.isOutputInputData(settings.isOutputInputData());
                        createOutputContainer();
                    }
                    
                    // Each opened container is closed after its turn, whether or not a model came
                    // from it.
                    IOUtils.close(cont);
                }
                
                // Reached only after a container channel was read; with no channel at all, the
                // method returns with model still null.
                if (model == null) {
                    log.error("Scoring the PMML model is not found.");
                    throw new ACException(ACMessages.PMML_NOT_EXISTING);
                }
            }

        } catch (ACException e) {
            log.error("Scoring the score model is not built: "+ e);
            state = ACConstants.State.Failed;
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }   
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#setInputData(com.qualara.analyticframework.api.TraversableBuilder)
     */
    public void setInputData(
            TraversableBuilder<RecordChannel> recordChannelsBuilder) {
        try {
            // Custom channels are dropped first; only the first remaining channel is scored, and
            // any others are ignored.
            Traversable<RecordChannel> recIter = AFUtils.filterOutCustomRecordChannels(recordChannelsBuilder);
            if (!recIter.hasNext()) {
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
            inputRecordChannel = recIter.next(); 
            inputDataModel = inputRecordChannel.getDataModel();

            // A channel without a data model leaves inputVarList null, and that null is what
            // model.preScore later receives.
            if (inputDataModel != null) {
                inputVarList = VarListHelper.createVarList(inputDataModel, parameters);
            }
            if (log.isDebugEnabled()) {
                if (inputDataModel != null) {
                    log.debug("Scoring the input data model=" + inputDataModel);
                    log.debug("Scoring the input variable list="+inputVarList);
                    log.debug("Scoring the input data model XML: "+ScoreUtils.toXML((FormatWriter) inputDataModel));
                } else {
                    log.debug("Scoring the input data model is null");
                }
            }
        } catch (ACException e) {
            log.error("Scoring error occured: "+ e);
            state = ACConstants.State.Failed;
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        } 
    }    

     /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#release()
     */
    public void release() {
        log.debug("ElapsedTime of score dataset : "+(System.currentTimeMillis()-startTime));

        // Drops the references to context, parameters, channels, data models and the model;
        // outputContainers, settings, state and finalOutputDataModel keep their values.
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
        return new RecordIterator(){
            private ChainedRecord chainedRecord = null;
            // Obtained when this iterator is created, so each successful getRecordIterator call
            // pulls from its own input record iterator.
            private RecordIterator inputRecordIterator = inputRecordChannel.getRecordIterator();

            /* (non-Javadoc)
             * @see com.qualara.analyticframework.api.pull.RecordIterator#getProgress()
             */
            public float getProgress() {
                // The input's progress can be passed straight through, because each next()
                // consumes exactly one input record and returns exactly one record.
                float progress = inputRecordIterator.getProgress();
                return progress;
            }

            /* (non-Javadoc)
             * @see java.util.Iterator#next()
             */
            public Record next() {
                Record inputRecord = inputRecordIterator.next();
                Record outputRecord = model.score(inputRecord, false);
                return formatOutputRecord(inputRecord, outputRecord);
            }

            public boolean hasNext() {
                return inputRecordIterator.hasNext();
            }

            /**
             * Chains the input record in front of the score record when input data
             * is passed through; the chained record is reused for every call.
             */
            private Record formatOutputRecord(Record inputRecord,
                    Record outputRecord) {
                if (isOutputInputData) {
                    // On the first call the ChainedRecord is built around the first input record,
                    // with the score record added as its second part; later calls only replace the
                    // records in slots 0 and 1.
                    if (chainedRecord == null) {
                        chainedRecord = new ChainedRecord(inputRecord);
                        chainedRecord.addRecord(outputRecord);
                    }
                    // The same ChainedRecord object comes back on every call, so a caller that
                    // keeps an earlier result sees it change on the next call and must copy it to
                    // keep it.
                    chainedRecord.setRecord(0, inputRecord);
                    chainedRecord.setRecord(1, outputRecord);
                    return chainedRecord;
                }
                return outputRecord;
            }
        };
    }

    private void createOutputContainer() {
        // The model is used below, and state becomes Initialized only after a model is built, so
        // in any other state nothing is done.
        if (state != ACConstants.State.Initialized)
            return;
        
        scoreInputDataModel = model.getInputDataModel();
        if (log.isDebugEnabled()) {
            log.debug("Score input data model: "+ScoreUtils.toXML((FormatWriter) scoreInputDataModel));
        }
        scoreOutputDataModel = model.getOutputDataModel();
        // With input passthrough and a known input data model, the model builds a combined output
        // model from it; otherwise the score-only output model is reported.
        finalOutputDataModel = isOutputInputData && inputDataModel!=null ?  
                               model.getOutputDataModel(inputDataModel) : scoreOutputDataModel;
        if (log.isDebugEnabled()) {
            log.debug("Score output data model: "+ScoreUtils.toXML((FormatWriter) finalOutputDataModel));
        }
        
        // The container is built when either the outputContainer or the modelCapabilities setting
        // is on; in capabilities mode it is the component's only output.
        if (settings.isOutputContainer() || settings.isModelCapabilities()) {
            WritableContainer writableContainer = context.getContainerService().buildContainer("ModelCapabilities", 
                                new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))); 

            try {
                writableContainer.open();
                // Three entries go in: the score input data model, the score-only output data
                // model (not finalOutputDataModel), and the model properties XML.
                ScoreUtils.writeDataModel(writableContainer, scoreInputDataModel, "ScoreInputDataModel");
                ScoreUtils.writeDataModel(writableContainer, scoreOutputDataModel, "ScoreOutputDataModel");
                writeModelProp(writableContainer, "ScoreModelProp");
                writableContainer.close();
                outputContainers.add(writableContainer.asReadableContainer());
            } catch (Exception e) {
                throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
            }
        }
    }

    /**
     * Writes an entry named id plus ".xml" with a ModelProperties root and a ModelTypesSummary
     * element; its attributes give the ensemble type, whether the model has splits, and the
     * application name and version from the header, and its one Model child names the model type.
     */
    private void writeModelProp(WritableContainer writableContainer, String id) {
        OutputStream os = writableContainer.createEntry(new ContainerEntry(id+".xml",
                new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML.getMimeType()))));
        XMLStreamWriter xmlWriter = null;
        try {
            xmlWriter = XMLHelper.newXMLStreamWriter(os);
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("ModelProperties");
            xmlWriter.writeStartElement("ModelTypesSummary");
            // All ModelTypesSummary attributes are written before the Model child is started,
            // because an XMLStreamWriter accepts attributes only directly after writeStartElement.
            if (model != null) {
                ModelType modelType = model.getType();
                Header header = model.getHeader();
                // ensembleType is "none" unless the model type is MiningModel, in which case the
                // algorithm name is used.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "ensembleType", 
                      modelType!=ModelType.MiningModel ? "none" : model.getAlgorithmName());
                xmlWriter.writeAttribute("hasSplits", 
                      modelType==ModelType.Ext_SplitModels ? "true" : "false");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appName", header.getAppName());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "appVersion", header.getAppVersion());
                xmlWriter.writeStartElement("Model");
                String subType = model.getSubType();
                // The sub type is split at its first colon: "A:B" gives modelType A and
                // extendedModelType B, while a sub type without a colon goes whole into modelType.
                int pos = subType.indexOf(':');
                if (pos != -1) {
                    xmlWriter.writeAttribute("modelType", subType.substring(0, pos));
                    xmlWriter.writeAttribute("extendedModelType", subType.substring(pos+1));
                } else {
                    xmlWriter.writeAttribute("modelType", subType);
                }
                xmlWriter.writeEndElement();
            } else {
                // Without a model, fixed placeholder attributes are written so the document keeps
                // the same element layout.
                xmlWriter.writeAttribute("ensembleType", "none");
                xmlWriter.writeAttribute("hasSplits", "false");
                xmlWriter.writeStartElement("Model");
                xmlWriter.writeAttribute("modelType", "UNKNOWN");
                xmlWriter.writeEndElement();
            }
            // These two calls close ModelTypesSummary and then ModelProperties.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            xmlWriter.flush();
            // Closing an XMLStreamWriter does not close its underlying stream, so the entry stream
            // os is closed separately afterwards.
            xmlWriter.close();
            os.close();
        
        } catch (Exception e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }
}
