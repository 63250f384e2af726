/*
 * Abstract base adding a file name, a timestamp kept as text and raw content bytes to the
 * description and identifier held by CopElement. Each setter stores its argument as given, with no
 * checks or conversion. validate and isValid redeclare the same Castor check as the parent.
 */
package com.qualara.cop.schema;

public abstract class ConfigFileBase
extends com.qualara.cop.schema.CopElement
implements java.io.Serializable {
    private java.lang.String _fileName;
    private java.lang.String _timestamp;
    private byte[] _content;
    public ConfigFileBase() {
        super();
    }
    public byte[] getContent()
    {
        return this._content;
    }
    public java.lang.String getFileName()
    {
        return this._fileName;
    }
    public java.lang.String getTimestamp()
    {
        return this._timestamp;
    }
    public boolean isValid()
    {
        try {
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public void setContent(
            final byte[] content)
    {
        // Stores the caller's array reference, so later changes to that array show through
        // getContent.
        this._content = content;
    }
    public void setFileName(
            final java.lang.String fileName)
    {
        this._fileName = fileName;
    }
    public void setTimestamp(
            final java.lang.String timestamp)
    {
        this._timestamp = timestamp;
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
