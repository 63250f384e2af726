/*
 * Gives CT_EffectContainer Castor marshalling: marshal writes this object to a Writer or a SAX
 * ContentHandler, and the static unmarshal reads one from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The effectDag element, of type CT_EffectContainer, with Castor marshalling.
 */
public class EffectDag extends CT_EffectContainer implements java.io.Serializable {

    public EffectDag() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_EffectContainer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The EffectDag mapping is used to parse, but the result is typed as CT_EffectContainer;
        // validation failures during unmarshalling raise ValidationException.
        return (CT_EffectContainer) org.exolab.castor.xml.Unmarshaller.unmarshal(EffectDag.class, reader);
    }
}
