package com.qualara.repository.schema;

/**
 * Castor-bound transfer specification that starts with its version set to "1.0".
 */
@Deprecated
public class PromotionSpecification extends TransferSpecification  implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _specificationVersion = "1.0";

    private java.lang.String _reserved;


      //----------------/
     //- Constructors -/
    //----------------/

    public PromotionSpecification() {
        super();
        // This repeats the field initializer; both set the same "1.0", so a change to the default
        // has to be made in both places.
        setSpecificationVersion("1.0");
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'reserved'.
     * 
     * @return the value of field 'Reserved'.
     */
    public java.lang.String getReserved()
    {
        return this._reserved;
    } //-- java.lang.String getReserved() 

    /**
     * Returns the value of field 'specificationVersion'.
     * 
     * @return the value of field 'SpecificationVersion'.
     */
    public java.lang.String getSpecificationVersion()
    {
        return this._specificationVersion;
    } //-- java.lang.String getSpecificationVersion() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        // Schema rules that the Castor descriptors enforce, such as a required version, show up
        // here as false.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'reserved'.
     * 
     * @param reserved the value of field 'reserved'.
     */
    public void setReserved(java.lang.String reserved)
    {
        this._reserved = reserved;
    } //-- void setReserved(java.lang.String) 

    /**
     * Sets the value of field 'specificationVersion'.
     * 
     * @param specificationVersion the value of field
     * 'specificationVersion'.
     */
    public void setSpecificationVersion(java.lang.String specificationVersion)
    {
        // Any string, including null, is accepted; this method performs no check on the version.
        this._specificationVersion = specificationVersion;
    } //-- void setSpecificationVersion(java.lang.String) 

    /**
     * Method unmarshalPromotionSpecification
     * 
     * @param reader
     */
    public static com.qualara.repository.schema.TransferSpecification unmarshalPromotionSpecification(
            java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is typed as the base TransferSpecification even though a
        // PromotionSpecification is created.
        return (com.qualara.repository.schema.TransferSpecification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.PromotionSpecification.class, reader);
    } //-- com.qualara.repository.schema.TransferSpecification unmarshalPromotionSpecification(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
