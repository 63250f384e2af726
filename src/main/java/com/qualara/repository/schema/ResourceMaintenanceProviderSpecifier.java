/*
 * Names a resource maintenance provider by an identifier string and a name, and converts the pair
 * to and from XML through Castor. Both strings start null, and the setters store them unchanged.
 * validate runs Castor's Validator, and isValid reports its outcome as a boolean. marshal writes
 * the current values, and unmarshalResourceMaintenanceProviderSpecifier builds a new instance from
 * a Reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Names the provider that maintains a resource.
 */
public class ResourceMaintenanceProviderSpecifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A plain string, unlike the Identifier objects that PromotionSpecifier holds, so it carries
     * no version or label.
     */
    private String _identifier;

    private String _name;

    public ResourceMaintenanceProviderSpecifier() {
        super();
    }

    public String getIdentifier() {
        return _identifier;
    }

    public void setIdentifier(final String identifier) {
        this._identifier = identifier;
    }

    public String getName() {
        return _name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    /**
     * Turns a ValidationException from validate into false; other exceptions still propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static ResourceMaintenanceProviderSpecifier unmarshalResourceMaintenanceProviderSpecifier(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ResourceMaintenanceProviderSpecifier) Unmarshaller.unmarshal(ResourceMaintenanceProviderSpecifier.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
