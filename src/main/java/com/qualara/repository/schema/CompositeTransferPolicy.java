package com.qualara.repository.schema;

/**
 * Composite transfer policy. A transfer policy may have
 * a combination of multiple transfer policies
 */
@Deprecated
public class CompositeTransferPolicy implements java.io.Serializable {


      //--------------------------/
      //- Class/Member Variables -/
      //--------------------------/

    private boolean _execute;

    /**
     * keeps track of state for field: _execute
     */
    private boolean _has_execute;

    /**
     * Each individual transferPolicy should be stored here.
     * 
     */
    private java.util.List _transferPolicyList;

    /**
     * Only a plain getter and setter use this field; nothing else in the class reads it.
     */
    private java.lang.String _reserved;


      //----------------/
      //- Constructors -/
      //----------------/

    public CompositeTransferPolicy() {
        // execute defaults to false while _has_execute stays false, so hasExecute tells an
        // explicit false from the default.
        super();
        _execute = false;
        _transferPolicyList = new java.util.ArrayList();
    } //-- com.qualara.repository.schema.CompositeTransferPolicy()


      //-----------/
      //- Methods -/
      //-----------/

    /**
     * 
     * 
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTransferPolicy(
            final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
    throws java.lang.IndexOutOfBoundsException {
        // The list is raw, so any object could be stored; get methods cast to TransferPolicy.
        _transferPolicyList.add(vTransferPolicy);
    } //-- void addTransferPolicy(com.qualara.repository.schema.TransferPolicy) 

    /**
     * 
     * 
     * @param index
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTransferPolicy(
            final int index,
            final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append; beyond that the list throws.
        _transferPolicyList.add(index, vTransferPolicy);
    } //-- void addTransferPolicy(int, com.qualara.repository.schema.TransferPolicy) 

    public void deleteExecute(
    ) {
        // Only the flag is cleared; _execute keeps its last value, so getExecute may still return
        // true.
        this._has_execute= false;
    } //-- void deleteExecute() 

    /**
     * Method enumerateTransferPolicy
     * 
     * 
     * @return an Enumeration over all
     * com.qualara.repository.schema.TransferPolicy elements
     */
    public java.util.Enumeration enumerateTransferPolicy(
    ) {
        // Enumerates the live list; changing the list while enumerating may fail.
        return java.util.Collections.enumeration(_transferPolicyList);
    } //-- java.util.Enumeration enumerateTransferPolicy() 

    /**
     * Returns the value of field 'execute'.
     * 
     * @return the value of field 'Execute'.
     */
    public boolean getExecute(
    ) {
        return this._execute;
    } //-- boolean getExecute() 

    /**
     * Returns the value of field 'reserved'.
     * 
     * @return the value of field 'Reserved'.
     */
    public java.lang.String getReserved(
    ) {
        return this._reserved;
    } //-- java.lang.String getReserved() 

    /**
     * Method getTransferPolicy
     * 
     * 
     * @param index
     * @return TransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.qualara.repository.schema.TransferPolicy getTransferPolicy(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _transferPolicyList.size())) {
            // For an empty list the message shows the range "[0..-1]".
            throw new IndexOutOfBoundsException("getTransferPolicy: Index value '" + index + "' not in range [0.." + (_transferPolicyList.size() - 1) + "]");
        }
        
        // The cast fails at run time if a non-TransferPolicy was stored in the raw list.
        return (com.qualara.repository.schema.TransferPolicy) _transferPolicyList.get(index);
    } //-- com.qualara.repository.schema.TransferPolicy getTransferPolicy(int) 

    /**
     * Method getTransferPolicy
     * 
     * 
     * @return TransferPolicy
     */
    public com.qualara.repository.schema.TransferPolicy[] getTransferPolicy(
    ) {
        com.qualara.repository.schema.TransferPolicy[] array = new com.qualara.repository.schema.TransferPolicy[0];
        // The empty array gives the element type; an ArrayStoreException follows if an element is
        // of another type.
        return (com.qualara.repository.schema.TransferPolicy[]) _transferPolicyList.toArray(array);
    } //-- com.qualara.repository.schema.TransferPolicy[] getTransferPolicy() 

    /**
     * Method getTransferPolicyCount
     * 
     * 
     * @return the size of this collection
     */
    public int getTransferPolicyCount(
    ) {
        return _transferPolicyList.size();
    } //-- int getTransferPolicyCount() 

    /**
     * Method hasExecute
     * 
     * 
     * @return true if the field 'execute' has been set
     */
    public boolean hasExecute(
    ) {
        // True only after setExecute, and false again after deleteExecute.
        return this._has_execute;
    } //-- boolean hasExecute() 

    /**
     * Returns the value of field 'execute'.
     * 
     * @return the value of field 'Execute'.
     */
    public boolean isExecute(
    ) {
        // Same value as getExecute; both names are kept for callers.
        return this._execute;
    } //-- boolean isExecute() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateTransferPolicy
     * 
     * 
     * @return an Iterator over all
     * com.qualara.repository.schema.TransferPolicy elements
     */
    public java.util.Iterator iterateTransferPolicy(
    ) {
        // Iterates the live list, so its remove changes the stored policies.
        return _transferPolicyList.iterator();
    } //-- java.util.Iterator iterateTransferPolicy() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Empties the list; the execute flag and reserved value are unaffected.
     */
    public void removeAllTransferPolicy(
    ) {
        _transferPolicyList.clear();
    } //-- void removeAllTransferPolicy() 

    /**
     * Method removeTransferPolicy
     * 
     * 
     * @param vTransferPolicy
     * @return true if the object was removed from the collection.
     */
    public boolean removeTransferPolicy(
            final com.qualara.repository.schema.TransferPolicy vTransferPolicy) {
        // Removes the first element equal to the argument by its equals method.
        boolean removed = _transferPolicyList.remove(vTransferPolicy);
        return removed;
    } //-- boolean removeTransferPolicy(com.qualara.repository.schema.TransferPolicy) 

    /**
     * Method removeTransferPolicyAt
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.TransferPolicy removeTransferPolicyAt(
            final int index) {
        // Out-of-range indexes throw from the list without the custom message.
        java.lang.Object obj = _transferPolicyList.remove(index);
        return (com.qualara.repository.schema.TransferPolicy) obj;
    } //-- com.qualara.repository.schema.TransferPolicy removeTransferPolicyAt(int) 

    /**
     * Sets the value of field 'execute'.
     * 
     * @param execute the value of field 'execute'.
     */
    public void setExecute(
            final boolean execute) {
        // Setting the value also marks it present, so hasExecute returns true even for false.
        this._execute = execute;
        this._has_execute = true;
    } //-- void setExecute(boolean) 

    /**
     * Sets the value of field 'reserved'.
     * 
     * @param reserved the value of field 'reserved'.
     */
    public void setReserved(
            final java.lang.String reserved) {
        this._reserved = reserved;
    } //-- void setReserved(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vTransferPolicy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTransferPolicy(
            final int index,
            final com.qualara.repository.schema.TransferPolicy vTransferPolicy)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _transferPolicyList.size())) {
            // Replacement only; an index equal to the size is rejected here.
            throw new IndexOutOfBoundsException("setTransferPolicy: Index value '" + index + "' not in range [0.." + (_transferPolicyList.size() - 1) + "]");
        }
        
        _transferPolicyList.set(index, vTransferPolicy);
    } //-- void setTransferPolicy(int, com.qualara.repository.schema.TransferPolicy) 

    /**
     * 
     * 
     * @param vTransferPolicyArray
     */
    public void setTransferPolicy(
            final com.qualara.repository.schema.TransferPolicy[] vTransferPolicyArray) {
        //-- copy array
        _transferPolicyList.clear();
        
        // The list is cleared first, so a null array leaves it empty before the length read
        // throws.
        for (int i = 0; i < vTransferPolicyArray.length; i++) {
                _transferPolicyList.add(vTransferPolicyArray[i]);
        }
    } //-- void setTransferPolicy(com.qualara.repository.schema.TransferPolicy[]) 

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this 
     * object is an invalid instance according to the schema
     * @return the unmarshaled com.qualara.repository.schema.CompositeTransferPolicy
     */
    public static com.qualara.repository.schema.CompositeTransferPolicy unmarshalCompositeTransferPolicy(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object, so the no-argument constructor's defaults apply before parsed
        // fields are set.
        return (com.qualara.repository.schema.CompositeTransferPolicy) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.CompositeTransferPolicy.class, reader);
    } //-- com.qualara.repository.schema.CompositeTransferPolicy unmarshalCompositeTransferPolicy(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this 
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
