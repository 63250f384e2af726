/*
 * Holds the attributes of one custom workbook view as plain Java fields, for Castor's XML binding
 * and validation. Most attributes are a value field paired with a boolean presence flag. Each
 * setter writes the value and raises the flag, each delete method only lowers the flag, and each
 * has method reports the flag. The name, guid, the two enum attributes and the extension list have
 * no flag, so only their values show whether they are set. validate passes the whole object to
 * Castor's Validator, and isValid turns that exception into false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Comments;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects;

/**
 * Declared abstract with no abstract members, so instances come only from subclasses. The presence
 * flags are ordinary non-transient fields, so default serialization carries them along with the
 * values they describe.
 */
public abstract class CT_CustomWorkbookView implements java.io.Serializable
{
    /**
     * Name and guid have no presence flag. They stay null until their setters run, and a setter
     * given null simply stores it.
     */
    private java.lang.String _name;
    private java.lang.String _guid;
    /**
     * A field initializer supplies the value a getter returns before any setter runs, while the
     * matching _has_ flag starts false. A fresh object therefore reports getAutoUpdate() false
     * with hasAutoUpdate() false, and getShowSheetTabs() true while hasShowSheetTabs() is still
     * false.
     */
    private boolean _autoUpdate = false;
    private boolean _has_autoUpdate;
    /**
     * This field has no initializer, and neither do windowWidth, windowHeight or activeSheetId, so
     * each reads as 0 until set.
     */
    private long _mergeInterval;
    private boolean _has_mergeInterval;
    private boolean _changesSavedWin = false;
    private boolean _has_changesSavedWin;
    private boolean _onlySync = false;
    private boolean _has_onlySync;
    private boolean _personalView = false;
    private boolean _has_personalView;
    private boolean _includePrintSettings = true;
    private boolean _has_includePrintSettings;
    private boolean _includeHiddenRowCol = true;
    private boolean _has_includeHiddenRowCol;
    private boolean _maximized = false;
    private boolean _has_maximized;
    private boolean _minimized = false;
    private boolean _has_minimized;
    private boolean _showHorizontalScroll = true;
    private boolean _has_showHorizontalScroll;
    private boolean _showVerticalScroll = true;
    private boolean _has_showVerticalScroll;
    private boolean _showSheetTabs = true;
    private boolean _has_showSheetTabs;
    /**
     * The window position is held in int, while the window sizes and tab ratio are long. A caller
     * holding a long position must narrow it to int before calling setXWindow or setYWindow.
     */
    private int _xWindow = 0;
    private boolean _has_xWindow;
    private int _yWindow = 0;
    private boolean _has_yWindow;
    private long _windowWidth;
    private boolean _has_windowWidth;
    private long _windowHeight;
    private boolean _has_windowHeight;
    /**
     * The 600 default is written here and again in the constructor. Only the constructor's setter
     * call also raises _has_tabRatio, which makes tabRatio the only flagged attribute that a new
     * object reports as present.
     */
    private long _tabRatio = 600L;
    private boolean _has_tabRatio;
    private long _activeSheetId;
    private boolean _has_activeSheetId;
    private boolean _showFormulaBar = true;
    private boolean _has_showFormulaBar;
    private boolean _showStatusbar = true;
    private boolean _has_showStatusbar;
    /**
     * The two enum attributes have no presence flag. Their defaults come from the enum types'
     * valueOf on the given literals, and the constructor stores values obtained the same way
     * again.
     */
    private ST_Comments _showComments = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Comments.valueOf( "commIndicator" );
    private ST_Objects _showObjects = org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.valueOf( "all" );
    /**
     * Extension list child, null until setCT_CustomWorkbookViewExtLst stores one, with no flag
     * tracking it.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomWorkbookViewExtLst _CT_CustomWorkbookViewExtLst;
    
    /**
     * Runs after the field initializers. Of its three setter calls, only setTabRatio changes what
     * the has methods report, while the enum setters rewrite values obtained exactly as the
     * initializers did.
     */
    public CT_CustomWorkbookView()
    {
        setTabRatio( 600l );
        setShowComments( org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Comments.valueOf( "commIndicator" ) );
        setShowObjects( org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Objects.valueOf( "all" ) );
    }
    
    /**
     * Like every delete method below, this lowers only the presence flag and leaves the stored
     * value untouched. After setMaximized(true) then deleteMaximized(), hasMaximized() is false
     * but getMaximized() still returns true. Calling the setter again raises the flag.
     */
    public void deleteActiveSheetId()
    {
        this._has_activeSheetId = false;
    }
    
    public void deleteAutoUpdate()
    {
        this._has_autoUpdate = false;
    }
    
    public void deleteChangesSavedWin()
    {
        this._has_changesSavedWin = false;
    }
    
    public void deleteIncludeHiddenRowCol()
    {
        this._has_includeHiddenRowCol = false;
    }
    
    public void deleteIncludePrintSettings()
    {
        this._has_includePrintSettings = false;
    }
    
    public void deleteMaximized()
    {
        this._has_maximized = false;
    }
    
    public void deleteMergeInterval()
    {
        this._has_mergeInterval = false;
    }
    
    public void deleteMinimized()
    {
        this._has_minimized = false;
    }
    
    public void deleteOnlySync()
    {
        this._has_onlySync = false;
    }
    
    public void deletePersonalView()
    {
        this._has_personalView = false;
    }
    
    public void deleteShowFormulaBar()
    {
        this._has_showFormulaBar = false;
    }
    
    public void deleteShowHorizontalScroll()
    {
        this._has_showHorizontalScroll = false;
    }
    
    public void deleteShowSheetTabs()
    {
        this._has_showSheetTabs = false;
    }
    
    public void deleteShowStatusbar()
    {
        this._has_showStatusbar = false;
    }
    
    public void deleteShowVerticalScroll()
    {
        this._has_showVerticalScroll = false;
    }
    
    public void deleteTabRatio()
    {
        this._has_tabRatio = false;
    }
    
    public void deleteWindowHeight()
    {
        this._has_windowHeight = false;
    }
    
    public void deleteWindowWidth()
    {
        this._has_windowWidth = false;
    }
    
    public void deleteXWindow()
    {
        this._has_xWindow = false;
    }
    
    public void deleteYWindow()
    {
        this._has_yWindow = false;
    }
    
    /**
     * Getters return the stored field whatever its presence flag says. A caller that must tell a
     * default from an explicit value should check the matching has method first.
     */
    public long getActiveSheetId()
    {
        return this._activeSheetId;
    }
    
    public boolean getAutoUpdate()
    {
        return this._autoUpdate;
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomWorkbookViewExtLst getCT_CustomWorkbookViewExtLst()
    {
        return this._CT_CustomWorkbookViewExtLst;
    }
    
    public boolean getChangesSavedWin()
    {
        return this._changesSavedWin;
    }
    
    public java.lang.String getGuid()
    {
        return this._guid;
    }
    
    public boolean getIncludeHiddenRowCol()
    {
        return this._includeHiddenRowCol;
    }
    
    public boolean getIncludePrintSettings()
    {
        return this._includePrintSettings;
    }
    
    public boolean getMaximized()
    {
        return this._maximized;
    }
    
    public long getMergeInterval()
    {
        return this._mergeInterval;
    }
    
    public boolean getMinimized()
    {
        return this._minimized;
    }
    
    public java.lang.String getName()
    {
        return this._name;
    }
    
    public boolean getOnlySync()
    {
        return this._onlySync;
    }
    
    public boolean getPersonalView()
    {
        return this._personalView;
    }
    
    public ST_Comments getShowComments()
    {
        return this._showComments;
    }
    
    public boolean getShowFormulaBar()
    {
        return this._showFormulaBar;
    }
    
    public boolean getShowHorizontalScroll()
    {
        return this._showHorizontalScroll;
    }
    
    public ST_Objects getShowObjects()
    {
        return this._showObjects;
    }
    
    public boolean getShowSheetTabs()
    {
        return this._showSheetTabs;
    }
    
    public boolean getShowStatusbar()
    {
        return this._showStatusbar;
    }
    
    public boolean getShowVerticalScroll()
    {
        return this._showVerticalScroll;
    }
    
    public long getTabRatio()
    {
        return this._tabRatio;
    }
    
    public long getWindowHeight()
    {
        return this._windowHeight;
    }
    
    public long getWindowWidth()
    {
        return this._windowWidth;
    }
    
    public int getXWindow()
    {
        return this._xWindow;
    }
    
    public int getYWindow()
    {
        return this._yWindow;
    }
    
    /**
     * A has method reports whether the attribute was set since construction or since the last
     * delete, not whether its value differs from the default. For example, setAutoUpdate(false)
     * makes hasAutoUpdate() true even though the value equals the default.
     */
    public boolean hasActiveSheetId()
    {
        return this._has_activeSheetId;
    }
    
    public boolean hasAutoUpdate()
    {
        return this._has_autoUpdate;
    }
    
    public boolean hasChangesSavedWin()
    {
        return this._has_changesSavedWin;
    }
    
    public boolean hasIncludeHiddenRowCol()
    {
        return this._has_includeHiddenRowCol;
    }
    
    public boolean hasIncludePrintSettings()
    {
        return this._has_includePrintSettings;
    }
    
    public boolean hasMaximized()
    {
        return this._has_maximized;
    }
    
    public boolean hasMergeInterval()
    {
        return this._has_mergeInterval;
    }
    
    public boolean hasMinimized()
    {
        return this._has_minimized;
    }
    
    public boolean hasOnlySync()
    {
        return this._has_onlySync;
    }
    
    public boolean hasPersonalView()
    {
        return this._has_personalView;
    }
    
    public boolean hasShowFormulaBar()
    {
        return this._has_showFormulaBar;
    }
    
    public boolean hasShowHorizontalScroll()
    {
        return this._has_showHorizontalScroll;
    }
    
    public boolean hasShowSheetTabs()
    {
        return this._has_showSheetTabs;
    }
    
    public boolean hasShowStatusbar()
    {
        return this._has_showStatusbar;
    }
    
    public boolean hasShowVerticalScroll()
    {
        return this._has_showVerticalScroll;
    }
    
    public boolean hasTabRatio()
    {
        return this._has_tabRatio;
    }
    
    public boolean hasWindowHeight()
    {
        return this._has_windowHeight;
    }
    
    public boolean hasWindowWidth()
    {
        return this._has_windowWidth;
    }
    
    public boolean hasXWindow()
    {
        return this._has_xWindow;
    }
    
    public boolean hasYWindow()
    {
        return this._has_yWindow;
    }
    
    /**
     * Each is method reads the same boolean field as the get method of the same name, so for
     * example isMaximized() and getMaximized() always agree.
     */
    public boolean isAutoUpdate()
    {
        return this._autoUpdate;
    }
    
    public boolean isChangesSavedWin()
    {
        return this._changesSavedWin;
    }
    
    public boolean isIncludeHiddenRowCol()
    {
        return this._includeHiddenRowCol;
    }
    
    public boolean isIncludePrintSettings()
    {
        return this._includePrintSettings;
    }
    
    public boolean isMaximized()
    {
        return this._maximized;
    }
    
    public boolean isMinimized()
    {
        return this._minimized;
    }
    
    public boolean isOnlySync()
    {
        return this._onlySync;
    }
    
    public boolean isPersonalView()
    {
        return this._personalView;
    }
    
    public boolean isShowFormulaBar()
    {
        return this._showFormulaBar;
    }
    
    public boolean isShowHorizontalScroll()
    {
        return this._showHorizontalScroll;
    }
    
    public boolean isShowSheetTabs()
    {
        return this._showSheetTabs;
    }
    
    public boolean isShowStatusbar()
    {
        return this._showStatusbar;
    }
    
    public boolean isShowVerticalScroll()
    {
        return this._showVerticalScroll;
    }
    
    /**
     * Runs validate and maps only ValidationException to false. Any other exception thrown during
     * validation is not caught and reaches the caller.
     */
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch ( org.exolab.castor.xml.ValidationException vex )
        {
            return false;
        }
        return true;
    }
    
    /**
     * Each flagged setter stores the argument and raises the flag in one call, with no range
     * check, so any long, including a negative one, is kept as given.
     */
    public void setActiveSheetId( long activeSheetId )
    {
        this._activeSheetId = activeSheetId;
        this._has_activeSheetId = true;
    }
    
    public void setAutoUpdate( boolean autoUpdate )
    {
        this._autoUpdate = autoUpdate;
        this._has_autoUpdate = true;
    }
    
    /**
     * Stores the reference as given and replaces any earlier list; passing null empties the field
     * again.
     */
    public void setCT_CustomWorkbookViewExtLst( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomWorkbookViewExtLst CT_CustomWorkbookViewExtLst )
    {
        this._CT_CustomWorkbookViewExtLst = CT_CustomWorkbookViewExtLst;
    }
    
    public void setChangesSavedWin( boolean changesSavedWin )
    {
        this._changesSavedWin = changesSavedWin;
        this._has_changesSavedWin = true;
    }
    
    /**
     * Like setName, this stores the string with no flag and no format check.
     */
    public void setGuid( java.lang.String guid )
    {
        this._guid = guid;
    }
    
    public void setIncludeHiddenRowCol( boolean includeHiddenRowCol )
    {
        this._includeHiddenRowCol = includeHiddenRowCol;
        this._has_includeHiddenRowCol = true;
    }
    
    public void setIncludePrintSettings( boolean includePrintSettings )
    {
        this._includePrintSettings = includePrintSettings;
        this._has_includePrintSettings = true;
    }
    
    public void setMaximized( boolean maximized )
    {
        this._maximized = maximized;
        this._has_maximized = true;
    }
    
    public void setMergeInterval( long mergeInterval )
    {
        this._mergeInterval = mergeInterval;
        this._has_mergeInterval = true;
    }
    
    public void setMinimized( boolean minimized )
    {
        this._minimized = minimized;
        this._has_minimized = true;
    }
    
    public void setName( java.lang.String name )
    {
        this._name = name;
    }
    
    public void setOnlySync( boolean onlySync )
    {
        this._onlySync = onlySync;
        this._has_onlySync = true;
    }
    
    public void setPersonalView( boolean personalView )
    {
        this._personalView = personalView;
        this._has_personalView = true;
    }
    
    /**
     * Enum setters replace the value with no presence flag. Passing null stores null, and
     * getShowComments then returns null.
     */
    public void setShowComments( ST_Comments showComments )
    {
        this._showComments = showComments;
    }
    
    public void setShowFormulaBar( boolean showFormulaBar )
    {
        this._showFormulaBar = showFormulaBar;
        this._has_showFormulaBar = true;
    }
    
    public void setShowHorizontalScroll( boolean showHorizontalScroll )
    {
        this._showHorizontalScroll = showHorizontalScroll;
        this._has_showHorizontalScroll = true;
    }
    
    public void setShowObjects( ST_Objects showObjects )
    {
        this._showObjects = showObjects;
    }
    
    public void setShowSheetTabs( boolean showSheetTabs )
    {
        this._showSheetTabs = showSheetTabs;
        this._has_showSheetTabs = true;
    }
    
    public void setShowStatusbar( boolean showStatusbar )
    {
        this._showStatusbar = showStatusbar;
        this._has_showStatusbar = true;
    }
    
    public void setShowVerticalScroll( boolean showVerticalScroll )
    {
        this._showVerticalScroll = showVerticalScroll;
        this._has_showVerticalScroll = true;
    }
    
    /**
     * After construction, calling deleteTabRatio leaves getTabRatio() at 600 while hasTabRatio()
     * reports false.
     */
    public void setTabRatio( long tabRatio )
    {
        this._tabRatio = tabRatio;
        this._has_tabRatio = true;
    }
    
    public void setWindowHeight( long windowHeight )
    {
        this._windowHeight = windowHeight;
        this._has_windowHeight = true;
    }
    
    public void setWindowWidth( long windowWidth )
    {
        this._windowWidth = windowWidth;
        this._has_windowWidth = true;
    }
    
    /**
     * Coordinates are stored unchanged, negative values included.
     */
    public void setXWindow( int xWindow )
    {
        this._xWindow = xWindow;
        this._has_xWindow = true;
    }
    
    public void setYWindow( int yWindow )
    {
        this._yWindow = yWindow;
        this._has_yWindow = true;
    }
    
    /**
     * Builds a new Castor Validator on each call and hands it this object. A failure surfaces as
     * ValidationException, which isValid depends on.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
