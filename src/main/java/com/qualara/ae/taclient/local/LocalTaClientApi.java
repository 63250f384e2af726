/*
 * Implements the text-analytics client API by calling local helpers and storage directly instead
 * of a remote service. Most query methods set a search kind or build properties, call a matching
 * ResttaHelpers method, and turn a StorageException into an ApiException through wrapException.
 * The three execution paths build an ASL program or a compile job and report to an
 * ExecutionListener. Interactive scoring also deletes any old result file, runs the ASL
 * synchronously, streams the CSV result into a Lucene-backed score store, and only then reports
 * success. The Japanese compilation path feeds one entry of a zip container to NttDataHelper and
 * turns its compile events into listener calls.
 */
package com.qualara.ae.taclient.local;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.StorageException;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.TopMostFreqConfig;
import com.ibm.spss.textanalytics.catbuilder.GetLinksConfig;
import com.ibm.spss.textanalytics.catbuilder.LinkInfo;
import com.ibm.spss.textanalytics.extractor.XtrTopMostFreqConfig;
import com.ibm.spss.textanalytics.extractor.nttdata.JpCompileChangeEvent;
import com.ibm.spss.textanalytics.extractor.nttdata.JpCompileListener;
import com.ibm.spss.textanalytics.extractor.nttdata.JpCompileProgressEvent;
import com.ibm.spss.textanalytics.extractor.nttdata.NttDataHelper;
import com.ibm.spss.textanalytics.scoring.ScoreDoc;
import com.ibm.spss.textanalytics.scoring.ScoreRecord;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPIException;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI_Lucene;
import com.ibm.spss.textanalytics.tla.TLATopMostFreqConfig;
import com.ibm.spss.textanalytics.utils.CSVParser;
import com.ibm.spss.textanalytics.utils.FileUtils;
import com.ibm.spss.textanalytics.utils.StringUtil;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.resttaapi.ResttaHelpers;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.TLASimulationInfo;
import com.qualara.ae.taclient.TaClientApi;
import com.qualara.ae.taclient.TaClientUtils;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.ta.common.TAProperties;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalTaClientApi implements TaClientApi {


	/**
	 * Listener wrapper used by executeTAScoring: it forwards every callback except onSuccess,
	 * whose results it holds until the scores have been stored. The enclosing method reads the
	 * private failed flag directly to decide whether to continue after the ASL run.
	 */
	public class InteractiveScoringlistener implements ExecutionListener
	{

		private ExecutionListener listener;
		private Progress lastProgress = null;
		private boolean failed = false;
		private ExecutionResults results; 

		public InteractiveScoringlistener(ExecutionListener listener) {
			this.listener = listener;
		}

		@Override
		public void onInit(String executionId) {
			this.listener.onInit(executionId);
		}

		@Override
		public void onProgress(Progress progress) {
			// Remember the last progress so it can be re-sent on success
			this.lastProgress = progress;
			this.listener.onProgress(progress);
		}

		@Override
		public void onMessage(String message) {
			this.listener.onMessage(message);			
		}

		@Override
		public void onError(String code, String message, String explain) {
			// Set before forwarding, so executeTAScoring sees the failure once syncExecuteASL
			// returns and skips storing the results.
			this.failed = true;
			this.listener.onError(code, message, explain);			
		}

		@Override
		public void onCancel() {
			this.listener.onCancel();
		}

		/**
		 * Does not pass onSuccess on to the wrapped listener. executeTAScoring sends the final
		 * onSuccess itself with these results after saving, so the caller hears of success only
		 * once the scores are in Lucene. Replaying the last progress gives the caller a final
		 * progress update in the meantime.
		 */
		@Override
		public void onSuccess(ExecutionResults results) {
			this.results = results;
			if(this.lastProgress != null) {
				this.listener.onProgress(lastProgress);
			}
		}
		
		public ExecutionResults getResults()
		{
			return results;
		}
		
	}
	
	private final static Logger log = LogManager.getLogger(LocalTaClientApi.class);
	
	private User user;
	private Locale locale;
	/**
	 * Static, so one map is shared by all instances and handed out by getListeners; no other
	 * member of this class reads or writes it.
	 */
	private static ConcurrentHashMap<String, List<ExecutionListener>> listeners = new ConcurrentHashMap<String, List<ExecutionListener>>();
	
	public LocalTaClientApi(User user, Locale locale) {
		this.user = user;
		this.locale = locale;
	}
	
	public User getUser() { return this.user; }
	public void setUser(User user) { this.user = user; }
	
	public Locale getLocale() { return this.locale; }
	public void setLocale(Locale locale) { this.locale = locale; }

	public PagedResult<TermInfo> getTopMostFrequentConcepts(String repositoryId, XtrTopMostFreqConfig config,
			int perPage, int pageNum) throws ApiException {
		try {
			// Changes the caller's config object, so a config reused later keeps the TERM search
			// kind set here.
			config.setSearchKind(TopMostFreqConfig.SearchKind.TERM);
			return ResttaHelpers.getTopMostFrequentXtrElems(repositoryId, config, perPage, pageNum);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public PagedResult<TermInfo> getTopMostFrequentTypes(String repositoryId, XtrTopMostFreqConfig config, int perPage,
			int pageNum) throws ApiException {
		try {
			config.setSearchKind(TopMostFreqConfig.SearchKind.TYPE);
			return ResttaHelpers.getTopMostFrequentXtrElems(repositoryId, config, perPage, pageNum);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public PagedResult<TLAInfo> getTopMostFrequentTermPatterns(String repositoryId, TLATopMostFreqConfig config,
			int perPage, int pageNum) throws ApiException {
		try {
			// Term and type patterns share one helper and differ only in the search kind set on
			// the config, as with the extraction queries above.
			config.setSearchKind(TopMostFreqConfig.SearchKind.TERM);
			return ResttaHelpers.getTopMostFrequentPatternElems(repositoryId, config, perPage, pageNum);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public PagedResult<TLAInfo> getTopMostFrequentTypePatterns(String repositoryId, TLATopMostFreqConfig config,
			int perPage, int pageNum) throws ApiException {
		try {
			config.setSearchKind(TopMostFreqConfig.SearchKind.TYPE);
			return ResttaHelpers.getTopMostFrequentPatternElems(repositoryId, config, perPage, pageNum);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public List<TLASimulationInfo> getTLASimulationResults(String repositoryId) throws ApiException {
		try {
			// The helper looks up the repository under the property key repositoryName, so the id
			// is wrapped into a Properties object.
			Properties properties = new Properties();
			properties.put("repositoryName", repositoryId);
			return ResttaHelpers.getTLASimulation(properties);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public String getDoc(String repositoryPath, DocInfo.DocSearchKind searchkind, int idoc, String query, boolean besthl)
		throws ApiException {
		try {
			return ResttaHelpers.getDoc(repositoryPath, searchkind, idoc, query, besthl);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public PagedResult<DocInfo> getDocs(String repositoryPath, DocInfo.DocSearchKind searchkind, int maxPerPage, int pageNum,
			String query) {
		try {
			return ResttaHelpers.getDocs(repositoryPath, searchkind, maxPerPage, pageNum, query);
		}
		catch(StorageException e) {
			// These methods declare no throws clause but throw the result of wrapException, so
			// ApiException must be an unchecked exception.
			throw wrapException(e);
		}
	}

	public PagedResult<LinkInfo> getLinks(String repositoryPath, GetLinksConfig config, int perPage, int pageNum) {
		try {
			return ResttaHelpers.getLinks(repositoryPath, config, perPage, pageNum);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public int getNbLeadTermsHavingType(String repositoryPath, List<String> types) {
		try {
			return ResttaHelpers.getNbLeadTermsHavingType(repositoryPath, types);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public int getNbDocs(String repositoryPath, String leadterm) {
		try {
			return ResttaHelpers.getNbDocs(repositoryPath, leadterm);
		}
		catch(StorageException e) {
			throw wrapException(e);
		}
	}

	public void executeTA(Properties props) {
		// A null record list is passed for the plain run; the second overload supplies explicit
		// records.
		ResttaHelpers.executeTA(props, null);
	}

	public void executeTA(Properties props, List<String> records) {
		ResttaHelpers.executeTA(props, records);	
	}
	

	/**
	 * Builds the extraction ASL program from projectName and sessionName and runs it
	 * synchronously. The caller's listener gets every callback directly, with no wrapping.
	 */
	public void executeTA(ApiStub asClient, Properties props, ExecutionListener listener) {
		String projectName = props.getProperty("projectName");
		String sessionName = props.getProperty("sessionName");
		
		AslProgram aslProgram = TaClientUtils.Extraction.getAslProgram(projectName, sessionName, props);
		TaClientUtils.syncExecuteASL(asClient, projectName, aslProgram, listener);
		
	}

	public void executeTAScoring(ApiStub asClient, Properties props, ExecutionListener listener)
	{
		InteractiveScoringlistener interactiveScoringlistener = new InteractiveScoringlistener(listener);
		if (log.isEnabled(Level.INFO)) {
			log.info("start executeTAScoring with input parameters: " + props.toString());
		}
		String projectName = props.getProperty("projectName");
		String sessionName = props.getProperty("sessionName");

		// Boolean.valueOf returns true only for the text true in any letter case, so a missing or
		// misspelled property turns relevance off.
		boolean calculateRelevance = Boolean.valueOf(props.getProperty("calculateRelevance"));
		if(log.isEnabled(Level.INFO))
			log.info("calculateRelevance=" + calculateRelevance);

		// clean previous result for this section
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		Path path = new Path(projectName).appendPart("interactiveScoring.csv");
		// The result file name is fixed per project, so any output left by an earlier run is
		// removed recursively before the new run writes to the same place.
		Path resultDir= ps.resolvePath(path, user, Operation.READ); 

		if(log.isEnabled(Level.INFO))
			log.info("delete " + resultDir.asString());

		FileUtils.deletePath(resultDir.asString(), true);
		
		AslProgram aslProgram = TaClientUtils.InteractiveScoring.getAslProgram(projectName, sessionName, props);
		// Runs synchronously, so on success the result file exists once this returns.
		TaClientUtils.syncExecuteASL(asClient, projectName, aslProgram, interactiveScoringlistener);
		// onError has already been forwarded by the wrapper, so the caller is told of the failure
		// and gets no onSuccess.
		if (interactiveScoringlistener.failed) {
			return;
		}

		try {

			String repositoryPath = TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + sessionName;
			// Consumed lazily: saveScoreDoc pulls documents one by one while the CSV is being
			// read.
			Iterator<ScoreDoc> scoreDocIt = getInteractiveScoringResults(resultDir.asString());


			// Scores are stored in the session's final repository under
			// TAProperties.LOCAL_FINAL_REPOSITORY_PATH; relevance, when requested, is computed
			// afterwards on the saved data.
			InteractiveScoringAPI_Lucene interactiveScoringLucene = new InteractiveScoringAPI_Lucene(repositoryPath);

			InteractiveScoringAPI.ScoreCategoriesResult result = new InteractiveScoringAPI.ScoreCategoriesResult();

			interactiveScoringLucene.saveScoreDoc(scoreDocIt, result);
			if(calculateRelevance)
				interactiveScoringLucene.calculateRelevance();

			if(log.isEnabled(Level.INFO))
				log.info("delete " + resultDir.asString());

			// The result file is deleted only after it has been fully read and stored; if one of
			// the exceptions below is thrown, this step and the listener's onSuccess are skipped.
			FileUtils.deletePath(resultDir.asString(), true);

			listener.onSuccess(interactiveScoringlistener.getResults());
		
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (InteractiveScoringAPIException e) {
			throw new RuntimeException(e);
		} catch (StorageException e) {
			throw new RuntimeException(e);
		}

	}
	 /**
	  * Turns the CSV result into one ScoreDoc per run of consecutive rows that share a document
	  * id. Rows for one id that are split by another id give two separate ScoreDocs. The parser
	  * reads the stream that getInteractiveResultsInputStream opens, whether it is one file or a
	  * chain of part files.
	  */
	 private Iterator<ScoreDoc> getInteractiveScoringResults(String path) throws FileNotFoundException, UnsupportedEncodingException
	 {
	
		 final InputStream inputStream = getInteractiveResultsInputStream(path);
		final CSVParser csvParser = new CSVParser();
		csvParser.open(inputStream);
		
		Iterator<ScoreDoc> iterator = new Iterator<ScoreDoc> () {
			List<String> currentCsvLine = null;
			ScoreDoc currentScoreDoc = null;
			@Override
			public boolean hasNext() {
				try {
					if(currentCsvLine==null){
							currentCsvLine = csvParser.next();
					}
					if(currentCsvLine != null){
							// The document id sits seven fields from the end of the row. In a
							// 10-field row it is at index 3, and the score fields follow at
							// indexes 5 to 9.
							Long docid = Long.valueOf(currentCsvLine.get(currentCsvLine.size()-7));
							List<ScoreRecord> scoreRecords = getScoreRecordWithSameDocId(docid);
							currentScoreDoc = new ScoreDoc(docid, scoreRecords);
							return true;
					}
					else {
							// The stream and parser are closed once no row is left, so nothing
							// closes them if a caller stops iterating early.
							inputStream.close();
							csvParser.close();
					}
					return false;
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			private List<ScoreRecord> getScoreRecordWithSameDocId( Long currentDocid) throws IOException {
				List<ScoreRecord> scoreRecords =  new ArrayList<ScoreRecord>() ;
				Long newDocId= currentDocid;
				while (currentCsvLine != null && currentDocid.equals(newDocId)) {
					ScoreRecord scoreRecord = new ScoreRecord();

					// For a 10-field row, scoreFieldPos is 4, so target is at index 5, id at 6,
					// occurrence count at 7, concept matches at 8 and TLA matches at 9.
					int scoreFieldPos = currentCsvLine.size() - 6;
					String target = currentCsvLine.get(scoreFieldPos+1);
					String id = currentCsvLine.get(scoreFieldPos+2);
					// parseInt throws NumberFormatException on a non-numeric count, which neither
					// hasNext nor the caller catches.
					int nbOcc =   Integer.parseInt(currentCsvLine.get(scoreFieldPos+3));
					
					ArrayList<String> conceptMatches = new ArrayList<String>();
					
					if (currentCsvLine.get(scoreFieldPos+4) != null) {
						// The match lists are comma-separated with escapes; a null field leaves an
						// empty list rather than null.
						conceptMatches =  new ArrayList<String>(StringUtil.splitWithEscape(currentCsvLine.get(scoreFieldPos+4), ',', false));
					}
					ArrayList<String> tlaMatches = new ArrayList<String>();
			
					if (currentCsvLine.get(scoreFieldPos+5)  != null) {
						tlaMatches = new ArrayList<String>(StringUtil.splitWithEscape(currentCsvLine.get(scoreFieldPos+5), ',', false));
					}
					String typeName = "";
				
					// Marker rows still advance the reader and count toward the current id, so a
					// document with only marker rows gives a ScoreDoc with an empty record list.
					if(nbOcc != -1) // not the marker line
					{
						scoreRecord.init(target, id, nbOcc, typeName, conceptMatches, tlaMatches);
						scoreRecords.add(scoreRecord);
					}
				// Reading ahead here is what lets hasNext start the next document on the
				// already-loaded row instead of fetching a new one.
				currentCsvLine = csvParser.next();
				if (currentCsvLine != null) {
					newDocId = Long.valueOf(currentCsvLine.get(currentCsvLine.size() - 7));
				}
				if (currentCsvLine == null || !newDocId.equals(currentDocid))
					return scoreRecords;
				}
				return scoreRecords;
			}

			@Override
			public ScoreDoc next() {
				return currentScoreDoc;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Not implemented");
			}

		};
		return iterator;
	}

   public void executeNttDataCompilation(ApiStub remoteAsClient, Properties props, final ExecutionListener listener) {
	
		if(log.isEnabled(Level.INFO)) {
			log.info("start executeNttDataCompilation with input parameters: " + props.toString());
		}
		String projectName = props.getProperty("projectName");
		String sessionName = props.getProperty("sessionName");
		String inputContainerPath = props.getProperty("spssmlContainerLocation");
	
		// The id passed to onInit below is the same fixed text, not an id issued per run.
		final String executionId = "?";
		ReadableContainer spssmlContainer = null;
			try {
				InputStream  spssmlInputStream = null; 
		    
				 PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
	             Path path = new Path(projectName).appendPart(inputContainerPath);
	            if(log.isEnabled(Level.DEBUG)) log.debug("inputContainerPath :" + path);
	             Path resolvedInputContainerPath = ps.resolvePath(path, user, Operation.READ);
	          if(log.isEnabled(Level.DEBUG)) log.debug("resolvedInputContainerPath :" + resolvedInputContainerPath);
	            spssmlContainer = new ZipReadContainer(resolvedInputContainerPath.asString());
	            spssmlContainer.open();
	            // If the container has no entries, spssmlInputStream stays null and is passed to
	            // the compiler as null.
	            for(String entry:spssmlContainer.getEntriesSet())
	            	spssmlInputStream = spssmlContainer.getEntry(entry).getData(); // keeps the data of the last entry in the container
	
	            Path outputPath= new Path(projectName).appendPart(sessionName);
	           // Compiler output goes to the folder named after the session inside the project,
	           // resolved for write access.
	           String resolvedOutputPath =  ps.resolvePath(outputPath, user, Operation.WRITE).asString();
				
				JpCompileListener mylistener = 
					      new JpCompileListener () {

					        public void compileEventNotification(JpCompileChangeEvent event) {
					        	System.out.println(event.toString());
					        	
					            JpCompileChangeEvent.CompileEvent compileEventType = event.getEventType();
					            // Maps compile events to listener callbacks: start goes to onInit,
					            // completion to onSuccess with null results, and both failure
					            // kinds to onError with the event name as the code. Any other
					            // event type is ignored.
					            switch (compileEventType) {
					              case COMPILE_STARTED:
					            	  listener.onInit("?");
					                break;
					              case COMPILE_COMPLETED:
					            	  ExecutionResults result = null;
					                listener.onSuccess(result);
					                break;
					              case COMPILE_FAILED:
					            	  String code = "COMPILE_FAILED";
					            	  String message = "messafe";
					            	  String explain = "explain";
					                listener.onError(code, message, explain);
					                break;
					              case COMPILE_INPUTGENERATOR_ERROR_OCCURED:
					            	  String code1 = "COMPILE_INPUTGENERATOR_ERROR_OCCURED";
					            	  String message1 = "messafe";
					            	  String explain1 = "explain";
					                listener.onError(code1, message1, explain1);
					                break;
					            }
					        }

					        public void compileProgressEventNotification(JpCompileProgressEvent event) {
					        	if(log.isEnabled(Level.DEBUG))
					        		log.debug(event.toString());

					        	String message = event.getMessage();
					        	 // Progress events are forwarded as plain messages, not Progress
					        	 // objects.
					        	 listener.onMessage(message);
					            
					        }
					      };
				NttDataHelper.executeNttDataCompilation(spssmlInputStream,
					resolvedOutputPath, mylistener);
			}
			finally {
				// Closes the container after the compilation call returns or throws; the entry
				// stream was taken from this container.
				IOUtils.close(spssmlContainer);			
			}
	}

	/**
	 * Returns null when nothing exists at the path. A directory is read as one stream of part-m-0,
	 * part-m-1 and so on, concatenated in order. For example, with part-m-0, part-m-1 and part-m-3
	 * present, only the first two are read, because the scan stops at the first missing index. A
	 * directory with no part-m-0 gives an empty stream.
	 */
	private InputStream getInteractiveResultsInputStream(String path) throws FileNotFoundException
	{
		InputStream inputStream = null;
		File file = new File(path);

		if(file.exists())
		{
			if(file.isDirectory())
			{
				Vector<InputStream> parts = new Vector<InputStream>();
				int i = 0;

				Path filePartPath = new Path(path.toString() + "/"  + "part-m-" + Integer.toString(i)); 
				File partFile = new File(filePartPath.asString());

				/**
				 * part-m-0
				 * part-m-1
				 * ...
				 */
				while (partFile.exists()) {
					FileInputStream is = new FileInputStream(partFile);
					parts.add(is);
					i++;
					filePartPath = new Path(path.toString() + "/"  + "part-m-" + Integer.toString(i));
					partFile = new File(filePartPath.asString());
				}

				// SequenceInputStream closes each part as it moves past it; all parts must be
				// opened up front because the stream takes an enumeration.
				inputStream = new SequenceInputStream(parts.elements());
			}
			else
			{
				inputStream = new FileInputStream(file);
			}
		}

		return inputStream;
	}
	 
	/**
	 * Wrap a given exception as an {@link ApiException}.
	 */
	private ApiException wrapException(Throwable e) throws ApiException {
		if(e instanceof ApiException) {
			return (ApiException) e;
		}
		else if(e instanceof LocException) {
			// Re-use existing LocMsg
			LocException locCause = (LocException) e;
			// The original localized message is kept and the StorageException stays the cause.
			return new ApiException(locCause.getLocMsg(), e);
		}
		else {
			// Unexpected cause
			if(log.isEnabled(Level.ERROR)) {
				log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
			}
			// Use the best available message as the reason
			String reason = e.getLocalizedMessage();
			if(reason == null || reason.isEmpty()) {
				reason = e.getMessage();
			}
			if(reason == null || reason.isEmpty()) {
				reason = e.toString();
			}			
			// Unknown causes all share the code UNKNOWN_ERROR_WITH_REASON, with the chosen text as
			// its argument.
			return new ApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
		}		
	}

	public static List<ExecutionResult> orchestratorResultsToApiResults(com.qualara.ae.executionshelldef.ExecutionResults results,
																		Path contextPath, User user) {
		return null;
	}

	/**
	 * Returns the live shared map, so callers who change it change what every instance sees.
	 */
	public static ConcurrentHashMap<String, List<ExecutionListener>> getListeners() {
		return listeners;
	}

	public void createDataSource(ApiStub remoteAsClient, String projectName, String dsSourceName, List<String> records, String lang) {
		
	}

	public void deleteDataSource(ApiStub remoteAsClient, String dsSourceName) {
		
	}

	public void backupSession(String sessionId) {
		// Session backup and restore are handed straight to ResttaHelpers, with no exception
		// wrapping.
		ResttaHelpers.backupSession(sessionId);		
	}

	public void restoreSession(String oldSessionId, String newSessionId) {
		ResttaHelpers.restoreSession(oldSessionId, newSessionId);
	}

}
