package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class descriptor for type
 * '{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBulletColorFollowText'
 * java class: org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletColorFollowText
 * 
 */
public class CT_TextBulletColorFollowTextDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_TextBulletColorFollowText";

    /**
     * java-class as defined by &lt;schemaBinding&gt;; used for element
     * conditions
     */
    private boolean _elementDefinition = false;

    /**
     * Identity field, null if class is not an identity class.
     */
    @SuppressWarnings("rawtypes")
    private org.exolab.castor.xml.XMLFieldDescriptor _identity = null;

    /**
     * Registers no fields, so the type maps to an element with no attributes and no children. Its
     * presence alone carries the meaning.
     */
    public CT_TextBulletColorFollowTextDescriptor() {
        super();
    }

    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Always null, because this type has no identity field.
     */
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletColorFollowText.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own validator. With no fields registered, there is nothing to
     * check beyond the element itself.
     */
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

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
