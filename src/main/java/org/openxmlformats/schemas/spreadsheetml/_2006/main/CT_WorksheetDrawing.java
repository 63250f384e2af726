/*
 * Gives CT_Drawing content its own Castor entry points: the marshal methods write this object
 * through Castor's static Marshaller, and unmarshal reads one back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The drawing element, of type CT_Drawing, with Castor marshalling.
 */
public class CT_WorksheetDrawing extends CT_Drawing implements java.io.Serializable {

    public CT_WorksheetDrawing() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The handler receives SAX events rather than characters; this form additionally declares
     * IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Drawing unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Drawing) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetDrawing.class, reader);
    }
}
