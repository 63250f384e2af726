package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBodyPropertiesPrstTxWarp'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBodyPropertiesPrstTxWarp
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextBodyPropertiesPrstTxWarpDescriptor extends
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PresetTextShapeDescriptor {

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
     * The descriptor for the prstTxWarp element. It inherits every field from
     * CT_PresetTextShapeDescriptor and sets only the element name and namespace.
     */
    public CT_TextBodyPropertiesPrstTxWarpDescriptor() {
        super();
        // The parent descriptor is attached without flattening, so its fields stay with a separate
        // instance.
        this.setExtendsWithoutFlatten(new CT_PresetTextShapeDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "prstTxWarp";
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
        // _identity is never set here, so this always delegates to the parent descriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBodyPropertiesPrstTxWarp.class;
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
