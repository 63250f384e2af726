/*
 * Tells the Castor XML framework how a CT_PrintOptions object maps to XML. The constructor
 * registers five boolean attribute descriptors, each with an anonymous handler tied to that
 * attribute's accessors. Every handler follows one rule. Reading checks the has-flag first and
 * returns null when the attribute was never set, otherwise a boxed Boolean. Writing a null calls
 * the matching delete method, and any other value is unboxed into the setter. The getters at the
 * end report the class, namespace and XML name Castor uses to select this descriptor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PrintOptions: binds each attribute and child element to its accessors.
 */
public class CT_PrintOptionsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Kept false, so isElementDefinition marks this as a description of the CT_PrintOptions
     * complex type.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * The locals desc and handler are reassigned for each of the five attributes, so each block
     * must call addFieldDescriptor before the next one starts.
     */
    public CT_PrintOptionsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PrintOptions";
        _elementDefinition = false;
        // The sequence compositor has no members here because all five descriptors are attributes.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _horizontalCentered
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_horizontalCentered", "horizontalCentered", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // A primitive boolean cannot mark absence, so hasHorizontalCentered decides. An
                // unset attribute gives null, while a stored false gives Boolean.FALSE and is
                // still written.
                if (!target.hasHorizontalCentered()) {
                    return null;
                }
                return Boolean.valueOf(target.getHorizontalCentered());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // Null calls deleteHorizontalCentered so the attribute counts as unset again. A
                // Boolean value is unboxed, so Boolean.TRUE leads to setHorizontalCentered(true).
                if (value == null) {
                    target.deleteHorizontalCentered();
                    return;
                }
                target.setHorizontalCentered(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // A non-Boolean value fails the cast inside the try and is rethrown as
                    // IllegalStateException carrying the cast exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null, so no object is created for the field; only the boxed value passed to
            // setValue reaches the target.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _verticalCentered
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_verticalCentered", "verticalCentered", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // verticalCentered mirrors horizontalCentered, with hasVerticalCentered gating the
                // read and deleteVerticalCentered handling null.
                if (!target.hasVerticalCentered()) {
                    return null;
                }
                return Boolean.valueOf(target.getVerticalCentered());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                if (value == null) {
                    target.deleteVerticalCentered();
                    return;
                }
                target.setVerticalCentered(((Boolean) value).booleanValue());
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

        //-- _headings
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_headings", "headings", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // headings uses the same has-check, so an unset headings attribute gives null
                // rather than false.
                if (!target.hasHeadings()) {
                    return null;
                }
                return Boolean.valueOf(target.getHeadings());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                if (value == null) {
                    target.deleteHeadings();
                    return;
                }
                target.setHeadings(((Boolean) value).booleanValue());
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

        //-- _gridLines
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_gridLines", "gridLines", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // gridLines and gridLinesSet below are separate attributes, each with its own has,
                // get, set and delete methods. Clearing one leaves the other as it was.
                if (!target.hasGridLines()) {
                    return null;
                }
                return Boolean.valueOf(target.getGridLines());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                if (value == null) {
                    target.deleteGridLines();
                    return;
                }
                target.setGridLines(((Boolean) value).booleanValue());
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

        //-- _gridLinesSet
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_gridLinesSet", "gridLinesSet", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                // hasGridLinesSet is checked on its own, so gridLinesSet can be present while
                // gridLines is unset, or the other way round.
                if (!target.hasGridLinesSet()) {
                    return null;
                }
                return Boolean.valueOf(target.getGridLinesSet());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions) object;
                if (value == null) {
                    target.deleteGridLinesSet();
                    return;
                }
                target.setGridLinesSet(((Boolean) value).booleanValue());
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
    }

    /**
     * Returns null, so no access mode is declared for CT_PrintOptions objects.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No identity descriptor is defined, so CT_PrintOptions objects carry no ID field for Castor.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * The class every handler above casts its target to; an object of any other class passed in
     * fails the cast.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PrintOptions.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself, so validation runs against the five attribute descriptors
     * added in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns the false set in the constructor.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
