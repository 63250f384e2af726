package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_ChartFormat.
 */
public abstract class CT_ChartFormat implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_ChartFormat() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteChart.
     */
    public void deleteChart(
    ) {
        // Only the presence flag is cleared; getChart still returns the old number.
        this._has_chart= false;
    } //-- void deleteChart() 

    /**
     * Method deleteFormat.
     */
    public void deleteFormat(
    ) {
        this._has_format= false;
    } //-- void deleteFormat() 

    /**
     * Method deleteSeries.
     */
    public void deleteSeries(
    ) {
        this._has_series= false;
    } //-- void deleteSeries() 

    /**
     * Returns the value of field 'CT_ChartFormatPivotArea'.
     * 
     * @return the value of field 'CT_ChartFormatPivotArea'.
     */
    public CT_ChartFormatPivotArea getCT_ChartFormatPivotArea(
    ) {
        return this._CT_ChartFormatPivotArea;
    } //-- CT_ChartFormatPivotArea getCT_ChartFormatPivotArea() 

    /**
     * Returns the value of field 'chart'.
     * 
     * @return the value of field 'Chart'.
     */
    public long getChart(
    ) {
        // Returns 0 before any set; hasChart is the only way to tell that from an explicit 0.
        return this._chart;
    } //-- long getChart() 

    /**
     * Returns the value of field 'format'.
     * 
     * @return the value of field 'Format'.
     */
    public long getFormat(
    ) {
        // Like chart, an unset format reads as 0, so test hasFormat first.
        return this._format;
    } //-- long getFormat() 

    /**
     * Returns the value of field 'series'.
     * 
     * @return the value of field 'Series'.
     */
    public boolean getSeries(
    ) {
        // Returns false until set; hasSeries separates that default from an explicit false.
        return this._series;
    } //-- boolean getSeries() 

    /**
     * Method hasChart.
     * 
     * @return true if field 'chart' has been set
     */
    public boolean hasChart(
    ) {
        return this._has_chart;
    } //-- boolean hasChart() 

    /**
     * Method hasFormat.
     * 
     * @return true if field 'format' has been set
     */
    public boolean hasFormat(
    ) {
        return this._has_format;
    } //-- boolean hasFormat() 

    /**
     * Method hasSeries.
     * 
     * @return true if field 'series' has been set
     */
    public boolean hasSeries(
    ) {
        return this._has_series;
    } //-- boolean hasSeries() 

    /**
     * Returns the value of field 'series'.
     * 
     * @return the value of field 'Series'.
     */
    public boolean isSeries(
    ) {
        return this._series;
    } //-- boolean isSeries() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Validation failure gives false; other exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_ChartFormatPivotArea'.
     * 
     * @param CT_ChartFormatPivotArea the value of field
     * 'CT_ChartFormatPivotArea'.
     */
    public void setCT_ChartFormatPivotArea(
            final CT_ChartFormatPivotArea CT_ChartFormatPivotArea) {
        this._CT_ChartFormatPivotArea = CT_ChartFormatPivotArea;
    } //-- void setCT_ChartFormatPivotArea(CT_ChartFormatPivotArea) 

    /**
     * Sets the value of field 'chart'.
     * 
     * @param chart the value of field 'chart'.
     */
    public void setChart(
            final long chart) {
        // Setting chart always marks it present, including for 0 or a negative value.
        this._chart = chart;
        this._has_chart = true;
    } //-- void setChart(long) 

    /**
     * Sets the value of field 'format'.
     * 
     * @param format the value of field 'format'.
     */
    public void setFormat(
            final long format) {
        // No range check; any long is stored and marked present.
        this._format = format;
        this._has_format = true;
    } //-- void setFormat(long) 

    /**
     * Sets the value of field 'series'.
     * 
     * @param series the value of field 'series'.
     */
    public void setSeries(
            final boolean series) {
        // Storing false still marks series present, unlike the unset default.
        this._series = series;
        this._has_series = true;
    } //-- void setSeries(boolean) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Each call validates through a new Validator.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _chart
     */
    private long _chart;

    /**
     * keeps track of state for field: _chart
     */
    private boolean _has_chart;

    /**
     * Field _format
     */
    private long _format;

    /**
     * keeps track of state for field: _format
     */
    private boolean _has_format;

    /**
     * Field _series
     */
    private boolean _series = false;

    /**
     * keeps track of state for field: _series
     */
    private boolean _has_series;

    /**
     * Field _CT_ChartFormatPivotArea
     */
    private CT_ChartFormatPivotArea _CT_ChartFormatPivotArea;

}
