/*
 * Extends TransferPolicy with an old and a new resource identifier, both null until set. It
 * overrides isValid, validate and both marshal methods to run Castor's validator and marshaller on
 * this object.
 */
package com.qualara.repository.schema;

@Deprecated
public class RenameTransferPolicy extends TransferPolicy implements java.io.Serializable 
{
    private Identifier _oldResourceIdentifier;
    private Identifier _newResourceIdentifier;
    public RenameTransferPolicy() 
    {
        super();
    }
    public Identifier getNewResourceIdentifier() 
    {
        return this._newResourceIdentifier;
    }
    public Identifier getOldResourceIdentifier() 
    {
        return this._oldResourceIdentifier;
    }
    /**
     * Returns false instead of throwing when validate reports a ValidationException.
     */
    @Override
    public boolean isValid() {
        try 
        {
            validate();
        } 
        catch (org.exolab.castor.xml.ValidationException vex) 
        {
            return false;
        }
        return true;
    }
    @Override
    public void marshal(final java.io.Writer out) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    @Override
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    /**
     * Stores the reference as given; null is accepted and clears the value.
     */
    public void setNewResourceIdentifier(Identifier _newResourceId ) 
    {
        this._newResourceIdentifier = _newResourceId;
    }
    public void setOldResourceIdentifier( Identifier _oldResourceID ) 
    {
        this._oldResourceIdentifier = _oldResourceID;
    }
    /**
     * Unmarshals into RenameTransferPolicy but declares the base type, so callers must cast the
     * result to reach the identifier getters.
     */
    public static com.qualara.repository.schema.TransferPolicy unmarshalRenameTransferPolicy( java.io.Reader reader ) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        return ( TransferPolicy ) org.exolab.castor.xml.Unmarshaller.unmarshal(RenameTransferPolicy.class, reader);
    }
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException 
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
