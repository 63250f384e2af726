/*
 * Decorates a FileSystemProvider. Every call is forwarded to the wrapped provider, and writes,
 * moves, copies and deletes under the configured root folder are also counted as disk usage in the
 * StorageMetricsProvider service. Input streams handed to createFile or appendToFile, and output
 * streams returned by them, check quota as bytes pass. On close, they report the unreported bytes
 * and check the upload size limit, deleting the file and reversing its count if a check fails.
 * Move, copy and delete work out a signed byte delta from metadata sizes read before the
 * operation, check quota when the delta is positive, then record it. With no metrics service
 * registered, no checks or updates are made.
 */
package com.qualara.ae.storagemetrics.provider.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.User;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FSMetricsProvider implements FileSystemProvider {

    private static final Logger log = Logger.getLogger(FSMetricsProvider.class);

    /**
     * When this key is unset, isQuotable returns false for every path, so nothing is counted.
     */
    private final String analyticRootFolder = Config.getString("root.folder.path"); //$NON-NLS-1$
    
    /**
     * A path in which findPart finds this name, at any depth under the root, is not counted.
     */
    static final String[] excludedFolders = new String[] { ".executions" }; //$NON-NLS-1$
    
    /**
     * Matched as a string prefix of the root joined with the name, so these are excluded only
     * directly under the root, not deeper down.
     */
    static final String[] reservedFolders = new String[] { ".deleted", ".history", ".realm", ".datamodel", ".converter" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    
    protected final FileSystemProvider fs;
    
    public FSMetricsProvider(FileSystemProvider fs) {
        this.fs = fs;
    }
    
	public FSMetricsProvider() {
      fs = ((NamedFileSystemProvider) ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");
    }
    
	public FileSystemProvider getProvider() {
		return fs;
	}
	
    @Override
    public FileSystemProvider createWithUser(User user) {
        // The per-user provider is wrapped as well, so files written through it stay counted.
        return new FSMetricsProvider(fs.createWithUser(user));
    }

    @Override
    public User getUser() {
        return fs.getUser();
    }

    @Override
    public FsInputStream readFile(Path path, long offset, long length) throws FileSystemException {
        return fs.readFile(path, offset, length);
    }

    @Override
    public FsInputStream readFile(Path path) throws FileSystemException {
        return fs.readFile(path);
    }

    @Override
    public List<Path> readFolder(Path path) {
        return fs.readFolder(path);
    }
    
    @Override
    public void createFile(InputStream source, Path filepath, boolean overwrite) throws FileSystemException {
            boolean bDestASFolder = isQuotable(filepath);
            // The delegate reads through the wrapper, so quota is checked while it consumes the
            // source.
            fs.createFile(bDestASFolder ? createISMetrics(source, filepath): source, filepath, overwrite);
    }

	/**
	 * Example with root /data: /data/a/b is counted, but /data/a/.executions/b and
	 * /data/.deleted/b are not, and /other/b is not counted because it lacks the root prefix.
	 */
	private boolean isQuotable(Path filepath) {
		if (analyticRootFolder == null)
		{
			return false;
		}
            
        if (filepath.asString().startsWith(analyticRootFolder)) {
        	
            for (String exclusion : excludedFolders) {
                if (filepath.findPart(exclusion).size() > 0) {
                	return false;
                }
            }
            
            for (String reserved : reservedFolders) {
                if (filepath.asString().startsWith(new Path(analyticRootFolder).appendPart(reserved).asString())) {
                	return false;
                }
            }
        	return true;
        }
		return false;
	}
    
    
    @Override
    public FsOutputStream createFile(Path filePath, boolean overwrite, long blockSize) throws FileSystemException {
        // The delegate stream is opened first; only quotable paths get the counting wrapper.
        FsOutputStream fos = fs.createFile(filePath, overwrite, blockSize);
        boolean bDestASFolder = isQuotable(filePath);        
        return bDestASFolder ? createMetricOS(fos, filePath) : fos;
    }

    @Override
    public void createFile(InputStream source, Path filepath, boolean overwrite, long blocksize) throws FileSystemException {
        boolean bDestASFolder = isQuotable(filepath);        
        fs.createFile(bDestASFolder ? createISMetrics(source, filepath): source, filepath, overwrite, blocksize);
    }

    @Override
    public FsOutputStream createFile(Path filePath, boolean overwrite) throws FileSystemException {
        FsOutputStream fos = fs.createFile(filePath, overwrite);
        boolean bDestASFolder = isQuotable(filePath);        

        return bDestASFolder ? createMetricOS(fos, filePath) : fos;
    }

    @Override
    public void appendToFile(InputStream source, Path filepath) throws FileSystemException {
        boolean bDestASFolder = isQuotable(filepath);        
        fs.appendToFile(bDestASFolder ? createISMetrics(source, filepath): source, filepath);
    }

    @Override
    public FsOutputStream appendToFile(Path filepath) throws FileSystemException {
        FsOutputStream fos = fs.appendToFile(filepath);
        boolean bDestASFolder = isQuotable(filepath);
        
        return bDestASFolder ? createMetricOS(fos, filepath) : fos;
    }

    @Override
    public void createFolder(Path path, boolean silent) throws FileSystemException {
        fs.createFolder(path, silent);
    }

    @Override
    public boolean move(Path source, Path destination, boolean overwrite) throws FileSystemException {
        boolean bDestASFolder = isQuotable(destination);        
        boolean bSrcASFolder = isQuotable(source);
        // Sizes are read before the move, since the source is gone afterwards. Example: moving a
        // 100-byte file from outside the root onto an existing 40-byte file inside it, with
        // overwrite, gives -40 + 100 = 60. A move within the root only subtracts the replaced
        // file.
        long writeSize = 0;
        
        if (overwrite && bDestASFolder) {
	        if (fs.exists(destination)) {
	            writeSize -= getSize(destination);
	        }
        }
        
        if (!bSrcASFolder && bDestASFolder) {
            writeSize += getSize(source);
        }
        if (bSrcASFolder && !bDestASFolder) {
            writeSize -= getSize(source);
        }
        
        // Only a positive delta is checked; if the check throws, the move is not attempted.
        verifyQuotasFor(writeSize);
        
        boolean bRet = fs.move(source, destination, overwrite);
        
        // Usage is recorded only when the delegate reports that the move succeeded.
        if (bRet) {
            markBytesForQuota(writeSize, false, 0L, QuotaType.DISK_SPACE);
        }
        return bRet;
    }

    @Override
    public void copy(Path source, Path destination, boolean overwrite) throws FileSystemException {
        boolean bDestASFolder = isQuotable(destination);
        long writeSize = 0;
        if (overwrite && bDestASFolder) {
	        if (fs.exists(destination)) {
	            writeSize -= getSize(destination);
	        }
        }
        
        // A copy adds new bytes wherever the source lies, so the source size counts whenever the
        // destination is quotable.
        if (bDestASFolder) {        	
            writeSize += getSize(source);
        }
        
        verifyQuotasFor(writeSize);
        
        fs.copy(source, destination, overwrite);
        
        markBytesForQuota(writeSize, false, 0L, QuotaType.DISK_SPACE);
    }

    @Override
    public List<Path> delete(Path path) throws FileSystemException {
        boolean isQuotable = isQuotable(path);
        
        // Measured before deletion, because afterwards the path may be gone and getSize would
        // return 0.
        long delData = isQuotable ?  getSize(path) : 0;
        
        List<Path> undeleted = fs.delete(path);
        
        // Paths the delegate left behind are measured after deletion and taken back out. Example:
        // a 1000-byte folder with one 200-byte file left over gives 800, which is recorded as
        // -800.
        for (Path undeletepath : undeleted) {
            delData = delData - ( isQuotable ?  getSize(undeletepath) : 0);
        }
        if (isQuotable) {
        	markBytesForQuota(-delData, false, 0L, QuotaType.DISK_SPACE);
        }
        return undeleted;
    }

    @Override
    public FileSystemMeta getMetaData(Path path) throws FileSystemException {
        return fs.getMetaData(path);
    }

    @Override
    public boolean exists(Path path) {
        return fs.exists(path);
    }

    @Override
    public String getName() {
        return fs.getName();
    }

    @Override
    public boolean rename(Path source, String name, boolean overwrite) throws FileSystemException {
        return fs.rename(source, name, overwrite);
    }

    @Override
    public boolean setPermission(Path source, short mode) throws FileSystemException {
        return fs.setPermission(source, mode);
    }

    /**
     * Mark the number of bytes for repository used by SPSS AE runtime application. The manipulated bytesCount could be positive
     * for file creation, append and copied. Otherwise it has to be negative for file delete operations.
     * 
     * @param bytesCount
     * @param lenght 
     */
    private long markBytesForQuota(long bytesCount, boolean verifyQuotas, long lenght, QuotaType quotaType) throws LocException {
        // Returned unchanged when there is no metrics service or no check is asked for. The
        // streams divide this value to set their next check point, so with the default 1048576 the
        // output stream next checks after 524288 unreported bytes.
        long availableQuotas = Config.getLong("quota.update.part.size", 1024 * 1024);
        StorageMetricsProvider metrics = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
        if (metrics != null) {
        	// The usage update runs before the quota check, so bytes already written are recorded
        	// even when the check then throws.
        	if ( bytesCount != 0 && quotaType.equals(QuotaType.DISK_SPACE)) {
        		metrics.updateDiskSpaceUsage(null, bytesCount);
        	}
            if (verifyQuotas) {
                // Checks room for lenght more bytes of the given quota type, with a null user.
                availableQuotas = metrics.verifyQuotas(null, lenght, new QuotaType[] {quotaType});
            }
        }

        return availableQuotas;
    }

    private void verifyQuotasFor(long extraBytesCount) {
        StorageMetricsProvider metrics = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
        // Zero and negative deltas take no new space, so they are never checked.
        if (metrics != null && extraBytesCount > 0) {
        	metrics.verifyQuotas(null, extraBytesCount, new QuotaType[] {QuotaType.DISK_SPACE});
        }
    }

    private long getSize(Path path) {
        // Returns the folder total for directories, the file size otherwise, and 0 for a missing
        // path. A FILE_NOT_FOUND raised between exists and getMetaData is logged and also yields
        // 0; any other FileSystemException is rethrown.
        if (fs.exists(path)) {
        	try {
	            FileSystemMeta meta = fs.getMetaData(path);
	            return meta.isDir() ? meta.getFolderSize() : meta.getSize();
            } catch (FileSystemException ex) {
	            if (ex.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode())) {
	                if (log.isEnabledFor(Level.WARN)) {
	                    log.warn("Potential removal from another instance", ex);
	                }
	            } else {
	                throw ex;
	            }
            }
       }
        return 0;
    }

    private FsOutputStream createMetricOS(FsOutputStream fos, final Path metricPath) {
        // bytesWritten and bytesWrittenTotal are inherited from FsOutputStream. This wrapper
        // resets bytesWritten after each report, so it holds the bytes not yet reported, while
        // bytesWrittenTotal is only read, for the upload limit and the undo.
        return new FsOutputStream(fos) {

            long nextQuotaCheck = 0L;
            boolean bError = false;

            @Override
            public void write(int b) throws IOException {
                try {
                	// Checked before delegating, so a refused write never reaches the file; bError
                	// then makes close delete the file.
                	verifyQuotas(1L);
                } catch (LocException ex) {
                    bError = true;
                    throw ex;
                }
                super.write(b);
            }

            @Override
            public void write(byte[] b) throws IOException {
                try {
                	verifyQuotas(((long)b.length));
                } catch (LocException ex) {
                    bError = true;
                    throw ex;
                }
                super.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                try {
                	verifyQuotas(((long)len));
                } catch (LocException ex) {
                    bError = true;
                    throw ex;
                }
                super.write(b, off, len);
            }           

            @Override
            public long getBytesWritten() {
                return ((FsOutputStream) out).getBytesWritten();
            }
            
            protected void verifyQuotas(long lenght) {
                // Unreported bytes are reported, and the incoming length checked, only on the
                // first write or once they pass the threshold. The next threshold is half the
                // returned value after long division, so a returned 1048576 gives 524288.
                if (bytesWritten > nextQuotaCheck || nextQuotaCheck == 0L) {
                    try {
                        nextQuotaCheck = Math.round(markBytesForQuota(bytesWritten, true, lenght, QuotaType.DISK_SPACE) / 2);
                    } finally {
                        // Cleared even when the check throws, since the usage update in
                        // markBytesForQuota comes before the check.
                        bytesWritten = 0;
                    }
                }
            }

            @Override
            public void close() throws IOException {
                // The delegate is closed first, so the file is complete before the final report or
                // the undo.
                super.close();
                // In case of Quota has been exceeded - clean up the uploaded file.
                // Only in case of a successful file write the metrics will be written back.
                if (!bError) {
                    try {
                        markBytesForQuota(bytesWritten, true, 0L, QuotaType.DISK_SPACE);
                        // The whole file size is checked against the upload size limit. If this
                        // check or the disk check throws, the file is deleted and its total taken
                        // back out before the exception propagates.
                        markBytesForQuota(0L, true, bytesWrittenTotal, QuotaType.MAX_UPLOAD_FILE_SIZE);
                    } catch (LocException e) {
                        undoFile(metricPath, bytesWrittenTotal);
                        throw e;
                    } finally {
                        bytesWritten = 0;
                    }
                } else {
                    // After a refused write, the remaining bytes are not reported and the file is
                    // deleted.
                    undoFile(metricPath, bytesWrittenTotal);
                }
                
            }


        };
    }

    private InputStream createISMetrics(InputStream is, final Path metricPath) {

        // Only the single-byte read is overridden. InputStream's bulk reads call it once per byte,
        // so every byte is counted here.
        return new InputStream() {
            long nextQuotaCheck = 0L;

            // Holds the bytes read but not yet reported, while bytesToBeWriteTotal counts every
            // byte read.
            long bytesToBeWrite = 0L;

            long bytesToBeWriteTotal = 0L;

            boolean bError = false;
            
            protected void verifyQuotas(long lenght) {
                if (bytesToBeWrite > nextQuotaCheck || nextQuotaCheck == 0L) {
                    // This follows the same scheme as the output stream, but the next threshold is
                    // a third of the returned value, so 1048576 gives 349525. If the check throws,
                    // bytesToBeWrite is not cleared, but bError makes close undo the file instead
                    // of reporting it.
                    nextQuotaCheck = Math
		            .round(markBytesForQuota(bytesToBeWrite, true, lenght, QuotaType.DISK_SPACE) / 3);
                    bytesToBeWrite = 0;
                }
            }

            @Override
            public void close() throws IOException {
                is.close();
                if (!bError) {
                    try {
	                    markBytesForQuota(bytesToBeWrite, true, 0L, QuotaType.DISK_SPACE);	                    
	                    markBytesForQuota(0L, true, bytesToBeWriteTotal, QuotaType.MAX_UPLOAD_FILE_SIZE);
                    } catch (LocException e) {
                    	undoFile(metricPath, bytesToBeWriteTotal);
                        throw e;
                    }
                    
                } else {
                	undoFile(metricPath, bytesToBeWriteTotal);
                }
            }

            @Override
            public int read() throws IOException {
                try {                    
                	// Checked before each read, including the one that returns -1 at the end of
                	// the stream; only bytes actually returned are counted.
                	verifyQuotas(1L);
                } catch (LocException ex) {
                    bError = true;
                    throw ex;
                }
                int ret = is.read();
                if (ret != -1) {
                    bytesToBeWrite += 1L;
                    bytesToBeWriteTotal += 1L;
                }
                return ret;
            }
        };

    }

    /**
     * Deletes the file and subtracts lenght from usage, unless the last name part matches the
     * upload pattern, such as report.csv.upload_42. Such a file is left in place and its count is
     * not reversed.
     */
    private void undoFile(Path path, long lenght) {        
        try {
            if (path != null && exists(path)) {
            	if ( ! path.lastPart().matches("(.*).upload_([0-9]+)")) {
            		if (log.isEnabledFor(Level.WARN)) {
                        log.warn("Undo file: " + path);
                    }
                    // Calls the delegate's delete directly, so this class's delete does not count
                    // the removal; the explicit reversal below counts it once.
                    fs.delete(path);
                    markBytesForQuota(-lenght, false, 0L, QuotaType.DISK_SPACE);
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so the exception that led to the undo is the one the
            // caller sees.
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("Unable to undo " + path, e);
            }
        } finally {
            // Runs in every case, including skipped or failed undos, and asks the metrics service
            // to resynchronize its disk usage figure.
            StorageMetricsProvider metrics = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
            if (metrics != null) {
            	metrics.synchronizeDiskSpaceUsage(null);
            }
        }
    }

    @Override
    public boolean isLocal()
    {
        return fs.isLocal();
    }
}
