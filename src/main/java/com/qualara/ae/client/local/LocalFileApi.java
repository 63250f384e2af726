/*
 * Implements the file API for a local deployment: path operations resolve the caller's logical
 * path through FileHelpers for the needed Operation and the bound user, pick a FileSystemProvider,
 * and turn failures into ApiException through wrapException. Chunked uploads keep one open
 * FileAppender per user name and resolved write path in the static appendMap. A createFile call
 * with hasMoreData, or a first appendToFile, opens it; later appendToFile calls reuse it; it is
 * closed on the last chunk, on cancel, on a fresh createFile of the same path, or by a daemon
 * sweeper once idle for five minutes. Zip containers are read by copying them to a local temp
 * file, opening a ZipReadContainer on it and deleting the file afterwards, and plain folder
 * listings are sorted by name and paged.
 */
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
import com.qualara.ae.filesystem.FileSystemProviderUtils;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each instance is bound to one user and one locale. The user scopes path resolution, provider
 * selection, quota checks and the appendMap keys, while the locale is used only to localize the
 * cause message when setting up an append fails.
 */
public class LocalFileApi implements FileApi {
    
    private final User user;
    private final Locale locale;
        
    private static final Logger log=
        LogManager.getLogger(LocalFileApi.class);
    
    /**
     * Shared by all instances and threads. Keying by user name plus resolved write path means two
     * users appending to the same path get separate appenders, and a user's later chunks find the
     * appender opened by an earlier call, even from another instance. Entries leave the map only
     * through closeAppendToFile or checkFileAppends.
     */
    private static final Map<Tuple2<String, Path>, FileAppender> appendMap = new ConcurrentHashMap<>();
    /**
     * Idle limit in milliseconds, 300000 = 5 × 60 × 1000. It is used both as the sweep period and
     * as the inactivity threshold, so an abandoned appender is closed between five and ten minutes
     * after its last write.
     */
    private static final long FILEAPPEND_CLOSE_DELAY = 300000; // 5 Minutes
    /**
     * Created lazily by ensureCleanupThread when the first appender is registered; this class
     * never shuts it down.
     */
    private static ScheduledExecutorService fileAppendCleanup;
    
    public LocalFileApi(User user, Locale locale) {
        this.user = user;
        this.locale = locale;
    }
    
    /**
     * Forwards with overwrite true and block size -1; contentType is not used by this or the other
     * deprecated overloads.
     */
    @Deprecated
    /**
     * Use instead @see #createFile(Path uri, InputStream content, boolean overwrite) or @see #createFile(Path uri, InputStream content, boolean overwrite, long blockSize)
     * Creates a new file in the DataStore
     * @param uri Path to the file
     * @param contentType mime-type of the file's content
     * @param content Contents of the file as an input stream
     * @throws ApiException
     */
    public void createFile(Path uri, String contentType, InputStream content) throws ApiException {
        this.createFile(uri, content, true, -1);
    }
    
    /**
     * Forwards with overwrite true and the given block size, ignoring contentType.
     */
    @Deprecated
    /**
     * Use instead @see #createFile(Path uri, InputStream content, boolean overwrite) or @see #createFile(Path uri, InputStream content, boolean overwrite, long blockSize)
     * Creates a new file in the DataStore
     * @param uri Path to the file
     * @param contentType mime-type of the file's content
     * @param content Contents of the file as an input stream
     * @param blockSize the block size of the file create,if value less than or equal to zero,system will use default one
     * @throws ApiException
     */
    public void createFile(Path uri, String contentType, InputStream content, long blockSize) throws ApiException {
        this.createFile(uri, content, true, blockSize);
    }
    
    /**
     * Forwards with the given overwrite flag and block size -1, ignoring contentType.
     */
    @Deprecated
    @Override
    /**
     * Use instead @see #createFile(Path uri, InputStream content, boolean overwrite) or @see #createFile(Path uri, InputStream content, boolean overwrite, long blockSize)
     * 
     * Creates a new file in the DataStore
     *
     * @param uri Path to the file
     * @param contentType mime-type of the file's content
     * @param content Contents of the file as an input stream
     * @param overwrite If true, overwrite file if it exists
     * @throws ApiException
     */
    public void createFile(Path uri, String contentType, InputStream content, boolean overwrite) throws ApiException {
        this.createFile(uri, content, overwrite, -1);
    }
    
    
    /**
     * Unlike the non-deprecated four-argument overload, this one runs no quota check and does not
     * close an appender held open on the same path before writing.
     */
    @Deprecated
    /**
     * Use instead @see #createFile(Path uri, InputStream content, boolean overwrite) or @see #createFile(Path uri, InputStream content, boolean overwrite, long blockSize)
     * 
     * Creates a new file in the DataStore
     *
     * @param uri Path to the file
     * @param contentType mime-type of the file's content
     * @param content Contents of the file as an input stream
     * @param overwrite If true, overwrite file if it exists
     * @param blockSize the block size of the file create,if value less than or equal to zero,system will use default one
     * @throws ApiException
     */
    public void createFile(Path uri, String contentType, InputStream content, boolean overwrite, long blockSize) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(uri, Operation.WRITE, user);
            FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user).createFile(content, fullPath, overwrite, blockSize);
        } catch (Throwable e) {
            throw wrapException(e);
        }
    }

    /**
     * @deprecated Use instead @see #createFile(Path uri, InputStream content, boolean overwrite) or @see #createFile(Path uri, InputStream content, boolean overwrite, long blockSize)
     */
    @Deprecated
    public void createFile(Path path, String contentType, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException {
        // Delegates to the hasMoreData variant, which either writes the whole file at once or
        // opens a chunked upload.
        this.createFile(path, content, overwrite, blockSize, hasMoreData);
    }
    
    /**
     * These convenience overloads default overwrite to true and pass -1 to request the provider's
     * default block size.
     */
    public void createFile(Path path, InputStream content) throws ApiException {
        createFile(path, content, true, -1);
    }

    public void createFile(Path path, InputStream content, long blockSize) throws ApiException {
        createFile(path, content, true, blockSize);
    }
    
    public void createFile(Path path, InputStream content, boolean overwrite) throws ApiException {
        createFile(path, content, overwrite, -1);
    }

    /**
     * Main single-shot write: checks quotas when metrics are available, resolves the write path,
     * drops any open appender on that path, then lets the write provider consume the whole stream.
     */
    public void createFile(Path path, InputStream content, boolean overwrite, long blockSize) throws ApiException {
        try {
            // The quota check runs only when a StorageMetricsProvider service is registered;
            // without one the write proceeds unchecked.
            StorageMetricsProvider metrics = (StorageMetricsProvider)
                ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
            if (metrics != null) {
                UploadScope uploadScope = UploadScope.get();
                // A missing UploadScope counts as not an upload; a null value in an existing scope
                // is caught by the null test on the next line and also counts as not an upload.
                Boolean isUpload = uploadScope != null ?
                        (Boolean)uploadScope.getValue() : Boolean.FALSE;
                // Uploads are checked against DISK_SPACE_WARNING_JOBS as well as DISK_SPACE, while
                // other writes check DISK_SPACE only; the check is made for the user's consumer
                // name.
                QuotaType[] quotas = isUpload != null && isUpload ? 
                        new QuotaType[] {QuotaType.DISK_SPACE_WARNING_JOBS, QuotaType.DISK_SPACE} :
                        new QuotaType[] {QuotaType.DISK_SPACE};
                metrics.verifyQuotas(user.getConsumer().getName(), 0, quotas);
            }
            Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
            // Closing and unregistering any appender this user holds on the same resolved path
            // means a later appendToFile starts from the new file instead of reusing the old open
            // stream.
            closeAppendToFile(fullPath);
            FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user);
            fs.createFile(content, fullPath, overwrite, blockSize);
        }
        catch(Throwable e) {
            if(log.isEnabled(Level.ERROR)){
                log.error("Error: "+e);
            }
           // A quota-exceeded error surfaces as a plain ApiException carrying only that code, so
           // callers can recognize it; every other failure is logged and passed through
           // wrapException.
           if(e instanceof LocException && ((LocException)e).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode())){
                throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED,new Object[0]);
            }
            throw wrapException(e);
        }
    }
    
    /**
     * Starts a chunked upload: creates the file, writes the first chunk and keeps the output
     * stream open in appendMap for later appendToFile calls.
     */
    public void createFile(Path path, InputStream content, boolean overwrite, long blockSize, boolean hasMoreData) throws ApiException {
        // A single-chunk upload is an ordinary create, including its quota check and appender
        // cleanup.
        if(!hasMoreData){
            createFile(path,content,overwrite,blockSize);
            return;
        }
        FsOutputStream outStream = null;
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
            
            closeAppendToFile(fullPath);
            FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user);
            
            //Create empty file
            outStream = fs.createFile(fullPath, overwrite, blockSize);
           
            
            FileAppender appender = new FileAppender(fullPath,outStream);
            // The first chunk is written at offset 0 and without a compress format.
            appender.append(content,0,null);
            
            // Registering only after the first chunk succeeded lets appendToFile continue on the
            // same stream; ensureCleanupThread guarantees the sweeper exists so an abandoned
            // upload is eventually closed.
            appendMap.put(new Tuple2<>(user.getName(),fullPath), appender);
            ensureCleanupThread();
        } catch (FileAppender.FileAppendAbortedException e) {
            throw new FileSystemException(
                    new LocMsg(ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString()));
        } catch (Throwable t) {
            if(t instanceof LocException && ((LocException)t).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode())){
                throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED,new Object[0]);
            }
            // outStream is still null when the failure happened before the file was created.
            IOUtils.close(outStream);
            if(log.isEnabled(Level.ERROR)){
                log.error("Error: "+t);
            }
            throw wrapException(t);
        }
    }    
    
    /**
     * Passing -1 as startOffset skips both the file-size match for a new appender and the ordering
     * check for an existing one.
     */
    public void appendToFile(Path path, InputStream content, boolean hasMoreData) throws ApiException {
        appendToFile(path, content, hasMoreData, -1, null);        
    }

    @Deprecated
    public void appendToFile(Path path, String contentType, InputStream content, boolean hasMoreData) throws ApiException {
        // contentType is not used; this behaves exactly like the three-argument overload.
        appendToFile(path, content, hasMoreData, -1, null);        
    }

    /**
     * Writes one chunk of a chunked upload, creating the appender from the existing file when none
     * is registered for this user and path, and closing it when hasMoreData is false.
     */
    public void appendToFile(Path path, InputStream content, boolean hasMoreData, long startOffset, String compressFormat) throws ApiException {
        FileAppender appender = null;
        Path fullPath = null;
        FileSystemProvider fs = null;
        try {
            // The write-resolved path is the appendMap key; when it differs from the read-resolved
            // path, the existing content is first copied to the write location below.
            fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
            StorageMetricsProvider metrics = (StorageMetricsProvider)
                ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
            if(metrics != null) {
                UploadScope uploadScope = UploadScope.get();
                Boolean isUpload = uploadScope != null ?
                        (Boolean)uploadScope.getValue() : Boolean.FALSE;
                // The warning-jobs quota is checked only for the first chunk of an upload,
                // identified by startOffset 0; later chunks and non-uploads check DISK_SPACE only.
                QuotaType[] quotas = (startOffset == 0 && isUpload != null && isUpload) ? 
                        new QuotaType[] {QuotaType.DISK_SPACE_WARNING_JOBS, QuotaType.DISK_SPACE} :
                        new QuotaType[] {QuotaType.DISK_SPACE};
                metrics.verifyQuotas(user.getConsumer().getName(), 0, quotas);
            }
                    
            // Existence and metadata reads use the provider instance for this user, while writes
            // go through getFileSystemProviderForWrite for the resolved path.
            fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            
            // A registered appender means this is a continuation chunk; otherwise a new appender
            // is set up from the file as it currently is.
            appender = appendMap.get(new Tuple2<>(user.getName(),fullPath));
            if (appender == null) {
                Path readPath = FileHelpers.resolvePath(path, Operation.READ, user);
                if (!fs.exists(readPath)) {
                    throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, readPath.toString());
                }

                FileSystemMeta fileInfo = fs.getMetaData(readPath);
                // With a non-negative startOffset the chunk must start exactly at the current end
                // of the file: a 1000-byte file accepts only startOffset 1000 and any other value
                // aborts the append.
                if (startOffset>=0 && fileInfo.getSize()!=startOffset) throw new FileApiException(ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString());

                FsOutputStream outStream = null;
                InputStream in = null;
                try {
                    // When read and write resolve to the same place the file is reopened for
                    // appending; otherwise its content is copied into a fresh file at the write
                    // location so later chunks extend the copy.
                    if (readPath.equals(fullPath)) {
                        // register oustream for append later
                        outStream = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user).appendToFile(fullPath);
                    }
                    else {
                        // have to copy and overwrite in new location
                        String blockSizeStr = fileInfo.getAttributes().get("dfs.block.size");
                        // Keeps the source's block size when its metadata carries that attribute,
                        // otherwise -1 for the default.
                        long blockSize = blockSizeStr != null ? Long.parseLong(blockSizeStr) : -1;
                        outStream = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user).createFile(fullPath, true, blockSize);
                        in = fs.readFile(readPath);
                        // The copy buffer size comes from the read.buffer.size setting, defaulting
                        // to 32*1024 = 32768 bytes.
                        IOUtils.copyStream(in, outStream, Config.getInt("read.buffer.size", 32*1024), false);
                        IOUtils.close(in);
                    }

                    // The appender is seeded with startOffset; its last offset is what the
                    // ordering check compares against on later chunks.
                    appender = new FileAppender(fullPath, outStream, startOffset);
                }
                catch (Exception e) {
                    IOUtils.close(in);
                    IOUtils.close(outStream);
                    // Any setup failure closes both streams and becomes FILESYSTEM_APPEND_FAILED,
                    // with the cause text localized to this instance's locale when the cause is a
                    // LocException.
                    throw new FileApiException(ApplicationCode.FILESYSTEM_APPEND_FAILED, path.toString(), 
                        e instanceof LocException ? ((LocException)e).getLocalizedMessage(locale) : e.toString());
                }
                // The appender is registered only after setup fully succeeded, so a failed setup
                // leaves no entry in appendMap.
                appendMap.put(new Tuple2<>(user.getName(),fullPath), appender);

                ensureCleanupThread();
            }
            else if (startOffset>=0 && startOffset<appender.getLastOffset()) {
                // For an existing appender an offset below its last offset is rejected, for
                // example last offset 2048 with startOffset 1024; equal or higher offsets, and -1,
                // are passed on to the appender.
                throw new FileApiException(ApplicationCode.FILESYSTEM_APPEND_BAD_OFFSET, String.valueOf(startOffset), path.toString());
            }
            appender.append(content, startOffset, compressFormat);

            // The final chunk closes and unregisters the appender, completing the file.
            if (!hasMoreData) closeAppendToFile(fullPath);
        } catch (FileAppender.FileAppendAbortedException e) {
            // This handler comes before the general one so an aborted append is reported with its
            // own code instead of going through wrapException.
            throw new FileApiException(ApplicationCode.FILESYSTEM_APPEND_ABORTED, path.toString());
        } catch (Exception e) {
            // On a quota failure the file at the write path is deleted before the quota code is
            // reported.
            if(e instanceof LocException && ((LocException)e).getLocMsg().getCode().equals(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED.getCode())){
                fs.delete(fullPath);
                throw new ApiException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED,new Object[0]);
            }
            // Other failures close and unregister the appender so a broken upload does not stay
            // open; a failure while closing is only logged so the original error is what the
            // caller sees.
            if (fullPath != null) try {
                closeAppendToFile(fullPath);
            } catch (Exception e1) {
                if(log.isEnabled(Level.WARN)){
                    log.warn("Error closing file, but already in exception handling. Error will be ignored.", e1);
                }
            }

            throw wrapException(e);
        }
    }        

    /**
     * Cancelling closes and unregisters the appender, leaving on disk whatever was already
     * written.
     */
    public void cancelAppendToFile(Path path) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
            closeAppendToFile(fullPath);
        } catch (Throwable e) {
            throw wrapException(e);
        }
    }

    /**
     * Removing before closing makes a repeated call for the same key a no-op. The appender is
     * closed only while its file still exists; if the file is gone, the entry is just dropped.
     */
    private void closeAppendToFile(Path path) throws IOException {
        FileAppender appender = appendMap.remove(new Tuple2<>(user.getName(),path));
        if (appender != null) {
            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
        	if (fs.exists(appender.getPath()))
        		appender.close();
        }
    }
    
    /**
     * Starts the sweeper only when none exists yet. The thread is a minimum-priority daemon, so it
     * does not keep the JVM alive; the first sweep runs five minutes after scheduling, and each
     * later one five minutes after the previous sweep finished.
     */
    private static void ensureCleanupThread() {
        if (fileAppendCleanup == null) {
            fileAppendCleanup = Executors.newSingleThreadScheduledExecutor(
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "fileAppendCleanup");
                        thread.setDaemon(true);
                        thread.setPriority(Thread.MIN_PRIORITY);
                        return thread;
                    }
                }
            );

            fileAppendCleanup.scheduleWithFixedDelay(
                new Runnable() {
                    @Override
                    public void run() {
                        checkFileAppends();
                    }
                }, FILEAPPEND_CLOSE_DELAY, FILEAPPEND_CLOSE_DELAY, TimeUnit.MILLISECONDS);
        }
    }
    
    /**
     * Synchronized on the class so sweeps cannot overlap. Removing keys while iterating is allowed
     * because the map is a ConcurrentHashMap. An appender is closed when its last write is older
     * than now minus 300000 ms: last write at t=1000 and a sweep at t=301500 gives 1000 < 1500, so
     * it is removed and closed.
     */
    private static synchronized void checkFileAppends() {
        long currentTime = System.currentTimeMillis();
        for (Tuple2<String, Path> key : appendMap.keySet()) {
            FileAppender appender = appendMap.get(key);
            if (appender.getlastWriteTime()<currentTime-FILEAPPEND_CLOSE_DELAY) {
                if (log.isEnabled(Level.INFO)) {
                    log.info("Automatically closing append file " + appender.getPath().asString());
                }
                appendMap.remove(key);
                
                try {
                    appender.close();
                }
                catch (Exception e) {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("Unable to close file '" + appender.getPath().asString() + "'. Error will be ignored", e);
                    }
                }                
            }
        }
    }    
    
    /*
     * Creates the folder at the given path.
     * @exception If something already exists at the path
     */
    public void createFolder(Path uri) throws ApiException {
        try {

            Path fullPath = FileHelpers.resolvePath(uri, Operation.WRITE, user);
            
            FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user);
            
            // Anything already at the path, file or folder, is reported as
            // FILESYSTEM_FOLDER_ALREADY_EXISTS.
            if(fs.exists(fullPath)){
                throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
            }
            fs.createFolder(fullPath, false);
        }
        catch(Throwable e) {
            if(log.isEnabled(Level.ERROR)){
                   log.error("Error: "+e);
            }
            throw wrapException(e);
        }
    }

    /**
     * Decides by the parent: if the parent is a directory, the target must be a plain file
     * described from provider metadata; if the parent is a valid container, the target is read as
     * a zip entry; otherwise null is returned.
     */
    public FileInfo getFileInfo(Path uri) throws ApiException {

        String fileName = uri.lastPart();;
        FileInfo fileInfo = null;
       
        try {

            FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
           
            Path dirPath = FileHelpers.resolvePath(uri.dropLast(), Operation.READ, user);
           
            FileSystemMeta containerMeta = fs.getMetaData(dirPath);
           
            if (containerMeta.isDir()) {
                
                Path fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
                FileSystemMeta fullPathMeta = fs.getMetaData(fullPath);
                
                // A folder target is refused with FILESYSTEM_NOT_FILE, since only files have file
                // info.
                if (fullPathMeta.isDir()) {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("cannot get the folder");
                    }
                    throw new FileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
                }
                
                String contentType = FileHelpers.getContentType(fileName, fullPathMeta, fullPath);
                
                long contentSize = fullPathMeta.getSize();
                Properties attribute = null;
                
                // Excel files get extra attributes extracted from their content; all other files
                // carry null attributes.
                if((LocalHelper.isExcel(uri.asString()))){
                    attribute = LocalHelper.extractFileMeta("excel", fs, fullPath);
                }
                
                fileInfo = new FileInfo(contentType, contentSize, fullPathMeta.getLastModified(), attribute);
            }
            else if(FileHelpers.isValidContainer(dirPath)){
                
                fileInfo = getContainerFileInfo(dirPath,fileName);
            }
        }
        catch(Throwable e){
            throw wrapException(e);
        }
        
        return fileInfo;
    }
    

    /**
     * Delegates with decompress set to false.
     */
    public FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException {
    	return this.getFileContent(new FileContentSpec(uri, offset, length, false));
    }

    public FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException {
        return this.getFileContent(new FileContentSpec(uri, offset, length, decompress));
    }
    

    
    /**
     * Unpaged listing without details or pattern that keeps only the items and drops the paging
     * totals.
     */
    public List<FolderContent> getFolderContent(Path path) throws ApiException {
        List<FolderContent> list = getFolderContent(path, false, null).getItems();
        return list;
    }
    
    public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page ) throws ApiException {
        return getFolderContent(uri, details, page, null);
    }
    
    public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page, String regexFileMatch) throws ApiException {
        
        // The null checks further down treat a page that is still null after validation as all
        // entries starting at index 0.
        page = LocalHelper.validatePageInfo(page);
        
        FileSystemProvider fs;
        try {
            Path fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
            
            fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            
            if (!fs.exists(fullPath)) {
                throw new FileApiException(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);
            }
            
            String containerOrFolderName = uri.lastPart();
            // A container is listed from its zip entries and skips the sorting, paging and pattern
            // matching below.
            if (FileHelpers.isContainer(fs, containerOrFolderName, fullPath)) { 
                return createContainerContent(fullPath, details);
            }
            
            // Read actual path of the folder and add to list
            Map<String, Path> contentList;
            // Regex match
            if (regexFileMatch != null) {
                contentList = new HashMap<>();
                
                ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
                // With a pattern, PathVisitor walks the logical path using the project resolver,
                // user and provider; each match is stored under the last part of its second
                // element with its first element as the path, so two matches with the same last
                // name keep only the later one.
                PathVisitor pathVisitor = new PathVisitor(uri, regexFileMatch)
                        .withResolver(resolver)
                        .withUser(user)
                        .withFileSystem(fs);
                List<PathInfo> infos = pathVisitor.process();
                for (PathInfo pathInfo : infos) {
                    contentList.put(pathInfo._2().lastPart(),pathInfo._1());
                }
                
            } else {
                // Without a pattern, the folder's entries come as display name mapped to resolved
                // path.
                contentList = FileHelpers.resolveFolderContent(user, uri);
            }
                
            ArrayList<FolderContent> list = new ArrayList<>(contentList.size());
            
            int start = (page == null) ? 0 : page.getStart();
            int count = (page == null) ? contentList.size() : page.getCount();
            int fileIndex = 0;
            
            // Sorting by name gives a stable alphabetical order for paging; keys come from a map,
            // so they are distinct and none are collapsed by the TreeSet.
            SortedSet<Map.Entry<String, Path>> sortedContentList = new TreeSet<>(new Comparator<Map.Entry<String, Path>>(){
                @Override
                public int compare(Map.Entry<String, Path> first, Map.Entry<String, Path> second) {
                    return first.getKey().compareTo(second.getKey());
                }
            });
            sortedContentList.addAll(contentList.entrySet());
            Iterator<Map.Entry<String, Path>> contentIterator = sortedContentList.iterator();
                    
            // Move to start location
            while (fileIndex<start && contentIterator.hasNext()) {
                fileIndex++;
                contentIterator.next();
            }
            
            while (fileIndex<start+count && contentIterator.hasNext()) {
                fileIndex++;
                Map.Entry<String,Path> contentEntry = contentIterator.next();
                
                // Defaults apply when the entry's metadata cannot be read, so one unreadable entry
                // does not fail the whole listing.
                long size = 0;
                long timestamp = 0;
                String mimeType = "application/octet-stream";
                String fileName = contentEntry.getKey();

                try {        
                    Path actualPath = contentEntry.getValue();
                    FileSystemMeta mi = fs.getMetaData(actualPath);
                    mimeType = FileHelpers.getContentType(fileName, mi, actualPath);

                    // read file size if requested
                    size = details ? mi.getSize() : 0;
                    timestamp = details ? mi.getLastModified() : 0;
                } catch (Exception e) {
                    // Exception here means we are unable to check the metadata of the file.
                    // Add file to list with default values
                    if(log.isEnabled(Level.WARN)){
                        log.warn("Metadata not available for " + contentEntry.getKey() + " with actual path of " + contentEntry.getValue(), e);
                    }
                }

                // createFolderContent treats a null mime type as a folder and the container mime
                // type as a container.
                list.add(createFolderContent(fileName, mimeType, size, timestamp));
            }
                        
            // The total is the full entry count: with 45 entries, start 40 and count 10, the
            // result holds 5 items with start 40 and total 45.
            return new PagedResult<>(list, start, list.size(), contentList.size());
        }
        catch(Throwable e) {
            throw wrapException(e);
        }
    }

    @Override
    public Collection<String> delete(Path uri) throws ApiException {
        ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
        Path nonVersionedUri = new Path();
        // Absolute paths outside the user's context path skip project-relative handling; their
        // relative path stays empty, so they always take the general delete branch.
        Boolean isOutside = false;
        if (uri.isAbsolute() && !uri.startsWith(user.getContextPath())) {
            isOutside = true;
        }
        
        try {            
            // Resolve path to a full path with version
            Path fullPath = FileHelpers.resolvePath(uri, Operation.DELETE, user);
            
            FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(fullPath, user);
            
            if (!fs.exists(fullPath)) {
                if (log.isEnabled(Level.INFO)) {
                    log.info("Resolved path " + fullPath + " cannot be deleted because it does not exist.");
                }
                
                throw new FileApiException(ApplicationCode.FILESYSTEM_PATH_NOT_FOUND);
            }
            
            List<Path> folderPaths = new ArrayList<>();
            
            if (!isOutside) {
                // A relative path with exactly one part names a project root.
                nonVersionedUri = resolver.extractRelativePath(user, fullPath);
            }
            // Special case -- if the path represents a project root, the project itself is not deleted.
            // Only what's inside the project is deleted here.
            if (nonVersionedUri.size() == 1 && !isOutside) {
                if (log.isEnabled(Level.INFO)) {
                    log.info("Deleting project root. Only non-metadata files will be deleted.");
                }
                // Find the projects non metadata files/folders
                Map<String, Path> projectContents = resolver.resolveFolderContent(user, uri);
                for (String contentName: projectContents.keySet()) {
                    // For each non metadata file, find the resolved path and delete it
                    Path contentPath = resolver.resolveForDelete(user, uri.appendPart(contentName)); 
                    folderPaths.addAll(fs.delete(contentPath));
                }
            
            } else { // general case, just delete path as submitted
                folderPaths.addAll(fs.delete(fullPath));             
            }
            // The paths returned by the provider's delete calls are mapped back to user-relative
            // strings for the caller.
            Collection<String> failedToDeletedList = new ArrayList<>();
            for (Path path: folderPaths) {
                Path logicalPath = resolver.extractRelativePath(user, path);
                failedToDeletedList.add(logicalPath.toString());
            }
            return failedToDeletedList;
        }
        catch (Throwable e) {
               throw wrapException(e);
        }  
    }


    public void copy(Path source, Path destination, boolean overwrite) throws ApiException {

        try {
            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);

            // resolve source
            
            Path fullSourcePath = FileHelpers.resolvePath(source, Operation.READ, user);
            
            Path destinationFullPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);
            
            if (!fs.exists(fullSourcePath))
                    throw new FileApiException(ApplicationCode.FILESYSTEM_SOURCE_NOT_FOUND);

            // A source whose parent is a valid container is a zip entry and is extracted to the
            // destination; anything else goes through recurseCopyMove in copy mode, which
            // re-resolves the logical paths itself.
            if (FileHelpers.isValidContainer(fullSourcePath.dropLast())) { 
                copyContainerFile(fullSourcePath, destinationFullPath, overwrite);
            }
            else {
                recurseCopyMove(source, destination, overwrite, true);
            }
        }
        catch (LocException le) {
            throw wrapException(le);
        }
        catch (Throwable e) {
            throw wrapException(e);
        }
    }

    public void move(Path source, Path destination, boolean overwrite) throws ApiException {

        // These two steps run outside the try, so their failures reach the caller without going
        // through wrapException.
        Path resolvedsourceFullPath = FileHelpers.resolvePath(source, Operation.READ, user);
        
        FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(resolvedsourceFullPath, user);
        
        try{
         
            if (!fs.exists(resolvedsourceFullPath)) {
                throw new FileApiException(ApplicationCode.FILESYSTEM_SOURCE_NOT_FOUND);
            }
            
            // Entries inside a container cannot be moved, only copied.
            if (FileHelpers.isValidContainer(resolvedsourceFullPath.dropLast())) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Cannot move content from within containers");
                }
                throw new FileApiException(ApplicationCode.FILESYSTEM_CANNOT_MOVE_CONTENT_WITHIN_CONTAINER);
            }
           
            // Otherwise, use FS specific moving method.
            if(fs.getMetaData(resolvedsourceFullPath).isDir() && !FileHelpers.hasPotentialLinks(user, source)) {
            	Path resolvedDestinationPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);
                // Moving a folder into itself is refused, for example /a to /a/b.
                if (resolvedDestinationPath.startsWith(resolvedsourceFullPath)) {
                    throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
                }
                fs.move(resolvedsourceFullPath, resolvedDestinationPath, overwrite);
            }
            else {
                recurseCopyMove(source, destination, overwrite, false);
            }
            
        }catch(Throwable e){
           throw wrapException(e);
        }
    }
    
   /*
    * Copies or moves source to destination.
    * Description :
    *  If the source is a folder, the destination folder is (re)created and the folder's contents are processed recursively.
    *  useCopy : If this flag is false, then the source is deleted after its contents have been moved.
    */
    private void recurseCopyMove(Path source, Path destination, boolean overwrite, boolean useCopy) throws FileApiException {
        // Works on logical paths and resolves them again at each level, so children of a folder
        // are resolved for read, write and delete individually.
        FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);


        Path fullSourcePath = FileHelpers.resolvePath(source, Operation.READ, user);
        
        Path fullDestinationPath = FileHelpers.resolvePath(destination, Operation.WRITE, user);

        FileSystemMeta containerMeta = fs.getMetaData(fullSourcePath);

        if (containerMeta.isDir()) {
            // A folder cannot be copied or moved into its own subtree, since the recursion would
            // then visit its own output.
            if (fullDestinationPath.startsWith(fullSourcePath)) {
                throw new FileSystemException(ApplicationCode.FILESYSTEM_CANNOT_COPY_MOVE_DIRECTORY_TO_ITS_SUBDIRECTORY);
            }

            FileSystemProvider  fspForWrite = FileSystemProviderUtils.getFileSystemProviderForWrite(fullDestinationPath, user);
            // An existing destination must be a folder and is only replaced when overwrite is set;
            // it is deleted and recreated, so old contents do not mix with the new ones.
            boolean destExists = fspForWrite.exists(fullDestinationPath);
            FileSystemMeta destinationMeta = destExists ? fs.getMetaData(fullDestinationPath) : null;
            if (destExists) {
                if (!destinationMeta.isDir()) {
                    throw new FileSystemException(ApplicationCode.FILESYSTEM_INVALID_PATH);
                }

                if (!overwrite) {
                    throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
                }
            }
            
            if(destExists){
                fspForWrite.delete(fullDestinationPath);
            }
            fspForWrite.createFolder(fullDestinationPath, true);

            // Children are listed from the logical source path and each is recursed with the
            // matching logical destination child.
            Map<String, Path> contents = FileHelpers.resolveFolderContent(user, source);

            for (String name : contents.keySet()) {
                recurseCopyMove(source.appendPart(name), destination.appendPart(name), overwrite, useCopy);
            }
            // For a move, the source folder is deleted only after the loop over its children has
            // finished.
            if (!useCopy) {
                Path deletePath = FileHelpers.resolvePath(source, Operation.DELETE, user);
                fspForWrite.delete(deletePath);
            }
        }
        else {
            boolean isLink = FileHelpers.isLink(source, user);
            // For a link whose destination is an existing folder, the file lands inside that
            // folder under the source's name, so moving link x onto folder /d writes /d/x.
            if (isLink && fs.exists(fullDestinationPath) && fs.getMetaData(fullDestinationPath).isDir()) {
                // When target is link to a directory and destination is a directory, we must derive the target filename from source
                // (Since we're in the file branch as opposed to the directory branch, we know that source's last part is a file name)
                fullDestinationPath = fullDestinationPath.appendPart(source.lastPart());  
            }
            FileSystemProvider  fspForWrite = FileSystemProviderUtils.getFileSystemProviderForWrite(fullDestinationPath, user);
            if (useCopy) {
              fspForWrite.copy(fullSourcePath, fullDestinationPath, overwrite);
              
            }else {
              Path deletePath = FileHelpers.resolvePath(source, Operation.DELETE, user);
              // A link source is copied rather than moved.
              if (isLink) {
                fspForWrite.copy(fullSourcePath, fullDestinationPath, overwrite);
              }
              else {
                fspForWrite.move(fullSourcePath, fullDestinationPath, overwrite);                
              }

              // A separate delete is issued only when the delete-resolved source differs from the
              // read-resolved source that was just moved or copied.
              if (!deletePath.equals(fullSourcePath)) {
                fspForWrite.delete(deletePath);
              }
            }


        }
    }

    /**
     * Copies the zip to a local temp file, opens it and reads the named entry's size and mime
     * type, using the zip's own modification time. With exactly one entry, that entry is used
     * whatever entryName is; with several, an unmatched name leaves the mime type null and the
     * size 0. The temp file is deleted once the container is closed.
     */
    private FileInfo getContainerFileInfo(Path containerPath, String entryName) {
        
        ReadableContainer container = null;
        String tempFileFullPath = null;
        
        try {
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
            InputStream contStream = new BufferedInputStream(fs.readFile(containerPath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            // A null temp path means the local copy could not be made.
            if (tempFileFullPath == null) {
                throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
            }
            container = new ZipReadContainer(tempFileFullPath);
            container.open();
            String contentType = null;
            long contentSize = 0L;
            long modifiedDate = fs.getMetaData(containerPath).getLastModified();
            try {
                Set<String> keySet = container.getEntriesSet();
                
                if (keySet.size() != 1) {
                    // Loop through all of the keys to find the container corresponding to entryName
                    for (String key : keySet) {
                        if (key.equals(entryName)) {
                          ContainerReadEntry entry = container.getEntry(key);
                          contentSize = FileHelpers.computeContainerSize(entry);
                          MetaData md = entry.getMetaData();
                          // Entries without a mime-type attribute default to
                          // application/octet-stream.
                          contentType = (md.getAttribute("mime-type") != null) ? md.getAttribute("mime-type") : "application/octet-stream";
                          break;
                      }
                  }
               }
               else {
                    String key = keySet.iterator().next();
                    ContainerReadEntry entry = container.getEntry(key);
                    contentSize = FileHelpers.computeContainerSize(entry);
                    MetaData md = entry.getMetaData();
                    contentType = (md.getAttribute("mime-type") != null) ? md.getAttribute("mime-type") : "application/octet-stream";
               }
            }
            finally {
                IOUtils.close(container);
                if (tempFileFullPath != null) {
                    new File(tempFileFullPath).delete();
                }
            }
            
           return new FileInfo(contentType, contentSize, modifiedDate, null);
        }
        catch(Throwable e){
            throw wrapException(e);
        }
        
    }
    
    /**
     * Same lookup as getContainerFileInfo, but also returns the entry data; with several entries
     * and no match, the content is null and the size -1.
     */
    private FileContent getContainerFileContent(Path containerPath, String entryName) {
        
        ReadableContainer container = null;
        String tempFileFullPath = null;

        try {
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            InputStream contStream = new BufferedInputStream(fs.readFile(containerPath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if (tempFileFullPath == null) {
                throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
            }
            container = new ZipReadContainer(tempFileFullPath);
            container.open();
            InputStream content = null;
            String contentType = null;
            long contentSize = -1;
            try {
                Set<String> keySet = container.getEntriesSet();
                
                if (keySet.size() != 1) {
                    // Loop through all of the keys to find the container corresponding to entryName
                    for (String key : keySet) {
                        if (key.equals(entryName)) {
                          ContainerReadEntry entry = container.getEntry(key);
                          contentSize = FileHelpers.computeContainerSize(entry);
                          content = entry.getData();
                          MetaData md = entry.getMetaData();
                          contentType = (md.getAttribute("mime-type") != null) ? md.getAttribute("mime-type") : "application/octet-stream";
                          break;
                      }
                  }
               }
               else {
                    String key = keySet.iterator().next();
                    ContainerReadEntry entry = container.getEntry(key);
                    contentSize = FileHelpers.computeContainerSize(entry);
                    MetaData md = entry.getMetaData();
                    contentType = (md.getAttribute("mime-type") != null) ? md.getAttribute("mime-type") : "application/octet-stream";
                    content = entry.getData();
               }
               if (content != null) {
                   // The entry is read fully into memory before the container is closed and its
                   // temp file deleted, so the returned stream stays readable afterwards.
                   byte[] data = IOUtils.toRawBytes(content);
                   content = new ByteArrayInputStream(data);
               }
            } catch (IOException ioe) {
               if (log.isEnabled(Level.ERROR)) {
                   log.error("Error reading container " + containerPath, ioe);
                }
                throw ioe;
            }
            finally {
                IOUtils.close(container);
                if (tempFileFullPath != null) {
                    new File(tempFileFullPath).delete();
                }
            }
            
            final InputStream fContent = content;
            final String fContentType = contentType;
            final long fContentSize = contentSize;
            // Size and total size are the same value because the entry is returned whole.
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
        }
        catch(Throwable e){
            throw wrapException(e);
        }
    }
    
    private void copyContainerFile(Path source, Path destination, boolean overwrite) {
         // The container is opened from a local temp copy of the source's parent path, like the
         // other container readers; the temp file is deleted in the finally block.
         String tempFileFullPath;
         try {
             FileSystemProvider readFs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
             tempFileFullPath = FileHelpers.copyContainerToLocal(new BufferedInputStream(readFs.readFile(source.dropLast())));
             if (tempFileFullPath == null) {
                 throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
             }
         } catch (Throwable e) {
             throw wrapException(e);
         }
         ReadableContainer container = new ZipReadContainer(tempFileFullPath);

         // The write provider is chosen for the destination, independent of where the container is
         // read from.
         FileSystemProvider fs = FileSystemProviderUtils.getFileSystemProviderForWrite(destination, user);

         try {
             container.open();
             Set<String> keySet = container.getEntriesSet();

             // With a single entry it is written to the destination whatever the source name; with
             // several, only the entry named like the source's last part is written, and no match
             // writes nothing.
             if (keySet.size() == 1) {
                String key = keySet.iterator().next();
                ContainerReadEntry entry = container.getEntry(key);
                fs.createFile(entry.getData(), destination, overwrite);
             }
             else {
                for (String key : keySet) {
                    if (key.equals(source.lastPart())) {
                        ContainerReadEntry entry = container.getEntry(key);
                        fs.createFile(entry.getData(), destination, overwrite);
                    }
                }
             }
         }
         catch(Throwable e){
           throw wrapException(e);
         }    

         finally {
             try {
                 container.close();
             } catch (IOException e) {
                 if (log.isEnabled(Level.ERROR)) {
                     log.error("Fail to close the container stream channel.", e);
                 }
             }
             // The temp file is deleted whether or not the copy succeeded.
             new File(tempFileFullPath).delete();
         }
    }
    /**
     * Lists the entries of a zip container as folder content with name, mime type, computed size
     * and timestamp 0; an entry without a mime-type attribute comes out as a folder. Both branches
     * add each entry of the set.
     */
    private  PagedResult<List<FolderContent>> createContainerContent(Path path, boolean details ) {
          
          List<FolderContent> list = new ArrayList<>();
          
          try {
              FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
              InputStream contStream = new BufferedInputStream(fs.readFile(path));
              String tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
              if (tempFileFullPath == null) {
                  throw new FileApiException(ApplicationCode.UNKNOWN_ERROR);
              }
              ReadableContainer container = new ZipReadContainer(tempFileFullPath);
              try {
                  container.open();
                  Set<String> keySet = container.getEntriesSet();
                  if (keySet.size() == 1) {
                      String key = keySet.iterator().next();
                      ContainerReadEntry entry = container.getEntry(key);
                      String mimeType = entry.getMetaData().getAttribute("mime-type");
                      String name = entry.getName();
                      long contentLength = FileHelpers.computeContainerSize(entry);
                      list.add(createFolderContent(name, mimeType, contentLength,0));
                  }
                  else {
                      for (String key : keySet) {
                          ContainerReadEntry entry = container.getEntry(key);
                          String mimeType = entry.getMetaData().getAttribute("mime-type");
                          String name = entry.getName();
                          long contentLength = FileHelpers.computeContainerSize(entry);
                          list.add(createFolderContent(name, mimeType, contentLength,0));
                      }
                  }
              }
              finally {
                  container.close();
                  new File(tempFileFullPath).delete();
              }
          }
          catch(Throwable e) {
              throw wrapException(e);
          }
          
          // The paging fields are all 0 here and do not describe the listed entries.
          return new PagedResult<>(list, 0, 0, 0);
    }
    
        /**
     * Returns the FolderContent for a <bold>single</bold> FolderContent path.
     * @param mimeType is the MimeType for a file.  For a folder it will be null.
     * @param size The in bytes size of the content.
     * @param timestamp  The timestamp is the latest modified time if this represent a file otherwise 0.
     * @return FolderContent for the path
     */
    private FolderContent createFolderContent(String name,String  mimeType, long size, long timestamp){

        return new FolderContent() {

            public String getName() {
                return name;
            }

            // A null mime type means folder, the container mime type means container, and anything
            // else is a file.
            public ResourceType getResourceType()  {
                ResourceType resourceType = ResourceType.file;

                if(mimeType == null){
                    resourceType = ResourceType.folder;
                }else{
                    if(mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType())){
                        resourceType = ResourceType.container;
                    }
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
     * Lists the consumer's projects in a store transaction, removes those on which the user has no
     * permission, and returns each remaining project as a folder entry sized by its root folder.
     */
    public List<FolderContent> getResourceSize(Page pageInfo) throws ApiException {

        pageInfo = LocalHelper.validatePageInfo(pageInfo);

        StoreProvider storage = ((StoreProvider)ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user.getConsumer());
        Transaction<Collection<ProjectInfo>> tx = storage.getTransaction();

        Collection<ProjectInfo> projects = tx.run(new TxScope<Collection<ProjectInfo>>() {
            @Override
            public Collection<ProjectInfo> wrap(Store storage) {
                Collection<ProjectInfo> projectList = new ArrayList<>();
                ProjectsStore pStorage = storage.getProjectStore();
                try {
                    final Collection<Project> allProjects = pStorage.getProjects();
                    for (Project project: allProjects) {
                        projectList.add(createProjectInfo(project));
                    }

                    return projectList;
                }
                catch(Throwable e){
                    throw wrapException(e);
                }
            }
        });

        // Check if user has permission for the projects retrieved
        for (Iterator<ProjectInfo> itr = projects.iterator(); itr.hasNext();) {
            ProjectInfo project = itr.next();
            LocalHelper.ProjectPermissionLevel level = LocalHelper.validateProjectPermissions(user, project.getName(),LocalHelper.ProjectPermissionLevel.none);
            if (level.equals(LocalHelper.ProjectPermissionLevel.none)) {
                itr.remove();
            }
        }

        List<FolderContent> list = new ArrayList<>();
        FileSystemProvider fs = ( (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class) ).getInstance(user);
        ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
        try {
            for(ProjectInfo item: projects) {
                // The project root is the parent of the project's resolved version path
                Path projectRootPath = null;
                // A project whose name cannot be resolved is logged and skipped instead of failing
                // the whole list.
                try {
                    Path versionPath = resolver.resolveForRead(user, new Path(item.getName()));
                    projectRootPath = versionPath.dropLast();
                } catch (LocException le) {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("Project " + item.getName() + " is not a valid project. It will be ignored.");
                    }
                }

                if(projectRootPath != null) {
                    FileSystemMeta mi = fs.getMetaData(projectRootPath);
                    // A null mime type marks the entry as a folder; the size is the folder size
                    // reported in the project root's metadata.
                    final String mimeType = null;
                    long size = mi.getFolderSize();
                    list.add(createFolderContent(item.getName(), mimeType, size, 0));
                }
            }
            return list;
        }
        catch(Throwable e) {
            throw wrapException(e);
        }
    }

    /**
     * Copies the project's fields into an anonymous ProjectInfo through an instance initializer;
     * attribute maps are assigned as the project returns them.
     */
    private ProjectInfo createProjectInfo(final Project project) {
        final String projName = project.getName();
        final String projDesc = project.getDescription();
        final long projTimeStamp = project.getTimeStamp();
        final boolean isPublicProj = project.isPublic();

        return new ProjectInfo() {
            {   name=projName;
                isPublic = isPublicProj;
                timeStamp =projTimeStamp;
                description = projDesc;
                attributes = project.getAttributes();
                systemAttributes = project.getSystemAttributes();
            }
        };

    }
    
    /**
     * Returns the mapped exception rather than throwing it, so callers write throw
     * wrapException(e). ApiException passes through unchanged, a LocException keeps its message in
     * a FileApiException, and anything else becomes UNKNOWN_ERROR_WITH_REASON; all three cases are
     * logged at error level.
     */
    private ApiException wrapException(Throwable e) throws ApiException {
        if (e instanceof ApiException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalFileApi: " + e);
            }
            return (ApiException)e;
        }
        else if (e instanceof LocException) {
            LocException locCause = (LocException)e;
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalFileApi: " + e);
            }
            return new FileApiException(locCause.getLocMsg(), e);
        }
        else {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
            }

            // The reason is the first non-empty of localized message, message and toString, so it
            // is never null or empty.
            String reason = e.getLocalizedMessage();
            if (reason == null || reason.isEmpty()) {
                reason = e.getMessage();
            }
            if (reason == null || reason.isEmpty()) {
                reason = e.toString();
            }
            return new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
        }
    }

    /**
     * The ds and project schemes are always listed; the file scheme is added first, and only for
     * users with MANAGE_EXTERNAL_FILESYSTEM permission.
     */
    public Collection<String> getSupportedSchemes() throws ApiException {
        Collection<String> schemes = new ArrayList<>();
        if (user.getPermissions().hasPermission(PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)) {
            schemes.add("file");
        }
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
        // A null decompress flag means no decompression.
        boolean decompression = decompress != null ? decompress : false;
        
        FileContent fileContent = null;

        Path fullPath = null;
        
        try {
   
            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);

            // Read resolved uri's parent:
            // if parent is not a directory then check if path corresponds to a valid container, otherwise null is returned
            Path dirPath = FileHelpers.resolvePath(uri.dropLast(), Operation.READ, user);

            FileSystemMeta containerMeta = fs.getMetaData(dirPath);
            if (containerMeta.isDir()) {
                // The parent's extension is the fallback when the file name has no dot; without a
                // dot lastIndexOf returns -1 and substring(0) would yield the whole name, hence
                // the reset to empty. Parent logs.gz with file part1 gives gz.
                String dirExtension = dirPath.lastPart().substring(dirPath.lastPart().lastIndexOf(".") + 1);
                if(dirPath.lastPart().lastIndexOf(".")<0){
                    dirExtension="";
                }
                fullPath = FileHelpers.resolvePath(uri, Operation.READ, user);
                FileSystemMeta fullPathMeta = fs.getMetaData(fullPath);

                if (fullPathMeta.isDir()) {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("cannot get the folder");
                    }
                    throw new FileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
                }


                String contentType = FileHelpers.getContentType(fileName, fullPathMeta, fullPath);

                long contentSize = fullPathMeta.getSize();

                //Check valid offset.
                if(offset!= null && !decompression && (offset >= contentSize  || offset < 0 )){
                    throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
                }

                // A length of 0 is refused; a null length becomes -1, meaning read to the end.
                if(length!=null && length == 0 ){
                    throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
                }

                String fileExtension = uri.lastPart().substring(uri.lastPart().lastIndexOf(".") +1);
                if(uri.lastPart().lastIndexOf(".")<0){
                    fileExtension = dirExtension;
                }

                InputStream cont = null;
                long newOffset = offset == null ? 0 : offset;
                long newLength = length == null ? -1 : length;
                long rLength = -1;
                
                // Decompression applies only when the extension names a known compressor and was
                // requested; the total size is then reported as -1 and the returned length is the
                // requested length or -1.
                if (CompressorProvider.hasCompressorByNameExist(fileExtension) && decompression) {
                    // if is a compressed file need to read uncompress content.
                    rLength = newLength;
                    contentSize = -1;
                    
                    // The negative-offset test is repeated here because the earlier offset check
                    // is skipped when decompressing.
                    if(offset != null && offset < 0){
                        throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
                    }
                    
                    cont = FileHelpers.getCompressedFileInputStream(user, fullPath, fileExtension, offset != null ? offset : 0 , rLength);
                    
                }else if ("csv".equals(fileExtension) || "txt".equals(fileExtension) || "log".equals(fileExtension) ||
                        fileExtension.isEmpty() || CompressorProvider.hasCompressorByNameExist(fileExtension) || !decompression){
                    cont = fs.readFile(fullPath, newOffset, newLength);
                    // The stream's end position is inclusive, so pos 10 and end 109 give 109 - 10
                    // + 1 = 100 bytes, then capped at the requested length when one was given.
                    rLength = ((FsInputStream)cont).getEndPos() - ((FsInputStream)cont).getPos() + 1;

                    if(newLength!= -1 && rLength> newLength){
                        rLength = newLength;
                    }
                }else{
                    throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED);
                }

                final long returnLength = rLength;
                final long fContentSize = contentSize;
                String charset = fileContentSpec.getCharset();
                // The charset from the spec selects transcoding to UTF-8; without one the stream
                // is only buffered.
                final InputStream content = transcodeFileContent(cont, charset);

                fileContent =  new FileContent() {

                    @Override
                    public InputStream getInputStream() {
                        return content;
                    }

                    @Override
                    public String getMimeType() {
                        return contentType;
                    }

                    @Override
                    public long getSize() {
                        return returnLength;
                    }

                    public long getTotalSize() {
                        return fContentSize;
                    }
                };

            }
            else if(FileHelpers.isValidContainer(dirPath)){
                fileContent = getContainerFileContent(dirPath, fileName);
            }
        }
        catch (FileSystemException fse) {
            // A path-not-found from the provider is reported as file-not-found, naming the
            // resolved path when resolution got that far and otherwise the caller's uri.
            if (ApplicationCode.FILESYSTEM_PATH_NOT_FOUND.getCode().equals(fse.getError().getCode())) {
                // report a missing file rather than a missing path
                throw wrapException(new FileSystemException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, fullPath == null ? uri.toString() : fullPath.toString()) );
            }
            else {
                throw wrapException(fse);
            }
        }
        catch(Throwable e){
            throw wrapException(e);
        }

        // Null when the parent is neither a directory nor a valid container.
        return fileContent;
        
    }

    /**
     * Buffers the stream, transcoding it from the given charset to UTF-8 when a charset is set; a
     * transcoding failure becomes a FileApiException with UNKNOWN_ERROR and the cause attached.
     */
    private InputStream transcodeFileContent(InputStream original, String charset) throws Exception {
        if (StringUtils.isEmpty(charset)) {
            return new BufferedInputStream(original);
        }
        
        try {
            return new BufferedInputStream(IOUtils.transcode(original, charset, "UTF-8"));
        }
        catch (Throwable t) {
            throw new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR), t);
        }
        finally {
            IOUtils.close(original);
        }
    }
}
