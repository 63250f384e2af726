package com.qualara.repository.schema;

/**
 * Query specification describing the children of a given item.
 */
@Deprecated
public class ChildrenSpecification extends QuerySpecification implements java.io.Serializable {

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Turns a validation exception into false; no cause is kept.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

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
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @return the unmarshaled com.qualara.repository.schema.ChildrenSpecification
     */
    public static com.qualara.repository.schema.QuerySpecification unmarshalChildrenSpecification(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Typed as QuerySpecification, so callers cast to ChildrenSpecification when needed.
        return (com.qualara.repository.schema.QuerySpecification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.ChildrenSpecification.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object
     * is an invalid instance according to the schema
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // Validates this object, including inherited QuerySpecification state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
