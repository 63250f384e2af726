/*
 * Collects PMML DerivedField definitions into lstDerivedVariables as SAX start and end events
 * arrive. Two flags carry nesting state between calls. isInDerivedField gates every child element,
 * so only content inside a DerivedField is recorded. isInExtension limits FieldRef to references
 * found inside an Extension. Child elements always update the last DerivedVariable added, and
 * Interval updates that variable's last DiscretizeBin. Only the list is written and read back; the
 * flags are not serialized.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DerivedFieldsSAXProcessor extends DerivedVariable 
implements SAXProcessor, ACSerializable{
	private static final long serialVersionUID = -5577991990245942785L;

	private final String Derived_FIELD_XML_PATH = "/PMML//TransformationDictionary";
	
	private static final String XML_Key_DERIVED_FIELD = "DerivedField";
	private static final String XML_Key_EXTENSION = "Extension";
	private static final String XML_Key_TransformationType = "TransformationType";
	private static final String XML_Key_FieldRef = "FieldRef";
	private static final String XML_Key_Apply = "Apply";
	private static final String XML_Key_Interval = "Interval";
	private static final String XML_Key_Discretize = "DiscretizeBin";
	
	/**
	 * Set when a DerivedField starts and cleared when it ends; while it is false, every element
	 * other than DerivedField is ignored.
	 */
	private boolean isInDerivedField = false;
	
	/**
	 * Stays null until the first DerivedField is seen, so getDerivedVariables returns null for
	 * input without one.
	 */
	public List<DerivedVariable> lstDerivedVariables ;
	
	/**
	 * Equality looks only at the collected list, not at the parse flags or any inherited
	 * DerivedVariable state.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DerivedFieldsSAXProcessor other = (DerivedFieldsSAXProcessor) obj;
		if (lstDerivedVariables == null) {
			if (other.lstDerivedVariables != null)
				return false;
		} else if (!lstDerivedVariables.equals(other.lstDerivedVariables))
			return false;
		return true;
	}

	@Override
	public String getElementPath() {
		return Derived_FIELD_XML_PATH;
	}

	private boolean isInExtension = false;
	
	public List<DerivedVariable> getDerivedVariables() {
		return lstDerivedVariables;
	}
	
	@Override
	public void startElement(String qname, Attributes attributes)
			throws SAXException {
		if(qname.equals(XML_Key_DERIVED_FIELD)){
			isInDerivedField = true;
			if(lstDerivedVariables == null)
				lstDerivedVariables= new ArrayList<DerivedVariable>();
			lstDerivedVariables.add(createDerivedVariable(attributes));
		}
		else if(isInDerivedField){
			if(qname.equals(XML_Key_EXTENSION)){
				// Each Extension replaces any earlier one on the same variable. TransformationType
				// and FieldRef write into getExtension(), so they need this element to come first.
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).setExtension(createExtension(attributes));
				isInExtension = true;
			}
			else if(qname.equals(XML_Key_TransformationType)) {
				// The value attribute is converted by TransformationType.valueOf inside Extension,
				// so it must exactly match a constant name.
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).
				getExtension().setTransformationType(createTransformType(attributes));
			}
			else if(qname.equals(XML_Key_FieldRef)){
				// A FieldRef outside an Extension, for example one nested in an Apply, is skipped.
				if(isInExtension)
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).
				getExtension().setFieldRef(createFieldRef(attributes));
			}
			else if(qname.equals(XML_Key_Apply)){
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).addApply(createApply(attributes));
			}
			else if(qname.equals(XML_Key_Discretize)){		
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).
				addDiscretizeBin(addDiscretizeBin(attributes));
			}
			else if(qname.equals(XML_Key_Interval)){
				// Index 0 holds the lower bound and index 1 the upper bound, in the order
				// getInterval builds them.
				List<Double> interval = getInterval(attributes);
				//Since a DiscretizeBin must be added before Interval element appears, here it is safe
				lstDerivedVariables.get(lstDerivedVariables.size() - 1).getLstDiscretize().
				get(lstDerivedVariables.get(lstDerivedVariables.size() - 1).getLstDiscretize().size() - 1).
				setInterval(interval.get(0), interval.get(1));
			}
		}
	}

	private String createFieldRef(Attributes attributes) {
		return attributes.getValue("field");
	}

	private String createTransformType(Attributes attributes) {
		return attributes.getValue("value");
	}

	/**
	 * Missing or blank margins become open bounds: leftMargin="" with rightMargin="10" yields
	 * [-Infinity, 10.0]. A non-numeric margin makes Double.valueOf throw NumberFormatException.
	 */
	private List<Double> getInterval(Attributes attributes) {
		List<Double> interval = new ArrayList<Double>();
		String leftMargin =  attributes.getValue("leftMargin");
		String rightMargin =  attributes.getValue("rightMargin");
		
		if(leftMargin == null || leftMargin.trim().isEmpty())
			interval.add(Double.NEGATIVE_INFINITY);
		else 
			interval.add(Double.valueOf(leftMargin.trim()));
		
		if(rightMargin == null || rightMargin.trim().isEmpty())
			interval.add(Double.POSITIVE_INFINITY);
		else 
			interval.add(Double.valueOf(rightMargin.trim()));
		return interval;
	}

	private DiscretizeBin addDiscretizeBin(Attributes attributes) {
		DiscretizeBin discretizeBin = new DiscretizeBin();
		discretizeBin.setBinValue(attributes.getValue("binValue"));
		return discretizeBin;
	}

	private String createApply(Attributes attributes) {
		return attributes.getValue("function");
	}

	/**
	 * The attributes are not read; the Extension starts empty and is filled by later
	 * TransformationType and FieldRef elements.
	 */
	private Extension createExtension(Attributes attributes) {
		return new Extension();
	}

	private DerivedVariable createDerivedVariable(Attributes attributes) {
		DerivedVariable dv = new DerivedVariable();
		dv.setName(attributes.getValue("name"));
		return dv;
	}

	/**
	 * Clearing the flags on close means a FieldRef after its Extension closes is skipped, and a
	 * child element after its DerivedField closes is ignored.
	 */
	@Override
	public void endElement(String qname, String value) {
		if(qname.equals(XML_Key_EXTENSION))
			isInExtension = false;
		else if(qname.equals(XML_Key_DERIVED_FIELD))
			isInDerivedField = false;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only lstDerivedVariables is written, and readObject replaces it with a list read in the
		// same format.
		SRFStatisticsCollectionUtils.writeObjectList(DerivedVariable.class, lstDerivedVariables, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		lstDerivedVariables = SRFStatisticsCollectionUtils.readObjectArrayList(DerivedVariable.class, dataInput);
		return this;
	}

}
