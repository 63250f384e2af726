package com.qualara.ae.client.local;

import com.qualara.ae.aslfunctionsprovider.dataread.CompressorProvider;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.impl.FileAppender;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.pathvisitor.PathInfo;
import com.qualara.ae.pathvisitor.PathVisitor;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.ae.storagemetricsdef.UploadScope;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Local implementation of {@link FileApi}
 *
 */
public class LocalFileApi implements FileApi {

	
    private final User user;
    private final Locale locale;

    private static final Logger log = Logger.getLogger(LocalFileApi.class);

    /**
     * Map of users + files under append mode.
     */
    private static final Map<Tuple2<String, Path>, FileAppender> appendMap = new ConcurrentHashMap<Tuple2<String, Path>, FileAppender>();

    /**
     * Maximum amount of time to keep a file 'appended' without a close call also
     * interval the file cleanup currently closes anything outside of a 5 minute window.
     */
    private static final long FILEAPPEND_CLOSE_DELAY = 300000;

    private static ScheduledExecutorService fileAppendCleanup;

    public LocalFileApi(User user, Locale locale) {
        this.user = user;
        this.locale = locale;
    }

    /**
     * @deprecated Use {@link #createFile(Path, InputStream, boolean)} instead.
     */
    @Deprecated
	public void createFile(Path uri, String contentType, InputStream content) throws ApiException {
		createFile(uri, content, true, -1);
	}

    /**
     * @deprecated Use {@link #createFile(Path, InputStream, boolean, long)} instead.
     */
	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content, long blockSize) throws ApiException {
		createFile(uri, content, true, blockSize);
	}

    /**
     * @deprecated Use {@link #createFile(Path, InputStream, boolean)} instead.
     */
    @Override
	@Deprecated
    public void createFile(Path uri, String contentType, InputStream content, boolean overwrite) throws ApiException { 
    	createFile(uri, content, overwrite, -1);
    }
    
    /**
     * @deprecated Use {@link #createFile(Path, InputStream, boolean, long)} instead.
     */
	@Deprecated
	public void createFile(Path uri, String contentType, InputStream content, boolean overwrite, long blockSize) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(uri, Operation.WRITE, user);

            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);

            sfs.createFile(content, fullPath, overwrite, blockSize);

        } catch (Throwable e) {
            throw wrapException(e);
        }
	}
    
    /**
     * @deprecated Use {@link #createFile(Path, InputStream, boolean, long, boolean)} instead.
     */
    @Deprecated
    public void createFile(Path path, String mediaType, InputStream inStream, boolean overwrite,
    				long blockSize, boolean hasMoreData)
    				throws ApiException {
    	
    	createFile(path, inStream, overwrite, blockSize, hasMoreData);
	}

	/**
	 * Create a new file with the given input stream.
	 * 
	 * @param inStream - input stream to read from
	 */
	public void createFile(Path path, InputStream inStream) throws ApiException {
		createFile(path, inStream, true, -1);
	}
	
	public void createFile(Path path, InputStream inStream, long blockSize) throws ApiException {
		createFile(path, inStream, true, blockSize);
	}

	public void createFile(Path path, InputStream inStream, boolean overwrite) throws ApiException {
		
		createFile(path, inStream, overwrite, -1);
	}
	
	public void createFile(Path path, InputStream inStream, boolean overwrite, long blockSize) throws ApiException {
		//check quotas
		try {
			StorageMetricsProvider quotaService = (StorageMetricsProvider)ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
			if(quotaService!=null){
				QuotaType[] quotaList;
				UploadScope scope = UploadScope.get();
				// The upload flag comes from a per-call scope; without a scope the call counts as
				// a non-upload and only the disk-space quota applies.
				Boolean isUpload = (scope != null)? (Boolean)scope.getValue():Boolean.FALSE;
				if(isUpload!=null && isUpload){
					quotaList = new QuotaType[]{QuotaType.DISK_SPACE_WARNING_JOBS,QuotaType.DISK_SPACE};
				}else{
					quotaList = new QuotaType[]{QuotaType.DISK_SPACE};
				}
				quotaService.verifyQuotas(this.user.getConsumer().getName(),0, quotaList);
			}			
	        Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
	        // In the (albeit rare) case that we are re-writing a file that is in the process of being appended,
	        // we need to delete the appender before re-creating the file.
	        closeAppendToFile(fullPath);
	               
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
            sfs.createFile(inStream, fullPath, overwrite, blockSize);
        } catch (Throwable e) {
        	if(log.isEnabledFor(Level.ERROR))
        		log.error("Error: "+e);

        	// A quota-exceeded error keeps its own application code rather than being wrapped as a
        	// generic file system error.
        	if(e instanceof LocException && ((LocException)e).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode()))
        		throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED);
        	else
        		throw wrapException(e);
        }
		
	}
		
	/**
	 * Create a new file with the given input stream for later appending.
	 * Note: call {@link #appendToFile(Path, InputStream, boolean)}
	 * with hasMoreData = false at the end to close the output stream.  Otherwise, the
	 * background thread will do so.
	 */
	public void createFile(final Path path, 
		InputStream inStream, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException {

		if (!hasMoreData) {
			createFile(path, inStream, overwrite, blockSize);
		} else {
			FsOutputStream outStream = null;
			try {
                Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
                // In the (albeit rare) case that we are re-writing a file that is in the process of being appended,
                // we need to delete the appender before re-creating the file.
                closeAppendToFile(fullPath);

                FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
				outStream = sfs.createFile(fullPath, overwrite, blockSize);

				final FileAppender fileAppender = new FileAppender(fullPath, outStream);
				// The first chunk is written at offset 0 with no compression format; the appender
				// is only registered after this write succeeds.
				fileAppender.append(inStream, 0, null);
				appendMap.put(new Tuple2<String, Path>(user.getName(), fullPath), fileAppender);
				ensureCleanupThread();
			} catch (FileAppender.FileAppendAbortedException e) {
					throw new FileSystemException(
							new LocMsg(ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString()));
			} catch (Throwable e) {
				if(e instanceof LocException && ((LocException)e).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode())){
            		throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED);
            	} else {
    				// The stream is closed here only for non-quota failures; a quota failure is
    				// rethrown directly.
    				IOUtils.close(outStream);
    				if(log.isEnabledFor(Level.ERROR))
    					log.error("Error: " + e);
    				throw wrapException(e);
            	}
			}
		}
	}
	
	/**
	 * Complete an append operation on an existing file by using the given input stream.
	 * 
	 * @param path - full path to file
	 * @param inStream - input stream to read from
	 * @param hasMoreData - True to continue appending, false to end the append mechanism.
	 * @throws ApiException
	 */
	public void appendToFile(Path path, InputStream inStream, boolean hasMoreData) throws ApiException {
		
		appendToFile(path, inStream, hasMoreData, -1, null);
	}
	
	/**
	 * @deprecated Use {@link #appendToFile(Path, InputStream, boolean)} instead.
	 */
	@Deprecated
	public void appendToFile(Path path, String mediaType, InputStream inStream, boolean hasMoreData) throws ApiException {
		
		appendToFile(path, inStream, hasMoreData, -1, null);
	}
	
	/**
	 * Complete an append operation on an existing file by using the given input stream.
	 * 
	 * @param path - full path to file
	 * @param inStream - input stream to read from
	 * @param hasMoreData - True to continue appending, false to end the append mechanism.
	 * @param offset - content offset to begin writing.  Set to -1 to disable offset checks.
	 * @param compressFormat - compression format of the content
	 * @throws ApiException
	 */
	public void appendToFile(final Path path, 
			InputStream inStream, boolean hasMoreData, long offset, String compressFormat) throws ApiException {
		
		FileAppender fileAppender = null;
		Path fullPath = null;
		FileSystemProvider sfs = null;
		try {
			fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
			//check quotas
			StorageMetricsProvider quotaService = (StorageMetricsProvider)ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
			if(quotaService!=null){
				QuotaType[] quotaList;
				UploadScope scope = UploadScope.get();
				Boolean isUpload = (scope != null)? (Boolean)scope.getValue():Boolean.FALSE;
				//only on first call of Append File
				if(offset==0 && isUpload!=null && isUpload){
					quotaList = new QuotaType[]{QuotaType.DISK_SPACE_WARNING_JOBS,QuotaType.DISK_SPACE};
				}else{
					quotaList = new QuotaType[]{QuotaType.DISK_SPACE};
				}
				quotaService.verifyQuotas(this.user.getConsumer().getName(), 0, quotaList);
			}
			
            sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
			
			// Appenders are keyed by user name plus resolved write path, so two users writing the
			// same path hold separate appenders and the same user resuming an upload finds the
			// open stream here.
			fileAppender = appendMap.get(new Tuple2<String, Path>(user.getName(), fullPath));
			// No open appender means this is either the first append after a plain createFile or a
			// resume after the appender was closed, so the file must already exist and its size
			// must match the requested offset.
			if (fileAppender == null) {
				Path readPath = FileHelpers.resolvePath(path, Operation.READ, user);
				
				//verifies if file exist
				if(!sfs.exists(readPath)){
					throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, readPath.toString());
				}
				
				FileSystemMeta fileInfo = sfs.getMetaData(readPath);
				
				//validate expected file size vs actual
				if (offset >= 0 && fileInfo.getSize() != offset) {
					throw new FileApiException(ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString());
				}
				
				FsOutputStream outStream = null;
				InputStream in = null;
				try {
					// When read and write resolve to the same path the provider appends in place;
					// otherwise the existing bytes are copied into a freshly created write file
					// before the new chunk follows them.
					if (readPath.equals(fullPath)) {
						// File exists and has valid expected size, so append to it.
						outStream = sfs.appendToFile(fullPath);
					} else {
						// Read and write paths differ: create the write file and copy the existing content into it
						String blockSizeStr = fileInfo.getAttributes().get("dfs.block.size");
						// The block size is carried over from the source file's attributes so the
						// rewritten copy keeps the same layout; without the attribute the provider
						// default (-1) is used.
						long blockSize = (blockSizeStr != null) ? Long.parseLong(blockSizeStr) : -1;
						// Give the append permission to overwrite an existing file
						outStream = sfs.createFile(fullPath, true, blockSize);
						// Copy existing content to the new data stream.
						in = sfs.readFile(readPath);
						// The buffer defaults to 32 * 1024 = 32768 bytes unless read.buffer.size
						// is configured; the final false argument leaves both streams open so
						// outStream can keep receiving appended data.
						IOUtils.copyStream(in, outStream, Config.getInt("read.buffer.size", 32 * 1024), false);
						IOUtils.close(in);
					}
					fileAppender = new FileAppender(fullPath, outStream, offset);
				} catch (Exception e) {
					IOUtils.close(in);
					IOUtils.close(outStream);
					
					throw new FileApiException(
							ApplicationCode.FILESYSTEM_APPEND_FAILED,
							path.toString(),
							(e instanceof LocException) ? ((LocException)e).getLocalizedMessage(locale) : e.toString());
				}
				appendMap.put(new Tuple2<String, Path>(user.getName(), fullPath), fileAppender);
				ensureCleanupThread();
			} else {
				// File already exists, so append individual chunks as they become available.
				if (offset >= 0) {
					if (offset < fileAppender.getLastOffset()) {
						throw new FileApiException(
								ApplicationCode.FILESYSTEM_APPEND_BAD_OFFSET,
								String.valueOf(offset),
								path.toString());
					}
				}
			}
			
			fileAppender.append(inStream, offset, compressFormat);
		
			if (!hasMoreData) {
				closeAppendToFile(fullPath);
			}
		} catch (FileAppender.FileAppendAbortedException ex) {
			throw new FileApiException(
						ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString());
		} catch (Exception e) {

			//if quota exceeded, delete the file
        	if(e instanceof LocException && ((LocException)e).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode())){
        		if (sfs != null) {
        			sfs.delete(fullPath);
        		}
        		throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED);
        	}else{
	        	//Close file in case client doesn't need to clean requested file. 
	        	if(fullPath!=null){
		        	try{
		        		closeAppendToFile(fullPath);
		        	}catch(Exception ex){
		        		if(log.isEnabledFor(Level.WARN))
		        			log.warn("Error closing file, but already in exception handling. Error will be ignored.", ex);
		        	}
	        	}
	        	throw wrapException(e);
        	}
		}
	}
	
	/**
	 * Cancel an append operation
	 * 
	 * @param path - full path to file
	 * @throws ApiException
	 */
	public void cancelAppendToFile(final Path path) throws ApiException {
		try {
			Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
			closeAppendToFile(fullPath);
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Closes the file append stream if needed and removes it's entry from
	 * {@link #appendMap}
	 * 
	 * @param path
	 * @throws IOException 
	 */
	private void closeAppendToFile(Path path) throws IOException {
		FileAppender fileToClose = appendMap.remove(new Tuple2<String, Path>(user.getName(), path));
		if (fileToClose != null) {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
			if (sfs.exists(fileToClose.getPath()))
				fileToClose.close();
		}
	}

	/**
	 * Ensures that a cleanup thread exists.
	 */
	private static void ensureCleanupThread() {
		if (fileAppendCleanup == null) {
			// The thread is a daemon at minimum priority so pending cleanup never keeps the JVM
			// alive.
			fileAppendCleanup = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "fileAppendCleanup");
					thread.setDaemon(true);
					thread.setPriority(Thread.MIN_PRIORITY);
					return thread;
				}
			});
			// Cleanup first runs after 300000 ms (5 minutes) and then 5 minutes after each run
			// ends, so an idle appender may stay open for up to about 10 minutes before being
			// closed.
			fileAppendCleanup.scheduleWithFixedDelay(new Runnable() {
				public void run() {
					checkFileAppends();
				}
			}, FILEAPPEND_CLOSE_DELAY, FILEAPPEND_CLOSE_DELAY, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Checks any active AppendFile entries against the current time and will close any outside of the window.
	 */
	private static synchronized void checkFileAppends() {
		final long currentTime = System.currentTimeMillis();

		for(Tuple2<String, Path> key : appendMap.keySet()) {
			FileAppender appender = appendMap.get(key);

			// An appender whose last write is older than now minus 300000 ms is closed; e.g. last
			// write at t=0 is closed by any check after t=300000.
			if (appender.getlastWriteTime() < (currentTime-FILEAPPEND_CLOSE_DELAY)) {
				
				if(log.isEnabledFor(Level.INFO))
					log.info("Automatically closing append file " + appender.getPath().asString());

				// The entry is removed before close so a failing close still drops it from the map
				// and the next check does not retry it.
				appendMap.remove(key);

				try {
					appender.close();
				} catch (Exception ex) {
					if(log.isEnabledFor(Level.WARN))
						log.warn("Unable to close file '" + appender.getPath().asString() + "'. Error will be ignored", ex);
				}
			}
		}
	}

	/**
	 * Create a new folder under a parent folder.
	 * 
	 * @param uri - full path of the folder to create
	 * @throws ApiException
	 */
	public void createFolder(Path uri) throws ApiException {
		
		try {
            Path fullPath = FileHelpers.resolvePath(uri, Operation.WRITE, user);

            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);

			// Validate that folder does not exist
			if (sfs.exists(fullPath)) {
				throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
			}
			sfs.createFolder(fullPath, false);
            
		} catch (Throwable e) {
			if(log.isEnabledFor(Level.ERROR))
				log.error("Error: "+e);
			throw wrapException(e);
		}
	}

	/**
	 * Get all related information from the given file.
	 * 
	 * @param uri - full path to file to get information from
	 * @return information related to the given file.
	 * @throws ApiException
	 */
	public FileInfo getFileInfo(Path uri) throws ApiException {
		
		// The last part is the file name, or the entry name when the parent is a container rather
		// than a folder.
		String fileName = uri.lastPart();
		FileInfo fileInfo = null;
		try {
			FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			
			Path dirPath = FileHelpers.resolvePath(uri.dropLast(), Operation.READ, user);
			FileSystemMeta containerMeta = sfs.getMetaData(dirPath);
			
			// A directory parent means an ordinary file; otherwise the parent may be a container
			// file whose entries are read from a local temporary copy. If neither holds, null is
			// returned.
			if(containerMeta.isDir()) {
                Path fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
                FileSystemMeta fullPathMeta = sfs.getMetaData(fullPath);
				if (fullPathMeta.isDir()) {
                    if(log.isEnabledFor(Level.DEBUG))
                        log.debug("cannot get the folder");
					throw new FileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
				}

				String contentType = FileHelpers.getContentType(fileName, fullPathMeta, fullPath);
				long contentSize = fullPathMeta.getSize();

				Properties attribute = null;
				// Excel files also carry extracted metadata; all other files get null attributes.
				if (LocalHelper.isExcel(uri.asString())) {
					attribute = LocalHelper.extractFileMeta("excel", sfs, fullPath);
				}
	            fileInfo = new FileInfo(contentType, contentSize, fullPathMeta.getLastModified(), attribute);
			} else if (FileHelpers.isValidContainer(dirPath)) {
				fileInfo = getContainerFileInfo(dirPath, fileName);
			}
			
		} catch (Throwable e) {
			throw wrapException(e);
		}

		return fileInfo;
	}

	/**
	 * Get content from the file
	 * 
	 * @param uri - full path to file
	 * @param offset - *optional* A byte offset into the content that will be reflected in the
	 *           content returned by this service.
	 * @param length - *optional* The maximum number of bytes that will be returned by this service.
	 * @return content of the file, or part of it if the offset and length values are specified.
	 * @throws ApiException
	 */
	public FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException {
		return this.getFileContent(new FileContentSpec(uri, offset, length, false));
	}
	
	public FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException {
		return this.getFileContent(new FileContentSpec(uri, offset, length, decompress));
	}

	/**
	 * Get folder content
	 * 
	 * @param path - full path to folder
	 * @return list of items on that folder
	 * @throws ApiException
	 */
	public List<FolderContent> getFolderContent(Path path) throws ApiException {
		return getFolderContent(path, false, null).getItems();
	}

	/**
	 * Get folder content
	 * 
	 * @param uri - full path to folder
	 * @param details - true to get additional information for each entry in the list,
	 * 					false to get name and resource type information only.
	 * @param page - page information
	 * @return list of items on that folder
	 * @throws ApiException
	 */
	public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page) throws ApiException {

		return getFolderContent(uri, details, page, null);
	}

	public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page, String regexFileMatch) throws ApiException {

		// Page info is normalized before use; a null page after that means all entries from index
		// 0.
		page = LocalHelper.validatePageInfo(page);
		
		try {
			Path fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);

			if (!sfs.exists(fullPath))	{
				throw new FileApiException(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);
			}
			
			String containerOrFolderName = uri.lastPart();
			boolean isContainer = FileHelpers.isContainer(sfs, containerOrFolderName, fullPath);
			if (isContainer) {
            	return createContainerContent(fullPath, details);
            } else {
				Map<String, Path> contentList;
				// With a regex the visitor supplies the matching paths keyed by their last name
				// part, so entries with the same name overwrite each other in the map.
				if (regexFileMatch != null) {
					contentList = new HashMap<>();
					ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
					PathVisitor pathVisitor = new PathVisitor(uri, regexFileMatch)
							.withResolver(resolver)
							.withUser(user)
							.withFileSystem(sfs);
					List<PathInfo> infos = pathVisitor.process();
					for (PathInfo pathInfo : infos) {
						contentList.put(((Path) pathInfo._2()).lastPart(), pathInfo._1());
					}
				} else {
					contentList = FileHelpers.resolveFolderContent(user, uri);
				}
				ArrayList<FolderContent> list = new ArrayList<FolderContent>(contentList.size());

		        int start = (page == null) ? 0 : page.getStart();
		        int count = (page == null) ? contentList.size() : page.getCount();
		        
				// Entries are sorted by name so paging returns a stable order across calls; keys
				// are unique, so the comparator never drops entries.
				SortedSet<Map.Entry<String, Path>> sortedContentList =
					    new TreeSet<Map.Entry<String,Path>>(new Comparator<Map.Entry<String, Path>>() {
					        @Override
					        public int compare(Map.Entry<String, Path> object1, Map.Entry<String, Path> object2) {
					            return (object1.getKey()).compareTo( object2.getKey() );
					        }
					    });
				
				sortedContentList.addAll(contentList.entrySet());

				int fileIndex = 0;
				Iterator<Map.Entry<String, Path>> contentIterator = sortedContentList.iterator();
		        
		     // Skip the first results based on the page start
				while (fileIndex < start && contentIterator.hasNext()) {
					fileIndex++;
		        	contentIterator.next();
				}
				
		        // Get the number of entries specified by the page count
				while (fileIndex < (start + count) && contentIterator.hasNext()) {
					fileIndex++;
					Map.Entry<String, Path> contentEntry = contentIterator.next();
					long size = 0;
					long timestamp = 0;
					String mimeType = "application/octet-stream";
					String fileName = contentEntry.getKey();
					// A metadata failure keeps the entry with size 0, timestamp 0 and type
					// application/octet-stream instead of failing the whole listing.
					try {
	                    Path actualPath = contentEntry.getValue();
	                    FileSystemMeta mi = sfs.getMetaData(actualPath);
	                    mimeType = FileHelpers.getContentType(fileName, mi, actualPath);

	                    // Size and timestamp are reported only when details is requested;
	                    // otherwise both are 0.
	                    size = details ? mi.getSize() : 0;
						timestamp = details ? mi.getLastModified() : 0;
					} catch (Exception e) {
						if(log.isEnabledFor(Level.WARN))
							log.warn("Metadata not available for " + contentEntry.getKey()
									+ " with actual path of " + contentEntry.getValue(), e);
					}
					
					list.add(createFolderContent(fileName, mimeType, size, timestamp));
				}

				// The result carries the real page start, the number returned, and the total entry
				// count before paging.
				return new PagedResult<List<FolderContent>>(list, start, list.size(), contentList.size());

			}
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}
	
	/**
	 * Delete the file/folder located at the given full path.
	 * 
	 * @param uri - fullPath to the resource to delete
	 * @throws ApiException
	 */
	@Override
	public Collection<String> delete(Path uri) throws ApiException {		
		
        FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
        Path nonVersionedUri = new Path();
        Boolean isOutside = false;
        // An absolute path outside the user's context path is deleted directly, with no
        // project-relative path handling.
        if (uri.isAbsolute() && !uri.startsWith(user.getContextPath()))
            isOutside = true;
		try {
            Path fullPath = FileHelpers.resolvePath(uri, Operation.DELETE, user);
			if (!sfs.exists(fullPath)) {
				if(log.isEnabledFor(Level.INFO)) log.info("Resolved path " + fullPath + " cannot be deleted because it does not exist.");
				throw new FileApiException(ApplicationCode.FILESYSTEM_PATH_NOT_FOUND);
			}
            List<Path> folderPaths = new ArrayList<>();
            if(!isOutside)
                nonVersionedUri = resolver.extractRelativePath(user, fullPath);
            //When nonVersionedUri size is 1 - we are trying to delete root folder, delete folder content except metadata
            if(nonVersionedUri.size() == 1 && !isOutside){
                if(log.isEnabledFor(Level.INFO)) log.info("Deleting project root. Only non-metadata files will be deleted.");
                Map<String, Path> projectContents = resolver.resolveFolderContent(user, uri);
                for(String contentName : projectContents.keySet()){
                    Path contentPath = resolver.resolveForDelete(user,uri.appendPart(contentName));
                    folderPaths.addAll(sfs.delete(contentPath));
                }
            }
            else
                folderPaths.addAll(sfs.delete(fullPath));
            // The provider returns the paths it could not delete; they are reported back as
            // project-relative paths.
            Collection<String> failedToDeletedList = new ArrayList<>();
            for(Path path : folderPaths){
                Path logicalPath = resolver.extractRelativePath(user, path);
                failedToDeletedList.add(logicalPath.toString());
            }
            return failedToDeletedList;
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}
	
	/**
	 * Copy a file or folder from the source path to the target path 
	 * 
	 * @param source - path of the file or folder to copy
	 * @param destination - target location for the copied file or folder
	 * @param overwrite - true to replace the specified file or folder at the target location, if any
	 * @throws ApiException
	 */
	public void copy(Path source, Path destination,	boolean overwrite) throws ApiException {
	
		try {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
            Path fullSourcePath = FileHelpers.resolvePath(source, Operation.READ, user);
			Path destinationFullPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);
		
			if (!sfs.exists(fullSourcePath)) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_SOURCE_NOT_FOUND); 
			}
			// A parent that is a container means the source is an entry inside it, which is
			// extracted rather than copied by the file system.
			if(FileHelpers.isValidContainer(fullSourcePath.dropLast())) {
				copyContainerFile(fullSourcePath, destinationFullPath, overwrite);
			} else {
				this.recurseCopyMove(source, destination, overwrite, true);
			}
		}catch (LocException le){
			throw wrapException(le);
		} catch (Throwable e) {
			throw wrapException(e);
		}	
	}
	
	/**
	 * Move a file or folder from the source path to the target path 
	 * 
	 * @param source - path of the file or folder to move
	 * @param destination - target location for the moved file or folder
	 * @param overwrite - true to replace the specified file or folder at the target location, if any
	 * @throws ApiException
	 */
	public void move(Path source, Path destination,	boolean overwrite) throws ApiException {
		
		FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
        // This resolution runs outside the try, so its failures are not wrapped into ApiException.
        Path resolvedsourceFullPath = FileHelpers.resolvePath(source, Operation.READ, user);
		
		try {
			if (!sfs.exists(resolvedsourceFullPath)) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_SOURCE_NOT_FOUND); 
			}
			if (FileHelpers.isValidContainer(resolvedsourceFullPath.dropLast())) {
                if(log.isEnabledFor(Level.DEBUG))
                    log.debug("Cannot move content from within containers");
				throw new FileApiException(ApplicationCode.FILESYSTEM_CANNOT_MOVE_CONTENT_WITHIN_CONTAINER);
			}
			// A directory with no potential links is moved in a single provider call; a folder
			// that may hold links, or a plain file, goes through the entry-by-entry path.
			if(sfs.getMetaData(resolvedsourceFullPath).isDir() && !FileHelpers.hasPotentialLinks(user, source)){ //folders that may hold links are moved entry by entry
				Path resolvedDestinationPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);
				//verify if a directory is being move to its subdirectory, if it is, throw an exception
				// source: 	Project1/dir/sub
				// dest : 	Project1/dir/otherdir/sub --> then throw exception
				//			Project1/otherdir/sub     --> it is possible to perform the operation
				if (resolvedDestinationPath.startsWith(resolvedsourceFullPath)) {
					throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
				}
				sfs.move(resolvedsourceFullPath, resolvedDestinationPath, overwrite);
			} else {
				this.recurseCopyMove(source, destination, overwrite, false);
			}
		} catch (Throwable e) {
			throw wrapException(e);
		}		
	}

	/**
	 * Helper method that actually copies or moves a file or folder located at source to
     * destination, entry by entry.
	 * @throws FileApiException 
	 * 
	 */
    private void recurseCopyMove(Path source, Path destination, boolean overwrite, boolean useCopy) throws FileApiException{
        FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
        Path fullSourcePath = FileHelpers.resolvePath(source, Operation.READ, user);
        Path fullDestinationPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);
		FileSystemMeta containerMeta = sfs.getMetaData(fullSourcePath);
		boolean destExists;

		if (containerMeta.isDir()) {
			
			// Destination metadata is read only when the destination exists.
			destExists = sfs.exists(fullDestinationPath);
			FileSystemMeta destinationMeta = destExists ? sfs.getMetaData(fullDestinationPath) : null;
			//verify if a directory is being move to its subdirectory, if it is, throw an exception
			// source: 	Project1/dir/sub
			// dest : 	Project1/dir/otherdir/sub --> then throw exception
			//			Project1/otherdir/sub     --> it is possible to perform the operation
			if (fullDestinationPath.startsWith(fullSourcePath)) {
				throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
			}

			if (destExists) {
                if (!destinationMeta.isDir())
					throw new FileSystemException(ApplicationCode.FILESYSTEM_INVALID_PATH);
                if(!overwrite)
					throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
			}
			
			// An existing destination folder is removed before the copy when overwrite is allowed,
			// so stale entries from it do not survive.
			if (destExists) {
				// Delete the existing folder
				sfs.delete(fullDestinationPath);
			}

			//create destination directory
			sfs.createFolder(fullDestinationPath, true);
					
			//get folder contents and iterate to copy each of them to the new destination
            Map<String, Path> contents = FileHelpers.resolveFolderContent(user, source);
			for (String name : contents.keySet()) {
			    recurseCopyMove(source.appendPart(name), destination.appendPart(name), overwrite, useCopy);
			}

			// The source folder is deleted only after every child was handled; a failure part way
			// leaves it in place.
			if (!useCopy) {
				//the copied contents ended up in the destination, now we delete the old directory
				Path deletePath = FileHelpers.resolvePath(source, Operation.DELETE, user);

                sfs.delete(deletePath);
			}

		} else {
			// source is a file, so handle the move or copy

            // A link copied or moved onto an existing folder goes inside it under the source name
            boolean isLink = FileHelpers.isLink(source, user);
            if( isLink && sfs.exists(fullDestinationPath) && sfs.getMetaData(fullDestinationPath).isDir()) {
				fullDestinationPath = fullDestinationPath.appendPart(source.lastPart());
			}

			if (useCopy) {
                sfs.copy(fullSourcePath, fullDestinationPath, overwrite);
			} else {
                // Move file and delete from old directory.
				Path deletePath = FileHelpers.resolvePath(source, Operation.DELETE, user);
                // If it's a link move, copy the file first
                if(isLink)
					sfs.copy(fullSourcePath, fullDestinationPath, overwrite);
				else
                    sfs.move(fullSourcePath, fullDestinationPath, overwrite);
                // Delete only when the delete path differs from the moved source.
                if(!deletePath.equals(fullSourcePath)){
                    sfs.delete(deletePath);
                }
			}
		}
	}

	/**
	 * Get file information of a compressed file inside a container
	 * @param containerPath - full path to the container
	 * @param entryName - the name of the compressed file
	 * @return the file information of a given compressed file
	 */
	private FileInfo getContainerFileInfo(Path containerPath, String entryName) {
		ReadableContainer container = null;        
        String tempFileFullPath = null;

		try {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class);
            InputStream contStream = new BufferedInputStream(sfs.readFile(containerPath));
			// The container is copied to a local temp file because the zip reader needs a local
			// path; the temp file is deleted in the finally block.
			tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if(tempFileFullPath == null) {
                throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
            }
            container = new ZipReadContainer(tempFileFullPath);
	        container.open();
	        String contentType = null;
	        long contentSize = 0;
	        long modifiedDate = sfs.getMetaData(containerPath).getLastModified();
	        ContainerReadEntry entry;
			try {
				Set<String> keySet = container.getEntriesSet();
		        // A container with one entry returns that entry whatever name was asked for;
		        // otherwise the entry must match the name, or the result has a null type and size
		        // 0.
		        if(keySet.size()==1){
		        	String key = keySet.iterator().next();
		        	entry = container.getEntry(key);
		        	contentSize = FileHelpers.computeContainerSize(entry);        
                    MetaData md = entry.getMetaData();
                    if(md.getAttribute("mime-type")!=null)
                            contentType = md.getAttribute("mime-type");
                    else{
                            contentType = "application/octet-stream";
                    }

		        } else {
				    for(String key : keySet) {
                        if(key.equals(entryName)){
                        	entry = container.getEntry(key);
                        	contentSize = FileHelpers.computeContainerSize(entry);        
                        	MetaData md = entry.getMetaData();
                        	if(md.getAttribute("mime-type")!=null)
                        		contentType = md.getAttribute("mime-type");
                        	else{
                        		contentType = "application/octet-stream";
                        	}
                            break; //break the for loop after the proper entry was found in the container
                        }
					}
				}
			} finally {
				IOUtils.close(container);
                if(tempFileFullPath != null) {
        			new File(tempFileFullPath).delete();
                }
			}
			return new FileInfo(contentType, contentSize, modifiedDate, null);
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}
		
	/**
	 * Get the content of a compressed file inside a container
	 * @param containerPath - full path to the container
	 * @param entryName - the name of the compressed file
	 * @return the content of a given compressed file
	 */
	private FileContent getContainerFileContent(Path containerPath, String entryName) {
    		
		ReadableContainer container = null;
        String tempFileFullPath = null;
		try {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
			//get the input stream to create the local container in temp folder
            InputStream contStream = new BufferedInputStream(sfs.readFile(containerPath));
			tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if(tempFileFullPath == null) {
                throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
            }
				
            container = new ZipReadContainer(tempFileFullPath);
	        container.open();
	        InputStream content = null;
	        String contentType = null;
	        long contentSize = -1;
	        ContainerReadEntry entry;
			try {
		        Set<String> keySet = container.getEntriesSet();
		        if(keySet.size()==1){
		        	String key = keySet.iterator().next();
		        	entry = container.getEntry(key);
		        	contentSize = FileHelpers.computeContainerSize(entry);   
		        	MetaData md = entry.getMetaData();
		        	if(md.getAttribute("mime-type")!=null)
		        		contentType = md.getAttribute("mime-type");
		        	else{
		        		contentType = "application/octet-stream";
		        	}
		            content = entry.getData();	                    
		        } else {
				    for(String key : keySet) {
				        if(key.equals(entryName)){
                  			entry = container.getEntry(key);
                  			contentSize = FileHelpers.computeContainerSize(entry);
                  			MetaData md = entry.getMetaData();
                  			if(md.getAttribute("mime-type")!=null)
                  				contentType = md.getAttribute("mime-type");
                  			else{
                  				contentType = "application/octet-stream";
                  			}
				        	
                  			content = entry.getData();
                          break; //break the for loop after the proper entry was found in the container
                        }
				    }
		        }
		        // The entry data is read fully into memory because the container and its temp file
		        // are closed and deleted in the finally block below.
		        if(content!=null){
                    // Turn inputstream into byte[] so it can be closed
                    byte[] data = IOUtils.toRawBytes(content);
		            content = new ByteArrayInputStream(data);
		        }
			} catch (IOException e) {
                if (log.isEnabledFor(Level.ERROR)) log.error("Error reading container " + containerPath, e);
				throw e;
			} finally {
				IOUtils.close(container);
                if(tempFileFullPath != null) {
        			new File(tempFileFullPath).delete();
                }
			}
			final InputStream fContent = content;
			final String fContentType = contentType;
			final long fContentSize = contentSize;
			return new FileContent() {
				@Override
				public InputStream getInputStream() {
					return fContent;
				}
				@Override
				public String getMimeType() {
					return fContentType;
				}

				@Override
				public long getSize() {
					return fContentSize;
				}

				public long getTotalSize() {
					return fContentSize;
				}
			};
		} catch (Throwable e) {
			throw wrapException(e);
		}
	}

	/**
	 * Copy a file from a container directory
	 * @param source - full path to the container file
	 * @param destination - full path of destination of content
	 * @param overwrite - true if an existing file will be overwritten
	 */
	private void copyContainerFile(Path source, Path destination, boolean overwrite) {
		// This container is opened from a local temp copy of the source's parent path; the temp
		// file is deleted in the finally block.
	    FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		String tempFileFullPath;
		try {
			tempFileFullPath = FileHelpers.copyContainerToLocal(new BufferedInputStream(sfs.readFile(source.dropLast())));
			if(tempFileFullPath == null) {
				throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
			}
		} catch (Throwable e) {
			throw wrapException(e);
		}
		ReadableContainer container = new ZipReadContainer(tempFileFullPath);
	    
	    try {
	        container.open();
	        Set<String> keySet = container.getEntriesSet();
            // With one entry it is always copied; with several, only the entry named like the
            // source.
            if(keySet.size()==1){
                String key = keySet.iterator().next();
				ContainerReadEntry entry = container.getEntry(key);
	            sfs.createFile(entry.getData(), destination, overwrite);
	        } else {
			    for(String key : keySet) {
                    if (key.equals(source.lastPart())){
		                ContainerReadEntry entry = container.getEntry(key);
						sfs.createFile(entry.getData(), destination, overwrite);
	                }
				}
	        }
	    } catch (Throwable e) {
			throw wrapException(e);
	    } finally {
            try {
                container.close();
            } catch (IOException e1) {
                if(log.isEnabledFor(Level.ERROR))
                    log.error("Fail to close the container stream channel.",e1);
            }
            new File(tempFileFullPath).delete();

	    }
	}

	/**
	 * Get the contents of the container file information
	 * @param path - full path to the container
	 * @param details - true to get detailed information of the container, false to 
	 * 			get just the name and resource type of the contents.
	 * @return PagedResult containing information of the contents of the given container
	 */
	private PagedResult<List<FolderContent>> createContainerContent(Path path, boolean details) {
		List<FolderContent> list = new ArrayList<FolderContent>();
        String tempFileFullPath = null;
		try {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
            InputStream contStream = new BufferedInputStream(sfs.readFile(path));
			tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if(tempFileFullPath == null) {
                throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
            }
            ReadableContainer container = new ZipReadContainer(tempFileFullPath);
			try {
				container.open();
		        Set<String> keySet = container.getEntriesSet();
		        if(keySet.size()==1){
		        	String key = keySet.iterator().next();
		            ContainerReadEntry entry = container.getEntry(key);
		            String mimeType = entry.getMetaData().getAttribute("mime-type");
		            String name = entry.getName();
		            long contentLength = FileHelpers.computeContainerSize(entry);
		            list.add(createFolderContent(name, mimeType, contentLength, 0));
		        } else {
					for(String key : keySet) {
					    ContainerReadEntry entry = container.getEntry(key);
					    String mimeType = entry.getMetaData().getAttribute("mime-type");
		                    String name = entry.getName();
		                    long contentLength = FileHelpers.computeContainerSize(entry);
		                    list.add(createFolderContent(name, mimeType, contentLength, 0));
					}
				}
			} finally {
				container.close();
                new File(tempFileFullPath).delete();
			}
		} catch (Throwable e) {
			throw wrapException(e);
		}
		// Container listings are not paged; the result reports start, count and total as 0.
		return new PagedResult<List<FolderContent>>(list, 0, 0, 0);
	}

	/**
	 * Create FOlderContent
	 * @param name - the name of the content
	 * @param mimeType - the MimeType of the content
	 * @param size - the size of the content in bytes
	 * @param timestamp - the timestamp of the last time the conent was modified
	 * @return FolderContent
	 */
	private FolderContent createFolderContent(final String name,
											final String mimeType,
											final long size,
											final long timestamp){

		return new FolderContent() {					
			public String getName() {
				return name;
			}

			public ResourceType getResourceType() {
                ResourceType resourceType = ResourceType.file;
                // A null mime type marks a folder; project size entries rely on this to show as
                // folders.
                if (mimeType == null) {
                    resourceType = ResourceType.folder;
                } else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType())) {
                    resourceType = ResourceType.container;
                }
                return resourceType;
			}
			public long getSize() {
				return size;
			}
			public String getMimeType() {
				return mimeType;
			}			
			public long getLastModified() {
				return timestamp;
			}
		};
	}
	
	/**
	 * Lists the disk usage of each project the user is allowed to see.
	 */
	public List<FolderContent> getResourceSize(Page pageInfo)
			throws ApiException {
		
		pageInfo = LocalHelper.validatePageInfo(pageInfo);

        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<Collection<ProjectInfo>> tx = storage.getTransaction();

		Collection<ProjectInfo> projects = tx.run(new TxScope<Collection<ProjectInfo>>() {

			@Override
			public Collection<ProjectInfo> wrap(Store storage) {
				Collection<ProjectInfo> projectList = new ArrayList<ProjectInfo>();
				ProjectsStore pStorage = storage.getProjectStore();
				try {

					Collection<Project> allProjects = pStorage.getProjects();

					for (Project project : allProjects) {

						ProjectInfo p = createProjectInfo(project);

						projectList.add(p);
					}

				} catch (Throwable e) {
					throw wrapException(e);
				}
				return projectList;
			}
		});

		//filter projects which user has no permissions to see
		Iterator<ProjectInfo> itr = projects.iterator();
		while (itr.hasNext()) {
			ProjectInfo project = itr.next();
			LocalHelper.ProjectPermissionLevel level = LocalHelper.validateProjectPermissions(user, project.getName(),LocalHelper.ProjectPermissionLevel.none);
			if (level.equals(LocalHelper.ProjectPermissionLevel.none)) {
				itr.remove();

			}
		}
		
        FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
        ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		List<FolderContent> list = new ArrayList<FolderContent>();

		try {
			for (ProjectInfo item : projects) {
                Path projectRootPath = null;
                try {
                    Path versionPath = resolver.resolveForRead(user, new Path(item.getName()));
                    // The resolver returns a version path inside the project, so its parent is the
                    // project root whose folder size is reported.
                    projectRootPath = versionPath.dropLast();
                } catch (LocException le) {
                    if(log.isEnabledFor(Level.WARN)) {
                        log.warn("Project {0} is not a valid project. It will be ignored." + item.getName());
                    }
                }
                if(projectRootPath != null) {
                    FileSystemMeta mi = sfs.getMetaData(projectRootPath);
                    String mimeType = null;
                    long size = mi.getFolderSize();
                    list.add(createFolderContent(item.getName(), mimeType, size, 0));
                }
			}
			
			return list;

		} catch (Throwable e) {
			throw wrapException(e);
		}
	}
		
	private ProjectInfo createProjectInfo(Project project) {
		final String projName = project.getName();
		final String projDesc = project.getDescription();
		final long projTimeStamp = project.getTimeStamp();
		final boolean isPublicProj = project.isPublic();

		ProjectInfo projectInfo = new ProjectInfo() {
			
			{
					name = projName;
					isPublic = isPublicProj;
					timeStamp = projTimeStamp;
					description = projDesc;
					attributes = project.getAttributes();
					systemAttributes = project.getSystemAttributes();
			}
		};
		return projectInfo;
	}

	/**
	 * Wrap any exceptions that were not already typecast to an ApiException
	 * @param e
	 * @return the thrown ApiException
	 */
	private ApiException wrapException(Throwable e) throws ApiException {
		if (e instanceof ApiException) {
			if(log.isEnabledFor(Level.ERROR))
				log.error("Error at LocalFileApi: " + e);
			return (ApiException) e;
		} else if (e instanceof LocException) {
			LocException locCause = (LocException)e;
			
			if(log.isEnabledFor(Level.ERROR))
				log.error("Error at LocalFileApi: " + e);
			
			return new FileApiException(locCause.getLocMsg(), e);
		} else {
			if(log.isEnabledFor(Level.ERROR))
				log.error("Unknown error occurred with root cause: "
						+ ExceptionUtils.getRootCause(e), e);

            String reason = e.getLocalizedMessage();
            if (reason == null || reason.isEmpty())
                reason = e.getMessage();
            if (reason == null || reason.isEmpty())
                reason = e.toString();

			return new FileApiException(
							new LocMsg(
									ApplicationCode.UNKNOWN_ERROR_WITH_REASON,
                                    reason),
							e);									
		}
	}

	public Collection<String> getSupportedSchemes() throws ApiException {
		Collection<String> schemes = new ArrayList<String>();
        if (user.getPermissions().hasPermission(PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM))
		    schemes.add("file");
		schemes.add("ds");
		schemes.add("project");
		return schemes;
	}

	public FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException {
		Path uri = fileContentSpec.getPath();
		Integer offset = fileContentSpec.getOffset();
		Integer length = fileContentSpec.getLength();
		Boolean decompress = fileContentSpec.getDecompress();
		String fileName = uri.lastPart();
		boolean decompression = decompress != null ? decompress : false;
		FileContent fileContent = null;
        Path fullPath = null;
		try {
            FileSystemProvider sfs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		
			Path dirPath = FileHelpers.resolvePath(uri.dropLast(), Operation.READ, user);
            FileSystemMeta containerMeta = sfs.getMetaData(dirPath);
			if(containerMeta.isDir()) {

				// Get the extension of the container
				String dirExtension = dirPath.lastPart().substring(dirPath.lastPart().lastIndexOf(".") + 1);
				if(dirPath.lastPart().lastIndexOf(".")<0)
					dirExtension = "";

                fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
                FileSystemMeta fullPathMeta = sfs.getMetaData(fullPath);
				if (fullPathMeta.isDir()) {
                    if(log.isEnabledFor(Level.DEBUG))
                        log.debug("cannot get the folder");
					throw new FileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
				}

				String contentType = FileHelpers.getContentType(fileName, fullPathMeta, fullPath);
				long contentSize = fullPathMeta.getSize();

				// Validate offset
				if( offset != null && !decompression && (offset.intValue() >= contentSize || offset.intValue() < 0) )
					throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
				
				// A length of 0 is refused; null means read to the end.
				if (length != null && length == 0)
					throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
				
				// Get the extension of the normal file
				String fileExtension = uri.lastPart().substring(uri.lastPart().lastIndexOf(".") + 1);
				// A file name without a dot takes the parent folder's extension.
				if(uri.lastPart().lastIndexOf(".")<0)
					fileExtension = dirExtension;
				
                InputStream cont = null;
                long newOffset = offset == null ? 0 : offset;
                long newLength = length == null ? -1 : length;
                long fSize = 0;
                if (CompressorProvider.hasCompressorByNameExist(fileExtension) && decompression) {
                    fSize = newLength;
                    // The total size is reported as -1 because the decompressed length is not
                    // known ahead of time.
                    contentSize = -1; // we can't get accurate file content length on server side
                    if(offset != null && offset < 0) {
                        throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
                    }
                    cont = FileHelpers.getCompressedFileInputStream(user, fullPath, fileExtension, offset != null ? (long)offset : 0 , fSize);
                } else {
                	// Decompression is requested for a format with no compressor; only csv, txt,
                	// log and extension-less files are then read as plain data.
                	if (!("csv".equals(fileExtension) ||
                		"txt".equals(fileExtension) ||
                		"log".equals(fileExtension) ||
                		"".equals(fileExtension)) && 
                		!CompressorProvider.hasCompressorByNameExist(fileExtension) &&
                		decompression) {
                		throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED);
                	}
                	
                    cont = sfs.readFile(fullPath, newOffset, newLength);
    				// The end position is inclusive, hence the +1; e.g. pos 0 and end 99 gives 100
    				// bytes, capped at the requested length.
    				fSize = (((FsInputStream)cont).getEndPos() - ((FsInputStream)cont).getPos()) + 1;
                    if(newLength != -1 && fSize > newLength ) {
                        fSize = newLength;
                    }
                }
				final long returnLength = fSize;
				final long fContentSize = contentSize;
				//transcode if a target encoding was specified                
    			String charset = fileContentSpec.getCharset();
    			final InputStream content = transcodeFileContent(cont, charset);

				fileContent = new FileContent() {

					public InputStream getInputStream() {
						return content;
					}

					public String getMimeType() {
						return contentType;
					}

					public long getSize() {
						return returnLength;
					}
					
					public long getTotalSize() {
						return fContentSize;
					}	
				};

			} 
			else if (FileHelpers.isValidContainer(dirPath)) {
				fileContent = getContainerFileContent(dirPath, fileName);
			}
		} 
		catch (FileSystemException fse){
		    // A missing path is reported as file-not-found naming the resolved path when one was
		    // computed.
		    if(ApplicationCode.FILESYSTEM_PATH_NOT_FOUND.getCode().equals(fse.getError().getCode())){
                throw wrapException(new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, fullPath == null ? uri.toString() : fullPath.toString()));
            }
            throw wrapException(fse);
        }
		catch (Throwable e) {
			throw wrapException(e);
		}

		return fileContent;
	}

	private InputStream transcodeFileContent(InputStream original, String charset)
			throws Exception {
		// With a charset the content is transcoded from it to UTF-8 and the original stream is
		// closed in the finally block; without one the stream is only buffered.
		if(!StringUtils.isEmpty(charset)) {
			try {
				return new BufferedInputStream(IOUtils.transcode(original, charset, "UTF-8"));
			}
			catch(Throwable t) {
				throw new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR ), t);
			}
			finally {
				IOUtils.close(original);
			}
		}
		return new BufferedInputStream(original);						
	}	

}
