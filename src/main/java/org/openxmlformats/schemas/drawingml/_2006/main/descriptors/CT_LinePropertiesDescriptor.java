/*
 * Tells Castor how CT_LineProperties maps to XML. It maps four attributes (w, cap, cmpd, algn) and
 * a fixed sequence of child content: the fill, dash and join groups, then headEnd, tailEnd and
 * extLst. The constructor builds one XMLFieldDescriptorImpl per member, each with an anonymous
 * handler that casts the target to CT_LineProperties and calls its getter or setter, and registers
 * them in order. Element fields are also appended to the sequence, so the order of the blocks
 * below is the order Castor expects for the children.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.openxmlformats.schemas.drawingml._2006.main.CT_LineProperties;

/**
 * Class CT_LinePropertiesDescriptor.
 */
@SuppressWarnings("all")
public class CT_LinePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_LineProperties";

    /**
     * Stays false, so this descriptor describes a type rather than an element definition.
     */
    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

      //-----------------/
     //- Constructors -/
    //-----------------/

    public CT_LinePropertiesDescriptor() {
        super();
        _elementDefinition = false;
        // Makes the children an ordered sequence. The order is fixed by the addSequenceElement
        // calls below, so moving one of the element blocks changes which child order is accepted.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        // Reused across blocks, but each block assigns a fresh FieldValidator before attaching it,
        // so no two fields share a validator.
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- _w
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl wField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_w", "w", org.exolab.castor.xml.NodeType.Attribute);
        // Same absent-as-null pattern as lim: getValue returns null when hasW is false, and
        // setValue with null calls deleteW. Any other value is unboxed from Integer.
        org.exolab.castor.xml.XMLFieldHandler wHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                if(!target.hasW())
                    return null;
                return (java.lang.Integer)target.getW();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    if (value == null) {
                        target.deleteW();
                        return;
                    }
                    target.setW( ((java.lang.Integer) value).intValue());
                    
                } catch (java.lang.Exception ex) {
                    // Every failure in the setter, including a wrong value type, is rethrown as
                    // IllegalStateException with the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        wField.setSchemaType("int");
        wField.setHandler(wHandler);
        wField.setMultivalued(false);
        addFieldDescriptor(wField);
        
        // Limits w to the range 0 through 20116800 inclusive. For example, w="12700" passes, while
        // w="20116801" and w="-1" fail.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.IntValidator typeValidator = new org.exolab.castor.xml.validators.IntValidator();
            fieldValidator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(20116800);
        }
        wField.setValidator(fieldValidator);
        //-- _cap
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl capField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap.class, "_cap", "cap", org.exolab.castor.xml.NodeType.Attribute);
        // Unlike w, cap has no has-check. getCap is returned directly, so a null value means no
        // attribute, and setValue passes null straight to setCap.
        org.exolab.castor.xml.XMLFieldHandler capHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getCap();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setCap( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the plain handler in an EnumFieldHandler for ST_LineCap, so the attribute text is
        // converted to and from that enum type around the inner get/set calls.
        EnumFieldHandler capEnumHandler = new EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineCap.class, capHandler);
        // Marked immutable, so the enum value is replaced as a whole when set rather than modified
        // in place.
        capField.setImmutable(true);
        capField.setSchemaType("ST_LineCap");
        capField.setHandler(capEnumHandler);
        capField.setMultivalued(false);
        addFieldDescriptor(capField);
        
        // Carries no type validator, unlike w, so no numeric range applies to cap.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        capField.setValidator(fieldValidator);
        //-- _cmpd
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl cmpdField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine.class, "_cmpd", "cmpd", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern as cap, using ST_CompoundLine. The value is read and written directly with
        // no has-check, and null passes through.
        org.exolab.castor.xml.XMLFieldHandler cmpdHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getCmpd();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setCmpd( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The enum wrapper converts between the cmpd attribute text and ST_CompoundLine.
        EnumFieldHandler cmpdEnumHandler = new EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_CompoundLine.class, cmpdHandler);
        cmpdField.setImmutable(true);
        cmpdField.setSchemaType("ST_CompoundLine");
        cmpdField.setHandler(cmpdEnumHandler);
        cmpdField.setMultivalued(false);
        addFieldDescriptor(cmpdField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        cmpdField.setValidator(fieldValidator);
        //-- _algn
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl algnField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment.class, "_algn", "algn", org.exolab.castor.xml.NodeType.Attribute);
        // Same pattern again for algn, using ST_PenAlignment.
        org.exolab.castor.xml.XMLFieldHandler algnHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getAlgn();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setAlgn( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The enum wrapper converts between the algn attribute text and ST_PenAlignment.
        EnumFieldHandler algnEnumHandler = new EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PenAlignment.class, algnHandler);
        algnField.setImmutable(true);
        algnField.setSchemaType("ST_PenAlignment");
        algnField.setHandler(algnEnumHandler);
        algnField.setMultivalued(false);
        addFieldDescriptor(algnField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        algnField.setValidator(fieldValidator);
        //-- _EG_LineFillProperties
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl EG_LineFillPropertiesField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillProperties.class, "_EG_LineFillProperties", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The group field uses the XML name "-error-if-this-is-used-" as a placeholder. Because
        // the field is marked as a container below, the group's own members appear directly inside
        // this element and that name must not be emitted.
        org.exolab.castor.xml.XMLFieldHandler EG_LineFillPropertiesHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getEG_LineFillProperties();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setEG_LineFillProperties( (org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Unlike headEnd and tailEnd, this returns a new empty group object, so
                // unmarshalling has an instance to fill when one of the group's members is read.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillProperties();
            }
        };
        EG_LineFillPropertiesField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillProperties");
        EG_LineFillPropertiesField.setHandler(EG_LineFillPropertiesHandler);
        // The container flag makes the fill group's members appear directly inside this element,
        // with no wrapping element of their own.
        EG_LineFillPropertiesField.setContainer(true);
        // Gives the field the group's own descriptor, so Castor binds the group's members with it.
        EG_LineFillPropertiesField.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_LineFillPropertiesDescriptor());
        EG_LineFillPropertiesField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_LineFillPropertiesField.setMultivalued(false);
        addFieldDescriptor(EG_LineFillPropertiesField);
        // First entry in the child sequence.
        addSequenceElement(EG_LineFillPropertiesField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        EG_LineFillPropertiesField.setValidator(fieldValidator);
        //-- _EG_LineDashProperties
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl EG_LineDashPropertiesField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_LineDashProperties.class, "_EG_LineDashProperties", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The dash group follows the same container pattern as the fill group and also creates a
        // fresh group object in newInstance.
        org.exolab.castor.xml.XMLFieldHandler EG_LineDashPropertiesHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getEG_LineDashProperties();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setEG_LineDashProperties( (org.openxmlformats.schemas.drawingml._2006.main.EG_LineDashProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_LineDashProperties();
            }
        };
        EG_LineDashPropertiesField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_LineDashProperties");
        EG_LineDashPropertiesField.setHandler(EG_LineDashPropertiesHandler);
        EG_LineDashPropertiesField.setContainer(true);
        EG_LineDashPropertiesField.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_LineDashPropertiesDescriptor());
        EG_LineDashPropertiesField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_LineDashPropertiesField.setMultivalued(false);
        addFieldDescriptor(EG_LineDashPropertiesField);
        // Second entry in the child sequence, after the fill group.
        addSequenceElement(EG_LineDashPropertiesField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        EG_LineDashPropertiesField.setValidator(fieldValidator);
        //-- _EG_LineJoinProperties
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl EG_LineJoinPropertiesField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties.class, "_EG_LineJoinProperties", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // The join group follows the same container pattern and also creates a fresh group object
        // in newInstance.
        org.exolab.castor.xml.XMLFieldHandler EG_LineJoinPropertiesHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getEG_LineJoinProperties();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setEG_LineJoinProperties( (org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties();
            }
        };
        EG_LineJoinPropertiesField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties");
        EG_LineJoinPropertiesField.setHandler(EG_LineJoinPropertiesHandler);
        EG_LineJoinPropertiesField.setContainer(true);
        EG_LineJoinPropertiesField.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_LineJoinPropertiesDescriptor());
        EG_LineJoinPropertiesField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_LineJoinPropertiesField.setMultivalued(false);
        addFieldDescriptor(EG_LineJoinPropertiesField);
        // Third entry in the child sequence.
        addSequenceElement(EG_LineJoinPropertiesField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        EG_LineJoinPropertiesField.setValidator(fieldValidator);
        //-- _headEnd
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl headEndField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.HeadEnd.class, "_headEnd", "headEnd", org.exolab.castor.xml.NodeType.Element);
        // headEnd is an ordinary named child element. getValue and setValue pass the HeadEnd
        // object straight through, so null means the element is absent.
        org.exolab.castor.xml.XMLFieldHandler headEndHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getHeadEnd();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setHeadEnd( (org.openxmlformats.schemas.drawingml._2006.main.HeadEnd) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null, which leaves creating the HeadEnd instance to Castor's default
                // handling.
                return null;
            }
        };
        headEndField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.HeadEnd");
        headEndField.setHandler(headEndHandler);
        headEndField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        headEndField.setMultivalued(false);
        addFieldDescriptor(headEndField);
        // Fourth entry in the child sequence.
        addSequenceElement(headEndField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        headEndField.setValidator(fieldValidator);
        //-- _tailEnd
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl tailEndField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.TailEnd.class, "_tailEnd", "tailEnd", org.exolab.castor.xml.NodeType.Element);
        // tailEnd mirrors headEnd for TailEnd, with a direct pass-through handler and no instance
        // created in newInstance.
        org.exolab.castor.xml.XMLFieldHandler tailEndHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getTailEnd();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setTailEnd( (org.openxmlformats.schemas.drawingml._2006.main.TailEnd) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        tailEndField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.TailEnd");
        tailEndField.setHandler(tailEndHandler);
        tailEndField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        tailEndField.setMultivalued(false);
        addFieldDescriptor(tailEndField);
        // Fifth entry in the child sequence, right after headEnd.
        addSequenceElement(tailEndField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        tailEndField.setValidator(fieldValidator);
        //-- _CT_LinePropertiesExtLst
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl CT_LinePropertiesExtLstField = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_LinePropertiesExtLst.class, "_CT_LinePropertiesExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Binds the extension list under the XML name "extLst". This is the same name that
        // CT_LinePropertiesExtLstDescriptor reports for that class.
        org.exolab.castor.xml.XMLFieldHandler CT_LinePropertiesExtLstHandler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws IllegalStateException
            {
                CT_LineProperties target = (CT_LineProperties) object;
                return target.getCT_LinePropertiesExtLst();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    CT_LineProperties target = (CT_LineProperties) object;
                    target.setCT_LinePropertiesExtLst( (org.openxmlformats.schemas.drawingml._2006.main.CT_LinePropertiesExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        CT_LinePropertiesExtLstField.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_LinePropertiesExtLst");
        CT_LinePropertiesExtLstField.setHandler(CT_LinePropertiesExtLstHandler);
        CT_LinePropertiesExtLstField.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        CT_LinePropertiesExtLstField.setMultivalued(false);
        addFieldDescriptor(CT_LinePropertiesExtLstField);
        // Last entry in the child sequence.
        addSequenceElement(CT_LinePropertiesExtLstField);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        CT_LinePropertiesExtLstField.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getAccessMode()
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so this descriptor sets no access mode of its own.
        return null;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getIdentity()
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned, so there is no identity field and this returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getJavaClass()
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_LineProperties.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpaceURI()
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getValidator()
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself, so validation goes through the inherited
        // XMLClassDescriptorImpl logic over the seven fields registered in the constructor.
        return this;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getXMLName()
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#isElementDefinition()
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
