/*
 * Describes a kind of repository file by name, MIME type and extension, with an optional resource
 * string and icon. Instances sort by the order in which they were constructed, not by name. A
 * static Hashtable maps MIME types to types, and getRepositoryFileType returns the OBJECT type
 * when a MIME type has no entry.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.Hashtable;

import javax.swing.ImageIcon;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryFileType implements Comparable<RepositoryFileType>
{

    public static final String UNKNOWN_MIME_TYPE = "application/unknown"; //$NON-NLS-1$
    /**
     * Serves as the fallback that getRepositoryFileType returns for unregistered MIME types.
     */
    public static final RepositoryFileType OBJECT = new RepositoryFileType("object", UNKNOWN_MIME_TYPE, ".str"); //$NON-NLS-1$
    
    /**
     * Read by getRepositoryFileType. Hashtable rejects null keys, so a lookup with a null MIME
     * type throws NullPointerException.
     */
    protected static Hashtable<String,RepositoryFileType> MIME_TYPE_TO_REPOSITORY_FILE_TYPE = new Hashtable<String,RepositoryFileType>(7);

    private static int counter = 0;
    private final String name;
    private final String mimeType;
    private final String extension;
    /**
     * Takes the next value of the shared static counter when the object is built, and compareTo
     * orders by this value.
     */
    private final Integer index = new Integer(counter++);
    private String resourceString;
    private ImageIcon imageIcon;


    /**
     * RepositoryFileType constructor without resource string and icon.
     * @param name
     * @param mimeType
     * @param extension
     */
    public RepositoryFileType(String name, String mimeType, String extension)
    {
    	this(name, mimeType, extension, null, null);
    }
    
    public RepositoryFileType(String name, String mimeType, String extension, String resStr, ImageIcon iIcon)
    {
        this.name = name;
        this.mimeType = mimeType;
        this.extension = extension;
        this.resourceString = resStr;
        this.imageIcon = iIcon;
    }



    public String getFileTypeName()
    {
        return name;
    }



    public String getMimeType()
    {
        return mimeType;
    }



    public String getExtension()
    {
        return extension;
    }



    public String toString()
    {
        return name;
    }



    /**
     * Hashes by name only, so types that share a name share a bucket.
     */
    public int hashCode()
    {
        return name.hashCode();
    }



    /**
     * compares objects based on their creation ordering
     */
    public int compareTo(RepositoryFileType o)
    {
        // Orders by construction sequence, so a type created earlier sorts before one created
        // later, whatever their names.
        return index.compareTo(o.index);
    }



    public ImageIcon getImageIcon()
    {
        return this.imageIcon;
    }



    public void setImageIcon(ImageIcon imageIcon)
    {
        this.imageIcon = imageIcon;
    }



    public String getResourceString() 
    {
        return resourceString;
    }
    
    public void setResourceString(String resourceString)
    {
    	this.resourceString = resourceString;
    }
    
    public String getTitleDescription()
    {
    	return "";
    }
    
    /**
     * The base type is compatible only with itself; the result is a new one-element array on each
     * call.
     */
    public RepositoryFileType[] getCompatibleTypes()
    {
    	RepositoryFileType[] result = {this};
    	return result;
    }
    /**
     * Returns the file type registered for the given mimetype, or OBJECT if none is registered.
     * @param mimeType
     * @return the matching file type
     */
    public static RepositoryFileType getRepositoryFileType(String mimeType) 
    {
    	RepositoryFileType returnType = MIME_TYPE_TO_REPOSITORY_FILE_TYPE.get(mimeType);
    	if (returnType == null)
    	{
    		returnType = RepositoryFileType.OBJECT;
    	}
    	return returnType;
    }
    
    
}
