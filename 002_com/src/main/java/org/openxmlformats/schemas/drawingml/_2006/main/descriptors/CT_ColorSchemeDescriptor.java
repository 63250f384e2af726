/*
 * Tells the Castor XML framework how a CT_ColorScheme object maps to and from XML in the DrawingML
 * main namespace. The constructor first registers a required string attribute, name. It then
 * registers thirteen child elements in a fixed sequence: dk1, lt1, dk2, lt2, accent1 through
 * accent6, hlink and folHlink, each required once, followed by an optional extLst. Each field gets
 * an anonymous handler that reads and writes the matching getter and setter on the target object,
 * and a FieldValidator that carries its occurrence rule. The methods after the constructor return
 * the namespace, XML name, Java class and flags held in this descriptor's fields.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme;

/**
 * Extends XMLClassDescriptorImpl, which holds the field descriptors and sequence order that the
 * constructor registers through addFieldDescriptor and addSequenceElement.
 */
public class CT_ColorSchemeDescriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Returned by getNameSpaceURI. The same literal is also passed separately to each element
     * field's setNameSpaceURI, so editing this value alone leaves the element fields in the old
     * namespace.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * Returned unchanged by getXMLName.
     */
    private java.lang.String _xmlName = "CT_ColorScheme";
    /**
     * Assigned false in the constructor and read back only by isElementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Nothing in this class assigns this private field, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_ColorSchemeDescriptor() {
        super();
        // Sets the flag explicitly, although a boolean field would already start as false.
        _elementDefinition = false;
        // Must run before the addSequenceElement calls below. It makes the element fields an
        // ordered sequence, so the order of the blocks in this constructor is the order of the
        // child elements, for example dk1 before lt1 and folHlink before extLst. Moving a block
        // changes that order.
        setCompositorAsSequence();
        // temp, fieldValidator and handler are reused by every field. Each block builds a new
        // descriptor, registers it, and attaches its validator before the next block reassigns
        // temp.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  temp = null;
        // Each block creates a fresh FieldValidator, so the occurrence count of one field never
        // carries over to the next.
        org.exolab.castor.xml.FieldValidator      fieldValidator = null;
        org.exolab.castor.xml.XMLFieldHandler     handler = null;
        
        //-- _name
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            java.lang.String.class, "_name", "name", 
            org.exolab.castor.xml.NodeType.Attribute);
        // Flags the String-valued attribute as immutable. Its handler's newInstance offers no
        // instance, and the whole value is stored through setName.
        temp.setImmutable(true);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            // Reads the attribute through getName on the cast target.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // Uses the imported short name. getValue has no try block, so an object of the
                // wrong type throws ClassCastException directly rather than IllegalStateException.
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getName();
            }

            // Casts both arguments inside a try block. Any exception, such as a ClassCastException
            // when value is not a String, is rethrown as IllegalStateException. That exception
            // carries only ex.toString() as its message, so the original exception is not attached
            // as a cause.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setName( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            // Returns null: this handler creates no String instance for the attribute.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        // "string" is the XML Schema built-in type name. The element fields below use fully
        // qualified Java class names instead.
        temp.setSchemaType("string");
        temp.setHandler(handler);
        // Being required, together with the minOccurs of 1 set below, means a CT_ColorScheme whose
        // name is missing fails validation.
        temp.setRequired(true);
        // Single-valued: the field holds one String, read and written through getName and setName,
        // not a collection.
        temp.setMultivalued(false);
        // Registered as a field but not added to the sequence, because an attribute has no
        // position among the child elements.
        addFieldDescriptor(temp);
        
        //-- validation code for: _name
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 1 on a single-valued field: a count of 0 for name fails this check.
        fieldValidator.setMinOccurs(1);
        { //-- local scope
            // The braces limit typeValidator2 to this block, so it cannot be used by mistake by
            // the element fields that follow.
            org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
            // The field validator and typeValidator2 refer to the same object. Setting the
            // whitespace rule after this line therefore still affects the validator that is
            // attached here.
            fieldValidator.setValidator(typeValidator2);
            // Under the XML Schema whitespace value "preserve", the text is kept exactly as
            // written. A name of "  My Colors  " keeps its leading and trailing spaces, whereas
            // "collapse" would reduce it to "My Colors".
            typeValidator2.setWhiteSpace("preserve");
        }
        // The validator must be attached now, because the next statement replaces temp with the
        // dk1 descriptor.
        temp.setValidator(fieldValidator);
        
        //-- _dk1
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Dk1.class, "_dk1", "dk1", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for dk1, the first element of the sequence. getValue returns getDk1, and
        // setValue stores a Dk1 through setDk1.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getDk1();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    // The cast to Dk1 happens inside the try, so a value of another type surfaces
                    // as IllegalStateException rather than ClassCastException.
                    target.setDk1( (org.openxmlformats.schemas.drawingml._2006.main.Dk1) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            // Returns null rather than a new Dk1, so this handler itself supplies no instance of
            // the element type.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        // For element fields the schema type is the fully qualified Java class name, unlike
        // "string" for the name attribute.
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Dk1");
        temp.setHandler(handler);
        // Each element field carries its own namespace URI, equal to _nsURI, so dk1 is matched as
        // an element in the DrawingML main namespace.
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        // Not multivalued: dk1 is one object held through getDk1 and setDk1, not a list.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Adding dk1 to the sequence right after registering it makes it position one, because it
        // is the first element block.
        addSequenceElement(temp);
        
        //-- validation code for: _dk1
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 1, a scheme without dk1 fails validation, just as one without the name
        // attribute does.
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _lt1
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Lt1.class, "_lt1", "lt1", 
            org.exolab.castor.xml.NodeType.Element);
        // The lt1 block follows the dk1 pattern; only the class, the accessor pair and the
        // sequence position differ.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getLt1();
            }

            // Uses the same wrapping as the other setters. Passing, for example, a Dk1 where an
            // Lt1 is expected makes the cast fail, and the failure surfaces as
            // IllegalStateException.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setLt1( (org.openxmlformats.schemas.drawingml._2006.main.Lt1) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Lt1");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position two in the sequence, after dk1 and before dk2.
        addSequenceElement(temp);
        
        //-- validation code for: _lt1
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _dk2
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Dk2.class, "_dk2", "dk2", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for dk2. A document listing dk2 before lt1 does not match the registered order
        // dk1, lt1, dk2.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getDk2();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setDk2( (org.openxmlformats.schemas.drawingml._2006.main.Dk2) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Dk2");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position three in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _dk2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _lt2
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Lt2.class, "_lt2", "lt2", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for lt2, the last field before the accent blocks.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getLt2();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setLt2( (org.openxmlformats.schemas.drawingml._2006.main.Lt2) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Lt2");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position four in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _lt2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent1
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent1.class, "_accent1", "accent1", 
            org.exolab.castor.xml.NodeType.Element);
        // accent1 opens a run of six blocks, accent1 through accent6. They differ only in class,
        // accessor pair and sequence position.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent1();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent1( (org.openxmlformats.schemas.drawingml._2006.main.Accent1) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent1");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position five of thirteen in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent1
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent2
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent2.class, "_accent2", "accent2", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for accent2, which takes position six once it is added.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent2();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent2( (org.openxmlformats.schemas.drawingml._2006.main.Accent2) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent2");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position six in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent2
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent3
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent3.class, "_accent3", "accent3", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for accent3, which takes position seven.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent3();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent3( (org.openxmlformats.schemas.drawingml._2006.main.Accent3) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent3");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position seven in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent3
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent4
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent4.class, "_accent4", "accent4", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for accent4, which takes position eight.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent4();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent4( (org.openxmlformats.schemas.drawingml._2006.main.Accent4) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent4");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position eight in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent4
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent5
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent5.class, "_accent5", "accent5", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for accent5, which takes position nine.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent5();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent5( (org.openxmlformats.schemas.drawingml._2006.main.Accent5) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent5");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position nine in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent5
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _accent6
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Accent6.class, "_accent6", "accent6", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for accent6, the last block of the accent run, which takes position ten.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getAccent6();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setAccent6( (org.openxmlformats.schemas.drawingml._2006.main.Accent6) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Accent6");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position ten in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _accent6
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _hlink
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.Hlink.class, "_hlink", "hlink", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for hlink, which takes position eleven.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getHlink();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setHlink( (org.openxmlformats.schemas.drawingml._2006.main.Hlink) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Hlink");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position eleven in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _hlink
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _folHlink
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.FolHlink.class, "_folHlink", "folHlink", 
            org.exolab.castor.xml.NodeType.Element);
        // Handler for folHlink, the last required element. After it, only the optional extension
        // list may follow.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getFolHlink();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setFolHlink( (org.openxmlformats.schemas.drawingml._2006.main.FolHlink) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FolHlink");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        temp.setRequired(true);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position twelve in the sequence.
        addSequenceElement(temp);
        
        //-- validation code for: _folHlink
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This is the last minOccurs of 1 in the constructor. In total the name attribute and
        // twelve elements carry this rule.
        fieldValidator.setMinOccurs(1);
        temp.setValidator(fieldValidator);
        
        //-- _CT_ColorSchemeExtLst
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.drawingml._2006.main.CT_ColorSchemeExtLst.class, "_CT_ColorSchemeExtLst", "extLst", 
            org.exolab.castor.xml.NodeType.Element);
        // The field name "_CT_ColorSchemeExtLst" differs from the XML name "extLst". The third
        // constructor argument above is the element name that is matched, while the handler uses
        // getCT_ColorSchemeExtLst and setCT_ColorSchemeExtLst.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_ColorScheme target = (CT_ColorScheme) object;
                return target.getCT_ColorSchemeExtLst();
            }

            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme target = (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme) object;
                    target.setCT_ColorSchemeExtLst( (org.openxmlformats.schemas.drawingml._2006.main.CT_ColorSchemeExtLst) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        temp.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_ColorSchemeExtLst");
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Unlike every field above, this one has no setRequired call, so extLst is not marked
        // required.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // Position thirteen, the last in the sequence; extLst may only come after folHlink.
        addSequenceElement(temp);
        
        //-- validation code for: _CT_ColorSchemeExtLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator has no setMinOccurs call, so it keeps the FieldValidator default rather
        // than the 1 used for every other field.
        temp.setValidator(fieldValidator);
        
        
                } //-- CT_ColorSchemeDescriptor()
    
      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so this descriptor declares no access mode for CT_ColorScheme.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Returns _identity, which is null because no code in this class assigns it.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        // Every handler above casts its object to this same class. Changing one without the other
        // makes each getValue call throw ClassCastException.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_ColorScheme.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // Returns null, because _nsPrefix is never assigned in this class, so this descriptor
        // fixes no prefix.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        // Returns the same namespace literal that each element field was given in the constructor.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns this descriptor as its own TypeValidator, which compiles because the superclass
        // implements TypeValidator. Validation therefore relies on the field validators and
        // occurrence counts registered in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        // Returns "CT_ColorScheme" from _xmlName.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        // Returns false, the value the constructor stores in _elementDefinition.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
