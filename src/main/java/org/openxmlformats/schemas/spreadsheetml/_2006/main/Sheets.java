/*
 * Lets the CT_Sheets collection be serialized and parsed with Castor: marshal writes this object's
 * inherited contents to a Writer or SAX handler, while the static unmarshal reads a Reader into a
 * new instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sheets element, of type CT_Sheets, with Castor marshalling.
 */
public class Sheets extends CT_Sheets implements java.io.Serializable {

    public Sheets() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Sheets unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Object that Castor returns is cast to CT_Sheets; Sheets.class chooses the mapping
        // used during parsing.
        return (CT_Sheets) org.exolab.castor.xml.Unmarshaller.unmarshal(Sheets.class, reader);
    }
}
