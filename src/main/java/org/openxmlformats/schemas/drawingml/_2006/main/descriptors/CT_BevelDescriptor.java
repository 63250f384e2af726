/*
 * Describes the CT_Bevel complex type to Castor as three attributes: w and h as optional primitive
 * longs, and prst as an ST_BevelPresetType value. Each field pairs an XMLFieldDescriptorImpl with
 * an anonymous handler that Castor calls to read the attribute when marshalling and to store it
 * when unmarshalling. BevelBDescriptor and BevelTDescriptor inherit these registrations through
 * their super() call, so a change here reaches both elements.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Bevel: binds each attribute and child element to its accessors.
 */
public class CT_BevelDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_BevelDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "CT_Bevel";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _w
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_w", "w", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object;
                // An absent w yields null, so the attribute is omitted and "unset" stays distinct
                // from a stored 0.
                if (!target.hasW()) {
                    return null;
                }
                return Long.valueOf(target.getW());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object;
                // Null clears w through deleteW; otherwise w="76200" arrives as Long 76200 and is
                // unboxed into setW(76200L).
                if (value == null) {
                    target.deleteW();
                    return;
                }
                target.setW(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Failures, including a ClassCastException from a non-Long value, resurface as
                    // IllegalStateException carrying only the cause's text, so the cause's stack
                    // trace is dropped.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // There is no object to create, because w is a primitive attribute.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _h
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_h", "h", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object;
                // Same presence check as for w, so an unset h is left off the element instead of
                // being written as 0.
                if (!target.hasH()) {
                    return null;
                }
                return Long.valueOf(target.getH());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel target = (org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object;
                // Null clears h with deleteH; otherwise h="25400" arrives as Long 25400 and
                // becomes setH(25400L).
                if (value == null) {
                    target.deleteH();
                    return;
                }
                target.setH(((Long) value).longValue());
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

        //-- _prst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType.class, "_prst", "prst", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable: Castor replaces the enum value as a whole rather than changing it in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // There is no presence check here: whatever getPrst returns is handed on, and the
                // enum wrapper below turns it into attribute text.
                return ((org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object).getPrst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel) object).setPrst((org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The raw handler is wrapped in an EnumFieldHandler, which converts between the attribute
        // text and ST_BevelPresetType around the inner calls, so the cast in setValue sees the
        // enum type and not a String.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so CT_Bevel objects cannot be ID or IDREF targets.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_Bevel.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
