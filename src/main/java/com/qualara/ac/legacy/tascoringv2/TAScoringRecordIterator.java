/*
 * Scores the text of each input record with a text scorer shared by every instance in the JVM and
 * yields one output record per score result. init() copies the component parameters into scoring
 * parameters and, if the input has records, attaches to the shared scorer, building it from the
 * model stream in the input container if no scorer exists yet. hasNext() reads and scores input
 * documents one at a time until a non-empty result set appears, and next() pairs the current input
 * record with the next score record. The expected order is init, then hasNext/next pairs, then
 * release; release detaches from the shared scorer, and the last instance to detach frees it.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.ibm.spss.textanalytics.extractor.ExtractorException;
import com.ibm.spss.textanalytics.scoring.ModelerScoreRecord;
import com.ibm.spss.textanalytics.scoring.ModelerScoreResult;
import com.ibm.spss.textanalytics.scoring.SPSSScoringParameter;
import com.ibm.spss.textanalytics.scoring.SPSSTextScorer;
import com.ibm.spss.textanalytics.utils.FileUtils;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.proxy.impl.ComponentFrameworkProxyImplExtension;
import com.qualara.ae.pathservice.PathService;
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TAScoringRecordIterator implements RecordIterator, Cancelable {

	private static final Logger log = LogManager.getLogger(TAScoringRecordIterator.class);
	
	private ComponentFrameworkProxyImplExtension proxyImplExtension; 

	private ComponentContext context = null;
	private RecordChannel inputRecordChannel = null;
	private Parameters inputParameters = null;
	private ReadableContainer inputContainer = null; 
	private String inputDatamodelStr = null;
	private Progressable progressable = null;

	/**
	 * Volatile so that a cancel() from another thread is seen by the hasNext() loop.
	 */
	private volatile boolean isCancel = false;

	/**
	 * Counts the instances attached to the shared scorer; it is only read or changed while holding
	 * mySpssTextScorerLock.
	 */
	private static int nbActiveThreadsUsingScorer = 0;
	private static final Object mySpssTextScorerLock = new Object();
	/**
	 * Null until the first attaching init() finishes building it, and reset to null when the count
	 * drops back to zero. Only the creating instance's parameters and languages configure it.
	 */
	private static SPSSTextScorer textScorer = null;
	private static String sharedTmpDir = null;
	/**
	 * True only for instances that incremented the shared count, so release() decrements just for
	 * them.
	 */
	private boolean bUseTextScorer = false;

	private SPSSScoringParameter scoringParameter = null;

	private RecordIterator itInput = null;
	private Record currentInputRec = null;
	/**
	 * Score records of the document being read; hasNext() reads a new input record only after this
	 * is exhausted.
	 */
	private Iterator<ModelerScoreRecord> itRecResult = null;

	private String docId = null;
	private String docText = null;
	private String userDocId = null;
	private String language = null;
	private String textFieldName = null;
	private String idFieldName = null;
	/**
	 * docId is taken from the input field with this name when the data model has one, else it is
	 * the empty string.
	 */
	private String recordIdFieldName = "recordId";
	private String tmpDir;
	private String sessionName;

	/**
	 * The input iterator is fetched here, so init() can test whether any input exists.
	 */
	public TAScoringRecordIterator(ComponentContext context, RecordChannel inputRecordChannel, Parameters inputParameters, ReadableContainer inputContainer, String inputDataModelStr ) {
		this.context = context;
		this.inputRecordChannel = inputRecordChannel;
		this.inputParameters = inputParameters;
		this.inputContainer = inputContainer;
		this.inputDatamodelStr = inputDataModelStr;
		this.itInput = this.inputRecordChannel.getRecordIterator();
	}

	@SuppressWarnings("deprecation")
	public void init() {
		if  (log.isEnabled(Level.DEBUG)) { 
			log.debug("TAScoringv2 init" +  inputParameters.toString());
		}
		this.language = getLanguage(inputParameters);
		this.textFieldName = getTextFieldName(inputParameters);
		this.idFieldName = getIdFieldName(inputParameters);
		this.sessionName = getSessionName(inputParameters);

		this.scoringParameter = new SPSSScoringParameter();
		// Each parameter becomes a string key entry: booleans as "true"/"false", ints in decimal,
		// and string lists joined with ", ", e.g. ["a","b"] gives "a, b". List elements must be
		// StringParamValue. Other value types are logged and left out.
		for (Parameter pa : inputParameters) {	
			ParamValue value =  pa.getValue();
			if (value instanceof StringParamValue) {
				scoringParameter.setKeyEntry(pa.getName(), ((StringParamValue) value).getValue());			
			}
			else if (value instanceof BoolParamValue) {
				scoringParameter.setKeyEntry(pa.getName(), Boolean.toString(((BoolParamValue) value).getValue()));
			}
			else if  (value instanceof IntParamValue) {
				scoringParameter.setKeyEntry(pa.getName(), Integer.toString(((IntParamValue) value).getValue().intValue()));
			}
			else if (value instanceof ListParamValue) {
				ListParamValue list = (ListParamValue) value;
				StringBuffer vals = new StringBuffer();
				for (ParamValue paramValue : list) {
					String val = ((StringParamValue) paramValue).getValue();
					if (vals.length() > 0) {
						vals.append(", ");
					}
					vals.append(val);
				}
				scoringParameter.setKeyEntry(pa.getName(), vals.toString());
			}
			else {
				if  (log.isEnabled(Level.WARN)) {
				log.warn("unexpected value type");
				}
			}
		}
		// An empty input never attaches, so no scorer is built and release() leaves the shared
		// count alone.
		if (itInput != null && (itInput.hasNext())) {
			synchronized(mySpssTextScorerLock)
			{
				nbActiveThreadsUsingScorer++;
				bUseTextScorer = true;
				if  (log.isEnabled(Level.INFO)) {
				log.info("scorer attaches shared SpssTextScorer : total=" + nbActiveThreadsUsingScorer);
				}
				// the first user creates the shared scorer
				if( textScorer == null ) {
					SPSSTextScorer scorer = new SPSSTextScorer();
					scorer.setScoringParameter(scoringParameter);
					// The language parameter must be present here; "en,fr" gives the module
					// languages ["en","fr"].
					String[] languages = this.language.split(",");
					scorer.setModuleLangs(languages);

					// spssml Stream
					inputContainer.open();
					InputStream spssmlInputStream = null;
					for( String entry: inputContainer.getEntriesSet()) {
						spssmlInputStream = inputContainer.getEntry(entry).getData();
					}
					
					try {
						PathService ps = ServiceRegistrar.get().getService(PathService.class);
						// A fresh UUID per created scorer keeps each scorer's temp directory
						// distinct.
						String sessionUUID = UUID.randomUUID().toString();
						Path tmpDirPath = ps.getAnalyticEngineTempPath().appendPart("tascorer").appendPart(sessionUUID);
						// tmpDir is set only by the iterator that created the scorer. Other
						// iterators keep null.
						tmpDir = tmpDirPath.asString();
						if  (log.isEnabled(Level.INFO)) {
						log.info("tascorer temp dir=" + tmpDir);
						}
						Path repositoryAbsolutePath = new Path(TAProperties.LOCAL_FINAL_REPOSITORY_PATH);
						Path rootdir = repositoryAbsolutePath.dropLast();
						// Gives <parent of repository
						// path>/tmp/tadirector-tads-<sessionName>/tads, extended with
						// xtr/textAnalytics/bin unless the language is exactly "jp". It is passed
						// to the scorer only when the directory exists.
						String extractionWorkingDirectory = rootdir.toString() + File.separator + "tmp" + File.separator + "tadirector-tads-" + sessionName + File.separator + "tads";
						if (language.equals("jp") == false ) {
							extractionWorkingDirectory += File.separator + "xtr" + File.separator +"textAnalytics"+ File.separator + "bin";
						}
						File f = new File(extractionWorkingDirectory);
						if ( f.exists() ) {
							if  (log.isEnabled(Level.INFO)) {
							log.info("set TextScorer's Extraction Working dir : " + extractionWorkingDirectory);
							}
							scorer.setExtractionWorkingDir(extractionWorkingDirectory);
						}
						scorer.init(spssmlInputStream, tmpDir );
						spssmlInputStream.close();
						inputContainer.close();
						// The scorer is published only after init succeeds, so if it throws,
						// textScorer stays null and the next attaching instance tries again. The
						// count was already raised, and release() still lowers it.
						textScorer = scorer;
						sharedTmpDir = tmpDir;

					} catch (IOException e) {
						// Checked failures become unchecked, because init() declares no
						// exceptions.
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
		// Loops while not cancelled, while there is no result iterator or the current one is
		// empty, and while input remains. A document that yields zero score records is skipped by
		// reading the next input record.
		while(!isCancel && (itRecResult == null || (itRecResult != null && !itRecResult.hasNext())) && itInput.hasNext()){
			currentInputRec = itInput.next();
			int textFieldPos = inputRecordChannel.getDataModel().getFields().getFieldPos(textFieldName);
			// The user id is read only when an "id" parameter names a field that exists. INT 42
			// becomes "42", REAL 42 becomes "42.0", and other types give null.
			if(idFieldName != null && !idFieldName.isEmpty()) {
				int idFieldPos = inputRecordChannel.getDataModel().getFields().getFieldPos(idFieldName);
				if(idFieldPos != -1) {
					DataVal.DataType docIdDataType = currentInputRec.getField(idFieldPos).getDataType();
					switch(docIdDataType) {
					case REAL :
						double id = ((RealVal) currentInputRec.getField(idFieldPos)).getVal();
						userDocId =  Double.toString(id);
						break;
					case INT :
						long id1 = ((IntVal) currentInputRec.getField(idFieldPos)).getVal();
						userDocId =  Long.toString(id1);
						break;
					case STRING:
						userDocId = ((StringVal) currentInputRec.getField(idFieldPos)).getVal();
						break;
					default:
						userDocId = null;
					}
				}
			}
			// The field is looked up by name before its position, so a data model without
			// "recordId" gives an empty docId.
			if(recordIdFieldName != null && !recordIdFieldName.isEmpty() && (inputRecordChannel.getDataModel().getFields().getField(recordIdFieldName) != null)) {
				int idFieldPos = inputRecordChannel.getDataModel().getFields().getFieldPos(recordIdFieldName);
				if(idFieldPos != -1) {
					DataVal.DataType docIdDataType = currentInputRec.getField(idFieldPos).getDataType();
					switch(docIdDataType) {
					case REAL :
						double id = ((RealVal) currentInputRec.getField(idFieldPos)).getVal();
						docId =  Double.toString(id);
						break;
					case INT :
						long id1 = ((IntVal) currentInputRec.getField(idFieldPos)).getVal();
						docId =  Long.toString(id1);
						break;
					case STRING:
						docId = ((StringVal) currentInputRec.getField(idFieldPos)).getVal();
						break;
					default:
						docId = "";
					}
				}
			}else {
				docId = "";
			}
			// The text field must hold a StringVal, or this cast throws.
			docText = ((StringVal) currentInputRec.getField(textFieldPos)).getVal();
			// Calls the static shared scorer, so init() must have attached before the first
			// hasNext().
			ModelerScoreResult result = textScorer.scoreOneDocument(docId, userDocId, docText, language);
			itRecResult = result.getModelerScoreRecords();	
		}
		// A cancel makes this return false even when score records remain.
		if (!isCancel && itRecResult != null && itRecResult.hasNext()) {
			return true;
		} else {
			// Cleanup of the scorer temp folder happens when the last iterator detaches in release().
			return false;
		}
	}

	@Override
	public Record next() {
		// Relies on a prior hasNext() returning true, and does not advance the input itself.
		ModelerScoreRecord scorerRec =itRecResult.next();
		return new ScoreRecordToRecord(currentInputRec, scorerRec, scoringParameter);
	}

	public float getProgress() {
		// Reports 0 when no progress source is set.
		return (progressable != null) ? progressable.getProgress() : 0f;
	}

	public DataModel getDataModel() {
		// Output fields depend on scoringParameter, which init() builds, so init() should run
		// first.
		DataModel datamodel = TAScoringDataModel.getDataModel(inputRecordChannel.getDataModel(), scoringParameter);
		if(log.isEnabled(Level.INFO)) {
			log.info("TaScoringv2 DataModel: " + datamodel.toString());
		}
		return datamodel;
	}
	
	public void cancel() {
		if(log.isEnabled(Level.INFO)) {
			log.info("Cancel scoring component's execution");
		}
		// The flag is set before the proxy call, so iteration stops even if the proxy cancel
		// throws.
		isCancel = true;		
		if(proxyImplExtension != null){
			 try {
					proxyImplExtension.cancelExecute();
			} catch(ComponentFrameworkException cfEx) {
				if(log.isEnabled(Level.ERROR)) {
				log.error("ERROR: ", cfEx);
				}
				// A wrapped ComponentException is rethrown in place of its framework wrapper;
				// otherwise the framework exception itself is thrown.
				Throwable cause = cfEx.getCause();
				if (cause != null && cause instanceof ComponentException) {
					throw (ComponentException) cause;
				} else {
					throw cfEx;
				}
			}
		}
		
	}

	public void release() {
		if(proxyImplExtension != null){
			 try {
			proxyImplExtension.close();
			
			 }
			 catch(ComponentFrameworkException cfEx) {
					if(log.isEnabled(Level.ERROR)) {
					log.error("ERROR: ", cfEx);
					}
					Throwable cause = cfEx.getCause();
					if (cause != null && cause instanceof ComponentException) {
						throw (ComponentException) cause;
					} else {
						throw cfEx;
					}
				}
			proxyImplExtension = null;
		}
		// Only instances that attached in init() take part in the shared count.
		if (bUseTextScorer) {
			synchronized(mySpssTextScorerLock)
			{
				// The positive-count check keeps the counter from going below zero.
				if( nbActiveThreadsUsingScorer > 0)
				{	
					if (log.isEnabled(Level.INFO)) {
						log.info("TextScorer completed");
					}
					nbActiveThreadsUsingScorer--; 	// detach the scorer
					if (log.isEnabled(Level.INFO)){
						log.info("Scorer detaches shared SpssTextScorer : total=" + nbActiveThreadsUsingScorer);
					}
					// The last instance to detach drops the shared scorer and deletes the temp
					// directory recorded by its creator, so a later init() builds a new scorer.
					if( nbActiveThreadsUsingScorer == 0 ) {
				    	// all scorers have completed, so release the shared objects
						if (log.isEnabled(Level.INFO)) {
							log.info("release TextScorer shared by mappers");
						}
						textScorer = null;
						if (sharedTmpDir != null) FileUtils.deletePath(sharedTmpDir, true);
						sharedTmpDir = null;
					}
				}
			}
		}
	}
	/**
	 * Reads the "language" parameter as a string, or returns null when it is absent. The three
	 * helpers below read "text", "id" and "sessionName" the same way.
	 */
	private String getLanguage(Parameters parameters)
	{
		String language = null;
		Parameter lang = parameters.getParameter("language");
		if (lang != null) {
			language =  ((StringParamValue) lang.getValueAs(StringParamValue.class)).getValue();
		}		
		return language;
	}
	private String getTextFieldName(Parameters parameters)
	{
		String textFieldName = null;
		Parameter textField = parameters.getParameter("text");
		if (textField != null) {
			textFieldName =  ((StringParamValue) textField.getValueAs(StringParamValue.class)).getValue();
		}		
		return textFieldName;
	}
	/**
	 * A null result makes hasNext() skip the user document id.
	 */
	private String getIdFieldName(Parameters parameters)
	{
		String idFieldName = null;
		Parameter textField = parameters.getParameter("id");
		if (textField != null) {
			idFieldName =  ((StringParamValue) textField.getValueAs(StringParamValue.class)).getValue();
		}		
		return idFieldName;
	}
	/**
	 * The session name forms part of the extraction working directory path built in init().
	 */
	private String getSessionName(Parameters parameters)
	{
		String sessionName = null;
		Parameter textField = parameters.getParameter("sessionName");
		if (textField != null) {
			sessionName =  ((StringParamValue) textField.getValueAs(StringParamValue.class)).getValue();
		}		
		return sessionName;
	}
	
}
