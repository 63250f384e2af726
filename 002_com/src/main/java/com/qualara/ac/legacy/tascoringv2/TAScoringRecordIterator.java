/*
 * Scores text documents one input record at a time and yields one output record for each score
 * record, pairing it with the input record it came from. init must run before hasNext or
 * getDataModel. init copies every parameter into scoringParameter and attaches the instance to a
 * text scorer held in static fields and shared by all instances. The first instance that sees
 * input builds that scorer from the model container. hasNext does the scoring lazily and caches a
 * document's results for next to hand out. release detaches the instance, and the last instance to
 * leave drops the shared scorer.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.ibm.spss.textanalytics.extractor.ExtractorException;
import com.ibm.spss.textanalytics.scoring.ModelerScoreRecord;
import com.ibm.spss.textanalytics.scoring.ModelerScoreResult;
import com.ibm.spss.textanalytics.scoring.SPSSScoringParameter;
import com.ibm.spss.textanalytics.scoring.SPSSTextScorer;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.proxy.impl.ComponentFrameworkProxyImplExtension;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.ta.common.TAProperties;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.path.Path;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.UUID;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.uima.util.FileUtils;

public class TAScoringRecordIterator implements RecordIterator, Cancelable{

    private static final Logger log = Logger.getLogger(TAScoringRecordIterator.class);
    
    private ComponentFrameworkProxyImplExtension proxyImplExtension;
    
    private ComponentContext context               = null;
    private RecordChannel inputRecordChannel       = null;
    private Parameters inputParameters             = null;
    private ReadableContainer inputContainer             = null;
    private String inputDatamodelStr               = null;
    
    private Progressable progressable              = null;
    /**
     * Volatile so a cancel from another thread is seen by the loop in hasNext.
     */
    private volatile boolean isCancel     = false;
    
    /**
     * Counts attached instances across all instances of this class; it is read and changed only
     * while holding mySpssTextScorerLock.
     */
    private static int nbActiveThreadsUsingScorer = 0;
    private static final Object mySpssTextScorerLock = new Object(); // object used for a safe lock
    /**
     * Built by the first init that finds input while the count was zero; set back to null by the
     * release that brings the count to zero.
     */
    private static SPSSTextScorer textScorer          = null;
    /**
     * True only for an instance that incremented the shared count, so release decrements only for
     * those.
     */
    private boolean bUseTextScorer = false;
    
    private SPSSScoringParameter   scoringParameter                 = null; // hold all parameters for scoring
    private RecordIterator itInput                          = null;
    private Record currentInputRec                          = null;
    private Iterator<ModelerScoreRecord> itRecResult                         = null;
    /**
     * docId comes from the recordId field and is passed to the scorer, while userDocId comes from
     * the field named by the id parameter.
     */
    private String docId                                    = null; // We use the id provided by the input file
    private String docText                                  = null;
    private String userDocId                                  = null;
    private String language                                 = null;
    private String textFieldName                            = null;
    private String idFieldName                                = null;
    /**
     * Fixed field name; when the input model has it, its value becomes the document id, otherwise
     * the id is "".
     */
    private String recordIdFieldName                         = "recordId";
    private String tmpDir                                   = null;
    private String sessionName                              = null;
    
    public TAScoringRecordIterator(ComponentContext context,
            RecordChannel inputRecordChannel, Parameters inputParameters, 
            ReadableContainer inputContainer, String inputDataModelStr) {
        this.context            = context;
        this.inputRecordChannel = inputRecordChannel;
        this.inputParameters    = inputParameters;
        this.inputContainer     = inputContainer;
        this.inputDatamodelStr  = inputDataModelStr;
        // Taken at construction, so init's hasNext check and the scoring loop use this same
        // iterator.
        itInput = this.inputRecordChannel.getRecordIterator();
    }
    
    /**
     * Initialize ScoringIterator (lock&load)
     */
    public void init(){
        
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("TAScoringv2 init" + inputParameters.toString());
        }
        /** Read parameters from config */
        language = getLanguage(inputParameters);
        // Each of these reads returns null when its parameter is absent.
        textFieldName = getTextFieldName(inputParameters);
        idFieldName = getIdFieldName(inputParameters);
        sessionName = getSessionName(inputParameters);
        
        // Every parameter, including language, text and id, is also stored as a string key entry
        // for the scorer.
        scoringParameter = new SPSSScoringParameter();
        Iterator<Parameter> parameterIterator = inputParameters.iterator();
        while (parameterIterator.hasNext()) { // move through the iterator to get parameter values
            final Parameter pa = parameterIterator.next();
            final ParamValue value = pa.getValue();
            if (value instanceof StringParamValue) {
                final String val = ((StringParamValue)value).getValue();
                scoringParameter.setKeyEntry(pa.getName(), val);
            } else if (value instanceof BoolParamValue) {
                final boolean val = ((BoolParamValue)value).getValue();
                // Booleans are stored as "true" or "false".
                scoringParameter.setKeyEntry(pa.getName(), Boolean.toString(val));
            } else if (value instanceof IntParamValue) {
                final long val = ((IntParamValue)value).getValue();
                // The long is narrowed to int before formatting, so values outside the int range
                // wrap around.
                scoringParameter.setKeyEntry(pa.getName(), Integer.toString((int)val));
            } else if (value instanceof ListParamValue) {
                // List elements are joined with ", ", e.g. [en, fr] becomes "en, fr"; each element
                // is cast to StringParamValue, so a non-string element throws ClassCastException.
                final ListParamValue list = ((ListParamValue)value);
                final StringBuffer vals = new StringBuffer();
                for (ParamValue paramValue : list) {
                    final String val = ((StringParamValue)paramValue).getValue();
                    if (vals.length() > 0)
                        vals.append(", ");
                    vals.append(val);
                }
                scoringParameter.setKeyEntry(pa.getName(), vals.toString());
            } else {
                // Values of any other type are skipped with only a warning.
                if( log.isEnabledFor(Level.WARN ) )
                    log.warn("unexpected value type");
            }
        }
        
        // init text scorer
        if( null != itInput && itInput.hasNext() ) // Do scoring only when there is a record
        {
            // Incrementing the count and building the scorer under one lock keeps a concurrent
            // release from seeing a count with no scorer.
            synchronized(mySpssTextScorerLock){
                nbActiveThreadsUsingScorer++;
                bUseTextScorer = true;
                if( log.isEnabledFor(Level.INFO))
                    log.info("scorer attaches shared SpssTextScorer : total=" + nbActiveThreadsUsingScorer);
                // Only the first attaching instance builds the scorer, so later instances reuse it
                // with the first instance's parameters and languages.
                if( null == textScorer ) {
                    textScorer = new SPSSTextScorer();
                    textScorer.setScoringParameter(scoringParameter);
                    // register comma-separated languages
                    String[] languages = language.split(",");
                    // Splits on commas without trimming, e.g. "en,fr" gives [en, fr]; a missing
                    // language parameter leaves language null, and split then throws.
                    textScorer.setModuleLangs(languages);
                    // get the model stream from the container's last entry
                    inputContainer.open();
                    InputStream spssmlInputStream = null;
                    // Each pass overwrites the stream, so the last entry in the set's iteration
                    // order is the model; an empty container leaves it null.
                    for (String entry : inputContainer.getEntriesSet()) {
                        spssmlInputStream = inputContainer.getEntry(entry).getData();
                    }
                    try {
                        // unique temporary model directory for this scorer
                        UUID sessionUUID = UUID.randomUUID();
                        // A random name gives each scorer build its own temp directory; only the
                        // building instance holds it in tmpDir.
                        tmpDir = "/tmp/tascorer/" + sessionUUID.toString();
                        // extraction working directory derived from the repository path and session name
                        Path repositoryAbsolutePath = new Path(TAProperties.LOCAL_FINAL_REPOSITORY_PATH);
                        // The working directory goes under the parent of the repository path; a
                        // missing sessionName is appended as the text "null".
                        Path rootdir = repositoryAbsolutePath.dropLast();
                        String extractionWorkingDirectory =
                            new StringBuilder()
                            .append(rootdir.toString())
                            .append(File.separator)
                            .append("tmp")
                            .append(File.separator)
                            .append("tadirector-tads")  //TODO: make this automatic
                            .append("-")
                            .append(sessionName)
                            .append(File.separator)
                            .append("tads")
                            .append(File.separator)
                            .append("xtr")
                            .append(File.separator)
                            .append("textAnalytics")
                            .append(File.separator)
                            .append("bin").toString();
                        File workingDir = new File(extractionWorkingDirectory);
                        // Ensure that the working directory exists before trying to set
                        // it on the textScorer.
                        if (workingDir.exists()) {
                            if( log.isEnabledFor(Level.INFO))
                                log.info("set TextScor er's Extraction Working dir : " + extractionWorkingDirectory);
                            textScorer.setExtractionWorkingDir(extractionWorkingDirectory);
                        }
                        // The stream and container are closed only after init succeeds.
                        textScorer.init(spssmlInputStream, tmpDir);
                        spssmlInputStream.close();
                        inputContainer.close();
                    } catch (IOException e) {
                        // Checked errors are rethrown unchecked after the count was already raised
                        // and bUseTextScorer set, so release still detaches this instance.
                        throw new RuntimeException(e);
                    } catch (ExtractorException e) {
                        throw new RuntimeException(e);
                    }
                }
            } 
        }
    }
    @Override
    public boolean hasNext() {
        // Keeps reading input until a document gives at least one score record, input runs out, or
        // cancel is set; documents with no score records give no output.
        while (!isCancel && (null == itRecResult || ! itRecResult.hasNext()) && itInput.hasNext()) {
            // input more line till scoring result exists
            currentInputRec = itInput.next();
            // get the user docId by explicitly mapping its position
            int textFieldPos = this.inputRecordChannel.getDataModel().getFields().getFieldPos(textFieldName);
            // userDocId is set only when the id parameter names a field present in the model; a
            // type other than REAL, INT or STRING sets it to null.
            if (null != idFieldName && ! idFieldName.isEmpty()) {
                int idFieldPos = this.inputRecordChannel.getDataModel().getFields().getFieldPos(idFieldName);
                
                if (-1 != idFieldPos)
                {
                    DataVal.DataType docIdDataType = currentInputRec.getField(idFieldPos).getDataType();
                    switch(docIdDataType){ // For better to be generic in the AS, we need handle those data types as much as possible.
                        case REAL:            
                            // Numbers are formatted with Java's toString, e.g. REAL 42.0 gives
                            // "42.0" and INT 42 gives "42".
                            double id = ((RealVal)currentInputRec.getField(idFieldPos)).getVal();
                            userDocId = Double.toString(id);
                            break;
                        case INT:
                            long longId = ((IntVal)currentInputRec.getField(idFieldPos)).getVal();
                            userDocId = Long.toString(longId);
                            break;
                        case STRING:
                            userDocId = ((StringVal)currentInputRec.getField(idFieldPos)).getVal();
                            break;
                        default:
                            userDocId = null;
                            break;
                    }
                }
            }            
            // The recordId field must exist in the model; otherwise, or for an unhandled value
            // type, docId is "".
            if (null != recordIdFieldName && ! recordIdFieldName.isEmpty() && null != this.inputRecordChannel.getDataModel().getFields().getField(recordIdFieldName)) {
                int idFieldPos = this.inputRecordChannel.getDataModel().getFields().getFieldPos(recordIdFieldName);
                
                if (-1 != idFieldPos)
                {
                    DataVal.DataType docIdDataType = currentInputRec.getField(idFieldPos).getDataType();
                    switch(docIdDataType){ // For better to be generic in the AS, we need handle those data types as much as possible.
                        case REAL:            
                            double id = ((RealVal)currentInputRec.getField(idFieldPos)).getVal();
                            docId = Double.toString(id);
                            break;
                        case INT:
                            long longId = ((IntVal)currentInputRec.getField(idFieldPos)).getVal();
                            docId = Long.toString(longId);
                            break;
                        case STRING:
                            docId = ((StringVal)currentInputRec.getField(idFieldPos)).getVal();
                            break;
                        default:
                            docId = "";
                            break;
                    }
                }
            } else {
                docId = "";
            }
            // The text field's value is cast to StringVal, so a non-string value throws
            // ClassCastException.
            docText = ((StringVal)currentInputRec.getField(textFieldPos)).getVal();
            // Scoring passes docId, not userDocId, together with the configured language string.
            ModelerScoreResult result = textScorer.scoreOneDocument(docId, docText, language);
            itRecResult = result.getModelerScoreRecords(); // cache the result(s)
        }
        // After cancel this returns false even if cached results remain.
        if (!isCancel && null != itRecResult && itRecResult.hasNext()) return true;
        else {
            // no more results: remove the temporary model directory
            if( null != tmpDir ) FileUtils.deleteRecursive(new File(tmpDir));
            return false;
        }
    }
    
    /**
     * Returns the next score record of the current document, combined with the current input record.
     * One document may produce several output records.
     */
    @Override
    public Record next() {
        // Assumes hasNext just returned true; pairing with currentInputRec ties each score record
        // to the input that produced it.
        ModelerScoreRecord recResult = (ModelerScoreRecord)itRecResult.next();
        return new ScoreRecordToRecord(this.currentInputRec, recResult, scoringParameter);
    }

    @Override
    public float getProgress() {
        return (progressable != null) ? progressable.getProgress() : 0;
    }
    @Override
    public DataModel getDataModel() {
        // Rebuilt on every call from the input model and scoringParameter, so it needs init to
        // have run first.
        DataModel datamodel = (DataModel)TAScoringDataModel.getDataModel(inputRecordChannel.getDataModel(), scoringParameter);
        if( log.isEnabledFor(Level.INFO ) )
            log.info("TaScoringv2 DataModel: "+ datamodel.toString());
        return datamodel;
    }
    @Override
    public void cancel() {
    	if( log.isEnabledFor(Level.INFO ) )
    		log.info( "Cancel scoring component's execution" );
    
        // The scoring loop in hasNext checks isCancel and stops once it is set.
        isCancel = true;
        // A ComponentException cause is rethrown directly; otherwise the framework exception
        // itself is rethrown.
        if (null != proxyImplExtension){
            try {
                proxyImplExtension.cancelExecute();
            } catch (ComponentFrameworkException cfEx) {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("ERROR: ", cfEx);
                Throwable cause = cfEx.getCause();
                if (null != cause && cause instanceof ComponentException)
                    throw (ComponentException) cause;
                throw cfEx;
            }
        }
    }
    
    @Override
    public void release() {
        // Closed once and then cleared, so a second release skips it.
        if (proxyImplExtension != null){
            try {
                proxyImplExtension.close();
            } catch (ComponentFrameworkException cfEx) {
                if (log.isEnabledFor(Level.ERROR))
                    log.error("ERROR: ", cfEx);
                Throwable cause = cfEx.getCause();
                if (null != cause && cause instanceof ComponentException)
                    throw (ComponentException) cause;
                throw cfEx;
            }
            proxyImplExtension = null;
        }
        // Only attached instances detach, and the positive-count check keeps the shared count from
        // going below zero.
        if (bUseTextScorer) {
            synchronized(mySpssTextScorerLock){
                if (nbActiveThreadsUsingScorer > 0) {
                    if (log.isEnabledFor(Level.INFO))
                        log.info("TextScorer completed");
                    nbActiveThreadsUsingScorer--;
                    if (log.isEnabledFor(Level.INFO))
                        log.info("Scorer detaches shared SpssTextScorer : total=" + nbActiveThreadsUsingScorer);
                    if (nbActiveThreadsUsingScorer == 0) {
                        if (log.isEnabledFor(Level.INFO))
                            log.info("release TextScorer shared by mappers");
                        // With the reference dropped, the next init that finds input builds a new
                        // scorer and temp directory.
                        textScorer = null; //release the shared scorer
                    }
                }
            }
        }
    }
    
    /**
     * Returns the parameter's string value, or null when the parameter is absent.
     */
    private String getLanguage(Parameters parameters) {
        Parameter language = parameters.getParameter("language");
        if (null != language) {
            return language.getValueAs(StringParamValue.class).getValue();
        }
        return null;
    }
    
    private String getTextFieldName(Parameters parameters) {
        Parameter textField = parameters.getParameter("text");
        if(null != textField) {
            return textField.getValueAs(StringParamValue.class).getValue();
        }
        return null;
    }

    private String getIdFieldName(Parameters parameters) {
        // Reads the "id" parameter, which names the field used for userDocId.
        Parameter textField = parameters.getParameter("id");
        if(null != textField) {
            return textField.getValueAs(StringParamValue.class).getValue();
        }
        return null;
    }
    
    private String getSessionName(Parameters parameters) {
        // The session name becomes part of the extraction working directory path.
        Parameter textField = parameters.getParameter("sessionName");
        if(null != textField) {
            return textField.getValueAs(StringParamValue.class).getValue();
        }
        return null;
    }
}
