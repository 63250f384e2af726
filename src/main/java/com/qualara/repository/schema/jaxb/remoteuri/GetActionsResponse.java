/*
 * Binds the getActionsResponse root element to one ActionList child from the repository namespace.
 */
package com.qualara.repository.schema.jaxb.remoteuri;

import com.qualara.repository.schema.jaxb.ActionList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "actionList"
})
@XmlRootElement(name = "getActionsResponse", namespace = "http://xml.qualara.com/repository/remote")
public class GetActionsResponse {

    // Declared required for the schema. The class itself accepts null through the setter, and in
    // that case the element is omitted when marshalling.
    @XmlElement(name = "ActionList", namespace = "http://xml.qualara.com/repository", required = true)
    protected ActionList actionList;

    public ActionList getActionList() {
        return actionList;
    }

    public void setActionList(ActionList value) {
        this.actionList = value;
    }

}
