/*
 * Presents one label of an existing file version as a version in its own right, so each label can
 * be listed, sorted and addressed on its own. Content, metadata and expiration calls are forwarded
 * unchanged to the wrapped version; only the label methods, toURI and compareTo differ. The chosen
 * label is looked up by position in the wrapped version's label list on every call. Labels cannot
 * be changed through this view.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Compares against any RepositoryFileVersion, not just other label wrappers, because compareTo
 * uses nothing but getLabel.
 */
public class RepositoryFileVersionLabel implements RepositoryFileVersion, Comparable<RepositoryFileVersion>
{

    /**
     * Wrapped version that receives every forwarded call; it is fixed at construction.
     */
    private final RepositoryFileVersion m_version;

    /**
     * Zero-based position into m_version.getLabels(); it is not checked here, so an out-of-range
     * index fails only when a label method runs.
     */
    private final int m_labelIndex;

    /**
     * Neither argument is validated; a null version causes a NullPointerException on the first
     * forwarded call.
     */
    public RepositoryFileVersionLabel(RepositoryFileVersion ver, int index)
    {
        m_version = ver;
        m_labelIndex = index;
    }

    public String getName()
    {
        return m_version.getName();
    }

    public Date getCreationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getCreationDate();
    }

    public String getFullPathName() throws RepositoryServerConnectionFailedException
    {
        return m_version.getFullPathName();
    }

    /**
     * Fetches the full label list again on every call and picks the entry at m_labelIndex; for
     * labels ["draft", "approved"] and index 1 it returns "approved". An index past the end throws
     * IndexOutOfBoundsException, which is unchecked and so is not among the declared exceptions.
     */
    public String getLabel() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getLabels().get(m_labelIndex);
    }

    /**
     * Returns a fixed-size one-element list built from getLabel, so adding or removing elements
     * throws UnsupportedOperationException; with the example above it is ["approved"].
     */
    public List<String> getLabels() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return Arrays.asList(getLabel());
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, so this view never writes labels
     * and the declared server exceptions never arise here.
     */
    public void setLabel(String label) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        throw new UnsupportedOperationException();
    }

    public void setLabels(String[] label) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        throw new UnsupportedOperationException();
    }

    public String getVersion() throws RepositoryServerConnectionFailedException
    {
        return m_version.getVersion();
    }

    public String getCreatedBy() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getCreatedBy();
    }

    public Integer getContentSize() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getContentSize();
    }

    public InputStream getContent() throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
    {
        return m_version.getContent();
    }

    public File getContentAsFile(SelectedMetadata selectedMetadata, java.io.File targetFile) throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
    {
        return m_version.getContentAsFile(selectedMetadata, targetFile);
    }

    public java.io.File getContentAsFile(java.io.File targetFile) throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
    {
        return m_version.getContentAsFile(targetFile);
    }

    public java.io.File getContentAsFile() throws RepositoryServerConnectionFailedException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException
    {
        return m_version.getContentAsFile();
    }

    public RepositoryFileObject getFileObject() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
    {
        return m_version.getFileObject();
    }

    public URI toURI()
    {
        try
        {
            // Builds the URI from the wrapped version's full path and this label rather than from
            // the version string, so the result addresses the label.
            return Repository.toLabelledURI(getFullPathName(), getLabel());
        }
        catch(Exception e)
        {
            // Any failure, including a server error from getLabel or an out-of-range index, is
            // printed to standard error and turned into a null result, so callers must check for
            // null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Date getExpirationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getExpirationDate();
    }

    @Override
    public void setExpirationDate(Date expirationDate) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException
    {
        // Changes the expiration on the wrapped version itself, so the change is seen through
        // every label wrapper of that version.
        m_version.setExpirationDate(expirationDate);
    }

    @Override
    public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getDescription();
    }

    @Override
    public List getKeywords() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
    {
        return m_version.getKeywords();
    }

    public int compareTo(RepositoryFileVersion o)
    {
        try
        {
            // Orders by label text ignoring case: "beta" against "Alpha" gives a positive value,
            // and "Prod" against "prod" gives 0.
            return getLabel().compareToIgnoreCase(o.getLabel());
        }
        catch(Exception e)
        {
            // Any failure to read either label, including a null label on either side, makes the
            // two compare as equal; a sort therefore does not stop on a server error.
            return 0;
        }
    }
}
