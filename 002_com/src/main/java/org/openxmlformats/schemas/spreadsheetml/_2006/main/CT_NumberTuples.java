package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Number Tuples
 */
public class CT_NumberTuples extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Tuples 
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_NumberTuples() {
        // This class adds no fields. All of its state comes from CT_Tuples.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid()
    {
        try {
            // A failed validation is reported only as false. The exception is not passed on.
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object as XML to the writer. MarshalException and ValidationException
        // reach the caller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Tuples unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is created as a CT_NumberTuples but typed as CT_Tuples. Cast it to reach
        // subclass methods.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Tuples) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberTuples.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Castor Validator is made per call to check this instance against the schema.
        validator.validate(this);
    }

}
