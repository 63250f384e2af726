/*
 * Tells Castor XML how a CT_GroupShapePropertiesScene3d object maps to a scene3d element in the
 * DrawingML main namespace. The field layout comes from CT_Scene3DDescriptor in two ways: it is
 * the Java superclass, and a separate instance of it is registered as the extended descriptor.
 * This class only fixes the element name, namespace URI and target Java class. All state is set
 * once in the constructor, and no method here changes it afterwards.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_GroupShapePropertiesScene3dDescriptor  extends CT_Scene3DDescriptor {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    /**
     * This is never assigned in this class, so getIdentity always falls through to the parent
     * descriptor's identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GroupShapePropertiesScene3dDescriptor() {
        super();

        // Registers a new CT_Scene3D descriptor as the type this one extends, without flattening
        // (copying) its field descriptors into this descriptor. The fields are reached through the
        // Java superclass instead.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_Scene3DDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "scene3d";
        // true marks this as an element definition named scene3d. The group properties descriptor
        // sets false, because it describes a type.
        _elementDefinition = true;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GroupShapePropertiesScene3dDescriptor()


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
         // No access mode is declared, so callers always get null.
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
            // The fallback keeps the identity of the scene 3D type in use, because _identity stays
            // null.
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesScene3d.class;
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
        // _nsPrefix is never assigned, so no prefix is ever supplied and this returns null.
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
        // The descriptor acts as its own TypeValidator, so the object returned is this same
        // instance.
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
