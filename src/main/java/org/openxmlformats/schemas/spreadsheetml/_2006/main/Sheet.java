/*
 * Writes CT_Sheet data out as XML through Castor's static Marshaller, to either a Writer or a SAX
 * handler, and reads it back with a static unmarshal that returns the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sheet element, of type CT_Sheet, with Castor marshalling.
 */
public class Sheet extends CT_Sheet implements java.io.Serializable {

    public Sheet() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Sheet unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns a plain Object, so it is cast here; Sheet.class decides which mapping
        // drives the parse.
        return (CT_Sheet) org.exolab.castor.xml.Unmarshaller.unmarshal(Sheet.class, reader);
    }
}
