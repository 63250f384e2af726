/*
 * Wraps an ordered list of ConfigFile entries so that it can be read and written as one XML
 * element through Castor. The add, get, set and remove methods edit the list by position or by
 * element, and the iterate and enumerate methods walk the live list. The array setter replaces the
 * whole content. validate and isValid give a throwing check and a boolean check over the same
 * Castor validation.
 */
package com.qualara.cop.schema;

@Deprecated
public class ConfigFileArray implements java.io.Serializable {
    /**
     * Created here and only ever cleared, never reassigned, so it is never null.
     */
    private java.util.List _configFileList = new java.util.ArrayList();
    public ConfigFileArray()
    {
        super();
    }
    public void addConfigFile(
            final com.qualara.cop.schema.ConfigFile vConfigFile)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no checks, so null and repeated files are kept.
        _configFileList.add(vConfigFile);
    }
    public void addConfigFile(
            final int index,
            final com.qualara.cop.schema.ConfigFile vConfigFile)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts an index from 0 to the size, where the size itself means append; anything else
        // makes ArrayList throw.
        _configFileList.add(index, vConfigFile);
    }
    public java.util.Enumeration enumerateConfigFile()
    {
        // Wraps the live list; changing the list during enumeration may throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(_configFileList);
    }
    public com.qualara.cop.schema.ConfigFile getConfigFile(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _configFileList.size()) {
            // The message gives the allowed range; for an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException(
                "getConfigFile: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_configFileList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        return (com.qualara.cop.schema.ConfigFile) _configFileList.get(index);
    }
    public com.qualara.cop.schema.ConfigFile[] getConfigFile()
    {
        com.qualara.cop.schema.ConfigFile[] array = new com.qualara.cop.schema.ConfigFile[0];
        // A zero-length argument makes toArray allocate a fresh array, so the result is a copy.
        return (com.qualara.cop.schema.ConfigFile[]) _configFileList.toArray(array);
    }
    public int getConfigFileCount()
    {
        return _configFileList.size();
    }
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; other exceptions still propagate.
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public java.util.Iterator iterateConfigFile()
    {
        // The list's own iterator, so its remove call edits this object directly.
        return _configFileList.iterator();
    }
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllConfigFile()
    {
        _configFileList.clear();
    }
    public boolean removeConfigFile(
            final com.qualara.cop.schema.ConfigFile vConfigFile)
    {
        // Removes only the first entry equal by equals, and returns false if there was none.
        boolean removed = _configFileList.remove(vConfigFile);
        return removed;
    }
    public com.qualara.cop.schema.ConfigFile removeConfigFileAt(
            final int index)
    {
        // No range check of its own, so a bad index gets ArrayList's IndexOutOfBoundsException.
        java.lang.Object obj = _configFileList.remove(index);
        return (com.qualara.cop.schema.ConfigFile) obj;
    }
    public void setConfigFile(
            final int index,
            final com.qualara.cop.schema.ConfigFile vConfigFile)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _configFileList.size()) {
            throw new IndexOutOfBoundsException(
                "setConfigFile: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_configFileList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        // Replaces an existing entry and never grows the list.
        _configFileList.set(index, vConfigFile);
    }
    public void setConfigFile(
            final com.qualara.cop.schema.ConfigFile[] vConfigFileArray) {
        //-- copy array
        _configFileList.clear();
        // The list is cleared before this loop, so a null array throws NullPointerException after
        // the old entries are gone.
        for (int i = 0; i < vConfigFileArray.length; i++) {
                _configFileList.add(vConfigFileArray[i]);
        }
    }
    public static com.qualara.cop.schema.ConfigFileArray unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor building an instance of the class that is passed in.
        return (com.qualara.cop.schema.ConfigFileArray) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.cop.schema.ConfigFileArray.class, reader);
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made for each call, and problems are reported by exception.
        validator.validate(this);
    }
    
}
