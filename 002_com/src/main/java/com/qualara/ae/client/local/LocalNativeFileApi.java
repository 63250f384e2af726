/*
 * Serves file reads, file metadata and paged folder listings for one user, straight from the file
 * system provider registered with ServiceRegistrar. Each public method validates the path for the
 * user, builds a provider bound to that user, and checks metadata of the parent folder and the
 * target before answering. The content path either reads a raw byte range or streams decompressed
 * data, choosing by extension, and can transcode the result to UTF-8. Any Throwable caught inside
 * the main try blocks is turned into an ApiException by wrapException. The user given at
 * construction is the only state the calls share.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.aslfunctionsprovider.dataread.CompressorProvider;
import com.qualara.ae.client.NativeFileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.exception.NativeFileApiException;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.FileContentSpec;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.meta.FolderContent;
import com.qualara.ae.client.meta.ResourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Each call creates its own provider from the stored user, so no provider is kept between calls.
 */
public class LocalNativeFileApi implements NativeFileApi
{
    /**
     * Passed to path validation and to createWithUser in every method, so each file system access
     * is made as this user.
     */
    private final User user;


    public LocalNativeFileApi(User user, Locale locale)
    {
        this.user = user;
    }

    /**
     * Reads raw data: builds a spec with decompress set to false and delegates to the spec-based
     * overload.
     */
    @Override
    public FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException
    {
        return getFileContent(new FileContentSpec(uri, offset, length, false));
    }

    /**
     * Same as the three-argument form but passes decompress through; a null value is later treated
     * as false.
     */
    @Override
    public FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException{
        return getFileContent(new FileContentSpec(uri, offset, length, decompress));
    }

    /**
     * Returns content type, size, last-modified time and, for Excel files, extracted attributes.
     * Returns null when the parent path is not a folder, and throws FILESYSTEM_NOT_FILE when the
     * target is a folder.
     */
    @Override
    public FileInfo getFileInfo(Path uri) throws ApiException {

        // Validation runs before the try block, so an exception from it reaches the caller without
        // passing through wrapException.
        LocalHelper.validateAbsolutePath(user, uri.asAbsolute());
        String fileName = uri.lastPart();
        FileInfo fileInfo = null;

        try
        {
            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class))
                    .createWithUser(this.user);

            // Do a meta data check on the path as security check and to determine if file exists
            Path dirPath = uri.dropLast();
            FileSystemMeta containerMeta = fs.getMetaData(dirPath);
            if(containerMeta.isDir())
            {
                // We can only get contents if this isn't a directory
                FileSystemMeta fullPathMeta = fs.getMetaData(uri);
                if(fullPathMeta.isDir())
                {
                    if(log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Cannot get the contents of a folder");
                    }

                    // Unable to get file as it is folder
                    throw new NativeFileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
                }

                String contentType = FileHelpers.getContentType(fileName, fullPathMeta, uri);
                long contentSize = fullPathMeta.getSize();
                long modified = fullPathMeta.getLastModified();

                Properties attribute = null;
                // Attributes stay null for other files; for Excel files LocalHelper extracts them
                // under the "excel" kind through the same user-bound provider.
                if( LocalHelper.isExcel(uri.asString()) )
                {
                        attribute = LocalHelper.extractFileMeta("excel", fs, uri);
                }

                fileInfo = new FileInfo( contentType, contentSize, modified,  attribute);
            }

            return fileInfo;
        }
        catch(Throwable e)
        {
            // Because Throwable is caught, errors from the helpers are also converted by
            // wrapException before they reach the caller.
            throw wrapException(e);
        }
    }

    /**
     * Unpaged listing without details, so size and timestamp are 0. The null page goes through
     * validatePageInfo; if it is still null, every entry is returned.
     */
    public List<FolderContent> getFolderContent(Path path) throws ApiException
    {
        return getFolderContent(path, false, null).getItems();
    }

    @Override
    public PagedResult<List<FolderContent>> getFolderContent(Path uri, boolean details, Page page)
            throws ApiException
    {
        try
        {
            // If validatePageInfo returns null, start is 0 and count is the number of entries.
            page = LocalHelper.validatePageInfo(page);

            LocalHelper.validateAbsolutePath(user, uri.asAbsolute());

            Path analyticRoot = getAnalyticRoot();

            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class))
                    .createWithUser(this.user);

            // A missing path fails at once with FILESYSTEM_FOLDER_NOT_FOUND, before readFolder is
            // called.
            if( !fs.exists(uri) )
            {
                throw new FileApiException(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);
            }

            Map<String, Path> contentList = resolveFolderContent(user, uri);
            ArrayList<FolderContent> list = new ArrayList<FolderContent>(contentList.size());

            // determine the end point of what we're going to return
            int start = (page == null) ? 0 : page.getStart();
            int count = (page == null) ? contentList.size() : page.getCount();

            // Sort the map to ensure that, when we start on a page (i.e. not start at 0), we cover all the entries
            SortedSet<Map.Entry<String, Path>> sortedContentList = new TreeSet<Map.Entry<String, Path>>(
                    new Comparator<Map.Entry<String, Path>>()
                    {
                        public int compare(Map.Entry<String, Path> object1, Map.Entry<String, Path> object2)
                        {
                            return object1.getKey().compareTo(object2.getKey());
                        }
                    });

            // Sorting by name makes a given start index select the same entries on every call.
            // Names are already unique map keys, so the comparator drops no entry.
            sortedContentList.addAll(contentList.entrySet());

            // now, iterate over the data and output what we need for each one
            int fileIndex = 0;
            Iterator<Map.Entry<String, Path>> contentIterator = sortedContentList.iterator();

            // get the iterator into the correct position even if we haven't started at 0
            while (fileIndex < start && contentIterator.hasNext())
            {
                fileIndex++;
                contentIterator.next();
            }

            while (fileIndex < (start + count) && contentIterator.hasNext())
            {
                Map.Entry<String, Path> contentEntry = contentIterator.next();
                Path actualPath = contentEntry.getValue();
                // The configured analytic root is skipped without advancing fileIndex, so it takes
                // no page slot. For example, with start 0, count 2 and sorted entries a, root, c,
                // the page holds a and c. The skip loop above counts every entry it passes, root
                // or not.
                if (actualPath.equals(analyticRoot))
                {
                    continue;
                }

                fileIndex++;
                long size = 0;
                long timestamp = 0;
                // These defaults stay when the metadata lookup fails, so the entry is still listed
                // with octet-stream type, size 0 and timestamp 0.
                String mimeType = "application/octet-stream";

                String fileName = contentEntry.getKey();
                try
                {
                    FileSystemMeta mi = fs.getMetaData(actualPath);
                    
                    // A null result here makes the entry report itself as a folder in
                    // createFolderContent.
                    mimeType = FileHelpers.getContentType(fs, fileName, mi, actualPath);

                    // Metadata can be expensive to retrieve, so only get size/timestamp if details param is set
                    size = details ? mi.getSize() : 0;
                    timestamp = details ? mi.getLastModified() : 0;
                }
                catch (Exception e)
                {
                    if (log.isEnabledFor(Level.WARN))
                    {
                        log.warn("Metadata not available for " + contentEntry.getKey() + " with actual path of "
                                + contentEntry.getValue(), e);
                    }
                }

                list.add(createFolderContent(fileName, mimeType, size, timestamp));
            }

            // The total is the size of the whole listing, including any root entry skipped above.
            // The page size is the number of items actually returned.
            return new PagedResult<List<FolderContent>>(list, start, list.size(), contentList.size());
        }
        catch (Throwable e)
        {
            throw wrapException(e);
        }
    }

    /**
     * Path that listings leave out; it is compared with each entry's full path, not its name.
     */
    private Path getAnalyticRoot()
    {
        return new Path(Config.getString("root.folder.path"));
    }


    /**
     * Captures the given values; the resource type is derived from the mime type on each call.
     */
    private FolderContent createFolderContent(final String name, final String mimeType, final long size,
            final long timestamp)
    {
        return new FolderContent()
        {
            @Override
            public String getName()
            {
                return name;
            }

            @Override
            public ResourceType getResourceType()
            {
                ResourceType resourceType = ResourceType.file;

                // Only a null mime type marks a folder, and the container mime type marks a
                // container. Every other value, including the octet-stream default, is a file.
                if (mimeType == null)
                {
                    resourceType = ResourceType.folder;
                }
                else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType()))
                {
                    resourceType = ResourceType.container;
                }

                return resourceType;
            }

            @Override
            public long getSize()
            {
                return size;
            }

            @Override
            public String getMimeType()
            {
                return mimeType;
            }

            @Override
            public long getLastModified()
            {
                return timestamp;
            }
        };
    }

    /**
     * Maps each name returned by readFolder to its full path, keeping the provider's order. A
     * repeated name would overwrite the earlier entry.
     */
    private Map<String, Path> resolveFolderContent(User user, Path absolutePath)
    {
        FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class))
                .createWithUser(user);

        List<Path> fsContentList = fs.readFolder(absolutePath);

        LinkedHashMap<String, Path> list = new LinkedHashMap<String, Path>(fsContentList.size());

        for(Path curPath : fsContentList)
        {
            /*
             * Should be a single name but lets adhere to interface regardless
             */
            String fileName = curPath.asString();
            // This absolute path is what getFolderContent uses for the metadata lookup and the
            // root comparison.
            Path actualPath = absolutePath.appendPart(fileName);
            list.put(fileName, actualPath);
        }

        return list;
    }



    /**
     * Helper method to log and wrap an exception, if required.
     *
     * @param e the exception
     * @return an exception that will be actionable by the consumer
     */
    private ApiException wrapException(Throwable e) throws ApiException
    {
        if (e instanceof ApiException)
        {
            // throw as is
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error at LocalNativeFileApi: " + e);
            }
            return (ApiException) e;
        }
        else if (e instanceof LocException)
        {
            // wrap, keeping the same loc message
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("Error at LocalNativeFileApi: " + e);
            }

            LocException locCause = (LocException) e;
            // The original exception becomes the cause, and its localised message is reused
            // unchanged.
            return new FileApiException(locCause.getLocMsg(), e);
        }

        // unknown - will be wrapped in a generic unknown error response

        if(log.isEnabledFor(Level.ERROR))
        {
            log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
        }


        // The reason falls back from the localized message to the plain message to toString. A
        // message that is null or empty therefore still yields text; toString gives at least the
        // class name.
        String reason = e.getLocalizedMessage();
        if (reason == null || reason.isEmpty())
        {
            reason =  e.getMessage();
        }
        if (reason == null || reason.isEmpty())
        {
            reason = e.toString();
        }

        return new FileApiException(
                new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
    }

    /**
     * Only the parent-folder, offset and extension checks decide which of three paths runs: a
     * decompressed stream, a raw range read, or FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED.
     * Returns null when the parent is not a folder.
     */
    @Override
    public FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException {
        Path uri = fileContentSpec.getPath();
        Integer offset= fileContentSpec.getOffset();
        Integer length= fileContentSpec.getLength();
        Boolean decompress= fileContentSpec.getDecompress();

        LocalHelper.validateAbsolutePath(user, uri.asAbsolute());

        String fileName = uri.lastPart();

        // A null decompress flag counts as false, so a raw read is the default.
        boolean decompression=(decompress!=null)?decompress.booleanValue():false;
        FileContent fileContent = null;

        try
        {

            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class))
                    .createWithUser(this.user);

            // Do a meta data check on the path as security check and to determine if file exists
            Path dirPath = uri.dropLast();
            FileSystemMeta containerMeta = fs.getMetaData(dirPath);
            if(containerMeta.isDir())
            {
                // Extension of the parent folder name, used when the file name has none. A folder
                // named data.gz holding part1 gives the file the extension gz. With no dot,
                // substring(0) would return the whole name, hence the reset to "" below.
                String dirExtension = dirPath.lastPart().substring(dirPath.lastPart().lastIndexOf(".")+1);
                if(dirPath.lastPart().lastIndexOf(".") < 0)
                    dirExtension="";

                // We can only get contents if this isn't a directory
                FileSystemMeta fullPathMeta = fs.getMetaData(uri);
                if(fullPathMeta.isDir())
                {
                    if(log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Cannot get the contents of a folder");
                    }

                    // Unable to get file as it is folder
                    throw new NativeFileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
                }

                String contentType = FileHelpers.getContentType(fs, fileName, fullPathMeta, uri);
                long contentSize = fullPathMeta.getSize();



                if(offset!=null && !decompression)
                {
                    // These range checks apply only to raw reads with an offset. For a 100-byte
                    // file, an offset of 150 or -1 is rejected, as is a length of 0, while an
                    // offset of exactly 100 passes.
                    if( offset>contentSize || offset < 0 || (length!=null && length==0))
                    {
                        // Invalid offsets
                        throw new NativeFileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
                    }
                }

                InputStream cont=null;
                //get extension name of requested file
                String fileExtension=uri.lastPart().substring(uri.lastPart().lastIndexOf(".")+1);
                if (uri.lastPart().lastIndexOf(".") <0 )
                    fileExtension=dirExtension;

                //get length specified in url
                long newOffset = offset==null?0:offset.intValue();
                // A null length becomes -1, which both read paths treat as reading to the end of
                // the input.
                long newLength = length==null?-1:length.intValue();
                long rLength=-1L;

                // retun length, when file is compressible, return compressed data only if dedompress parameter is true
                if(CompressorProvider.hasCompressorByNameExist(fileExtension) && decompression)
                {
                    // -1 - till the (end of input) file
                    rLength=newLength;
                    // The decompressed size is not known in advance, so the total size is reported
                    // as -1. The returned size is the requested length, or -1 when none was given.
                    contentSize=-1L;

                    //check if offset with negative value when requesting decompressed data
                    if( offset!=null  && offset < 0 )
                        throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);

                    // A null offset is passed as 0.
                    cont = FileHelpers.getCompressedFileInputStream(user, uri, fileExtension,
                            (offset!=null)?offset:0, rLength);

                }
                else if( "csv".equals(fileExtension) || "txt".equals(fileExtension) || fileExtension.isEmpty()||
                        CompressorProvider.hasCompressorByNameExist(fileExtension)|| !decompression)
                {
                    // This branch takes plain text, files without an extension, and any file when
                    // decompression is not requested. Only a request to decompress an unknown
                    // format reaches the else branch.
                    cont =  fs.readFile(uri,  newOffset, newLength );
                    // The +1 treats getPos to getEndPos as an inclusive range: pos 10 and endPos
                    // 99 give 90 bytes, and a requested length of 50 clips that to 50. If readFile
                    // returns anything but an FsInputStream, the cast throws ClassCastException,
                    // which wrapException reports as an unknown error.
                    rLength = ((FsInputStream)cont).getEndPos()- ((FsInputStream)cont).getPos()+1;
                    // if the available length is greater than the requested length
                    // only return the requested length of data
                    if(newLength!=-1 && rLength >newLength)
                        rLength = newLength;
                }
                else
                {
                    // If we don't know how to decompress the file, throw the FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED
                    // exception
                    throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED);
                }

                // Final copies, so the anonymous FileContent below can capture them.
                final String contentTypeFinal = contentType;
                final long returnLength = rLength;
                final long fContentSize = contentSize;

                // Transcode to UTF-8 if the client specified a charset
                String charset = fileContentSpec.getCharset();
                // From here on cont belongs to transcodeFileContent; the result exposes only the
                // stream it returns.
                final InputStream content = transcodeFileContent(cont,charset);

                fileContent = new FileContent()
                {
                    @Override
                    public InputStream getInputStream()
                    {
                        return content;
                    }

                    @Override
                    public String getMimeType()
                    {
                        return contentTypeFinal;
                    }

                    @Override
                    public long getSize()
                    {
                        return returnLength;
                    }

                    // -1 for decompressed data; otherwise the full file size from metadata,
                    // whatever the offset and length.
                    public long getTotalSize()
                    {
                        return fContentSize;
                    }
                };
            }

            return fileContent;
        }catch(Throwable e)
        {
            throw wrapException(e);
        }
    }

    /**
     * charset names the encoding of the stored bytes. When it is given, the returned stream is
     * UTF-8; when it is null or empty, the bytes are returned unchanged behind a buffer.
     */
    private InputStream transcodeFileContent(InputStream original, String charset) throws Exception
    {
        if ( !StringUtils.isEmpty(charset) )
        {
            try
            {
                return new BufferedInputStream(IOUtils.transcode(original, charset, "UTF-8"));
            }
            catch (Throwable t)
            {
                throw new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR), t);
            }
            finally
            {
                // On the transcoding path the original stream is closed whether transcode
                // succeeded or threw. Any failure there surfaces as UNKNOWN_ERROR, with the cause
                // attached.
                IOUtils.close(original);
            }
        }

        return new BufferedInputStream(original);
    }

   /**
    * Shared by all methods; each log call is guarded by a level check, so messages are built only
    * when that level is enabled.
    */
   private static final Logger log = Logger.getLogger(LocalNativeFileApi.class);
}
