package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Common paragraph properties that can be applied to any set
 *  of text that may or may not contain any arbitrary formatting
 *  runs of text.
 *
 */
public abstract class CT_TextParagraphProperties implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextParagraphProperties() {
        // Every primitive attribute starts at 0 or false with its has-flag cleared. A getter alone
        // cannot tell an unset attribute from one set to 0 or false.
        super();
        // Every int attribute below, marL, marR, lvl, indent and defTabSz, starts at 0 and is
        // unset.
        _marL = 0;
        _has_marL = false;
        _marR = 0;
        _has_marR = false;
        _lvl = 0;
        _has_lvl = false;
        _indent = 0;
        _has_indent = false;
        _defTabSz = 0;
        _has_defTabSz = false;
        // Every boolean attribute below starts false and is unset, so check its has-method before
        // trusting the value.
        _rtl = false;
        _has_rtl = false;
        _eaLnBrk = false;
        _has_eaLnBrk = false;
        _latinLnBrk = false;
        _has_latinLnBrk = false;
        _hangingPunct = false;
        _has_hangingPunct = false;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteDefTabSz
     */
    public void deleteDefTabSz()
    {
        // Only the presence flag is cleared. getDefTabSz() keeps returning the last value set.
        this._has_defTabSz= false;
    } //-- void deleteDefTabSz() 

    /**
     * Method deleteEaLnBrk
     */
    public void deleteEaLnBrk()
    {
        // Only the flag is cleared. The last eaLnBrk value is still returned by its getters.
        this._has_eaLnBrk= false;
    } //-- void deleteEaLnBrk() 

    /**
     * Method deleteHangingPunct
     */
    public void deleteHangingPunct()
    {
        // Only the flag is cleared. The last hangingPunct value is still returned.
        this._has_hangingPunct= false;
    } //-- void deleteHangingPunct() 

    /**
     * Method deleteIndent
     */
    public void deleteIndent()
    {
        // Only the flag is cleared. getIndent() keeps returning the last value set.
        this._has_indent= false;
    } //-- void deleteIndent() 

    /**
     * Method deleteLatinLnBrk
     */
    public void deleteLatinLnBrk()
    {
        // Only the flag is cleared. The last latinLnBrk value is still returned.
        this._has_latinLnBrk= false;
    } //-- void deleteLatinLnBrk() 

    /**
     * Method deleteLvl
     */
    public void deleteLvl()
    {
        // Only the flag is cleared. getLvl() keeps returning the last value set.
        this._has_lvl= false;
    } //-- void deleteLvl() 

    /**
     * Method deleteMarL
     */
    public void deleteMarL()
    {
        // Only the flag is cleared. getMarL() keeps returning the last value set.
        this._has_marL= false;
    } //-- void deleteMarL() 

    /**
     * Method deleteMarR
     */
    public void deleteMarR()
    {
        // Only the flag is cleared. getMarR() keeps returning the last value set.
        this._has_marR= false;
    } //-- void deleteMarR() 

    /**
     * Method deleteRtl
     */
    public void deleteRtl()
    {
        // Only the flag is cleared. The last rtl value is still returned.
        this._has_rtl= false;
    } //-- void deleteRtl() 

    /**
     * Returns the value of field 'algn'. The field 'algn' has the
     * following description: Horizontal Alignment Types
     * 
     * @return the value of field 'algn'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAlignType getAlgn()
    {
        // Object-typed attributes such as algn have no has-flag, so null means the attribute was
        // not set.
        return this._algn;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAlignType getAlgn() 

    /**
     * Returns the value of field 'CT_TextParagraphPropertiesExtLst'.
     * 
     * @return the value of field 'CT_TextParagraphPropertiesExtLst'
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPropertiesExtLst getCT_TextParagraphPropertiesExtLst()
    {
        // This returns null unless an extension list has been set.
        return this._CT_TextParagraphPropertiesExtLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPropertiesExtLst getCT_TextParagraphPropertiesExtLst() 

    /**
     * Returns the value of field 'defRPr'. The field 'defRPr' has
     * the following description: Default Text Run Properties
     * 
     * @return the value of field 'defRPr'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.DefRPr getDefRPr()
    {
        // This returns null unless default run properties have been set.
        return this._defRPr;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.DefRPr getDefRPr() 

    /**
     * Returns the value of field 'defTabSz'. The field 'defTabSz'
     * has the following description: Default Tab Size in Paragraph
     * 
     * @return the value of field 'defTabSz'.
     */
    public int getDefTabSz()
    {
        // This returns 0 when the attribute was never set, so check hasDefTabSz() first.
        return this._defTabSz;
    } //-- int getDefTabSz() 

    /**
     * Returns the value of field 'EG_TextBullet'.
     * 
     * @return the value of field 'EG_TextBullet'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet getEG_TextBullet()
    {
        // Each of the four bullet groups is stored on its own, and setting one does not clear the
        // others.
        return this._EG_TextBullet;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet getEG_TextBullet() 

    /**
     * Returns the value of field 'EG_TextBulletColor'.
     * 
     * @return the value of field 'EG_TextBulletColor'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor getEG_TextBulletColor()
    {
        return this._EG_TextBulletColor;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor getEG_TextBulletColor() 

    /**
     * Returns the value of field 'EG_TextBulletSize'.
     * 
     * @return the value of field 'EG_TextBulletSize'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletSize getEG_TextBulletSize()
    {
        return this._EG_TextBulletSize;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletSize getEG_TextBulletSize() 

    /**
     * Returns the value of field 'EG_TextBulletTypeface'.
     * 
     * @return the value of field 'EG_TextBulletTypeface'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletTypeface getEG_TextBulletTypeface()
    {
        return this._EG_TextBulletTypeface;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletTypeface getEG_TextBulletTypeface() 

    /**
     * Returns the value of field 'eaLnBrk'. The field 'eaLnBrk' has
     * the following description: East Asian Line Break
     * 
     * @return the value of field 'eaLnBrk'.
     */
    public boolean getEaLnBrk()
    {
        // getEaLnBrk and isEaLnBrk read the same field. Both return false when the attribute is
        // unset.
        return this._eaLnBrk;
    } //-- boolean getEaLnBrk() 

    /**
     * Returns the value of field 'fontAlgn'. The field 'fontAlgn'
     * has the following description: Vertical Alignment Types
     * 
     * @return the value of field 'fontAlgn'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextFontAlignType getFontAlgn()
    {
        // This returns null when no font alignment has been set.
        return this._fontAlgn;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextFontAlignType getFontAlgn() 

    /**
     * Returns the value of field 'hangingPunct'. The field
     * 'hangingPunct' has the following description: Allow
     * Hanging Punctuation
     * 
     * @return the value of field 'hangingPunct'.
     */
    public boolean getHangingPunct()
    {
        // This returns false when unset. hasHangingPunct() tells that apart from an explicit
        // false.
        return this._hangingPunct;
    } //-- boolean getHangingPunct() 

    /**
     * Returns the value of field 'indent'. The field 'indent' has
     * the following description: First Line Indent
     * 
     * @return the value of field 'indent'.
     */
    public int getIndent()
    {
        // This returns 0 when unset. Check hasIndent() to tell that from an explicit 0.
        return this._indent;
    } //-- int getIndent() 

    /**
     * Returns the value of field 'latinLnBrk'. The field
     * 'latinLnBrk' has the following description: Latin Line Break
     * 
     * @return the value of field 'latinLnBrk'.
     */
    public boolean getLatinLnBrk()
    {
        // This returns false when unset. hasLatinLnBrk() tells that apart from an explicit false.
        return this._latinLnBrk;
    } //-- boolean getLatinLnBrk() 

    /**
     * Returns the value of field 'lnSpc'. The field 'lnSpc' has
     * the following description: Line Spacing
     * 
     * @return the value of field 'lnSpc'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.LnSpc getLnSpc()
    {
        // This returns null when no line spacing has been set.
        return this._lnSpc;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.LnSpc getLnSpc() 

    /**
     * Returns the value of field 'lvl'. The field 'lvl' has the
     * following description: Paragraph Level
     * 
     * @return the value of field 'lvl'.
     */
    public int getLvl()
    {
        // This returns 0 when unset, so check hasLvl() to tell that from an explicit level 0.
        return this._lvl;
    } //-- int getLvl() 

    /**
     * Returns the value of field 'marL'. The field 'marL' has the
     * following description: Margin Left
     * 
     * @return the value of field 'marL'.
     */
    public int getMarL()
    {
        // This returns 0 when unset, so check hasMarL() first.
        return this._marL;
    } //-- int getMarL() 

    /**
     * Returns the value of field 'marR'. The field 'marR' has the
     * following description: Other Right Margin
     * 
     * @return the value of field 'marR'.
     */
    public int getMarR()
    {
        // This returns 0 when unset, so check hasMarR() first.
        return this._marR;
    } //-- int getMarR() 

    /**
     * Returns the value of field 'rtl'. The field 'rtl' has the
     * following description: Right To Left Text
     * 
     * @return the value of field 'rtl'.
     */
    public boolean getRtl()
    {
        // This returns false when unset, so check hasRtl() first.
        return this._rtl;
    } //-- boolean getRtl() 

    /**
     * Returns the value of field 'spcAft'. The field 'spcAft' has
     * the following description: Space After
     * 
     * @return the value of field 'spcAft'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.SpcAft getSpcAft()
    {
        // This returns null when no space-after has been set.
        return this._spcAft;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.SpcAft getSpcAft() 

    /**
     * Returns the value of field 'spcBef'. The field 'spcBef' has
     * the following description: Space Before
     * 
     * @return the value of field 'spcBef'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.SpcBef getSpcBef()
    {
        // This returns null when no space-before has been set.
        return this._spcBef;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.SpcBef getSpcBef() 

    /**
     * Returns the value of field 'tabLst'. The field 'tabLst' has
     * the following description: Default Tab Stop List
     * 
     * @return the value of field 'tabLst'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.TabLst getTabLst()
    {
        // This returns null when no tab stop list has been set.
        return this._tabLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.TabLst getTabLst() 

    /**
     * Method hasDefTabSz
     */
    public boolean hasDefTabSz()
    {
        // This is true only after setDefTabSz, and false again after deleteDefTabSz.
        return this._has_defTabSz;
    } //-- boolean hasDefTabSz() 

    /**
     * Method hasEaLnBrk
     */
    public boolean hasEaLnBrk()
    {
        return this._has_eaLnBrk;
    } //-- boolean hasEaLnBrk() 

    /**
     * Method hasHangingPunct
     */
    public boolean hasHangingPunct()
    {
        return this._has_hangingPunct;
    } //-- boolean hasHangingPunct() 

    /**
     * Method hasIndent
     */
    public boolean hasIndent()
    {
        return this._has_indent;
    } //-- boolean hasIndent() 

    /**
     * Method hasLatinLnBrk
     */
    public boolean hasLatinLnBrk()
    {
        return this._has_latinLnBrk;
    } //-- boolean hasLatinLnBrk() 

    /**
     * Method hasLvl
     */
    public boolean hasLvl()
    {
        return this._has_lvl;
    } //-- boolean hasLvl() 

    /**
     * Method hasMarL
     */
    public boolean hasMarL()
    {
        return this._has_marL;
    } //-- boolean hasMarL() 

    /**
     * Method hasMarR
     */
    public boolean hasMarR()
    {
        return this._has_marR;
    } //-- boolean hasMarR() 

    /**
     * Method hasRtl
     */
    public boolean hasRtl()
    {
        return this._has_rtl;
    } //-- boolean hasRtl() 

    /**
     * Returns the value of field 'eaLnBrk'. The field 'eaLnBrk' has
     * the following description: East Asian Line Break
     * 
     * @return the value of field 'eaLnBrk'.
     */
    public boolean isEaLnBrk()
    {
        // This is the is-form of getEaLnBrk and returns the same field.
        return this._eaLnBrk;
    } //-- boolean isEaLnBrk() 

    /**
     * Returns the value of field 'hangingPunct'. The field
     * 'hangingPunct' has the following description: Allow
     * Hanging Punctuation
     * 
     * @return the value of field 'hangingPunct'.
     */
    public boolean isHangingPunct()
    {
        // This is the is-form of getHangingPunct and returns the same field.
        return this._hangingPunct;
    } //-- boolean isHangingPunct() 

    /**
     * Returns the value of field 'latinLnBrk'. The field
     * 'latinLnBrk' has the following description: Latin Line Break
     * 
     * @return the value of field 'latinLnBrk'.
     */
    public boolean isLatinLnBrk()
    {
        // This is the is-form of getLatinLnBrk and returns the same field.
        return this._latinLnBrk;
    } //-- boolean isLatinLnBrk() 

    /**
     * Returns the value of field 'rtl'. The field 'rtl' has the
     * following description: Right To Left Text
     * 
     * @return the value of field 'rtl'.
     */
    public boolean isRtl()
    {
        // This is the is-form of getRtl and returns the same field.
        return this._rtl;
    } //-- boolean isRtl() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false, and its message is dropped.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'algn'. The field 'algn' has the
     * following description: Horizontal Alignment Types
     * 
     * @param algn the value of field 'algn'.
     */
    public void setAlgn(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAlignType algn)
    {
        // Null clears the alignment, since there is no delete method for object-typed attributes.
        this._algn = algn;
    } //-- void setAlgn(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAlignType) 

    /**
     * Sets the value of field
     * 'CT_TextParagraphPropertiesExtLst'.
     * 
     * @param CT_TextParagraphPropertiesExtLst the value of field
     * 'CT_TextParagraphPropertiesExtLst'.
     */
    public void setCT_TextParagraphPropertiesExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPropertiesExtLst CT_TextParagraphPropertiesExtLst)
    {
        this._CT_TextParagraphPropertiesExtLst = CT_TextParagraphPropertiesExtLst;
    } //-- void setCT_TextParagraphPropertiesExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPropertiesExtLst) 

    /**
     * Sets the value of field 'defRPr'. The field 'defRPr' has the
     * following description: Default Text Run Properties
     * 
     * @param defRPr the value of field 'defRPr'.
     */
    public void setDefRPr(org.openxmlformats.schemas.drawingml._2006.main.DefRPr defRPr)
    {
        this._defRPr = defRPr;
    } //-- void setDefRPr(org.openxmlformats.schemas.drawingml._2006.main.DefRPr) 

    /**
     * Sets the value of field 'defTabSz'. The field 'defTabSz' has
     * the following description: Default Tab Size in Paragraph
     * 
     * @param defTabSz the value of field 'defTabSz'.
     */
    public void setDefTabSz(int defTabSz)
    {
        // No range check is made here. Setting 0 still marks the attribute as present.
        this._defTabSz = defTabSz;
        this._has_defTabSz = true;
    } //-- void setDefTabSz(int) 

    /**
     * Sets the value of field 'EG_TextBullet'.
     * 
     * @param EG_TextBullet the value of field 'EG_TextBullet'.
     */
    public void setEG_TextBullet(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet EG_TextBullet)
    {
        // Setting one bullet group leaves the other bullet fields as they are.
        this._EG_TextBullet = EG_TextBullet;
    } //-- void setEG_TextBullet(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet) 

    /**
     * Sets the value of field 'EG_TextBulletColor'.
     * 
     * @param EG_TextBulletColor the value of field
     * 'EG_TextBulletColor'.
     */
    public void setEG_TextBulletColor(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor EG_TextBulletColor)
    {
        this._EG_TextBulletColor = EG_TextBulletColor;
    } //-- void setEG_TextBulletColor(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor) 

    /**
     * Sets the value of field 'EG_TextBulletSize'.
     * 
     * @param EG_TextBulletSize the value of field
     * 'EG_TextBulletSize'.
     */
    public void setEG_TextBulletSize(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletSize EG_TextBulletSize)
    {
        this._EG_TextBulletSize = EG_TextBulletSize;
    } //-- void setEG_TextBulletSize(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletSize) 

    /**
     * Sets the value of field 'EG_TextBulletTypeface'.
     * 
     * @param EG_TextBulletTypeface the value of field
     * 'EG_TextBulletTypeface'.
     */
    public void setEG_TextBulletTypeface(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletTypeface EG_TextBulletTypeface)
    {
        this._EG_TextBulletTypeface = EG_TextBulletTypeface;
    } //-- void setEG_TextBulletTypeface(org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletTypeface) 

    /**
     * Sets the value of field 'eaLnBrk'. The field 'eaLnBrk' has
     * the following description: East Asian Line Break
     * 
     * @param eaLnBrk the value of field 'eaLnBrk'.
     */
    public void setEaLnBrk(boolean eaLnBrk)
    {
        // Setting false still marks the attribute as present.
        this._eaLnBrk = eaLnBrk;
        this._has_eaLnBrk = true;
    } //-- void setEaLnBrk(boolean) 

    /**
     * Sets the value of field 'fontAlgn'. The field 'fontAlgn' has
     * the following description: Vertical Alignment Types
     * 
     * @param fontAlgn the value of field 'fontAlgn'.
     */
    public void setFontAlgn(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextFontAlignType fontAlgn)
    {
        // Null clears the attribute.
        this._fontAlgn = fontAlgn;
    } //-- void setFontAlgn(org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextFontAlignType) 

    /**
     * Sets the value of field 'hangingPunct'. The field
     * 'hangingPunct' has the following description: Allow Hanging
     * Punctuation
     * 
     * @param hangingPunct the value of field 'hangingPunct'.
     */
    public void setHangingPunct(boolean hangingPunct)
    {
        // Setting false still marks the attribute as present.
        this._hangingPunct = hangingPunct;
        this._has_hangingPunct = true;
    } //-- void setHangingPunct(boolean) 

    /**
     * Sets the value of field 'indent'. The field 'indent' has the
     * following description: First Line Indent
     * 
     * @param indent the value of field 'indent'.
     */
    public void setIndent(int indent)
    {
        // Negative values are accepted here and checked, if at all, only by validate().
        this._indent = indent;
        this._has_indent = true;
    } //-- void setIndent(int) 

    /**
     * Sets the value of field 'latinLnBrk'. The field 'latinLnBrk'
     * has the following description: Latin Line Break
     * 
     * @param latinLnBrk the value of field 'latinLnBrk'.
     */
    public void setLatinLnBrk(boolean latinLnBrk)
    {
        // Setting false still marks the attribute as present.
        this._latinLnBrk = latinLnBrk;
        this._has_latinLnBrk = true;
    } //-- void setLatinLnBrk(boolean) 

    /**
     * Sets the value of field 'lnSpc'. The field 'lnSpc' has the
     * following description: Line Spacing
     * 
     * @param lnSpc the value of field 'lnSpc'.
     */
    public void setLnSpc(org.openxmlformats.schemas.drawingml._2006.main.LnSpc lnSpc)
    {
        // The object is stored by reference, and null clears it.
        this._lnSpc = lnSpc;
    } //-- void setLnSpc(org.openxmlformats.schemas.drawingml._2006.main.LnSpc) 

    /**
     * Sets the value of field 'lvl'. The field 'lvl' has the
     * following description: Paragraph Level
     * 
     * @param lvl the value of field 'lvl'.
     */
    public void setLvl(int lvl)
    {
        // No range check is made here. The level is checked only when validate() runs.
        this._lvl = lvl;
        this._has_lvl = true;
    } //-- void setLvl(int) 

    /**
     * Sets the value of field 'marL'. The field 'marL' has the
     * following description: Margin Left
     * 
     * @param marL the value of field 'marL'.
     */
    public void setMarL(int marL)
    {
        // No range check is made here. Setting 0 still marks the margin as present.
        this._marL = marL;
        this._has_marL = true;
    } //-- void setMarL(int) 

    /**
     * Sets the value of field 'marR'. The field 'marR' has the
     * following description: Other Right Margin
     * 
     * @param marR the value of field 'marR'.
     */
    public void setMarR(int marR)
    {
        // No range check is made here. Setting 0 still marks the margin as present.
        this._marR = marR;
        this._has_marR = true;
    } //-- void setMarR(int) 

    /**
     * Sets the value of field 'rtl'. The field 'rtl' has the
     * following description: Right To Left Text
     * 
     * @param rtl the value of field 'rtl'.
     */
    public void setRtl(boolean rtl)
    {
        // Setting false still marks the attribute as present.
        this._rtl = rtl;
        this._has_rtl = true;
    } //-- void setRtl(boolean) 

    /**
     * Sets the value of field 'spcAft'. The field 'spcAft' has the
     * following description: Space After
     * 
     * @param spcAft the value of field 'spcAft'.
     */
    public void setSpcAft(org.openxmlformats.schemas.drawingml._2006.main.SpcAft spcAft)
    {
        // The object is stored by reference, and null clears it.
        this._spcAft = spcAft;
    } //-- void setSpcAft(org.openxmlformats.schemas.drawingml._2006.main.SpcAft) 

    /**
     * Sets the value of field 'spcBef'. The field 'spcBef' has the
     * following description: Space Before
     * 
     * @param spcBef the value of field 'spcBef'.
     */
    public void setSpcBef(org.openxmlformats.schemas.drawingml._2006.main.SpcBef spcBef)
    {
        // The object is stored by reference, and null clears it.
        this._spcBef = spcBef;
    } //-- void setSpcBef(org.openxmlformats.schemas.drawingml._2006.main.SpcBef) 

    /**
     * Sets the value of field 'tabLst'. The field 'tabLst' has the
     * following description: Default Tab Stop List
     * 
     * @param tabLst the value of field 'tabLst'.
     */
    public void setTabLst(org.openxmlformats.schemas.drawingml._2006.main.TabLst tabLst)
    {
        // The object is stored by reference, and null clears it.
        this._tabLst = tabLst;
    } //-- void setTabLst(org.openxmlformats.schemas.drawingml._2006.main.TabLst) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Fields -/
    //-----------/

    /**
     * Margin Left
     */
    private int _marL;

    /**
     * keeps track of state for field: _marL
     */
    private boolean _has_marL;

    /**
     * Other Right Margin
     */
    private int _marR;

    /**
     * keeps track of state for field: _marR
     */
    private boolean _has_marR;

    /**
     * Paragraph Level
     */
    private int _lvl;

    /**
     * keeps track of state for field: _lvl
     */
    private boolean _has_lvl;

    /**
     * First Line Indent
     */
    private int _indent;

    /**
     * keeps track of state for field: _indent
     */
    private boolean _has_indent;

    /**
     * Horizontal Alignment Types
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextAlignType _algn;

    /**
     * Default Tab Size in Paragraph
     */
    private int _defTabSz;

    /**
     * keeps track of state for field: _defTabSz
     */
    private boolean _has_defTabSz;

    /**
     * Right To Left Text
     */
    private boolean _rtl;

    /**
     * keeps track of state for field: _rtl
     */
    private boolean _has_rtl;

    /**
     * East Asian Line Break
     */
    private boolean _eaLnBrk;

    /**
     * keeps track of state for field: _eaLnBrk
     */
    private boolean _has_eaLnBrk;

    /**
     * Vertical Alignment Types
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextFontAlignType _fontAlgn;

    /**
     * Latin Line Break
     */
    private boolean _latinLnBrk;

    /**
     * keeps track of state for field: _latinLnBrk
     */
    private boolean _has_latinLnBrk;

    /**
     * Allow Hanging Punctuation
     */
    private boolean _hangingPunct;

    /**
     * keeps track of state for field: _hangingPunct
     */
    private boolean _has_hangingPunct;

    /**
     * Line Spacing
     */
    private org.openxmlformats.schemas.drawingml._2006.main.LnSpc _lnSpc;

    /**
     * Space Before
     */
    private org.openxmlformats.schemas.drawingml._2006.main.SpcBef _spcBef;

    /**
     * Space After
     */
    private org.openxmlformats.schemas.drawingml._2006.main.SpcAft _spcAft;

    /**
     * Bullet color group. It is null until set, and it is kept apart from the other bullet groups.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor _EG_TextBulletColor;

    /**
     * Bullet size group. It is null until set.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletSize _EG_TextBulletSize;

    /**
     * Bullet typeface group. It is null until set.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletTypeface _EG_TextBulletTypeface;

    /**
     * Bullet kind group. It is null until set.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet _EG_TextBullet;

    /**
     * Default Tab Stop List
     */
    private org.openxmlformats.schemas.drawingml._2006.main.TabLst _tabLst;

    /**
     * Default Text Run Properties
     */
    private org.openxmlformats.schemas.drawingml._2006.main.DefRPr _defRPr;

    /**
     * Extension list. It is null until setCT_TextParagraphPropertiesExtLst is called.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_TextParagraphPropertiesExtLst _CT_TextParagraphPropertiesExtLst;


}
