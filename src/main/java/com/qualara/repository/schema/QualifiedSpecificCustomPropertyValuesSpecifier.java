/*
 * Holds an identification specifier, a specific resource specifier and an ordered list of custom
 * property values, and converts them to and from XML through Castor. Callers fill it with the
 * setters and add methods, may check it with validate or isValid, then marshal it to a Writer or
 * SAX ContentHandler. The static unmarshal method builds a new instance from a Reader. Every list
 * operation, iterator and enumeration works on the one ArrayList created in the constructor.
 */
package com.qualara.repository.schema;

@Deprecated

public class QualifiedSpecificCustomPropertyValuesSpecifier implements java.io.Serializable {
    private com.qualara.repository.schema.IdentificationSpecifier _identificationSpecifier;
    private com.qualara.repository.schema.SpecificResourceSpecifier _specificResourceSpecifier;
    private java.util.List _customPropertyValueList;
    public QualifiedSpecificCustomPropertyValuesSpecifier() {
        super();
        // Created here so the list is never null and a new instance reports a count of zero.
        _customPropertyValueList = (java.util.List) new java.util.ArrayList();
    }
    public void addCustomPropertyValue(com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue) throws java.lang.IndexOutOfBoundsException {
        _customPropertyValueList.add(vCustomPropertyValue);
    }
    /**
     * Inserts before the element at index and shifts later ones right. An index equal to the size
     * appends, and anything outside 0..size makes the ArrayList throw IndexOutOfBoundsException.
     */
    public void addCustomPropertyValue(final int index, final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue) throws java.lang.IndexOutOfBoundsException {
        _customPropertyValueList.add(index, vCustomPropertyValue);
    }
    /**
     * The enumeration and the iterator below walk the live list, so adding or removing elements
     * while walking makes the next step throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateCustomPropertyValue() {
        return java.util.Collections.enumeration(_customPropertyValueList);
    }
    public com.qualara.repository.schema.CustomPropertyValue getCustomPropertyValue(final int index) throws java.lang.IndexOutOfBoundsException {
        // Checked here so the message carries the valid range; for an empty list it reads
        // "[0..-1]", since size minus one is -1.
        if ((index < 0) || (index >= _customPropertyValueList.size())) {
            throw new IndexOutOfBoundsException("getCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }
        return (com.qualara.repository.schema.CustomPropertyValue) _customPropertyValueList.get(index);
    }
    public com.qualara.repository.schema.CustomPropertyValue[] getCustomPropertyValue() {
        // The empty array only supplies the element type; toArray allocates a fresh array of the
        // right length, so changing the result leaves the list untouched.
        com.qualara.repository.schema.CustomPropertyValue[] array = new com.qualara.repository.schema.CustomPropertyValue[0];
        return (com.qualara.repository.schema.CustomPropertyValue[]) _customPropertyValueList.toArray(array);        
    }
    public int getCustomPropertyValueCount() {
        return _customPropertyValueList.size();
    }
    public com.qualara.repository.schema.IdentificationSpecifier getIdentificationSpecifier() {
        return this._identificationSpecifier;
    }
    public com.qualara.repository.schema.SpecificResourceSpecifier getSpecificResourceSpecifier() {
        return this._specificResourceSpecifier;
    }
    /**
     * Runs the same checks as validate but reports failure as false, so the exception's detail is
     * lost.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public java.util.Iterator iterateCustomPropertyValue() {
        return _customPropertyValueList.iterator();
    }
    public void marshal(final java.io.Writer out)  throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllCustomPropertyValue() {
        _customPropertyValueList.clear();
    }
    /**
     * Uses equals and removes only the first match, so later duplicates stay; false means nothing
     * matched.
     */
    public boolean removeCustomPropertyValue(final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue) {
        final boolean removed = _customPropertyValueList.remove(vCustomPropertyValue);
        return removed;
    }
    /**
     * No explicit range check: an out-of-range index gets the ArrayList's own
     * IndexOutOfBoundsException, without the formatted message used by the get and set methods.
     */
    public com.qualara.repository.schema.CustomPropertyValue removeCustomPropertyValueAt(final int index) {
        final java.lang.Object obj = _customPropertyValueList.remove(index);
        return (com.qualara.repository.schema.CustomPropertyValue) obj;
    }
    public void setCustomPropertyValue(final int index, final com.qualara.repository.schema.CustomPropertyValue vCustomPropertyValue) throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index >= _customPropertyValueList.size())) {
            throw new IndexOutOfBoundsException("setCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }
        _customPropertyValueList.set(index, vCustomPropertyValue);
    }
    /**
     * Replaces the whole list by clearing it and then copying each array element in order, so the
     * caller's array is not kept.
     */
    public void setCustomPropertyValue(final com.qualara.repository.schema.CustomPropertyValue[] vCustomPropertyValueArray) {
        _customPropertyValueList.clear();
        for (int i = 0; i < vCustomPropertyValueArray.length; i++) {
                _customPropertyValueList.add(vCustomPropertyValueArray[i]);
        }
    }
    public void setIdentificationSpecifier( com.qualara.repository.schema.IdentificationSpecifier _identificationSpecifier ) {
        this._identificationSpecifier = _identificationSpecifier;
    }
    public void setSpecificResourceSpecifier( com.qualara.repository.schema.SpecificResourceSpecifier _specificResourceSpecifier ) {
        this._specificResourceSpecifier = _specificResourceSpecifier;
    }
    /**
     * Reads XML from the Reader and casts Castor's result to this class; parse and validation
     * failures surface as MarshalException or ValidationException.
     */
    public static com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier unmarshalQualifiedSpecificCustomPropertyValuesSpecifier(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.QualifiedSpecificCustomPropertyValuesSpecifier.class, reader);
    }
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
