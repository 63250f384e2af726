package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class wraps exactly one required ResourceMaintenanceProvider element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceMaintenanceProviderSpecifier", propOrder = {
        "resourceMaintenanceProvider"
})
public class ResourceMaintenanceProviderSpecifier {

    @XmlElement(name = "ResourceMaintenanceProvider", required = true)
    protected ResourceMaintenanceProvider resourceMaintenanceProvider;

    /**
     * Gets the value of the resourceMaintenanceProvider property.
     *
     * @return possible object is
     * {@link ResourceMaintenanceProvider }
     */
    public ResourceMaintenanceProvider getResourceMaintenanceProvider() {
        return this.resourceMaintenanceProvider;
    }

    /**
     * Sets the value of the resourceMaintenanceProvider property.
     *
     * @param value allowed object is
     *              {@link ResourceMaintenanceProvider }
     */
    public void setResourceMaintenanceProvider(ResourceMaintenanceProvider value) {
        this.resourceMaintenanceProvider = value;
    }

}
