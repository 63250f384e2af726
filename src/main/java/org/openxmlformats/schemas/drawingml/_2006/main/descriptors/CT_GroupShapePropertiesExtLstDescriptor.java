/*
 * Tells Castor XML how a CT_GroupShapePropertiesExtLst object maps to the extLst element in the
 * DrawingML main namespace. The extension list structure comes from
 * CT_OfficeArtExtensionListDescriptor. It is used both as the Java superclass and as the parent
 * registered through setExtendsWithoutFlatten. This class only supplies the element name,
 * namespace and Java class, all set in the constructor and read back unchanged by the getters.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_GroupShapePropertiesExtLstDescriptor  extends CT_OfficeArtExtensionListDescriptor {




      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    /**
     * This is never assigned here, so identity always comes from the extension list superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GroupShapePropertiesExtLstDescriptor() {
        super();

        // The generic extension list descriptor is registered as the extended type, and its fields
        // are not flattened into this descriptor.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "extLst";
        // true: this describes the concrete extLst element, not a reusable type.
        _elementDefinition = true;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GroupShapePropertiesExtLstDescriptor()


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
         // No access mode is declared; the result is always null.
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
            // Taken whenever _identity is null, which in this class is always.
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesExtLst.class;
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
        // No prefix is ever stored, so this returns null.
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
        // The same instance serves as the descriptor and its TypeValidator.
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
