package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>Query specification used to exclude documents from a transfer.</p>
 */
@Deprecated
public class ExcludeTransferSpecification extends QuerySpecification
implements java.io.Serializable {


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Checks whether this object validates against the schema.
     * 
     * @return true if validation succeeds.
     */
    @Override
    public boolean isValid(
    ) {
        // Validation errors are swallowed here, so a false result carries no detail; call
        // validate() directly to get the ValidationException.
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
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor chooses the element mapping from the runtime class, so a subclass instance
        // marshals as that subclass.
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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshalExcludeTransferSpecification
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled object QuerySpecification
     */
    public static com.qualara.repository.schema.QuerySpecification unmarshalExcludeTransferSpecification(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast only widens the type; Castor builds an ExcludeTransferSpecification, and
        // callers that need it must downcast.
        return (com.qualara.repository.schema.QuerySpecification) Unmarshaller.unmarshal(com.qualara.repository.schema.ExcludeTransferSpecification.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on every call, so nothing is shared between validations and
        // concurrent calls do not interfere.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
