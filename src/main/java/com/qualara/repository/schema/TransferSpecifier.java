package com.qualara.repository.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Source or target specifier for a migration operation
 * 
 * @see TransferSpecification
 * @see TransferPolicy
 * @see com.qualara.repository.schema.types.TransferTiming
 */
@SuppressWarnings("serial")
@Deprecated
public class TransferSpecifier implements Serializable {

    /** Field _endpoint */
    private String _endpoint;

    /** Field _username */
    private String _username;

    /** Field _password */
    private String _password;

    /** Field _credentials */
    private String _credentials;

    /** Field _resourcePath */
    private com.qualara.repository.schema.ResourcePath _resourcePath;

    /** Field _selectedMetadata */
    private com.qualara.repository.schema.SelectedMetadata _selectedMetadata;

    /** Field _transferPolicyList */
    private java.util.List _transferPolicyList = new ArrayList();

    /**
     * The policy list starts empty rather than null, so the count, iterate and array methods work
     * before any policy is added.
     */
    public TransferSpecifier() {
        super();
    }

    /**
     * 
     * 
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addTransferPolicy(final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; the declared IndexOutOfBoundsException can only come from the
        // indexed overload.
        _transferPolicyList.add(vTransferPolicy);
    }

    /**
     * 
     * 
     * @param index
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addTransferPolicy(final int index, final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
            throws java.lang.IndexOutOfBoundsException {
        // List.add accepts index equal to the size, meaning append, and throws for anything below
        // zero or above the size.
        _transferPolicyList.add(index, vTransferPolicy);
    }

    /**
     * The enumeration reads the live list, so changing the list while enumerating it can fail or
     * give mixed results.
     */
    public java.util.Enumeration enumerateTransferPolicy() {
        return Collections.enumeration(_transferPolicyList);
    }

    /**
     * Returns the value of field 'credentials'.
     * 
     * @return String
     */
    public String getCredentials() {
        return this._credentials;
    }

    /**
     * Returns the value of field 'endpoint'.
     * 
     * @return String
     */
    public String getEndpoint() {
        return this._endpoint;
    }

    /**
     * Returns the value of field 'password'.
     * 
     * @return String
     */
    public String getPassword() {
        return this._password;
    }

    /**
     * Returns the value of field 'resourcePath'.
     * 
     * @return ResourcePath
     */
    public ResourcePath getResourcePath() {
        return this._resourcePath;
    }

    /**
     * Returns the value of field 'selectedMetadata'.
     * 
     * @return SelectedMetadata
     */
    public SelectedMetadata getSelectedMetadata() {
        return this._selectedMetadata;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     * @return TransferPolicy
     */
    public com.qualara.repository.schema.TransferPolicy getTransferPolicy(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _transferPolicyList.size())) {
            // For an empty list the message reads "[0..-1]", since size minus one is -1.
            throw new IndexOutOfBoundsException("getTransferPolicy: Index value '" + index + "' not in range [0.."
                    + (_transferPolicyList.size() - 1) + "]");
        }

        return (com.qualara.repository.schema.TransferPolicy) _transferPolicyList.get(index);
    }

    /**
     * Method getTransferPolicy.Returns the contents of the collection in an
     * Array.
     * 
     * @return TransferPolicy[]
     */
    public com.qualara.repository.schema.TransferPolicy[] getTransferPolicy() {
        // A zero-length array makes toArray allocate one of the right element type and size, so a
        // fresh array comes back each call and editing it leaves the list unchanged.
        com.qualara.repository.schema.TransferPolicy[] array = new com.qualara.repository.schema.TransferPolicy[0];
        return (com.qualara.repository.schema.TransferPolicy[]) this._transferPolicyList.toArray(array);
    }

    /**
     * Method getTransferPolicyCount.
     * 
     * @return the size of this collection
     */
    public int getTransferPolicyCount() {
        return this._transferPolicyList.size();
    }

    /**
     * Returns the value of field 'username'.
     * 
     * @return String
     */
    public String getUsername() {
        return this._username;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Removing through this iterator changes the stored list directly.
     */
    public java.util.Iterator iterateTransferPolicy() {
        return _transferPolicyList.iterator();
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *             marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllTransferPolicy() {
        _transferPolicyList.clear();
    }

    /**
     * Method removeTransferPolicy.
     * 
     * @param vTransferPolicy
     * @return true if the object was removed from the collection.
     */
    public boolean removeTransferPolicy(final com.qualara.repository.schema.TransferPolicy vTransferPolicy) {
        // Removes only the first element equal to the argument; any later duplicates stay.
        boolean removed = _transferPolicyList.remove(vTransferPolicy);
        return removed;
    }

    /**
     * Method removeTransferPolicyAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.TransferPolicy removeTransferPolicyAt(final int index) {
        // Unlike the getter and setter, there is no explicit bounds check here, so an invalid
        // index surfaces as the list's own exception with its own message.
        java.lang.Object obj = _transferPolicyList.remove(index);
        return (com.qualara.repository.schema.TransferPolicy) obj;
    }

    /**
     * Sets the value of field 'credentials'.
     * 
     * @param credentials the value of field 'credentials'.
     */
    public void setCredentials(final String credentials) {
        this._credentials = credentials;
    }

    /**
     * Sets the value of field 'endpoint'.
     * 
     * @param endpoint the value of field 'endpoint'.
     */
    public void setEndpoint(final String endpoint) {
        this._endpoint = endpoint;
    }

    /**
     * Sets the value of field 'password'.
     * 
     * @param password the value of field 'password'.
     */
    public void setPassword(final String password) {
        this._password = password;
    }

    /**
     * Sets the value of field 'resourcePath'.
     * 
     * @param resourcePath the value of field 'resourcePath'.
     */
    public void setResourcePath(final ResourcePath resourcePath) {
        this._resourcePath = resourcePath;
    }

    /**
     * Sets the value of field 'selectedMetadata'.
     * 
     * @param selectedMetadata the value of field 'selectedMetadata'.
     */
    public void setSelectedMetadata(final SelectedMetadata selectedMetadata) {
        this._selectedMetadata = selectedMetadata;
    }

    /**
     * 
     * 
     * @param index
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void setTransferPolicy(final int index, final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _transferPolicyList.size())) {
            // Only existing slots can be replaced; use addTransferPolicy to grow the list.
            throw new IndexOutOfBoundsException("setTransferPolicy: Index value '" + index + "' not in range [0.."
                    + (_transferPolicyList.size() - 1) + "]");
        }

        _transferPolicyList.set(index, vTransferPolicy);
    }

    /**
     * 
     * 
     * @param vTransferPolicyArray
     */
    public void setTransferPolicy(final com.qualara.repository.schema.TransferPolicy[] vTransferPolicyArray) {
        // -- copy array
        _transferPolicyList.clear();

        // The list is cleared before the loop, so a null array throws after the old policies are
        // already gone, leaving the list empty.
        for (int i = 0; i < vTransferPolicyArray.length; i++) {
            this._transferPolicyList.add(vTransferPolicyArray[i]);
        }
    }

    /**
     * Sets the value of field 'username'.
     * 
     * @param username the value of field 'username'.
     */
    public void setUsername(final String username) {
        this._username = username;
    }

    /**
     * Method unmarshalTransferSpecifier.
     * 
     * @param reader
     * @return the unmarshaled TransferSpecifier
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public static TransferSpecifier unmarshalTransferSpecifier(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TransferSpecifier) Unmarshaller.unmarshal(TransferSpecifier.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
