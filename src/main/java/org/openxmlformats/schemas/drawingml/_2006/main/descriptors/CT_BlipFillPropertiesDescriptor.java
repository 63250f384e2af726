/*
 * Maps CT_BlipFillProperties to and from XML for Castor, using two optional attributes (dpi,
 * rotWithShape) and three child entries (blip, srcRect and the fill-mode group). The constructor
 * builds one field descriptor per entry and gives each an anonymous handler. That handler casts
 * the bound object and calls its accessors. Attribute handlers report an unset value as null and
 * clear the value when given null. Element handlers pass child objects through and create empty
 * ones for the unmarshaller to fill. Field descriptors are added in order, and that order is the
 * one the sequence compositor applies to child elements.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_BlipFillProperties: binds each attribute and child element to its accessors.
 */
public class CT_BlipFillPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_BlipFillPropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_BlipFillProperties";
        _elementDefinition = false;
        // Child elements are bound in the order they are added below: blip, then srcRect, then the
        // fill-mode group. The two attributes are unaffected by this order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _dpi
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_dpi", "dpi", org.exolab.castor.xml.NodeType.Attribute);
        // The getter returns null when the dpi flag is unset, so an absent attribute is left out
        // on output instead of being written as 0. For example, hasDpi() false gives null, while
        // after setDpi(300) it gives Long 300.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object;
                if (!target.hasDpi()) {
                    return null;
                }
                return Long.valueOf(target.getDpi());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object;
                // A null value calls deleteDpi() to reset the presence flag rather than storing 0,
                // so the next getValue returns null again.
                if (value == null) {
                    target.deleteDpi();
                    return;
                }
                // The unboxing cast throws ClassCastException for anything but a Long. The catch
                // turns that, and any setter failure, into an IllegalStateException that holds
                // only ex.toString() and not the original exception as its cause.
                target.setDpi(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Attribute values are converted from text rather than constructed, so no instance is
            // supplied.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _rotWithShape
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_rotWithShape", "rotWithShape", org.exolab.castor.xml.NodeType.Attribute);
        // Uses the same presence rule as dpi: when hasRotWithShape() is false the getter yields
        // null, so false is written only when it was explicitly set.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object;
                if (!target.hasRotWithShape()) {
                    return null;
                }
                return Boolean.valueOf(target.getRotWithShape());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object;
                // Null clears the flag through deleteRotWithShape() instead of setting false.
                if (value == null) {
                    target.deleteRotWithShape();
                    return;
                }
                // Any non-Boolean value fails this cast and comes out of the catch as an
                // IllegalStateException.
                target.setRotWithShape(((Boolean) value).booleanValue());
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

        //-- _CT_BlipFillPropertiesBlip
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillPropertiesBlip.class, "_CT_BlipFillPropertiesBlip", "blip", org.exolab.castor.xml.NodeType.Element);
        // The child must carry the drawingml namespace to be matched to this field.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the child object itself, or null when no blip is present, in which case
                // nothing is written.
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).getCT_BlipFillPropertiesBlip();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).setCT_BlipFillPropertiesBlip((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillPropertiesBlip) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty child that the unmarshaller fills from the blip element before
                // setValue stores it on the parent.
                return new org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillPropertiesBlip();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _srcRect
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SrcRect.class, "_srcRect", "srcRect", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // A null srcRect means the element is omitted on output.
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).getSrcRect();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).setSrcRect((org.openxmlformats.schemas.drawingml._2006.main.SrcRect) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates a fresh, empty SrcRect for each srcRect element that is read.
                return new org.openxmlformats.schemas.drawingml._2006.main.SrcRect();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _EG_FillModeProperties
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_FillModeProperties.class, "_EG_FillModeProperties", "EG_FillModeProperties", org.exolab.castor.xml.NodeType.Element);
        // Marks the group as a container, so its members appear directly under this element rather
        // than inside an element named EG_FillModeProperties.
        desc.setContainer(true);
        // Supplies the group's descriptor explicitly, so the group's members are resolved through
        // EG_FillModePropertiesDescriptor.
        desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_FillModePropertiesDescriptor());
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).getEG_FillModeProperties();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties) object).setEG_FillModeProperties((org.openxmlformats.schemas.drawingml._2006.main.EG_FillModeProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new group object is created to collect whichever fill-mode child is read.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_FillModeProperties();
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
        // No field serves as the identity of these objects.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillProperties.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // No constructor assigns _nsPrefix, so this returns null and only the URI identifies the
        // namespace.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself acts as the type validator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // False because this describes the complex type, not a named element.
        return _elementDefinition;
    }
}
