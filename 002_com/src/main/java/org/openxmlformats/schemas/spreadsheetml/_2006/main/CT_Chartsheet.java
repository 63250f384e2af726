package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_Chartsheet.
 */
public abstract class CT_Chartsheet implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Chartsheet() {
        // Every part starts null; nothing here makes any of them required.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CT_ChartsheetCustomSheetViews'.
     * 
     * @return the value of field 'CT_ChartsheetCustomSheetViews'.
     */
    public CT_ChartsheetCustomSheetViews getCT_ChartsheetCustomSheetViews(
    ) {
        // Returns null until set; callers check for null before using it.
        return this._CT_ChartsheetCustomSheetViews;
    } //-- CT_ChartsheetCustomSheetViews getCT_ChartsheetCustomSheetViews() 

    /**
     * Returns the value of field 'CT_ChartsheetDrawing'.
     * 
     * @return the value of field 'CT_ChartsheetDrawing'.
     */
    public CT_ChartsheetDrawing getCT_ChartsheetDrawing(
    ) {
        return this._CT_ChartsheetDrawing;
    } //-- CT_ChartsheetDrawing getCT_ChartsheetDrawing() 

    /**
     * Returns the value of field 'CT_ChartsheetExtLst'.
     * 
     * @return the value of field 'CT_ChartsheetExtLst'.
     */
    public CT_ChartsheetExtLst getCT_ChartsheetExtLst(
    ) {
        return this._CT_ChartsheetExtLst;
    } //-- CT_ChartsheetExtLst getCT_ChartsheetExtLst() 

    /**
     * Returns the value of field 'CT_ChartsheetHeaderFooter'.
     * 
     * @return the value of field 'CT_ChartsheetHeaderFooter'.
     */
    public CT_ChartsheetHeaderFooter getCT_ChartsheetHeaderFooter(
    ) {
        return this._CT_ChartsheetHeaderFooter;
    } //-- CT_ChartsheetHeaderFooter getCT_ChartsheetHeaderFooter() 

    /**
     * Returns the value of field 'CT_ChartsheetLegacyDrawing'.
     * 
     * @return the value of field 'CT_ChartsheetLegacyDrawing'.
     */
    public CT_ChartsheetLegacyDrawing getCT_ChartsheetLegacyDrawing(
    ) {
        return this._CT_ChartsheetLegacyDrawing;
    } //-- CT_ChartsheetLegacyDrawing getCT_ChartsheetLegacyDrawing() 

    /**
     * Returns the value of field 'CT_ChartsheetLegacyDrawingHF'.
     * 
     * @return the value of field 'CT_ChartsheetLegacyDrawingHF'.
     */
    public CT_ChartsheetLegacyDrawingHF getCT_ChartsheetLegacyDrawingHF(
    ) {
        return this._CT_ChartsheetLegacyDrawingHF;
    } //-- CT_ChartsheetLegacyDrawingHF getCT_ChartsheetLegacyDrawingHF() 

    /**
     * Returns the value of field 'CT_ChartsheetPageMargins'.
     * 
     * @return the value of field 'CT_ChartsheetPageMargins'.
     */
    public CT_ChartsheetPageMargins getCT_ChartsheetPageMargins(
    ) {
        return this._CT_ChartsheetPageMargins;
    } //-- CT_ChartsheetPageMargins getCT_ChartsheetPageMargins() 

    /**
     * Returns the value of field 'CT_ChartsheetPageSetup'.
     * 
     * @return the value of field 'CT_ChartsheetPageSetup'.
     */
    public CT_ChartsheetPageSetup getCT_ChartsheetPageSetup(
    ) {
        return this._CT_ChartsheetPageSetup;
    } //-- CT_ChartsheetPageSetup getCT_ChartsheetPageSetup() 

    /**
     * Returns the value of field 'CT_ChartsheetPicture'.
     * 
     * @return the value of field 'CT_ChartsheetPicture'.
     */
    public CT_ChartsheetPicture getCT_ChartsheetPicture(
    ) {
        return this._CT_ChartsheetPicture;
    } //-- CT_ChartsheetPicture getCT_ChartsheetPicture() 

    /**
     * Returns the value of field 'CT_ChartsheetSheetPr'.
     * 
     * @return the value of field 'CT_ChartsheetSheetPr'.
     */
    public CT_ChartsheetSheetPr getCT_ChartsheetSheetPr(
    ) {
        // Returns null until setCT_ChartsheetSheetPr is called.
        return this._CT_ChartsheetSheetPr;
    } //-- CT_ChartsheetSheetPr getCT_ChartsheetSheetPr() 

    /**
     * Returns the value of field 'CT_ChartsheetSheetProtection'.
     * 
     * @return the value of field 'CT_ChartsheetSheetProtection'.
     */
    public CT_ChartsheetSheetProtection getCT_ChartsheetSheetProtection(
    ) {
        return this._CT_ChartsheetSheetProtection;
    } //-- CT_ChartsheetSheetProtection getCT_ChartsheetSheetProtection() 

    /**
     * Returns the value of field 'CT_ChartsheetSheetViews'.
     * 
     * @return the value of field 'CT_ChartsheetSheetViews'.
     */
    public CT_ChartsheetSheetViews getCT_ChartsheetSheetViews(
    ) {
        // Null means no sheet views were set; nothing here creates them on demand.
        return this._CT_ChartsheetSheetViews;
    } //-- CT_ChartsheetSheetViews getCT_ChartsheetSheetViews() 

    /**
     * Returns the value of field 'CT_ChartsheetWebPublishItems'.
     * 
     * @return the value of field 'CT_ChartsheetWebPublishItems'.
     */
    public CT_ChartsheetWebPublishItems getCT_ChartsheetWebPublishItems(
    ) {
        return this._CT_ChartsheetWebPublishItems;
    } //-- CT_ChartsheetWebPublishItems getCT_ChartsheetWebPublishItems() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false; other exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_ChartsheetCustomSheetViews'.
     * 
     * @param CT_ChartsheetCustomSheetViews the value of field
     * 'CT_ChartsheetCustomSheetViews'.
     */
    public void setCT_ChartsheetCustomSheetViews(
            final CT_ChartsheetCustomSheetViews CT_ChartsheetCustomSheetViews) {
        // The reference is stored as given, with no copy, so later changes by the caller show
        // through this object.
        this._CT_ChartsheetCustomSheetViews = CT_ChartsheetCustomSheetViews;
    } //-- void setCT_ChartsheetCustomSheetViews(CT_ChartsheetCustomSheetViews) 

    /**
     * Sets the value of field 'CT_ChartsheetDrawing'.
     * 
     * @param CT_ChartsheetDrawing the value of field
     * 'CT_ChartsheetDrawing'.
     */
    public void setCT_ChartsheetDrawing(
            final CT_ChartsheetDrawing CT_ChartsheetDrawing) {
        // Null is accepted and clears the drawing part.
        this._CT_ChartsheetDrawing = CT_ChartsheetDrawing;
    } //-- void setCT_ChartsheetDrawing(CT_ChartsheetDrawing) 

    /**
     * Sets the value of field 'CT_ChartsheetExtLst'.
     * 
     * @param CT_ChartsheetExtLst the value of field
     * 'CT_ChartsheetExtLst'.
     */
    public void setCT_ChartsheetExtLst(
            final CT_ChartsheetExtLst CT_ChartsheetExtLst) {
        // Passing null removes the extension list.
        this._CT_ChartsheetExtLst = CT_ChartsheetExtLst;
    } //-- void setCT_ChartsheetExtLst(CT_ChartsheetExtLst) 

    /**
     * Sets the value of field 'CT_ChartsheetHeaderFooter'.
     * 
     * @param CT_ChartsheetHeaderFooter the value of field
     * 'CT_ChartsheetHeaderFooter'.
     */
    public void setCT_ChartsheetHeaderFooter(
            final CT_ChartsheetHeaderFooter CT_ChartsheetHeaderFooter) {
        // The header and footer part is held by reference; changes made through the caller's
        // reference show here.
        this._CT_ChartsheetHeaderFooter = CT_ChartsheetHeaderFooter;
    } //-- void setCT_ChartsheetHeaderFooter(CT_ChartsheetHeaderFooter) 

    /**
     * Sets the value of field 'CT_ChartsheetLegacyDrawing'.
     * 
     * @param CT_ChartsheetLegacyDrawing the value of field
     * 'CT_ChartsheetLegacyDrawing'.
     */
    public void setCT_ChartsheetLegacyDrawing(
            final CT_ChartsheetLegacyDrawing CT_ChartsheetLegacyDrawing) {
        // Null is accepted, which leaves the legacy drawing unset.
        this._CT_ChartsheetLegacyDrawing = CT_ChartsheetLegacyDrawing;
    } //-- void setCT_ChartsheetLegacyDrawing(CT_ChartsheetLegacyDrawing) 

    /**
     * Sets the value of field 'CT_ChartsheetLegacyDrawingHF'.
     * 
     * @param CT_ChartsheetLegacyDrawingHF the value of field
     * 'CT_ChartsheetLegacyDrawingHF'.
     */
    public void setCT_ChartsheetLegacyDrawingHF(
            final CT_ChartsheetLegacyDrawingHF CT_ChartsheetLegacyDrawingHF) {
        // The header and footer drawing is held apart from the legacy drawing; setting one leaves
        // the other alone.
        this._CT_ChartsheetLegacyDrawingHF = CT_ChartsheetLegacyDrawingHF;
    } //-- void setCT_ChartsheetLegacyDrawingHF(CT_ChartsheetLegacyDrawingHF) 

    /**
     * Sets the value of field 'CT_ChartsheetPageMargins'.
     * 
     * @param CT_ChartsheetPageMargins the value of field
     * 'CT_ChartsheetPageMargins'.
     */
    public void setCT_ChartsheetPageMargins(
            final CT_ChartsheetPageMargins CT_ChartsheetPageMargins) {
        // The margins part is stored by reference; no values are checked here.
        this._CT_ChartsheetPageMargins = CT_ChartsheetPageMargins;
    } //-- void setCT_ChartsheetPageMargins(CT_ChartsheetPageMargins) 

    /**
     * Sets the value of field 'CT_ChartsheetPageSetup'.
     * 
     * @param CT_ChartsheetPageSetup the value of field
     * 'CT_ChartsheetPageSetup'.
     */
    public void setCT_ChartsheetPageSetup(
            final CT_ChartsheetPageSetup CT_ChartsheetPageSetup) {
        // The page setup part is stored with no check; its contents are checked only when validate
        // runs.
        this._CT_ChartsheetPageSetup = CT_ChartsheetPageSetup;
    } //-- void setCT_ChartsheetPageSetup(CT_ChartsheetPageSetup) 

    /**
     * Sets the value of field 'CT_ChartsheetPicture'.
     * 
     * @param CT_ChartsheetPicture the value of field
     * 'CT_ChartsheetPicture'.
     */
    public void setCT_ChartsheetPicture(
            final CT_ChartsheetPicture CT_ChartsheetPicture) {
        // Null clears the picture part.
        this._CT_ChartsheetPicture = CT_ChartsheetPicture;
    } //-- void setCT_ChartsheetPicture(CT_ChartsheetPicture) 

    /**
     * Sets the value of field 'CT_ChartsheetSheetPr'.
     * 
     * @param CT_ChartsheetSheetPr the value of field
     * 'CT_ChartsheetSheetPr'.
     */
    public void setCT_ChartsheetSheetPr(
            final CT_ChartsheetSheetPr CT_ChartsheetSheetPr) {
        // The sheet properties part is stored by reference, as given.
        this._CT_ChartsheetSheetPr = CT_ChartsheetSheetPr;
    } //-- void setCT_ChartsheetSheetPr(CT_ChartsheetSheetPr) 

    /**
     * Sets the value of field 'CT_ChartsheetSheetProtection'.
     * 
     * @param CT_ChartsheetSheetProtection the value of field
     * 'CT_ChartsheetSheetProtection'.
     */
    public void setCT_ChartsheetSheetProtection(
            final CT_ChartsheetSheetProtection CT_ChartsheetSheetProtection) {
        // Protection settings are stored as given; this setter checks nothing.
        this._CT_ChartsheetSheetProtection = CT_ChartsheetSheetProtection;
    } //-- void setCT_ChartsheetSheetProtection(CT_ChartsheetSheetProtection) 

    /**
     * Sets the value of field 'CT_ChartsheetSheetViews'.
     * 
     * @param CT_ChartsheetSheetViews the value of field
     * 'CT_ChartsheetSheetViews'.
     */
    public void setCT_ChartsheetSheetViews(
            final CT_ChartsheetSheetViews CT_ChartsheetSheetViews) {
        // The sheet views are stored by reference; null leaves them unset.
        this._CT_ChartsheetSheetViews = CT_ChartsheetSheetViews;
    } //-- void setCT_ChartsheetSheetViews(CT_ChartsheetSheetViews) 

    /**
     * Sets the value of field 'CT_ChartsheetWebPublishItems'.
     * 
     * @param CT_ChartsheetWebPublishItems the value of field
     * 'CT_ChartsheetWebPublishItems'.
     */
    public void setCT_ChartsheetWebPublishItems(
            final CT_ChartsheetWebPublishItems CT_ChartsheetWebPublishItems) {
        // Null is accepted, which leaves web publish items unset.
        this._CT_ChartsheetWebPublishItems = CT_ChartsheetWebPublishItems;
    } //-- void setCT_ChartsheetWebPublishItems(CT_ChartsheetWebPublishItems) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Validation covers the whole object each call, using a fresh Validator.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _CT_ChartsheetSheetPr
     */
    private CT_ChartsheetSheetPr _CT_ChartsheetSheetPr;

    /**
     * Field _CT_ChartsheetSheetViews
     */
    private CT_ChartsheetSheetViews _CT_ChartsheetSheetViews;

    /**
     * Field _CT_ChartsheetSheetProtection
     */
    private CT_ChartsheetSheetProtection _CT_ChartsheetSheetProtection;

    /**
     * Field _CT_ChartsheetCustomSheetViews
     */
    private CT_ChartsheetCustomSheetViews _CT_ChartsheetCustomSheetViews;

    /**
     * Field _CT_ChartsheetPageMargins
     */
    private CT_ChartsheetPageMargins _CT_ChartsheetPageMargins;

    /**
     * Field _CT_ChartsheetPageSetup
     */
    private CT_ChartsheetPageSetup _CT_ChartsheetPageSetup;

    /**
     * Field _CT_ChartsheetHeaderFooter
     */
    private CT_ChartsheetHeaderFooter _CT_ChartsheetHeaderFooter;

    /**
     * Field _CT_ChartsheetDrawing
     */
    private CT_ChartsheetDrawing _CT_ChartsheetDrawing;

    /**
     * Field _CT_ChartsheetLegacyDrawing
     */
    private CT_ChartsheetLegacyDrawing _CT_ChartsheetLegacyDrawing;

    /**
     * Field _CT_ChartsheetLegacyDrawingHF
     */
    private CT_ChartsheetLegacyDrawingHF _CT_ChartsheetLegacyDrawingHF;

    /**
     * Field _CT_ChartsheetPicture
     */
    private CT_ChartsheetPicture _CT_ChartsheetPicture;

    /**
     * Field _CT_ChartsheetWebPublishItems
     */
    private CT_ChartsheetWebPublishItems _CT_ChartsheetWebPublishItems;

    /**
     * Field _CT_ChartsheetExtLst
     */
    private CT_ChartsheetExtLst _CT_ChartsheetExtLst;

}
