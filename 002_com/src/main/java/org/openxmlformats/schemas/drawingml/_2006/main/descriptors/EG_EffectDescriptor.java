/*
 * Describes to the Castor XML framework how an EG_Effect object maps to XML: its element name, its
 * namespace, and one element field for each possible effect child. The constructor first marks the
 * content as a choice. It then builds thirty XMLFieldDescriptorImpl objects, one per child, each
 * naming the Java field and the XML element. Each gets an anonymous handler that reads or writes
 * that property on EG_Effect, is flagged required and single-valued, and is registered both as a
 * field and in the ordered sequence list. The methods at the end report fixed class-level facts,
 * and getValidator returns the descriptor itself, so validation uses the field validators built
 * here.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * One instance carries every field descriptor for EG_Effect. All of them are built in the
 * constructor, so each new instance repeats the full setup of thirty descriptors and handlers.
 */
public class EG_EffectDescriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace returned by getNameSpaceURI. Every field descriptor below is given the same
     * namespace text through its own setNameSpaceURI call, so changing it here does not change
     * those calls.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * Element name reported by getXMLName for the group as a whole. It is separate from the thirty
     * child element names such as cont or xfrm registered below.
     */
    private java.lang.String _xmlName = "EG_Effect";
    /**
     * Reported through isElementDefinition. The constructor sets it to false, which is also a
     * boolean field's default value.
     */
    private boolean _elementDefinition;

    //-- _identity
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public EG_EffectDescriptor() {
        // The base class must be initialised before the add calls below register descriptors with
        // it.
        super();
        _elementDefinition = false;


        // Marks the children as alternatives rather than a plain sequence. It is set before any
        // field is added, so every descriptor registered below belongs to this choice.
        setCompositorAsChoice();

        // One variable serves all thirty fields. Each anonymous handler is passed to setHandler
        // before the variable is reassigned, so every descriptor keeps the handler built for it.
        org.exolab.castor.mapping.FieldHandler   handler   = null;
        // Reused in the same way as handler. A new FieldValidator is created for each field, so
        // the minOccurs setting of one field never carries over to the next.
        org.exolab.castor.xml.FieldValidator     fieldValidator     = null;


        //-- initialize element descriptors

        //-- _cont
        XMLFieldDescriptorImpl contDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Cont.class, "_cont", "cont", org.exolab.castor.xml.NodeType.Element);
        // Handler bound to the cont element and the _cont field. Castor calls getValue when
        // writing XML and setValue when reading it, and both go through the typed getCont/setCont
        // pair on EG_Effect.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // There is no try block here, so an argument that is not an EG_Effect raises
            // ClassCastException directly rather than IllegalStateException.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                // Returns the stored property as is; no copy or default is produced by the
                // handler.
                return target.getCont();
            }
            // Receives the parsed child object and stores it on the target.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // The try covers both casts and the setter call, so a wrong target type, a wrong
                // value type, or an exception from setCont all leave through the same catch.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be a Cont; any other type fails this cast and is rethrown
                    // below.
                    target.setCont( (org.openxmlformats.schemas.drawingml._2006.main.Cont) value);
                } catch (Exception ex) {
                    // Only the text of the caught exception travels on, for example its class name
                    // and message. The exception itself is not attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Always returns null whatever the parent is, so this handler never creates a Cont
            // itself.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // The schema type is the fully qualified class name as text; it names the same class
        // passed to the descriptor constructor.
        contDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Cont");
        // Attaches the handler built above. From this point the handler variable is free to be
        // reused for the next field.
        contDesc.setHandler(handler);
        contDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required is true here and, below, on every other alternative of the choice as well.
        contDesc.setRequired(true);
        // Single-valued: at most one Cont is held, and a second setValue replaces the first.
        contDesc.setMultivalued(false);
        // Registers the descriptor so that it can be found among this class's fields.
        addFieldDescriptor(contDesc);
        // Appended as index 0 of the sequence list. The order of these calls in the constructor
        // sets the order of that list.
        addSequenceElement(contDesc);
        
        //-- validation code for: _cont
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of one occurrence, paired with setRequired(true) above.
        fieldValidator.setMinOccurs(1);
        // The validator is attached only after its minOccurs is set. It belongs to this field
        // alone because a new one was created for it.
        contDesc.setValidator(fieldValidator);
        //-- _effect
        XMLFieldDescriptorImpl effectDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Effect.class, "_effect", "effect", org.exolab.castor.xml.NodeType.Element);
        // Same handler shape as for cont, here bound to the effect element and the _effect field
        // through getEffect and setEffect.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEffect();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to Effect. A Cont or any other type passed here raises
                    // ClassCastException inside the try and reaches the caller as
                    // IllegalStateException.
                    target.setEffect( (org.openxmlformats.schemas.drawingml._2006.main.Effect) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        effectDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Effect");
        effectDesc.setHandler(handler);
        effectDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        effectDesc.setRequired(true);
        effectDesc.setMultivalued(false);
        addFieldDescriptor(effectDesc);
        // Second entry, index 1, of the sequence list, right after cont. Moving this block moves
        // the entry in that order.
        addSequenceElement(effectDesc);
        
        //-- validation code for: _effect
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        effectDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaBiLevel
        XMLFieldDescriptorImpl EG_EffectAlphaBiLevelDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaBiLevel.class, "_EG_EffectAlphaBiLevel", "alphaBiLevel", org.exolab.castor.xml.NodeType.Element);
        // The Java field _EG_EffectAlphaBiLevel pairs with the XML element alphaBiLevel. The
        // descriptor's third constructor argument is the field name and the fourth is the element
        // name, so the EG_Effect prefix appears only on the Java side.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectAlphaBiLevel();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectAlphaBiLevel( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaBiLevel) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        // Names the EG_EffectAlphaBiLevel class in full, matching the class given to this
        // descriptor's constructor.
        EG_EffectAlphaBiLevelDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaBiLevel");
        EG_EffectAlphaBiLevelDesc.setHandler(handler);
        EG_EffectAlphaBiLevelDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaBiLevelDesc.setRequired(true);
        EG_EffectAlphaBiLevelDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaBiLevelDesc);
        // Index 2 of the sequence list.
        addSequenceElement(EG_EffectAlphaBiLevelDesc);
        
        //-- validation code for: _EG_EffectAlphaBiLevel
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaBiLevelDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaCeiling
        XMLFieldDescriptorImpl EG_EffectAlphaCeilingDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaCeiling.class, "_EG_EffectAlphaCeiling", "alphaCeiling", org.exolab.castor.xml.NodeType.Element);
        // A fresh anonymous handler for the alphaCeiling element. The earlier handler already
        // lives in EG_EffectAlphaBiLevelDesc, so reassigning the variable leaves it untouched.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                // Marshalling reads the alphaCeiling child through this call on the target.
                return target.getEG_EffectAlphaCeiling();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectAlphaCeiling( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaCeiling) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaCeilingDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaCeiling");
        EG_EffectAlphaCeilingDesc.setHandler(handler);
        EG_EffectAlphaCeilingDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required like every other alternative of this choice; the matching minOccurs of 1 is set
        // on its validator below.
        EG_EffectAlphaCeilingDesc.setRequired(true);
        EG_EffectAlphaCeilingDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaCeilingDesc);
        // Index 3 of the sequence list.
        addSequenceElement(EG_EffectAlphaCeilingDesc);
        
        //-- validation code for: _EG_EffectAlphaCeiling
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaCeilingDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaFloor
        XMLFieldDescriptorImpl EG_EffectAlphaFloorDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaFloor.class, "_EG_EffectAlphaFloor", "alphaFloor", org.exolab.castor.xml.NodeType.Element);
        // Handler for the alphaFloor element, which maps to the _EG_EffectAlphaFloor field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectAlphaFloor();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectAlphaFloor. Passing the ceiling type from the
                    // previous block fails this cast even though the two names look alike.
                    target.setEG_EffectAlphaFloor( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaFloor) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaFloorDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaFloor");
        EG_EffectAlphaFloorDesc.setHandler(handler);
        EG_EffectAlphaFloorDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaFloorDesc.setRequired(true);
        EG_EffectAlphaFloorDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaFloorDesc);
        // Index 4 of the sequence list.
        addSequenceElement(EG_EffectAlphaFloorDesc);
        
        //-- validation code for: _EG_EffectAlphaFloor
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaFloorDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaInv
        XMLFieldDescriptorImpl EG_EffectAlphaInvDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaInv.class, "_EG_EffectAlphaInv", "alphaInv", org.exolab.castor.xml.NodeType.Element);
        // Handler for the alphaInv element and the _EG_EffectAlphaInv field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                // Returns the current alphaInv child of the target through getEG_EffectAlphaInv.
                return target.getEG_EffectAlphaInv();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectAlphaInv( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaInv) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaInvDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaInv");
        EG_EffectAlphaInvDesc.setHandler(handler);
        // Gives the child the same namespace as the class, so an alphaInv element in a different
        // namespace does not match this descriptor.
        EG_EffectAlphaInvDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaInvDesc.setRequired(true);
        EG_EffectAlphaInvDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaInvDesc);
        // Index 5 of the sequence list.
        addSequenceElement(EG_EffectAlphaInvDesc);
        
        //-- validation code for: _EG_EffectAlphaInv
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaInvDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaMod
        XMLFieldDescriptorImpl EG_EffectAlphaModDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaMod.class, "_EG_EffectAlphaMod", "alphaMod", org.exolab.castor.xml.NodeType.Element);
        // Handler for the alphaMod element and the _EG_EffectAlphaMod field. Its name is a prefix
        // of alphaModFix in the next block, but the two are separate descriptors with separate
        // handlers.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectAlphaMod();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Stores the value as EG_EffectAlphaMod through setEG_EffectAlphaMod.
                    target.setEG_EffectAlphaMod( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaMod) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaModDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaMod");
        EG_EffectAlphaModDesc.setHandler(handler);
        EG_EffectAlphaModDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaModDesc.setRequired(true);
        EG_EffectAlphaModDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaModDesc);
        // Index 6 of the sequence list.
        addSequenceElement(EG_EffectAlphaModDesc);
        
        //-- validation code for: _EG_EffectAlphaMod
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaModDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaModFix
        XMLFieldDescriptorImpl EG_EffectAlphaModFixDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaModFix.class, "_EG_EffectAlphaModFix", "alphaModFix", org.exolab.castor.xml.NodeType.Element);
        // Handler for the alphaModFix element and the _EG_EffectAlphaModFix field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectAlphaModFix();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to EG_EffectAlphaModFix; an EG_EffectAlphaMod object is rejected here
                    // through the catch below.
                    target.setEG_EffectAlphaModFix( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaModFix) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaModFixDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaModFix");
        EG_EffectAlphaModFixDesc.setHandler(handler);
        EG_EffectAlphaModFixDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaModFixDesc.setRequired(true);
        EG_EffectAlphaModFixDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaModFixDesc);
        // Index 7 of the sequence list.
        addSequenceElement(EG_EffectAlphaModFixDesc);
        
        //-- validation code for: _EG_EffectAlphaModFix
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaModFixDesc.setValidator(fieldValidator);
        //-- _alphaOutset
        XMLFieldDescriptorImpl alphaOutsetDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.AlphaOutset.class, "_alphaOutset", "alphaOutset", org.exolab.castor.xml.NodeType.Element);
        // Handler for alphaOutset. Unlike the EG_ fields around it, its Java field _alphaOutset
        // matches the element name apart from the underscore, and its accessors are getAlphaOutset
        // and setAlphaOutset.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getAlphaOutset();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an AlphaOutset object.
                    target.setAlphaOutset( (org.openxmlformats.schemas.drawingml._2006.main.AlphaOutset) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        alphaOutsetDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.AlphaOutset");
        alphaOutsetDesc.setHandler(handler);
        alphaOutsetDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        alphaOutsetDesc.setRequired(true);
        alphaOutsetDesc.setMultivalued(false);
        addFieldDescriptor(alphaOutsetDesc);
        // Index 8 of the sequence list.
        addSequenceElement(alphaOutsetDesc);
        
        //-- validation code for: _alphaOutset
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        alphaOutsetDesc.setValidator(fieldValidator);
        //-- _EG_EffectAlphaRepl
        XMLFieldDescriptorImpl EG_EffectAlphaReplDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaRepl.class, "_EG_EffectAlphaRepl", "alphaRepl", org.exolab.castor.xml.NodeType.Element);
        // Handler for the alphaRepl element and the _EG_EffectAlphaRepl field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectAlphaRepl();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Stores the value through setEG_EffectAlphaRepl after casting it to
                    // EG_EffectAlphaRepl.
                    target.setEG_EffectAlphaRepl( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaRepl) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null like every other handler here; no alphaRepl object is created by the
            // handler.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectAlphaReplDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectAlphaRepl");
        EG_EffectAlphaReplDesc.setHandler(handler);
        EG_EffectAlphaReplDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectAlphaReplDesc.setRequired(true);
        EG_EffectAlphaReplDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectAlphaReplDesc);
        // Index 9 of the sequence list.
        addSequenceElement(EG_EffectAlphaReplDesc);
        
        //-- validation code for: _EG_EffectAlphaRepl
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectAlphaReplDesc.setValidator(fieldValidator);
        //-- _EG_EffectBiLevel
        XMLFieldDescriptorImpl EG_EffectBiLevelDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBiLevel.class, "_EG_EffectBiLevel", "biLevel", org.exolab.castor.xml.NodeType.Element);
        // Handler for biLevel. It is a separate descriptor from alphaBiLevel at index 2, since
        // element names are matched in full.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectBiLevel();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectBiLevel; an EG_EffectAlphaBiLevel does not
                    // pass this cast.
                    target.setEG_EffectBiLevel( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBiLevel) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectBiLevelDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBiLevel");
        EG_EffectBiLevelDesc.setHandler(handler);
        EG_EffectBiLevelDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectBiLevelDesc.setRequired(true);
        EG_EffectBiLevelDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectBiLevelDesc);
        // Index 10 of the sequence list.
        addSequenceElement(EG_EffectBiLevelDesc);
        
        //-- validation code for: _EG_EffectBiLevel
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectBiLevelDesc.setValidator(fieldValidator);
        //-- _blend
        XMLFieldDescriptorImpl blendDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Blend.class, "_blend", "blend", org.exolab.castor.xml.NodeType.Element);
        // Handler for blend. The Java field _blend and the element name match apart from the
        // underscore, and the accessors are getBlend and setBlend.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getBlend();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setBlend( (org.openxmlformats.schemas.drawingml._2006.main.Blend) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        blendDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Blend");
        blendDesc.setHandler(handler);
        blendDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        blendDesc.setRequired(true);
        blendDesc.setMultivalued(false);
        addFieldDescriptor(blendDesc);
        // Index 11 of the sequence list.
        addSequenceElement(blendDesc);
        
        //-- validation code for: _blend
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        blendDesc.setValidator(fieldValidator);
        //-- _EG_EffectBlur
        XMLFieldDescriptorImpl EG_EffectBlurDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBlur.class, "_EG_EffectBlur", "blur", org.exolab.castor.xml.NodeType.Element);
        // Handler for the blur element, which maps to the _EG_EffectBlur field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                // Returns the blur child held by the target.
                return target.getEG_EffectBlur();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectBlur( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBlur) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectBlurDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectBlur");
        EG_EffectBlurDesc.setHandler(handler);
        EG_EffectBlurDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectBlurDesc.setRequired(true);
        EG_EffectBlurDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectBlurDesc);
        // Index 12 of the sequence list.
        addSequenceElement(EG_EffectBlurDesc);
        
        //-- validation code for: _EG_EffectBlur
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectBlurDesc.setValidator(fieldValidator);
        //-- _EG_EffectClrChange
        XMLFieldDescriptorImpl EG_EffectClrChangeDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrChange.class, "_EG_EffectClrChange", "clrChange", org.exolab.castor.xml.NodeType.Element);
        // Handler for clrChange and the _EG_EffectClrChange field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectClrChange();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to EG_EffectClrChange before calling setEG_EffectClrChange.
                    target.setEG_EffectClrChange( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrChange) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectClrChangeDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrChange");
        EG_EffectClrChangeDesc.setHandler(handler);
        EG_EffectClrChangeDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectClrChangeDesc.setRequired(true);
        EG_EffectClrChangeDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectClrChangeDesc);
        // Index 13 of the sequence list.
        addSequenceElement(EG_EffectClrChangeDesc);
        
        //-- validation code for: _EG_EffectClrChange
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectClrChangeDesc.setValidator(fieldValidator);
        //-- _EG_EffectClrRepl
        XMLFieldDescriptorImpl EG_EffectClrReplDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrRepl.class, "_EG_EffectClrRepl", "clrRepl", org.exolab.castor.xml.NodeType.Element);
        // Handler for clrRepl and the _EG_EffectClrRepl field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectClrRepl();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectClrRepl. This is a different type from
                    // EG_EffectAlphaRepl at index 9.
                    target.setEG_EffectClrRepl( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrRepl) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectClrReplDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectClrRepl");
        EG_EffectClrReplDesc.setHandler(handler);
        EG_EffectClrReplDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectClrReplDesc.setRequired(true);
        EG_EffectClrReplDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectClrReplDesc);
        // Index 14 of the sequence list.
        addSequenceElement(EG_EffectClrReplDesc);
        
        //-- validation code for: _EG_EffectClrRepl
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectClrReplDesc.setValidator(fieldValidator);
        //-- _EG_EffectDuotone
        XMLFieldDescriptorImpl EG_EffectDuotoneDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectDuotone.class, "_EG_EffectDuotone", "duotone", org.exolab.castor.xml.NodeType.Element);
        // Handler for duotone and the _EG_EffectDuotone field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectDuotone();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectDuotone( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectDuotone) value);
                } catch (Exception ex) {
                    // A failure in setEG_EffectDuotone is also turned into IllegalStateException
                    // here, not only a failed cast.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectDuotoneDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectDuotone");
        EG_EffectDuotoneDesc.setHandler(handler);
        EG_EffectDuotoneDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectDuotoneDesc.setRequired(true);
        EG_EffectDuotoneDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectDuotoneDesc);
        // Index 15 of the sequence list.
        addSequenceElement(EG_EffectDuotoneDesc);
        
        //-- validation code for: _EG_EffectDuotone
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectDuotoneDesc.setValidator(fieldValidator);
        //-- _fill
        XMLFieldDescriptorImpl fillDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Fill.class, "_fill", "fill", org.exolab.castor.xml.NodeType.Element);
        // Handler for fill. The field _fill and the accessors getFill and setFill carry no EG_
        // prefix.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getFill();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be a Fill object.
                    target.setFill( (org.openxmlformats.schemas.drawingml._2006.main.Fill) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fillDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Fill");
        fillDesc.setHandler(handler);
        fillDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        fillDesc.setRequired(true);
        fillDesc.setMultivalued(false);
        addFieldDescriptor(fillDesc);
        // Index 16 of the sequence list.
        addSequenceElement(fillDesc);
        
        //-- validation code for: _fill
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        fillDesc.setValidator(fieldValidator);
        //-- _fillOverlay
        XMLFieldDescriptorImpl fillOverlayDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.FillOverlay.class, "_fillOverlay", "fillOverlay", org.exolab.castor.xml.NodeType.Element);
        // Handler for fillOverlay. It is a separate element from fill at index 16, with its own
        // FillOverlay type.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getFillOverlay();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to FillOverlay; a Fill object fails here.
                    target.setFillOverlay( (org.openxmlformats.schemas.drawingml._2006.main.FillOverlay) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        fillOverlayDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FillOverlay");
        fillOverlayDesc.setHandler(handler);
        fillOverlayDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        fillOverlayDesc.setRequired(true);
        fillOverlayDesc.setMultivalued(false);
        addFieldDescriptor(fillOverlayDesc);
        // Index 17 of the sequence list.
        addSequenceElement(fillOverlayDesc);
        
        //-- validation code for: _fillOverlay
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        fillOverlayDesc.setValidator(fieldValidator);
        //-- _EG_EffectGlow
        XMLFieldDescriptorImpl EG_EffectGlowDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGlow.class, "_EG_EffectGlow", "glow", org.exolab.castor.xml.NodeType.Element);
        // Handler for glow and the _EG_EffectGlow field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectGlow();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Stores the value as EG_EffectGlow.
                    target.setEG_EffectGlow( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGlow) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectGlowDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGlow");
        EG_EffectGlowDesc.setHandler(handler);
        EG_EffectGlowDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectGlowDesc.setRequired(true);
        EG_EffectGlowDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectGlowDesc);
        // Index 18 of the sequence list.
        addSequenceElement(EG_EffectGlowDesc);
        
        //-- validation code for: _EG_EffectGlow
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectGlowDesc.setValidator(fieldValidator);
        //-- _EG_EffectGrayscl
        XMLFieldDescriptorImpl EG_EffectGraysclDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGrayscl.class, "_EG_EffectGrayscl", "grayscl", org.exolab.castor.xml.NodeType.Element);
        // Handler for grayscl and the _EG_EffectGrayscl field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                // Returns the grayscl child through getEG_EffectGrayscl.
                return target.getEG_EffectGrayscl();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    target.setEG_EffectGrayscl( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGrayscl) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectGraysclDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectGrayscl");
        EG_EffectGraysclDesc.setHandler(handler);
        EG_EffectGraysclDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectGraysclDesc.setRequired(true);
        EG_EffectGraysclDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectGraysclDesc);
        // Index 19 of the sequence list.
        addSequenceElement(EG_EffectGraysclDesc);
        
        //-- validation code for: _EG_EffectGrayscl
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectGraysclDesc.setValidator(fieldValidator);
        //-- _EG_EffectHsl
        XMLFieldDescriptorImpl EG_EffectHslDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectHsl.class, "_EG_EffectHsl", "hsl", org.exolab.castor.xml.NodeType.Element);
        // Handler for hsl and the _EG_EffectHsl field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectHsl();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectHsl.
                    target.setEG_EffectHsl( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectHsl) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectHslDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectHsl");
        EG_EffectHslDesc.setHandler(handler);
        EG_EffectHslDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectHslDesc.setRequired(true);
        EG_EffectHslDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectHslDesc);
        // Index 20 of the sequence list.
        addSequenceElement(EG_EffectHslDesc);
        
        //-- validation code for: _EG_EffectHsl
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectHslDesc.setValidator(fieldValidator);
        //-- _EG_EffectInnerShdw
        XMLFieldDescriptorImpl EG_EffectInnerShdwDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectInnerShdw.class, "_EG_EffectInnerShdw", "innerShdw", org.exolab.castor.xml.NodeType.Element);
        // Handler for innerShdw and the _EG_EffectInnerShdw field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectInnerShdw();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to EG_EffectInnerShdw. The outer and preset shadow types in later
                    // blocks are separate classes and fail this cast.
                    target.setEG_EffectInnerShdw( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectInnerShdw) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectInnerShdwDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectInnerShdw");
        EG_EffectInnerShdwDesc.setHandler(handler);
        EG_EffectInnerShdwDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectInnerShdwDesc.setRequired(true);
        EG_EffectInnerShdwDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectInnerShdwDesc);
        // Index 21 of the sequence list.
        addSequenceElement(EG_EffectInnerShdwDesc);
        
        //-- validation code for: _EG_EffectInnerShdw
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectInnerShdwDesc.setValidator(fieldValidator);
        //-- _EG_EffectLum
        XMLFieldDescriptorImpl EG_EffectLumDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectLum.class, "_EG_EffectLum", "lum", org.exolab.castor.xml.NodeType.Element);
        // Handler for lum and the _EG_EffectLum field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectLum();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Stores the value as EG_EffectLum through setEG_EffectLum.
                    target.setEG_EffectLum( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectLum) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectLumDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectLum");
        EG_EffectLumDesc.setHandler(handler);
        EG_EffectLumDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectLumDesc.setRequired(true);
        EG_EffectLumDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectLumDesc);
        // Index 22 of the sequence list.
        addSequenceElement(EG_EffectLumDesc);
        
        //-- validation code for: _EG_EffectLum
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectLumDesc.setValidator(fieldValidator);
        //-- _EG_EffectOuterShdw
        XMLFieldDescriptorImpl EG_EffectOuterShdwDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectOuterShdw.class, "_EG_EffectOuterShdw", "outerShdw", org.exolab.castor.xml.NodeType.Element);
        // Handler for outerShdw and the _EG_EffectOuterShdw field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectOuterShdw();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectOuterShdw.
                    target.setEG_EffectOuterShdw( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectOuterShdw) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectOuterShdwDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectOuterShdw");
        EG_EffectOuterShdwDesc.setHandler(handler);
        EG_EffectOuterShdwDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectOuterShdwDesc.setRequired(true);
        EG_EffectOuterShdwDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectOuterShdwDesc);
        // Index 23 of the sequence list.
        addSequenceElement(EG_EffectOuterShdwDesc);
        
        //-- validation code for: _EG_EffectOuterShdw
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectOuterShdwDesc.setValidator(fieldValidator);
        //-- _EG_EffectPrstShdw
        XMLFieldDescriptorImpl EG_EffectPrstShdwDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectPrstShdw.class, "_EG_EffectPrstShdw", "prstShdw", org.exolab.castor.xml.NodeType.Element);
        // Handler for prstShdw and the _EG_EffectPrstShdw field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectPrstShdw();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to EG_EffectPrstShdw before calling setEG_EffectPrstShdw.
                    target.setEG_EffectPrstShdw( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectPrstShdw) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectPrstShdwDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectPrstShdw");
        EG_EffectPrstShdwDesc.setHandler(handler);
        EG_EffectPrstShdwDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectPrstShdwDesc.setRequired(true);
        EG_EffectPrstShdwDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectPrstShdwDesc);
        // Index 24 of the sequence list.
        addSequenceElement(EG_EffectPrstShdwDesc);
        
        //-- validation code for: _EG_EffectPrstShdw
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectPrstShdwDesc.setValidator(fieldValidator);
        //-- _EG_EffectReflection
        XMLFieldDescriptorImpl EG_EffectReflectionDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectReflection.class, "_EG_EffectReflection", "reflection", org.exolab.castor.xml.NodeType.Element);
        // Handler for reflection and the _EG_EffectReflection field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectReflection();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectReflection.
                    target.setEG_EffectReflection( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectReflection) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectReflectionDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectReflection");
        EG_EffectReflectionDesc.setHandler(handler);
        EG_EffectReflectionDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectReflectionDesc.setRequired(true);
        EG_EffectReflectionDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectReflectionDesc);
        // Index 25 of the sequence list.
        addSequenceElement(EG_EffectReflectionDesc);
        
        //-- validation code for: _EG_EffectReflection
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectReflectionDesc.setValidator(fieldValidator);
        //-- _relOff
        XMLFieldDescriptorImpl relOffDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.RelOff.class, "_relOff", "relOff", org.exolab.castor.xml.NodeType.Element);
        // Handler for relOff. The field _relOff and the accessors getRelOff and setRelOff carry no
        // EG_ prefix.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getRelOff();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to RelOff.
                    target.setRelOff( (org.openxmlformats.schemas.drawingml._2006.main.RelOff) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        relOffDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.RelOff");
        relOffDesc.setHandler(handler);
        relOffDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        relOffDesc.setRequired(true);
        relOffDesc.setMultivalued(false);
        addFieldDescriptor(relOffDesc);
        // Index 26 of the sequence list.
        addSequenceElement(relOffDesc);
        
        //-- validation code for: _relOff
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        relOffDesc.setValidator(fieldValidator);
        //-- _EG_EffectSoftEdge
        XMLFieldDescriptorImpl EG_EffectSoftEdgeDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectSoftEdge.class, "_EG_EffectSoftEdge", "softEdge", org.exolab.castor.xml.NodeType.Element);
        // Handler for softEdge and the _EG_EffectSoftEdge field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectSoftEdge();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Stores the value as EG_EffectSoftEdge.
                    target.setEG_EffectSoftEdge( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectSoftEdge) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectSoftEdgeDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectSoftEdge");
        EG_EffectSoftEdgeDesc.setHandler(handler);
        EG_EffectSoftEdgeDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectSoftEdgeDesc.setRequired(true);
        EG_EffectSoftEdgeDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectSoftEdgeDesc);
        // Index 27 of the sequence list.
        addSequenceElement(EG_EffectSoftEdgeDesc);
        
        //-- validation code for: _EG_EffectSoftEdge
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectSoftEdgeDesc.setValidator(fieldValidator);
        //-- _EG_EffectTint
        XMLFieldDescriptorImpl EG_EffectTintDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectTint.class, "_EG_EffectTint", "tint", org.exolab.castor.xml.NodeType.Element);
        // Handler for tint and the _EG_EffectTint field.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getEG_EffectTint();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // The value must be an EG_EffectTint.
                    target.setEG_EffectTint( (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectTint) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        EG_EffectTintDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectTint");
        EG_EffectTintDesc.setHandler(handler);
        EG_EffectTintDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EG_EffectTintDesc.setRequired(true);
        EG_EffectTintDesc.setMultivalued(false);
        addFieldDescriptor(EG_EffectTintDesc);
        // Index 28 of the sequence list.
        addSequenceElement(EG_EffectTintDesc);
        
        //-- validation code for: _EG_EffectTint
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        EG_EffectTintDesc.setValidator(fieldValidator);
        //-- _xfrm
        XMLFieldDescriptorImpl xfrmDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Xfrm.class, "_xfrm", "xfrm", org.exolab.castor.xml.NodeType.Element);
        // Handler for xfrm, the last of the thirty alternatives. The field _xfrm and the accessors
        // getXfrm and setXfrm carry no EG_ prefix.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                return target.getXfrm();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_Effect target = (org.openxmlformats.schemas.drawingml._2006.main.EG_Effect) object;
                    // Casts to Xfrm before storing it.
                    target.setXfrm( (org.openxmlformats.schemas.drawingml._2006.main.Xfrm) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        };
        xfrmDesc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Xfrm");
        xfrmDesc.setHandler(handler);
        xfrmDesc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xfrmDesc.setRequired(true);
        xfrmDesc.setMultivalued(false);
        addFieldDescriptor(xfrmDesc);
        // Index 29, the final entry, so the sequence list holds thirty descriptors. A block added
        // after this one would become index 30.
        addSequenceElement(xfrmDesc);
        
        //-- validation code for: _xfrm
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        // Last validator, again with minOccurs 1. The constructor ends with every field
        // registered, handled and validated.
        xfrmDesc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * 
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Always null: this descriptor declares no access mode of its own.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity
     * 
     * 
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Nothing in this class assigns _identity, so this returns null and EG_Effect has no
        // identity field here.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     * 
     * 
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        // The class that every handler above casts its target to. Objects described by this
        // descriptor must be EG_Effect instances, or the casts fail.
        return org.openxmlformats.schemas.drawingml._2006.main.EG_Effect.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Nothing in this class assigns _nsPrefix, so this returns null and no namespace prefix is
        // supplied.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the namespace from _nsURI, the same text given to each field descriptor in the
        // constructor.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     * 
     * 
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own TypeValidator, so validating an EG_Effect goes through
        // the field validators attached in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getXMLName(
    ) {
        // Returns "EG_Effect" from _xmlName.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isElementDefinition(
    ) {
        // Returns the flag set to false in the constructor.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
