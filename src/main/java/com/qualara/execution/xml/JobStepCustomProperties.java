/*
 * Models a parameter holding an ordered list of job step custom property strings besides the base
 * settings. The list is owned by the object: addJobStepCustomProperty appends one,
 * setJobStepCustomProperty swaps in a whole new set and getJobStepCustomProperty returns a copy,
 * with the count method giving its size. Castor handles XML and validation as in the base class,
 * and the unmarshal method builds this type but returns the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Job step custom properties parameter element.
 */
public class JobStepCustomProperties extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each entry is a plain string; the order of adding is kept and duplicates are not removed.
     */
    private java.util.List<String> _jobStepCustomPropertyList = new java.util.ArrayList<String>();

    public JobStepCustomProperties() {
        super();
    }

    public void addJobStepCustomProperty(final String vJobStepCustomProperty) {
        _jobStepCustomPropertyList.add(vJobStepCustomProperty);
    }

    public String[] getJobStepCustomProperty() {
        return _jobStepCustomPropertyList.toArray(new String[0]);
    }

    public int getJobStepCustomPropertyCount() {
        return _jobStepCustomPropertyList.size();
    }

    /**
     * Old entries are dropped before the copy, so null input leaves the list empty and then throws
     * NullPointerException.
     */
    public void setJobStepCustomProperty(final String[] vJobStepCustomPropertyArray) {
        _jobStepCustomPropertyList.clear();
        _jobStepCustomPropertyList.addAll(java.util.Arrays.asList(vJobStepCustomPropertyArray));
    }

    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static com.qualara.execution.xml.BaseparameterType unmarshalJobStepCustomProperties(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(JobStepCustomProperties.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
