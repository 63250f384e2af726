/*
 * Binds the customWorkbookView element to CT_CustomWorkbookView, adding Castor marshalling to a
 * Writer or ContentHandler and static unmarshalling from a Reader; all state comes from the
 * parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The customWorkbookView element, of type CT_CustomWorkbookView, with Castor marshalling.
 */
public class CustomWorkbookView extends CT_CustomWorkbookView implements java.io.Serializable {

    public CustomWorkbookView() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The instance Castor creates is a CustomWorkbookView, but its declared type on return is
     * CT_CustomWorkbookView, so a downcast is needed to use the subclass.
     */
    public static CT_CustomWorkbookView unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CustomWorkbookView) org.exolab.castor.xml.Unmarshaller.unmarshal(CustomWorkbookView.class, reader);
    }
}
