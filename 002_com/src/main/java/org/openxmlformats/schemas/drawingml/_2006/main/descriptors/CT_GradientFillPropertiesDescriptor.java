/*
 * Describes to the Castor XML binding how a CT_GradientFillProperties object maps to XML. The
 * object has two attributes, flip and rotWithShape. These are followed by a sequence of the gsLst
 * element, the shade-properties group and the tileRect element. The constructor builds one
 * XMLFieldDescriptorImpl per field and gives each an anonymous XMLFieldHandler that reads or
 * writes the target object's property. It attaches a FieldValidator, then registers the field;
 * element fields are also added to the sequence in the order they must appear. The getters then
 * report fixed class-level facts that the marshaller and unmarshaller look up, such as the bound
 * Java class, namespace and XML name.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.BooleanValidator;
import org.openxmlformats.schemas.drawingml._2006.main.CT_GradientFillProperties;

public class CT_GradientFillPropertiesDescriptor extends XMLClassDescriptorImpl 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * Namespace reported by getNameSpaceURI for this type; each element field below repeats the
     * same URI so its children are matched in that namespace.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    /**
     * Type name returned by getXMLName; it names the complex type, in line with _elementDefinition
     * being false.
     */
    private java.lang.String _xmlName = "CT_GradientFillProperties";

    /**
     * Set to false in the constructor, so isElementDefinition reports this descriptor as
     * describing a type rather than a global element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getIdentity returns null and the type has no identity
     * field.
     */
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GradientFillPropertiesDescriptor() {
        super();
        _elementDefinition = false;
        // Declares the child elements as a sequence, so the order of the addSequenceElement calls
        // below (gsLst, shade properties, tileRect) is the order validation expects.
        setCompositorAsSequence();


        //-- initialize attribute descriptors

        @SuppressWarnings("unused")
		XMLFieldDescriptor treeField = null;
        @SuppressWarnings("unused")
		NodeType nodeType = null;
        // Reused for every field in turn: each block reassigns it, configures it, then registers
        // it, so a setter call placed after the next reassignment would configure the wrong field.
        XMLFieldDescriptorImpl fieldDescriptor = null;

        //-- _flip
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TileFlipMode.class, "_flip", "flip", NodeType.Attribute);
        // For the flip attribute, getValue returns the stored enum value, which may be null.
        // setValue casts to ST_TileFlipMode, and any failure, such as a ClassCastException from a
        // value of the wrong type, is rethrown as an IllegalStateException carrying the original
        // message.
        XMLFieldHandler handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                return target2.getFlip();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                    target2.setFlip( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_TileFlipMode) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // No object is created for this field; the EnumFieldHandler wrapping this handler
            // converts the attribute text to the enum instead.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        // Wraps the plain handler so attribute text is converted to and from ST_TileFlipMode; the
        // descriptor is given this wrapper, not the raw handler.
        EnumFieldHandler fieldValidationHandler = new EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TileFlipMode.class, handler);
        // Marks the value immutable, so Castor replaces the whole value through setValue rather
        // than changing it in place.
        fieldDescriptor.setImmutable(true);
        fieldDescriptor.setSchemaType( "ST_TileFlipMode" );
        fieldDescriptor.setHandler( fieldValidationHandler );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);

        //-- validation code for: _flip
        { //-- local scope
          // Empty validator: flip has no range or occurrence rule and is not marked required, so
          // it may be absent.
          FieldValidator fieldValidator = new FieldValidator();
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- _rotWithShape
        fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_rotWithShape", "rotWithShape", NodeType.Attribute);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                // Returns null when the attribute was never set, so the marshaller leaves it out
                // instead of writing false.
                if (!target2.hasRotWithShape()) { return null; }
                return (target2.getRotWithShape()) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
					// A null value clears the attribute through deleteRotWithShape, after which
					// getValue returns null again.
					if (value == null) {
                        target2.deleteRotWithShape();
                    } else {
                        target2.setRotWithShape( (java.lang.Boolean) value);
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        fieldDescriptor.setSchemaType( "boolean" );
        fieldDescriptor.setHandler( handler );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);

        //-- validation code for: _rotWithShape
        { //-- local scope
          // BooleanValidator checks the value is a valid boolean; no occurrence rule is set, so
          // the attribute stays optional.
          FieldValidator fieldValidator = new FieldValidator();
          { //-- local scope
            BooleanValidator typeValidator;
            typeValidator = new BooleanValidator();
            fieldValidator.setValidator(typeValidator);
          }
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- initialize element descriptors

        //-- _gsLst
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.GsLst.class, "_gsLst", "gsLst", NodeType.Element);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                return target2.getGsLst();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                    target2.setGsLst( (org.openxmlformats.schemas.drawingml._2006.main.GsLst)value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        fieldDescriptor.setSchemaType( "org.openxmlformats.schemas.drawingml._2006.main.GsLst" );
        fieldDescriptor.setHandler( handler );
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);
        // Adding gsLst to the sequence first fixes it as the first child in document order.
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _gsLst
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- _EG_ShadeProperties
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties.class, "_EG_ShadeProperties", "-error-if-this-is-used-", NodeType.Element);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                return target2.getEG_ShadeProperties();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                    target2.setEG_ShadeProperties( (org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties)value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Unlike the other fields here, this one supplies a new EG_ShadeProperties, giving the
            // unmarshaller an object to fill as it meets the group's child elements.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties();
            }
        } );
        fieldDescriptor.setSchemaType( "org.openxmlformats.schemas.drawingml._2006.main.EG_ShadeProperties" );
        fieldDescriptor.setHandler( handler );
        // As a container, the members of EG_ShadeProperties are read and written as direct
        // children of this element, with no wrapper element.
        fieldDescriptor.setContainer( true );
        // Gives the container its own descriptor so its inner fields can be resolved; a fresh one
        // is built each time this constructor runs.
        fieldDescriptor.setClassDescriptor( new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ShadePropertiesDescriptor());
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _EG_ShadeProperties
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- _tileRect
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.TileRect.class, "_tileRect", "tileRect", NodeType.Element);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                return target2.getTileRect();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientFillProperties target2 = (CT_GradientFillProperties) target;
                    target2.setTileRect( (org.openxmlformats.schemas.drawingml._2006.main.TileRect)value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        fieldDescriptor.setSchemaType( "org.openxmlformats.schemas.drawingml._2006.main.TileRect" );
        fieldDescriptor.setHandler( handler );
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _tileRect
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldDescriptor.setValidator(fieldValidator);
        }
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GradientFillPropertiesDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    public AccessMode getAccessMode()
    {
        return null;
    }

    public FieldDescriptor getIdentity()
    {
        return _identity;
    }

    public java.lang.Class getJavaClass()
    {
        return CT_GradientFillProperties.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }

    public TypeValidator getValidator()
    {
        // The descriptor itself acts as the type validator, checking each registered field against
        // the FieldValidator set in the constructor.
        return this;
    }

    public java.lang.String getXMLName()
    {
        return _xmlName;
    }

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
