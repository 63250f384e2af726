/*
 * Fetches file versions from a repository folder, limited to the MIME type of the given
 * visualization type. With a non-blank label, a version is kept when its label or version string
 * equals the label exactly; with a null or blank label, only each file's latest version is taken.
 * retrieveSimple returns the matching version objects. retrieve also reads each one's text through
 * getContent and its creation date, and builds a map keyed by file name. Folder entries that are
 * not RepositoryFileObject are skipped by both.
 */
package com.qualara.pes.jaxws;

import com.qualara.pes.RemoteFileInfo;
import com.qualara.pes.util.VisualizationType;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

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
 * Retrieves the versions of files of the given MimeType stored in the specified
 * folder on the remote server whose version label or version number matches
 * the given label.  Using a null or blank version label retrieves the latest
 * version of each file instead.  If a file does not contain the specified
 * version label/number, it is not returned.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2014, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") 
public class SimpleRetrieve {

	// Contains the version label, may be null.
	private final String label;
	
	/**
	 * Supplies the MIME type that filters folder.getFileObjects in both retrieve methods.
	 */
	private final VisualizationType type;
	

	public SimpleRetrieve(String label, VisualizationType type) {
		this.label = label;
		this.type = type;
	} // -------- SimpleRetrieve(String, VisualizationType)
	
	
	/**
	 * Can return several versions of one file when more than one matches, in the order that the
	 * folder and getVersions yield them.
	 */
	public Collection<RepositoryFileVersion> retrieveSimple(RepositoryFolder folder) throws RepositoryServerException {	
		LinkedList<RepositoryFileVersion> list = new LinkedList<RepositoryFileVersion>();

		@SuppressWarnings("unchecked")
		Collection<RepositoryFileObject> objs = folder.getFileObjects(type.getMimeType());
		for (Object obj : objs) {
			if (obj instanceof RepositoryFileObject) {
				RepositoryFileObject fileObj = (RepositoryFileObject)obj;

				// Find the correct version:
				if (label != null && label.trim().length() > 0) {
					@SuppressWarnings("unchecked")
					Collection<RepositoryFileVersion> versions = fileObj.getVersions();
					for (Object version : versions) {
						RepositoryFileVersion versionFile = (RepositoryFileVersion)version;
						if (versionMatches(versionFile)) {
							list.add(versionFile);
						}
					}
				} else {
					// The blank-label path adds the latest version unconditionally, giving one
					// entry per file.
					RepositoryFileVersion latestVersionFile = fileObj.getLatestVersion();
					list.add(latestVersionFile);
				}


			}
		}
						

		return list;
				
	} // -------- retrieveSimple(RepositoryFolder)

	
	/**
	 * The label is checked before the version string, and both use case-sensitive equals against
	 * the untrimmed label. For example, the label " 2 " is not blank, yet it matches neither a
	 * label "2" nor a version "2".
	 */
	private boolean versionMatches(RepositoryFileVersion versionFile) throws RepositoryServerException {

		if (versionFile.getLabel() != null && versionFile.getLabel().equals(label)) {
			return true;
		} else if (versionFile.getVersion() != null && versionFile.getVersion().equals(label)) {
			return true;
		}
		return false;

	}
	
	
	/**
	 * Keys the map by file name, so when several versions of one file match, each put replaces the
	 * previous one and the last version iterated wins. For example, label "2" matching one
	 * version's label and another version's number leaves only the later one.
	 */
	public HashMap<String, RemoteFileInfo> retrieve(RepositoryFolder folder) throws RepositoryServerException {
	
		HashMap<String, RemoteFileInfo> tmpMap = new HashMap<String, RemoteFileInfo>();

		@SuppressWarnings("unchecked")
		Collection<RepositoryFileObject> objs = folder.getFileObjects(type.getMimeType());
		for (Object obj : objs) {
			if (obj instanceof RepositoryFileObject) {
				RepositoryFileObject fileObj = (RepositoryFileObject)obj;

				// Find the correct version:
				if (label != null && label.trim().length() > 0) {
					@SuppressWarnings("unchecked")
					Iterator iter = fileObj.getVersions().iterator();
					while (iter.hasNext()) {
						RepositoryFileVersion versionFile = (RepositoryFileVersion)iter.next();
						if (versionMatches(versionFile)) {
							
							String content = getContent(versionFile);
							if (content == null)
								continue;
							Date createDate = getCreationDate(versionFile);
							RemoteFileInfo rti = new RemoteFileInfo(fileObj.getName(), createDate, content);
							tmpMap.put(fileObj.getName(), rti);
						}
					}
				} else {
					RepositoryFileVersion latestVersionFile = fileObj.getLatestVersion();
					String content = getContent(latestVersionFile);
					if (content == null)
						continue;
					Date createDate = getCreationDate(latestVersionFile);
					RemoteFileInfo rti = new RemoteFileInfo(fileObj.getName(), createDate, content);
					tmpMap.put(fileObj.getName(), rti);		
				}
			}
		}
				
		return tmpMap;
	} // ---- retrieve(RepositoryFolder)



	/**
	 * Reads the stream line by line with the platform default charset and appends "\n" after every
	 * line. So "a\r\nb" becomes "a\nb\n", and empty content gives "". I/O failures are rethrown as
	 * RepositoryServerException.
	 */
	public static String getContent(RepositoryFileVersion fileObjVer) throws RepositoryServerException {
		
	       InputStream inStream = null;
	        try {
	            inStream = fileObjVer.getContent();
	            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inStream));
	            
	            StringBuilder sb = new StringBuilder();
	            String tmp = null;
	            while ((tmp = bufReader.readLine()) != null) {
	                sb.append(tmp);
	                sb.append("\n");
	            }
	            bufReader.close();
	            return sb.toString();
	        }catch (IOException e) {
	            throw new RepositoryServerException("I/O error on server", e);
	        }  finally {
	            // Closing again here covers the path where readLine throws before bufReader.close
	            // runs; errors from this second close are ignored.
	            if (inStream != null) {
	                try {
	                    inStream.close();
	                } catch (IOException e) {
	                }
	            }
	        }
	        
	} // ----- getContent(RepositoryFileVersion)

	
	public static Date getCreationDate(RepositoryFileVersion fileObjVer) throws RepositoryServerException {
	    return fileObjVer.getCreationDate();
	}
} // ----- class SimpleRetrieve
