package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The content, binContent and attachment elements are written in this order. Each may be absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowSetContent", propOrder = {
        "content",
        "binContent",
        "attachment"
})
public class RowSetContent {

    protected String content;
    // A byte[] field binds as base64Binary by default in JAXB.
    protected byte[] binContent;
    @XmlElement(name = "Attachment")
    protected List<Attachment> attachment;
    @XmlAttribute(name = "clientKey")
    protected String clientKey;
    // Because pageNumber is a primitive int, it can never be absent. An unset value reads as 0 and
    // is always written.
    @XmlAttribute(name = "pageNumber", required = true)
    protected int pageNumber;

    /**
     * Gets the value of the content property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the binContent property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getBinContent() {
        return this.binContent;
    }

    /**
     * Sets the value of the binContent property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setBinContent(byte[] value) {
        this.binContent = value;
    }

    /**
     * Gets the value of the attachment property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attachment property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttachment().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Attachment }
     */
    public List<Attachment> getAttachment() {
        // The list is created lazily, so the getter never returns null, and attachments are
        // written in list order.
        if (this.attachment == null) {
            this.attachment = new ArrayList<Attachment>();
        }
        return this.attachment;
    }

    /**
     * Gets the value of the clientKey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClientKey() {
        return this.clientKey;
    }

    /**
     * Sets the value of the clientKey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClientKey(String value) {
        this.clientKey = value;
    }

    /**
     * Gets the value of the pageNumber property.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the value of the pageNumber property.
     */
    public void setPageNumber(int value) {
        this.pageNumber = value;
    }

}
