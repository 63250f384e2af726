package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.EG_TextAutofit;

/**
 * Class EG_TextAutofitDescriptor.
 */
public class EG_TextAutofitDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/** Field _nsPrefix. */
	private String _nsPrefix;

	/** Field _nsURI. */
	private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** Field _xmlName. */
	private String _xmlName = "EG_TextAutofit";

	/** Field _elementDefinition. */
	private boolean _elementDefinition;

	/** Field _identity. */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Constructor EG_TextAutofitDescriptor.
	 *
	 */
	public EG_TextAutofitDescriptor() {
		super();
		_elementDefinition = false;
		// Marks the group as a choice: noAutofit, normAutofit and spAutoFit are alternatives, not
		// a sequence, so setting more than one would break the choice rule.
		setCompositorAsChoice();
		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element descriptors

		// -- _noAutofit
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.NoAutofit.class,
				"_noAutofit", "noAutofit", org.exolab.castor.xml.NodeType.Element);
		// Getter and setter names must stay in step with the EG_TextAutofit accessors; the string
		// field name "_noAutofit" is for identification only.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextAutofit target = (EG_TextAutofit) object;
				return target.getNoAutofit();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextAutofit target = (EG_TextAutofit) object;
					target.setNoAutofit((org.openxmlformats.schemas.drawingml._2006.main.NoAutofit) value);
				} catch (Exception ex) {
					// Wraps any setter failure, including a wrong value type, as
					// IllegalStateException with only the message kept.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Null means no custom factory; Castor creates the NoAutofit instance itself.
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.NoAutofit");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		// Required with a minimum of one applies within the choice, so only the branch that is
		// present is held to it.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		// Sequence elements are recorded in this order, noAutofit, normAutofit, spAutoFit, which
		// is the order the alternatives are tried.
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _normAutofit
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.NormAutofit.class,
				"_normAutofit", "normAutofit", org.exolab.castor.xml.NodeType.Element);
		// Same access pattern as above; a mismatch between the cast type and the setter parameter
		// shows up only at run time.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextAutofit target = (EG_TextAutofit) object;
				return target.getNormAutofit();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextAutofit target = (EG_TextAutofit) object;
					target.setNormAutofit((org.openxmlformats.schemas.drawingml._2006.main.NormAutofit) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.NormAutofit");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _spAutoFit
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SpAutoFit.class,
				"_spAutoFit", "spAutoFit", org.exolab.castor.xml.NodeType.Element);
		// spAutoFit keeps the capital F of its XML name in the accessors; the XML name passed to
		// the descriptor must keep this exact spelling to match documents.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextAutofit target = (EG_TextAutofit) object;
				return target.getSpAutoFit();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextAutofit target = (EG_TextAutofit) object;
					target.setSpAutoFit((org.openxmlformats.schemas.drawingml._2006.main.SpAutoFit) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.SpAutoFit");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	/**
	 * Method getAccessMode.
	 *
	 * @return the access mode specified for this class.
	 */
	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// Null leaves the access mode to the framework default.
		return null;
	}

	/**
	 * Method getIdentity.
	 *
	 * @return the identity field, null if this class has no identity.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity;
	}

	/**
	 * Method getJavaClass.
	 *
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public Class getJavaClass() {
		// Handlers above cast to this class, so the two must always agree.
		return org.openxmlformats.schemas.drawingml._2006.main.EG_TextAutofit.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 *
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	@Override
	public String getNameSpacePrefix() {
		// Nothing assigns this, so it is always null and no prefix is fixed.
		return _nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 *
	 * @return the namespace URI used when marshaling and unmarshaling as XML.
	 */
	@Override
	public String getNameSpaceURI() {
		return _nsURI;
	}

	/**
	 * Method getValidator.
	 *
	 * @return a specific validator for the class described by this ClassDescriptor.
	 */
	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// Returning itself makes the choice and occurrence settings from the constructor the
		// validation rules.
		return this;
	}

	/**
	 * Method getXMLName.
	 *
	 * @return the XML Name for the Class being described.
	 */
	@Override
	public String getXMLName() {
		return _xmlName;
	}

	/**
	 * Method isElementDefinition.
	 *
	 * @return true if XML schema definition of this Class is that of a global
	 *         element or element with anonymous type definition.
	 */
	public boolean isElementDefinition() {
		// Always false; set once in the constructor and never changed.
		return _elementDefinition;
	}

}
