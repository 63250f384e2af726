/*
 * Tells Castor about the ea element of the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesEa and shaped by CT_TextFontDescriptor. The constructor runs the
 * parent constructor and registers a new CT_TextFontDescriptor as the extended type without
 * flattening. It then sets the element's own namespace, the name ea and the element flag. The
 * getters below report those values instead of the parent's.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesEaDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor {

    /**
     * These shadow the parent's same-named private fields; the overridden getters read only these.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesEaDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "ea";
        // Marks this as an element descriptor, whereas the extended font descriptor describes a
        // type.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity stays null in this class, so the parent's identity is always returned.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesEa.class;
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
