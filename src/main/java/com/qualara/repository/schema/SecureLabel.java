package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class SecureLabel.
 */
@Deprecated
public class SecureLabel implements java.io.Serializable
{

      // --------------------------/
      // - Class/Member Variables -/
      // --------------------------/

    /**
     * The semanatic label to be associated with the access control list.
     * 
     */
    private java.lang.String _label;

    /**
     * The CanRead directive of this SecureLabel, which inidicates if
     * thegiven access control list allows its bearer to load a
     * repositoryresourcestructure.
     * 
     */
    private boolean _canRead;

    /**
     * keeps track of state for field: _canRead
     */
    private boolean _has_canRead;

    /**
     * The CanModify directive of this SecureLabel, which inidicates if
     * thegiven access control list allows its bearer to modify and optionallysave
     * a repositoryresourcethat has been loaded.
     * 
     */
    private boolean _canModify;

    /**
     * keeps track of state for field: _canModify
     */
    private boolean _has_canModify;

    /**
     * The access control list used to match up with the owner.
     */
    private AccessControlList _acl;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public SecureLabel()
    {
        // Starts with no label and no ACL, and with both flags false and unset; hasCanRead and
        // hasCanModify stay false until a setter runs.
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     */
    public void deleteCanModify()
    {
        // Only clears the "has been set" flag and leaves _canModify as it was, so getCanModify
        // still returns the last value set; callers must check hasCanModify to see whether the
        // value counts.
        this._has_canModify = false;
    }

    /**
     */
    public void deleteCanRead()
    {
        // Only marks canRead as unset and leaves _canRead unchanged, so getCanRead keeps returning
        // the old value; check hasCanRead first.
        this._has_canRead = false;
    }

    /**
     * Returns the value of field 'acl'. The field 'acl' has the following
     * description: The access control list used to match up with the owner.
     * 
     * @return the value of field 'acl'.
     */
    public AccessControlList getAcl()
    {
        return this._acl;
    }

    /**
     * Returns the value of field 'canModify'. The field 'canModify' has the
     * following description: The CanModify directive of this
     * SecureLabel, which inidicates if the
     * givenaccess control list allows its bearer to modify and
     * optionallysave a
     * repositoryresource
     * that has been loaded.
     * 
     * @return the value of field 'canModify'.
     */
    public boolean getCanModify()
    {
        // Returns false both when canModify was set to false and when it was never set;
        // hasCanModify is the only way to tell the two cases apart.
        return this._canModify;
    }

    /**
     * Returns the value of field 'canRead'. The field 'canRead' has the following
     * description: The CanRead directive of this SecureLabel,
     * which inidicates if the
     * givenaccess control list allows its bearer to load a
     * repositoryresource
     * structure.
     * 
     * @return the value of field 'canRead'.
     */
    public boolean getCanRead()
    {
        // Returns false both for an explicit false and for a value that was never set; hasCanRead
        // tells the two apart.
        return this._canRead;
    }

    /**
     * Returns the value of field 'label'. The field 'label' has the following
     * description: The semanatic label to be associated with the access control list.
     * 
     * @return the value of field 'label'.
     */
    public java.lang.String getLabel()
    {
        return this._label;
    }

    /**
     * Method hasCanModify.
     * 
     * @return true if canModify has been set
     */
    public boolean hasCanModify()
    {
        return this._has_canModify;
    }

    /**
     * Method hasCanRead.
     * 
     * @return true if canRead has been set
     */
    public boolean hasCanRead()
    {
        return this._has_canRead;
    }

    /**
     * Returns the value of field 'canModify'. The field 'canModify' has the
     * following description: The CanModify directive of this
     * SecureLabel, which inidicates if the
     * givenaccess control list allows its bearer to modify and
     * optionallysave a
     * repositoryresource
     * that has been loaded.
     * 
     * @return the value of field 'canModify'.
     */
    public boolean isCanModify()
    {
        return this._canModify;
    }

    /**
     * Returns the value of field 'canRead'. The field 'canRead' has the following
     * description: The CanRead directive of this SecureLabel,
     * which inidicates if the
     * givenaccess control list allows its bearer to load a
     * repositoryresource
     * structure.
     * 
     * @return the value of field 'canRead'.
     */
    public boolean isCanRead()
    {
        return this._canRead;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // A validation failure becomes false here, so the reason is lost; call validate directly
        // when the exception message is needed.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
                                           org.exolab.castor.xml.ValidationException
    {
        // Castor marshals this object by reflection over its getters; validation problems come out
        // as ValidationException instead of being written as XML.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
                                                      org.exolab.castor.xml.MarshalException,
                                                      org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'acl'. The field 'acl' has the following description:
     * The access control list used to match up with the owner.
     * 
     * @param acl the value of field 'acl'.
     */
    public void setAcl(final AccessControlList acl)
    {
        this._acl = acl;
    }

    /**
     * Sets the value of field 'canModify'. The field 'canModify' has the following
     * description: The CanModify directive of this SecureLabel,
     * which inidicates if the
     * givenaccess control list allows its bearer to modify and
     * optionallysave a
     * repositoryresourcethat has been loaded.
     * 
     * @param canModify the value of field 'canModify'.
     */
    public void setCanModify(final boolean canModify)
    {
        this._canModify = canModify;
        // Setting the value also marks it as present, so even an explicit false counts as set and
        // hasCanModify returns true.
        this._has_canModify = true;
    }

    /**
     * Sets the value of field 'canRead'. The field 'canRead' has the following
     * description: The CanRead directive of this SecureLabel,
     * which inidicates if the
     * givenaccess control list allows its bearer to load a
     * repositoryresourcestructure.
     * 
     * @param canRead the value of field 'canRead'.
     */
    public void setCanRead(final boolean canRead)
    {
        this._canRead = canRead;
        // Marks the value as present even when it is false, so hasCanRead returns true after any
        // call to this setter.
        this._has_canRead = true;
    }

    /**
     * Sets the value of field 'label'. The field 'label' has the following
     * description: The semanatic label to be associated with the access control list.
     * 
     * @param label the value of field 'label'.
     */
    public void setLabel(final java.lang.String label)
    {
        this._label = label;
    }

    /**
     * Method unmarshalSecureLabel.
     * 
     * @param reader
     * @return the unmarshaled com.qualara.repository.schema.SecureLabel
     */
    public static com.qualara.repository.schema.SecureLabel unmarshalSecureLabel(
                    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
                                               org.exolab.castor.xml.ValidationException
    {
        // The cast can only fail if Castor is mapped to return some other type for this class.
        return (com.qualara.repository.schema.SecureLabel)
                Unmarshaller.unmarshal(
                    com.qualara.repository.schema.SecureLabel.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
