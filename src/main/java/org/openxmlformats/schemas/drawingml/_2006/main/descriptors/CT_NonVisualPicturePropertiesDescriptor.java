/*
 * Tells Castor how a CT_NonVisualPictureProperties object maps to the
 * CT_NonVisualPictureProperties complex type in the DrawingML main namespace. The constructor
 * first registers the preferRelativeResize attribute, a primitive boolean handled through has and
 * delete methods so that absence maps to null. It then registers the picLocks child element, bound
 * to a PicLocks object. When unmarshalling, Castor asks the picLocks handler for a new PicLocks,
 * fills it from the child element and passes it to setPicLocks; marshalling reads it back through
 * getPicLocks.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_NonVisualPictureProperties: binds each attribute and child element to its accessors.
 */
public class CT_NonVisualPicturePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_NonVisualPicturePropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_NonVisualPictureProperties";
        _elementDefinition = false;
        // The sequence compositor matches child elements in registration order, which here
        // concerns only picLocks, the single element field.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _preferRelativeResize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_preferRelativeResize", "preferRelativeResize", org.exolab.castor.xml.NodeType.Attribute);
        // Not immutable; the handler converts between the primitive boolean field and a boxed
        // Boolean.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties) object;
                // An unset value yields null rather than false, so an absent attribute is
                // distinguishable from preferRelativeResize set to false.
                if (!target.hasPreferRelativeResize()) {
                    return null;
                }
                return Boolean.valueOf(target.getPreferRelativeResize());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties) object;
                // Null clears the attribute through deletePreferRelativeResize instead of being
                // unboxed, which would throw.
                if (value == null) {
                    target.deletePreferRelativeResize();
                    return;
                }
                // A Boolean TRUE becomes setPreferRelativeResize(true); a non-Boolean value fails
                // the cast and is rethrown as IllegalStateException.
                target.setPreferRelativeResize(((Boolean) value).booleanValue());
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

        //-- _picLocks
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.PicLocks.class, "_picLocks", "picLocks", org.exolab.castor.xml.NodeType.Element);
        // Gives the child element the DrawingML main namespace URI, the same as the type's own.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties) object).getPicLocks();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties) object).setPicLocks((org.openxmlformats.schemas.drawingml._2006.main.PicLocks) value);
                } catch (java.lang.Exception ex) {
                    // Setter failures become IllegalStateException with only the cause's toString
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike the attribute handlers, this one creates an empty PicLocks for Castor to
                // populate from the picLocks element before setValue stores it.
                return new org.openxmlformats.schemas.drawingml._2006.main.PicLocks();
            }
        };
        desc.setHandler(handler);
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_NonVisualPictureProperties.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor itself serves as the TypeValidator for CT_NonVisualPictureProperties.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
