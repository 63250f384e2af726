/*
 * Makes CT_PivotSelection readable and writable as XML through Castor: two instance methods send
 * the inherited state to a Writer or a SAX handler, and one static method builds a new instance
 * from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pivotSelection element, of type CT_PivotSelection, with Castor marshalling.
 */
public class PivotSelection extends CT_PivotSelection implements java.io.Serializable {

    public PivotSelection() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PivotSelection unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's result is an Object, cast here to CT_PivotSelection; parse or validation
        // failures surface as the declared Castor exceptions.
        return (CT_PivotSelection) org.exolab.castor.xml.Unmarshaller.unmarshal(PivotSelection.class, reader);
    }
}
