package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.RecordExecutionListener;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.encryption.provider.exception.EncryptionException;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.helpers.RecordJson;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.validationdef.SystemAttributesValidator;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {

	
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);
	private User user;
	
	/**
	 * Determines if the current user is participant with manage any project or manage project permission.
	 * 
	 * @param dPath - The full path name of the data source being accessed.
	 * @return true if the current user has manage any project or manage project permission, false if current user has no participation.
	 */
	@SuppressWarnings("unchecked")
	private Boolean userCanModifyProject(String dPath){
	    StoreProvider storage = ServiceRegistrar.get().getService(
			    StoreProvider.class).createForConsumer(user.getConsumer());
	    Transaction<Boolean> tx = storage.getTransaction();
		Boolean resp = tx.run(new TxScope<Boolean>() {
			@Override
			public Boolean wrap(Store storage) { 
				boolean isParticipant = false;
				try {
					// The first segment of the data source path is taken as the project name.
					String projectName = new Path(dPath).getPart(0);
					ProjectsStore pStore = storage.getProjectStore(); 
					if (pStore.getProject(projectName) == null)
					    throw new FileApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
					Permissions requestedPerms = Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT);
					Permissions perm = user.getPermissions();
					// MANAGE_ANY_PROJECT grants access without any participant check, but a
					// missing project is still reported first.
					if (perm.impliesAny(requestedPerms))
					    return true;
					Collection<Principal> principals = pStore
							.getParticipants(projectName);
					for (Principal principal : principals) {
						// User names must match participants exactly, while group names below
						// match ignoring case.
						if (principal.getName().equals(user.getName())) {
							isParticipant = true; break;
						}
					}
					if (!isParticipant) {
						Collection<Group> groups = user.getGroups();
						if (groups != null) {
							for (Group group : groups) {
								for (Principal p : principals) {
									if (p.getName().equalsIgnoreCase(group.getName())) {
									    // This break leaves only the inner loop, so the outer loop
									    // keeps scanning the remaining groups after a match. The
									    // result does not change.
									    isParticipant = true; break;	
									}
								}
							}
						}
					}
					// Participation alone is not enough; the user must also hold MANAGE_PROJECT.
					return (isParticipant && perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_PROJECT)));
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
		return resp;
	}
	
	
	/**
	 * The password is replaced in place by the Base64 form of its UTF-8 bytes after encryption.
	 * Calling this twice would encrypt the value again.
	 */
	private void encryption(DataSourceDetails newDS) throws EncryptionException, UnsupportedEncodingException {
		if (newDS.getSystemAttributes().containsKey("db.password")){
			String attribute = (String)newDS.getSystemAttributes().get("db.password");
			EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
			newDS.getSystemAttributes().put("db.password", crypto.encryptAsBase64(attribute.getBytes("UTF-8")));
		}
		
	}

	/**
	 * This reverses encryption by decoding the stored password and rebuilding it as UTF-8 text in
	 * the same attribute.
	 */
	private void decryption(DataSourceDetails respDS) throws EncryptionException, UnsupportedEncodingException  {
		if (respDS.getSystemAttributes().containsKey("db.password")){
			String attribute = (String)respDS.getSystemAttributes().get("db.password");
			EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
			respDS.getSystemAttributes().put("db.password", new String(crypto.decrypt(attribute),"UTF-8"));
		}
		
	}
	
	private void validateDatasource(DataSourceInfo dsInfo){
		
		ValidatorProvider validator = ServiceRegistrar.get().getService(ValidatorProvider.class);
		if (validator != null){
			SystemAttributesValidator attributesValidator = validator.getSystemAttributesValidator(dsInfo.getDsType());
			if (attributesValidator != null) {	
				Map<String, String> dsAttrs = dsInfo.getAttributes();
				// The system attributes are merged into the map returned by getAttributes, and
				// system values win on equal keys. The Kerberos changes below are made to that
				// same map before validation.
				dsAttrs.putAll(dsInfo.getSystemAttributes());
				
		        String kerberosprincipal = dsAttrs.get("db.kerberosprincipal");
				boolean kerberos = kerberosprincipal != null ||
						("JavaKerberos".equalsIgnoreCase(
								dsAttrs.get("db.authenticationScheme")));
		        // A Kerberos token takes the place of the username and password only for the sql
		        // type, with a Kerberos principal or the JavaKerberos scheme, and when
		        // as.db.connect.method is Kerberos. If the user holds no serialized Kerberos
		        // token, the credentials are left in place.
		        if ("sql".equalsIgnoreCase(dsInfo.getDsType().name())
		                    && kerberos) {
		            String useKerberos = Config.getString("as.db.connect.method", null);
				            //if true use Kerberos token else get specific user id and password
		            if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
		                        String strKerberosToken = null;
		                        AuthenticationToken authToken = user.getAuthenticationToken();
		                        if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
		                                KerberosAuthenticationToken token = (KerberosAuthenticationToken) (Object) authToken;
		                                strKerberosToken = token.getSerializedKerberosAuthenticationToken();
		                                if (strKerberosToken != null) {
		                                    dsAttrs.put("db.kerberos.token", strKerberosToken);
		                                    dsAttrs.remove("db.username");
		                                    dsAttrs.remove("db.password");
		                                }
		                        }
		           }
		        }
				try {
					attributesValidator.validateAttributes(dsAttrs);
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
			else{
				Map<String, String> systemAttributes = dsInfo
						.getSystemAttributes();
				if (systemAttributes.size() > 0
						&& systemAttributes
								.containsKey("temporary")) {
					String tempValue = systemAttributes
							.get("temporary");
					if (!StringUtils.isEmpty(tempValue)
							&& !"true".equalsIgnoreCase(tempValue)
							&& !"false".equalsIgnoreCase(tempValue)) {
						if (log.isEnabled(Level.DEBUG))
						    log.debug("The property temporary is not boolean type");
						throw new DataSourceApiException(
								ApplicationCode.DATASOURCE_PROPERTY_VALUE_ERROR,
								tempValue);
					}
				}
			
			}
		}
		
	}
	
		   
	@SuppressWarnings("unchecked")
	@Override
	public SizeableInputStream getJsonRecords(final String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		boolean bCompress = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.COMPRESS));
		Page finalPage = LocalHelper.validatePageInfo(page);
		 
	    StoreProvider storage = ServiceRegistrar.get().getService(
	    	StoreProvider.class).createForConsumer(user.getConsumer());
		 
	    Transaction<Collection<String>> tx = storage.getTransaction();
		Collection<String> paths = tx.run(new TxScope<Collection<String>>() {

			@Override
			public Collection<String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					
					DataSource currentDS  = getCurrentDataSource(dsName, store, dStorage);
					
					return getPaths(dsName, dStorage, currentDS);
				}
				catch (Exception e) {
					throw wrapException(e);
				}
			}	
		});
		DataModel dataModel = getStorageList(fs, new DataSource(dsName));
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		OutputStreamWriter oswriter = null;
		try {
			oswriter = new OutputStreamWriter(bStream, "UTF-8");
			oswriter.write("[");
			// The whole result is buffered in memory between the brackets, so a large page is held
			// twice, once as bytes and once as the optional gzip copy.
			runAsl(dsName, paths, finalPage, oswriter, queryAttributes, null, dataModel);
			oswriter.write("]");
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			IOUtils.close(oswriter);
		}
		// The stream size is the length of the compressed bytes when COMPRESS is requested, not
		// the length of the uncompressed JSON.
		byte[] data = bCompress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();
		return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public InputStream getRecordStream(final String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
	 
	    StoreProvider storage = ServiceRegistrar.get().getService(
	    	StoreProvider.class).createForConsumer(user.getConsumer());
	    Transaction<Collection<String>> tx = storage.getTransaction();
		Collection<String> paths = tx.run(new TxScope<Collection<String>>() {

			@Override
			public Collection<String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					
					DataSource currentDS  = getCurrentDataSource(dsName, store, dStorage);
					
					return getPaths(dsName, dStorage, currentDS);

				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
		 
		try {			
			return runRecordStreamAsl(dsName, paths, page, queryAttributes);	
		} catch (IOException e) {
			throw wrapException(e);
		}
	}
	
	
 
	public SizeableInputStream getJsonFileRecords(final String readConfiguration, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		boolean bCompress = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.COMPRESS));
		page = LocalHelper.validatePageInfo(page);
		try {

			JsonDeflater deflater = new JsonDeflater();
			
			JObject mainConf = deflater.deflateObject(new StringReader(readConfiguration));
			
			JObject filesystemObject = mainConf.getObject("filesystem");
			
			String dataModelLocation =  filesystemObject.getString("dataModel");
			Path dmPath = new Path(dataModelLocation);
			// An absolute data model path is checked here, and readDataModel checks it again. A
			// relative path is resolved for READ against the user there.
			if (dmPath.isAbsolute())
			    LocalHelper.validateAbsolutePath(user, dmPath);
			
			DataModel dataModel = readDataModel(fs, new Path(dataModelLocation));
			
			
			Collection<String> paths = new ArrayList<String>();
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			OutputStreamWriter oswriter = new OutputStreamWriter(bStream, "UTF-8");
			oswriter.write("[");
			// A file read has no data source name or paths, so the read configuration alone drives
			// the ASL program and no header lookup takes place.
			runAsl(null, paths, page, oswriter, queryAttributes, readConfiguration, dataModel);
			oswriter.write("]");
			oswriter.close();
			byte[] data = bCompress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();

			return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
			
		} catch (Exception e) {
			throw  wrapException(e);
		}
	}
	
	
	
	private DataModel readDataModel(FileSystemProvider fs, Path dataModelLocation){
		if (dataModelLocation.isAbsolute()) {
		    LocalHelper.validateAbsolutePath(user, dataModelLocation);	
		} else
			dataModelLocation = FileHelpers.resolvePath(dataModelLocation, Operation.READ, user);
		if (!fs.exists(dataModelLocation)) {
			if (log.isEnabled(Level.DEBUG))
			    log.debug("Data file path does not exist ->\n(" + dataModelLocation + "), isAbsolute=="	+ dataModelLocation.isAbsolute());
			throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, (Object)dataModelLocation);
		}
		long fileSize = fs.getMetaData(dataModelLocation).getSize();
		// A negative max.datamodel.size, the default -1, turns the size limit off. The size is
		// checked before the file is read.
		int maxLength = Config.getInt("max.datamodel.size", -1);
		
		if (maxLength > -1 && fileSize > maxLength) {
			throw  new DataSourceApiException(ApplicationCode.DATASOURCE_DM_TOO_LARGE);
		}
		String dataModelString = IOUtils.stringify(fs.readFile(dataModelLocation));
		DataModel dataModel = new DataModel();
		try {
			dataModel.fromXMLString(dataModelString, true);
		}
		catch (Exception e) {
			// The parse cause is dropped, so the caller sees only the invalid-data-model code.
			throw  new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL));
		}
		return dataModel;
	}
	
	private String buildReadRecordsASL(final String dsName,	Collection<String> paths, Page page, String readConf, boolean bRawRecords, boolean bAnnotatedRecords)	
	{
		String consumerName = user.getConsumer().getName();
		boolean hasHeader = false;
		// The header flag is taken from the first path only, so all paths are treated as sharing
		// that setting. With no paths, hasHeader stays false.
		if(paths.size()>0){
			String head = DBDSHelpers.getDataFileAttribute(paths.iterator().next(), "hasHeader", consumerName);
			hasHeader = head != null && head.equalsIgnoreCase("true") ? true : false;
		}   
		
		String program = buildReadASL(dsName, hasHeader, page, bRawRecords, bAnnotatedRecords, readConf);	
		if (log.isEnabled(Level.DEBUG))
		    log.debug("Read " + page.getCount() + " records using Execution Asl:" + program);
		// The EXECUTE permission check happens after the program is built, so the ASL text is
		// built and logged even for a user who will then be refused.
		try {
			user.impliesAnyOf(Permissions.of(PermissionsDef.EXECUTE));
		} catch (UnauthorizedException ue){
			throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		
		return program;
	}
   
	/**
	 * Share code between getJsonRecords and getJsonFileRecords
	 */
   private void runAsl(final String dsName, Collection<String> paths, Page page, final Writer writer, 
		   Set<QueryAttribute> queryAttributes, String readConf, final DataModel inputDataModel) {
	   boolean bRawRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.RAW_RECORDS));
	   boolean bAnnotatedRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS));
	   String program = buildReadRecordsASL(dsName, paths, page, readConf, bRawRecords, bAnnotatedRecords);

	   final RecordExecutionListener outerListener = new RecordExecutionListener() {
			private boolean firstItem = true;
			@Override
			public void onInit(String executionId) {}
			@Override
			public void onProgress(Progress progress) {}
			@Override
			public void onCancel() {}
			@Override
			public void onSuccess(ExecutionResults results) {}
			@Override
			public void onError(String code, String message, String explain) {}
			@Override
			public void onMessage(String message) {}		
			@Override
			public void onRecord(Record record) {
				try {
					if (writer != null) {
						// The first record is written without a leading comma and every later one
						// is preceded by one, so the output between the brackets stays a valid
						// JSON array. An empty result yields "[]".
						if (firstItem) {
							firstItem = false;
						} else {
							writer.write(",");
						}					
						if (isOpaqueRecord(record, bRawRecords, bAnnotatedRecords)) 
							writeOpaqueRecord(record, writer);
						else 
							RecordJson.write(record, inputDataModel, writer);
					}
				} catch (IOException ioEx) {
					if (log.isEnabled(Level.ERROR))
					    log.error("ERROR", ioEx);
				}	
			}
			
			private void writeOpaqueRecord(Record record, Writer writer) throws IOException {
				 ByteArrayOutputStream baos = new ByteArrayOutputStream();
				 IOUtils.copyStream(((OpaqueVal)record.getField(0)).asInputStream(), baos, 1024, false);
				 writer.write("[");
				 // The opaque bytes are decoded as UTF-8 and wrapped in brackets, so each such
				 // record appears as a JSON array in the output.
				 writer.write(new String(baos.toByteArray(), "UTF-8"));
				 writer.write("]");
			}
			
			private boolean isOpaqueRecord(Record record, boolean bRawRecords, boolean bAnnotatedRecords)	{	
				// A record counts as opaque only when raw or annotated records were requested and
				// it has exactly one field of type OPAQUE. Every other record is written as JSON
				// using the data model.
				if ((bRawRecords || bAnnotatedRecords) && record.getNumFields() == 1) {
					return record.getField(0).getDataType().equals(DataVal.DataType.OPAQUE);
				}	
				return false;
			}		
		};
				
	   EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder()
				.setAsl(program)
				.setContextPath(buildExecutionsContextPath(user))
				.setLocale(Locale.ENGLISH)
				.setDescription("")
				.setHistoryEligible(false)
				.setAsync(false) 
				.asPrivileged()
				.setRecordListener(new RecordListener() {
					@Override 
					public void onRecord(String id, String channelName, Record record)	{		
						outerListener.onRecord(record);
					}
				}).build();	
			
		// A one-element array lets the anonymous monitor record the last engine error for
		// rethrowing after the synchronous execute returns. Only the most recent error is kept.
		final LocException[] exceptions = new LocException[1];
		ExecutionMonitor monitor = new ExecutionMonitorBase() {
			@Override public void onError(LocException cause){
				exceptions[0] = cause;
			}
		};
		ServiceRegistrar.get().getService(AnalyticEngine.class).execute(user, (EngineCommand)exec, monitor);
		if (exceptions[0] != null) {
		    throw wrapException(exceptions[0]);
		}
  } 

	/**
	 * Runs the read asynchronously; the records are streamed through the serializer's input stream.
	 */
   private InputStream runRecordStreamAsl(final String dsName, Collection<String> paths, Page page,
		   Set<QueryAttribute> queryAttributes) throws IOException {
	   boolean bRawRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.RAW_RECORDS));
	   boolean bAnnotatedRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS));
	   String program = buildReadRecordsASL(dsName, paths, page, null, bRawRecords, bAnnotatedRecords);

	   BinaryRecordSerializer recordListener = new BinaryRecordSerializer();
	   EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder()
				.setAsl(program)
				.setContextPath(buildExecutionsContextPath(user))
				.setLocale(Locale.ENGLISH)
				.setDescription("")
				.setHistoryEligible(false)
				.setAsync(true) 
				.asPrivileged()
				.setRecordListener(recordListener).build();
	   // The listener is given the built command before execute is called, so it can refer to the
	   // running execution as soon as records arrive.
	   recordListener.setExecution(exec);
	   ServiceRegistrar.get().getService(AnalyticEngine.class).execute(user, exec, recordListener);
	   return recordListener.getInputStream();
   }
    
}
