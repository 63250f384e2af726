/*
 * Binds the colorScale element to CT_ColorScale, adding Castor marshalling to a Writer or
 * ContentHandler and static unmarshalling from a Reader; all state is inherited.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The colorScale element, of type CT_ColorScale, with Castor marshalling.
 */
public class ColorScale extends CT_ColorScale implements java.io.Serializable {

    public ColorScale() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The object Castor builds is a ColorScale, returned under the parent type CT_ColorScale, so
     * using it as the subclass needs a cast.
     */
    public static CT_ColorScale unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_ColorScale) org.exolab.castor.xml.Unmarshaller.unmarshal(ColorScale.class, reader);
    }
}
