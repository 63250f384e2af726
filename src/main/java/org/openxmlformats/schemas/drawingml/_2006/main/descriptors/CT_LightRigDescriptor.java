/*
 * Tells Castor how a CT_LightRig object maps to the CT_LightRig complex type in the DrawingML main
 * namespace. The constructor registers two attributes, rig and dir, whose values are enumerated
 * types rather than strings. Each gets an inner handler that casts the target and calls its getter
 * or setter. That handler is wrapped in an EnumFieldHandler so that values are converted between
 * attribute text and the enum type on the way in and out. The other methods supply fixed metadata
 * for Castor to read.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_LightRig: binds each attribute and child element to its accessors.
 */
public class CT_LightRigDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_LightRigDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_LightRig";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _rig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType.class, "_rig", "rig", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable: the enum value is built whole from the attribute text and passed to setValue.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_LightRig) object).getRig();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_LightRig) object).setRig((org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType) value);
                } catch (java.lang.Exception ex) {
                    // Setter failures surface as IllegalStateException holding only the cause's
                    // toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because an attribute value is converted from text, not created as
                // an empty child object.
                return null;
            }
        };
        // The wrapper, not the inner handler, is installed. The inner setValue casts straight to
        // ST_LightRigType, so it relies on the wrapper to turn the attribute string into that type
        // first.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _dir
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection.class, "_dir", "dir", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_LightRig) object).getDir();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_LightRig) object).setDir((org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Same wrapping as for rig; the inner cast to ST_LightRigDirection expects the converted
        // value the wrapper supplies.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_LightRig.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself serves as the TypeValidator for CT_LightRig.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * False: the descriptor stands for a complex type, not a top-level element declaration.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
