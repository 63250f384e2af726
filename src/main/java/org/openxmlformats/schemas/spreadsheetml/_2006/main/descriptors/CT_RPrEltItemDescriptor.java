/*
 * Tells the Castor XML framework how to read and write a CT_RPrEltItem, the per-entry object that
 * CT_RPrEltDescriptor sets as the class of its multivalued, container-style _items field on
 * CT_RPrElt. The constructor declares the fields a choice group and then registers fifteen
 * single-valued element fields (rFont, charset, family, b, i, strike, outline, shadow, condense,
 * extend, color, sz, u, vertAlign, scheme), each in the spreadsheetml main namespace. Every field
 * gets an anonymous handler whose getValue, setValue and newInstance forward to the matching
 * CT_RPrEltItem accessor or to a constructor. Marshalling reads each child through its getter;
 * unmarshalling creates the child object and stores it through the setter. The remaining methods
 * only report values fixed in the constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_RPrEltItemDescriptor.
 */
@SuppressWarnings("unused")
public class CT_RPrEltItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method CT_RPrEltItemDescriptor.
     */
    public CT_RPrEltItemDescriptor() {
        // The call is explicit here, but Java would run the no-argument superclass constructor
        // first anyway, so every addFieldDescriptor call below works on a fully constructed
        // XMLClassDescriptorImpl.
        super();
        // getNameSpaceURI reports this URI for the item class. The same literal is repeated on
        // each of the fifteen field descriptors below, so changing the namespace means changing
        // all sixteen occurrences together, or the item and its children end up declared in
        // different namespaces.
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The XML name is CT_RPrElt, identical to the name CT_RPrEltDescriptor gives the outer
        // class. That descriptor marks _items as a container, the Castor setting for fields whose
        // class has no element of its own, so the item's children appear directly inside the outer
        // element.
        _xmlName = "CT_RPrElt";
        // false means the item type is not treated as a global element or as an element with an
        // anonymous type; isElementDefinition returns this value unchanged.
        _elementDefinition = false;

        //-- set grouping compositor
        setCompositorAsChoice();
        // These three locals are reused for every field, and each block overwrites them, so after
        // addFieldDescriptor the earlier descriptor is reachable only through this class
        // descriptor. Before them, setCompositorAsChoice made the fields a choice group, so
        // validation expects only one of the fifteen children on a given item; several properties
        // are therefore modelled as several items in the outer _items list.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _rFont
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.RFont.class, "_rFont", "rFont", org.exolab.castor.xml.NodeType.Element);
        // An anonymous XMLFieldHandler bound to the descriptor created just above, which maps the
        // Java field _rFont to the rFont child element of type RFont. Castor does not touch
        // CT_RPrEltItem fields directly for this property; every read and write goes through the
        // three methods defined here.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            // Called when marshalling. The argument must be a CT_RPrEltItem, and its current RFont
            // is returned as is. This method has no try block, so any other kind of object raises
            // a ClassCastException straight to the caller, unlike setValue below.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getRFont();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Called when unmarshalling, once the rFont child has been built. The cast of the
                // target and the cast of value to RFont both sit inside the try, so a wrong type,
                // or any exception thrown by setRFont, surfaces as an IllegalStateException.
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setRFont( (org.openxmlformats.schemas.spreadsheetml._2006.main.RFont) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of ex.toString() is kept in the new exception. The original
                    // exception is not attached as its cause, so its stack trace is not available
                    // to callers.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // The parent argument is ignored. Each call returns a new, empty RFont for the
            // unmarshaller to fill from the rFont element and then pass to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.RFont();
            }
        } );
        desc.setHandler(handler);
        // The element is matched in the same namespace as the item class. The literal is repeated
        // here rather than taken from _nsURI, so the two values have to be kept in step by hand.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Single-valued, so Castor handles at most one RFont per item through setValue. This
        // contrasts with the multivalued _items field of CT_RPrEltDescriptor, whose handler
        // appends each item through addCT_RPrEltItem.
        desc.setMultivalued(false);
        // Registration order sets the order in which the class descriptor lists its fields; each
        // later block appends after this one.
        addFieldDescriptor(desc);
        
        // A plain FieldValidator with no occurrence limits set here, unlike the _items validator
        // in CT_RPrEltDescriptor, which sets minOccurs to 0.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator is attached after addFieldDescriptor. This still works because desc refers
        // to the same object that was just registered, and reassigning desc in the next block does
        // not affect it.
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeCharset
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCharset.class, "_CT_RPrEltAttributeCharset", "charset", org.exolab.castor.xml.NodeType.Element);
        // Same three-method handler pattern as for rFont, here for the charset element. The Java
        // type is named CT_RPrEltAttributeCharset, but the descriptor above passes
        // NodeType.Element, so charset is read and written as a child element, not as an XML
        // attribute.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeCharset();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    // A null value passes the cast unchanged and reaches
                    // setCT_RPrEltAttributeCharset as null; only a non-null object of another type
                    // fails the cast.
                    target.setCT_RPrEltAttributeCharset( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCharset) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a fresh CT_RPrEltAttributeCharset for every charset element, so this
                // handler never gives two items the same charset object.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCharset();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeFamily
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeFamily.class, "_CT_RPrEltAttributeFamily", "family", org.exolab.castor.xml.NodeType.Element);
        // Handler for the family element. Each block names its type in the descriptor, in the
        // setter cast and in newInstance, and uses the getter and setter named after it, so
        // copying a block for a new property means changing all of these together.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeFamily();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    // The concrete setter is called directly, so renaming an accessor on
                    // CT_RPrEltItem breaks compilation of this descriptor rather than failing only
                    // at run time.
                    target.setCT_RPrEltAttributeFamily( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeFamily) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeFamily();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeBold
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeBold.class, "_CT_RPrEltAttributeBold", "b", org.exolab.castor.xml.NodeType.Element);
        // Handler for the b element. The XML name b is much shorter than the Java field name
        // _CT_RPrEltAttributeBold; the element is matched by the XML name passed to the descriptor
        // above.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeBold();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeBold( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeBold) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeBold();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeItalic
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeItalic.class, "_CT_RPrEltAttributeItalic", "i", org.exolab.castor.xml.NodeType.Element);
        // Handler for the i element, stored through setCT_RPrEltAttributeItalic. Apart from the
        // names it behaves like the rFont handler, including the ClassCastException in getValue
        // that is not wrapped.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeItalic();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeItalic( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeItalic) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeItalic();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeStrike
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeStrike.class, "_CT_RPrEltAttributeStrike", "strike", org.exolab.castor.xml.NodeType.Element);
        // Handler for the strike element. Because the fields form a choice, an item whose strike
        // getter returns a value is expected to return null from the other fourteen getters.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeStrike();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeStrike( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeStrike) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeStrike();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeOutline
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeOutline.class, "_CT_RPrEltAttributeOutline", "outline", org.exolab.castor.xml.NodeType.Element);
        // Handler for the outline element. Trace for an outer element holding b and then outline:
        // the choice rule allows one child per item, so the descriptors model this as two items in
        // _items, the first holding only a bold value and the second only an outline value created
        // by newInstance below.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeOutline();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeOutline( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeOutline) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeOutline();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeShadow
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeShadow.class, "_CT_RPrEltAttributeShadow", "shadow", org.exolab.castor.xml.NodeType.Element);
        // Handler for the shadow element. When marshalling, Castor reads the item list through
        // getCT_RPrEltItem on the outer descriptor and then calls getValue on each field handler
        // here for every item; the field whose getter returns a value yields that item's child
        // element.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeShadow();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeShadow( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeShadow) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeShadow();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeCondense
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCondense.class, "_CT_RPrEltAttributeCondense", "condense", org.exolab.castor.xml.NodeType.Element);
        // Handler for the condense element. If setCT_RPrEltAttributeCondense threw new
        // IllegalArgumentException("bad"), the caller would receive an IllegalStateException whose
        // message is "java.lang.IllegalArgumentException: bad", the toString of the original.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeCondense();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeCondense( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCondense) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCondense();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeExtend
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeExtend.class, "_CT_RPrEltAttributeExtend", "extend", org.exolab.castor.xml.NodeType.Element);
        // Handler for the extend element. If a value of another class, such as a
        // CT_RPrEltAttributeCondense, reached setValue here, the cast would fail inside the try
        // and the resulting IllegalStateException message would begin with
        // java.lang.ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeExtend();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeExtend( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeExtend) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeExtend();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeColor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor.class, "_CT_RPrEltAttributeColor", "color", org.exolab.castor.xml.NodeType.Element);
        // Handler for the color element. No class descriptor is set on this field, unlike _items
        // in CT_RPrEltDescriptor, which sets CT_RPrEltItemDescriptor explicitly, so the content of
        // the color object is handled by whatever descriptor Castor resolves for
        // CT_RPrEltAttributeColor.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeColor();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeColor( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeSize
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize.class, "_CT_RPrEltAttributeSize", "sz", org.exolab.castor.xml.NodeType.Element);
        // Handler for the sz element, the XML name that the descriptor above pairs with
        // CT_RPrEltAttributeSize and the field _CT_RPrEltAttributeSize.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeSize();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeSize( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeUnderline
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeUnderline.class, "_CT_RPrEltAttributeUnderline", "u", org.exolab.castor.xml.NodeType.Element);
        // Handler for the u element, paired with CT_RPrEltAttributeUnderline; as with b, i and sz,
        // the short XML name alone decides which child element this field matches.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeUnderline();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeUnderline( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeUnderline) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeUnderline();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeVertAlign
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign.class, "_CT_RPrEltAttributeVertAlign", "vertAlign", org.exolab.castor.xml.NodeType.Element);
        // Handler for the vertAlign element. The target cast in getValue and setValue assumes the
        // object was built as a CT_RPrEltItem, which holds when getJavaClass is what created it.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeVertAlign();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeVertAlign( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _CT_RPrEltAttributeScheme
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeScheme.class, "_CT_RPrEltAttributeScheme", "scheme", org.exolab.castor.xml.NodeType.Element);
        // Handler for the scheme element. It is registered last, so it is the final entry in the
        // field order this descriptor lists.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                return target.getCT_RPrEltAttributeScheme();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem) object;
                    target.setCT_RPrEltAttributeScheme( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeScheme) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeScheme();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // The last validator; after it the descriptor holds exactly fifteen element fields and no
        // attribute fields.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }//-- org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_RPrEltItemDescriptor()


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
        // No access mode is defined for the item class, so null is returned.
        return null;
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is private and never assigned in this class, so this always returns null:
        // items have no identity field.
        return _identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Castor creates and matches this class for the descriptor. It must stay CT_RPrEltItem,
        // because every handler casts its target object to that type.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem.class;
    }//-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned here, so this descriptor fixes no namespace prefix and
        // returns null.
        return _nsPrefix;
    }//-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the spreadsheetml main URI set in the constructor, the same URI given to each of
        // the fifteen field descriptors.
        return _nsURI;
    }//-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own TypeValidator, which works because XMLClassDescriptorImpl
        // implements that interface. Validating an item therefore checks the fields and the choice
        // compositor set up in the constructor.
        return this;
    }//-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns CT_RPrElt, the same XML name used by the outer CT_RPrEltDescriptor; it is set in
        // the constructor and never changed.
        return _xmlName;
    }//-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     *  element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Always false for items: the constructor sets it and nothing else assigns
        // _elementDefinition.
        return _elementDefinition;
    }//-- boolean isElementDefinition() 

}
