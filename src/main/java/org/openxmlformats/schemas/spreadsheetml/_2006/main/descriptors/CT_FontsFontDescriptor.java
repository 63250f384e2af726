package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Descriptor for the "font" element inside CT_Fonts. It reuses every field of CT_FontDescriptor
 * and changes only the element name and the element-definition flag.
 */
public class CT_FontsFontDescriptor extends CT_FontDescriptor {
    private boolean _elementDefinition;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/


    public CT_FontsFontDescriptor() {
        super();
        // The parent's fields are linked rather than copied, so any change to CT_FontDescriptor
        // also applies here.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_FontDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "font";
        // True because this describes a named element, not the CT_Font type itself.
        _elementDefinition = true;
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.Returns the access mode specified for
     * this class.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.Returns the identity field, null if
     * this class has no identity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // With no identity of its own, this falls back to the parent descriptor's identity.
        return _identity == null ? super.getIdentity() : _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.Returns the Java class being described
     * by this descriptor.
     * 
     * @return the Java class being described by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.Returns the namespace prefix to
     * use when marshaling as XML.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.Returns the namespace URI used when
     * marshaling and unmarshaling as XML.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.Returns a TypeValidator for the class
     * descriptor.
     * 
     * @return a specific validator for the class descriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.Returns the XML Schema name used when
     * marshaling and unmarshaling as XML.
     * 
     * @return the XML Schema name used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.Returns true if XML schema
     * definition of this Class is that of a global
     * element or element with anonymous type definition.
     * 
     * @return true if this XML schema definition of this Class
     * is that of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
