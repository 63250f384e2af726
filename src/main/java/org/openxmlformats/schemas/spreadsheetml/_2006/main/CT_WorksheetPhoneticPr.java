/*
 * Wraps CT_PhoneticPr so it can be written and read alone through Castor: marshal forwards this
 * object to the static Marshaller and unmarshal builds one from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The phoneticPr element, of type CT_PhoneticPr, with Castor marshalling.
 */
public class CT_WorksheetPhoneticPr extends CT_PhoneticPr implements java.io.Serializable {

    public CT_WorksheetPhoneticPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The handler receives SAX events instead of characters, and this form may additionally throw
     * IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PhoneticPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PhoneticPr) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetPhoneticPr.class, reader);
    }
}
