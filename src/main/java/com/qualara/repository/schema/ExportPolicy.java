package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>Transfer policy for exporting documents, optionally including
 * external references.
 * </p>
 */

@Deprecated
public class ExportPolicy extends com.qualara.repository.schema.TransferPolicy
implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Whether external references are included; defaults to true.
     */
    private boolean _externalReferences = true;

    /**
     * keeps track of state for field: _externalReferences
     */
    private boolean _has_externalReferences;

    /**
     * This field has no presence flag; null means it is unset.
     */
    private com.qualara.repository.schema.Version _version;

    private com.qualara.repository.schema.QuerySpecification _querySpecification;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteExternalReferences
     * 
     */
    public void deleteExternalReferences()
    {
        // Only the presence flag is cleared; _externalReferences keeps its last value, so the
        // getters still return it afterwards.
        this._has_externalReferences= false;
    }

    /**
     * Returns the value of field 'ExternalReferences'.
     * 
     * @return the value of field 'ExternalReferences'.
     */
    public boolean getExternalReferences()
    {
        // This returns true by default, even when hasExternalReferences() is false, so check that
        // flag to tell an explicit value from the default.
        return this._externalReferences;
    }

    /**
     * Returns the value of field 'QuerySpecification'.
     * 
     * @return the value of field 'QuerySpecification'.
     */
    public com.qualara.repository.schema.QuerySpecification getQuerySpecification()
    {
        return this._querySpecification;
    }

    /**
     * Returns the value of field 'Version'.
     * 
     * @return the value of field 'Version'.
     */
    public com.qualara.repository.schema.Version getVersion()
    {
        return this._version;
    }

    /**
     * Method hasExternalReferences
     * 
     * 
     * 
     * @return true if ExternalReferences has been set
     */
    public boolean hasExternalReferences()
    {
        return this._has_externalReferences;
    }

    /**
     * Returns the value of field 'ExternalReferences'.
     * 
     * @return the value of field 'ExternalReferences'.
     */
    public boolean isExternalReferences()
    {
        return this._externalReferences;
    }

    /**
     * Checks whether this object validates against the schema.
     * 
     * @return true if validation succeeds.
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    @Override
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'ExternalReferences'.
     * 
     * @param externalReferences the value of field
     * 'ExternalReferences'.
     */
    public void setExternalReferences(final boolean externalReferences)
    {
        this._externalReferences = externalReferences;
        // Any call marks the field present, including one that passes the default value true.
        this._has_externalReferences = true;
    }

    /**
     * Sets the value of field 'QuerySpecification'.
     * 
     * @param querySpecification the value of field
     * 'QuerySpecification'.
     */
    public void setQuerySpecification(final com.qualara.repository.schema.QuerySpecification querySpecification)
    {
        // This stores the reference as given, so later changes the caller makes to that object are
        // seen here; null clears the field.
        this._querySpecification = querySpecification;
    }

    /**
     * Sets the value of field 'Version'.
     * 
     * @param version the value of field 'Version'.
     */
    public void setVersion(final com.qualara.repository.schema.Version version)
    {
        this._version = version;
    }

    /**
     * Method unmarshalExportPolicy
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object TransferPolicy
     */
    public static com.qualara.repository.schema.TransferPolicy unmarshalExportPolicy(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds an ExportPolicy; the return type widens it to TransferPolicy.
        return (com.qualara.repository.schema.TransferPolicy) Unmarshaller.unmarshal(com.qualara.repository.schema.ExportPolicy.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Validation runs fresh on every call, so isValid repeats the whole check each time it is
        // used.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
