/*
 * Tells Castor about the latin element in the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesLlatin and laid out by CT_TextFontDescriptor. The constructor runs the
 * parent constructor and registers a fresh CT_TextFontDescriptor as the extended type without
 * flattening. It then stores the element's namespace, the name latin and the element flag. The
 * getters below report those stored values instead of the parent's.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesLlatinDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor {

    /**
     * These shadow the parent's private fields, so the overridden getters see only these values.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesLlatinDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "latin";
        // True since this describes the latin element, while the extended descriptor describes the
        // font type.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Nothing in this class sets _identity, so the parent's identity is always used.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesLlatin.class;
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
