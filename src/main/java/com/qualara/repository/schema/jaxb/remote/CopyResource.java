/*
 * Request body for the copyResource root element, pairing a TargetParent and a Source from the
 * repository namespace. propOrder puts TargetParent first, so reordering the field declarations
 * would not change the XML, but editing propOrder would.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.Source;
import com.qualara.repository.schema.jaxb.TargetParent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"targetParent", "source"})
@XmlRootElement(name = "copyResource", namespace = "http://xml.qualara.com/repository/remote")
public class CopyResource {

    // Both elements are required only in the schema mapping; the setters accept null, and JAXB
    // then omits that element when marshalling.
    @XmlElement(name = "TargetParent", namespace = "http://xml.qualara.com/repository", required = true)
    protected TargetParent targetParent;
    @XmlElement(name = "Source", namespace = "http://xml.qualara.com/repository", required = true)
    protected Source source;

    public TargetParent getTargetParent() {
        return targetParent;
    }

    public void setTargetParent(TargetParent value) {
        this.targetParent = value;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source value) {
        this.source = value;
    }

}
