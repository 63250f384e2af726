package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Format;

/**
 * Castor descriptor for CT_Format: "action" and "dxfId" attributes, a required "pivotArea" child,
 * then an optional "extLst", in that sequence.
 */
public class CT_FormatDescriptor extends XMLClassDescriptorImpl {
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


    public CT_FormatDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Format";
        _elementDefinition = false;
        //-- set grouping compositor
        setCompositorAsSequence();

        //--- FIELDS ---//

        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              fieldHandler   = null;

        //--- _action
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FormatAction.class,
                "_action",
                "action",
                org.exolab.castor.xml.NodeType.Attribute);
        fieldHandler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                CT_Format targetCast = (CT_Format) target;
                // A null action is returned as is, so an unset action attribute is not written.
                return targetCast.getAction();
            }
            public void setValue( java.lang.Object target, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Format targetCast = (CT_Format) target;
                    targetCast.setAction( (org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FormatAction) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        // The raw handler is wrapped so that attribute text is converted to and from
        // ST_FormatAction enum constants.
        fieldHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FormatAction.class, fieldHandler);
        // Marked immutable because enum values are replaced whole, never changed in place.
        desc.setImmutable(true);
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _action
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
        //--- _dxfId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                long.class,
                "_dxfId",
                "dxfId",
                org.exolab.castor.xml.NodeType.Attribute);
        fieldHandler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) 
                    throws java.lang.IllegalStateException
            {
                CT_Format targetCast = (CT_Format) target;
                // An absent dxfId returns null so it is not written as 0.
                if (!targetCast.hasDxfId()) return null;
                return java.lang.Long.valueOf(targetCast.getDxfId());
            }
            public void setValue( java.lang.Object target, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Format targetCast = (CT_Format) target;
                    // There is no null check here, so a null value fails during unboxing and is
                    // rethrown as IllegalStateException.
                    targetCast.setDxfId( ((java.lang.Long) value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return java.lang.Long.valueOf(0L);
            }
        } );
        desc.setHandler(fieldHandler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _dxfId
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
              org.exolab.castor.xml.validators.LongValidator typeValidator;
              typeValidator = new org.exolab.castor.xml.validators.LongValidator();
              fieldValidator.setValidator(typeValidator);
              // dxfId is limited to the unsigned 32-bit range, 0 to 4294967295.
              typeValidator.setMinInclusive(0L);
              typeValidator.setMaxInclusive(4294967295L);
            }
            desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        //-- _CT_FormatPivotArea
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatPivotArea.class, "_CT_FormatPivotArea", "pivotArea", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
            {
                CT_Format target = (CT_Format) object;
                return target.getCT_FormatPivotArea();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Format target = (CT_Format) object;
                    // Single-valued, so a second pivotArea element replaces the first instead of
                    // being appended.
                    target.setCT_FormatPivotArea( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatPivotArea) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatPivotArea();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // pivotArea is required and has minOccurs 1, so a format without it fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _CT_FormatPivotArea
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            fieldValidator.setMinOccurs(1);
            desc.setValidator(fieldValidator);
        //-- _CT_FormatExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatExtLst.class, "_CT_FormatExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
            {
                CT_Format target = (CT_Format) object;
                return target.getCT_FormatExtLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Format target = (CT_Format) object;
                    target.setCT_FormatExtLst( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatExtLst) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FormatExtLst();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // extLst is optional: it has neither a required flag nor a minimum occurrence.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _CT_FormatExtLst
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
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
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.Returns the Java class being described
     * by this descriptor.
     * 
     * @return the Java class being described by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Format.class;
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
