/*
 * Describes the CT_Blip complex type to Castor through three attributes: embed and link, both
 * strings in the officeDocument relationships namespace, and cstate, an ST_BlipCompression value.
 * Unlike the int and long handlers in CT_Angle and CT_Bevel, these keep no presence flag. getValue
 * passes the getter's result straight out, and setValue passes the incoming value, null included,
 * straight to the setter.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Blip: binds each attribute and child element to its accessors.
 */
public class CT_BlipDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_BlipDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_Blip";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _embed
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_embed", "embed", org.exolab.castor.xml.NodeType.Attribute);
        // The attribute is placed in the relationships namespace rather than the descriptor's
        // DrawingML namespace, so it is matched and written under that URI.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Castor sets a new String each time rather than updating one in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).getEmbed();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // The cast assumes Castor delivers a String; anything else becomes the
                // IllegalStateException below.
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).setEmbed((String) value);
                } catch (java.lang.Exception ex) {
                    // Only the cause's toString text survives in the rethrown exception.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A string attribute needs no nested object, so this returns null to Castor.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _link
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_link", "link", org.exolab.castor.xml.NodeType.Attribute);
        // link uses the same relationships namespace and String handling as embed; the two differ
        // only in the accessor pair they call.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).getLink();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).setLink((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _cstate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression.class, "_cstate", "cstate", org.exolab.castor.xml.NodeType.Attribute);
        // Marked immutable so the ST_BlipCompression value is swapped whole, as with prst in
        // CT_Bevel.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // getCstate's value goes out as it is; the EnumFieldHandler wrapper turns it into
                // attribute text.
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).getCstate();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // The cast to ST_BlipCompression holds because the enum wrapper has already
                // converted the attribute text before this runs.
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_Blip) object).setCstate((org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // EnumFieldHandler converts between cstate's text and ST_BlipCompression on both paths, in
        // front of the raw handler.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so CT_Blip objects are not ID or IDREF targets.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_Blip.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, so Castor validates CT_Blip through it.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
