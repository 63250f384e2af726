package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Class org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_Path2DQuadBezierToPtDescriptor
 */
public class CT_Path2DQuadBezierToPtDescriptor extends CT_AdjPoint2DDescriptor {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "pt";

    /**
     * True because "pt" describes a concrete element, unlike the complex-type descriptors whose
     * flag is false.
     */
    private boolean _elementDefinition = true;

    //variable for holding identity
    private org.exolab.castor.mapping.FieldDescriptor _identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_Path2DQuadBezierToPtDescriptor() {
        super();
        // Ties this element descriptor to the base point type without copying its fields, so the
        // "pt" element inherits the point attributes from CT_AdjPoint2DDescriptor.
        setExtendsWithoutFlatten(new CT_AdjPoint2DDescriptor());
    } //-- CT_Path2DQuadBezierToPtDescriptor()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the Java class that this descriptor
     * represents.
     * 
     * @return
     *    The type of the Java class that this
     *    descriptor represents.
     */
    @Override
	public java.lang.Class<?> getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_Path2DQuadBezierToPt.class;
    } //-- java.lang.Class<?> getJavaClass() 

    /**
     * Returns the name of the XML Schema or DTD
     * namespace that this descriptor belongs to.
     * 
     * @return
     *    A namespace URI.
     */
    @Override
	public java.lang.String getNameSpaceURI() {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Returns the XML Name for this Class.
     * 
     * @return
     *    The XML name for this class.
     */
    @Override
	public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns a flag which indicates if this class is an Element or
     * represents an XML Schema Complex Type definition.
     * 
     * @return
     *    true if this class is an Elemnent, false if this class
     *    represents an XML Schema Complex Type definition.
     */
    @Override
	public boolean isElementDefinition() {
        return _elementDefinition;
    }

    @Override
	public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Gets the field of this class which represents
     * the identity field for the object represented
     * by this class (if class is used as a class descriptor.)
     *       the identity field, null if this class has
     *       no identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Falls back to the inherited identity when none is set locally; since the field is never
        // assigned here, the base descriptor's identity is always the one returned.
        return _identity == null ? super.getIdentity() : _identity;
    }

    @Override
	@SuppressWarnings("rawtypes")
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

}
