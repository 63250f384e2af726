package com.qualara.pes.util;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultTopic;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryObjectPermissions;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * PESResourceAttributes bean class.
 * 
 * This class will contain attributes of a resource (such as label, description,
 * keywords, expiration date of Resource) which is to or has been imported into
 * a repository.
 */
@Copyright("\r\n" + 
    "\r\n" + 
    "Licensed Materials - Property of Example Corp.\r\n" +
    "\r\n" +
    "Example Products: Sample Services\r\n" + 
    "\r\n" +
    "© Copyright Example Corp. 2000, 2016\r\n" + 
    "\r\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
    "Schedule Contract with Example Corp.\r\n" + 
    "\r\n")
@Deprecated
public class ResourceAttributes
{
    /**
     * All fields are plain references set by the constructors and setters, so arrays, vectors and
     * lists passed in are shared with the caller, not copied.
     */
    private URI fPesURI = null;
    private String fTargetName = null;
    private RepositoryFolder fTargetFolder = null;
    /**
     * -1 is the value until setMimeType is called; no constructor sets the MIME type or the code
     * page.
     */
    private int fMimeType = -1;
    private String fCodePage = null;

    private String fAuthor = null;
    private String[] fLabels = null;
    /**
     * Starts as "" but any constructor or setDescription can store null, which is why
     * getDescription maps null back to "".
     */
    private String fDescription = "";
    private Vector fKeywords = null;
    /**
     * Only the lock constructor leaves this as the shared empty list; the other constructors store
     * whatever list is passed, null included.
     */
    private List<DefaultTopic> fTopics = Collections.emptyList();
    private Date fExpirationDate = null;
    /**
     * No initializer, so it stays null when the lock constructor is used.
     */
    private RepositoryObjectPermissions fSecurityPermissions;
    private boolean fLock = false;

    /**
     * Constructor with all resource attributes as parameters.
     */
    public ResourceAttributes(
        URI pesURI,
        String targetName,
        RepositoryFolder targetFolder,
        String author,
        String[] labels,
        String description,
        Vector keywords,
        Date expirationDate,
        List<DefaultTopic> topics,
        RepositoryObjectPermissions securityPermissions,
        boolean lock)
    {
        // Takes every attribute, including the lock flag; nothing is validated or defaulted here.
        fPesURI = pesURI;
        fTargetName = targetName;
        fTargetFolder = targetFolder;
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
     * Constructor with all resource attributes as parameters (except for lock).
     */
    public ResourceAttributes(
        URI pesURI,
        String targetName,
        RepositoryFolder targetFolder,
        String author,
        String[] labels,
        String description,
        Vector keywords,
        Date expirationDate,
        List<DefaultTopic> topics,
        RepositoryObjectPermissions securityPermissions)
    {
        // Same as the full constructor, but fLock keeps its field default of false.
        fPesURI = pesURI;
        fTargetName = targetName;
        fTargetFolder = targetFolder;
        fAuthor = author;
        fLabels = labels;
        fDescription = description;
        fKeywords = keywords;
        fExpirationDate = expirationDate;
        fTopics = topics;
        fSecurityPermissions = securityPermissions;
    }

    /**
     * Constructor with a single label (except for lock).
     */
    public ResourceAttributes(
        URI pesURI,
        String targetName,
        RepositoryFolder targetFolder,
        String author,
        String label,
        String description,
        Vector keywords,
        Date expirationDate,
        List<DefaultTopic> topics,
        RepositoryObjectPermissions securityPermissions)
    {
        fPesURI = pesURI;
        fTargetName = targetName;
        fTargetFolder = targetFolder;
        fAuthor = author;
        // Wraps the single label in a one-element array; a null label gives an array holding null,
        // not a null array, so getLabel returns null while getLabels is non-empty.
        fLabels = new String[] { label };
        fDescription = description;
        fKeywords = keywords;
        fExpirationDate = expirationDate;
        fTopics = topics;
        fSecurityPermissions = securityPermissions;
    }

    /**
     * Constructor for Locking and Unlocking resources.
     */
    public ResourceAttributes(
        URI pesURI,
        String targetName,
        RepositoryFolder targetFolder,
        boolean lock)
    {
        // Only identity, target and lock are set; author, labels, keywords and expiration date
        // stay null and the description keeps "".
        fPesURI = pesURI;
        fTargetName = targetName;
        fTargetFolder = targetFolder;
        fLock = lock;
    }

    /**
     * Get the person who 'owns' the Item.
     * 
     * @return the String Value of Author
     */
    public String getAuthor()
    {
        return fAuthor;
    }

    /**
     * Set the Item owner.
     * 
     * @param author the String Value of Author
     */
    public void setAuthor(String author)
    {
        fAuthor = author;
    }

    /**
     * Get the code page portion of the MIME type.
     * 
     * @return String value representing code page
     */
    public String getCodePage()
    {
        return fCodePage;
    }

    /**
     * Sets the Code Page object.
     * 
     * @param value the code page
     */
    public void setCodePage(String value)
    {
        fCodePage = value;
    }

    /**
     * Get the description for this Item.
     * 
     * @return the String value of Description
     */
    public String getDescription()
    {
        // Never returns null, so callers can use the result without a null check.
        return fDescription == null ? "" : fDescription;
    }

    /**
     * Set the description for this Item.
     * 
     * @param description the String value of Description
     */
    public void setDescription(String description)
    {
        fDescription = description;
    }

    /**
     * @return the expiration date of this Item.
     */
    public Date getExpirationDate()
    {
        return fExpirationDate;
    }

    /**
     * Set the expiration date of this Item.
     * 
     * @param date The Date for expiration date.
     */
    public void setExpirationDate(Date date)
    {
        fExpirationDate = date;
    }

    /**
     * @return A Vector of keywords for this Item.
     */
    public Vector getKeywords()
    {
        // A null field yields a new empty Vector on each call that is not stored, so adding to it
        // has no effect on this object; a non-null field is returned directly and can be changed
        // through it.
        return fKeywords == null ? new Vector() : fKeywords;
    }

    /**
     * Sets a Vector of keywords describing this Item.
     * 
     * @param keywords - the vector of keywords
     */
    public void setKeywords(Vector keywords)
    {
        fKeywords = keywords;
    }

    /**
     * @return The classification label for this Item.
     */
    public String getLabel()
    {
        // Only the first label is reported; a null or empty array gives null.
        if (fLabels != null && fLabels.length > 0)
        {
            return fLabels[0];
        }
        return null;
    }

    /**
     * Sets the classification label for this Item.
     * 
     * @param label the String value for the Item label.
     */
    public void setLabel(String label)
    {
        // Replaces any existing labels with a one-element array.
        fLabels = new String[] { label };
    }

    /**
     * @return an array of the assigned labels
     */
    public String[] getLabels()
    {
        // Can be null, unlike getKeywords and getDescription.
        return fLabels;
    }

    /**
     * Sets an array of the assigned labels
     * 
     * @param labels the labels
     */
    public void setLabels(String[] labels)
    {
        fLabels = labels;
    }

    /**
     * @return the mime type for this Item.
     */
    public int getMimeType()
    {
        return fMimeType;
    }

    /**
     * Sets the mime type for this Item.
     * 
     * @param mimeTypeID the int value of the Item mime type.
     */
    public void setMimeType(int mimeTypeID)
    {
        fMimeType = mimeTypeID;
    }

    /**
     * @return the URI for this Item.
     */
    public URI getPesURI()
    {
        return fPesURI;
    }

    /**
     * Sets the URI for this Item.
     * 
     * @param pesURI the URI
     */
    public void setPesURI(URI pesURI)
    {
        fPesURI = pesURI;
    }

    /**
     * @return the Security Permissions this Item.
     */
    public RepositoryObjectPermissions getSecurityPermissions()
    {
        return fSecurityPermissions;
    }

    /**
     * @param securityPermissions the Security Permissions of this Item
     */
    public void setSecurityPermissions(RepositoryObjectPermissions securityPermissions)
    {
        fSecurityPermissions = securityPermissions;
    }

    /**
     * @return A String representing the absolute path of the folder where this
     *         Item is located.
     */
    public String getTargetFolderAsString()
    {
        // Stays null when the folder path cannot be fetched.
        String rtnVal = null;
        try
        {
            // Throws NullPointerException if no target folder was set.
            rtnVal = fTargetFolder.getFullPathName();
        }
        catch (RepositoryServerConnectionFailedException ex)
        {}
        return rtnVal;
    }

    /**
     * @return a RepositoryFolder object representing the folder where this Item
     *         is located.
     */
    public RepositoryFolder getTargetFolder()
    {
        return fTargetFolder;
    }

    /**
     * Sets the location of this Item to targetFolder.
     * 
     * @param targetFolder the RepositoryFolder Containing this item.
     */
    public void setTargetFolder(RepositoryFolder targetFolder)
    {
        fTargetFolder = targetFolder;
    }

    /**
     * @return the target file name for this Item as a String.
     */
    public String getTargetName()
    {
        return fTargetName;
    }

    /**
     * Sets the target filename for this Item.
     * 
     * @param targetName the target name
     */
    public void setTargetName(String targetName)
    {
        fTargetName = targetName;
    }

    /**
     * @return A list of topics this Item has been assigned to
     */
    public List<DefaultTopic> getTopics()
    {
        // Can return null if a constructor or setTopics was given null.
        return fTopics;
    }

    /**
     * Sets a list of the assigned topics.
     * 
     * @param topics the topics
     */
    public void setTopics(List<DefaultTopic> topics)
    {
        fTopics = topics;
    }

    /**
     * @return the resource lock status of this Item (for check-in/check-out).
     */
    public boolean getResourceLock()
    {
        return fLock;
    }

    /**
     * Sets the Item resource lock status to lock.
     * 
     * @param lock the boolean value for the resource lock status (for
     *            check-in/check-out) of the RepositoryObject
     */
    public void setResourceLock(boolean lock)
    {
        fLock = lock;
    }

}
