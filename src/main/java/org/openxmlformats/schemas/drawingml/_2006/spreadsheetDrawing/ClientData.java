/*
 * Binds the clientData element to CT_AnchorClientData. It adds no state, only marshal methods that
 * hand this object to Castor and a static unmarshal that reads one from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * The clientData element, of type CT_AnchorClientData, with Castor marshalling.
 */
public class ClientData extends CT_AnchorClientData implements java.io.Serializable {

    public ClientData() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Returns the parsed ClientData typed as CT_AnchorClientData; failures surface as
     * MarshalException or ValidationException.
     */
    public static CT_AnchorClientData unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_AnchorClientData) org.exolab.castor.xml.Unmarshaller.unmarshal(ClientData.class, reader);
    }
}
