/*
 * Binds the cellWatch element to CT_CellWatch, with Castor marshalling to a Writer or SAX
 * ContentHandler and a static unmarshal from a Reader; it adds no fields.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The cellWatch element, of type CT_CellWatch, with Castor marshalling.
 */
public class CellWatch extends CT_CellWatch implements java.io.Serializable {

    public CellWatch() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a CellWatch here, but returns it typed as CT_CellWatch, so a cast is needed to
     * treat it as the element class.
     */
    public static CT_CellWatch unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CellWatch) org.exolab.castor.xml.Unmarshaller.unmarshal(CellWatch.class, reader);
    }
}
