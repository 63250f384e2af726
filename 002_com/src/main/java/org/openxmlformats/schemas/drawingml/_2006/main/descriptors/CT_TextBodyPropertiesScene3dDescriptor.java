package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBodyPropertiesScene3d'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBodyPropertiesScene3d
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextBodyPropertiesScene3dDescriptor extends
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_Scene3DDescriptor {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * java-class as defined by &lt;schemaBinding&gt;; used for element
     * conditions
     */
    private boolean _elementDefinition;

    /**
     * Identity field, null if class is not an identity class.
     */
    @SuppressWarnings("rawtypes")
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * The descriptor for the scene3d element of text body properties. It inherits every field from
     * CT_Scene3DDescriptor and adds only the element name and namespace.
     */
    public CT_TextBodyPropertiesScene3dDescriptor() {
        super();
        // The parent descriptor is attached without flattening, so its fields stay with a separate
        // instance.
        this.setExtendsWithoutFlatten(new CT_Scene3DDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "scene3d";
        _elementDefinition = true;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Method getIdentity
     * 
     * 
     * 
     * @return the identity field, null if this class has no identity.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned, so the identity always comes from the parent descriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBodyPropertiesScene3d.class;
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
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns the value of field 'elementDefinition'. The field
     * 'elementDefinition' has the following description: internal content
     * descriptor
     * 
     * @return the value of field 'ElementDefinition'.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
