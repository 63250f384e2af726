/*
 * Holds the settings for a repository resource: a target name and folder, a URI, author, labels,
 * description, keywords, topics, expiration date, permissions, MIME type, code page and a lock
 * flag. Callers build it with one of four constructors and then adjust it through setters. Nothing
 * is validated or copied, so arrays, lists and vectors passed in are stored by reference. Several
 * getters substitute values for missing data, and the folder path is read from the folder object
 * when asked for, which can fail with a connection exception.
 */
package com.qualara.pes.util.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.DefaultTopic;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.repository.client.application.jaxws.RepositoryObjectPermissions;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Ltd.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Ltd.\r\n\r\n")
public class ResourceAttributes
{

	private URI fPesURI= null;

	private String fTargetName= null;
	
	private RepositoryFolder fTargetFolder= null;

	/**
	 * Defaults to -1, and no constructor sets it, so it stays -1 until setMimeType is called.
	 */
	private int fMimeType = -1;
	
	/**
	 * Stays null unless setCodePage is called, because no constructor takes it.
	 */
	private String fCodePage =  null;

	private String fAuthor = null;
	
	private String[] fLabels = null;

	/**
	 * Starts as "", but the long constructors overwrite it with whatever is passed, including
	 * null; getDescription maps null back to "".
	 */
	private String fDescription = "";

	private Vector fKeywords = null;
	
	/** <p> The list of topics for the resource. <p>
	 *  The list can be empty, in which case no topic has been assigned yet.
	 */
	private List<DefaultTopic> fTopics = Collections.emptyList();
	
	private Date fExpirationDate = null;

	private RepositoryObjectPermissions fSecurityPermissions;
	
	private boolean fLock = false;
	
	/**
	 * This is the full form; the fields it does not set keep their initializers, so the MIME type
	 * stays -1 and the code page stays null.
	 */
	public ResourceAttributes(URI pesURI, String targetName,
			  RepositoryFolder targetFolder, String author, 
			  String[] labels, String description, Vector keywords, Date expirationDate,
			  List<DefaultTopic> topics, RepositoryObjectPermissions securityPermissions, boolean lock)
	{
		fPesURI= pesURI;
		fTargetName= targetName;
		fTargetFolder= targetFolder;
		fAuthor = author;
		fLabels = labels;
		fDescription = description;
		fKeywords = keywords;
		fExpirationDate = expirationDate;
		fTopics = topics;
		fSecurityPermissions = securityPermissions;
		fLock = lock;
	}
	
	/**
	 * Works like the previous constructor, except that the lock flag keeps its default of false.
	 */
	public ResourceAttributes(URI pesURI, String targetName,
								  RepositoryFolder targetFolder, String author, 
								  String[] labels, String description, Vector keywords, Date expirationDate,
								  List<DefaultTopic> topics, RepositoryObjectPermissions securityPermissions)
	{
		fPesURI= pesURI;
		fTargetName= targetName;
		fTargetFolder= targetFolder;
		fAuthor = author;
		fLabels = labels;
		fDescription = description;
		fKeywords = keywords;
		fExpirationDate = expirationDate;
		fTopics = topics;
		fSecurityPermissions = securityPermissions;
	}
	

	public ResourceAttributes(URI pesURI, String targetName,
			  RepositoryFolder targetFolder, String author, 
			  String label, String description, Vector keywords, Date expirationDate, List<DefaultTopic> topics, RepositoryObjectPermissions securityPermissions)
	{
		fPesURI= pesURI;
		fTargetName= targetName;
		fTargetFolder= targetFolder;
		fAuthor = author;
		// Wraps the single label in a one-element array, so getLabel returns it and getLabels
		// returns an array of length one; a null label gives an array holding null.
		fLabels = new String[]{label};
		fDescription = description;
		fKeywords = keywords;
		fExpirationDate = expirationDate;
		fTopics = topics;
		fSecurityPermissions = securityPermissions;
	}
	
	/**
	 * Sets only the URI, name, folder and lock. The description stays "" and the topics stay the
	 * empty list, while labels, keywords, author, expiration date and permissions stay null.
	 */
	public ResourceAttributes(URI pesURI, String targetName,
			  RepositoryFolder targetFolder,  boolean lock)
	{
		fPesURI= pesURI;
        fTargetName= targetName;
        fTargetFolder= targetFolder;
        fLock = lock;
	}
	
	public String getAuthor()
	{
		return fAuthor;
	}
	
	public void setAuthor(String author)
	{
		fAuthor = author;
	}
	
	public String getCodePage()
	{
		return fCodePage;
	}
	
	public void setCodePage(String codePage)
	{
		fCodePage = codePage;
	}

	public String getDescription()
	{
		// Never returns null: a null description, for example one passed to a constructor, is
		// returned as "".
		return fDescription == null ? "" : fDescription;
	}
	
	public void setDescription(String description)
	{
		fDescription = description;
	}
	

	public Date getExpirationDate()
	{
		return fExpirationDate;
	}
	
	public void setExpirationDate(Date expirationDate)
	{
		fExpirationDate = expirationDate;
	}

	public Vector getKeywords()
	{
		// The empty Vector is not stored, so while no keywords are set, adding to the result does
		// not change this object.
		return fKeywords == null ? new Vector() : fKeywords; 
	}
	
	public void setKeywords(Vector keywords)
	{
		fKeywords = keywords;
	}

	public String getLabel()
	{
		// Returns the first label, or null when there is no array or the array is empty.
		return fLabels != null && fLabels.length > 0 ? fLabels[0] : null;
	}
	
	public void setLabel(String label)
	{
		// Replaces all existing labels with a one-element array.
		fLabels= new String[]{label};
	}
	
	public String[] getLabels()
	{
		return fLabels;
	}
	
	public void setLabels(String[] labels)
	{
		fLabels = labels;
	}
	
	public int getMimeType()
	{
		return fMimeType;
	}
	
	public void setMimeType(int mimeType)
	{
		fMimeType = mimeType;
	}
	

	
	public URI getPesURI()
	{
		return fPesURI;
	}

	public void setPesURI(URI pesURI)
	{
		fPesURI= pesURI;
	}

	public RepositoryObjectPermissions getSecurityPermissions() 
	{
		return fSecurityPermissions;
	}

	public void setSecurityPermissions(RepositoryObjectPermissions securityPermissions) 
	{
		this.fSecurityPermissions = securityPermissions;
	}
	
	
	
	public String getTargetFolderAsString()
	{
		String rtnVal = null;
		try {
			// A RepositoryServerConnectionFailedException is ignored, so the method returns null
			// when the path cannot be read.
			rtnVal = fTargetFolder.getFullPathName();
		} catch (RepositoryServerConnectionFailedException e) {
			
		}
		
		return rtnVal;
	}
	
	public RepositoryFolder getTargetFolder()
	{
		return fTargetFolder;
	}

	public void setTargetFolder(RepositoryFolder targetFolder)
	{
		fTargetFolder= targetFolder;
	}

	
	public String getTargetName()
	{
		return fTargetName; 
	}
	
	public void setTargetName(String targetName)
	{
		fTargetName = targetName;
	}

	public List<DefaultTopic> getTopics()
	{
		// After the four-argument constructor this is the immutable list from
		// Collections.emptyList(), and adding to it throws UnsupportedOperationException; a null
		// passed to another constructor is returned as null.
		return fTopics;
	}
	
	public void setTopics(List<DefaultTopic> topics)
	{
		fTopics = topics;
	}
	
	public boolean getResourceLock()
	{
		return fLock;
	}
	
	public void setResourceLock(boolean lock)
	{
		fLock = lock;
	}
}
