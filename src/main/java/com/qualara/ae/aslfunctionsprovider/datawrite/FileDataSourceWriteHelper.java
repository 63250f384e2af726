/*
 * Works out where one data write should put its output file and its data model file, and registers
 * that file on a named data source. configure resolves the destination, sequence flag, output type
 * and compression from the per-call JSON, which overrides the data source attributes, and writes
 * the results back into the attribute map. It then picks a file name not yet taken, checks that an
 * existing CSV data source is compatible, and records the new path and a parser spec in the
 * persistence store. After that, the writer parameters, the output component and the post-run data
 * model all read the paths fixed during configure, so configure must run first.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.parsers.JsonParser;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.dataread.CompressorProvider;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.StringInput;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FileDataSourceWriteHelper extends BaseDataSourceWriteHelper {

	private final static String FILE_EXTENSION_CSV = ".csv";
	
	private final static String FILE_EXTENSION_ASBF = ".asbf";
	
	private final static String FILE_EXTENSION_SAV = ".sav";
	
	private final static String FILE_EXTENSION_SEQ = ".seq";
	
	/**
	 * Key in the writer's config struct for the compressor name; it is added only when
	 * CompressorProvider recognises compressFormat.
	 */
	public static final String COMPRESSOR_NAME = "compressor_name";
	
	public static final String COMPRESSOR_CLASS = "compressor_class";
	
	/**
	 * Key in the writer's config struct that is always set from isSequenceFile.
	 */
	public static final String IS_SEQUENCE_FILE = "is_sequence_file";
	
	private static final Logger log = Logger.getLogger(SqlDataSourceWriteHelper.class);
	
	User user;
	
	String project;
	
	String executionId;

	/**
	 * Per-call write settings; any key present here overrides the matching data source attribute.
	 */
	JObject conf;
	
	/**
	 * Data source attributes; setFileAttributes writes the resolved values back into this same
	 * map, and getExtendedDSAttributes returns it.
	 */
	Map<String, String> dsAttributes;
	
	String outputFolder;
	
	String compressFormat;
	
	Boolean isSequenceFile;
	
	String logicalDataDestination;
	
	/**
	 * Fully resolved write path with any compression or .seq suffix; null until setFilePath
	 * succeeds.
	 */
	Path absoluteDataDestination;
	
	/**
	 * Resolved data model path, chosen with the same suffix as the data file.
	 */
	Path absoluteDataModelDestination;

	/**
	 * Only stores identity and context; nothing is resolved until configure.
	 */
	public FileDataSourceWriteHelper(String executionId, User user, String project) {
		this.executionId = executionId;
		this.user = user;
		this.project = project;
	}
		
	/**
	 * The order matters: setFilePath needs the folder, format, compression and sequence flag from
	 * setFileAttributes, and configureDataSource needs the paths set by setFilePath.
	 */
	public void configure(JObject conf, Map<String, String> dsAttributes) {		
		this.conf = conf;
		this.dsAttributes = dsAttributes;
		
		setFileAttributes();
		setFilePath();
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("checkDataSource");
		}
		
		checkDataSource();
		
		configureDataSource();
	}
	
	/**
	 * Returns the same map passed to configure, now holding the resolved dataDestination,
	 * sequenceFile, outputType, compressFormat and dataModelDestination.
	 */
	public Map<String, String> getExtendedDSAttributes() {
		return dsAttributes;
	}
	
	private void setFileAttributes() {
		// Precedence runs from weakest to strongest: the attribute, then conf outputFolder, then
		// conf dataDestination.
		outputFolder = dsAttributes.get("dataDestination");
		
		// folder on project
		if(conf.getString("outputFolder") != null) {
			// For project "p" and outputFolder "out" this gives "/p/out".
			outputFolder = "/" + project + "/"  + conf.getString("outputFolder");
		}
		
		//Absolute file path
		if(conf.getString("dataDestination") != null) {
			outputFolder = conf.getString("dataDestination");
			Path path = new Path(outputFolder);
	        if (path.isAbsolute()){
	            // Only absolute paths are checked against the user here; relative ones pass
	            // unchanged.
	            Commons.validateAbsolutePath(user, path);
	        }
		}
		dsAttributes.put("dataDestination", outputFolder);
		
		//Is sequence file
		isSequenceFile = Boolean.parseBoolean(dsAttributes.get("sequenceFile"));
		if(conf.getBoolean("isSequenceFile") != null) {
			isSequenceFile = conf.getBoolean("isSequenceFile");
		}
		dsAttributes.put("sequenceFile", Boolean.toString(isSequenceFile));
		
		//Type of file
		String outputType = dsAttributes.get("outputType");
		if(conf.getString("type") != null) {
			outputType = conf.getString("type");
		}
        // With no type anywhere, the sequence flag picks the Hadoop sequence-file MIME type, or
        // else text CSV, so the stored outputType is never null.
        if (outputType == null) {
            if (isSequenceFile) {
            	outputType = MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType();
            } else {
            	outputType = MimeType.TEXT_CSV.getMimeType();
            }
        }
        dsAttributes.put("outputType", outputType);
        
        //Output compression
        compressFormat = dsAttributes.get("compressFormat");
        if(conf.getString("compressFormat") != null) {
            compressFormat = conf.getString("compressFormat");
        }
        
        // A sequence file of CSV or sequence type with no compression, or a format ending in
        // "none", is forced to "gz"; a plain CSV with no compression keeps null.
        if ((outputType.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType()) || 
        		outputType.equals(MimeType.TEXT_CSV.getMimeType())) && isSequenceFile && 
        		(compressFormat == null || compressFormat.endsWith("none"))) {
            compressFormat = "gz";
        }
        dsAttributes.put("compressFormat", compressFormat);
        
        // The value is derived from the folder string, e.g. "/p/out" becomes "/p/out.xml".
        dsAttributes.put("dataModelDestination", outputFolder + ".xml");
	}
	
	/**
     * Sets written file logical path to one that is available in project
     */
    public void setFilePath() {
        String dataSource = conf.getString("dataSource");
        // Automatically generate file name
        if (outputFolder != null && !outputFolder.isEmpty()) {
            Path outputFolderPath = new Path(outputFolder);
            if (outputFolder.startsWith("ds://")) {
                String outputDSName = outputFolderPath.getPart(0);
                if (!outputDSName.equals(dataSource)) {
            		throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_CANNOT_WRITE_DIFFERENT_DS, new Object[] { outputDSName}));
                }
            }

            FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
            ProjectFileResolver projectFileResolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
            
            PathService ps = ServiceRegistrar.get().getService(PathService.class);
            
            // Tries suffixes 0, 1, 2 and so on until both candidate files are free; with the
            // overwrite attribute set, suffix 0 is taken at once.
            int suffix = 0;
            while (true) {
                // For execution id "e1", suffix 0 and CSV output, the name is "data_e1_0.csv".
                Path writePath = ps.resolvePath(outputFolderPath.appendPart("data_" + executionId + "_" + suffix + getFileExtension(getFormat())), user, Operation.WRITE);
                // The data model name carries only the suffix, e.g. "data_dm0.xml".
                Path writeDMPath = ps.resolvePath(outputFolderPath.appendPart("data_dm" + suffix + ".xml"), user, Operation.WRITE);
                
                // Compression adds the format to the whole URI, e.g. "data_e1_0.csv.gz"; sequence
                // files never take this suffix even when compressFormat was forced to gz.
                if (compressFormat != null && !compressFormat.endsWith("none") && !isSequenceFile) {
                    writePath = new Path(writePath.asUri() + "." + compressFormat);
                }
                else if (isSequenceFile && !writePath.lastPart().endsWith(FILE_EXTENSION_SEQ)) {
                    String newName = writePath.lastPart() + FILE_EXTENSION_SEQ;
                    writePath = writePath.dropLast().appendPart(newName);
                }
                // Since && binds tighter than ||, the overwrite attribute accepts the candidate
                // even if both files exist.
                if (!fs.exists(writePath) && (writeDMPath == null || !fs.exists(writeDMPath)) || 
                		Boolean.parseBoolean(dsAttributes.get("overwrite"))) {
                    if (outputFolder.startsWith("file://")) {
                        //no-op
                    }
                    else if (outputFolder.startsWith("project://")) {
                        logicalDataDestination = projectFileResolver.extractRelativePath(user, writePath).asString();                
                    }
                    else if (outputFolder.startsWith("ds://")) {
                        logicalDataDestination = outputFolder + "/" + writePath.lastPart();
                    }
                    else {
                        // Convert outputFolder path to a project path.
                        logicalDataDestination = projectFileResolver.extractRelativePath(user, writePath).asString();
                    }
                    
                    absoluteDataDestination = writePath;
                    absoluteDataModelDestination = writeDMPath;
                    break;
                }
                suffix += 1;
            }
        } else {
    		throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_NOT_CONFIGURED_FOR_WRITE, new Object[] { dataSource}));
        }
    }
    
	/**
     * Validates whether write process can rewrite the dataSource by comparing its current inputSpecification with default. For now it only supports the CSV format.
     */
    private void checkDataSource() {
    	// Overwrites and non-CSV outputs skip the check completely.
    	if(Boolean.parseBoolean(dsAttributes.get("overwrite"))) {
    		return;
    	}
    	if(!dsAttributes.get("outputType").equals(MimeType.TEXT_CSV.getMimeType())) {
    		return;
    	}
        // Works on the store of the user's consumer, looked up by name.
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(user.getConsumer().getName()));
        Transaction<Boolean> tx = storage.getTransaction();
        final String dataSource = conf.getString("dataSource");
        boolean succ = tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    DataSource currentDS = dStorage.getDataSource(dataSource);
                    Map<String, String> converters = dStorage.getDataSourceConverters(currentDS);
                    Collection<String> specs = converters.values();
                    // A data source with no converter specs counts as compatible and returns true
                    // below.
                    if(specs.size() > 0){
                        JsonParser jsonParser = new JsonParser();
                        if(log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Datasource converters " + converters);
                        }
                        // The first spec that parses decides the result; specs that fail to parse
                        // are logged and skipped, and if none parse the method returns true.
                        for (String spec : specs) {
                            try {
                                ParseResult<JValue> result = jsonParser.parse(new StringInput(spec), new FailureCollector());
                                JObject jobj = result.get().getJObject();
                                return checkSpecification(jobj);
                            } catch (Exception e) {
                                if(log.isEnabledFor(Level.WARN)) {
                                    log.warn("Failed to process the inputSpecifications. Most likely the input specification files are in the process of writing if two or more executions are writing to the same data source.", e);
                                }
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while fetching the data source or its converters returns false,
                    // which leads to the incompatible-format error below.
                    if(log.isEnabledFor(Level.ERROR)) {
                		log.error("Cannot get file converter.", e);
                    }
                    return false;
                }
                
                return true;
            }
        });
        // A false result from the transaction stops the write before any path is registered.
        if(!succ) {
    		throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_CANNOT_WRITE_INCOMPATIBLE_FORMAT, new Object[] { dataSource}));
        }
    }

    /**
     * Returns true only if each setting present matches what this writer produces: comma
     * delimiters, UTF-8, no header, pair double quotes, kept single quotes, no skip or comment
     * characters, and an "en" locale. Absent settings are accepted. The spec that addPathToDS
     * stores, with parser delimited_parser and locale en, passes.
     */
    private boolean checkSpecification(JObject spec) {
        // The converter section is optional; when present, any input formats, whitespace trimming
        // other than "none", or a non-English locale reject the spec.
        JObject converter = spec.getObject("converter");
        if(converter != null){
            JArray converter_inputFormats = converter.getArray("input_formats");
            if( converter_inputFormats != null && converter_inputFormats.getSize() > 0 ) {
                return false;
            }

            String trim_ws = converter.getString("trimWhitespace");
            if( trim_ws != null && !trim_ws.equals("none") ) {
                return false;
            }

            String locale = converter.getString("locale");
            if( locale != null && !locale.startsWith("en") ) {
                return false;
            }
        }

        JObject parser = spec.getObject("parser");

        String parserName = parser.getString("name");
        if( parserName != null && !parserName.equals("delimited_parser") ) {
            return false;
        }

        // Parser config is optional; each key below rejects only when present and different from
        // the default.
        JObject parserConfig = parser.getObject("config");
        if (parserConfig != null){
            Boolean quoteByDoubling = parserConfig.getBoolean("quoteByDoubling");
            if( quoteByDoubling != null && !quoteByDoubling ) {
                return false;
            }

            Boolean delimitByControlChars = parserConfig.getBoolean("delimitByControlChars");
            if( delimitByControlChars != null && delimitByControlChars ) {
                return false;
            }

            Integer initialCharsToSkip = parserConfig.getInt("initialCharsToSkip");
            if( initialCharsToSkip != null && initialCharsToSkip > 0) {
                return false;
            }

            String singleQuote = parserConfig.getString("singleQuote");
            if( singleQuote != null && !singleQuote.equals("keep") ) {
                return false;
            }

            Boolean mergeWhitespace = parserConfig.getBoolean("mergeWhitespace");
            if( mergeWhitespace != null && !mergeWhitespace ) {
                return false;
            }

            String invalidChars = parserConfig.getString("invalidChars");
            if( invalidChars != null && !invalidChars.equals("") ) {
                return false;
            }

            String fieldDelimiters = parserConfig.getString("fieldDelimiters");
            if( fieldDelimiters != null && !fieldDelimiters.equals(",") ) {
                return false;
            }

            Boolean hasHeader = parserConfig.getBoolean("hasHeader");
            if( hasHeader != null && hasHeader ) {
                return false;
            }

            String doubleQuote = parserConfig.getString("doubleQuote");
            if( doubleQuote != null && !doubleQuote.equals("pair") ) {
                return false;
            }

            String charset = parserConfig.getString("charset");
            if( charset != null && !charset.equals("UTF-8") ) {
                return false;
            }

            String commentChars = parserConfig.getString("commentChars");
            if( commentChars != null && !commentChars.equals("") ) {
                return false;
            }
        }
        return true;
    }
	
	/**
	 * Never null once configure has run, because setFileAttributes always stores an outputType.
	 */
	public String getFormat() {
		return dsAttributes.get("outputType");
	}
	
	/**
	 * Wraps conf so that conf dataPassword can be copied into the writer config.
	 */
	public Parameters buildParameters(boolean computeOutputDataModel, String writer) {
        Iterable<ParamValue> fileParams = toFileWriteStructParams(new JValue(conf), computeOutputDataModel, writer);
        return new Parameters( AslAfConvert.toParameters(fileParams) );
    }
	
	/**
	 * Builds a dataDestination parameter, an optional dataModelDestination, and, when writerClass
	 * is non-null, a writer struct holding the class and a config struct.
	 */
	private Iterable<ParamValue> toFileWriteStructParams(JValue jValue, boolean outputDM, String writerClass) {
        List<ParamValue> params = new ArrayList<>();

        // Requires setFilePath to have run, since absoluteDataDestination is null before then.
        String uri = absoluteDataDestination.asUri();
        params.add(new Parameter("dataDestination", new StringParamValue(uri)));
        // The data model path is passed only when the caller asks for an output data model.
        if (outputDM && absoluteDataModelDestination != null) {
        	params.add(new Parameter("dataModelDestination", new StringParamValue(absoluteDataModelDestination.asUri())));
        }

        List<Parameter> writeConfigParams = new ArrayList<>();
        
        JObject json = jValue.getJObject();
        if (json != null && json.getValue("dataPassword") != null) {
            String dataPassword = json.getValue("dataPassword").getString();
            writeConfigParams.add(new Parameter("dataPassword", new StringParamValue(dataPassword)));
        }
        // Only a true attribute adds the flag; a missing or false one leaves it out.
        Boolean backslashEscape = Boolean.parseBoolean(dsAttributes.get("backslashEscape"));
        if (backslashEscape) {
        	writeConfigParams.add(new Parameter("backslashEscape", new BoolParamValue(true)));
        }
        // Both compressor keys come from the same format name, e.g. "gz" yields its name and the
        // class CompressorProvider maps it to.
        if(CompressorProvider.hasCompressorByNameExist(compressFormat)) {
        	writeConfigParams.add(new Parameter(COMPRESSOR_NAME, new StringParamValue(compressFormat)));
        	writeConfigParams.add(new Parameter(COMPRESSOR_CLASS, new StringParamValue(CompressorProvider.getCompressorByName(compressFormat))));
        }
        
        // Always present, so the writer receives false explicitly for non-sequence output.
        writeConfigParams.add(new Parameter(IS_SEQUENCE_FILE, new BoolParamValue(isSequenceFile)));

        Parameter clasParam = new Parameter("class", new StringParamValue(writerClass));
        Parameter configParam = new Parameter("config", new StructParamValue(writeConfigParams));
        Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam, configParam));
        
        // The writer struct is built in every case but only returned when a class was given.
        if ( writerClass != null ) {
        	params.add(writerParam);
        }
        return params;
    }
	
	/**
	 * The checks run in order, so any format containing "sav" wins over "asbf". A null format,
	 * CSV, or any unmatched type falls back to ".csv".
	 */
	private String getFileExtension(String format) {
		String fileExtension = FILE_EXTENSION_CSV;
		if (format != null) {
			if (format.contains("sav")) {
				fileExtension = FILE_EXTENSION_SAV;
			}
			else if (format.contains("asbf")) {
				fileExtension = FILE_EXTENSION_ASBF;
			}
            else if (format.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())) {
				fileExtension = FILE_EXTENSION_SEQ;
			}
		}
		return fileExtension;
	}
	
	/**
     * Associates the file destination with the data source and, when the destination
     * lies in another project, associates that project with the data source.
     */
    private void configureDataSource() {
        String dataSource = conf.getString("dataSource");
        
        // Formats without a known parser return null, and no path is registered for them.
        String parser = toParser(getFormat());
    	if (parser != null) {
    		//Associate our new file to the data source
    		String dest = logicalDataDestination != null ? logicalDataDestination : absoluteDataDestination.asUri();
    		
    		addPathToDS(dataSource, parser, dest);
        }
    	
    	if (outputFolder != null && !outputFolder.equals("") && !outputFolder.startsWith("file://") && !outputFolder.startsWith("ds://")) {
    		// The first path part is taken as the project, e.g. "/other/out" gives "other", which
    		// is then linked to the data source.
    		String outputProject = new Path(outputFolder).getPart(0);
        	
        	if (!outputProject.equals(project)) {
	    		//Make sure we also associate the destination project with our new file
	        	DataSourceWriteHelper.associateDSWithProject(dataSource, outputProject, user);
        	}
    	}
    }
    
    /**
     * Uses substring matches except for the exact sequence-file MIME type, checked in this order.
     */
    private static String toParser(String format) {
    	if (format.contains("csv")) {
			return "delimited_parser";
		}
		else if (format.contains("sav")) {
			return "sav";
		}
		else if (format.contains("asbf")) {
			return "asbf";
		}
		else if (format.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())) {
            return "seq";
        }
        		
		return null;
    }
    
    /**
     * Runs two transactions on the user's consumer store: the first registers the new file path,
     * the second stores its parser spec. A false result from either throws
     * WRITE_DATA_SOURCE_INTERNAL.
     */
    private void addPathToDS(String dsName, String parser, String filePath) {
    	StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Boolean> tx = storage.getTransaction();
        boolean succ = tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    DataSource currentDS = dStorage.getDataSource(dsName);
                    FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
                    PathService ps = ServiceRegistrar.get().getService(PathService.class);
                    // The overwrite attribute removes every registered path from the data source,
                    // but the files themselves are deleted only when isOverwrite also holds.
                    if(Boolean.parseBoolean(dsAttributes.get("overwrite"))){
                        String[] oldFiles = dStorage.getDataSourcePaths(currentDS).toArray(new String[0]);
                        dStorage.deleteDataPaths(dsName, oldFiles);
                        if (isOverwrite()) {
                            for(String path : oldFiles){
                                fs.delete(ps.resolvePath(new Path(path),user,Operation.DELETE));
                            }
                        }
                    }
                } catch (Exception e) {
                    if(log.isEnabledFor(Level.ERROR)) {
                		log.error("Cannot get the data model path.", e);
                    }
                    return false;
                }

                // Added after any removal, so with overwrite set the new file is the only path
                // left.
                dStorage.addPaths(dsName, new String[] { filePath });
                return true;
            }

        });
        
        if(!succ) {
        	throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL, new Object[] { dsName}));
        }
        
        // succ is already true at this point, since a false result threw above.
        succ = succ && tx.run(new TxScope<Boolean>() {
            @Override
            public Boolean wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    DataSource currentDS = dStorage.getDataSource(dsName);
                    Map<String, String> converters = new HashMap<String, String>();
                    // The map holds only the new file, with a spec naming the parser and an "en"
                    // locale, e.g. {"parser": {"name": "delimited_parser"}, "converter":
                    // {"locale": "en"}} for CSV.
                    converters.put(filePath, "{ \"parser\": {  \"name\": \"" + parser + "\" }, \"converter\": {  \"locale\": \"en\" } }");
                    dStorage.setDataSourceConverters(currentDS, converters);
                } catch (Exception e) {
                    if(log.isEnabledFor(Level.ERROR)) {
                		log.error("Cannot set file converter.", e);
                    }
                    return false;
                }

                return true;
            }
        });
        
        if(!succ) {
        	throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL, new Object[] { dsName}));
        }
    }

    /**
     * Is writing data intended to overwrite old one
     */
    private boolean isOverwrite(){
        // conf mode takes precedence over the outputMode attribute; the match ignores case, so
        // "OVERWRITE" gives true and "append" false, and with neither set the result is false.
        String mode = conf.getString("mode");
        if(mode != null)
            return mode.equalsIgnoreCase("overwrite");

        mode = dsAttributes.get("outputMode");
        if( mode != null )
            return mode.equalsIgnoreCase("overwrite");
        
        return false;
    }
		
	@Override
	public DataModel getDataModelPostExecution(final ExecutionResults results) {
		// No data model destination means no model can be read, so null is returned.
		if (absoluteDataModelDestination == null) {
			return null;
		}
		
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		
		// Locate the written data model file below the destination
        Path dmPath = OrchestratorUtils.scanResultsInDepth(fs, null, absoluteDataModelDestination);
        
        DataModel dm = new DataModel();
        
        // The whole file is read into a string and parsed as XML into a new model.
        dm.fromXMLString(IOUtils.stringify(fs.readFile(dmPath)));
        
		return dm;
	}
	
	@Override
	public OutputDataComponent getOutputDataComponent(String module, String component, Parameters parameters) {
		// Copies each parameter that has a value into properties, keyed by name with its raw
		// value, and attaches them to the output location.
		Properties reaProps = new Properties();
		Iterator<Parameter> it = parameters.iterator();
		while (it.hasNext()) {
			Parameter param = it.next();
			if (param.hasValue()) {
				reaProps.put(param.getName(), param.getValue().getRawValue());
			}
		}
		
		// The instance initializer fills the inherited fields from the paths fixed during
		// configure.
		OutputDataComponent outputComp = new OutputDataComponent(new StreamComponent.Builder().setModuleId(module).setComponentId(component).setParameters(parameters).build()) {
			{
				mimeType = getFormat();
				outputLocations = new ArrayList<>();
				outputLocations.add(new FileLocInfo(absoluteDataDestination, null, reaProps));
				// The data model location is set only when a model path was resolved.
				if ( absoluteDataModelDestination != null )
					dataModelLocation = new DataModelFileLocInfo(absoluteDataModelDestination);
			}
		};
		
		return outputComp;
	}
	
	@Override
	public Path getDestination() {
		// Null until configure has run setFilePath.
		return absoluteDataDestination;
	}
}
