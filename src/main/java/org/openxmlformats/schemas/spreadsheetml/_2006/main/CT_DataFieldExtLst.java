/*
 * Adds Castor marshalling to the extension list of a data field, on top of CT_ExtensionList.
 * marshal writes this object as XML to a Writer or a SAX ContentHandler, and the static unmarshal
 * builds a new instance from a Reader. validate and isValid check the object through Castor's
 * Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_DataFieldExtLst extends CT_ExtensionList
     implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_DataFieldExtLst() {
        super(); 
    }


      //-----------/
     //- Methods -/
    //-----------/

    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException,
               org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_ExtensionList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException
    {
        // Castor is asked for a CT_DataFieldExtLst instance, but the result is typed as the parent
        // class, so callers must cast to reach this subtype.
        return (CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_DataFieldExtLst.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
