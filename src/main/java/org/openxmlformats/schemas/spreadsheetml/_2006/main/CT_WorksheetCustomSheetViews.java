/*
 * Adds standalone Castor reading and writing to CT_CustomSheetViews content, sending this object
 * to Castor's static Marshaller or building one from a Reader through the static Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The customSheetViews element, of type CT_CustomSheetViews, with Castor marshalling.
 */
public class CT_WorksheetCustomSheetViews extends CT_CustomSheetViews implements java.io.Serializable {

    public CT_WorksheetCustomSheetViews() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Emits the object as SAX events into the handler instead of text, and unlike the Writer form
     * may also throw IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_CustomSheetViews unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CustomSheetViews) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetCustomSheetViews.class, reader);
    }
}
