/*
 * Gives CT_SheetCalcPr a Castor marshalling surface. The two marshal overloads send this
 * instance's inherited state to a character stream or to SAX events, and the static unmarshal
 * parses a Reader into a new object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sheetCalcPr element, of type CT_SheetCalcPr, with Castor marshalling.
 */
public class SheetCalcPr extends CT_SheetCalcPr implements java.io.Serializable {

    public SheetCalcPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unlike the Writer overload, this one also declares IOException, passed through from the
        // caller-supplied ContentHandler path.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SheetCalcPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetCalcPr) org.exolab.castor.xml.Unmarshaller.unmarshal(SheetCalcPr.class, reader);
    }
}
