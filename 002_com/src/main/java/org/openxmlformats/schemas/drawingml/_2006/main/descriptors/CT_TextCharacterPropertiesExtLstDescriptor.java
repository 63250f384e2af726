/*
 * Tells Castor about the extLst element in the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesExtLst. Its structure is taken from
 * CT_OfficeArtExtensionListDescriptor. The constructor runs that parent's constructor and records
 * a fresh instance of it as the extended type without flattening. It then fills its own fields
 * with the namespace, the name extLst and the element flag, which the overridden getters return.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesExtLstDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor {

    /**
     * These shadow the parent's private fields, so the element's name and namespace live here, not
     * in the parent.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesExtLstDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "extLst";
        // True because extLst is described as an element rather than as the extension-list type.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Since _identity is never set here, identity lookups always fall through to the
        // extension-list descriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesExtLst.class;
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
