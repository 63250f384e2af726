/*
 * Serves text analytics requests against local session repositories, each a folder under the
 * configured final repository path that childPath resolves from a caller-supplied id and rejects
 * if it leaves that folder. The read methods open a Lucene-backed reader over that folder, run one
 * paged or single-document query, and close the reader in a finally block, so no reader outlives a
 * call. executeTA prepares a project, runs an ASL program and then undoes the preparation.
 * getTLASimulation joins each document's text with its pattern matches, and backup and restore
 * copy whole session folders.
 */
package com.qualara.ae.resttaapi;

import com.ibm.spss.textanalytics.DocInfo;
import com.ibm.spss.textanalytics.DocInfo.DocSearchKind;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.StorageException;
import com.ibm.spss.textanalytics.StorageManagerLucene;
import com.ibm.spss.textanalytics.TLAInfo;
import com.ibm.spss.textanalytics.TermInfo;
import com.ibm.spss.textanalytics.catbuilder.GetLinksConfig;
import com.ibm.spss.textanalytics.catbuilder.LinkInfo;
import com.ibm.spss.textanalytics.catbuilder.LinkReader;
import com.ibm.spss.textanalytics.catbuilder.lucene.LinkReaderLucene;
import com.ibm.spss.textanalytics.extractor.ExtractionIndexReaderLucene;
import com.ibm.spss.textanalytics.extractor.ExtractionReaderLucene;
import com.ibm.spss.textanalytics.extractor.XtrTopMostFreqConfig;
import com.ibm.spss.textanalytics.tla.TLAReaderLucene;
import com.ibm.spss.textanalytics.tla.TLATopMostFreqConfig;
import com.ibm.spss.textanalytics.utils.FileUtils;
import com.ibm.spss.textanalytics.utils.TimeUtil;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.local.LocalClient;
import com.qualara.ae.client.local.LocalDataSourceApi;
import com.qualara.ae.client.local.LocalFileApi;
import com.qualara.ae.client.local.LocalProjectApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.TLASimulationInfo;
import com.qualara.ae.taclient.TaClientUtils;
import com.qualara.ta.common.TAProperties;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Holds only static helpers and no instance state; every repository folder access goes through
 * childPath first.
 */
public class ResttaHelpers {
	/**
	 * Used only by createTemporaryDataSource to report its start and elapsed time.
	 */
	private static final Logger log = Logger.getLogger(ResttaHelpers.class);

	/**
	 * Returns one page of the most frequent extracted terms; perPage and pageNum go to the reader
	 * unchanged, so their range rules are the reader's.
	 */
	public static PagedResult<TermInfo> getTopMostFrequentXtrElems(String repositoryId, XtrTopMostFreqConfig config,
			int perPage, int pageNum) throws StorageException {
		// childPath throws IllegalArgumentException before any reader exists when repositoryId
		// points outside the repository root, e.g. "../other".
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);
		ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
		extractionReader.setStoragePath(repositoryPath);
		// The storage path must be set before open; the try starts only after open succeeds, so a
		// failed open leaves nothing to close.
		extractionReader.open();
		try {
			return extractionReader.getTopMostFreq(config, perPage, pageNum);
		} finally {
			// Closing in finally releases the index even when the query throws; the returned page
			// is built before close runs.
			extractionReader.close();
		}
	}

	/**
	 * Same open, query and close sequence as getTopMostFrequentXtrElems, but over the pattern
	 * (TLA) index of the repository.
	 */
	public static PagedResult<TLAInfo> getTopMostFrequentPatternElems(String repositoryId, TLATopMostFreqConfig config,
			int perPage, int pageNum) throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);

		TLAReaderLucene tlaReader = new TLAReaderLucene();
		tlaReader.setStoragePath(repositoryPath);
		tlaReader.open();
		try {
			return tlaReader.getTopMostFreq(config, perPage, pageNum);
		} finally {
			tlaReader.close();
		}
	}

	/**
	 * Returns the nth document matching query as tagged text, with besthl forwarded to the reader;
	 * TERM and TYPE read the extraction index, and every other kind reads the pattern index.
	 */
	public static String getDoc(String repositoryId, DocSearchKind searchkind, int nthdoc, String query, boolean besthl)
			throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);

		String taggedDoc = "";
		if (searchkind == DocSearchKind.TERM) {
			ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
			extractionReader.setStoragePath(repositoryPath);
			extractionReader.open();
			try {
				taggedDoc = extractionReader.getNthDocForTerm(nthdoc, query, besthl);
			} finally {
				extractionReader.close();
			}
		} else if (searchkind == DocSearchKind.TYPE) {
			ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
			extractionReader.setStoragePath(repositoryPath);
			extractionReader.open();
			try {
				// TYPE looks the document up by Lucene document id, unlike the TERM branch, which
				// goes through getNthDocForTerm.
				taggedDoc = extractionReader.getNthDocForTypeByLuceneDocId(nthdoc, query, besthl);
			} finally {
				extractionReader.close();
			}
		} else {
			// Pattern searches need both the TLA reader and a lead-term index over the same
			// repository folder.
			TLAReaderLucene tlaReader = new TLAReaderLucene();
			tlaReader.setStoragePath(repositoryPath);
			tlaReader.open();
			try {
				// A separate storage manager on the same folder backs the "leadterm" index reader;
				// it is opened inside the TLA reader's try, so the two close in reverse order of
				// opening.
				StorageManagerLucene storageEnv = new StorageManagerLucene();
				storageEnv.setStoragePath(repositoryPath);
				ExtractionIndexReaderLucene leadtermIndexReader = new ExtractionIndexReaderLucene(storageEnv, "leadterm");
				leadtermIndexReader.open();
				try {
					// Any kind other than TYPEPATTERN that reaches this branch is handled as a
					// term pattern search.
					if (searchkind == DocSearchKind.TYPEPATTERN) {
						taggedDoc = tlaReader.getNthDocTextForType(nthdoc, query, besthl, true, leadtermIndexReader);
					} else {
						taggedDoc = tlaReader.getNthDocTextForTerm(nthdoc, query, besthl, true, leadtermIndexReader);
					}
				} finally {
					leadtermIndexReader.close();
				}
			} finally {
				tlaReader.close();
			}
		}

		return taggedDoc;
	}

	/**
	 * Lists one page of documents matching query, with the same dispatch as getDoc: TERM and TYPE
	 * use the extraction index, and all other kinds use the pattern index.
	 */
	public static PagedResult<DocInfo> getDocs(String repositoryId, DocSearchKind searchkind, int maxPerPage,
			int pageNum, String query) throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);
		PagedResult<DocInfo> docs = null;
		if (searchkind == DocSearchKind.TERM || searchkind == DocSearchKind.TYPE) {
			ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();

			extractionReader.setStoragePath(repositoryPath);
			extractionReader.open();
			try {
				if (searchkind == DocSearchKind.TYPE) {
					docs = extractionReader.getDocsForType(maxPerPage, pageNum, query);
				} else {
					docs = extractionReader.getDocsForTerm(maxPerPage, pageNum, query);
				}
			} finally {
				extractionReader.close();
			}
		} else {
			TLAReaderLucene tlaReader = new TLAReaderLucene();

			tlaReader.setStoragePath(repositoryPath);
			tlaReader.open();
			try {
				// As in getDoc, only TYPEPATTERN selects the type search; any other kind here
				// falls to the term search.
				if (searchkind == DocSearchKind.TYPEPATTERN) {
					docs = tlaReader.getDocsForType(maxPerPage, pageNum, query);
				} else {
					docs = tlaReader.getDocsForTerm(maxPerPage, pageNum, query);
				}
			} finally {
				tlaReader.close();
			}
		}
		return docs;
	}

	/**
	 * Returns a page of links chosen by config; unlike the other readers, LinkReaderLucene takes
	 * its storage path in its constructor.
	 */
	public static PagedResult<LinkInfo> getLinks(String repositoryId, GetLinksConfig config, int perPage, int pageNum)
			throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);
		LinkReader linkReader = new LinkReaderLucene(repositoryPath);
		linkReader.open();
		try {
			return linkReader.getLinksPaged(config, perPage, pageNum);
		} finally {
			linkReader.close();
		}
	}

	public static int getNbLeadTermsHavingType(String repositoryId, List<String> types) throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);
		ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
		extractionReader.setStoragePath(repositoryPath);
		extractionReader.open();
		try {
			return (int) extractionReader.getNbLeadTermsHavingType(types);
		} finally {
			extractionReader.close();
		}
	}

	/**
	 * Counts the documents containing the given lead term, read from the extraction index.
	 */
	public static int getNbDocs(String repositoryId, String leadterm) throws StorageException {
		String repositoryPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryId);
		ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
		extractionReader.setStoragePath(repositoryPath);
		extractionReader.open();
		try {
			return extractionReader.getLeadtermNbDocs(leadterm);
		} finally {
			extractionReader.close();
		}
	}

	/**
	 * Runs text analysis for the project described by props, either on the given records or on an
	 * existing data source named in props. The entries spssmlContainerLocation and dataSourceName
	 * may be overwritten before the ASL program is built from props, so the program sees the new
	 * values.
	 */
	public static void executeTA(Properties props, final List<String> records) {
		String lang = props.getProperty("template_language");

		String projectName = props.getProperty("projectName");
		String sessionName = props.getProperty("sessionName");
		String dataSourceName = props.getProperty("dataSourceName");

		// Boolean.valueOf yields false for a missing property or any value other than "true", so
		// the lock, copy and unlock steps run by default.
		boolean isContainer = Boolean.valueOf(props.getProperty("isContainer"));
		String spssmlPath = props.getProperty("spssmlContainerLocation");

		// Reads the current HTTP request from per-thread request state, so this must run on a
		// request-handling thread; the user and locale come from it.
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();

		LocalClient localClient = new LocalClient(user, request.getLocale());
		// The project API uses the JVM default locale, while the client uses the request's locale.
		LocalProjectApi localProject = new LocalProjectApi(user, Locale.getDefault());
		LocalDataSourceApi localDataSource = null;
		String dsSourceName = null;

		try {
			// The model file at spssmlPath is copied into a new zip container named
			// spssmlContainer in the project while the project is locked.
			if (!isContainer) {
				// lock project
				localProject.lockProject(projectName, null);

				// copy spssml container
				Path path = new Path(projectName).appendPart("spssmlContainer");
				localClient.getContainerApi().createContainer(path, ContainerApi.ContainerType.zip);
				InputStream content = new FileInputStream(spssmlPath);
				localClient.getContainerApi().putContainerItemContent(path, "pmml.xml", "application/vnd.pmml+xml", content);

				// update spssmlContainerLocation parameter with new path
				String containerPath = path.lastPart();
				// Only the last path part, spssmlContainer, is written back, so the ASL program
				// refers to the container by its name within the project.
				props.setProperty("spssmlContainerLocation", containerPath);
			}

			// Records take precedence: when any are given, a temporary data source named
			// projectName + "_DataSource" (e.g. "demo_DataSource") replaces any dataSourceName in
			// props.
			if (records != null && !records.isEmpty()) {
				// create a data set from the given records
				dsSourceName = projectName + "_DataSource";
				props.setProperty("dataSourceName", dsSourceName);
				localDataSource = createTemporaryDataSource(localProject, projectName, user, dsSourceName, records, lang);
			}
			else {
				// test if a data source was specified
				if (dataSourceName == null || dataSourceName.isEmpty()) {
					// With neither records nor a named data source there is nothing to analyse;
					// the finally block still runs.
					throw new RuntimeException("not input records and no data source provided");
				}
				dsSourceName = dataSourceName;
			}

			// create/update ASL model
			AslProgram aslprogram = TaClientUtils.Extraction.getAslProgram(projectName, sessionName, props);

			// execute ASL
			TaClientUtils.syncExecuteASL(localClient, projectName, aslprogram, null);
		} catch (FileNotFoundException e) {
			// Only a missing model file is wrapped here; runtime exceptions from the other steps
			// pass through unchanged, after the finally cleanup.
			throw new RuntimeException(e);
		}
		finally {
			// localDataSource is non-null only when records were given, so a data source named by
			// the caller is never deleted.
			if (localDataSource != null) {
				// delete datasource
				localDataSource.deleteDataSource(dsSourceName);
			}

			// The unlock mirrors the lock at the top, since both depend on the same isContainer
			// value.
			if (!isContainer) {
				// unlock project
				localProject.discardProjectLock(projectName);
			}
		}
	}

	/**
	 * Builds one TLASimulationInfo per document in the repository named by repositoryName, holding
	 * the document text with separators highlighted plus each pattern match found in it. The first
	 * pass reads texts from the extraction index, and the second reads matches from the pattern
	 * index.
	 */
	public static List<TLASimulationInfo> getTLASimulation(Properties props) throws StorageException {
		// Keyed by document index 0..nbDocs-1, so the second pass can attach each match to its
		// document by the match's doc id.
		Map<Integer, TLASimulationInfo> mapResults = new HashMap<Integer, TLASimulationInfo>();

		String repositoryName = props.getProperty("repositoryName");

		ExtractionReaderLucene extractionReader = new ExtractionReaderLucene();
		extractionReader.setStoragePath(new Path(
				childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryName)).asString());
		extractionReader.open();
		try {
			int nbDocs = extractionReader.getTermNbDoc();

			for (int i = 0; i < nbDocs; i++) {
				// Fetches document i by Lucene id with an empty query; the text is then passed
				// through tagSeparators.
				String doc = extractionReader.getDocForTermByLuceneDocId(i, "", false);
			
				// highlight separators in the simulated document
				doc = tagSeparators(doc);
			
				mapResults.put(i, new TLASimulationInfo(i, doc));
			}
		} finally {
			extractionReader.close();
		}

		TLAReaderLucene tlaReader = new TLAReaderLucene();
		Path repositoryPath = new Path(childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, repositoryName));
		tlaReader.setStoragePath(repositoryPath.asString());
		tlaReader.open();
		try {
			StorageManagerLucene storageEnv = new StorageManagerLucene();
			storageEnv.setStoragePath(repositoryPath.asString());
			ExtractionIndexReaderLucene leadtermIndexReader = new ExtractionIndexReaderLucene(storageEnv, "leadterm");
			leadtermIndexReader.open();
			try {
				// Each match is added to the list of the document whose id it carries, so these
				// ids must equal the indices used in the first pass.
				Iterator<TLAInfo> tlaIterator = tlaReader.getTLAInfosByDocInOriginalOrder();
				while (tlaIterator.hasNext()) {
					TLAInfo tla = tlaIterator.next();

					String pattern = tla.getTermPattern();
					String text = tlaReader
							.getDocTextForTermByTAdocId(tla.getDocId(), pattern, true, false, leadtermIndexReader);
					// When the term pattern yields no text for the document, the type pattern is
					// tried instead, and the text holds whichever result came back.
					if (text.isEmpty()) {
						pattern = tla.getTypePattern();
						text = tlaReader
								.getDocTextForTypeByTAdocId(tla.getDocId(), pattern, true, false, leadtermIndexReader);
					}
					tla.setText(text);
					mapResults.get(tla.getDocId()).getTLAInfos().add(tla);
				}
			} finally {
				leadtermIndexReader.close();
			}
		} finally {
			tlaReader.close();
		}
		// The list follows HashMap iteration order, which is not promised to be document order.
		return new ArrayList<TLASimulationInfo>(mapResults.values());
	}

	
	// for extraction simulations: wraps the "separators" outside existing spans in spans so they are highlighted
	@SuppressWarnings("deprecation")
	private static String tagSeparators(String s) {
	    // Splits s into runs outside <span ...>...</span> elements; only those runs get separators
	    // wrapped, and each existing span is copied as is. Example: "a-b<span>x-y</span>" becomes
	    // "a<span title=\"DASH - -\" class=\"DASH\">-</span>b<span>x-y</span>".
	    final String L_STAG = "<span";
	    final String L_ETAG = "</span>";

	    StringBuffer sb = new StringBuffer("");
	    int currentPos = 0;
		while(currentPos < s.length())
		{//look for "<span" (and not for "<span>", the tag may have attributes)
		    // Searching from currentPos finds the next opening tag after the span copied on the
		    // previous pass.
		    int nextSpanStartPos = s.indexOf(L_STAG, currentPos);
		    String textChunk;
		    if(nextSpanStartPos >= 0)
		    {
		    	textChunk = s.substring(currentPos, nextSpanStartPos);
		    }
		    else
		    {
		    	textChunk = s.substring(currentPos);
		    }
		    
			// The dash wrapper is closed with a placeholder because the slash replacement on the
			// next line would also wrap the "/" of a literal "</span>"; the placeholder becomes
			// "</span>" right after slashes are done.
			textChunk = textChunk.replace("-","<span title=\"DASH - -\" class=\"DASH\">-<XXXspan>");//<XXXspan> to avoid double replacement (we will replace back at next stage...
			textChunk = textChunk.replace("/","<span title=\"SLASH - /\" class=\"SLASH\">/</span>");
			textChunk = textChunk.replace("<XXXspan>","</span>");
			// From here on, no wrapper inserted by a replacement contains a character replaced
			// after it, so later steps leave earlier markup alone; the dashes in the titles are
			// untouched because dashes were handled first.
			textChunk = textChunk.replace(",","<span title=\"SEP - ,\" class=\"SEP\">,</span>");
			textChunk = textChunk.replace(":","<span title=\"COLON - :\" class=\"COLON\">:</span>");
			textChunk = textChunk.replace("(","<span title=\"PARENTHESES - (\" class=\"PARENTHESES\">(</span>");
			textChunk = textChunk.replace(")","<span title=\"PARENTHESES - )\" class=\"PARENTHESES\">)</span>");
			textChunk = textChunk.replace("{","<span title=\"BRACES - {\" class=\"BRACES\">{</span>");
			textChunk = textChunk.replace("}","<span title=\"BRACES - }\" class=\"BRACES\">}</span>");
			textChunk = textChunk.replace("[","<span title=\"BRACKETS - [\" class=\"BRACKETS\">[</span>");
			textChunk = textChunk.replace("]","<span title=\"BRACKETS - ]\" class=\"BRACKETS\">]</span>");
			textChunk = textChunk.replace("\\","<span title=\"BACKSLASH - \\\" class=\"BACKSLASH\">\\</span>");
			textChunk = textChunk.replace("|","<span title=\"PIPE - |\" class=\"PIPE\">|</span>");
			textChunk = textChunk.replace("+","<span title=\"PLUS - +\" class=\"PLUS\">+</span>");
			
			sb.append(textChunk);
		    
			if(nextSpanStartPos >= 0)
		    {//this is a left span, copy the whole span untouched
			    // Copies from "<span" through the first following "</span>", and processing
			    // resumes right after that tag.
			    int nextSpanEndPos = s.indexOf(L_ETAG, nextSpanStartPos) + L_ETAG.length();
			    sb.append(s.substring(nextSpanStartPos, nextSpanEndPos));
			    currentPos = nextSpanEndPos;
		    }
			else
			{
				// No span is left, so the rest was handled as one chunk and the loop ends.
				currentPos = s.length();
			}
		}
	    
	    return sb.toString();
    }

	// create a temporary data source on the fly
	private static LocalDataSourceApi createTemporaryDataSource(LocalProjectApi localProject, String projectName,
			User user, String dsSourceName, final List<String> records, String lang) {
		// Fixed file names, so every call writes the same two paths in the project folder.
		String dataFileName = "executetladata.csv";
		String modelFileName = "executetladata.xml";

		Date date = new Date();
		try {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Create temporary Datasource " + dsSourceName);
			}

			LocalFileApi api = new LocalFileApi(user, Locale.getDefault());
			LocalDataSourceApi localDataSource = new LocalDataSourceApi(user, Locale.getDefault());

			Path dataPath = new Path(projectName + "/" + dataFileName);
			Path modelPath = new Path(projectName + "/" + modelFileName);

			// create a model for the data set
			String dataModelXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DataModel><Fields count=\"2\"><Field measure=\"nominal\" "
					+ "name=\"text\" role=\"input\" storage=\"string\"></Field><Field measure=\"nominal\" name=\"lang\" "
					+ "role=\"input\" storage=\"string\"></Field></Fields></DataModel>";

			// create a very simple data set
			String data = "";
			for(String rec : records) {
				// Each record becomes a CSV row of a quoted text field and the unquoted lang
				// value, with inner quotes doubled; e.g. record say "hi" with lang en gives "say
				// ""hi""",en. The two columns match the text and lang fields declared in the data
				// model.
				data = data + "\"" + rec.replace("\"", "\"\"") + "\""+","+lang+"\n";
			}

			// create files on server
			((FileApi) api).createFile(dataPath, new ByteArrayInputStream(data.getBytes("UTF-8")), true);
			((FileApi) api).createFile(modelPath, new ByteArrayInputStream(dataModelXML.getBytes("UTF-8")), true);

			// create data source definition
			DataSourceInfo ds = new DataSourceInfo(dsSourceName);
			// The data source refers to the model file by path and to the CSV file through a csv
			// parser with an empty parser config.
			ds.setDataModel(modelPath.asString());
			ArrayList<PathInfo> dataFilesList = new ArrayList<PathInfo>();
			String inputSpecification = "{ " + "\"parser\":{ " + "\"name\":" + "\"csv\", " + "\"config\":{ } "
					+ " } " + "}";
			dataFilesList.add(new PathInfo(dataPath.asString()).withInputSpecification(inputSpecification));
			ds.setDataSourceFiles(dataFilesList);

			// create data source on server
			try {
				localDataSource.createDataSource(ds);
			} catch (DataSourceApiException e) {
				// ignored: the data source may exist already
			}

			if (log.isEnabledFor(Level.INFO)) {
				log.info("Temporary Datasource creation completed in " + TimeUtil.getElapsedTime(date));
			}

			// Returned so that executeTA can delete the data source in its finally block.
			return localDataSource;
		} catch (UnsupportedEncodingException e) {
			// Checked failures, including a failed UTF-8 encoding, are rethrown as
			// RuntimeException.
			throw new RuntimeException(e);
		} catch (DataSourceApiException e) {
			throw new RuntimeException(e);
		} catch (ApiException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies the whole session folder to tabackup/<sessionId> under the tmp folder at the file
	 * system root, where restoreSession later reads it.
	 */
	public static void backupSession(String sessionId) {

		String inputPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, sessionId); //$NON-NLS-1$
		// childPath checks this path too, so a sessionId such as "../x" is rejected for the output
		// as well as the input.
		String ouputPath = childPath(File.separator + "tmp" + File.separator + "tabackup", sessionId); //$NON-NLS-1$

		try {
			FileUtils.copyDirectory(new File(inputPath), new File(ouputPath));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Copies a backup made under oldSessionId into the repository folder for newSessionId, so a
	 * session can be restored under a different id.
	 */
	public static void restoreSession(String oldSessionId, String newSessionId) {

		String inputPath = childPath(File.separator + "tmp" + File.separator + "tabackup", oldSessionId);//$NON-NLS-1$
		String ouputPath = childPath(TAProperties.LOCAL_FINAL_REPOSITORY_PATH, newSessionId); //$NON-NLS-1$

		try {
			FileUtils.copyDirectory(new File(inputPath), new File(ouputPath));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}

	// builds base + separator + name and ensures the result stays inside the base folder
	private static String childPath(String base, String name) {
		// The joined path, not its canonical form, is what is returned; the canonical forms are
		// used only for the containment check.
		String path = base + File.separator + name;
		try {
			// Canonicalising the base resolves ".", ".." and symbolic links in the same way as the
			// candidate path below.
			String basePath = new File(base + File.separator).getCanonicalPath();
			// A trailing separator makes the check reject sibling folders that share the prefix;
			// otherwise base /data/repo would accept /data/repo2.
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			// Example: base /data/repo with name "../etc" resolves to /data/etc, which does not
			// start with /data/repo/, so the call throws.
			if (!new File(path).getCanonicalPath().startsWith(basePath)) {
				throw new IllegalArgumentException("Invalid name: " + name);
			}
		} catch (IOException e) {
			// Failures while resolving canonical paths reach callers as RuntimeException.
			throw new RuntimeException(e);
		}
		return path;
	}
}
