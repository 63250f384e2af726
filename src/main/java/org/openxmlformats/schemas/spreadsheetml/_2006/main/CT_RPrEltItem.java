/*
 * Holds one run-property choice among a font element and fourteen attribute wrappers, each kind
 * with its own field, getter and setter. Every setter also stores its argument in _choiceValue, so
 * _choiceValue always holds whatever the most recent setter received. The typed fields keep
 * whatever their own setter last received, because no setter clears the others. Callers that need
 * the active choice should read getChoiceValue and test its type; typed getters return null for
 * kinds never set.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_RPrEltItem 
implements java.io.Serializable 
{
	
    /**
     * Last value passed to any setter, typed as Object; after setRFont(f) and then
     * setCT_RPrEltAttributeBold(b) it holds b, while getRFont still returns f.
     */
    private java.lang.Object _choiceValue;
    /**
     * Typed slots, one per kind; each stays null until its own setter runs and is overwritten only
     * by that setter.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.RFont _rFont;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCharset _CT_RPrEltAttributeCharset;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeFamily _CT_RPrEltAttributeFamily;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeBold _CT_RPrEltAttributeBold;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeItalic _CT_RPrEltAttributeItalic;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeStrike _CT_RPrEltAttributeStrike;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeOutline _CT_RPrEltAttributeOutline;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeShadow _CT_RPrEltAttributeShadow;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeCondense _CT_RPrEltAttributeCondense;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeExtend _CT_RPrEltAttributeExtend;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor _CT_RPrEltAttributeColor;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize _CT_RPrEltAttributeSize;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeUnderline _CT_RPrEltAttributeUnderline;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign _CT_RPrEltAttributeVertAlign;
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeScheme _CT_RPrEltAttributeScheme;
	
	
	// getter
	public CT_RPrEltAttributeBold getCT_RPrEltAttributeBold() {
		// Each typed getter returns only its own slot and never consults _choiceValue, so a
		// non-null result does not mean that kind is the current choice.
		return this._CT_RPrEltAttributeBold;
	}
	public CT_RPrEltAttributeCharset getCT_RPrEltAttributeCharset() {
		return this._CT_RPrEltAttributeCharset;
	}
	public CT_RPrEltAttributeColor getCT_RPrEltAttributeColor() {
		return this._CT_RPrEltAttributeColor;
	}
	public CT_RPrEltAttributeCondense getCT_RPrEltAttributeCondense() {
		return this._CT_RPrEltAttributeCondense;
	}
	public CT_RPrEltAttributeExtend getCT_RPrEltAttributeExtend() {
		return this._CT_RPrEltAttributeExtend;
	}
	public CT_RPrEltAttributeFamily getCT_RPrEltAttributeFamily() {
		return this._CT_RPrEltAttributeFamily;
	}
	public CT_RPrEltAttributeItalic getCT_RPrEltAttributeItalic() {
		return this._CT_RPrEltAttributeItalic;
	}
	public CT_RPrEltAttributeOutline getCT_RPrEltAttributeOutline() {
		return this._CT_RPrEltAttributeOutline;
	}
	public CT_RPrEltAttributeScheme getCT_RPrEltAttributeScheme() {
		return this._CT_RPrEltAttributeScheme;
	}
	public CT_RPrEltAttributeShadow getCT_RPrEltAttributeShadow() {
		return this._CT_RPrEltAttributeShadow;
	}
	public CT_RPrEltAttributeSize getCT_RPrEltAttributeSize() {
		return this._CT_RPrEltAttributeSize;
	}
	public CT_RPrEltAttributeStrike getCT_RPrEltAttributeStrike() {
		return this._CT_RPrEltAttributeStrike;
	}
	public CT_RPrEltAttributeUnderline getCT_RPrEltAttributeUnderline() {
		return this._CT_RPrEltAttributeUnderline;
	}
	public CT_RPrEltAttributeVertAlign getCT_RPrEltAttributeVertAlign() {
		return this._CT_RPrEltAttributeVertAlign;
	}
	public java.lang.Object getChoiceValue() {
		// Null until some setter runs, and null again if the latest setter was passed null, even
		// when other slots still hold values.
		return this._choiceValue;
	}
	public RFont getRFont() {
		return this._rFont;
	}
	
	
	// set
	public void setCT_RPrEltAttributeBold(final CT_RPrEltAttributeBold CT_RPrEltAttributeBold) {
		// Writing the slot and the choice together keeps both in step for this kind; passing null
		// clears the choice but leaves the other slots untouched.
		this._CT_RPrEltAttributeBold = CT_RPrEltAttributeBold;
		this._choiceValue = CT_RPrEltAttributeBold;
	}	
	/**
	 * Follows the same order as every setter: the slot is written first, then the choice, and both
	 * refer to the same object afterwards.
	 */
	public void setCT_RPrEltAttributeCharset(final CT_RPrEltAttributeCharset CT_RPrEltAttributeCharset) {
		this._CT_RPrEltAttributeCharset = CT_RPrEltAttributeCharset;
		this._choiceValue = CT_RPrEltAttributeCharset;
	}
	public void setCT_RPrEltAttributeColor(final CT_RPrEltAttributeColor CT_RPrEltAttributeColor) {
		this._CT_RPrEltAttributeColor = CT_RPrEltAttributeColor;
		this._choiceValue = CT_RPrEltAttributeColor;
	}
	public void setCT_RPrEltAttributeCondense(final CT_RPrEltAttributeCondense CT_RPrEltAttributeCondense) {
		this._CT_RPrEltAttributeCondense = CT_RPrEltAttributeCondense;
		this._choiceValue = CT_RPrEltAttributeCondense;
	}
	public void setCT_RPrEltAttributeExtend(final CT_RPrEltAttributeExtend CT_RPrEltAttributeExtend) {
		this._CT_RPrEltAttributeExtend = CT_RPrEltAttributeExtend;
		this._choiceValue = CT_RPrEltAttributeExtend;
	}
	public void setCT_RPrEltAttributeFamily(final CT_RPrEltAttributeFamily CT_RPrEltAttributeFamily) {
		this._CT_RPrEltAttributeFamily = CT_RPrEltAttributeFamily;
		this._choiceValue = CT_RPrEltAttributeFamily;
	}
	public void setCT_RPrEltAttributeItalic(final CT_RPrEltAttributeItalic CT_RPrEltAttributeItalic) {
		this._CT_RPrEltAttributeItalic = CT_RPrEltAttributeItalic;
		this._choiceValue = CT_RPrEltAttributeItalic;
	}
	public void setCT_RPrEltAttributeOutline(final CT_RPrEltAttributeOutline CT_RPrEltAttributeOutline) {
		this._CT_RPrEltAttributeOutline = CT_RPrEltAttributeOutline;
		this._choiceValue = CT_RPrEltAttributeOutline;
	}
	public void setCT_RPrEltAttributeScheme(final CT_RPrEltAttributeScheme CT_RPrEltAttributeScheme) {
		this._CT_RPrEltAttributeScheme = CT_RPrEltAttributeScheme;
		this._choiceValue = CT_RPrEltAttributeScheme;
	}
	
	/**
	 * Same two-step pattern as the other setters: fill this kind's slot, then make it the current
	 * choice.
	 */
	public void setCT_RPrEltAttributeShadow(final CT_RPrEltAttributeShadow CT_RPrEltAttributeShadow) {
		this._CT_RPrEltAttributeShadow = CT_RPrEltAttributeShadow;
		this._choiceValue = CT_RPrEltAttributeShadow;
	}
	
	/**
	 * A size wrapper set here becomes the choice, while an earlier Bold or Color value stays
	 * readable through its own getter.
	 */
	public void setCT_RPrEltAttributeSize(final CT_RPrEltAttributeSize CT_RPrEltAttributeSize) {
		this._CT_RPrEltAttributeSize = CT_RPrEltAttributeSize;
		this._choiceValue = CT_RPrEltAttributeSize;
	}
	public void setCT_RPrEltAttributeStrike(final CT_RPrEltAttributeStrike CT_RPrEltAttributeStrike) {
		this._CT_RPrEltAttributeStrike = CT_RPrEltAttributeStrike;
		this._choiceValue = CT_RPrEltAttributeStrike;
	}
	public void setCT_RPrEltAttributeUnderline(final CT_RPrEltAttributeUnderline CT_RPrEltAttributeUnderline) {
		this._CT_RPrEltAttributeUnderline = CT_RPrEltAttributeUnderline;
		this._choiceValue = CT_RPrEltAttributeUnderline;
	}
	
	public void setCT_RPrEltAttributeVertAlign(final CT_RPrEltAttributeVertAlign CT_RPrEltAttributeVertAlign) {
		this._CT_RPrEltAttributeVertAlign = CT_RPrEltAttributeVertAlign;
		this._choiceValue = CT_RPrEltAttributeVertAlign;
	}
	
	/**
	 * The font element takes part in the same choice as the attribute wrappers, so setting it
	 * displaces any attribute as the choice value.
	 */
	public void setRFont(RFont RFont) {
		this._rFont = RFont;
		this._choiceValue = RFont;
	}
	
}
