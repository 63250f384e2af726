/*
 * Binds the customWorkbookViews element to CT_CustomWorkbookViews, with Castor marshalling to a
 * Writer or SAX ContentHandler and a static unmarshal from a Reader; it keeps no fields of its
 * own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The customWorkbookViews element, of type CT_CustomWorkbookViews, with Castor marshalling.
 */
public class CustomWorkbookViews extends CT_CustomWorkbookViews implements java.io.Serializable {

    public CustomWorkbookViews() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates CustomWorkbookViews from the reader, but the result is declared as
     * CT_CustomWorkbookViews, so treating it as the subclass needs a cast.
     */
    public static CT_CustomWorkbookViews unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CustomWorkbookViews) org.exolab.castor.xml.Unmarshaller.unmarshal(CustomWorkbookViews.class, reader);
    }
}
