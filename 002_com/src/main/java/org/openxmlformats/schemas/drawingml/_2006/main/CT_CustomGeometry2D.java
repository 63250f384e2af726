package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_CustomGeometry2D.
 * 
 */
public abstract class CT_CustomGeometry2D implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private AvLst _avLst;
    
    /**
     * Every child element below is optional and stays null until its setter is called.
     */
    private GdLst _gdLst;
    
    private AhLst _ahLst;
    
    private CxnLst _cxnLst;
    
    private Rect _rect;
    
    private PathLst _pathLst;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_CustomGeometry2D() {
        // No child list is created here, so every getter returns null on a new instance.
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_CustomGeometry2D()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * Returns the value of field 'ahLst'.
     * 
     * @return the value of field 'ahLst'.
     */
    public AhLst getAhLst()
    {
        return this._ahLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.AhLst getAhLst() 
    
    /**
     * Returns the value of field 'avLst'.
     * 
     * @return the value of field 'avLst'.
     */
    public AvLst getAvLst()
    {
        return this._avLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.AvLst getAvLst() 
    
    /**
     * Returns the value of field 'cxnLst'.
     * 
     * @return the value of field 'cxnLst'.
     */
    public CxnLst getCxnLst()
    {
        return this._cxnLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CxnLst getCxnLst() 
    
    /**
     * Returns the value of field 'gdLst'.
     * 
     * @return the value of field 'gdLst'.
     */
    public GdLst getGdLst()
    {
        return this._gdLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.GdLst getGdLst() 
    
    /**
     * Returns the value of field 'pathLst'.
     * 
     * @return the value of field 'pathLst'.
     */
    public PathLst getPathLst()
    {
        return this._pathLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.PathLst getPathLst() 
    
    /**
     * Returns the value of field 'rect'.
     * 
     * @return the value of field 'rect'.
     */
    public Rect getRect()
    {
        return this._rect;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Rect getRect() 
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Sets the value of field 'ahLst'.
     * 
     * @param ahLst the value of field 'ahLst'.
     */
    public void setAhLst(AhLst ahLst)
    {
        // The reference is stored as given, and null clears the element.
        this._ahLst = ahLst;
    } //-- void setAhLst(org.openxmlformats.schemas.drawingml._2006.main.AhLst) 
    
    /**
     * Sets the value of field 'avLst'.
     * 
     * @param avLst the value of field 'avLst'.
     */
    public void setAvLst(AvLst avLst)
    {
        this._avLst = avLst;
    } //-- void setAvLst(org.openxmlformats.schemas.drawingml._2006.main.AvLst) 
    
    /**
     * Sets the value of field 'cxnLst'.
     * 
     * @param cxnLst the value of field 'cxnLst'.
     */
    public void setCxnLst(CxnLst cxnLst)
    {
        this._cxnLst = cxnLst;
    } //-- void setCxnLst(org.openxmlformats.schemas.drawingml._2006.main.CxnLst) 
    
    /**
     * Sets the value of field 'gdLst'.
     * 
     * @param gdLst the value of field 'gdLst'.
     */
    public void setGdLst(GdLst gdLst)
    {
        this._gdLst = gdLst;
    } //-- void setGdLst(org.openxmlformats.schemas.drawingml._2006.main.GdLst) 
    
    /**
     * Sets the value of field 'pathLst'.
     * 
     * @param pathLst the value of field 'pathLst'.
     */
    public void setPathLst(PathLst pathLst)
    {
        this._pathLst = pathLst;
    } //-- void setPathLst(org.openxmlformats.schemas.drawingml._2006.main.PathLst) 
    
    /**
     * Sets the value of field 'rect'.
     * 
     * @param rect the value of field 'rect'.
     */
    public void setRect(Rect rect)
    {
        this._rect = rect;
    } //-- void setRect(org.openxmlformats.schemas.drawingml._2006.main.Rect) 
    
    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
