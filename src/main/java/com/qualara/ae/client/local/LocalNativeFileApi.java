/*
 * Serves file metadata, paged folder listings and byte ranges of file contents for one user from
 * the registered FileSystemProvider. Each entry point first checks the absolute path against the
 * user with LocalHelper.validateAbsolutePath. Content reads can decompress when the file's
 * extension, or the parent folder's when the file has none, names a known compressor. They can
 * also transcode from a requested charset to UTF-8. Every failure passes through wrapException, so
 * callers always receive an ApiException.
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
import java.util.Map.Entry;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalNativeFileApi implements NativeFileApi
{
	private final User user;
	
	private static final Logger log = LogManager.getLogger(LocalNativeFileApi.class);

	public LocalNativeFileApi(User user, Locale locale)
	{
		this.user = user;
	}

	@Override
	public FileContent getFileContent(Path uri, Integer offset, Integer length, Boolean decompress) throws ApiException {
		return getFileContent(new FileContentSpec(uri, offset, length,decompress));
	}
	
	/**
	 * Same as the four-argument overload with decompression turned off.
	 */
	@Override
	public FileContent getFileContent(Path uri, Integer offset, Integer length) throws ApiException {
		return getFileContent(new FileContentSpec(uri, offset, length, false));
	}
	

	/**
	 * Returns null when the parent path is not a directory, and throws FILESYSTEM_NOT_FILE when
	 * the target itself is a folder. Extra attributes are extracted only for Excel files; for
	 * other files they are null.
	 */
	@Override
	public FileInfo getFileInfo(final Path uri) throws ApiException {
		LocalHelper.validateAbsolutePath(user, uri.asAbsolute());

		final String fileName = uri.lastPart();
		FileInfo fileInfo = null;
		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path dirPath = uri.dropLast();
			FileSystemMeta containerMeta = fs.getMetaData(dirPath);
			
			if (containerMeta.isDir()) {
				FileSystemMeta fullPathMeta = fs.getMetaData(uri);

				if (fullPathMeta.isDir()) {
					if(log.isEnabled(Level.DEBUG)){
						log.debug("Cannot get the contents of a folder");
					}
					throw new NativeFileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
				} else {

					final String contentType = FileHelpers.getContentType(fileName, fullPathMeta, uri);
					final long contentSize = fullPathMeta.getSize();
					final long modified = fullPathMeta.getLastModified();
					final Properties attribute = LocalHelper.isExcel(uri.asString())?LocalHelper.extractFileMeta("excel",fs,uri):null;
					fileInfo = new FileInfo(contentType, contentSize, modified, attribute);
				}
			}
			return fileInfo;
		} catch (Throwable t) {
			throw wrapException(t);
		}
	}

	@Override
	public List<FolderContent> getFolderContent(Path path) throws ApiException {
		return getFolderContent(path, false, null).getItems();
	}

	/**
	 * Lists the folder sorted by name and hides the configured analytic root. It then applies the
	 * page window, counting only visible entries. For example, with entries a, b, m and x, where m
	 * is the analytic root, start 1 and count 2 skip a, take b, skip m and take x. The reported
	 * total is the raw folder size, which still counts the analytic root when the root is present.
	 */
	@Override
	public PagedResult<List<FolderContent>>  getFolderContent(Path  uri, final boolean details, Page page) throws ApiException {
		try {
			page = LocalHelper.validatePageInfo(page);

			// Validate the path we've passed in
			LocalHelper.validateAbsolutePath(user, uri.asAbsolute());

			// we want to hide the root folder which will have all the named containers.
			Path analyticRoot = getAnalyticRoot();

			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			if (!fs.exists(uri))
				throw new FileApiException(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);

			Map<String, Path> contentList = resolveFolderContent(user, uri);

			final ArrayList<FolderContent> list = new ArrayList<FolderContent>(contentList.size());

			// A null page returns the whole listing.
			int start = page == null ? 0 : page.getStart();
			int count = page == null ? contentList.size() : page.getCount();

			// Ordering uses String.compareTo, so it is case-sensitive and uppercase names sort
			// before lowercase ones. Keys are unique because they come from a map, so the TreeSet
			// drops nothing.
			SortedSet<Entry<String, Path>> sortedContentList = new TreeSet<Map.Entry<String, Path>>(
					new Comparator<Entry<String, Path>>() {
						@Override
						public int compare(Entry<String, Path> object1, Entry<String, Path> object2) {
							return object1.getKey().compareTo(object2.getKey());
						}
					});
			sortedContentList.addAll(contentList.entrySet());

			int fileIndex = 0;
			Iterator<Entry<String, Path>> contentIterator = sortedContentList.iterator();

			// Skipping does not count the analytic root, matching the copy loop below, so pages
			// stay aligned.
			while (fileIndex < start && contentIterator.hasNext()) {
				if (!contentIterator.next().getValue().equals(analyticRoot))
					++fileIndex;

			}

			while (fileIndex < (start + count) && contentIterator.hasNext()) {
				Entry<String, Path> contentEntry = contentIterator.next();
				Path actualPath = contentEntry.getValue();

				if (actualPath.equals(analyticRoot))
					continue; // skip without counting so that we take the right number of items

				++fileIndex;

				// Size and timestamp are only reported when details were requested
				long size = 0;
				long timestamp = 0;
				String mimeType = "application/octet-stream";
				String fileName = contentEntry.getKey();
				try {
					// If metadata lookup fails, the entry keeps the defaults set above:
					// octet-stream type, size 0 and timestamp 0.
					FileSystemMeta mi = fs.getMetaData(actualPath);
					mimeType = FileHelpers.getContentType(fs, fileName, mi, actualPath);
					size = details ? mi.getSize() : 0;
					timestamp = details ? mi.getLastModified() : 0;
				} catch (Exception e) {
					if(log.isEnabled(Level.WARN)){
						log.warn("Metadata not available for " + contentEntry.getKey() + " with actual path of "
								+ contentEntry.getValue(), e);
					}
				}

				// If we will not be able to get meta data for this folder content then we still want to include it with
				// the other entries minus the metadata if we fail to get hold of it.
				list.add(createFolderContent(fileName, mimeType, size, timestamp));
			}
			return new PagedResult<List<FolderContent>>(list, start, list.size(), contentList.size());

		} catch (Throwable t) {
			throw wrapException(t);
		}
	}

	/**
	 * Read from configuration on every call and compared by equals against each child's full path.
	 */
	private Path getAnalyticRoot() {
		return new Path(Config.getString("root.folder.path"));
	}

	private FolderContent createFolderContent(final String name, final String mimeType, final long size,
			final long timestamp) {
		return new FolderContent() {
			@Override
			public String getName() {
				return name;
			}

			// A null MIME type marks a folder, the SPSS container type marks a container, and
			// anything else is a file.
			@Override
			public ResourceType getResourceType() {
				ResourceType resourceType = ResourceType.file;
				if (mimeType == null) {
					resourceType = ResourceType.folder;
				} else if (mimeType.equals(MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType())) {
					resourceType = ResourceType.container;
				}
				return resourceType;
			}

			@Override
			public long getSize() {
				return size;
			}

			@Override
			public String getMimeType() {
				return mimeType;
			}

			@Override
			public long getLastModified() {
				return timestamp;
			}
		};
	}

	/**
	 * Maps each child name, taken from the path readFolder returns, to its full path under the
	 * folder. Insertion order follows readFolder.
	 */
	private Map<String, Path> resolveFolderContent(User user, Path absolutePath) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		List<Path> fsContentList;

		// read folder case
		fsContentList = fs.readFolder(absolutePath);

		LinkedHashMap<String, Path> list = new LinkedHashMap<String, Path>(fsContentList.size());

		for (Path curPath : fsContentList) {
			String fileName = curPath.asString();
			Path actualPath = absolutePath.appendPart(fileName);
			list.put(fileName, actualPath);
		}

		return list;
	}

	/**
	 * Returns rather than throws, so callers write throw wrapException(t). ApiException passes
	 * through unchanged, and LocException keeps its localized message. Anything else gets a reason
	 * taken from the localized message, then the plain message, then toString, whichever is first
	 * non-empty.
	 */
	private ApiException wrapException(Throwable cause) throws ApiException {
		if (cause instanceof ApiException) {
			if(log.isEnabled(Level.ERROR)){
				log.error("Error at LocalNativeFileApi: "+cause);
			}
			return (ApiException) cause;
		} else if (cause instanceof LocException) {
			if(log.isEnabled(Level.ERROR)){
				log.error("Error at LocalNativeFileApi: "+cause);
			}
			LocException locCause = (LocException) cause;
			return new FileApiException(locCause.getLocMsg(), cause);
		} else {
			if(log.isEnabled(Level.ERROR)){
				log.error("Unknown error occurred with root cause: "+ExceptionUtils.getRootCause(cause), cause);
			}
			String reason = cause.getLocalizedMessage();

			if (reason == null || reason.isEmpty()) {
				reason = cause.getMessage();
			}
			if (reason == null || reason.isEmpty()) {
				reason = cause.toString();
			}

			return new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), cause);
		}
	}
	
	/**
	 * Reads a byte range of a file whose parent is a directory, and returns null when it is not.
	 * It rejects folders and bad offsets, then chooses a decompressing stream or a plain ranged
	 * read. The stream is wrapped, and transcoded when a charset is given.
	 */
	@Override
	public FileContent getFileContent(FileContentSpec fileContentSpec) throws ApiException {
		
		Path uri = fileContentSpec.getPath();

		Integer offset = fileContentSpec.getOffset();

		Integer length = fileContentSpec.getLength();
		
		Boolean decompress = fileContentSpec.getDecompress();

		LocalHelper.validateAbsolutePath(user, uri.asAbsolute());

		final String fileName = uri.lastPart();
		
		boolean decompression = decompress != null? decompress:false;
		FileContent fileContent = null;

		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path dirPath = uri.dropLast();
			FileSystemMeta containerMeta = fs.getMetaData(dirPath);
			
			if (containerMeta.isDir()) {
				// Takes the text after the last dot of the parent folder name, so a folder data.gz
				// gives "gz". With no dot the extension is empty. Files without their own
				// extension use this value.
				String dirExtension = dirPath.lastPart().substring(dirPath.lastPart().lastIndexOf(".")+1);
				if (dirPath.lastPart().lastIndexOf(".") < 0) {
					dirExtension = "";
				}
				FileSystemMeta fullPathMeta = fs.getMetaData(uri);

				if (fullPathMeta.isDir()) {
					if(log.isEnabled(Level.DEBUG)){
						log.debug("Cannot get the contents of a folder");
					}
					throw new NativeFileApiException(ApplicationCode.FILESYSTEM_NOT_FILE);
				} else {
					
					final String contentType = FileHelpers.getContentType(fs, fileName, fullPathMeta, uri);
					long contentSize = fullPathMeta.getSize();

					// Offsets are checked against the stored size only when not decompressing,
					// because the compressed size does not bound decompressed positions. With size
					// 100, offset 100 passes and 101 fails. A length of 0 is rejected whenever an
					// offset is given.
					if (offset != null && !decompression && (offset > contentSize || offset < 0 || (length != null && length==0))) {
						throw new NativeFileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
					}
					
					String fileExtension = uri.lastPart().substring(uri.lastPart().lastIndexOf(".") + 1);
					if (uri.lastPart().lastIndexOf(".") < 0) {
						fileExtension = dirExtension;
					}
					
					InputStream cont = null;
					
					// A null offset means 0, and a null length becomes -1, which means read to the
					// end.
					long newOffset = offset == null ? 0 : (long)offset.intValue();
					long newLength = length == null ? -1 : (long)length.intValue();
					long rLength = -1;
					// When decompressing, the reported size is the requested length, or -1 when
					// none was given. The total size is set to -1 because the decompressed size is
					// not known.
					if (CompressorProvider.hasCompressorByNameExist(fileExtension) && decompression) {
						rLength = newLength;
						contentSize = -1;
						if(offset != null && offset < 0){
							throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
						}
						
						cont = FileHelpers.getCompressedFileInputStream(user, uri, fileExtension, offset != null ? offset.longValue() : (long) 0, rLength);
					} else {
						// This branch runs for a plain read, or when decompression was asked for
						// but the extension names no compressor. In that case only csv, txt or an
						// empty extension are allowed, and other formats are rejected.
						if ("csv".equals(fileExtension) || "txt".equals(fileExtension) || fileExtension.isEmpty()
								|| CompressorProvider.hasCompressorByNameExist(fileExtension) || !decompression) {
							cont = fs.readFile(uri, newOffset, newLength);
							// The stream is cast to FsInputStream, whose positions are inclusive.
							// Position 10 to end position 19 gives 10 bytes, capped at the
							// requested length when one was given.
							rLength = ((FsInputStream) cont).getEndPos() - ((FsInputStream) cont).getPos() + 1;
							if (newLength != -1 && rLength > newLength) {
								rLength = newLength;
							}
						} else {
							throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED);
						}
					}
					final long returnLength = rLength;
					final long fContentSize = contentSize;
					final String charset = fileContentSpec.getCharset();
					// The sizes reported below are those read from the file, before any
					// transcoding.
					final InputStream content = transcodeFileContent(cont, charset);
					
					fileContent = new FileContent(){
						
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

						// Returns -1 for decompressed reads, and the stored file size otherwise.
						public long getTotalSize(){
							return fContentSize;
						}
					};
				}
			}
			return fileContent;
		} catch (Throwable t) {
			throw wrapException(t);
		}
	}
	
	/**
	 * With a non-empty charset, the content is transcoded to UTF-8 and the original stream is
	 * closed in the finally block. Any transcoding failure becomes UNKNOWN_ERROR. Without a
	 * charset, the original stream is only buffered.
	 */
	private InputStream transcodeFileContent(InputStream original, String charset) throws Exception{
		
		if(!StringUtils.isEmpty(charset)){
			
			try{
				return new BufferedInputStream(IOUtils.transcode(original, charset, "UTF-8"));
			}catch(Throwable t){
				throw new FileApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR), t);
			}finally{
				IOUtils.close(original);
			}
		}
		
		return new BufferedInputStream(original);
	}
}
