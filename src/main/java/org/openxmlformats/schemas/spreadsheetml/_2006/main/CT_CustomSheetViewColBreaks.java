/*
 * Binds the column page breaks of a custom sheet view to Castor XML; CT_CustomSheetView keeps an
 * instance in its _CT_CustomSheetViewColBreaks field. The break data comes from CT_PageBreak, and
 * this class has no fields of its own. A Castor Validator does the checking in validate, and
 * isValid turns a thrown exception into false. marshal serializes through Castor to either a
 * Writer or a ContentHandler, and the static unmarshal builds an instance of this class from a
 * Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_CustomSheetViewColBreaks extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageBreak implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomSheetViewColBreaks() 
     {
        // Delegates to CT_PageBreak, which supplies every starting value.
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false; other exceptions still propagate to
            // the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshalling may throw ValidationException as well as MarshalException, so invalid data
        // can stop the write.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return CT_PageBreak
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageBreak unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class literal selects this subclass as the unmarshal target, so the parent-typed
        // result is a CT_CustomSheetViewColBreaks.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageBreak) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomSheetViewColBreaks.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PageBreak unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call, so repeated or concurrent calls do not share
        // it.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
