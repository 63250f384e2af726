/*
 * Runs a PMML model over single records by wrapping one scoring component in an execution stream
 * whose inputs are built in memory. setPMML supplies the model bytes. setup then writes those
 * bytes into a container and builds a record channel that yields whatever record sits in a shared
 * field. It also assembles the stream and reads the model's input and output data models to fill
 * predictors and target. score places one record in that shared field, pulls one result from the
 * stream's output iterator, copies numeric fields into the caller's array and clears the field
 * again. setPMML must come before setup, and setup must come before score and the two getters.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Scores single records against a PMML model through a scoring execution stream.
 */
public class PIScorer
{
    private static final Logger log=LogManager.getLogger(PIScorer.class);
    
    /**
     * Home component service. 
     */
    private ComponentContext context = null;
    
    /**
     * The input channel representing inputData
     */
    private RecordChannel recordChannel = null;
    
    /**
     * A stream which is able to execute a score task by cut its PMML and do prediction.
     */
    private ExecutionStream executionStream = null;
    
    /**
     * ContainerChannel of the PMML for scoring
     */
    private ContainerChannel scoreInputContainerChannel = null;
    /**
     * Both are created by createScoreInputContainerChannel during setup and are reached by the
     * stream only through scoreInputContainerChannel.
     */
    private ContainerIterator scoreInputContainerIterator = null;
    private WritableContainer scoreInputContainer = null;
    
    /**
     * RecordChannel of one record to do scoring
     */
    private RecordChannel scoreRecordChannel = null;
    private RecordIterator scoreRecordIterator = null;
    /**
     * The record being scored, shared between score() and scoreRecordIterator; it is non-null only
     * during a score() call, so the iterator reports no record between calls.
     */
    private PIScoreRecord scoreRecord = null;
    
    /**
     * Output iterator that output score result one by one 
     */
    private RecordIterator scoreResultIterator = null;
    
    /**
     * variables from PMML are used to decide the column index in data table 
     */
    private List<Variable> predictors = null;
    /**
     * First variable of the scoring output data model; its measure level decides how score() reads
     * a result record, and it stays null until setup finds a ScoreOutputDataModel.xml entry.
     */
    private Variable target = null;
    
    /**
     * pmml bytes
     */
    private byte[] bytesPMML = null;
    
    /**
     * Parameters of scorer
     */
    private Parameters scoreParameters = null;

    /**
     * Constructor
     * @param context
     * @param recordChannel
     */
    public PIScorer(ComponentContext context, RecordChannel recordChannel) 
    {
        this.context = context;
        // The caller's channel is kept only for its data model, which the per-record scoring
        // channel reports as its own.
        this.recordChannel = recordChannel;
    }
        
    /**
     * Set the PMML used for scoring
     * @param bytesPMML  the modelstring for scoring
     */
    public void setPMML(byte[] bytesPMML) 
    {
        // Only the reference is stored; the bytes are written into the PMML container during
        // setup, so this has to be called before setup().
        this.bytesPMML = bytesPMML;
    }
    
    /**
     * Setup the score components 
     */
    public void setup() 
    {
        log.debug("[pi scorer] setup() Enter");
        
        // The parameters and both channels must exist before createExecutionStream reads them, and
        // the stream must exist before getScoreExecutorOutputs builds an executor from it.
        createScoreParameters();
        
        createScoreInputContainerChannel();
        
        createScoreRecordChannel();
        
        createExecutionStream();
        
        getScoreExecutorOutputs();
        
        log.debug("[pi scorer] setup() Exit");
        
        return;
    }
    
    /**
     * Get the predictorVariables
     * @return
     */
    public List<Variable> getPredictors() 
    {
        return predictors;
    }
    
    /**
     * Get the target variable of the prediction result
     * @return
     */
    public Variable getTarget()
    {
        return target;
    }
    
    /**
     * Score the record and return the outputInterests 
     * @param record
     * @param outputInterests
     */
    public void score(Record record,double[] outputInterests) 
    {
        // Set the record to be scored, then pull the score result from the result iterator
        this.scoreRecord = (PIScoreRecord) record;
        
        // The result is pulled while scoreRecord is still set, which is the only time
        // scoreRecordIterator offers a record to the scoring stream.
        Record scoreResult = (Record) this.scoreResultIterator.next();
        
        // Get value of each field of scoreResult and assign it to the corresponding field of outputInterests  
        MeasureLevel mLevel = this.target.getMeasureLevel(); 
        
        // For a continuous target only field 0 is read, into outputInterests[0]; an INT value is
        // widened to double, a real value is copied, and any other type leaves that slot
        // unchanged.
        if(mLevel == MeasureLevel.Continuous)
        {
            DataVal val = scoreResult.getField(0);
            
            if(val.getDataType() == DataVal.DataType.INT)
                outputInterests[0] = ((IntVal)val).getVal();
            else if(ACUtils.isRealVal(val))
                outputInterests[0] = ((RealVal)val).getVal();
        }
        else if((mLevel == MeasureLevel.Nominal)||(mLevel == MeasureLevel.Ordinal)||(mLevel == MeasureLevel.Flag))
        {
            // For Nominal, Ordinal or Flag targets, field i goes to outputInterests[i-1], stopping
            // when either side runs out; with 4 result fields and an array of length 2, fields 1
            // and 2 fill slots 0 and 1 and field 3 is dropped. Other measure levels write nothing.
            int numOfInterests = scoreResult.getNumFields();
            
            for(int i = 1; i < numOfInterests && i <= outputInterests.length; i++) //bypass the field denoting the predicted val
            {
                DataVal val = scoreResult.getField(i);
                    
                // Each of these fields is cast straight to RealVal, so a field of another type
                // fails here with a ClassCastException.
                outputInterests[i-1] = ((RealVal)val).getVal();
            }
        }
        
        // Clear the scored record after each scoring
        this.scoreRecord = null;
        
        return;
    }
    
    /**
     * Create parameters for scorer
     */
    private void createScoreParameters()
    {
        log.debug("[pi scorer] createScoreParameters() Enter");
        // Eight fixed options for the scoring component, handed over through
        // StreamComponent.parameters in createExecutionStream; the array length has to match the
        // number of slots filled below.
        Parameter[] parameters = new Parameter[8];
        
        parameters[0] = Parameter.makeBoolParam("isPrediction", true);
        parameters[1] = Parameter.makeBoolParam("isProbabilityCategory", true);
        parameters[2] = Parameter.makeBoolParam("isConfidence", false);
        parameters[3] = Parameter.makeBoolParam("isOutputContainer", true);
        parameters[4] = Parameter.makeBoolParam("isOutputInputData", false);
        parameters[5] = Parameter.makeIntParam("numberOfTopContributors", 0L);
        parameters[6] = Parameter.makeBoolParam("isConsiderOutputField", false);
        parameters[7] = Parameter.makeBoolParam("isSingleThreadUsed", true);
        
        this.scoreParameters = new Parameters(parameters);
        log.debug("[pi scorer] createScoreParameters() Exit");
        return;
    }
    
    /**
     * Create RecordChannel for scoring
     */
    private void createScoreRecordChannel()
    {
        log.debug("[pi scorer] createScoreRecordChannel() Enter");
        // Data input of the scoring stream: next never advances and returns the held record each
        // time, so hasNext, driven by scoreRecord, is what signals whether a record is present.
        this.scoreRecordIterator = new RecordIterator()
        {
            public boolean hasNext()
            {
                return scoreRecord != null;
            }

            public Record next()
            {
                return scoreRecord;
            }

            public float getProgress()
            {
                return 0.0F;
            }            
        };
        
        // Presents the held record under the caller's data model, so the scoring component sees
        // the same fields as recordChannel.
        this.scoreRecordChannel = new RecordChannel()
        {
            public RecordIterator getRecordIterator()
            {
                return scoreRecordIterator;
            }

            public String getName()
            {
                return "inputChannelForScoring";
            }

            public DataModel getDataModel()
            {
                return recordChannel.getDataModel();
            }
        };
        log.debug("[pi scorer] createScoreRecordChannel() Exit");
        return;
    }
    
    /**
     * Create the containerChannel from bytesPMML
     */
    private void createScoreInputContainerChannel()
    {
        log.debug("[pi scorer] createScoreInputContainerChannel() Enter");

        final String MIMETYPE = "mime-type";
        // The same PMML mime type is attached both to the container and to its single entry.
        String mimeType = MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType();

        // The container is built, opened, given one entry named scoreInputPMML and closed again
        // before a readable view of it is ever handed out.
        this.scoreInputContainer = context.getContainerService().buildContainer("PMML", new MetaData(new Tuple2(MIMETYPE, mimeType)));
        this.scoreInputContainer.open();
        OutputStream os = this.scoreInputContainer.createEntry(new ContainerEntry("scoreInputPMML", new MetaData(new Tuple2(MIMETYPE, mimeType))));
        
        try 
        {
            // Writes the whole array set by setPMML, then closes the entry stream and the
            // container in that order.
            os.write(this.bytesPMML);
            os.close();
            this.scoreInputContainer.close();
        } 
        catch (IOException e) 
        {
            // I/O failures while writing or closing surface as ACException with INTERNAL_ERROR.
            throw new ACException(e,ACMessages.INTERNAL_ERROR);
        }
        
        // hasNext stays true while scoreInputContainer is set, which it remains after setup, and
        // every next returns a readable view of that same container instead of advancing.
        this.scoreInputContainerIterator = new ContainerIterator()
        {   
            public boolean hasNext()
            {
                return scoreInputContainer != null;
            }

            public ReadableContainer next()
            {
                return scoreInputContainer.asReadableContainer();
            }
            
            public float getProgress()
            {
                return 0.0F;
            }
        };
        
        // Named wrapper around the iterator above; it is mapped to component c1 as its container
        // input.
        this.scoreInputContainerChannel = new ContainerChannel()
        {   
            public String getName()
            {
                return "scoreInputContainerChannel";
            }

            public ContainerIterator getContainerIterator()
            {
                return scoreInputContainerIterator;
            }
        };
        
        log.debug("[pi scorer] createScoreInputContainerChannel() Exit");
        return;
    }
    
    /**
     * Create the executionStream for scoring on one record
     */
    private void createExecutionStream()
    {
        log.debug("[pi scorer] createExecutionStream() Enter");
        
        // Anonymous subclass whose instance initializer fills in the stream description; it reads
        // scoreRecordChannel, scoreInputContainerChannel and scoreParameters at construction, so a
        // field still null then would be captured as null.
        this.executionStream = new ExecutionStream()
        {
            {
                this.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>()
                {{
                    // The record input and the PMML container input are both mapped to the same
                    // component id c1.
                    mapId("c1", AFUtils.toTraversableBuilder(scoreRecordChannel));
                }};
                
                this.applicationInputContainers = new IdMapping<ContainerChannel>()
                {{
                    mapId("c1", scoreInputContainerChannel);
                }};
                
                // A single component, id c1, using the scoring component of the scoring module
                // with the options from createScoreParameters.
                this.components = new Components(new StreamComponent()
                {
                    {
                        this.id = "c1";
                        this.componentId = "scoring";
                        this.moduleId = "scoring";
                        this.parameters = scoreParameters;
                    }
                });
                
                // The record and container outputs of c1 are connected to the application, which
                // lets getScoreExecutorOutputs read both back from the executor's outputs under
                // c1.
                this.dataConnections = new DataConnections().connect("c1", "application");
                
                this.containerConnections = new ContainerConnections().connect("c1", "application");
            }
        };
        
        log.debug("[pi scorer] createExecutionStream() Exit");
        return;
    }
    
    /**
     * Get the predictorVariables by parsing Output containerChannels of executionStream(scoreExecutor).
     */
    private void getScoreExecutorOutputs()
    {
        log.debug("[pi scorer] getScoreExecutorOutputs() Enter");
        // execute the scoringStream
        StreamExecutor executor = context.getStreamExecutorService().build(this.executionStream);
        
        // Outputs are keyed by component id, so c1 yields both the output container and the result
        // record channel.
        IdMapping<ComponentOutput> idMapping = executor.getOutputs();
        
        // Only the first container from c1's container channel is read.
        ReadableContainer scoreOutputContainer = (ReadableContainer)((ComponentOutput)idMapping.getItem("c1")).getContainerChannel().getContainerIterator().next();
        
        scoreOutputContainer.open();
        
        ContainerReadEntry scoreEntry = null;
        String entryName = null;
        
        Set<String> keys = scoreOutputContainer.getEntriesSet();
        
        // Every entry is visited, but only the two data model entries are used and any other is
        // ignored; if one is absent, predictors or target keeps its prior value, null after
        // construction.
        for(Iterator<String> keyIter = keys.iterator();keyIter.hasNext();)
        {
            entryName = (String)keyIter.next();
            scoreEntry = scoreOutputContainer.getEntry(entryName);
            
            //parse DataModel and create Variables from ScoreInputDataModel.xml
            if(scoreEntry.getName().equals("ScoreInputDataModel.xml"))
            {
                // The input data model is parsed from XML into a variable list, whose input
                // variables become predictors.
                InputStream inputStream = scoreEntry.getData();
                XMLStreamReader xmlReader = createPMMLReader(inputStream);
                
                DataModel scoreInputDataModel = new DataModel();
                scoreInputDataModel.read(xmlReader);
                VarList scoreInputVarList = VarListHelper.createVarList(scoreInputDataModel, null);
                
                // set the module variables 
                this.predictors = scoreInputVarList.getInputs();
                try
                {
                    inputStream.close();
                } 
                catch (IOException e)
                {
                    throw new ACException(e,ACMessages.INTERNAL_ERROR);
                }
            }
            
            //parse output dataModel and create TargetVariable from ScoreOutputDataModel.xml
            else if(scoreEntry.getName().equals("ScoreOutputDataModel.xml"))
            {
                InputStream inputStream = scoreEntry.getData();
                XMLStreamReader xmlReader = createPMMLReader(inputStream);
                
                DataModel scoreOutputputDataModel = new DataModel();
                scoreOutputputDataModel.read(xmlReader);
                
                // target is variable 0 of this list, so score() relies on that first output
                // variable's measure level.
                VarList scoreOutputVarList = VarListHelper.createVarList(scoreOutputputDataModel, null);
                
                // set the module variables 
                this.target = scoreOutputVarList.getVar(0);
                
                try
                {
                    inputStream.close();
                } 
                catch (IOException e)
                {
                    throw new ACException(e,ACMessages.INTERNAL_ERROR);
                }
            }
        }
        
        try
        {
            // Closed only after both data models have been read; a close failure becomes an
            // ACException with INTERNAL_ERROR.
            scoreOutputContainer.close();
        }
        catch (IOException e) 
        {
            throw new ACException(e,ACMessages.INTERNAL_ERROR);
        }
       
        // get score Execution Stream output record Iterator ( used to output result of score)
        RecordChannel channel = (RecordChannel)((ComponentOutput)idMapping.getItem("c1")).getRecordChannels().next();
        // The first record channel of c1 supplies the iterator that score() pulls exactly one
        // result from per call, kept for the life of the scorer.
        this.scoreResultIterator = channel.getRecordIterator();
               
        log.debug("[pi scorer] getScoreExecutorOutputs() Exit");
        return;
    }
    
    /**
     * Get the xmlReader of the PMML with which parse the DataModel of the inputdata and outputData.
     * @param is
     * @return
     */
    private XMLStreamReader createPMMLReader(InputStream is)
    {
        XMLStreamReader reader = null;
        
        try 
        {
            // A new factory is made on each call, and its properties are set before any reader is
            // created.
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // do not resolve external entities
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = factory.createXMLStreamReader(is);
        } 
        catch (Exception e) 
        {
            // Any failure building the reader, including a rejected property, is reported as
            // PMML_NOT_EXISTING.
            throw new ACException(e,ACMessages.PMML_NOT_EXISTING);
        }
        
        return reader;
    }
}
