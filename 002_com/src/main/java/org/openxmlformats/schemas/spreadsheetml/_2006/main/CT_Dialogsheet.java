/*
 * Groups the fourteen child parts of a dialog sheet, each held as one object reference with a
 * getter and setter. The parts are sheet properties, views, format, protection, custom views,
 * print options, page margins, page setup, header and footer, drawing, two legacy drawings, OLE
 * objects and an extension list. There are no presence flags: a part reads as null until its
 * setter is called, and passing null clears it again. Setters store the given reference without
 * checking it, and validate hands the whole object to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_Dialogsheet
implements Serializable
{
  /**
   * Each field holds a single instance, so the sheet carries at most one of each part, and setting
   * it again replaces the earlier object.
   */
  private CT_DialogsheetSheetPr _CT_DialogsheetSheetPr;
  private CT_DialogsheetSheetViews _CT_DialogsheetSheetViews;
  private CT_DialogsheetSheetFormatPr _CT_DialogsheetSheetFormatPr;
  private CT_DialogsheetSheetProtection _CT_DialogsheetSheetProtection;
  private CT_DialogsheetCustomSheetViews _CT_DialogsheetCustomSheetViews;
  private CT_DialogsheetPrintOptions _CT_DialogsheetPrintOptions;
  private CT_DialogsheetPageMargins _CT_DialogsheetPageMargins;
  private CT_DialogsheetPageSetup _CT_DialogsheetPageSetup;
  private CT_DialogsheetHeaderFooter _CT_DialogsheetHeaderFooter;
  private CT_DialogsheetDrawing _CT_DialogsheetDrawing;
  /**
   * LegacyDrawing and LegacyDrawingHF are separate fields, so setting one leaves the other
   * unchanged.
   */
  private CT_DialogsheetLegacyDrawing _CT_DialogsheetLegacyDrawing;
  private CT_DialogsheetLegacyDrawingHF _CT_DialogsheetLegacyDrawingHF;
  private CT_DialogsheetOLEObjects _CT_DialogsheetOLEObjects;
  private CT_DialogsheetExtLst _CT_DialogsheetExtLst;
  
  public CT_Dialogsheet() {}
  
  /**
   * Returns the stored reference itself, so changes made through the returned object show up in
   * this sheet.
   */
  public CT_DialogsheetCustomSheetViews getCT_DialogsheetCustomSheetViews()
  {
    return _CT_DialogsheetCustomSheetViews;
  }
  
  public CT_DialogsheetDrawing getCT_DialogsheetDrawing()
  {
    return _CT_DialogsheetDrawing;
  }
  
  public CT_DialogsheetExtLst getCT_DialogsheetExtLst()
  {
    return _CT_DialogsheetExtLst;
  }
  
  public CT_DialogsheetHeaderFooter getCT_DialogsheetHeaderFooter()
  {
    return _CT_DialogsheetHeaderFooter;
  }
  
  public CT_DialogsheetLegacyDrawing getCT_DialogsheetLegacyDrawing()
  {
    return _CT_DialogsheetLegacyDrawing;
  }
  
  /**
   * Returns the HF variant only; the plain legacy drawing comes from
   * getCT_DialogsheetLegacyDrawing.
   */
  public CT_DialogsheetLegacyDrawingHF getCT_DialogsheetLegacyDrawingHF()
  {
    return _CT_DialogsheetLegacyDrawingHF;
  }
  
  public CT_DialogsheetOLEObjects getCT_DialogsheetOLEObjects()
  {
    return _CT_DialogsheetOLEObjects;
  }
  
  public CT_DialogsheetPageMargins getCT_DialogsheetPageMargins()
  {
    return _CT_DialogsheetPageMargins;
  }
  
  public CT_DialogsheetPageSetup getCT_DialogsheetPageSetup()
  {
    return _CT_DialogsheetPageSetup;
  }
  
  public CT_DialogsheetPrintOptions getCT_DialogsheetPrintOptions()
  {
    return _CT_DialogsheetPrintOptions;
  }
  
  public CT_DialogsheetSheetFormatPr getCT_DialogsheetSheetFormatPr()
  {
    return _CT_DialogsheetSheetFormatPr;
  }
  
  public CT_DialogsheetSheetPr getCT_DialogsheetSheetPr()
  {
    return _CT_DialogsheetSheetPr;
  }
  
  public CT_DialogsheetSheetProtection getCT_DialogsheetSheetProtection()
  {
    return _CT_DialogsheetSheetProtection;
  }
  
  public CT_DialogsheetSheetViews getCT_DialogsheetSheetViews()
  {
    return _CT_DialogsheetSheetViews;
  }
  
  /**
   * Runs validate and turns a ValidationException into false instead of throwing.
   */
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }
  
  /**
   * Replaces the previous part outright. The old object is neither returned nor altered, so keep a
   * reference first if it is still needed.
   */
  public void setCT_DialogsheetCustomSheetViews(CT_DialogsheetCustomSheetViews CT_DialogsheetCustomSheetViews)
  {
    _CT_DialogsheetCustomSheetViews = CT_DialogsheetCustomSheetViews;
  }
  
  public void setCT_DialogsheetDrawing(CT_DialogsheetDrawing CT_DialogsheetDrawing)
  {
    _CT_DialogsheetDrawing = CT_DialogsheetDrawing;
  }
  
  public void setCT_DialogsheetExtLst(CT_DialogsheetExtLst CT_DialogsheetExtLst)
  {
    _CT_DialogsheetExtLst = CT_DialogsheetExtLst;
  }
  
  public void setCT_DialogsheetHeaderFooter(CT_DialogsheetHeaderFooter CT_DialogsheetHeaderFooter)
  {
    _CT_DialogsheetHeaderFooter = CT_DialogsheetHeaderFooter;
  }
  
  public void setCT_DialogsheetLegacyDrawing(CT_DialogsheetLegacyDrawing CT_DialogsheetLegacyDrawing)
  {
    _CT_DialogsheetLegacyDrawing = CT_DialogsheetLegacyDrawing;
  }
  
  public void setCT_DialogsheetLegacyDrawingHF(CT_DialogsheetLegacyDrawingHF CT_DialogsheetLegacyDrawingHF)
  {
    _CT_DialogsheetLegacyDrawingHF = CT_DialogsheetLegacyDrawingHF;
  }
  
  public void setCT_DialogsheetOLEObjects(CT_DialogsheetOLEObjects CT_DialogsheetOLEObjects)
  {
    _CT_DialogsheetOLEObjects = CT_DialogsheetOLEObjects;
  }
  
  public void setCT_DialogsheetPageMargins(CT_DialogsheetPageMargins CT_DialogsheetPageMargins)
  {
    _CT_DialogsheetPageMargins = CT_DialogsheetPageMargins;
  }
  
  public void setCT_DialogsheetPageSetup(CT_DialogsheetPageSetup CT_DialogsheetPageSetup)
  {
    _CT_DialogsheetPageSetup = CT_DialogsheetPageSetup;
  }
  
  public void setCT_DialogsheetPrintOptions(CT_DialogsheetPrintOptions CT_DialogsheetPrintOptions)
  {
    _CT_DialogsheetPrintOptions = CT_DialogsheetPrintOptions;
  }
  
  public void setCT_DialogsheetSheetFormatPr(CT_DialogsheetSheetFormatPr CT_DialogsheetSheetFormatPr)
  {
    _CT_DialogsheetSheetFormatPr = CT_DialogsheetSheetFormatPr;
  }
  
  /**
   * Like the other setters, it accepts null and leaves the sheet without that part.
   */
  public void setCT_DialogsheetSheetPr(CT_DialogsheetSheetPr CT_DialogsheetSheetPr)
  {
    _CT_DialogsheetSheetPr = CT_DialogsheetSheetPr;
  }
  
  public void setCT_DialogsheetSheetProtection(CT_DialogsheetSheetProtection CT_DialogsheetSheetProtection)
  {
    _CT_DialogsheetSheetProtection = CT_DialogsheetSheetProtection;
  }
  
  public void setCT_DialogsheetSheetViews(CT_DialogsheetSheetViews CT_DialogsheetSheetViews)
  {
    _CT_DialogsheetSheetViews = CT_DialogsheetSheetViews;
  }
  
  /**
   * Creates a fresh Validator on each call, so no validation state is carried between calls.
   */
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
