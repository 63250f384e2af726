/*
 * Makes CT_TablePart serializable through Castor. Both marshal overloads send this instance's
 * inherited state to their target, and the static unmarshal reads a Reader into a fresh object
 * typed as the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The tablePart element, of type CT_TablePart, with Castor marshalling.
 */
public class TablePart extends CT_TablePart implements java.io.Serializable {

    public TablePart() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_TablePart unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument picks the Castor mapping; the cast narrows its Object result to
        // CT_TablePart.
        return (CT_TablePart) org.exolab.castor.xml.Unmarshaller.unmarshal(TablePart.class, reader);
    }
}
