/*
 * Workbook extension list type that adds nothing to CT_ExtensionList except Castor hooks: writing
 * itself out as XML, reading itself back from XML, and checking itself through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_WorkbookExtLst extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_WorkbookExtLst()
    {
        super();
    }

    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException maps to false; validate builds a new Validator on each
            // call.
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Asks Castor for a CT_WorkbookExtLst object but returns it as the base CT_ExtensionList
        // type, so callers that need the subclass must cast; Castor's MarshalException or
        // ValidationException pass straight through.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorkbookExtLst.class, reader);
    }

    /**
     * Method validate
     *
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
