package com.qualara.java_client.core.comp_util;

import com.qualara.uitools.util.CharacterUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A file of the repository as the client works on it: its URI in the repository, the file of
 * this machine that caches its content while a document shows it, whether it may be read and
 * written back, and its resource attributes (author, description, keywords, version label ...)
 * as the repository gave them; none for a resource the repository does not hold yet.
 */
public class PesFile {

	private final String mUri;
	private final File mCacheFile;
	/**
	 * Not readable until setAccess grants it, but writable by default.
	 */
	private boolean mCanRead = false;
	private boolean mCanWrite = true;
	private LinkedHashMap<String, String> mResourceAttributes = null;

	/**
	 * A repository file, cached in a file of the client's temporary folder named as the resource.
	 * @param uri The file's URI in the repository.
	 */
	public PesFile(String uri) {
		// The cache file's name is only the URI's last path part, so URIs that end in the same
		// name map to the same cache file.
		this(uri, new File(PES_Repository.getCacheDirectory(), nameOf(uri)));
	}

	PesFile(String uri, File cacheFile) {
		mUri = uri;
		mCacheFile = cacheFile;
	}

	/** The last part of the URI's path, without its query. */
	static String nameOf(String uri) {
		// Example: "repo/dir/report.sps?version=2" gives "report.sps"; a URI with no slash gives
		// the whole URI up to its query.
		String path = uri;
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		int slash = path.lastIndexOf('/');
		return (slash >= 0) ? path.substring(slash + 1) : path;
	}

	public String getUri() {
		return mUri;
	}

	/** The file of this machine that holds the resource's content. */
	public File getCacheFile() {
		return mCacheFile;
	}

	public boolean canReadFromPesFile() {
		return mCanRead;
	}

	public boolean canWriteToPesFile() {
		return mCanWrite;
	}

	void setAccess(boolean canRead, boolean canWrite) {
		mCanRead = canRead;
		mCanWrite = canWrite;
	}

	/**
	 * The resource's attributes by keyword (AUTHOR, DESCRIPTION, KEYWORDS, VERSIONLABEL ...);
	 * null for a resource the repository does not hold yet.
	 */
	public Map<String, String> getResourceAtrributes() {
		return mResourceAttributes;
	}

	/**
	 * The map is kept as given, not copied, so later changes to it show in the attributes and
	 * their syntax.
	 */
	void setResourceAttributes(LinkedHashMap<String, String> attributes) {
		mResourceAttributes = attributes;
	}

	/**
	 * The attributes as subcommands of REPOSITORY ATTRIBUTES (each on a line of its own, with its
	 * value quoted), so that a document saved back keeps them; null where there are none.
	 */
	public String getResourceAttributesSyntax() {
		// An empty map answers null like a missing one, so callers need only test for null.
		if (mResourceAttributes == null || mResourceAttributes.isEmpty()) {
			return null;
		}
		StringBuilder syntax = new StringBuilder();
		for (Map.Entry<String, String> attribute : mResourceAttributes.entrySet()) {
			// Each attribute starts a new line indented by two spaces, so the result can follow
			// the FILE subcommand directly.
			syntax.append("\n  ").append(attribute.getKey()).append('=');
			syntax.append(CharacterUtil.smartQuote(attribute.getValue()));
		}
		return syntax.toString();
	}

	/**
	 * The whole REPOSITORY ATTRIBUTES command that gives the file its attributes back; null where
	 * it has none.
	 */
	public String getPerAttributesSyntax() {
		String attributes = getResourceAttributesSyntax();
		if (attributes == null) {
			return null;
		}
		// The closing period ends the command.
		return "REPOSITORY ATTRIBUTES\n  FILE=" + CharacterUtil.smartQuote(mUri) + attributes + ".";
	}
}
