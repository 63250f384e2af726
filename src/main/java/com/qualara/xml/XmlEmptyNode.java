/*
 * A shared, immutable empty node that renders no XML and has no children to query. get() hands out
 * the single instance THIS. copy() returns that same instance. Each add, insert, remove and
 * replace method it overrides throws IllegalStateException with the CANNOT_MUTATE message,
 * localized to the JVM default locale. Its child lookups and type casts return null, and its type
 * checks return false.
 */
package com.qualara.xml;

import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;

public final class XmlEmptyNode extends XmlNode {
  /**
   * The one instance that get() returns; callers compare or reuse it rather than creating new
   * empty nodes.
   */
  private static XmlEmptyNode THIS = new XmlEmptyNode();

  /**
   * Private, so code outside this class can only reach the node through get().
   */
  private XmlEmptyNode() {}

  public static XmlEmptyNode get() {
    return THIS;
  }

  /**
   * Writes nothing, so a tree holding this node serializes as if the node were absent.
   */
  public void toXml(XmlWriter writer) {}

  public XmlNode copy() {
    // Returns the shared instance instead of a new node, so a copied tree keeps the same empty
    // node.
    return this;
  }

  public XmlNode addChilds(XmlNode... nodes) {
    // The message is resolved with Locale.getDefault(), so its text follows the JVM default
    // locale, not the caller's.
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlNode addAfter(XmlNode... nodes) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlNode addBefore(XmlNode... nodes) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlNode addChildsAtPos(int pos, XmlNode... nodes) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlNode prependChilds(XmlNode... nodes) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public <T extends XmlNode> XmlNode addChilds(XmlSeq<T> nodes) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlNode getParent() {
    // The parent field belongs to the single shared instance, so a parent set by one caller is
    // seen by every holder of get().
    return parent;
  }

  public void setParent(XmlNode parent) {
    this.parent = parent;
  }

  public XmlElem getFirstChild(String name) {
    // Returns null rather than the empty result XmlNode gives, so callers must check for null
    // before using it.
    return null;
  }

  public XmlElemSeq getChilds(String name) {
    return null;
  }

  public XmlElemSeq getChilds() {
    return null;
  }

  public XmlElem removeChild(String name) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public boolean removeChild(XmlNode node) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public boolean replaceChild(XmlNode oldNode, XmlNode newNode) {
    LocMsg tranMsg = new LocMsg(XMLHelpersMessages.CANNOT_MUTATE);
    String tranString = tranMsg.getLocalizedMessage(Locale.getDefault());
    throw new IllegalStateException(tranString);
  }

  public XmlElem asElem() {
    // Reports itself as neither element nor text, so both casts yield null.
    return null;
  }

  public boolean isElem() {
    return false;
  }

  public boolean isText() {
    return false;
  }

  public XmlText asText() {
    return null;
  }
}
