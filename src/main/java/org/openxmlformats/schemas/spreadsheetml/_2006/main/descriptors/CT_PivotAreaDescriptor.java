/*
 * Tells the Castor XML framework how a CT_PivotArea object maps to XML. It registers twelve
 * attribute descriptors and no child elements. Each descriptor pairs an XML attribute name with an
 * anonymous handler that reaches the object only through its accessors. Handlers for primitive
 * attributes (int, long, boolean) check a has-flag on read and call a delete method on a null
 * write. Handlers for String and enum attributes pass values through unchanged. The two enum
 * attributes, type and axis, are wrapped in an EnumFieldHandler that converts between attribute
 * text and the enum type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PivotArea: binds each attribute and child element to its accessors.
 */
public class CT_PivotAreaDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Stays false, so Castor treats this descriptor as describing the CT_PivotArea complex type,
     * not a standalone element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Only read by getNameSpacePrefix and never assigned, so that getter always returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * The descriptors are registered in this order: field, type, dataOnly, labelOnly, grandRow,
     * grandCol, cacheIndex, outline, offset, collapsedLevelsAreSubtotals, axis, fieldPosition. The
     * desc and handler locals are overwritten for each one, so every block ends with
     * addFieldDescriptor before the next begins.
     */
    public CT_PivotAreaDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PivotArea";
        _elementDefinition = false;
        // A sequence compositor is declared, but every descriptor added below uses
        // NodeType.Attribute, so no child element falls under it.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _field
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_field", "field", org.exolab.castor.xml.NodeType.Attribute);
        // field is declared as Integer.TYPE, a primitive int. Its handler therefore boxes and
        // unboxes through Integer and cannot use null to mean a missing attribute on the object
        // itself.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // hasField tells an unset attribute apart from a real 0. Unset gives null, while a
                // stored 0 gives Integer 0 and is still written out.
                if (!target.hasField()) {
                    return null;
                }
                return Integer.valueOf(target.getField());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // Null removes the attribute through deleteField. Otherwise the value must be an
                // Integer, so an attribute text of "2" parsed to Integer 2 ends in setField(2).
                if (value == null) {
                    target.deleteField();
                    return;
                }
                target.setField(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    // A wrong value type, for example a Long given to this int field, throws
                    // ClassCastException inside the try. It is rethrown as IllegalStateException
                    // carrying only that exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // No object is built for this field; the parsed value reaches the object only through
            // setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // type holds an ST_PivotAreaType value rather than a primitive, and it is marked immutable
        // so it is replaced whole, not filled in.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // No has-check applies because getType can itself return null for an unset type,
                // which stands for absence.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).getType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).setType((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The inner handler is not installed directly. The EnumFieldHandler wrapper converts
        // attribute text into an ST_PivotAreaType before calling the inner setValue, and turns the
        // value from getType back into text when writing.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _dataOnly
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_dataOnly", "dataOnly", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // dataOnly is a primitive boolean, so false alone cannot mark absence. hasDataOnly
                // decides between null and a boxed Boolean, for example true becomes Boolean.TRUE.
                if (!target.hasDataOnly()) {
                    return null;
                }
                return Boolean.valueOf(target.getDataOnly());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // A null write calls deleteDataOnly so hasDataOnly turns false again. A non-null
                // value must be a Boolean and is unboxed into setDataOnly.
                if (value == null) {
                    target.deleteDataOnly();
                    return;
                }
                target.setDataOnly(((Boolean) value).booleanValue());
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

        //-- _labelOnly
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_labelOnly", "labelOnly", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // labelOnly follows the same boolean pattern as dataOnly, with hasLabelOnly gating
                // the read and deleteLabelOnly handling null.
                if (!target.hasLabelOnly()) {
                    return null;
                }
                return Boolean.valueOf(target.getLabelOnly());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteLabelOnly();
                    return;
                }
                target.setLabelOnly(((Boolean) value).booleanValue());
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

        //-- _grandRow
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_grandRow", "grandRow", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // grandRow and grandCol below use identical logic. Only the accessor names differ,
                // so a change to one usually belongs in the other.
                if (!target.hasGrandRow()) {
                    return null;
                }
                return Boolean.valueOf(target.getGrandRow());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteGrandRow();
                    return;
                }
                target.setGrandRow(((Boolean) value).booleanValue());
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

        //-- _grandCol
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_grandCol", "grandCol", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // An unset grandCol gives null and a set one gives its boxed boolean, in the same
                // way as grandRow.
                if (!target.hasGrandCol()) {
                    return null;
                }
                return Boolean.valueOf(target.getGrandCol());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteGrandCol();
                    return;
                }
                target.setGrandCol(((Boolean) value).booleanValue());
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

        //-- _cacheIndex
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_cacheIndex", "cacheIndex", org.exolab.castor.xml.NodeType.Attribute);
        // cacheIndex is declared Boolean.TYPE here, so its handler boxes and unboxes through
        // Boolean like the other flag attributes.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // With hasCacheIndex false the read gives null even if getCacheIndex would return
                // a default.
                if (!target.hasCacheIndex()) {
                    return null;
                }
                return Boolean.valueOf(target.getCacheIndex());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteCacheIndex();
                    return;
                }
                target.setCacheIndex(((Boolean) value).booleanValue());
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

        //-- _outline
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_outline", "outline", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // outline shares the boolean presence pattern: hasOutline gates the read and
                // deleteOutline handles a null write.
                if (!target.hasOutline()) {
                    return null;
                }
                return Boolean.valueOf(target.getOutline());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteOutline();
                    return;
                }
                target.setOutline(((Boolean) value).booleanValue());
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

        //-- _offset
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_offset", "offset", org.exolab.castor.xml.NodeType.Attribute);
        // offset is kept as a String and marked immutable, so the attribute text is stored as is,
        // with no parsing into numbers.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Unlike the primitive attributes there is no has-check, so whatever getOffset
                // returns, null included, is handed back as the attribute value.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).getOffset();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // A null offset goes straight to setOffset; no delete method is called for String
                // attributes.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).setOffset((String) value);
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

        //-- _collapsedLevelsAreSubtotals
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_collapsedLevelsAreSubtotals", "collapsedLevelsAreSubtotals", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // hasCollapsedLevelsAreSubtotals gates the read just as the other boolean flags
                // are gated.
                if (!target.hasCollapsedLevelsAreSubtotals()) {
                    return null;
                }
                return Boolean.valueOf(target.getCollapsedLevelsAreSubtotals());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // Null clears the flag through its delete method instead of storing false.
                if (value == null) {
                    target.deleteCollapsedLevelsAreSubtotals();
                    return;
                }
                target.setCollapsedLevelsAreSubtotals(((Boolean) value).booleanValue());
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

        //-- _axis
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis.class, "_axis", "axis", org.exolab.castor.xml.NodeType.Attribute);
        // axis is the second enum-typed attribute, ST_Axis, and is marked immutable like type.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns getAxis directly; a null result stands for an unset axis.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).getAxis();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object).setAxis((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The EnumFieldHandler wrapper converts between attribute text and ST_Axis. Without it,
        // setValue would receive text and the cast to ST_Axis would fail, coming out as
        // IllegalStateException.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _fieldPosition
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fieldPosition", "fieldPosition", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                // hasFieldPosition separates an unset attribute from a stored 0L.
                if (!target.hasFieldPosition()) {
                    return null;
                }
                return Long.valueOf(target.getFieldPosition());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea) object;
                if (value == null) {
                    target.deleteFieldPosition();
                    return;
                }
                // An attribute parsed to Long 3 reaches the object as setFieldPosition(3L).
                target.setFieldPosition(((Long) value).longValue());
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
     * Returns null, so no access mode is declared for CT_PivotArea objects.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No descriptor is designated as the identity, so CT_PivotArea objects carry no ID field for
     * Castor.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Links this descriptor to CT_PivotArea; each handler above casts its argument to this same
     * class.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotArea.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself as the validator, so checks run against the twelve field
     * descriptors added in the constructor.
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
