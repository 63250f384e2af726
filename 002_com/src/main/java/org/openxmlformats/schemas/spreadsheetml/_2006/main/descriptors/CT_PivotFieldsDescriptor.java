/*
 * Maps CT_PivotFields objects to and from XML for the Castor framework: an optional count
 * attribute and a required, repeating pivotField element, both in the spreadsheetml main
 * namespace. The constructor builds one field descriptor per XML node. Each descriptor pairs a
 * handler, which reads or writes the CT_PivotFields object, with a validator that holds the schema
 * limits. Castor calls the handlers while marshaling and unmarshaling and runs the validators when
 * it validates. The remaining methods report the fixed namespace, schema type name and target
 * class set up in the constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_PivotFieldsDescriptor.
 */
public class CT_PivotFieldsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotFieldsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // This is the schema type name, not an element name, which is why _elementDefinition is
        // false just below.
        _xmlName = "CT_PivotFields";
        _elementDefinition = false;
        // Tells Castor the child elements form a sequence, so element descriptors must be added in
        // schema order.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator;

        //-- initialize attribute descriptors

        //-- _count
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                long.class, "_count", "count",
                org.exolab.castor.xml.NodeType.Attribute);
        // Handler for count: getValue returns null when the attribute was never set, so Castor
        // leaves it out on output instead of writing 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields) object;
                if(!target.hasCount()) { return null; }
                return new java.lang.Long(target.getCount());
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                // The unmarshaled text arrives already converted to a Long. A null or non-Long
                // value fails inside the try and is rethrown as IllegalStateException carrying the
                // original exception's text.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields) object).setCount(
                            ((java.lang.Long) value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            // Supplies a starting value of 0 when Castor asks for a fresh instance of this
            // primitive field.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.Long( (long) 0 );
            }
        };
        desc.setHandler(handler);
        // count is a single attribute value, not a list.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _count
        org.exolab.castor.xml.FieldValidator _countFieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Range check for count: 0 and 4294967295 pass, while -1 or 4294967296 fail validation.
        // The upper bound is beyond the int range, which is why the field is typed long.
        org.exolab.castor.xml.validators.LongValidator typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
        _countFieldValidator.setValidator(typeValidator2);
        typeValidator2.setMinInclusive(0L);
        typeValidator2.setMaxInclusive(4294967295L);
        desc.setValidator(_countFieldValidator);
        //-- initialize element descriptors

        //-- _pivotFieldList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.spreadsheetml._2006.main.PivotField.class, "_pivotFieldList", "pivotField",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the pivotField list: unmarshaling passes each parsed element to setValue
        // separately, and it is appended with addPivotField. Three pivotField elements in the
        // input therefore give three calls, in document order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields) object;
                // Returns the whole collection; on output Castor writes one pivotField element per
                // entry.
                return target.getPivotField();
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields) object;
                    target.addPivotField( (org.openxmlformats.schemas.spreadsheetml._2006.main.PivotField) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public void resetValue(Object object)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields) object;
                       // Empties the list when Castor resets this field.
                       target.removeAllPivotField();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            // Creates the empty PivotField that Castor fills from a pivotField element before
            // handing it to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.PivotField();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Marked required, so an absent pivotField counts as missing.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _pivotFieldList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // At least one pivotField must be present; no maximum is set, so any larger number
            // passes.
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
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
        // Returns null, so no access mode is specified for this class.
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
        return _identity;
    }

    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        // Ties this descriptor to CT_PivotFields, the class that every handler above casts its
        // object to.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotFields.class;
    }

    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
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
	public java.lang.String getNameSpaceURI(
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
        // The descriptor serves as its own type validator, so validating a CT_PivotFields applies
        // the field validators registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName(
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
        // False here: the descriptor maps a named complex type rather than a global element.
        return _elementDefinition;
    }

}
