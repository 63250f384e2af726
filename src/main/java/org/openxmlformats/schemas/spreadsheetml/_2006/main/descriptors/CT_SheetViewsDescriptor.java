/*
 * Castor XML class descriptor that maps CT_SheetViews to an element in the spreadsheetml
 * namespace. It has a repeating, required "sheetView" child and an optional single "extLst" child.
 * The constructor builds one field descriptor per child, each with an anonymous handler that
 * Castor calls while marshaling (getValue) and unmarshaling (newInstance, then setValue, or
 * resetValue to clear). The order of the addFieldDescriptor calls sets the expected order of the
 * children. The getters below return fixed metadata, and getValidator hands back the descriptor
 * itself as the type validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_SheetViewsDescriptor.
 *
 */
@SuppressWarnings("serial")
public class CT_SheetViewsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "CT_SheetViews";

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition = false;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetViewsDescriptor() {
        super();
        // A sequence compositor makes child order significant, so "sheetView" entries are expected
        // before "extLst" because their descriptor is added first.
        setCompositorAsSequence();
        // These two locals are reused for every child. A validator is therefore attached to
        // whichever descriptor was assigned most recently, so each validation block must stay
        // directly after its own field block.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  _xmlFieldDescriptor = null;
        org.exolab.castor.xml.FieldValidator      _fieldValidator     = null;


        //-- initialize element descriptors

        //-- _CT_SheetViewsSheetViewList
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsSheetView.class, "_CT_SheetViewsSheetViewList", "sheetView", org.exolab.castor.xml.NodeType.Element);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews) object;
                    // The whole collection is returned; because the field is multivalued, Castor
                    // iterates it and writes one "sheetView" element per entry.
                    return target.getCT_SheetViewsSheetView();
                }

                // This is called once per parsed "sheetView" element, so three elements in the
                // input become three appended entries in document order.
                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews) object;
                        target.addCT_SheetViewsSheetView( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsSheetView) value);
                    } catch (java.lang.Exception ex) {
                        // Any failure, including a ClassCastException when object is not a
                        // CT_SheetViews, is rethrown carrying only ex.toString(), so the original
                        // stack trace is lost.
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                // Clears all collected sheet views, so the field can be reset without replacing
                // the owning object.
                public void resetValue( java.lang.Object object)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews) object;
                        target.removeAllCT_SheetViewsSheetView();
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                // The parent is ignored; a fresh empty view is created for Castor to fill from the
                // element's content before setValue adds it.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsSheetView();
                }
            } );
        _xmlFieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Required plus multivalued means at least one entry must exist; the matching minOccurs of
        // 1 is enforced by the validator below.
        _xmlFieldDescriptor.setRequired(true);
        _xmlFieldDescriptor.setMultivalued(true);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _CT_SheetViewsSheetViewList
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // With minOccurs 1, validating a CT_SheetViews whose view list is empty fails.
            _fieldValidator.setMinOccurs(1);
        }
        _xmlFieldDescriptor.setValidator(_fieldValidator);
        //-- _CT_SheetViewsExtLst
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsExtLst.class, "_CT_SheetViewsExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Unlike the list handler, this one defines no resetValue and stores a single object
        // through a setter instead of appending.
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews) object;
                    return target.getCT_SheetViewsExtLst();
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews) object;
                        target.setCT_SheetViewsExtLst( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsExtLst) value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewsExtLst();
                }
            } );
        _xmlFieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // No setRequired call is made here, so "extLst" may be absent, and being single-valued it
        // maps to one object, not a list.
        _xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _CT_SheetViewsExtLst
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        _xmlFieldDescriptor.setValidator(_fieldValidator);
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
        // Nothing in this class assigns _identity, so this returns null and the type has no
        // identity field.
        return _identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViews.class;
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
        // The descriptor is its own TypeValidator, so validation of a CT_SheetViews runs against
        // the field validators registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // This is the schema type name rather than an element name, which is why
        // isElementDefinition reports false.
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
