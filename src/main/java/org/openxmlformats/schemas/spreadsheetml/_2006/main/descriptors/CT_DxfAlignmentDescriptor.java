package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_DxfAlignmentDescriptor.
 */
public class CT_DxfAlignmentDescriptor extends org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_CellAlignmentDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_DxfAlignmentDescriptor() {
        super();
        // Links to the CT_CellAlignment descriptor as a base type without copying its field
        // descriptors into this one. Inherited fields are looked up through that base descriptor.
        this.setExtendsWithoutFlatten(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_CellAlignmentDescriptor());
        // These are set after super() because the fields here shadow the private fields of the
        // superclass. The getters below read only these copies.
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The element name "alignment" matches the child name that CT_DxfDescriptor registers for
        // CT_DxfAlignment.
        _xmlName = "alignment";
        // True because this descriptor stands for an element named "alignment", not for a named
        // type.
        _elementDefinition = true;
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null means the default access mode applies.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Falls back to the identity of the base descriptor, because this class never sets its
        // own.
        if (_identity == null)
            return super.getIdentity();
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Descriptor for CT_DxfAlignment, even though its fields come from the cell alignment
        // base.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfAlignment.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own validator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
