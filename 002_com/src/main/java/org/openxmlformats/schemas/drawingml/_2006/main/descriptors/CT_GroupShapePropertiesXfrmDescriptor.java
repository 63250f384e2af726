/*
 * Tells Castor XML how a CT_GroupShapePropertiesXfrm object maps to the xfrm element in the
 * DrawingML main namespace. It inherits the field layout from CT_GroupTransform2DDescriptor. That
 * descriptor is both the Java superclass and, through setExtendsWithoutFlatten, the registered
 * parent type. The constructor sets the element name and namespace once, and the getters only read
 * those values back.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_GroupShapePropertiesXfrmDescriptor extends CT_GroupTransform2DDescriptor {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    /**
     * This field is private and never set here, so getIdentity always returns the superclass
     * identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GroupShapePropertiesXfrmDescriptor() {
        super();

        // The parent transform descriptor is linked as the extended type without its field
        // descriptors being copied into this one.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GroupTransform2DDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "xfrm";
        // true means this descriptor stands for the concrete xfrm element rather than an abstract
        // type.
        _elementDefinition = true;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GroupShapePropertiesXfrmDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * 
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
         // This always returns null; no access mode is declared for this element.
         return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity
     * 
     * 
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        if (_identity == null) {
            // This falls back because _identity is null, so the identity defined by the group
            // transform type applies.
            return super.getIdentity();
        }
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     * 
     * 
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesXfrm.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // No prefix is ever stored, so the result is null and Castor gets no prefix from this
        // descriptor.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     * 
     * 
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor doubles as the validator, so this returns the same instance.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
