/*
 * Binds a custom chartsheet view element to Castor XML. All view data comes from
 * CT_CustomChartsheetView, and this class adds only checking and conversion to and from XML.
 * validate runs a Castor Validator over this object, and isValid turns its outcome into a boolean.
 * The two marshal methods write this object out through Castor's static Marshaller, while the
 * static unmarshal builds a new instance of this subclass from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_CustomChartsheetViewsCustomSheetView extends CT_CustomChartsheetView implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomChartsheetViewsCustomSheetView() 
     {
        // Only the parent constructor runs, so any defaults a new instance has come from
        // CT_CustomChartsheetView.
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomChartsheetViewsCustomSheetView() 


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
            // Only ValidationException is caught here, so any other runtime exception from
            // validation still reaches the caller.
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
     * @return CT_CustomChartsheetView
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomChartsheetView unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class literal passed is this subclass, so the object built is a
        // CT_CustomChartsheetViewsCustomSheetView even though the declared return type is the
        // parent; callers may downcast it.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomChartsheetView) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomChartsheetViewsCustomSheetView.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomChartsheetView unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The validator is a local created on each call, so no validation state carries over
        // between calls or threads.
        validator.validate(this);
    } //-- void validate() 

}
