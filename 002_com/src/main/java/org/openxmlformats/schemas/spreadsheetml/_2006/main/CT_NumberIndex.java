package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Number Index
 */
public class CT_NumberIndex extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X 
implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_NumberIndex() {
        // This class adds no fields. All of its state comes from CT_X.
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
            // Any schema failure becomes false, and the exception detail is dropped.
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
        // Castor's Marshaller writes this object as XML to the writer. It throws if marshalling or
        // validation fails.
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
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a CT_NumberIndex from the reader. The declared return type is the base
        // class CT_X, so callers must cast down.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumberIndex.class, reader);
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
        // Validation looks up the descriptor for the runtime class, which is CT_NumberIndex.
        validator.validate(this);
    }

}
