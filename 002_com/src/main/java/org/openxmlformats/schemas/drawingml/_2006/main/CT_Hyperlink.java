/*
 * Holds a hyperlink's attributes and child elements as a Castor-bound bean. It has a string id,
 * four string attributes that start as empty strings, three boolean attributes each paired with a
 * has flag, and two child objects for a sound and an extension list. Setters for the booleans also
 * raise the matching has flag, and the delete methods lower only that flag, so a caller can tell
 * an explicitly given value from a default. Validation goes through Castor's Validator, and
 * isValid wraps it so it does not throw.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_Hyperlink implements Serializable {
  /**
   * No initializer, so the id stays null until setId is called, unlike the string attributes
   * below.
   */
  private String _id;
  private String _invalidUrl = "";
  private String _action = "";
  private String _tgtFrame = "";
  private String _tooltip = "";
  /**
   * Defaults to true while _has_history stays false, so getHistory reports true for a link whose
   * history was never set.
   */
  private boolean _history = true;
  private boolean _has_history;
  private boolean _highlightClick = false;
  private boolean _has_highlightClick;
  private boolean _endSnd = false;
  private boolean _has_endSnd;
  private Snd _snd;
  private CT_HyperlinkExtLst _CT_HyperlinkExtLst;

  public CT_Hyperlink() {
    super();
    setInvalidUrl("");
    setAction("");
    setTgtFrame("");
    setTooltip("");

  }

  public String getId() {
    return _id;
  }

  public void setId(String id) {
    _id = id;
  }

  public String getInvalidUrl() {
    return _invalidUrl;
  }

  public void setInvalidUrl(String invalidUrl) {
    _invalidUrl = invalidUrl;
  }

  public String getAction() {
    return _action;
  }

  public void setAction(String action) {
    _action = action;
  }

  public String getTgtFrame() {
    return _tgtFrame;
  }

  public void setTgtFrame(String tgtFrame) {
    _tgtFrame = tgtFrame;
  }

  public String getTooltip() {
    return _tooltip;
  }

  public void setTooltip(String tooltip) {
    _tooltip = tooltip;
  }

  public Snd getSnd() {
    return _snd;
  }

  public void setSnd(Snd snd) {
    _snd = snd;
  }

  public CT_HyperlinkExtLst getCT_HyperlinkExtLst() {
    return _CT_HyperlinkExtLst;
  }

  public void setCT_HyperlinkExtLst(CT_HyperlinkExtLst extLst) {
    _CT_HyperlinkExtLst = extLst;
  }

  public boolean getEndSnd() {
    return _endSnd;
  }

  public boolean isEndSnd() {
    return _endSnd;
  }

  public void setEndSnd(boolean endSnd) {
    _endSnd = endSnd;
    _has_endSnd = true;
  }

  public boolean hasEndSnd() {
    return _has_endSnd;
  }

  /**
   * Clears only the flag and leaves _endSnd as it was, so getEndSnd can still return true after
   * this call.
   */
  public void deleteEndSnd() {
    _has_endSnd = false;
  }

  public boolean getHistory() {
    return _history;
  }

  public boolean isHistory() {
    return _history;
  }

  public void setHistory(boolean history) {
    _history = history;
    _has_history = true;
  }

  public boolean hasHistory() {
    return _has_history;
  }

  public void deleteHistory() {
    _has_history = false;
  }

  public boolean getHighlightClick() {
    return _highlightClick;
  }

  public boolean isHighlightClick() {
    return _highlightClick;
  }

  public void setHighlightClick(boolean highlightClick) {
    _highlightClick = highlightClick;
    _has_highlightClick = true;
  }

  public boolean hasHighlightClick() {
    return _has_highlightClick;
  }

  public void deleteHighlightClick() {
    _has_highlightClick = false;
  }

  /**
   * A ValidationException from validate becomes false; any other exception still propagates to the
   * caller.
   */
  public boolean isValid() {
    try {
      validate();
    } catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate(this);
  }

}
