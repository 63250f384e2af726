package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Descriptor for the global element wsDr in the spreadsheetDrawing namespace, bound to WsDr. Its
 * fields come from the CT_Drawing type descriptor.
 */
public class WsDrDescriptor
extends     CT_DrawingDescriptor
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public WsDrDescriptor() {
        super();
        // Links a separate instance of the type descriptor as the extended one, rather than
        // copying its field descriptors into this one.
        setExtendsWithoutFlatten(new CT_DrawingDescriptor());
        // The URI and _xmlName together decide which element maps to this class, so both must
        // match the schema exactly.
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "wsDr";
        // Set because this is a global element declaration, so isElementDefinition always returns
        // true.
        _elementDefinition = true;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     *
     * @return AccessMode when this Descriptor was created.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity
     *
     * @return XMLFieldDescriptor which represents the identity
     *             (key) field of this class
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        if (_identity == null) {
            // _identity is never assigned in this class, so the key field always comes from the
            // type descriptor.
            return super.getIdentity();
        }
          return _identity;
    }

    /**
     * Method getJavaClass
     *
     * @return Class corresponding to this Descriptor
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.WsDr.class;
    }

    /**
     * Method getNameSpacePrefix
     *
     * @return namespace prefix used when marshaling/unmarshaling
     *             qualified namespace prefix
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        // Always null here, because _nsPrefix is never set.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     *
     * @return namespace uri used when marshaling/unmarshaling
     *             qualified namespace URI
     */
    @Override
	public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator
     *
     * @return Validator which can be used for validating the Class
     *             represented by this descriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor itself is the validator for the bound class.
        return this;
    }

    /**
     * Method getXMLName
     *
     * @return XML Schema name used when marshalling
     *             or unmarshalling the Class which this descriptor represents.
     */
    @Override
	public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     *
     * @return true if this XML Schema structure type has been
     *             created from a global element declaration.
     */
    @Override
	public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
