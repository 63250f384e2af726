/*
 * Runs a PMML scoring component of the analytic framework one record at a time, behind a plain
 * score call. setPMML must come before setup, which writes the PMML into a container, builds a
 * one-record input channel and a one-component execution stream, runs it, and reads back the
 * predictors, the target and an iterator over score results. Each score call then places the
 * record in a shared field that the stream's input iterator hands out. It pulls the matching
 * result and copies the prediction or category probabilities into the caller's array.
 */
package com.qualara.ac.pi.scorer;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.pi.record.PIScoreRecord;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class PIScorer 
{

    private static final Logger log = Logger.getLogger(PIScorer.class);

    private ComponentContext context = null;   
    /**
     * Used only to lend its data model to the scoring input channel.
     */
    private RecordChannel recordChannel = null; //Input data
    private ExecutionStream executionStream = null;

    private ContainerChannel scoreInputContainerChannel = null;
    private ContainerIterator scoreInputContainerIterator = null;
    private WritableContainer scoreInputContainer = null;
    
    private RecordChannel scoreRecordChannel = null;
    private RecordIterator scoreRecordIterator = null;
    /**
     * Shared with the anonymous input iterator: it is non-null only during a score call, and that
     * is what makes the iterator report an available record.
     */
    private PIScoreRecord scoreRecord = null;
    
    private RecordIterator scoreResultIterator = null;
    
    private List<Variable> predictors = null;
    private Variable target = null;
    /**
     * Must be set through setPMML before setup, because setup writes these bytes into the input
     * container.
     */
    private byte[] bytesPMML = null;
    
    private Parameters scoreParameters = null;
        
    public PIScorer(ComponentContext context, RecordChannel recordChannel)
    {
        this.context = context;
        this.recordChannel = recordChannel;        
    }
    
    public void setPMML(byte[] bytesPMML)
    {
        this.bytesPMML = bytesPMML;
    }
    
    /**
     * The order matters: the parameters and both channels must exist before createExecutionStream
     * captures them, and the stream must exist before getScoreExecutorOutputs runs it;
     * getPredictors and getTarget return null until this has run.
     */
    public void setup()
    {
        log.debug("[pi scorer] setup() Enter");
        createScoreParameters();
        createScoreInputContainerChannel();                        
        createScoreRecordChannel();                        
        createExecutionStream();        
        getScoreExecutorOutputs();  
        log.debug("[pi scorer] setup() Exit");
    }
    
    public List<Variable> getPredictors()
    {
        return predictors;
    }
    
    public Variable getTarget()
    {
        return target;
    }
    
    /**
     * The record must be a PIScoreRecord or the cast throws ClassCastException, and setup must
     * have run first or target and scoreResultIterator are null.
     */
    public void score(Record record, double[] outputInterests)
    {
        // Set before pulling the result so that the input iterator yields this record when the
        // stream asks for its next input.
        scoreRecord = (PIScoreRecord) record;
        Record scoreResult = (Record) scoreResultIterator.next();
        
        MeasureLevel mLevel = target.getMeasureLevel();                
        
        // A continuous target fills only index 0; a field that is neither int nor real leaves the
        // array untouched.
        if(mLevel == MeasureLevel.Continuous)
        {
            // For continuous target value scorer returns 1 field IntVal or RealVal
            DataVal val = scoreResult.getField(0);
            if(val.getDataType() == DataVal.DataType.INT)
            {
                outputInterests[0] = ((IntVal) val).getVal(); 
            }
            else if(ACUtils.isRealVal(val))
            {
                outputInterests[0] = ((RealVal) val).getVal();                 
            }
        }
        else if(mLevel == MeasureLevel.Nominal || mLevel == MeasureLevel.Ordinal || mLevel == MeasureLevel.Flag)
        {
            // For categorical target value scorer returns the prediction followed by one RealVal field per category probability
            int numOfInterests = scoreResult.getNumFields();

            // Skip the prediction field and read the category probabilities
            for(int i=1; i<numOfInterests; i++)
            {                  
                DataVal val = scoreResult.getField(i);
                outputInterests[i-1] = ((RealVal) val).getVal(); 
            }
        }
        
        // Cleared so the input iterator reports no record between calls; measure levels other than
        // those handled above leave outputInterests unchanged.
        scoreRecord = null;
    }        
    
    private void createScoreParameters()
    {
        log.debug("[pi scorer] createScoreParameters() Enter");
        // Turns on the prediction and category probabilities and turns off confidence, input
        // passthrough and top contributors; score relies on results holding only the prediction
        // followed by the probabilities. The output container is turned on because
        // getScoreExecutorOutputs reads the data models from it.
        Parameter[] parameters = new Parameter[6];
        parameters[0] = Parameter.makeBoolParam("isPrediction", true);
        parameters[1] = Parameter.makeBoolParam("isProbabilityCategory", true);
        parameters[2] = Parameter.makeBoolParam("isConfidence", false);
        parameters[3] = Parameter.makeBoolParam("isOutputContainer", true);
        parameters[4] = Parameter.makeBoolParam("isOutputInputData", false);
        parameters[5] = Parameter.makeIntParam("numberOfTopContributors", 0L);             
        scoreParameters = new Parameters(parameters);
        log.debug("[pi scorer] createScoreParameters() Exit");
    }    
    
    private void createScoreRecordChannel()
    {
        log.debug("[pi scorer] createScoreRecordChannel() Enter");
        // next returns the current record without clearing it, so the single record is handed out
        // until score resets the shared field.
        scoreRecordIterator = new RecordIterator() {

            @Override
            public boolean hasNext()
            {
                return scoreRecord != null;
            }

            @Override
            public Record next()
            {              
                return scoreRecord;
            }

            @Override
            public float getProgress()
            {
                return 0;
            }
        };                        
        scoreRecordChannel = new RecordChannel()
        {
            @Override
            public RecordIterator getRecordIterator()
            {
                return scoreRecordIterator;
            }

            @Override
            public String getName()
            {
                return "inputChannelForScoring";
            }

            @Override
            public DataModel getDataModel()
            {
                // The scoring channel reuses the caller's data model, so the records passed to
                // score must follow that layout.
                return recordChannel.getDataModel();              
            }
        };               
        log.debug("[pi scorer] createScoreRecordChannel() Exit");
    }
    
    private void createScoreInputContainerChannel()
    {
        log.debug("[pi scorer] createScoreInputContainerChannel() Enter");
        final String MIMETYPE = "mime-type";
        String mimeType = MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType();
        // The container and its single entry are tagged with the PMML mime type, and the entry
        // holds bytesPMML in full.
        scoreInputContainer = context.getContainerService().
                                        buildContainer("PMML",
                                                new MetaData(new Tuple2<String, String>(MIMETYPE, mimeType)));
        scoreInputContainer.open();

        OutputStream os = scoreInputContainer.createEntry(new ContainerEntry("scoreInputPMML", new MetaData(
                new Tuple2<String, String>(MIMETYPE, mimeType))));
        try
        {
            os.write(bytesPMML);
            os.close();
            scoreInputContainer.close();
        } catch (IOException e)
        {
            // IO failures while writing the PMML are rethrown as an internal error, unchecked.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
        
        // hasNext stays true because nothing here sets the container back to null, so the consumer
        // decides how many times to pull; each next returns a readable view of the same container.
        scoreInputContainerIterator = new ContainerIterator(){
                                        @Override
                                        public boolean hasNext()
                                        {
                                            return scoreInputContainer != null;
                                        }

                                        @Override
                                        public ReadableContainer next()
                                        {   
                                            return scoreInputContainer.asReadableContainer();                  
                                        }

                                        public float getProgress()
                                        {
                                            return 0;
                                        }
                                      };  
        scoreInputContainerChannel = new ContainerChannel() {

                                            @Override
                                            public String getName()
                                            {
                                                return "scoreInputContainerChannel";
                                            }

                                            @Override
                                            public ContainerIterator getContainerIterator()
                                            {                                                
                                                return scoreInputContainerIterator;
                                            }
                                      };   
        log.debug("[pi scorer] createScoreInputContainerChannel() Exit");
    }
    
    private void createExecutionStream()
    {
        log.debug("[pi scorer] createExecutionStream() Enter");
        // Double-brace initialisation sets the stream's fields inside an anonymous subclass: one
        // component with id c1 runs the scoring module with the parameters built above, takes the
        // record channel and the PMML container mapped under c1, and has both its data and
        // container outputs connected to the application.
        executionStream = new ExecutionStream() {
            {
                applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                    {
                        mapId("c1", AFUtils.toTraversableBuilder(scoreRecordChannel));
                    }
                };
                applicationInputContainers = new IdMapping<ContainerChannel>() {
                    {
                        mapId("c1", scoreInputContainerChannel);
                    }
                };
                components = new Components(new StreamComponent() {
                        {
                            id = "c1";
                            componentId = "scoring";
                            moduleId = "scoring";
                            parameters = scoreParameters;
                        }
                    });
                dataConnections = new DataConnections().connect("c1", "application");
                containerConnections = new ContainerConnections().connect("c1", "application");
            }
        };                
        log.debug("[pi scorer] createExecutionStream() Exit");
    }
    
    private void getScoreExecutorOutputs()
    {
        log.debug("[pi scorer] getScoreExecutorOutputs() Enter");        
        // The executor is built from the stream assembled above, and its outputs are looked up by
        // the component id c1.
        StreamExecutor executor = context.getStreamExecutorService().build(executionStream);
        IdMapping<ComponentOutput> idMapping = executor.getOutputs();
        
        
        // The first output container of c1 carries the input and output data models as XML
        // entries.
        ReadableContainer scoreOutputContainer = (ReadableContainer) idMapping.getItem("c1").getContainerChannel().getContainerIterator().next();
        
        scoreOutputContainer.open();                
        Set<String> keys = scoreOutputContainer.getEntriesSet();
        Iterator<String> keyIter = keys.iterator();

        while (keyIter.hasNext())
        {
            String key = keyIter.next();
            ContainerReadEntry scoreEntry = scoreOutputContainer.getEntry(key);
            // The input model gives the predictors and the output model's first variable becomes
            // the target; other entries are ignored, and if an entry is absent its field stays
            // null, so score then fails at target.getMeasureLevel.
            if (scoreEntry.getName().equals("ScoreInputDataModel.xml"))
            {
                InputStream inputStream = scoreEntry.getData();
                XMLStreamReader xmlReader = createPMMLReader(inputStream);
                DataModel scoreInputDataModel = new DataModel();
                scoreInputDataModel.read(xmlReader);
                VarList scoreInputVarList = VarListHelper.createVarList(scoreInputDataModel, null);
                predictors = scoreInputVarList.getInputs();                
                try
                {
                    inputStream.close();
                } catch (IOException e)
                {                    
                    throw new ACException(e, ACMessages.INTERNAL_ERROR);
                }
            } else if (scoreEntry.getName().equals("ScoreOutputDataModel.xml"))
            {
                InputStream inputStream = scoreEntry.getData();
                XMLStreamReader xmlReader = createPMMLReader(inputStream);
                DataModel scoreOutputDataModel = new DataModel();
                scoreOutputDataModel.read(xmlReader);
                VarList scoreOutputVarList = VarListHelper.createVarList(scoreOutputDataModel, null);
                target = scoreOutputVarList.getVar(0);
                try
                {
                    inputStream.close();
                } catch (IOException e)
                {
                    throw new ACException(e, ACMessages.INTERNAL_ERROR);
                }
            }
        }
        try
        {
            scoreOutputContainer.close();
        } catch (IOException e)
        {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
        
        // Only the first record channel of c1 is used; each score call pulls exactly one result
        // from it, in step with the one record it supplies.
        RecordChannel channel = (RecordChannel) idMapping.getItem("c1").getRecordChannels().next();                 
        scoreResultIterator = channel.getRecordIterator();
        log.debug("[pi scorer] getScoreExecutorOutputs() Exit");
    }
    
    /**
     * External entities are switched off on the factory before the reader is made, and any
     * failure, including an unsupported property, is rethrown as PMML_NOT_EXISTING.
     */
    private XMLStreamReader createPMMLReader(InputStream is)
    {
        XMLStreamReader reader = null;
        try
        {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = factory.createXMLStreamReader(is);
        } catch (Exception e)
        {
            throw new ACException(e, ACMessages.PMML_NOT_EXISTING);
        }
        return reader;
    }     
    
}
