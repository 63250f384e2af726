/*
 * Tells Castor about the ln element in the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesLn. Its content layout comes from CT_LinePropertiesDescriptor. The
 * constructor runs the parent constructor and records a fresh CT_LinePropertiesDescriptor as the
 * extended type without flattening. It then sets its own namespace, the name ln and the element
 * flag. The overridden getters return these values in place of the parent's.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesLnDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_LinePropertiesDescriptor {

    /**
     * These shadow the line-properties descriptor's private fields, and the getters in this class
     * read these copies.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesLnDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_LinePropertiesDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "ln";
        // True because ln is described as an element rather than as the line-properties type.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned here, so identity always falls back to
        // CT_LinePropertiesDescriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesLn.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
