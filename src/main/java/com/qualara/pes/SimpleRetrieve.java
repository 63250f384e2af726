package com.qualara.pes;

import com.qualara.pes.util.VisualizationType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Utility class to Retrieve resources from a particular Repository Folder.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class SimpleRetrieve {
	
	private final String label;
	private final VisualizationType type;
	
	public SimpleRetrieve(String label, VisualizationType type) {
		this.label = label;
		this.type = type;
	}
	
	/**
	 * Retrieve a number of files from the RepositoryFolder for this SimpleRetrieve instance.
	 */
	public Collection<RepositoryFileVersion> retrieveSimple(RepositoryFolder folder) throws RepositoryServerException {
		// One entry per matching version, so a file object with several matching versions appears
		// several times.
		LinkedList<RepositoryFileVersion> list = new LinkedList<RepositoryFileVersion>();

		// get all File objects of the requested type from the repository folder.
		for (Object obj : folder.getFileObjects(this.type.getMimeType())) {
			if (obj instanceof RepositoryFileObject) {
				RepositoryFileObject fileObj = (RepositoryFileObject) obj;
				// A blank or whitespace-only label counts as no label and selects the latest
				// version of each file.
				if (this.label != null && this.label.trim().length() > 0) {
					// test all versions of the RepositoryFileObject looking for a version whose version label is an exact match the input version label string
					for (Object version : fileObj.getVersions()) {
						// Assumes every element of getVersions is a RepositoryFileVersion;
						// anything else throws ClassCastException.
						RepositoryFileVersion versionFile = (RepositoryFileVersion) version;
						if (this.versionMatches(versionFile)) {
							list.add(versionFile);
						}
					}
				}
				else {
					// no version label so add the latest version of the File object.
					RepositoryFileVersion latestVersionFile = fileObj.getLatestVersion();
					list.add(latestVersionFile);
				}
			}
		}
		return list;
	}
	
	/**
	 * A match on either the version label or the version string is enough; comparison is exact and
	 * case sensitive.
	 */
	private boolean versionMatches(RepositoryFileVersion versionFile) throws RepositoryServerException {
		// a version matches when either its label or its version string equals the requested label
		return ((versionFile.getLabel() != null && versionFile.getLabel().equals(this.label)) || (versionFile.getVersion() != null && versionFile.getVersion().equals(this.label)));
	}


	/**
	 * Keyed by file object name, so for several matching versions of one file only the last one
	 * iterated is kept.
	 */
	public HashMap<String, RemoteFileInfo> retrieve(RepositoryFolder folder) throws RepositoryServerException {

		HashMap<String, RemoteFileInfo> tmpMap = new HashMap<String, RemoteFileInfo>();

		// get all File objects of the requested type from the repository folder.
		for (Object obj : folder.getFileObjects(this.type.getMimeType())) {
			
			if (obj instanceof RepositoryFileObject) {
				RepositoryFileObject fileObj = (RepositoryFileObject) obj;
				if (this.label != null && this.label.trim().length() > 0) {
					// test all versions of the RepositoryFileObject looking for a version whose version label is an exact match for the input version label string
					for (Iterator iter = fileObj.getVersions().iterator(); iter.hasNext();) {
						RepositoryFileVersion versionFile = (RepositoryFileVersion) iter.next();
						if (this.versionMatches(versionFile)) {
							String content = getContent(versionFile);
							// getContent returns null only if no text was built; such versions are
							// left out of the map.
							if (content == null) {
								continue; // skip it. Don't know if this is right or not. TODO
							}
							Date createDate = getCreationDate(versionFile);
							RemoteFileInfo rti = new RemoteFileInfo(fileObj.getName(), createDate, content);
							tmpMap.put(fileObj.getName(), rti);
						}
					}
				}
				else {
					// no version label so add the latest version of the File object.
					RepositoryFileVersion latestVersionFile = fileObj.getLatestVersion();
					String content = getContent(latestVersionFile);
					if (content == null) {
						continue; // skip it. Don't know if this is right or not. TODO
					}
					Date createDate = getCreationDate(latestVersionFile);
					RemoteFileInfo rti = new RemoteFileInfo(fileObj.getName(), createDate, content);
					tmpMap.put(fileObj.getName(), rti);
				}
			}
		}
		return tmpMap;
	}

	/**
	 * Reads the whole stream as lines, ending each with a newline, so a final line without one
	 * gains it and CR LF becomes LF.
	 */
	public static String getContent(RepositoryFileVersion fileObjVer) throws RepositoryServerException {
		String data = null;
		BufferedReader bufReader;
		String tmp = null;
		StringBuffer sb;

		InputStream inStream = null;
		try {
			inStream = fileObjVer.getContent();
			// Uses the platform default charset to decode the content.
			bufReader = new BufferedReader(new InputStreamReader(inStream));
			sb = new StringBuffer();

			while ((tmp = bufReader.readLine()) != null) {
				sb.append(tmp);
				sb.append("\n");
			}
			bufReader.close();
			data = sb.toString();
		} catch (IOException e) {
			// I/O failures are rethrown as RepositoryServerException, keeping the cause.
			throw new RepositoryServerException("I/O error on server", e);
		} finally {
			// insure all streams and reader are closed.
			if (inStream != null) {
				try {
					// Closing again after the reader closed is harmless; it also covers the path
					// where reading failed before close.
					inStream.close();
				} catch (IOException e) {
					//ignore this exception since it is often a leftover from the reader being closed which has closed the input stream.
				}
			}
		}
		return data;
	}
	
	public static Date getCreationDate(RepositoryFileVersion fileObjVer) throws RepositoryServerException {
		return fileObjVer.getCreationDate();
	}
}
