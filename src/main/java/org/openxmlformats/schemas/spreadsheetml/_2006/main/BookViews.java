/*
 * The bookViews element as a CT_BookViews subclass that Castor can marshal to a writer or SAX
 * handler and unmarshal from a reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The bookViews element, of type CT_BookViews, with Castor marshalling.
 */
public class BookViews extends CT_BookViews implements java.io.Serializable {

    public BookViews() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The target class is BookViews, so the returned object is a BookViews seen through its
     * CT_BookViews type.
     */
    public static CT_BookViews unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_BookViews) org.exolab.castor.xml.Unmarshaller.unmarshal(BookViews.class, reader);
    }
}
