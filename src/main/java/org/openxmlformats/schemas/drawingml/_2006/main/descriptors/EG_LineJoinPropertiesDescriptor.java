/*
 * Describes to Castor XML the EG_LineJoinProperties group, a choice among three line join
 * elements, round, bevel and miter, in the DrawingML main namespace. The constructor creates one
 * field descriptor for each element, in that order. Each descriptor gets an anonymous handler that
 * reads through the matching getter and writes through the matching setter on
 * EG_LineJoinProperties, plus a validator for that branch's own occurrence. The three blocks
 * differ only in class, field name, element name and accessor pair, so a further join kind would
 * need one more block of the same form and matching accessors on EG_LineJoinProperties. Because it
 * describes a group, isElementDefinition returns false.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties;

public class EG_LineJoinPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsURI;
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_LineJoinPropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_LineJoinProperties";
        _elementDefinition = false;
        
        // Choice compositor: each line join group holds only one of round, bevel or miter.
        setCompositorAsChoice();
        // These three locals are reused by all three element blocks below, and each block assigns
        // all three before it registers its descriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element descriptors
        
        //-- round
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Round.class, "_round", "round", org.exolab.castor.xml.NodeType.Element);
        // Handler for the round branch: getValue returns getRound, and setValue casts the
        // unmarshalled value to Round and stores it through setRound, so a Bevel passed here fails
        // the cast.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                    return target.getRound();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                        target.setRound( (org.openxmlformats.schemas.drawingml._2006.main.Round) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // Builds no Round here and leaves creating the child object to the caller.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        fieldDescriptor.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Round");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required and minOccurs 1 apply to the round branch once it is chosen, while the choice
        // compositor decides which branch appears.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        // Each branch is registered both as a field and as an ordered element, in the same round,
        // bevel, miter order as the blocks.
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _round
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        fieldDescriptor.setValidator(fieldValidator);
        //-- bevel
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Bevel.class, "_bevel", "bevel", org.exolab.castor.xml.NodeType.Element);
        // Handler for the bevel branch. It follows the same pattern as round but goes through
        // getBevel and setBevel and casts to Bevel.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                    return target.getBevel();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                        target.setBevel( (org.openxmlformats.schemas.drawingml._2006.main.Bevel) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        fieldDescriptor.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Bevel");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Uses the same required, single-valued settings as the round branch.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _bevel
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        fieldDescriptor.setValidator(fieldValidator);
        //-- miter
        fieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Miter.class, "_miter", "miter", org.exolab.castor.xml.NodeType.Element);
        // Handler for the miter branch: setValue stores a Miter through setMiter, and getValue
        // returns getMiter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws java.lang.IllegalStateException
                {
                    EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                    return target.getMiter();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        EG_LineJoinProperties target = (EG_LineJoinProperties) object;
                        target.setMiter( (org.openxmlformats.schemas.drawingml._2006.main.Miter) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance( java.lang.Object parent ) {
                    return null;
                }
            };
        fieldDescriptor.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Miter");
        fieldDescriptor.setHandler(handler);
        fieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Uses the same required, single-valued settings as round and bevel.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued(false);
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        
        //-- validation code for: _miter
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Each of the three branches gets its own FieldValidator instance, and this is the last
        // one the constructor attaches.
        fieldValidator.setMinOccurs(1);
        fieldDescriptor.setValidator(fieldValidator);
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is not assigned in this class, so this returns null.
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties.class;
    }
    
    
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }
    
    
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }
    
    
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns the descriptor itself, which also serves as the TypeValidator.
        return this;
    }
    
    
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }
    
    
    public boolean isElementDefinition(
    ) {
        // Returns false, because the descriptor names the group EG_LineJoinProperties and not an
        // element.
        return _elementDefinition;
    }
    
}
