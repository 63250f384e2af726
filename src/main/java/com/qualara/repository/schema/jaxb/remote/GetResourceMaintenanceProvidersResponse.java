package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.ResourceMaintenanceProviderSpecifier;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <code>getResourceMaintenanceProvidersResponse</code> is a wrapper for a list of
 * ResourceMaintenanceProviderSpecifiers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"resourceMaintenanceProviderSpecifier"
})
@XmlRootElement(name = "getResourceMaintenanceProvidersResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetResourceMaintenanceProvidersResponse
{

	// Not required, so an empty list gives a response with no child elements.
	@XmlElement(name = "ResourceMaintenanceProviderSpecifier", namespace = "http://xml.qualara.com/repository")
	protected List<ResourceMaintenanceProviderSpecifier> resourceMaintenanceProviderSpecifier;

	/**
	 * Gets the value of the resourceMaintenanceProviderSpecifier property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getResourceMaintenanceProviderSpecifier().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list {@link ResourceMaintenanceProviderSpecifier }
	 */
	public List<ResourceMaintenanceProviderSpecifier> getResourceMaintenanceProviderSpecifier()
	{
		// Never returns null. An unmarshalled response with no providers still yields an empty,
		// modifiable list.
		if (resourceMaintenanceProviderSpecifier == null) {
			resourceMaintenanceProviderSpecifier = new ArrayList<>();
		}
		return this.resourceMaintenanceProviderSpecifier;
	}

}
