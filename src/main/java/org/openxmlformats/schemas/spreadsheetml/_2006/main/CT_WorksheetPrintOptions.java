/*
 * Lets CT_PrintOptions content be marshalled and unmarshalled as a whole; the methods only hand
 * this object, or a Reader, to Castor's static Marshaller and Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The printOptions element, of type CT_PrintOptions, with Castor marshalling.
 */
public class CT_WorksheetPrintOptions extends CT_PrintOptions implements java.io.Serializable {

    public CT_WorksheetPrintOptions() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the object to the handler as SAX events rather than writing text, and also declares
     * IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PrintOptions unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PrintOptions) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetPrintOptions.class, reader);
    }
}
