package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The client's link to the repository: the connection the client holds to it, and the
 * repository files that documents show through a cached copy on this machine. A document opened
 * from the repository works on its cache file; a path that names a cache file (or a repository
 * URI) stands for the repository file, which a save stores back as a new version.
 */
public class PES_Repository {

	private static final Logger sLogger = Logger.getLogger(PES_Repository.class);

	/** The repository the client is connected to; null while there is none. */
	private static Repository sRepository = null;

	/** The repository files whose content is cached, by the cache file's path. */
	private static final Map<String, PesFile> sPesCache = new HashMap<String, PesFile>();

	private PES_Repository() {
	}

	public static synchronized Repository getRepository() {
		return sRepository;
	}

	public static synchronized void setRepository(Repository repository) {
		sRepository = repository;
	}

	/** Whether the text is a URI of the repository. */
	public static boolean isPesUri(String path) {
		// Only a path that starts with the scheme counts; getPesFile also finds the scheme inside
		// a path.
		return path != null && path.startsWith(Repository.URI_SCHEME + ":");
	}

	/** The folder of this machine the repository files are cached in. */
	static File getCacheDirectory() {
		File dir = new File(ExecStartupPreferences.getTempDirectory(), "repository");
		// Called on every use, so a deleted cache folder is created again.
		dir.mkdirs();
		return dir;
	}

	/**
	 * The repository file a path stands for: a repository URI (also one that a File made into a
	 * path of this machine), or the cache file of a repository file; null for any other file.
	 */
	public static PesFile getPesFile(String path) {
		if (path == null) {
			return null;
		}
		// The scheme may sit inside a path a File made; everything from it on is the URI, with
		// backslashes turned to slashes: "C:\\dir\\<scheme>:\\x\\y.sps" gives "<scheme>:/x/y.sps".
		int scheme = path.indexOf(Repository.URI_SCHEME + ":");
		synchronized (sPesCache) {
			if (scheme >= 0) {
				String uri = path.substring(scheme).replace('\\', '/');
				// A linear search by URI, so one repository file keeps one entry and one cache
				// file.
				for (PesFile cached : sPesCache.values()) {
					if (cached.getUri().equals(uri)) {
						return cached;
					}
				}
				PesFile pesFile = new PesFile(uri);
				// A URI not seen before is entered under its cache file's absolute path, so a
				// later lookup by that path finds it.
				sPesCache.put(pesFile.getCacheFile().getAbsolutePath(), pesFile);
				return pesFile;
			}
			// Any other path matches only as an absolute cache path; a relative path is resolved
			// against the working directory first.
			return sPesCache.get(new File(path).getAbsolutePath());
		}
	}

	/**
	 * Forgets a cache file: the path no longer stands for a repository file.
	 */
	public static void removeFromPesCache(File file) {
		if (file == null) {
			return;
		}
		synchronized (sPesCache) {
			// Entries are keyed by absolute path, so removal must use it too.
			sPesCache.remove(file.getAbsolutePath());
		}
	}

	/**
	 * The MIME type of the files a file chooser filter such as "(*.sps)" names; the unknown type
	 * where no repository file type has that extension.
	 */
	public static String MapFilterToMimeType(String filter) {
		if (filter != null) {
			int star = filter.indexOf("*.");
			if (star >= 0) {
				int end = star + 2;
				// Only the first "*." counts, and the extension runs from the dot through the
				// letters and digits: "(*.sps;*.txt)" gives ".sps", compared ignoring case.
				while (end < filter.length() && Character.isLetterOrDigit(filter.charAt(end))) {
					end++;
				}
				String extension = filter.substring(star + 1, end);
				for (RepositoryFileType type : StatisticsRepositoryFileType.getAllSPSSFileTypes()) {
					if (extension.equalsIgnoreCase(type.getExtension())) {
						return type.getMimeType();
					}
				}
			}
		}
		return RepositoryFileType.UNKNOWN_MIME_TYPE;
	}

	/**
	 * Fetches a repository file's latest version into its cache file; with lock, the file is
	 * locked for this user. The file may be written back where it is not locked by another.
	 * @return null on success, else the error's text.
	 */
	public static String RetrieveFromPES(PesFile pesFile, boolean lock) {
		Repository repository = getRepository();
		if (repository == null) {
			return "No repository connection";
		}
		try {
			RepositoryFileObject fileObject = repository.getFileObject(pesFile.getUri());
			RepositoryFileVersion version = fileObject.getLatestVersion();
			version.getContentAsFile(pesFile.getCacheFile());
			// Locks only when asked and nobody holds a lock; another user's lock stays.
			if (lock && !fileObject.isLocked()) {
				fileObject.lockObject();
			}
			// Checked after any lock was taken, so the file is writable when unlocked or locked by
			// this user.
			boolean canWrite = !fileObject.isLocked() || fileObject.isLockOwner();
			pesFile.setAccess(true, canWrite);

			// Keeps the order AUTHOR, DESCRIPTION, KEYWORDS, VERSIONLABEL; a null value leaves its
			// key out.
			LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
			String author = fileObject.getAuthor();
			if (author != null) {
				attributes.put("AUTHOR", author);
			}
			String description = version.getDescription();
			if (description != null) {
				attributes.put("DESCRIPTION", description);
			}
			List<?> keywords = fileObject.getKeywords();
			// Keywords are joined with ';', so [a, b] gives "a;b"; an empty list adds no KEYWORDS.
			if (keywords != null && !keywords.isEmpty()) {
				StringBuilder k = new StringBuilder();
				for (Object keyword : keywords) {
					if (k.length() > 0) {
						k.append(';');
					}
					k.append(keyword);
				}
				attributes.put("KEYWORDS", k.toString());
			}
			String label = version.getLabel();
			if (label != null) {
				attributes.put("VERSIONLABEL", label);
			}
			pesFile.setResourceAttributes(attributes);
			synchronized (sPesCache) {
				// Entered again, so the cache path stands for this file even after
				// removeFromPesCache.
				sPesCache.put(pesFile.getCacheFile().getAbsolutePath(), pesFile);
			}
			return null;
		} catch (Exception e) {
			sLogger.error("Cannot retrieve " + pesFile.getUri() + ": " + e.getMessage());
			// Falls back to toString, so a failure never returns null, which means success.
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}

	/**
	 * Stores a file as the new version of the repository file, which keeps its attributes.
	 * @return null on success, else the error's text.
	 */
	public static String StoreToPES(File file, PesFile pesFile) {
		// mimeType and encoding matter only when the resource is new.
		return StoreToPES(file, pesFile, null, null);
	}

	/**
	 * Stores a file in the repository: a new version of the repository file, or a new resource
	 * of the MIME type given in the folder its URI names.
	 * @param mimeType The type of a new resource.
	 * @param encoding The encoding of a text file (noted in the new resource's description).
	 * @return null on success, else the error's text.
	 */
	public static String StoreToPES(File file, PesFile pesFile, String mimeType, String encoding) {
		Repository repository = getRepository();
		if (repository == null) {
			return "No repository connection";
		}
		try {
			RepositoryFileObject fileObject = null;
			try {
				fileObject = repository.getFileObject(pesFile.getUri());
			} catch (Exception notThere) {
				fileObject = null;
			}
			if (fileObject != null) {
				repository.createNewVersion(fileObject, file, null);
			} else {
				// Only the URI's path names the new resource's place.
				String path = URI.create(pesFile.getUri()).getPath();
				String type = (mimeType != null) ? mimeType : RepositoryFileType.UNKNOWN_MIME_TYPE;
				String description = (encoding != null) ? "encoding=" + encoding : null;
				fileObject = repository.createLocalFileObject(path, type, description);
				repository.createFileObject(fileObject, file, (String) null);
			}
			// After a store the file is readable and writable.
			pesFile.setAccess(true, true);
			return null;
		} catch (IOException e) {
			return e.getMessage() != null ? e.getMessage() : e.toString();
		} catch (Exception e) {
			sLogger.error("Cannot store " + pesFile.getUri() + ": " + e.getMessage());
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}
}
