/*
 * Describes for the Castor XML binding how a CT_GradientStop object maps to XML. It has a required
 * integer pos attribute and a required colour-choice group whose members appear directly as
 * children. The constructor registers a descriptor for each field, pairing an anonymous handler
 * that reads or writes the object's property with a validator. pos carries a range check, and both
 * fields carry a minimum count of one. The remaining methods return fixed metadata such as the
 * bound Java class, namespace and type name.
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
import org.exolab.castor.xml.validators.IntValidator;
import org.openxmlformats.schemas.drawingml._2006.main.CT_GradientStop;

public class CT_GradientStopDescriptor extends XMLClassDescriptorImpl 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_GradientStop";

    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_GradientStopDescriptor() {
        super();
        _elementDefinition = false;
        setCompositorAsSequence();


        //-- initialize attribute descriptors

        @SuppressWarnings("unused")
		XMLFieldDescriptor treeField = null;
        @SuppressWarnings("unused")
		NodeType nodeType = null;
        XMLFieldDescriptorImpl fieldDescriptor = null;

        //-- _pos
        fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_pos", "pos", NodeType.Attribute);
        XMLFieldHandler handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientStop target2 = (CT_GradientStop) target;
                // Returns null when pos was never set, so the required and minimum-count checks
                // below see it as absent.
                if (!target2.hasPos()) { return null; }
                return (int) target2.getPos();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientStop target2 = (CT_GradientStop) target;
					// A null value leaves pos untouched: setValue just returns without a delete
					// call, so a previously set position stays in place.
					if (value == null) {
                        		return;                    }
			else {                         target2.setPos( (java.lang.Integer) value);
                    }
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        fieldDescriptor.setSchemaType( "int" );
        fieldDescriptor.setHandler( handler );
        // Marked required, and the validator below also demands at least one occurrence.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);

        //-- validation code for: _pos
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldValidator.setMinOccurs(1);
          { //-- local scope
            IntValidator typeValidator;
            typeValidator = new IntValidator();
            fieldValidator.setValidator(typeValidator);
            // Both bounds are inclusive: 0 and 100000 pass, while -1 or 100001 fail validation.
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(100000);
          }
          fieldDescriptor.setValidator(fieldValidator);
        }
        //-- initialize element descriptors

        //-- _EG_ColorChoice
        fieldDescriptor = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, "_EG_ColorChoice", "-error-if-this-is-used-", NodeType.Element);
        handler = (new XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object target ) throws IllegalStateException
            {
                CT_GradientStop target2 = (CT_GradientStop) target;
                return target2.getEG_ColorChoice();
            }
            public void setValue( java.lang.Object target, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                	CT_GradientStop target2 = (CT_GradientStop) target;
                    target2.setEG_ColorChoice( (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice)value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a new EG_ColorChoice for the unmarshaller to fill as the group's
                // children arrive.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice();
            }
        } );
        fieldDescriptor.setSchemaType( "org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice" );
        fieldDescriptor.setHandler( handler );
        // As a container, the members of EG_ColorChoice appear directly inside this element, with
        // no wrapper.
        fieldDescriptor.setContainer( true );
        fieldDescriptor.setClassDescriptor( new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ColorChoiceDescriptor());
        fieldDescriptor.setNameSpaceURI( "http://schemas.openxmlformats.org/drawingml/2006/main" );
        // Together with the minimum count of one below, a stop without a colour fails validation.
        fieldDescriptor.setRequired(true);
        fieldDescriptor.setMultivalued( false );
        addFieldDescriptor(fieldDescriptor);
        // The colour group is the only sequence element; pos, being an attribute, is not added to
        // the sequence.
        addSequenceElement(fieldDescriptor);
        //-- validation code for: _EG_ColorChoice
        { //-- local scope
          FieldValidator fieldValidator = new FieldValidator();
          fieldValidator.setMinOccurs(1);
          fieldDescriptor.setValidator(fieldValidator);
        }
    } //-- org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_GradientStopDescriptor()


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
        return CT_GradientStop.class;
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
        // The descriptor validates itself, checking pos and the colour group against their field
        // validators.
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
