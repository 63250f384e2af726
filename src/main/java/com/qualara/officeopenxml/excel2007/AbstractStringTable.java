package com.qualara.officeopenxml.excel2007;

/**
 * This is the super class for all of the manifestations of the SharedStringTable
 *
 */
public abstract class AbstractStringTable
{
    /**
     * The path inside the package where the shared strings part is read.
     */
    protected static final String SHARED_STRINGS_FILE = "xl/sharedStrings.xml";
    /**
     * Defaults to UTF-8 until a subclass records another encoding.
     */
    protected String fEncoding = "UTF-8";

    /**
     * Returns the count of the number of strings actually contained in the
     * shredStrings.xml file.
     *
     * @return Count of total strings in the sharedStrings.xml file
     */
    public abstract long getSharedStringTableCount();

    /**
     * Method to return the XML encoding of the sharedString table.
     *
     * @return String containing the encoding of the sharedString table.
     */
    public String getSharedStringsEncoding()
    {
        return this.fEncoding;
    }
}
