/*
 * Page margins for a custom sheet view that marshal themselves to XML and back through Castor,
 * with fields inherited from CT_PageMargins.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The pageMargins element, of type CT_PageMargins, with Castor marshalling.
 */
public class CT_CustomSheetViewPageMargins extends CT_PageMargins implements java.io.Serializable {

    public CT_CustomSheetViewPageMargins() {
        super();
    }

    /**
     * Hands this object and the writer to Castor's static Marshaller; failures surface as the
     * declared Castor exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Has Castor build this subclass from the reader and returns it typed as CT_PageMargins, so
     * the subclass type must be restored by a cast.
     */
    public static CT_PageMargins unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PageMargins) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_CustomSheetViewPageMargins.class, reader);
    }
}
