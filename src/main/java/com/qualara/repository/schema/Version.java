package com.qualara.repository.schema;

import java.io.Serializable;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Wraps a JAXB Version object; every label, latest and marker accessor reads and writes that
 * object directly, so there is no separate copy to keep in step.
 */
public class Version extends MutableMetadata implements Serializable {
    private static final long serialVersionUID = 1L;
    private final com.qualara.repository.schema.jaxb.Version _jaxb;
    
    @Override
    protected com.qualara.repository.schema.jaxb.Version getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        // Equality and hashing both come from the wrapped JAXB object, so two wrappers around
        // equal JAXB content are equal even if they are different instances.
        return _jaxb.hashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        // The instanceof test already rejects null; a subclass instance can equal a Version when
        // their wrapped objects are equal.
        if (o != null && o instanceof Version) {
            return _jaxb.equals(((Version)o)._jaxb);
        }
        return false;
    }

    public Version() {
        this(new com.qualara.repository.schema.jaxb.Version());
    }

    /**
     * super(jaxb) runs before the null test, since Java requires it first, so the base class
     * receives the reference before it is checked.
     */
    protected Version(com.qualara.repository.schema.jaxb.Version jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+Version.class.getName());
        }
    }

    /**
     * 
     * 
     * @param vLabel
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addLabel(final java.lang.String vLabel)
            throws java.lang.IndexOutOfBoundsException {
        _jaxb.getLabel().add(vLabel);
    }

    /**
     * 
     * 
     * @param index
     * @param vLabel
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addLabel(final int index, final java.lang.String vLabel)
            throws java.lang.IndexOutOfBoundsException {
        _jaxb.getLabel().add(index, vLabel);
    }

    public void deleteLatest() {
        // Sets the wrapped value to null instead of false, leaving it absent rather than
        // explicitly false.
        _jaxb.setLatest(null);
    }

    public java.util.Enumeration<String> enumerateLabel() {
        return Collections.enumeration(_jaxb.getLabel());
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     * @return String
     */
    public java.lang.String getLabel(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _jaxb.getLabel().size())) {
            throw new IndexOutOfBoundsException("getLabel: Index value '" + index
                    + "' not in range [0.." + (_jaxb.getLabel().size() - 1) + "]");
        }

        return (java.lang.String) _jaxb.getLabel().get(index);
    }

    /**
     * Method getLabel.Returns the contents of the collection in an Array.
     * 
     * @return String[]
     */
    public java.lang.String[] getLabel() {
        java.lang.String[] array = new java.lang.String[0];
        return (java.lang.String[]) _jaxb.getLabel().toArray(array);
    }

    /**
     * Method getLabelCount.
     * 
     * @return the size of this collection
     */
    public int getLabelCount() {
        return _jaxb.getLabel().size();
    }

    /**
     * Returns the value of field 'latest'.
     * 
     * @return boolean
     */
    public boolean getLatest() {
        // Returns a primitive boolean, so if the wrapped value is null, as after deleteLatest,
        // unboxing could throw.
        return _jaxb.isLatest();
    }

    /**
     * Returns the value of field 'marker'.
     * 
     * @return String
     */
    public java.lang.String getMarker() {
        return _jaxb.getMarker();
    }

    /**
     * Always true, even after deleteLatest, so this method cannot be used to detect whether latest
     * is set.
     */
    public boolean hasLatest() {
        return true;
    }

    /**
     * Returns the value of field 'latest'.
     * 
     * @return boolean
     */
    public boolean isLatest() {
        return _jaxb.isLatest();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator<String> iterateLabel() {
        return _jaxb.getLabel().iterator();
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
    @Override
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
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
    @Override
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllLabel() {
        _jaxb.getLabel().clear();
    }

    /**
     * Method removeLabel.
     * 
     * @param vLabel
     * @return true if the object was removed from the collection.
     */
    public boolean removeLabel(final java.lang.String vLabel) {
        // Removes only the first label equal to the argument.
        return _jaxb.getLabel().remove(vLabel);
    }

    /**
     * Method removeLabelAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeLabelAt(final int index) {
        java.lang.Object obj = _jaxb.getLabel().remove(index);
        return (java.lang.String) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vLabel
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void setLabel(final int index, final java.lang.String vLabel)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _jaxb.getLabel().size())) {
            throw new IndexOutOfBoundsException("setLabel: Index value '" + index
                    + "' not in range [0.." + (_jaxb.getLabel().size() - 1) + "]");
        }

        _jaxb.getLabel().set(index, vLabel);
    }

    /**
     * 
     * 
     * @param vLabelArray
     */
    public void setLabel(final java.lang.String[] vLabelArray) {
        // -- copy array
        _jaxb.getLabel().clear();

        // Clearing comes before the copy, so a null array leaves no labels.
        for (int i = 0; i < vLabelArray.length; i++) {
            this._jaxb.getLabel().add(vLabelArray[i]);
        }
    }

    /**
     * Sets the value of field 'latest'.
     * 
     * @param latest the value of field 'latest'.
     */
    public void setLatest(final boolean latest) {
        _jaxb.setLatest(latest);
    }

    /**
     * Sets the value of field 'marker'.
     * 
     * @param marker the value of field 'marker'.
     */
    public void setMarker(final java.lang.String marker) {
        _jaxb.setMarker(marker);
    }

    /**
     * Method unmarshalVersion.
     * 
     * @param reader
     * @return the unmarshaled Version
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public static MetadataBase unmarshalVersion(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
                org.exolab.castor.xml.ValidationException {
        // Returned as the base type MetadataBase instead of Version, so callers need their own
        // cast.
        return (MetadataBase) Unmarshaller.unmarshal(Version.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    @Override
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
    
}
