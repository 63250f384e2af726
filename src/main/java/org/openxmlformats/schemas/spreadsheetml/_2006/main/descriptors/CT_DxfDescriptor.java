/*
 * Tells the Castor XML framework how a CT_Dxf object maps to XML: seven child elements (font,
 * numFmt, fill, alignment, border, protection and extLst), each holding one object of the matching
 * CT_Dxf* class. The constructor builds the descriptors one after another and reuses the same
 * desc, handler and fieldValidator locals. Each block wires a handler that reads the child from
 * the CT_Dxf, stores it back through its setter, or creates a fresh empty child for unmarshaling.
 * The remaining methods report the fixed Java class, namespace and XML name for this type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Dxf;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfBorder;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfExtLst;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFill;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfNumFmt;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfProtection;

/**
 * Class CT_DxfDescriptor.
 */
public class CT_DxfDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    /**
     * Same URI as every child element descriptor below, so the type and all seven children sit in
     * the spreadsheetml main namespace.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Names the schema type, not an element, matching the false element-definition flag set in the
     * constructor.
     */
    private java.lang.String _xmlName = "CT_Dxf";

    /**
     * Set to false in the constructor and only read by isElementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_DxfDescriptor() {
        super();
        _elementDefinition = false;
        // Sequence compositor: the descriptors are added below in the order font, numFmt, fill,
        // alignment, border, protection, extLst, so moving a block changes the described element
        // order.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- initialize element descriptors

            org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFont.class, "_CT_DxfFont", "font", org.exolab.castor.xml.NodeType.Element);
        // getValue casts the incoming object to CT_Dxf outside any try block, so any other parent
        // object throws ClassCastException directly.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                // The child is single-valued, so the getter returns the one font object directly
                // rather than a collection.
                return target.getCT_DxfFont();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    // A value of the wrong type fails the cast. That ClassCastException is caught
                    // and rethrown as IllegalStateException with only its toString text, so
                    // callers see one exception type for every failing set.
                    target.setCT_DxfFont( (CT_DxfFont) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates a fresh, empty CT_DxfFont each time one is needed while unmarshaling a
                // font element.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFont();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued. With no setRequired call, the font element is not marked mandatory here.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfFont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence or value rules are set on this validator. It must be attached before desc
        // is reassigned on the next line, or it would land on the numFmt descriptor instead.
        desc.setValidator(fieldValidator);
        // From here on each block repeats the same pattern for the next child; only the class,
        // field name, XML name and the CT_Dxf accessor pair differ.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfNumFmt.class, "_CT_DxfNumFmt", "numFmt", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfNumFmt();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    // The cast to CT_DxfNumFmt must match the class given to this descriptor,
                    // otherwise every numFmt set would end in IllegalStateException.
                    target.setCT_DxfNumFmt( (CT_DxfNumFmt) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfNumFmt();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfNumFmt
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Attached before the next reassignment of desc, for the same reason as the font
        // validator.
        desc.setValidator(fieldValidator);
        // Third child in the sequence, fill, backed by a CT_DxfFill object.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFill.class, "_CT_DxfFill", "fill", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfFill();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    target.setCT_DxfFill( (CT_DxfFill) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfFill();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfFill
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // Fourth child, alignment, backed by a CT_DxfAlignment object.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfAlignment.class, "_CT_DxfAlignment", "alignment", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfAlignment();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    target.setCT_DxfAlignment( (CT_DxfAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfAlignment();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfAlignment
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // Fifth child, border, backed by a CT_DxfBorder object.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfBorder.class, "_CT_DxfBorder", "border", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfBorder();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    target.setCT_DxfBorder( (CT_DxfBorder) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfBorder();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfBorder
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // Sixth child, protection, backed by a CT_DxfProtection object.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfProtection.class, "_CT_DxfProtection", "protection", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfProtection();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    target.setCT_DxfProtection( (CT_DxfProtection) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfProtection();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfProtection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        // extLst is added last, so it comes after all other children in the sequence.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfExtLst.class, "_CT_DxfExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_Dxf target = (CT_Dxf) object;
                return target.getCT_DxfExtLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_Dxf target = (CT_Dxf) object;
                    target.setCT_DxfExtLst( (CT_DxfExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DxfExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _CT_DxfExtLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Last validator. The constructor ends with seven field descriptors registered, each
        // marked not multivalued.
        desc.setValidator(fieldValidator);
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
        // Null means no access mode is specified for this class.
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
        // _identity is never assigned in this class, so this always returns null.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Ties this descriptor to CT_Dxf. Every handler above casts to the same class, so the two
        // must change together.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Dxf.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so this returns null and no prefix is
        // specified.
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
        // Returns the URI set at declaration; nothing in this class changes it.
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
        // The descriptor itself acts as the type validator; returning this compiles because
        // XMLClassDescriptorImpl implements TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Always "CT_Dxf", since _xmlName is never reassigned after its declaration.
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
        // Always false, as set in the constructor.
        return _elementDefinition;
    }

}
