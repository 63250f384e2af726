/*
 * Tells the Castor XML binding how a CT_GlowEffect object maps to XML. It has an optional rad
 * attribute held as a long, and a required colour-choice group whose members appear directly as
 * children. The constructor builds and registers a descriptor for each of these. Each descriptor
 * pairs an anonymous handler, which reads or writes the object's property, with a validator for
 * range or occurrence. Only the colour group is added to the sequence. The getters report fixed
 * metadata used when looking up and validating this type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.LongValidator;
import org.openxmlformats.schemas.drawingml._2006.main.CT_GlowEffect;

public class CT_GlowEffectDescriptor extends XMLClassDescriptorImpl 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    /**
     * Type name returned by getXMLName.
     */
    private java.lang.String _xmlName = "CT_GlowEffect";

    private boolean _elementDefinition;

    /**
     * Not assigned anywhere in this class, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GlowEffectDescriptor() {
        super();
        _elementDefinition = false;
        // Sequence compositor; the colour-choice group is the only sequence element, since rad is
        // an attribute.
        setCompositorAsSequence();


        //-- initialize attribute descriptors

        @SuppressWarnings("unused")
		XMLFieldDescriptor treeField = null;
        @SuppressWarnings("unused")
		NodeType nodeType = null;
        XMLFieldDescriptorImpl fieldDescriptor = null;

        //-- _rad
        fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_rad", "rad", NodeType.Attribute);
        XMLFieldHandler handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GlowEffect target2 = (CT_GlowEffect) target;
                // An unset rad yields null, so it is left out of the output instead of being
                // written as 0.
                if (!target2.hasRad()) { return null; }
                return (long) target2.getRad();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GlowEffect target2 = (CT_GlowEffect) target;
					// A null value deletes rad, after which hasRad is false and getValue returns
					// null again.
					if (value == null) {
                        target2.deleteRad();
                    } else {
                        // Casts to Long; a value of another type throws ClassCastException, which
                        // the catch turns into an IllegalStateException.
                        target2.setRad( (java.lang.Long) value);
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        fieldDescriptor.setSchemaType( "long" );
        fieldDescriptor.setHandler( handler );
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);

        //-- validation code for: _rad
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          { //-- local scope
            LongValidator typeValidator;
            typeValidator = new LongValidator();
            fieldValidator.setValidator(typeValidator);
            // Both bounds are inclusive: 0 and 27273042316900 pass, while -1 or 27273042316901
            // fail validation.
            typeValidator.setMinInclusive(0L);
            typeValidator.setMaxInclusive(27273042316900L);
          }
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- initialize element descriptors

        //-- _EG_ColorChoice
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, "_EG_ColorChoice", "-error-if-this-is-used-", NodeType.Element);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GlowEffect target2 = (CT_GlowEffect) target;
                return target2.getEG_ColorChoice();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GlowEffect target2 = (CT_GlowEffect) target;
                    target2.setEG_ColorChoice( (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice)value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh EG_ColorChoice for the unmarshaller to fill as it meets the
                // group's children.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice();
            }
        } );
        fieldDescriptor.setSchemaType( "org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice" );
        fieldDescriptor.setHandler( handler );
        // The members of EG_ColorChoice are handled as direct children of this element, with no
        // wrapper element.
        fieldDescriptor.setContainer( true );
        fieldDescriptor.setClassDescriptor( new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ColorChoiceDescriptor());
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        // Required, plus a minimum count of one below, so a glow effect without a colour fails
        // validation.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _EG_ColorChoice
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldValidator.setMinOccurs(1);
          fieldDescriptor.setValidator(fieldValidator);
        }
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GlowEffectDescriptor()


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
        return CT_GlowEffect.class;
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
        // The descriptor is its own type validator, applying the field validators registered in
        // the constructor.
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
