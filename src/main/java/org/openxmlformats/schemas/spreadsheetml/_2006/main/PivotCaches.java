/*
 * Adds Castor output and input to the CT_PivotCaches collection type. Marshalling writes the
 * current inherited contents of this instance; the static unmarshal parses a Reader and returns
 * the result as the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pivotCaches element, of type CT_PivotCaches, with Castor marshalling.
 */
public class PivotCaches extends CT_PivotCaches implements java.io.Serializable {

    public PivotCaches() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PivotCaches unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshalling against PivotCaches.class makes Castor use this class's mapping; the cast
        // only narrows the Object it returns.
        return (CT_PivotCaches) org.exolab.castor.xml.Unmarshaller.unmarshal(PivotCaches.class, reader);
    }
}
