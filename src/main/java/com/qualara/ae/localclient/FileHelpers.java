/*
 * Static helpers for the local client that classify files, stream their contents, resolve logical
 * paths under permission checks and build ZIP archives. Content-type detection feeds
 * getFileContent, which opens a byte range through a FileSystemProvider and wraps it in a
 * FileContent. resolvePath applies datasource or project permission checks before handing off to
 * PathService, and the datasource and project helpers further down depend on it. Most helpers
 * fetch their FileSystemProvider, PathService or ProjectFileResolver from ServiceRegistrar on each
 * call instead of holding any state. The export and import helpers build folders under the
 * configured root.folder.path for each consumer.
 */
package com.qualara.ae.localclient;

import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.impl.LocalClientUtils;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorCodecException;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileHelpers {
	private static final Logger log = LogManager.getLogger(FileHelpers.class);

	public static final String DATASOURCE_EXPORT_METADATA_FILE = "metadata.json";

	private static final long DATASOURCE_EXPORT_DATA_FILES_LIMIT = 10485760L; // 10 MB

	/**
	 * Extensions that isContainer rejects before reading any bytes, so files with these extensions
	 * are never reported as containers even when they start with a ZIP header; this includes plain
	 * zip files.
	 */
	public final static List<String> nonContainerList;

	static {
		nonContainerList = new ArrayList<>();
		nonContainerList.add("str");
		nonContainerList.add("xlsx");
		nonContainerList.add("docx");
		nonContainerList.add("pptx");
		nonContainerList.add("epub");
		nonContainerList.add("odp");
		nonContainerList.add("ods");
		nonContainerList.add("odt");
		nonContainerList.add("sav");
		nonContainerList.add("zip");
	}


	/**
	 * Private so the class is used only through its static methods.
	 */
	private FileHelpers() {

	}

	public static String getContentType(final String fileName, final FileSystemMeta meta, final Path physicalPath) {
		return getContentType(ServiceRegistrar.get().getService(FileSystemProvider.class), fileName, meta, physicalPath);
	}

	/**
	 * For directories the result is null, because the else chain is attached to the inner
	 * container test and not to the isDir check. Files that look like containers get the SPSS
	 * container MIME type; otherwise the text after the last dot is looked up, so "report.csv" is
	 * looked up as "csv", and a name with no dot falls back to application/octet-stream.
	 */
	public static String getContentType(final FileSystemProvider fs, final String fileName, final FileSystemMeta meta, final Path physicalPath) {
		String contentType = null;
		final int position = fileName.lastIndexOf(".", fileName.length());
		if (!meta.isDir()) if (isContainer(fs, fileName, physicalPath)) {
			contentType = MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType();
		} else if (position == -1) {
			contentType = "application/octet-stream";
		} else {
			contentType = ContentTypeProps.getContentType(fileName.substring(position + 1), "application/octet-stream");
		}
		return contentType;
	}

	/**
	 * Counts the bytes of an entry by reading its stream to the end with a buffer sized by
	 * write.buffer.size (default 1024), then closes the stream; only the count is kept.
	 */
	public static long computeContainerSize(final ContainerReadEntry entry) throws IOException {
		long contentSize = 0;
		final InputStream content = entry.getData();
		final int bufSize = Config.getInt("write.buffer.size", 1024);
		while (true) {
			final int count = content.read(new byte[bufSize]);
			if (count == -1) break;
			contentSize += count;
		}
		content.close();
		return contentSize;
	}

	/**
	 * Treats a non-directory as ZIP when its first two bytes are 80 and 75, the ASCII "PK" that
	 * starts ZIP data; directories, read failures and short files all yield false.
	 */
	public static boolean isZipContainer(final Path physicalPath) {

		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		final FileSystemMeta mi = fs.getMetaData(physicalPath);
		if (!mi.isDir()) {
			InputStream contStream = null;
			try {
				contStream = fs.readFile(physicalPath);
				final int byte1 = contStream.read();
				final int byte2 = contStream.read();
				return byte1 == 80 && byte2 == 75;
			} catch (final IOException e) {
				if (log.isEnabled(Level.ERROR)) log.error("Error checking for zip file at: " + physicalPath, e);
				else return false;
			} finally {
				IOUtils.close(contStream);
			}
		}
		return false;
	}

	/**
	 * Copies the file to a local temporary container, opens it as a ZIP, and judges it valid when
	 * it has a number of entries other than one, or when its single entry has a name and yields at
	 * least one byte in a 128-byte read. Any IOException gives false, and the temporary copy is
	 * deleted on every exit path once it exists.
	 */
	public static boolean isValidContainer(final Path physicalPath) {
		final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		int contentLength = -1;
		String typeID = null;
		final FileSystemMeta mi = fs.getMetaData(physicalPath);
		if (!mi.isDir()) {
			InputStream contStream = null;
			String tempFileFullPath = null;
			InputStream entryStream = null;
			ReadableContainer container = null;
			try {
				contStream = new BufferedInputStream(fs.readFile(physicalPath));
				tempFileFullPath = copyContainerToLocal(contStream);
				if (tempFileFullPath == null) return false;
				container = new ZipReadContainer(tempFileFullPath);
				container.open();
				final Set<String> keySet = container.getEntriesSet();
				// Any count other than exactly one, including an empty archive, is accepted
				// without further inspection.
				if (keySet.size() != 1) return true;
				final String key = keySet.iterator().next();
				final ContainerReadEntry entry = container.getEntry(key);
				entry.getMetaData().getAttribute("mime-type");
				typeID = entry.getName();
				entryStream = entry.getData();
				contentLength = entryStream.read(new byte[128]);
				return typeID != null && contentLength != -1;
			} catch (final IOException e) {
				return false;
			} finally {
				IOUtils.close(entryStream, container);
				if (tempFileFullPath != null) new File(tempFileFullPath).delete();
			}
		}
		return false;
	}

	/**
	 * Cheaper than isValidContainer: it first screens by extension, then reads only the first four
	 * bytes and compares them with the ZIP local file header signature. Any exception, including a
	 * failed metadata or read call, maps to false.
	 */
	public static boolean isContainer(final FileSystemProvider fs, final String fileName, final Path physicalPath) {
		boolean isContainer = false;
		final Tuple2<String, String> ne = FileUtils.getNameAndExtension(fileName);
		if (nonContainerList.contains(ne._2())) return false;
		final FileSystemMeta meta = fs.getMetaData(physicalPath);
		if (!meta.isDir()) {
			InputStream stream = null;

			try {
				final byte[] zipHeader = {(byte) 0x50, (byte) 0x4b, (byte) 0x03, (byte) 0x04};
				stream = fs.readFile(physicalPath, 0, 4);
				final byte[] header = new byte[4];
				stream.read(header);
				return Arrays.equals(header, zipHeader);

			} catch (final Exception e) {
				return false;
			} finally {
				IOUtils.close(stream);
			}
		}
		return isContainer;
	}

	/**
	 * Copies the stream into a new temporary container file and returns its absolute path, or null
	 * after an IOException. The caller owns the file and must delete it, as isValidContainer does;
	 * the input stream is closed along with its channel.
	 */
	public static String copyContainerToLocal(final InputStream in) {
		WritableByteChannel outputChanel = null;
		ReadableByteChannel inputChannel = null;
		FileOutputStream outputStream = null;

		try {

			final File tempFile = new File(LocalClientUtils.makeTempContainerPath().asString());
			outputStream = new FileOutputStream(tempFile);
			outputChanel = Channels.newChannel(outputStream);
			// The channel now owns the file stream, and closing the channel in the finally block
			// closes it too, so the local reference is cleared.
			outputStream = null;
			inputChannel = Channels.newChannel(in);

			final int bufSize = Config.getInt("write.buffer.size", 1024);
			final ByteBuffer buffer = ByteBuffer.allocateDirect(bufSize);
			while (inputChannel.read(buffer) != -1) {
				buffer.flip();
				outputChanel.write(buffer);
				// compact keeps any bytes the write did not consume at the front of the buffer so
				// they are written on the next pass instead of being lost.
				buffer.compact();
			}
			// After end of input the buffer can still hold bytes left by the last compact; this
			// loop drains them into the file.
			buffer.flip();
			while (buffer.hasRemaining()) {
				outputChanel.write(buffer);

			}
			return tempFile.getAbsolutePath();

		} catch (final IOException e) {
			if (log.isEnabled(Level.ERROR)) log.error("ERROR", e);
			else return null;
		} finally {
			IOUtils.close(outputChanel, inputChannel);
		}

		return null;
	}

	/**
	 * Writes the stream to the given path and reports success as a boolean; an IOException is
	 * swallowed and gives false.
	 */
	public static boolean copyContainerToLocal(final InputStream in, final String fullPathDest) {
		final File f = new File(fullPathDest);
		try {
			IOUtils.writeFile(f, new BufferedInputStream(in));
			return true;
		} catch (final IOException e) {
		}
		return false;
	}

	/**
	 * Returns null for a directory. The offset must lie in [0, size) and a length of 0 is
	 * rejected, both with FILESYSTEM_INVALID_OFFSETS; a null offset means 0 and a null length
	 * means read to the end.
	 */
	public static FileContent getFileContent(final Path uri, final Integer offset, final Integer length, final FileSystemProvider fs) throws IOException {

		final String fileName = uri.lastPart();
		FileContent fileContent = null;
		final Path fullPath = uri;
		final FileSystemMeta fullPathMeta = fs.getMetaData(fullPath);
		if (!fullPathMeta.isDir()) {
			final String contentType = getContentType(fileName, fullPathMeta, fullPath);

			final long contentSize = fullPathMeta.getSize();
			if (offset != null && (offset >= contentSize || offset < 0)) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
			}
			if (length != null && length == 0) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
			}
			FsInputStream cont = null;
			final long newOffset = offset == null ? 0L : offset;
			final long newLength = length == null ? -1L : length.longValue();
			cont = fs.readFile(fullPath, newOffset, newLength);
			// Treats the stream's end position as inclusive, then caps the result at the requested
			// length; with offset 10 in a 100-byte file, pos 10 and end 99 give 90 bytes, and a
			// requested length of 20 lowers that to 20.
			long rLength = cont.getEndPos() - cont.getPos() + 1;
			if (newLength != -1 && rLength > newLength) rLength = newLength;
			final long returnLength = rLength;
			final long fContentSize = contentSize; // final for anon class
			final InputStream content = new BufferedInputStream(cont);
			// The returned stream is open, and the caller is responsible for closing it, as
			// createFile does. getSize is the length of the range served and getTotalSize is the
			// whole file size.
			fileContent = new FileContent() {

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
		return fileContent;

	}

	/**
	 * Chooses a check by scheme: a scheme containing "ds" needs datasource read rights for READ
	 * and write rights for any other operation. A project scheme, or an empty scheme on a relative
	 * path, needs project rights. A file scheme or an absolute path goes straight to PathService.
	 * Datasource and project results are rebuilt from their URI form, and a path that matches none
	 * of these yields a Path built from an empty Path.
	 */
	public static Path resolvePath(final Path path, final Operation op, final User user) {
		final PathService ps = ServiceRegistrar.get().getService(PathService.class);
		final String scheme = path.getScheme();
		Path fullPath = new Path();
		final ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		if (scheme.contains("ds")) {
			final String dsName = path.getPart(0);
			boolean hasPermission = false;
			if (op.equals(Operation.READ) && LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.read)) {
				hasPermission = true;
			} else if (!op.equals(Operation.READ) && LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.write)) {
				hasPermission = true;
			}
			if (!hasPermission) {
				if (log.isEnabled(Level.DEBUG)) log.debug("User " + user.getName() + " does not have access to datasource "
						+ dsName);
				// Non-read access refused to a user who holds MANAGE_DATASOURCE is reported as
				// USER_NOT_DATASOURCE_AUTHOR, so such users can tell they lack authorship rather
				// than the general permission.
				if (!op.equals(Operation.READ) && user.getPermissions().implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_DATASOURCE})))
					throw new ApiException(ApplicationCode.USER_NOT_DATASOURCE_AUTHOR);
				else
					throw new ApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
			} else {
				fullPath = ps.resolvePath(path, user, op);
			}

		} else if (scheme.contains("project") || (scheme.isEmpty() && !path.isAbsolute())) {
			final String projectName = path.getPart(0);
			// Writes to a project metadata path, and the non-read operations handled below, need
			// only project read permission; all other non-read access needs write permission.
			if (op.equals(Operation.WRITE)) {
				if (resolver.isMetadataPath(user, path)) {
					LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
				} else
					LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
				fullPath = ps.resolvePath(path, user, op);
			} else if (op.equals(Operation.READ)) {
				LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
				fullPath = ps.resolvePath(path, user, op);
			} else {
				if (resolver.isMetadataPath(user, path)) {
					LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
				} else
					LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
				fullPath = ps.resolvePath(path, user, op);
			}

		} else if (scheme.contains("file") || path.isAbsolute()) {
			return ps.resolvePath(path, user, op);

		}

		return new Path(fullPath.asUri());

	}

	/**
	 * Datasource paths and any scheme other than project or empty are never links; only
	 * project-relative paths are asked of the resolver.
	 */
	public static boolean isLink(final Path path, final User user) {
		final String scheme = path.getScheme();
		if (scheme.equalsIgnoreCase("ds")) // path is point to datasource, which never a link
			return false;
		if (!scheme.equalsIgnoreCase("project") && !scheme.isEmpty()) return false;
		final ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		return resolver.isLink(user, path);
	}

	/**
	 * For datasource paths the folder is resolved with READ permission checks and listed through
	 * the user's file system instance. The map is keyed by entry name, keeps the listing order,
	 * and maps each name to its absolute physical path. Other paths are delegated to the project
	 * resolver.
	 */
	public static Map<String, Path> resolveFolderContent(final User user, final Path source) {
		final String scheme = source.getScheme();
		Path resolvedPath = source;
		if (scheme.equalsIgnoreCase("ds") // path is point to datasource
		) {
			resolvedPath = resolvePath(source, Operation.READ, user);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			fs = fs.getInstance(user);
			final List<Path> fsContentList = fs.readFolder(resolvedPath);
			final LinkedHashMap<String, Path> list = new LinkedHashMap<>(fsContentList.size());
			for (final Path curPath : fsContentList) {
				final String fileName = curPath.asString();
				final Path actualPath = resolvedPath.appendPart(fileName);
				list.put(fileName, actualPath.asAbsolute());
			}
			return list;

		}
		final ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		return resolver.resolveFolderContent(user, resolvedPath);

	}

	/**
	 * Datasource paths always give false; a path with the project scheme has its first part
	 * dropped before it is passed to the ProjectFileManipulator.
	 */
	public static boolean hasPotentialLinks(final User user, final Path path) {
		final String scheme = path.getScheme();
		if (scheme.equalsIgnoreCase("ds")) // path is point to datasource
			return false;
		Path resolvedPath = path;
		if (scheme.equalsIgnoreCase("project")) {
			resolvedPath = path.dropFirst();
		}
		final ProjectFileManipulator resolver = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
		return resolver.hasPotentialLinks(user, resolvedPath);

	}

	/**
	 * Writes one entry named entryName and copies the stream into it until read returns 0 or -1.
	 * Neither stream is closed here, so callers close the input and finish the ZipOutputStream
	 * themselves.
	 */
	public static void addToZip(final InputStream in, final ZipOutputStream zip, final String entryName) throws Exception {

		final int bufSize = Config.getInt("write.buffer.size", 2048);
		final byte[] buf = new byte[bufSize];

		int len;
		zip.putNextEntry(new ZipEntry(entryName));
		while ((len = in.read(buf)) > 0) {
			zip.write(buf, 0, len);
		}
		zip.closeEntry();

	}

	/**
	 * Walks srcPath recursively, naming each entry by appending the item name to path, so
	 * subfolders keep their relative layout inside the archive.
	 */
	public static void addFolderToZip(final String path, final Path srcPath, final ZipOutputStream zip, final FileSystemProvider fs)
			throws Exception {

		final List<Path> contents = fs.readFolder(srcPath);
		for (final Path aPath : contents) {
			final String listName = aPath.asString();
			final Path fullPath = srcPath.appendPart(listName);
			final FileSystemMeta fullPathMeta = fs.getMetaData(fullPath);
			if (fullPathMeta.isDir()) {
				addFolderToZip(new Path(path).appendPart(listName).asString(), fullPath, zip, fs);
			} else {
				// Inside a folder named .internal, files named f-*.json are left out of the
				// archive.
				if (srcPath.lastPart().equals(".internal") && listName.startsWith("f-") && listName.endsWith(".json")) continue;
				addFileToZip(path, fullPath.asString(), listName, zip, fs);
			}
		}

	}

	/**
	 * Opens the source through the provider, adds it under path/fileName, and closes the input
	 * even if writing the entry fails.
	 */
	private static void addFileToZip(final String path, final String srcFile, final String fileName, final ZipOutputStream zip, final FileSystemProvider fs)
			throws Exception {

		InputStream in = null;
		try {
			in = new BufferedInputStream(fs.readFile(new Path(srcFile)));
			addToZip(in, zip, new Path(path).appendPart(fileName).asString());
		} finally {
			IOUtils.close(in);
		}

	}

	/**
	 * Existence is checked on the destination's read-resolved physical path. An existing file is
	 * deleted first when overwrite is set; otherwise the method returns early and does not record
	 * the project.
	 */
	public static void createFile(final Path SourcePath, final Path destinationPath, final FileApi localFile, final FileSystemProvider fs,
			final boolean overwrite, final List<String> projectsWithFileUpdated, final User user) throws IOException {
		final ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		final Path physicalPath = resolver.resolveForRead(user, destinationPath);
		if (fs.exists(physicalPath) && overwrite) {
			fs.delete(physicalPath);
		} else if (fs.exists(physicalPath) && !overwrite) return;

		InputStream is = null;
		try {
			// The source must be a file, since getFileContent returns null for directories.
			final FileContent content = getFileContent(SourcePath, null, null, fs);
			is = content.getInputStream();
			localFile.createFile(destinationPath, content.getMimeType(), is, overwrite);
		} finally {
			IOUtils.close(is);
		}

		// The first part of the destination is taken as the project name, and the list is kept
		// free of duplicates so callers can act on each updated project once.
		final String projectName = destinationPath.getPart(0).toString();
		if (!projectsWithFileUpdated.contains(projectName)) projectsWithFileUpdated.add(projectName);

	}

	/**
	 * Recreates the source tree under the destination: each listed entry is concatenated onto both
	 * roots, folders recurse, and files go through createFile with the same overwrite rule and
	 * project list.
	 */
	static public void createFolderContent(final Path SourcePath, final Path destinationPath, final FileApi localFile, final FileSystemProvider fs,
			final boolean overwrite, final List<String> projectsWithFileUpdated, final User user) throws IOException {
		final Collection<Path> folderContents = fs.readFolder(SourcePath);
		for (final Path path : folderContents) {
			final Path physicalPath = SourcePath.concat(path);
			if (fs.getMetaData(physicalPath).isDir()) createFolderContent(physicalPath, destinationPath.concat(path), localFile, fs, overwrite,
					projectsWithFileUpdated, user);
			else
				createFile(physicalPath, destinationPath.concat(path), localFile, fs, overwrite, projectsWithFileUpdated, user);

		}
	}

	/**
	 * A non-empty regex is passed as the regexFileMatch property to filter the flattened location.
	 * The result maps each file's resolver-relative logical path to its full path, and a later
	 * file with the same relative path replaces an earlier one.
	 */
	public static Map<String, String> getSelectedFilePaths(final Path sourcePath, final User user, final ProjectFileResolver fileResolver,
			final String regex) {
		final Map<String, String> selectedFiles = new HashMap<>();
		final Properties readProps = new Properties();
		if (regex != null && !regex.isEmpty()) readProps.put("regexFileMatch", regex);

		final FileLocInfo fInfo = new FileLocInfo(sourcePath, null, readProps).withUser(user);

		final Collection<LocInfo> files = fInfo.flatten();
		for (final LocInfo info : files) {
			final Path path = ((FileLocInfo) info).getPath();
			final Path relativeLogicalPath = fileResolver.extractRelativePath(user, path);
			selectedFiles.put(relativeLogicalPath.asString(), path.asString());
		}
		return selectedFiles;
	}

	/**
	 * Builds root.folder.path/consumerName/.export, with the root defaulting to ".", and creates
	 * it with parents when absent; repeated calls reuse the same folder.
	 */
	public static Path GetExportDataSourcePath(final FileSystemProvider fs, final String consumerName) {
		final Path exportPath = new Path(Config.getString("root.folder.path", ".")).appendPart(consumerName).appendPart(".export");
		if (!fs.exists(exportPath)) fs.createFolder(exportPath, true);
		return exportPath;
	}

	/**
	 * Sums the metadata sizes of the map's values (the physical paths); an empty map gives 0.
	 */
	public static long getDataFileSize(final Map<String, String> filePaths, final FileSystemProvider fso, final User user) {
		long totalSize = 0;
		final Iterator<Map.Entry<String, String>> iterator = filePaths.entrySet().iterator();
		while (iterator.hasNext()) {
			final Map.Entry<String, String> pairs = iterator.next();
			final Path pPath = new Path(pairs.getValue());
			totalSize = totalSize + fso.getMetaData(pPath).getSize();
		}
		return totalSize;
	}

	/**
	 * Each path is resolved with READ permission checks, so a path the user cannot read throws
	 * instead of being skipped. Paths that are not project paths are skipped. Each remaining path
	 * uses the datasource's pattern for that path, and results are merged, with later paths
	 * winning on duplicate keys.
	 */
	public static Map<String, String> getDataFilePaths(final Collection<String> paths, final DataSourcesStore dsStorage, final String dsName, final User user)
			throws IOException {
		final Map<String, String> pathInfo = new HashMap<>();
		final ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);
		for (final String path : paths) {

			final Path physicalPath = resolvePath(new Path(path), Operation.READ, user);
			if (!resolver.isProjectPath(user, physicalPath))
				continue;

			final String regex = DataSourceHelpers.getPattern(dsStorage, dsName, path);
			final Map<String, String> filePaths = getSelectedFilePaths(new Path(path), user, resolver, regex);
			final Iterator<Map.Entry<String, String>> iterator = filePaths.entrySet().iterator();
			while (iterator.hasNext()) {
				final Map.Entry<String, String> pairs = iterator.next();
				pathInfo.put(pairs.getKey(), pairs.getValue());
			}
		}
		return pathInfo;
	}

	/**
	 * Unlike the export folder, each call adds a fresh GUID-named subfolder under .import, so
	 * every import gets its own directory.
	 */
	public static Path GetImportDataSourcePath(final FileSystemProvider fs, final String consumerName) {
		Path importPath = new Path(Config.getString("root.folder.path", ".")).appendPart(consumerName).appendPart(".import");
		if (!fs.exists(importPath)) fs.createFolder(importPath, true);
		importPath = importPath.appendPart(StringUtils.generateGUID());
		fs.createFolder(importPath, true);
		return importPath;
	}

	/**
	 * Only builds the path root/consumerName/.datasource/datasourceName; nothing is created on
	 * disk.
	 */
	public static Path GetDataSourceMetadataPath(final String consumerName, final String datasourceName) {
		final Path dsMetadataPath = new Path(Config.getString("root.folder.path", ".")).appendPart(consumerName).appendPart(".datasource")
				.appendPart(datasourceName);
		return dsMetadataPath;
	}

	/**
	 * A positive argument is used as is; zero or a negative value falls back to
	 * datasource.export.file.size.maximum, whose default is 10485760 bytes (10 * 1024 * 1024), so
	 * passing 0 without that setting gives 10 MB.
	 */
	public static long getDataFileDownLoadSizeLimit(final long maximumDataFileSize) {
		return maximumDataFileSize > 0 ? maximumDataFileSize
				: Config.getLong("datasource.export.file.size.maximum", FileHelpers.DATASOURCE_EXPORT_DATA_FILES_LIMIT);
	}

	/**
	 * Picks a codec by the file's extension first and by compressionType only when the extension
	 * yields none; with neither it returns null.
	 */
	public static InputStream getCompressedFileInputStream(final User user, final Path fullPath, final String compressionType, final long offset,
			final long length) throws Exception {
		InputStream in = null;
		try {
			final Tuple2<String, String> ne = FileUtils.getNameAndExtension(fullPath.lastPart());
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			fs = fs.getInstance(user);

			in = fs.readFile(fullPath);
			final Properties props = new Properties();
			final DataCompressorSetup setup = new DataCompressorSetup().getBuilder().setFilePath(fullPath.asString()).setFileSystemProvider(fs)
					.setInputStream(in).setConfiguration(props).build();
			DataCompressorCodec decompressor = ServiceRegistrar.get().getService(DataCompressorService.class).createCompressor(ne._2());
			if (decompressor == null)
				decompressor = ServiceRegistrar.get().getService(DataCompressorService.class).createCompressor(compressionType);
			if (decompressor == null) return null;
			decompressor.init(setup);
			final long start = offset;
			// The range end is offset plus length, so offset 100 with length 50 asks the codec for
			// 100 to 150.
			final long end = length + offset;
			// A missing codec class and other runtime failures become
			// FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED, while a codec exception is reported
			// as an invalid range.
			try {
				in = decompressor.createInputStream(start, end);
			} catch (final NoClassDefFoundError exp) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED);
			} catch (final DataCompressorCodecException ex) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_INVALID_OFFSETS);
			} catch (final RuntimeException e) {
				throw new FileApiException(ApplicationCode.FILESYSTEM_FILE_COMPRESS_FORMAT_NOT_SUPPORTED, e);
			}
		} catch (final Exception e) {
			IOUtils.close(in);
			throw e;
		}

		return in;
	}
}
