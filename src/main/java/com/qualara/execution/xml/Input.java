/*
 * Models an input parameter: the base settings plus a value, a default, an allow-folder flag and
 * an ordered list of Node children. The node list is owned here: addNode appends, setNode replaces
 * everything, getNode() copies all nodes into a new array and getNode(int) reads one by position.
 * As in the base class, Castor marshals, unmarshals and validates, and unmarshalInput builds an
 * Input but returns it as the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Input parameter element: the input and whether a folder may be chosen.
 */
public class Input extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _value;

    private String _default;

    /**
     * Starts false until a setter or unmarshalling sets it.
     */
    private boolean _allowFolder;

    private java.util.List<Node> _nodeList = new java.util.ArrayList<Node>();

    public Input() {
        super();
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(final String _default) {
        this._default = _default;
    }

    public boolean isAllowFolder() {
        return _allowFolder;
    }

    public void setAllowFolder(final boolean allowFolder) {
        this._allowFolder = allowFolder;
    }

    public void addNode(final Node vNode) {
        _nodeList.add(vNode);
    }

    /**
     * The array is new, but the Node objects in it are the stored ones, so changes to a node show
     * in this input.
     */
    public Node[] getNode() {
        return _nodeList.toArray(new Node[0]);
    }

    /**
     * The index runs from 0 to getNodeCount() - 1; anything else throws IndexOutOfBoundsException.
     */
    public Node getNode(final int index) {
        return _nodeList.get(index);
    }

    public int getNodeCount() {
        return _nodeList.size();
    }

    /**
     * Clears first, so a null array leaves no nodes before the NullPointerException.
     */
    public void setNode(final Node[] vNodeArray) {
        _nodeList.clear();
        _nodeList.addAll(java.util.Arrays.asList(vNodeArray));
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

    public static com.qualara.execution.xml.BaseparameterType unmarshalInput(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Input.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
