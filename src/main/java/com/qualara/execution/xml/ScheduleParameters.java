/*
 * Groups the nodes of a scheduled job, in insertion order, with one content type string, and reads
 * or writes them as XML through Castor. Unlike the parameter classes beside it, it has no base
 * type, so its unmarshal method returns ScheduleParameters directly. validate runs a new Castor
 * Validator over the whole object, and isValid turns a ValidationException into false.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The parameters of a scheduled job: its nodes and the content type they describe.
 */
public class ScheduleParameters implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<Node> _nodeList = new java.util.ArrayList<Node>();

    private String _contentType;

    public ScheduleParameters() {
        super();
    }

    public void addNode(final Node vNode) {
        _nodeList.add(vNode);
    }

    public Node[] getNode() {
        // Each call returns a new array, so replacing its entries does not change the stored list.
        return _nodeList.toArray(new Node[0]);
    }

    public Node getNode(final int index) {
        // The index must lie between 0 and getNodeCount() - 1. Otherwise ArrayList.get throws
        // IndexOutOfBoundsException; for example, index 2 fails when two nodes are held.
        return _nodeList.get(index);
    }

    public int getNodeCount() {
        return _nodeList.size();
    }

    /**
     * Clears the list before copying, in order. A null array throws NullPointerException after the
     * clear and leaves no nodes.
     */
    public void setNode(final Node[] vNodeArray) {
        _nodeList.clear();
        _nodeList.addAll(java.util.Arrays.asList(vNodeArray));
    }

    public String getContentType() {
        return _contentType;
    }

    public void setContentType(final String contentType) {
        this._contentType = contentType;
    }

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

    public static ScheduleParameters unmarshalScheduleParameters(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ScheduleParameters) Unmarshaller.unmarshal(ScheduleParameters.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
