/*
 * Describes to Castor how a CT_Marker maps to XML: four child elements, col, colOff, row and
 * rowOff, in that order, all in the spreadsheetDrawing namespace. The two index fields are
 * primitive ints and the two offsets are primitive longs. Each handler therefore boxes a value on
 * the way out and unboxes it on the way in. Each handler also uses the marker's has/delete methods
 * so that an unset value stays absent instead of being written as zero. The four handler blocks
 * are identical except for the accessor names and the Integer or Long type.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for CT_Marker: binds each attribute and child element to its accessors.
 */
public class CT_MarkerDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_MarkerDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "CT_Marker";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _col
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_col", "col", org.exolab.castor.xml.NodeType.Element);
        // The element name is qualified with the spreadsheetDrawing namespace, so an unqualified
        // col element would not match this field.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Returning null for an unset column lets Castor omit the element. For example, a
            // marker on which setCol(3) was called yields Integer 3, while a fresh marker yields
            // null rather than the primitive default of 0.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (!target.hasCol()) {
                    return null;
                }
                return Integer.valueOf(target.getCol());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                // A null value clears the has flag through deleteCol, keeping getValue consistent
                // with the next marshal.
                if (value == null) {
                    target.deleteCol();
                    return;
                }
                // The cast assumes Castor converted the element text to an Integer. Any other type
                // throws ClassCastException, which the catch below turns into
                // IllegalStateException.
                target.setCol(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    // Only the original exception's toString text is carried into the
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // There is no object to construct for a primitive field, so this returns null.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _colOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_colOff", "colOff", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Same absent-means-null rule as col, but boxed as Long, since the offset is a long. A
            // column offset of 0 that was explicitly set is still written, because hasColOff
            // decides, not the value.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (!target.hasColOff()) {
                    return null;
                }
                return Long.valueOf(target.getColOff());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (value == null) {
                    target.deleteColOff();
                    return;
                }
                // Expects a Long. An Integer here would fail the cast and surface as
                // IllegalStateException.
                target.setColOff(((Long) value).longValue());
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

        //-- _row
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_row", "row", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Row follows the col pattern exactly: null when hasRow is false, otherwise the boxed
            // int.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (!target.hasRow()) {
                    return null;
                }
                return Integer.valueOf(target.getRow());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (value == null) {
                    target.deleteRow();
                    return;
                }
                target.setRow(((Integer) value).intValue());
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

        //-- _rowOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_rowOff", "rowOff", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                if (!target.hasRowOff()) {
                    return null;
                }
                return Long.valueOf(target.getRowOff());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker target = (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) object;
                // Null deletes the row offset; otherwise the Long is unboxed into setRowOff.
                if (value == null) {
                    target.deleteRowOff();
                    return;
                }
                target.setRowOff(((Long) value).longValue());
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
     * No access mode is declared for this descriptor.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * CT_Marker has no identity field, so markers are not resolved by ID reference.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker.class;
    }

    /**
     * _nsPrefix is never assigned in this class, so this returns null.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor validates its own instances against the field descriptors registered above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * False because this descriptor is for the CT_Marker type, not a global element.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
