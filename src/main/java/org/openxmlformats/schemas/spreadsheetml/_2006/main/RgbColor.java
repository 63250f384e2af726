/*
 * Connects CT_RgbColor to Castor's static Marshaller and Unmarshaller. Writing uses this
 * instance's inherited values, sent to a Writer or a SAX handler, and reading builds a new object
 * from a Reader typed as CT_RgbColor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The rgbColor element, of type CT_RgbColor, with Castor marshalling.
 */
public class RgbColor extends CT_RgbColor implements java.io.Serializable {

    public RgbColor() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_RgbColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's Object result is cast to the parent type; the RgbColor class argument chooses
        // the mapping used.
        return (CT_RgbColor) org.exolab.castor.xml.Unmarshaller.unmarshal(RgbColor.class, reader);
    }
}
