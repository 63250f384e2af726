package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_PivotCacheRecordsExtLstDescriptor.
 */
@SuppressWarnings("rawtypes")
public class CT_PivotCacheRecordsExtLstDescriptor extends CT_ExtensionListDescriptor {

    /**
     * Field _nsURI
     */
    private String _nsURI;

    /**
     * Field _xmlName
     */
    private String _xmlName;

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCacheRecordsExtLstDescriptor() {
        super();
        // The base extension-list descriptor is attached without flattening, so its fields stay
        // under the parent type instead of being copied into this descriptor.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_ExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // Both this and the pivot-field extension list use the XML name extLst; the Java class
        // from getJavaClass is what tells them apart.
        _xmlName = "extLst";
        // True because this descriptor stands for an element declaration rather than only a
        // complex type.
        _elementDefinition = true;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity
     * 
     * @return the identity field, null if this class has no
     *         identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // This class never assigns _identity, so the identity always comes from the extension-list
        // base descriptor.
        return _identity != null ? _identity : super.getIdentity();
    }

    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheRecordsExtLst.class;
    }

    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     * 
     * @return the namespace URI used when marshaling and
     *         unmarshaling as XML.
     */
    @Override
	public String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator
     * 
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
	public String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     * 
     * @return true if XML schema definition of this Class is that
     *         of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
