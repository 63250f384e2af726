package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBlipBulletBlip'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip
 * 
 */
@SuppressWarnings("unchecked")
public class CT_TextBlipBulletBlipDescriptor extends
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_BlipDescriptor {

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
     * The descriptor for the blip element inside a blip bullet. It reuses every field of
     * CT_BlipDescriptor and only renames the element.
     */
    public CT_TextBlipBulletBlipDescriptor() {
        super();
        // Linking to the parent descriptor without flattening keeps the inherited fields owned by
        // a separate CT_BlipDescriptor instance.
        this.setExtendsWithoutFlatten(new CT_BlipDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "blip";
        // true marks this descriptor as describing a named element, blip, not an anonymous type.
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
        // This class never assigns its own identity, so the parent's identity field is always the
        // one returned.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBlipBulletBlip.class;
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
