package com.qualara.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * This class provided the abstractions for all xml "node" classes, such as <code>XmlElem</code>,
 * <code>XmlText</code>
 */
public abstract class XmlNode implements Xml {
  /**
   * Base for all nodes: holds the parent link and an ordered child list; each add method sets the
   * child's parent to the receiver.
   */
  protected XmlNode parent;
  protected List<XmlNode> childs = new ArrayList<XmlNode>();

  public abstract XmlNode copy();

  /**
   * Adds zero or more objects of type
   * <class>com.qualara.xml</class> as childs
   * 
   * @param nodes
   * @return The current node
   */
  public XmlNode addChilds(XmlNode... nodes) {
    for (XmlNode xmlNode : nodes) {
      if (xmlNode != null) {
        xmlNode.parent = this;
        this.childs.add(xmlNode);
      }
    }
    return this;
  }

  /**
   * Adds zero or more objects of type <class>com.qualara.xml</class> as siblings after the current node
   * 
   * @param nodes
   * @return The current node
   */
  public XmlNode addAfter(XmlNode... nodes) {
    int pos = 0;
    // Requires a parent; a root node throws NullPointerException. Siblings go directly after this
    // node in argument order: with this at index 1, adding A, B gives indexes 2 and 3.
    for (XmlNode node : parent.childs) {
      if (node == this) {
        for (XmlNode xmlNode : nodes) {
          // Null entries are not skipped here, unlike addChilds.
          xmlNode.parent = this.parent;
          if (pos < this.parent.childs.size()) {
            // The list is changed while the for-each iterates, which is safe only because of the
            // break that follows.
            this.parent.childs.add(++pos, xmlNode);
          } else {
            this.parent.childs.add(xmlNode);
          }
        }
        break;
      }
      pos++;
    }
    return this;
  }

  /**
   * Adds zero or more objects of type <class>com.qualara.xml</class> as siblings before the current node
   * 
   * @param nodes
   * @return The current node
   */
  public XmlNode addBefore(XmlNode... nodes) {
    int pos = 0;
    for (XmlNode node : parent.childs) {
      if (node == this) {
        for (XmlNode xmlNode : nodes) {
          xmlNode.parent = this.parent;
          // pos is incremented so each new node goes in ahead of this node but after the previous
          // insert; this node ends up shifted right.
          this.parent.childs.add(pos++, xmlNode);
        }
        break;
      }
      pos++;
    }

    return this;
  }

  /**
   * Adds the list of nodes as childs of the current node starting at position pos
   * 
   * @param pos
   * @param nodes
   * @return The current node
   */
  public XmlNode addChildsAtPos(int pos, XmlNode... nodes) {
    for (XmlNode xmlNode : nodes) {
      if (xmlNode != null) {
        xmlNode.parent = this;
        // A pos past the end appends the rest, so addChildsAtPos(99, a) on three children puts a
        // at index 3.
        if (pos < this.childs.size()) {
          this.childs.add(pos++, xmlNode);
        } else {
          this.childs.add(xmlNode);
        }
      }
    }
    return this;
  }

  /**
   * Prepends the list of nodes given as parameter as childs of the current node.
   * 
   * @param nodes
   * @return The current node
   */
  public XmlNode prependChilds(XmlNode... nodes) {
    // Builds a new list rather than inserting at 0, so the childs list object is replaced;
    // references to the old list stop seeing changes.
    List<XmlNode> list = new ArrayList<XmlNode>();
    for (XmlNode xmlNode : nodes) {
      if (xmlNode != null) {
        xmlNode.parent = this;
        list.add(xmlNode);
      }
    }
    list.addAll(this.childs);
    this.childs = list;
    return this;
  }

  /**
   * Adds a <class>XmlSeq</class> of <class>XmlNode</class> to the childs of the current node.
   * 
   * @param nodes
   * @return The current node
   */
  public <T extends XmlNode> XmlNode addChilds(XmlSeq<T> nodes) {
    for (XmlNode xmlNode : nodes) {
      if (xmlNode != null) {
        xmlNode.parent = this;
        this.childs.add(xmlNode);
      }
    }
    return this;
  }

  public <T extends XmlNode> XmlNode addChilds(Collection<T> nodes) {
    for (XmlNode xmlNode : nodes) {
      if (xmlNode != null) {
        xmlNode.parent = this;
        this.childs.add(xmlNode);
      }
    }
    return this;
  }

  /**
   * Gets the parent of the current node.
   * 
   * @return
   */
  public XmlNode getParent() {
    return parent;
  }

  /**
   * Sets the parent node
   * 
   * @param parent
   */
  public void setParent(XmlNode parent) {
    this.parent = parent;
  }

  /**
   * Gets the first child of type XmlElem with the matching name
   * 
   * @param name
   * @return The first child with a matching name or null if no child is found
   */
  public XmlElem getFirstChild(String name) {
    for (XmlNode xmlNode : childs) {
      XmlElem e = xmlNode.asElem();
      if (e != null && e.getName().equals(name)) {
        return e;
      }
    }

    return null;
  }

  /**
   * Returns all direct childs of the node, that are of type XmlElem and have a name matching name
   * 
   * @param name
   * @return A XmlElemSeq containing all matching nodes or an empty seq if no elements are found
   */
  public XmlElemSeq getChilds(String name) {
    XmlElemSeq seq = new XmlElemSeq();
    for (XmlNode xmlNode : childs) {
      XmlElem e = xmlNode.asElem();
      if (e != null && e.getName().equals(name)) {
        seq.add(e);
      }
    }
    return seq;
  }

  /**
   * Returns all direct childs of the node of type XmlElem
   * 
   * @return A XmlElemSeq containing all matching nodes or an empty seq if no elements are found
   */
  public XmlElemSeq getChilds() {
    XmlElemSeq seq = new XmlElemSeq();
    for (XmlNode node : childs) {
      XmlElem e = node.asElem();
      if (e != null) {
        seq.add(e);
      }
    }
    return seq;
  }

  /**
   * Removes the first child with a name equal to the one given as parameter.
   * 
   * @param name The name of the child to be removed.
   * @return The first found matching child or null if none was found
   */
  public XmlElem removeChild(String name) {
    for (XmlNode xmlNode : childs) {
      XmlElem e = xmlNode.asElem();
      if (e != null && e.getName().equals(name)) {
        // Removes through e.parent, which addChilds sets to this node. The immediate return keeps
        // the iteration from seeing the modified list.
        e.parent.childs.remove(e);
        return e;
      }
    }
    return null;
  }

  /**
   * Removes the child from the node.
   * 
   * @param child The child to be removed
   * @return True if the specified child was deleted or false otherwise
   */
  public boolean removeChild(XmlNode child) {
    // Uses equals(), while replaceChild compares by identity; neither updates the removed node's
    // parent.
    return this.childs.remove(child);
  }

  /**
   * Replaces the child oldNode with newNode and returns true. If oldNode cannot be found, false is
   * returned and no change is made.
   * 
   * @param oldNode
   * @param newNode
   * @return
   */
  public boolean replaceChild(XmlNode oldNode, XmlNode newNode) {
    for (int i = 0; i < this.childs.size(); i++) {
      if (this.childs.get(i) == oldNode) {
        // The new node's parent field is set to this node.
        if (newNode != null) {
          newNode.parent = this;
        }
        this.childs.set(i, newNode);
        return true;
      }
    }
    return false;
  }

  /**
   * Converts this object to a XmlElem and null if cast is not possible
   */
  public XmlElem asElem() {
    if (this instanceof XmlElem){
      return (XmlElem) this; 
    }
    return null;
  }
  
  /**
   * @returns True if instance of XmlElem, false otherwise
   */
  public boolean isElem() {
    return this instanceof XmlElem;
  }

  /**
   * @returns True if instance of XmlText, false otherwise
   */
  public boolean isText() {
    return this instanceof XmlText;
  }

  /**
   * Converts this object to a XmlText and null if cast is not possible
   */
  public XmlText asText() {
    if (this instanceof XmlText){
      return (XmlText) this;
    }
    return null;
  }
}
