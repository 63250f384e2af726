/*
 * Tells Castor how to read and write the CT_Col complex type, whose content is ten optional
 * attributes: min, max, width, style, hidden, bestFit, customWidth, phonetic, outlineLevel and
 * collapsed. The constructor registers one single-valued attribute descriptor for each, in that
 * order. Every handler follows one pattern. getValue calls the matching has-method first and
 * returns null when the attribute is unset; otherwise it boxes the primitive. setValue deletes the
 * attribute on null and otherwise unboxes the incoming object to a long, double, short or boolean.
 * Any failure inside setValue, such as a value of the wrong wrapper type, is rethrown as
 * IllegalStateException.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Col: binds each attribute and child element to its accessors.
 */
public class CT_ColDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set false in the constructor because the descriptor covers the CT_Col type, not an element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix always returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_ColDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Col";
        _elementDefinition = false;
        // A sequence compositor; CT_Col has attribute descriptors only, so there are no child
        // elements for it to order.
        setCompositorAsSequence();
        // desc and handler are reassigned for each attribute, and each descriptor is registered
        // before the next is built, so reuse never alters one already added.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _min
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_min", "min", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for min; the nine handlers after it repeat this shape with a different accessor
        // and wrapper type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Unset min gives null so that Castor omits the attribute instead of writing
                // whatever getMin returns; min set to 3 gives Long 3.
                if (!target.hasMin()) {
                    return null;
                }
                return Long.valueOf(target.getMin());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Null from Castor means clear the attribute, so deleteMin is called and setMin is
                // skipped.
                if (value == null) {
                    target.deleteMin();
                    return;
                }
                // Expects a Long; an Integer or String fails the cast here, and the catch reports
                // it as IllegalStateException with only the cause's text.
                target.setMin(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Nothing to instantiate for a primitive attribute, so this returns null.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // An attribute occurs at most once on an element, hence single-valued.
        desc.setMultivalued(false);
        // Adds min first; the other attributes follow in the order of the blocks below.
        addFieldDescriptor(desc);

        //-- _max
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_max", "max", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Same presence check as min: absent max yields null, and max set to 5 yields Long
                // 5. Nothing here compares max against min, so max below min passes through
                // unchanged.
                if (!target.hasMax()) {
                    return null;
                }
                return Long.valueOf(target.getMax());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Null clears max through deleteMax.
                if (value == null) {
                    target.deleteMax();
                    return;
                }
                // Because null has already returned above, unboxing cannot hit a null; a value
                // that is not a Long still fails the cast.
                target.setMax(((Long) value).longValue());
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

        //-- _width
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_width", "width", org.exolab.castor.xml.NodeType.Attribute);
        // Width is the only double-valued attribute, so this handler boxes and unboxes with Double
        // rather than Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Absent width gives null; width set to 9.5 gives Double 9.5.
                if (!target.hasWidth()) {
                    return null;
                }
                return Double.valueOf(target.getWidth());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    target.deleteWidth();
                    return;
                }
                // The value must be a Double: a Float or Long holding the same number fails the
                // cast even though it is numeric.
                target.setWidth(((Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Null, as for every attribute handler in this class.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _style
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_style", "style", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Style is a long like min and max, so an unset style gives null and a set one
                // gives a Long.
                if (!target.hasStyle()) {
                    return null;
                }
                return Long.valueOf(target.getStyle());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null removes style through deleteStyle instead of storing a value.
                    target.deleteStyle();
                    return;
                }
                // A Long 2 from Castor ends up as setStyle(2L).
                target.setStyle(((Long) value).longValue());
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

        //-- _hidden
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidden", "hidden", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Booleans follow the same rule: unset hidden returns null, while hidden set to
                // false returns Boolean.FALSE, so the two cases give different results.
                if (!target.hasHidden()) {
                    return null;
                }
                return Boolean.valueOf(target.getHidden());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears hidden through deleteHidden rather than setting it to false.
                    target.deleteHidden();
                    return;
                }
                // Requires a Boolean; Boolean.TRUE results in setHidden(true).
                target.setHidden(((Boolean) value).booleanValue());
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

        //-- _bestFit
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_bestFit", "bestFit", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Absent bestFit gives null and is left out; a set value of either true or false
                // is boxed and returned.
                if (!target.hasBestFit()) {
                    return null;
                }
                return Boolean.valueOf(target.getBestFit());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears bestFit through deleteBestFit.
                    target.deleteBestFit();
                    return;
                }
                // A non-Boolean value, such as the string "1", fails this cast and becomes
                // IllegalStateException.
                target.setBestFit(((Boolean) value).booleanValue());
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

        //-- _customWidth
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_customWidth", "customWidth", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Same presence rule: null when customWidth is unset, otherwise the boxed flag.
                if (!target.hasCustomWidth()) {
                    return null;
                }
                return Boolean.valueOf(target.getCustomWidth());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears customWidth through deleteCustomWidth.
                    target.deleteCustomWidth();
                    return;
                }
                // Nothing ties customWidth to width here; each is stored independently.
                target.setCustomWidth(((Boolean) value).booleanValue());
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

        //-- _phonetic
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_phonetic", "phonetic", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Null when phonetic is unset, otherwise the boxed flag.
                if (!target.hasPhonetic()) {
                    return null;
                }
                return Boolean.valueOf(target.getPhonetic());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears phonetic through deletePhonetic.
                    target.deletePhonetic();
                    return;
                }
                // Unboxes the Boolean and stores it with setPhonetic.
                target.setPhonetic(((Boolean) value).booleanValue());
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

        //-- _outlineLevel
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Short.TYPE, "_outlineLevel", "outlineLevel", org.exolab.castor.xml.NodeType.Attribute);
        // outlineLevel is the only short attribute, so its descriptor is built on Short.TYPE and
        // this handler boxes with Short.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Unset outlineLevel gives null; a set level of 1 gives Short 1.
                if (!target.hasOutlineLevel()) {
                    return null;
                }
                return Short.valueOf(target.getOutlineLevel());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears outlineLevel through deleteOutlineLevel.
                    target.deleteOutlineLevel();
                    return;
                }
                // Needs a Short: a Long or Integer holding 1 fails the cast and becomes
                // IllegalStateException, while Short 1 leads to setOutlineLevel((short) 1).
                target.setOutlineLevel(((Short) value).shortValue());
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

        //-- _collapsed
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_collapsed", "collapsed", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                // Null when collapsed is unset, otherwise the boxed flag.
                if (!target.hasCollapsed()) {
                    return null;
                }
                return Boolean.valueOf(target.getCollapsed());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col) object;
                if (value == null) {
                    // Null clears collapsed through deleteCollapsed.
                    target.deleteCollapsed();
                    return;
                }
                // Unboxes the Boolean and stores it with setCollapsed.
                target.setCollapsed(((Boolean) value).booleanValue());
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
        // Last registration: CT_Col ends with ten attribute descriptors and no element
        // descriptors.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No field is designated as the identity of a CT_Col object.
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Each handler above casts its target to this class, so the two must stay in agreement.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returning this makes the descriptor its own type validator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
