package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_BookView.
 */
public abstract class CT_BookView implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility _visibility = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility.valueOf("visible");
    
    /**
     * Each primitive field is paired with a _has_ flag because a primitive cannot be null; the
     * flag is what tells an explicitly set value apart from the default.
     */
    private boolean _minimized = false;
    
    /**
     * keeps track of state for field: _minimized
     */
    private boolean _has_minimized;
    
    private boolean _showHorizontalScroll = true;
    
    /**
     * keeps track of state for field: _showHorizontalScroll
     */
    private boolean _has_showHorizontalScroll;
    
    private boolean _showVerticalScroll = true;
    
    /**
     * keeps track of state for field: _showVerticalScroll
     */
    private boolean _has_showVerticalScroll;
    
    private boolean _showSheetTabs = true;
    
    /**
     * keeps track of state for field: _showSheetTabs
     */
    private boolean _has_showSheetTabs;
    
    private int _xWindow;
    
    /**
     * keeps track of state for field: _xWindow
     */
    private boolean _has_xWindow;
    
    private int _yWindow;
    
    /**
     * keeps track of state for field: _yWindow
     */
    private boolean _has_yWindow;
    
    private long _windowWidth;
    
    /**
     * keeps track of state for field: _windowWidth
     */
    private boolean _has_windowWidth;
    
    private long _windowHeight;
    
    /**
     * keeps track of state for field: _windowHeight
     */
    private boolean _has_windowHeight;
    
    /**
     * Defaults to 600 even before any setter runs; the constructor then also calls setTabRatio so
     * that hasTabRatio() starts out true.
     */
    private long _tabRatio = 600L;
    
    /**
     * keeps track of state for field: _tabRatio
     */
    private boolean _has_tabRatio;
    
    private long _firstSheet = 0L;
    
    /**
     * keeps track of state for field: _firstSheet
     */
    private boolean _has_firstSheet;
    
    private long _activeTab = 0L;
    
    /**
     * keeps track of state for field: _activeTab
     */
    private boolean _has_activeTab;
    
    private boolean _autoFilterDateGrouping = true;
    
    /**
     * keeps track of state for field: _autoFilterDateGrouping
     */
    private boolean _has_autoFilterDateGrouping;
    
    /**
     * May be null; nothing here creates it, and validation rules on it come from the validator
     * rather than this class.
     */
    private CT_BookViewExtLst _CT_BookViewExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_BookView() {
        super();
        // Visibility has no _has_ flag, so null is the only way to mark it as unset; this call
        // repeats the field initializer through the setter.
        setVisibility(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility.valueOf("visible"));
        // Going through the setters rather than the field initializers marks tabRatio, firstSheet
        // and activeTab as present. A new instance therefore reports hasTabRatio()==true and keeps
        // 600 as its value.
        setTabRatio(600L);
        setFirstSheet(0L);
        setActiveTab(0L);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteActiveTab
     */
    public void deleteActiveTab()
    {
        // Only the presence flag is cleared; getActiveTab() still returns the last value set.
        // Callers must check hasActiveTab() before they trust the getter. The other delete methods
        // behave the same way.
        this._has_activeTab= false;
    }

    /**
     * Method deleteAutoFilterDateGrouping
     */
    public void deleteAutoFilterDateGrouping()
    {
        this._has_autoFilterDateGrouping= false;
    }

    /**
     * Method deleteFirstSheet
     */
    public void deleteFirstSheet()
    {
        this._has_firstSheet= false;
    }

    /**
     * Method deleteMinimized
     */
    public void deleteMinimized()
    {
        this._has_minimized= false;
    }

    /**
     * Method deleteShowHorizontalScroll
     */
    public void deleteShowHorizontalScroll()
    {
        this._has_showHorizontalScroll= false;
    }

    /**
     * Method deleteShowSheetTabs
     */
    public void deleteShowSheetTabs()
    {
        this._has_showSheetTabs= false;
    }

    /**
     * Method deleteShowVerticalScroll
     */
    public void deleteShowVerticalScroll()
    {
        this._has_showVerticalScroll= false;
    }

    /**
     * Method deleteTabRatio
     */
    public void deleteTabRatio()
    {
        this._has_tabRatio= false;
    }

    /**
     * Method deleteWindowHeight
     */
    public void deleteWindowHeight()
    {
        this._has_windowHeight= false;
    }

    /**
     * Method deleteWindowWidth
     */
    public void deleteWindowWidth()
    {
        this._has_windowWidth= false;
    }

    /**
     * Method deleteXWindow
     */
    public void deleteXWindow()
    {
        this._has_xWindow= false;
    }

    /**
     * Method deleteYWindow
     */
    public void deleteYWindow()
    {
        this._has_yWindow= false;
    }

    /**
     * Returns the value of field 'activeTab'.
     * 
     * @return the value of field 'ActiveTab'.
     */
    public long getActiveTab()
    {
        return this._activeTab;
    }

    /**
     * Returns the value of field 'autoFilterDateGrouping'.
     * 
     * @return the value of field 'AutoFilterDateGrouping'.
     */
    public boolean getAutoFilterDateGrouping()
    {
        return this._autoFilterDateGrouping;
    }

    /**
     * Returns the value of field 'CT_BookViewExtLst'.
     * 
     * @return the value of field 'CT_BookViewExtLst'.
     */
    public CT_BookViewExtLst getCT_BookViewExtLst()
    {
        return this._CT_BookViewExtLst;
    }

    /**
     * Returns the value of field 'firstSheet'.
     * 
     * @return the value of field 'FirstSheet'.
     */
    public long getFirstSheet()
    {
        return this._firstSheet;
    }

    /**
     * Returns the value of field 'minimized'.
     * 
     * @return the value of field 'Minimized'.
     */
    public boolean getMinimized()
    {
        return this._minimized;
    }

    /**
     * Returns the value of field 'showHorizontalScroll'.
     * 
     * @return the value of field 'ShowHorizontalScroll'.
     */
    public boolean getShowHorizontalScroll()
    {
        return this._showHorizontalScroll;
    }

    /**
     * Returns the value of field 'showSheetTabs'.
     * 
     * @return the value of field 'ShowSheetTabs'.
     */
    public boolean getShowSheetTabs()
    {
        return this._showSheetTabs;
    }

    /**
     * Returns the value of field 'showVerticalScroll'.
     * 
     * @return the value of field 'ShowVerticalScroll'.
     */
    public boolean getShowVerticalScroll()
    {
        return this._showVerticalScroll;
    }

    /**
     * Returns the value of field 'tabRatio'.
     * 
     * @return the value of field 'TabRatio'.
     */
    public long getTabRatio()
    {
        return this._tabRatio;
    }

    /**
     * Returns the value of field 'visibility'.
     * 
     * @return the value of field 'Visibility'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility getVisibility()
    {
        return this._visibility;
    }

    /**
     * Returns the value of field 'windowHeight'.
     * 
     * @return the value of field 'WindowHeight'.
     */
    public long getWindowHeight()
    {
        return this._windowHeight;
    }

    /**
     * Returns the value of field 'windowWidth'.
     * 
     * @return the value of field 'WindowWidth'.
     */
    public long getWindowWidth()
    {
        return this._windowWidth;
    }

    /**
     * Returns the value of field 'xWindow'.
     * 
     * @return the value of field 'XWindow'.
     */
    public int getXWindow()
    {
        return this._xWindow;
    }

    /**
     * Returns the value of field 'yWindow'.
     * 
     * @return the value of field 'YWindow'.
     */
    public int getYWindow()
    {
        return this._yWindow;
    }

    /**
     * Method hasActiveTab
     */
    public boolean hasActiveTab()
    {
        return this._has_activeTab;
    }

    /**
     * Method hasAutoFilterDateGrouping
     */
    public boolean hasAutoFilterDateGrouping()
    {
        return this._has_autoFilterDateGrouping;
    }

    /**
     * Method hasFirstSheet
     */
    public boolean hasFirstSheet()
    {
        return this._has_firstSheet;
    }

    /**
     * Method hasMinimized
     */
    public boolean hasMinimized()
    {
        return this._has_minimized;
    }

    /**
     * Method hasShowHorizontalScroll
     */
    public boolean hasShowHorizontalScroll()
    {
        return this._has_showHorizontalScroll;
    }

    /**
     * Method hasShowSheetTabs
     */
    public boolean hasShowSheetTabs()
    {
        return this._has_showSheetTabs;
    }

    /**
     * Method hasShowVerticalScroll
     */
    public boolean hasShowVerticalScroll()
    {
        return this._has_showVerticalScroll;
    }

    /**
     * Method hasTabRatio
     */
    public boolean hasTabRatio()
    {
        return this._has_tabRatio;
    }

    /**
     * Method hasWindowHeight
     */
    public boolean hasWindowHeight()
    {
        return this._has_windowHeight;
    }

    /**
     * Method hasWindowWidth
     */
    public boolean hasWindowWidth()
    {
        return this._has_windowWidth;
    }

    /**
     * Method hasXWindow
     */
    public boolean hasXWindow()
    {
        return this._has_xWindow;
    }

    /**
     * Method hasYWindow
     */
    public boolean hasYWindow()
    {
        return this._has_yWindow;
    }

    /**
     * Returns the value of field 'autoFilterDateGrouping'.
     * 
     * @return the value of field 'AutoFilterDateGrouping'.
     */
    public boolean isAutoFilterDateGrouping()
    {
        return this._autoFilterDateGrouping;
    }

    /**
     * Returns the value of field 'minimized'.
     * 
     * @return the value of field 'Minimized'.
     */
    public boolean isMinimized()
    {
        return this._minimized;
    }

    /**
     * Returns the value of field 'showHorizontalScroll'.
     * 
     * @return the value of field 'ShowHorizontalScroll'.
     */
    public boolean isShowHorizontalScroll()
    {
        return this._showHorizontalScroll;
    }

    /**
     * Returns the value of field 'showSheetTabs'.
     * 
     * @return the value of field 'ShowSheetTabs'.
     */
    public boolean isShowSheetTabs()
    {
        return this._showSheetTabs;
    }

    /**
     * Returns the value of field 'showVerticalScroll'.
     * 
     * @return the value of field 'ShowVerticalScroll'.
     */
    public boolean isShowVerticalScroll()
    {
        return this._showVerticalScroll;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Turns the ValidationException from validate() into a false result, so the reason for the
        // failure is lost; call validate() directly when the message is needed.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'activeTab'.
     * 
     * @param activeTab the value of field 'activeTab'.
     */
    public void setActiveTab(long activeTab)
    {
        this._activeTab = activeTab;
        this._has_activeTab = true;
    }

    /**
     * Sets the value of field 'autoFilterDateGrouping'.
     * 
     * @param autoFilterDateGrouping the value of field
     * 'autoFilterDateGrouping'.
     */
    public void setAutoFilterDateGrouping(boolean autoFilterDateGrouping)
    {
        this._autoFilterDateGrouping = autoFilterDateGrouping;
        this._has_autoFilterDateGrouping = true;
    }

    /**
     * Sets the value of field 'CT_BookViewExtLst'.
     * 
     * @param CT_BookViewExtLst the value of field
     * 'CT_BookViewExtLst'.
     */
    public void setCT_BookViewExtLst(CT_BookViewExtLst CT_BookViewExtLst)
    {
        this._CT_BookViewExtLst = CT_BookViewExtLst;
    }

    /**
     * Sets the value of field 'firstSheet'.
     * 
     * @param firstSheet the value of field 'firstSheet'.
     */
    public void setFirstSheet(long firstSheet)
    {
        this._firstSheet = firstSheet;
        this._has_firstSheet = true;
    }

    /**
     * Sets the value of field 'minimized'.
     * 
     * @param minimized the value of field 'minimized'.
     */
    public void setMinimized(boolean minimized)
    {
        this._minimized = minimized;
        this._has_minimized = true;
    }

    /**
     * Sets the value of field 'showHorizontalScroll'.
     * 
     * @param showHorizontalScroll the value of field
     * 'showHorizontalScroll'.
     */
    public void setShowHorizontalScroll(boolean showHorizontalScroll)
    {
        this._showHorizontalScroll = showHorizontalScroll;
        this._has_showHorizontalScroll = true;
    }

    /**
     * Sets the value of field 'showSheetTabs'.
     * 
     * @param showSheetTabs the value of field 'showSheetTabs'.
     */
    public void setShowSheetTabs(boolean showSheetTabs)
    {
        this._showSheetTabs = showSheetTabs;
        this._has_showSheetTabs = true;
    }

    /**
     * Sets the value of field 'showVerticalScroll'.
     * 
     * @param showVerticalScroll the value of field
     * 'showVerticalScroll'.
     */
    public void setShowVerticalScroll(boolean showVerticalScroll)
    {
        this._showVerticalScroll = showVerticalScroll;
        this._has_showVerticalScroll = true;
    }

    /**
     * Sets the value of field 'tabRatio'.
     * 
     * @param tabRatio the value of field 'tabRatio'.
     */
    public void setTabRatio(long tabRatio)
    {
        this._tabRatio = tabRatio;
        this._has_tabRatio = true;
    }

    /**
     * Sets the value of field 'visibility'.
     * 
     * @param visibility the value of field 'visibility'.
     */
    public void setVisibility(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility visibility)
    {
        this._visibility = visibility;
    }

    /**
     * Sets the value of field 'windowHeight'.
     * 
     * @param windowHeight the value of field 'windowHeight'.
     */
    public void setWindowHeight(long windowHeight)
    {
        this._windowHeight = windowHeight;
        this._has_windowHeight = true;
    }

    /**
     * Sets the value of field 'windowWidth'.
     * 
     * @param windowWidth the value of field 'windowWidth'.
     */
    public void setWindowWidth(long windowWidth)
    {
        this._windowWidth = windowWidth;
        this._has_windowWidth = true;
    }

    /**
     * Sets the value of field 'xWindow'.
     * 
     * @param xWindow the value of field 'xWindow'.
     */
    public void setXWindow(int xWindow)
    {
        this._xWindow = xWindow;
        this._has_xWindow = true;
    }

    /**
     * Sets the value of field 'yWindow'.
     * 
     * @param yWindow the value of field 'yWindow'.
     */
    public void setYWindow(int yWindow)
    {
        this._yWindow = yWindow;
        this._has_yWindow = true;
    }

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call, so no state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
