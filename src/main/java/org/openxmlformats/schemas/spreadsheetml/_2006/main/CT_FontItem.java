/*
 * Holds one item of a font definition as a choice: a Name field and a set of font attribute
 * fields, each with a getter and a setter, plus a shared _choiceValue that every setter overwrites
 * with its argument. getChoiceValue therefore reports whichever field was set most recently, while
 * each typed getter reports its own last value. Setters never clear the other fields, so more than
 * one typed field can be non-null at once.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FontItem: one choice among its fields; the one set last is the choice value.
 */
public class CT_FontItem implements java.io.Serializable {

    /**
     * Shared by all setters and typed only as Object, so a caller must test its runtime class, for
     * example with instanceof, to know which field it mirrors; null until a setter runs or after
     * one is passed null.
     */
    private java.lang.Object _choiceValue;

    public CT_FontItem() {
        super();
    }

    /**
     * Example: setName(n) then setCT_FontAttributeSize(s) makes this return s while getName()
     * still returns n.
     */
    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    private Name _name;

    /**
     * Returns this field's own last value, which may differ from getChoiceValue() after another
     * setter ran.
     */
    public Name getName() {
        return this._name;
    }

    /**
     * Updates the choice as well as the field; passing null clears the choice even if other fields
     * remain set.
     */
    public void setName(Name name) {
        this._name = name;
        this._choiceValue = name;
    }

    private CT_FontAttributeCharset _CT_FontAttributeCharset;

    public CT_FontAttributeCharset getCT_FontAttributeCharset() {
        return this._CT_FontAttributeCharset;
    }

    /**
     * Same pattern as setName: the field and the choice both take the argument.
     */
    public void setCT_FontAttributeCharset(CT_FontAttributeCharset CT_FontAttributeCharset) {
        this._CT_FontAttributeCharset = CT_FontAttributeCharset;
        this._choiceValue = CT_FontAttributeCharset;
    }

    private CT_FontAttributeFamily _CT_FontAttributeFamily;

    public CT_FontAttributeFamily getCT_FontAttributeFamily() {
        return this._CT_FontAttributeFamily;
    }

    public void setCT_FontAttributeFamily(CT_FontAttributeFamily CT_FontAttributeFamily) {
        this._CT_FontAttributeFamily = CT_FontAttributeFamily;
        this._choiceValue = CT_FontAttributeFamily;
    }

    private CT_FontAttributeBold _CT_FontAttributeBold;

    public CT_FontAttributeBold getCT_FontAttributeBold() {
        return this._CT_FontAttributeBold;
    }

    public void setCT_FontAttributeBold(CT_FontAttributeBold CT_FontAttributeBold) {
        this._CT_FontAttributeBold = CT_FontAttributeBold;
        this._choiceValue = CT_FontAttributeBold;
    }

    private CT_FontAttributeItalic _CT_FontAttributeItalic;

    public CT_FontAttributeItalic getCT_FontAttributeItalic() {
        return this._CT_FontAttributeItalic;
    }

    public void setCT_FontAttributeItalic(CT_FontAttributeItalic CT_FontAttributeItalic) {
        // Calling this after another setter moves the choice to the italic value; the earlier
        // field keeps its object.
        this._CT_FontAttributeItalic = CT_FontAttributeItalic;
        this._choiceValue = CT_FontAttributeItalic;
    }

    private CT_FontAttributeStrike _CT_FontAttributeStrike;

    public CT_FontAttributeStrike getCT_FontAttributeStrike() {
        return this._CT_FontAttributeStrike;
    }

    public void setCT_FontAttributeStrike(CT_FontAttributeStrike CT_FontAttributeStrike) {
        this._CT_FontAttributeStrike = CT_FontAttributeStrike;
        this._choiceValue = CT_FontAttributeStrike;
    }

    private CT_FontAttributeOutline _CT_FontAttributeOutline;

    public CT_FontAttributeOutline getCT_FontAttributeOutline() {
        return this._CT_FontAttributeOutline;
    }

    public void setCT_FontAttributeOutline(CT_FontAttributeOutline CT_FontAttributeOutline) {
        this._CT_FontAttributeOutline = CT_FontAttributeOutline;
        this._choiceValue = CT_FontAttributeOutline;
    }

    private CT_FontAttributeShadow _CT_FontAttributeShadow;

    public CT_FontAttributeShadow getCT_FontAttributeShadow() {
        return this._CT_FontAttributeShadow;
    }

    public void setCT_FontAttributeShadow(CT_FontAttributeShadow CT_FontAttributeShadow) {
        this._CT_FontAttributeShadow = CT_FontAttributeShadow;
        this._choiceValue = CT_FontAttributeShadow;
    }

    private CT_FontAttributeCondense _CT_FontAttributeCondense;

    public CT_FontAttributeCondense getCT_FontAttributeCondense() {
        return this._CT_FontAttributeCondense;
    }

    public void setCT_FontAttributeCondense(CT_FontAttributeCondense CT_FontAttributeCondense) {
        // The order of setter calls decides the choice, not the order in which the fields are
        // declared.
        this._CT_FontAttributeCondense = CT_FontAttributeCondense;
        this._choiceValue = CT_FontAttributeCondense;
    }

    private CT_FontAttributeExtend _CT_FontAttributeExtend;

    public CT_FontAttributeExtend getCT_FontAttributeExtend() {
        return this._CT_FontAttributeExtend;
    }

    public void setCT_FontAttributeExtend(CT_FontAttributeExtend CT_FontAttributeExtend) {
        this._CT_FontAttributeExtend = CT_FontAttributeExtend;
        this._choiceValue = CT_FontAttributeExtend;
    }

    private CT_FontAttributeColor _CT_FontAttributeColor;

    public CT_FontAttributeColor getCT_FontAttributeColor() {
        return this._CT_FontAttributeColor;
    }

    public void setCT_FontAttributeColor(CT_FontAttributeColor CT_FontAttributeColor) {
        this._CT_FontAttributeColor = CT_FontAttributeColor;
        // Passing the same color object again rewrites the choice to it, so repeating a setter can
        // restore it as the choice.
        this._choiceValue = CT_FontAttributeColor;
    }

    private CT_FontAttributeSize _CT_FontAttributeSize;

    public CT_FontAttributeSize getCT_FontAttributeSize() {
        return this._CT_FontAttributeSize;
    }

    public void setCT_FontAttributeSize(CT_FontAttributeSize CT_FontAttributeSize) {
        // Example: setCT_FontAttributeSize(a) then setCT_FontAttributeSize(b) leaves both the
        // field and the choice at b.
        this._CT_FontAttributeSize = CT_FontAttributeSize;
        this._choiceValue = CT_FontAttributeSize;
    }

    private CT_FontAttributeUnderline _CT_FontAttributeUnderline;

    public CT_FontAttributeUnderline getCT_FontAttributeUnderline() {
        return this._CT_FontAttributeUnderline;
    }

    public void setCT_FontAttributeUnderline(CT_FontAttributeUnderline CT_FontAttributeUnderline) {
        this._CT_FontAttributeUnderline = CT_FontAttributeUnderline;
        this._choiceValue = CT_FontAttributeUnderline;
    }

    private CT_FontAttributeVertAlign _CT_FontAttributeVertAlign;

    public CT_FontAttributeVertAlign getCT_FontAttributeVertAlign() {
        return this._CT_FontAttributeVertAlign;
    }

    public void setCT_FontAttributeVertAlign(CT_FontAttributeVertAlign CT_FontAttributeVertAlign) {
        this._CT_FontAttributeVertAlign = CT_FontAttributeVertAlign;
        this._choiceValue = CT_FontAttributeVertAlign;
    }

    private CT_FontAttributeScheme _CT_FontAttributeScheme;

    public CT_FontAttributeScheme getCT_FontAttributeScheme() {
        return this._CT_FontAttributeScheme;
    }

    public void setCT_FontAttributeScheme(CT_FontAttributeScheme CT_FontAttributeScheme) {
        // Though declared last, it behaves like every other setter: the most recent call of any
        // setter wins the choice.
        this._CT_FontAttributeScheme = CT_FontAttributeScheme;
        this._choiceValue = CT_FontAttributeScheme;
    }
}
