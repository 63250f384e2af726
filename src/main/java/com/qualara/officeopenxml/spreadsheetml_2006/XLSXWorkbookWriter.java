/*
 * Opens an XLSX package and edits it in memory: adding, selecting and removing worksheets, storing
 * PNG images and anchoring them on a sheet, and flagging the workbook for full recalculation. One
 * "current sheet" state drives the drawing and removal calls. That state is the XLSXWorksheet plus
 * the filenames and parsed objects of its sheet, sheet-relationship, drawing and
 * drawing-relationship parts, and doChangeCurrentWorksheet switches it. Edits change the in-memory
 * Castor objects for workbook.xml, workbook.xml.rels and [Content_Types].xml and flag their
 * package entries modified so they are written again. Sheets other than the first are parsed on
 * first lookup and cached. Before each entry is written, pending column and row edits are copied
 * into its worksheet and namespace prefixes are set.
 */
package com.qualara.officeopenxml.spreadsheetml_2006;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.ImagePackageFileElementContentsData;
import com.qualara.officeopenxml.package_2006.OOXMLPackageFileElement;
import com.qualara.officeopenxml.package_2006.OOXMLRelationships;
import com.qualara.officeopenxml.package_2006.XLSXOOXMLPackageReader;
import com.qualara.officeopenxml.package_2006.XLSXOOXMLPackageWriter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.util.Enumeration;
import java.util.TreeMap;

import org.exolab.castor.xml.Namespaces;
import org.openxmlformats.schemas._package._2006.content_types.CT_Override;
import org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem;
import org.openxmlformats.schemas._package._2006.content_types.Default;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.drawingml._2006.main.CT_BlipFillPropertiesBlip;
import org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst;
import org.openxmlformats.schemas.drawingml._2006.main.CT_ShapePropertiesXfrm;
import org.openxmlformats.schemas.drawingml._2006.main.CT_Transform2DExt;
import org.openxmlformats.schemas.drawingml._2006.main.CT_Transform2DOff;
import org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties;
import org.openxmlformats.schemas.drawingml._2006.main.EG_FillModeProperties;
import org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties;
import org.openxmlformats.schemas.drawingml._2006.main.EG_FillPropertiesNoFill;
import org.openxmlformats.schemas.drawingml._2006.main.EG_Geometry;
import org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillProperties;
import org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillPropertiesNoFill;
import org.openxmlformats.schemas.drawingml._2006.main.EG_LineJoinProperties;
import org.openxmlformats.schemas.drawingml._2006.main.EffectLst;
import org.openxmlformats.schemas.drawingml._2006.main.FillRect;
import org.openxmlformats.schemas.drawingml._2006.main.HeadEnd;
import org.openxmlformats.schemas.drawingml._2006.main.Ln;
import org.openxmlformats.schemas.drawingml._2006.main.Miter;
import org.openxmlformats.schemas.drawingml._2006.main.PicLocks;
import org.openxmlformats.schemas.drawingml._2006.main.PrstGeom;
import org.openxmlformats.schemas.drawingml._2006.main.SrcRect;
import org.openxmlformats.schemas.drawingml._2006.main.Stretch;
import org.openxmlformats.schemas.drawingml._2006.main.TailEnd;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlipCompression;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndLength;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndType;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndWidth;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_ShapeType;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.AbsoluteAnchor;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.BlipFill;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvPicPr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_PictureNonVisualCNvPr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_TwoCellAnchorFrom;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.ClientData;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoices;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoicesPic;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.NvPicPr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.OneCellAnchor;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.SpPr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.To;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.TwoCellAnchor;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.WsDr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.types.ST_EditAs;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Font;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDrawing;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CalcPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Name;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Workbook;
import org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;

/**
 * Works through the inherited fOOXMLPackageItems map (package filename to entry),
 * fOOXMLPackageContentTypes, fWorkbookRelationships and fOOXMLInputPackageFile; a part added or
 * changed here reaches the output only through an entry in that map.
 */
public class XLSXWorkbookWriter extends XLSXOOXMLPackageWriter  {
	/**
	 * Parsed xl/workbook.xml, also set as that package entry's contents, so changes to its sheets,
	 * book views or calcPr are written once the entry is flagged modified.
	 */
	protected Workbook 					fWorkbook;
	/**
	 * Filled on first lookup by getWorksheetBySheetId or getWorksheetByName and on sheet creation;
	 * the values are the same objects held as package entry contents, so edits through either
	 * reach the written part.
	 */
	private TreeMap<Integer, XLSXWorksheet> fWorkbookWorksheets;   // key = sheetId - 1, value = worksheet with tracked changes
	/**
	 * Sheet that addDrawingToSheet and removeSheetAt act on; replaced by every successful lookup,
	 * creation and removal through doChangeCurrentWorksheet.
	 */
	protected XLSXWorksheet				fCurrentSheet;
	/**
	 * Relationships of the current sheet, or null while the sheet has no .rels part;
	 * addDrawingToSheet creates one on demand.
	 */
	protected OOXMLRelationships		fCurrentSheetRelationships;
	/**
	 * Drawing part of the current sheet, or null when it has none; activeSheetHasImages reports
	 * exactly whether this is set.
	 */
	protected WsDr						fCurrentDrawing;
	/**
	 * Relationships of the current drawing, null until that part exists; image relationship ids
	 * are numbered from it.
	 */
	protected OOXMLRelationships		fCurrentDrawingRelationships;

	/**
	 * Filenames of the current sheet's four parts, all built from the same number N (sheetN.xml,
	 * drawingN.xml). They stay set even when a part does not exist yet, which lets
	 * addDrawingToSheet create parts under these names.
	 */
	protected String fCurrentSheetXmlFilename;
	protected String fCurrentSheetXmlRelsFilename;
	protected String fCurrentDrawingXmlRelsFilename;
	protected String fCurrentDrawingXmlFilename;

	/**
	 * initListOfWorksheets runs only after the superclass constructor, because the cache and the
	 * active sheet lookup need the workbook and relationships already loaded.
	 */
	public XLSXWorkbookWriter (File spreadsheet, boolean isTemplate, boolean updateWorkbook) throws TemplateEntryException, IOException {
		super(spreadsheet, isTemplate, updateWorkbook);
		initListOfWorksheets ();
	}

	public XLSXWorkbookWriter (File spreadsheet, boolean isTemplate) throws TemplateEntryException, IOException {
		this (spreadsheet, isTemplate, false);
	}

	/**
	 * Opens an existing file with neither the template nor the update flag.
	 */
	public XLSXWorkbookWriter (File spreadsheet) throws TemplateEntryException, IOException {
		this (spreadsheet, false, false);
	}

	/**
	 * The cache and current-sheet fields have no initialisers, so any value given to them while
	 * the superclass was constructing is still present here.
	 */
	private void initListOfWorksheets () {
		fWorkbookWorksheets = new TreeMap<Integer, XLSXWorksheet>();
		// The line below is needed to set the
		//  sheet name in the new XLSXWorksheet
		if (fCurrentSheet != null) {
			// When a current sheet is already loaded, its sheet entry is found through the
			// workbook relationship whose target matches its filename, so the sheet's name and rId
			// become known.
			fCurrentSheet.setSheetInfo(getWorksheetSheetByPackageElementFilename(fCurrentSheetXmlFilename));
		}

		// getActiveWorksheet also calls doChangeCurrentWorksheet, so the current-part filenames
		// now follow the active tab. With no bookViews the index is -1, the lookup uses sheetId 0,
		// and the result is null unless some sheet has that id.
		fCurrentSheet = getActiveWorksheet ();
	}


	/**
	 * The new sheet is named "SheetN", where N is one above the highest existing sheetId.
	 */
	public XLSXWorksheet createWorksheet () throws TemplateEntryException, IOException    {
		return addNewWorksheet ();
	}

	public XLSXWorksheet createWorksheet (String sheetName) throws TemplateEntryException, IOException    {
		return createWorksheet (sheetName, false);
	}

	/**
	 * Returns the sheet already having that name (matched case-insensitively) unless
	 * replaceExisting is true. In that case the old sheet and its parts are removed first and an
	 * empty sheet with the same name is appended. Either way the returned sheet becomes the
	 * current sheet.
	 */
	public XLSXWorksheet createWorksheet (String sheetName, boolean replaceExisting) throws TemplateEntryException, IOException    {
		XLSXWorksheet worksheet = null;
		// The lookup switches the current sheet as a side effect, even when no replacement
		// follows.
		XLSXWorksheet existingWorksheet = getWorksheetByName (sheetName);
		if ((existingWorksheet != null) && (replaceExisting == true))    {
			// The index is the sheetId minus 1, so sheetId 3 gives 2; removeSheetAt adds the 1
			// back to look the sheet up by id.
			int sheetIndex = getSheetIndex (sheetName);
			removeSheetAt (sheetIndex);
			existingWorksheet = null;
		}

		if (existingWorksheet == null)    {
			worksheet = addNewWorksheet (sheetName);
		} else {
			worksheet = existingWorksheet;
		}

		return worksheet;
	}

	/**
	 * Derived from sheetId, not from position in the sheets list. An unknown name gives -1 - 1 =
	 * -2.
	 */
	public short getSheetIndex (String sheetName)    {
		return (short) (getWorksheetSheetIdBySheetName (sheetName) - 1);
	}

	protected XLSXWorksheet addNewWorksheet () throws TemplateEntryException, IOException    {
		return addNewWorksheet (null);
	}

	/**
	 * The new sheetId is one above the largest existing id, not the sheet count, so ids freed by
	 * removal are not reused. With ids 1, 2 and 5 the new sheet gets id 6, default name "Sheet6"
	 * and part xl/worksheets/sheet6.xml.
	 */
	protected XLSXWorksheet addNewWorksheet (String sheetName) throws TemplateEntryException, IOException    {
		Sheets sheets = fWorkbook.getSheets ();
		long maxSheetId = 0;
		for (int i = 0; i < sheets.getSheetCount (); ++i)    {
			Sheet s = sheets.getSheet (i);
			long sheetId = s.getSheetId ();
			maxSheetId = Math.max (maxSheetId, sheetId);
		}

		if (sheetName == null)    {
			sheetName = "Sheet" + (maxSheetId + 1);
		}
		return addNewWorksheet (maxSheetId + 1, sheetName);
	}

	/**
	 * Registers the sheet in four places that must agree on the number: a content-type override, a
	 * workbook relationship, a sheet entry linking sheetId to that relationship id, and a package
	 * entry keyed by filename.
	 */
	private XLSXWorksheet addNewWorksheet (long newSheetId, String sheetName) throws TemplateEntryException, IOException    {
		// New sheets follow the sheetN.xml naming scheme.

		// Add entity to [Content_Types].xml
		org.openxmlformats.schemas._package._2006.content_types.Override override = new org.openxmlformats.schemas._package._2006.content_types.Override();
		override.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml");
		// Part names in [Content_Types].xml are absolute, with a leading slash; the relationship
		// target below is relative to xl/ and has none.
		override.setPartName("/xl/worksheets/sheet" + newSheetId + ".xml");
		CT_TypesItem ctTypesItem = new CT_TypesItem();
		ctTypesItem.setOverride(override);

		// Remove entry if it is already there
		CT_TypesItem[] existingOverrides = fOOXMLPackageContentTypes.getCT_TypesItem();
		// Holds the position of the first override with the same part name, or -1. Removing it
		// before adding keeps the part from being declared twice when a sheet number is reused
		// after an earlier removal.
		int existingOverrideCount = -1;
		for (int i=0; i<existingOverrides.length; i++) {
			CT_TypesItem existingCTOverride = existingOverrides[i];

			if (existingCTOverride.getChoiceValue() instanceof CT_Override) {
				CT_Override o1 = existingCTOverride.getOverride();
				if (override.getPartName().equals(o1.getPartName())) {
					existingOverrideCount = i;
					break;
				}
			}
		}
		if (existingOverrideCount != -1) {
			fOOXMLPackageContentTypes.removeCT_TypesItem(existingOverrides[existingOverrideCount]);
		}
		fOOXMLPackageContentTypes.addCT_TypesItem (ctTypesItem);
		OOXMLPackageFileElement packageXML = this.fOOXMLPackageItems.get("[Content_Types].xml");
		// Contents are reset only the first time the entry is flagged; once it is marked modified,
		// it is expected to hold fOOXMLPackageContentTypes already. The same pattern is used for
		// the relationships and workbook entries below.
		if ((packageXML != null) && (packageXML.isElementModified() == false))    {
			packageXML.setElementModified(true);
			packageXML.setElementContents(fOOXMLPackageContentTypes);
		}

		// Add relationship in /xl/_rels/workbook.xml.rels
		Relationship relationship = new Relationship();
		// The number comes from the workbook relationships so it cannot clash with an id already
		// in workbook.xml.rels; the same id is stored in the sheet entry's r:id below.
		relationship.setId("rId" + fWorkbookRelationships.getNextRIDNumber());
		relationship.setType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
		relationship.setTarget("worksheets/sheet" + newSheetId + ".xml");
		fWorkbookRelationships.addRelationship (relationship);
		OOXMLPackageFileElement workbookRelation = this.fOOXMLPackageItems.get("xl/_rels/workbook.xml.rels");
		if ((workbookRelation != null) && (workbookRelation.isElementModified() == false))    {
			workbookRelation.setElementModified(true);
			workbookRelation.setElementContents(fWorkbookRelationships);
		}

		// Add sheet definition in <sheets> element in /xl/workbook.xml
		Sheets sheets = this.fWorkbook.getSheets();
		Sheet sheet = new Sheet ();
		sheet.setName(sheetName);
		sheet.setSheetId(newSheetId);
		sheet.setId(relationship.getId());
		sheets.addSheet(sheet);
		OOXMLPackageFileElement workbook = this.fOOXMLPackageItems.get("xl/workbook.xml");
		if ((workbook != null) && (workbook.isElementModified() == false))    {
			workbook.setElementModified(true);
			workbook.setElementContents(fWorkbook);
		}

		// Add new worksheet to package
		// Note that this will always be a SpreadsheetML worksheet because
		// this is for modifying/creating SpreadsheetML workbooks
		String templateSheetResource = "com/qualara/officeopenxml/resources/templates/excelxlsx/empty_one_sheet_xlsx_file/xl/worksheets/sheet1.xml";
		// Every new sheet starts as a copy of the bundled empty template worksheet.
		Worksheet currentSheet = (Worksheet) getTemplateItem (Worksheet.class, templateSheetResource);

		// Clearing tabSelected on the template's first view keeps the new sheet from showing as
		// selected alongside the sheet that already is.
		currentSheet.getCT_WorksheetSheetViews().getCT_SheetViewsSheetView(0).setTabSelected(false);

		// The entry has no input data and is flagged modified, so the writer serialises the
		// XLSXWorksheet contents instead of copying a part from the input package.
		OOXMLPackageFileElement newSheet = new OOXMLPackageFileElement ("xl/worksheets/sheet" + newSheetId + ".xml", null, Worksheet.class);
		XLSXWorksheet worksheet = new XLSXWorksheet (currentSheet);
		worksheet.setSheetInfo(sheet);
		// Cached under sheetId - 1, the same key getWorksheetBySheetId uses.
		fWorkbookWorksheets.put((int) newSheetId - 1, worksheet);
		newSheet.setElementContents(worksheet);
		newSheet.setElementModified(true);
		// Once the sheet is registered it becomes the current sheet, so a following
		// addDrawingToSheet targets its sheetN and drawingN parts.
		fOOXMLPackageItems.put(newSheet.getElementFilename(), newSheet);

		// Make the new sheet active (at this point in time)
		doChangeCurrentWorksheet (worksheet, "xl/worksheets/sheet" + newSheetId + ".xml");

		return worksheet;
	}

	/**
	 * Writes the bytes as imageN.png under the temporary extract directory and registers them as a
	 * new image entry. The returned N is what addDrawingToSheet takes. The file is named .png
	 * whatever the bytes hold.
	 */
	public int addNewImageData (byte[] imageData) throws TemplateEntryException, IOException    {
		int imageNum = -1;

		// Get the number for the image file we're going to add
		imageNum = getNextImageNumber ();


		// Media is written under the input package's temporary extract directory, mirroring the
		// package's xl/media path.
		String imageDir = fOOXMLInputPackageFile.getTempExtractDir() + File.separator + "xl" + File.separator + "media";
		// The package entry name has to be "xl/media/imageN.png" for writing
		// the new zip package file.
		String imageTempFilename = "xl/media/image" + imageNum + ".png";
		File mediaDir = new File (imageDir);
		mediaDir.mkdirs();
		// deleteOnExit acts in reverse order of registration, so the image file registered below
		// is deleted before this directory; the directory itself is removed only if it is empty by
		// then.
		mediaDir.deleteOnExit();

		String newImageFilename = imageDir + File.separator + "image" + imageNum + ".png";
		File newImageFile = new File (newImageFilename);
		// Save the image to a temporary file
		OutputStream out = new FileOutputStream (newImageFile);
		out.write (imageData);
		out.close ();
		newImageFile.deleteOnExit ();

		String tempPackageFilename = imageTempFilename;
		// The entry key is the path inside the zip, "xl/media/imageN.png"; the temporary file path
		// travels in the contents object.
		OOXMLPackageFileElement tempPackageFileElement = new OOXMLPackageFileElement (tempPackageFilename, null, null);
		tempPackageFileElement.setNewImageElement(true);
		tempPackageFileElement.setElementContents(new ImagePackageFileElementContentsData (newImageFilename, imageNum));
		fOOXMLPackageItems.put(tempPackageFileElement.getElementFilename(), tempPackageFileElement);

		return imageNum;
	}

	/**
	 * Anchors image N on the current sheet with a two-cell anchor starting at startColumn/startRow
	 * plus the pixel offsets. On first use for a sheet it creates the drawing relationships, the
	 * drawing part, the sheet relationships, the content-type entries and the sheet's drawing
	 * reference. Throws InvalidParameterException when no image entry has that number.
	 */
	public void addDrawingToSheet (int imageNumber, int colOffsetPx, int rowOffsetPx,
			int colEndOffsetPx, int rowEndOffsetPx, int startColumn,
			int startRow, int endColumn, int endRow)    {
		// A missing image stops the call before any part or relationship is created.
		OOXMLPackageFileElement imageFile = getImagePackageFileElementForImageId (imageNumber);
		if (imageFile == null)    {
			throw new InvalidParameterException ("Image '" + imageNumber + "' not found in XLSX file.");
		}

		ImagePackageFileElementContentsData imageDataFile = (ImagePackageFileElementContentsData) imageFile.getElementContents();

		// If there is no drawing relationship object, create it because it has to be part of the
		//  package during generation and must be created before writing the XLSX package file.
		//  This will be refined later if the drawing is actually added to a worksheet. But it all
		//  needs to be put in place now.
		if (fCurrentDrawingRelationships == null)    {
			// A missing drawing-relationship part is taken to mean the sheet has no drawing yet,
			// so this block runs once per drawing part. The png Default is added at most once per
			// package, and the drawing override is added once per drawing part.
			Relationships castorRelationships = new Relationships ();
			OOXMLPackageFileElement drawingRelationship = new OOXMLPackageFileElement (fCurrentDrawingXmlRelsFilename, null, Relationships.class);
			fOOXMLPackageItems.put(drawingRelationship.getElementFilename(), drawingRelationship);
			fCurrentDrawingRelationships = new OOXMLRelationships (castorRelationships);
			drawingRelationship.setElementContents(fCurrentDrawingRelationships);
			drawingRelationship.setElementModified(true);

			// Make sure [Content_Types].xml has a png default, then add an override for the new drawing file.
			boolean pngDefaultFound = false;
			// Only a Default having both the content type image/png and the extension png counts;
			// a Default matching just one of them leads to another png Default being added.
			for (Enumeration e = fOOXMLPackageContentTypes.enumerateCT_TypesItem () ; e.hasMoreElements();)    {
				CT_TypesItem type = (CT_TypesItem) e.nextElement();
				if (type.getChoiceValue() instanceof Default)    {
					Default d = type.getDefault ();
					if (d.getContentType().equals("image/png") && d.getExtension().equals("png")) {
						pngDefaultFound = true;
						break;
					}
				}
			}

			if (pngDefaultFound == false)    {
				Default contentType = new Default ();
				contentType.setContentType("image/png");
				contentType.setExtension("png");
				CT_TypesItem ctTypesItem = new CT_TypesItem ();
				ctTypesItem.setDefault(contentType);
				fOOXMLPackageContentTypes.addCT_TypesItem(ctTypesItem);
			}

			org.openxmlformats.schemas._package._2006.content_types.Override override = new org.openxmlformats.schemas._package._2006.content_types.Override ();
			override.setContentType("application/vnd.openxmlformats-officedocument.drawing+xml");
			// Absolute part name, e.g. "/xl/drawings/drawing3.xml".
			override.setPartName("/" + fCurrentDrawingXmlFilename);
			CT_TypesItem ctTypesItem = new CT_TypesItem ();
			ctTypesItem.setOverride(override);
			fOOXMLPackageContentTypes.addCT_TypesItem(ctTypesItem);
			fOOXMLPackageItems.get("[Content_Types].xml").setElementModified(true);
		} else    {
			// An existing drawing-relationship part only needs flagging so that the image
			// relationship added below is written.
			fOOXMLPackageItems.get(fCurrentDrawingXmlRelsFilename).setElementModified(true);
		}

		// fCurrentDrawingRelationships is set in both branches above, so the number always comes
		// from it. That number becomes both the relationship id and, through buildImageAnchor, the
		// picture's r:embed.
		int nextRID = 1;
		if (fCurrentDrawingRelationships != null)    {
			nextRID = fCurrentDrawingRelationships.getNextRIDNumber();
		}
		// Relationship in /xl/drawings/_rels/drawing???.xml.rels
		Relationship relationship = new Relationship ();
		relationship.setId("rId" + nextRID);
		relationship.setType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
		// Targets are relative to xl/drawings/, so image 4 gives ../media/image4.png, which
		// resolves to xl/media/image4.png.
		relationship.setTarget("../media/image" + imageDataFile.getImageNumber() + ".png");
		fCurrentDrawingRelationships.addRelationship(relationship);

		// If the current sheet doesn't already have a drawing, create one and add the following.
		String sheetDrawingRId = "rId1";
		// sheetDrawingRId keeps "rId1" only when the drawing already exists, and it is then used
		// only if the sheet still lacks a drawing element.
		if (fCurrentDrawing == null)    {
			// Create DrawingML file
			WsDr wsDr = new WsDr ();
			OOXMLPackageFileElement drawing = new OOXMLPackageFileElement (fCurrentDrawingXmlFilename, null, WsDr.class);
			drawing.setElementContents(wsDr);
			drawing.setElementModified(true);
			drawing.setElementNamespaces(getDrawingXmlNamespaces ());
			fOOXMLPackageItems.put(drawing.getElementFilename(), drawing);
			fCurrentDrawing = wsDr;

			// Create DrawingML relationship file
			if (fCurrentSheetRelationships == null)    {
				// With no sheet .rels part, an empty one is created, stored under the current
				// sheet's rels filename and flagged for writing.
				Relationships castorRelationships = new Relationships ();
				OOXMLPackageFileElement drawingRelationship = new OOXMLPackageFileElement (fCurrentSheetXmlRelsFilename, null, Relationships.class);
				fOOXMLPackageItems.put(drawingRelationship.getElementFilename(), drawingRelationship);
				fCurrentSheetRelationships = new OOXMLRelationships (castorRelationships);
				drawingRelationship.setElementContents(fCurrentSheetRelationships);
				drawingRelationship.setElementModified(true);
			} else    {
				fOOXMLPackageItems.get(fCurrentSheetXmlRelsFilename).setElementModified(true);
			}
			// Numbered from the sheet's own relationships so the drawing link gets an id not
			// already used in that .rels part.
			sheetDrawingRId = "rId" + fCurrentSheetRelationships.getNextRIDNumber();

			// Relationship in /xl/worksheets/_rels/sheet???.xml.rels
			Relationship sheetRelationship = new Relationship ();
			sheetRelationship.setId(sheetDrawingRId);
			sheetRelationship.setType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
			// Turns "xl/drawings/drawing2.xml" into "../drawings/drawing2.xml", which is relative
			// to xl/worksheets/.
			sheetRelationship.setTarget(".." + fCurrentDrawingXmlFilename.substring(2));
			fCurrentSheetRelationships.addRelationship(sheetRelationship);

		} else {
			fOOXMLPackageItems.get(fCurrentDrawingXmlFilename).setElementModified(true);
		}

		// For numbers of 0 or below, the relationships and parts above are still created, but no
		// anchor and no drawing element are added.
		if (imageNumber > 0)    {
			EG_Anchor drawing = buildImageAnchor(imageNumber, nextRID, colOffsetPx, rowOffsetPx,
					colEndOffsetPx, rowEndOffsetPx, startColumn, startRow, endColumn, endRow);
			fCurrentDrawing.addEG_Anchor(drawing);
			CT_WorksheetDrawing sheetDrawing = fCurrentSheet.getWorksheet().getCT_WorksheetDrawing();
			// The <drawing r:id> element is added only once per sheet, with the id of the sheet's
			// drawing relationship. The sheet is then marked modified and given the r namespace so
			// the attribute is written with that prefix.
			if (sheetDrawing == null)    {
				CT_WorksheetDrawing ctSheetDrawing = new CT_WorksheetDrawing ();
				ctSheetDrawing.setId(sheetDrawingRId);
				fCurrentSheet.getWorksheet().setCT_WorksheetDrawing(ctSheetDrawing);
				OOXMLPackageFileElement packageSheet = fOOXMLPackageItems.get(fCurrentSheetXmlFilename);
				packageSheet.setElementModified(true);
				packageSheet.setElementNamespaces(getWorkbookXmlNamespaces());
			}
		}
	}

	/**
	 * Besides the base setup, resets the current-part names to sheet1 and drawing1 and parses only
	 * workbook.xml and those four parts up front; other sheets' parts are parsed when first looked
	 * up. It also sets full recalculation on open.
	 */
	@Override
	protected void setCastorClassesForPackageEntries()    {
		super.setCastorClassesForPackageEntries ();

		// These must be set before the loop because its comparisons use them.
		fCurrentSheetXmlFilename = "xl/worksheets/sheet1.xml";
		fCurrentSheetXmlRelsFilename = "xl/worksheets/_rels/sheet1.xml.rels";
		fCurrentDrawingXmlFilename = "xl/drawings/drawing1.xml";
		fCurrentDrawingXmlRelsFilename = "xl/drawings/_rels/drawing1.xml.rels";

		// Set the Castor class type for the data members
		//  of the resource files.
		for (Enumeration e = fOOXMLPackageItems.elements(); e.hasMoreElements();) {
			OOXMLPackageFileElement pkgElement = (OOXMLPackageFileElement) e.nextElement();
			if (pkgElement.getElementFilename().equals("xl/workbook.xml")) {
				pkgElement.setElementCastorClass(Workbook.class);

				// The parsed workbook becomes the entry's contents, so later edits to fWorkbook
				// are what gets written.
				this.fWorkbook = (Workbook) ((XLSXOOXMLPackageReader) fOOXMLInputPackageFile).unmarshalOOXMLObject(Workbook.class, "xl/workbook.xml");
				pkgElement.setElementContents(this.fWorkbook);
				pkgElement.setElementNamespaces(getWorkbookXmlNamespaces());

				// Tell the application that they need to recalculate formulas.
				setRecalculateFormulaOnOpen ();
			} else if (pkgElement.getElementFilename().equals(fCurrentSheetXmlRelsFilename)) {
				pkgElement.setElementCastorClass(Relationships.class);

				Relationships castorRelationships = (Relationships) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Relationships.class, fCurrentSheetXmlRelsFilename);
				fCurrentSheetRelationships = new OOXMLRelationships (castorRelationships);
				pkgElement.setElementContents(fCurrentSheetRelationships);
			} else if (pkgElement.getElementFilename().equals(fCurrentSheetXmlFilename)) {
				pkgElement.setElementCastorClass(Worksheet.class);

				// Only sheet1 is parsed here; it becomes fCurrentSheet, and initListOfWorksheets
				// later gives it its sheet info.
				Worksheet worksheet = (Worksheet) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Worksheet.class, fCurrentSheetXmlFilename);
				fCurrentSheet = new XLSXWorksheet (worksheet);
				pkgElement.setElementContents(fCurrentSheet);
			} else if (pkgElement.getElementFilename().equals(fCurrentDrawingXmlRelsFilename)) {
				pkgElement.setElementCastorClass(Relationships.class);

				Relationships castorRelationships = (Relationships) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Relationships.class, fCurrentDrawingXmlRelsFilename);
				fCurrentDrawingRelationships = new OOXMLRelationships (castorRelationships);
				pkgElement.setElementContents(fCurrentDrawingRelationships);
			} else if (pkgElement.getElementFilename().equals(fCurrentDrawingXmlFilename)) {
				pkgElement.setElementCastorClass(WsDr.class);

				// Drawings get the xdr, a and r prefixes so that they are written with those
				// prefixes.
				fCurrentDrawing = (WsDr) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(WsDr.class, fCurrentDrawingXmlFilename, false);
				pkgElement.setElementContents(fCurrentDrawing);
				pkgElement.setElementNamespaces(getDrawingXmlNamespaces ());
			}
		}
	}

	/*
	 *  Workbook methods
	 */

	public int getActiveWorksheetIndex ()    {
		// Reads activeTab from the first workbookView. Returns -1 when there is no bookViews
		// element or no view; otherwise returns the stored 0-based tab position.
		CT_BookView bookView = null;
		long activeSheetIndex = -1;
		if (fWorkbook.getBookViews() != null)    {
			WorkbookView[] workbookViews = fWorkbook.getBookViews().getWorkbookView();
			if (workbookViews != null)    {
				if (workbookViews.length > 0)    {
					bookView = workbookViews [0];
				}
				if (bookView != null)    {
					activeSheetIndex = bookView.getActiveTab();
				}
			}
		}
		return (int) activeSheetIndex;
	}

	/**
	 * Does nothing when no workbook view exists; the workbook entry is flagged only when a view
	 * was changed.
	 */
	protected void setActiveWorksheetIndex (int sheetIndex)    {
		CT_BookView bookView = null;
		if (fWorkbook.getBookViews() != null)    {
			WorkbookView[] workbookViews = fWorkbook.getBookViews().getWorkbookView();
			if (workbookViews != null)    {
				if (workbookViews.length > 0)    {
					bookView = workbookViews [0];
				}
				if (bookView != null)    {
					// Indexes 0 and -1 drop the activeTab attribute instead of writing a value,
					// which leaves the first tab active by the SpreadsheetML default of 0.
					if ((sheetIndex == 0) || (sheetIndex == -1)) {
						bookView.deleteActiveTab();
					} else {
						bookView.setActiveTab(sheetIndex);
					}
					setPackageFileElementModified ("xl/workbook.xml", true);
				}
			}
		}
	}

	/**
	 * An existing calcPr keeps its other attributes and only gains fullCalcOnLoad; a new one is
	 * created when absent.
	 */
	protected void setRecalculateFormulaOnOpen ()    {
		CalcPr calcPr = fWorkbook.getCalcPr();
		if (calcPr == null)    {
			calcPr = new CalcPr ();
		}
		calcPr.setFullCalcOnLoad(true);
		fWorkbook.setCalcPr (calcPr);
		OOXMLPackageFileElement workbook = this.fOOXMLPackageItems.get("xl/workbook.xml");
		if ((workbook != null) && (workbook.isElementModified() == false))    {
			workbook.setElementModified(true);
			workbook.setElementContents(fWorkbook);
		}
	}

	/**
	 * Returns null when there is no workbook view or the active index lies outside the sheets
	 * list.
	 */
	public String getActiveWorksheetName ()    {
		String name = null;
		int activeSheetIndex = getActiveWorksheetIndex ();
		// The index must be 0 or more and below the sheet count. The active index is 0-based, so
		// index 2 needs at least 3 sheets.
		if ((activeSheetIndex >= 0) && (activeSheetIndex + 1 <= fWorkbook.getSheets().getSheetCount()))    {
			name = fWorkbook.getSheets().getSheet(activeSheetIndex).getName();
		}
		return name;
	}

	/**
	 * Has no bounds check, so the active index must name an existing sheet entry. Its r:id is
	 * resolved to a target and prefixed, e.g. "worksheets/sheet2.xml" becomes
	 * "xl/worksheets/sheet2.xml".
	 */
	protected String getActiveWorksheetPackageElementFilename ()    {
		String name = null;
		int activeSheetIndex = getActiveWorksheetIndex ();
		Sheet sheet = fWorkbook.getSheets().getSheet(activeSheetIndex);
		String sheetId = sheet.getId();
		name = "xl/" + fWorkbookRelationships.getTargetForId(sheetId);
		return name;
	}

	public XLSXWorksheet getCurrentWorksheet ()    {
		return fCurrentSheet;
	}

	/**
	 * Uses tab position + 1 as the sheetId, so the result is the active tab's sheet only while
	 * sheetIds equal position + 1; after removals and additions the two can differ.
	 */
	public XLSXWorksheet getActiveWorksheet ()    {
		XLSXWorksheet activeWorksheet = null;
		int activeSheetIndex = getActiveWorksheetIndex ();
		activeWorksheet = getWorksheetBySheetId(activeSheetIndex + 1);
		return activeWorksheet;
	}

	/**
	 * Matches names case-insensitively through toLowerCase and returns the first match's sheetId
	 * narrowed to short, or -1. sheetName must not be null.
	 */
	public short getWorksheetSheetIdBySheetName (String sheetName)    {
		short sheetId = -1;
		for (Enumeration e = fWorkbook.getSheets().enumerateSheet(); e.hasMoreElements();)    {
			Sheet sheet = (Sheet) e.nextElement();
			if (sheet.getName().toLowerCase().equals(sheetName.toLowerCase()))    {
				sheetId = (short) sheet.getSheetId();
				break;
			}
		}
		return sheetId;
	}

	/**
	 * Uses the same case-insensitive first-match rule; returns null when no sheet matches.
	 */
	public Sheet getWorksheetSheetBySheetName (String sheetName)    {
		Sheet returnSheet = null;
		for (Enumeration e = fWorkbook.getSheets().enumerateSheet(); e.hasMoreElements();)    {
			Sheet sheet = (Sheet) e.nextElement();
			if (sheet.getName().toLowerCase().equals(sheetName.toLowerCase()))    {
				returnSheet = sheet;
				break;
			}
		}
		return returnSheet;
	}

	/**
	 * Returns the r:id of the first case-insensitive match, or null.
	 */
	private String getWorksheetSheetRIdBySheetName (String sheetName)    {
		String rid = null;
		for (Enumeration e = fWorkbook.getSheets().enumerateSheet(); e.hasMoreElements();)    {
			Sheet sheet = (Sheet) e.nextElement();
			if (sheet.getName().toLowerCase().equals(sheetName.toLowerCase()))    {
				rid = sheet.getId();
				break;
			}
		}
		return rid;
	}

	/**
	 * Takes the worksheet from the cache or finds the sheet entry with this id, resolves its
	 * relationship target and loads the part, caching it under sheetId - 1. A found worksheet
	 * becomes the current sheet. Returns null when no sheet entry has this id.
	 */
	public XLSXWorksheet getWorksheetBySheetId (int sheetId)    {
		XLSXWorksheet worksheet = null;
		String filename = null;
		if ((sheetId > 0) || (sheetId <= fWorkbook.getSheets().getSheetCount()))    {
			// Try to get the worksheet from member list
			worksheet = (XLSXWorksheet) fWorkbookWorksheets.get(sheetId - 1);

			if (worksheet == null)    {
				// Didn't have it in list so get it
				Sheet sheetItem = null;
				for (Enumeration e1 = fWorkbook.getSheets().enumerateSheet(); e1.hasMoreElements();)    {
					sheetItem = (Sheet) e1.nextElement();
					if (sheetItem.getSheetId() == sheetId)    {
						String rid = sheetItem.getId();
						filename = fWorkbookRelationships.getTargetForId(rid);
						worksheet = getWorksheetByPackageElementFilename ("xl/" + filename);
						// Sheet info is attached on first load so the name and rId are available
						// later through getWorksheetSheetname and getWorksheetRid.
						worksheet.setSheetInfo(sheetItem);
						fWorkbookWorksheets.put(sheetId - 1, worksheet);
						break;
					}
				}
			} else {
				// Still need to get its filename
				String rid = worksheet.getWorksheetRid ();
				filename = fWorkbookRelationships.getTargetForId(rid);
			}

			// Make this worksheet the active one.
			if (worksheet != null)    {
				doChangeCurrentWorksheet (worksheet, filename);
			}
		}

		return worksheet;
	}


	/**
	 * Resolves the name to a sheetId and relationship target, loads and caches the sheet if
	 * needed, and makes it current. Returns null when no sheet has that name.
	 */
	public XLSXWorksheet getWorksheetByName (String sheetName)    {
		XLSXWorksheet worksheet = null;
		String filename = null;
		int sheetId = getWorksheetSheetIdBySheetName (sheetName);
		String sheetRid = getWorksheetSheetRIdBySheetName (sheetName);

		if (sheetId > 0)    {
			worksheet = (XLSXWorksheet) fWorkbookWorksheets.get(sheetId - 1);
			// The relationship target is relative to xl/, so "xl/" is prefixed before loading.
			filename = fWorkbookRelationships.getTargetForId(sheetRid);
			if (worksheet == null)    {
				// Didn't have it in list so get it
				worksheet = getWorksheetByPackageElementFilename ("xl/" + filename);
				worksheet.setSheetInfo(getWorksheetSheetBySheetName (sheetName));
				fWorkbookWorksheets.put(sheetId - 1, worksheet);
			}

			// Make this worksheet the active one.
			if (worksheet != null)    {
				doChangeCurrentWorksheet (worksheet, filename);
			}
		}

		return worksheet;
	}

	public int getNumberOfWorksheets ()    {
		return fWorkbook.getSheets().getSheetCount();
	}

	/**
	 * Derives N from the filename, builds the four part names and loads whichever of those parts
	 * exist in the package, reusing contents already parsed. A null worksheet or filename leaves
	 * all state unchanged.
	 */
	private void doChangeCurrentWorksheet (XLSXWorksheet worksheet, String worksheetFilename)    {
		if (worksheet == null)    {
			return;
		} else if (worksheetFilename == null)    {
			return;
		}

		// Make this worksheet the active one.
		this.fCurrentSheet = worksheet;
		//  This part is to determine which sheetN.xml filename corresponds to
		//  the worksheet rid because its filename must be used to get/store/retrieve
		//  any relationship and drawing info that might be associated with it.
		int numStartIndex = worksheetFilename.lastIndexOf("sheet") + "sheet".length();
		int numEndIndex = worksheetFilename.indexOf('.');
		String sheetNum = worksheetFilename.substring(numStartIndex, numEndIndex);
		// The related sheet, drawing and relationship files follow the
		// sheetN.xml / drawingN.xml naming pattern.
		fCurrentSheetXmlFilename = "xl/worksheets/sheet" + sheetNum + ".xml";
		fCurrentSheetXmlRelsFilename = "xl/worksheets/_rels/sheet" + sheetNum + ".xml.rels";
		fCurrentDrawingXmlFilename = "xl/drawings/drawing" + sheetNum + ".xml";
		fCurrentDrawingXmlRelsFilename = "xl/drawings/_rels/drawing" + sheetNum + ".xml.rels";
		// Cleared first so that a sheet lacking these parts ends up with null instead of the
		// previous sheet's objects.
		fCurrentSheetRelationships = null;
		fCurrentDrawing = null;
		fCurrentDrawingRelationships = null;
		if (this.fOOXMLPackageItems.get(fCurrentSheetXmlRelsFilename) != null)    {
			OOXMLPackageFileElement sheetRelsPackage = this.fOOXMLPackageItems.get(fCurrentSheetXmlRelsFilename);
			if (sheetRelsPackage.getElementContents() == null)    {
				sheetRelsPackage.setElementCastorClass(Relationship.class);
				Relationships castorRelationships = (Relationships) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Relationships.class, fCurrentSheetXmlRelsFilename);
				fCurrentSheetRelationships = new OOXMLRelationships (castorRelationships);
				sheetRelsPackage.setElementContents(fCurrentSheetRelationships);
			}
			// Read back from the entry so the field and the package entry share one object, and
			// edits reach the written part.
			fCurrentSheetRelationships = (OOXMLRelationships) this.fOOXMLPackageItems.get(fCurrentSheetXmlRelsFilename).getElementContents();
		}
		if (this.fOOXMLPackageItems.get(fCurrentDrawingXmlFilename) != null)    {
			OOXMLPackageFileElement drawingPackage = this.fOOXMLPackageItems.get(fCurrentDrawingXmlFilename);
			if (drawingPackage.getElementContents() == null)    {
				drawingPackage.setElementCastorClass(WsDr.class);
				fCurrentDrawing = (WsDr) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(WsDr.class, fCurrentDrawingXmlFilename, false);
				drawingPackage.setElementContents(fCurrentDrawing);
				drawingPackage.setElementNamespaces(getDrawingXmlNamespaces ());
			}
			fCurrentDrawing = (WsDr) this.fOOXMLPackageItems.get(fCurrentDrawingXmlFilename).getElementContents();
		}
		if (this.fOOXMLPackageItems.get(fCurrentDrawingXmlRelsFilename) != null)    {
			OOXMLPackageFileElement drawingRelPackage = this.fOOXMLPackageItems.get(fCurrentDrawingXmlRelsFilename);
			if (drawingRelPackage.getElementContents() == null)    {
				drawingRelPackage.setElementCastorClass(Relationships.class);
				Relationships castorRelationships = (Relationships) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Relationships.class, fCurrentDrawingXmlRelsFilename);
				fCurrentDrawingRelationships = new OOXMLRelationships (castorRelationships);
				drawingRelPackage.setElementContents(fCurrentDrawingRelationships);
			}
			fCurrentDrawingRelationships = (OOXMLRelationships) this.fOOXMLPackageItems.get(fCurrentDrawingXmlRelsFilename).getElementContents();
		}
	}

	/**
	 * Method to retrieve the next cNvPr id value and picture name to be
	 * used when creating a new picture shape.
	 *
	 * @param dr drawing whose pictures are examined
	 * @return the next shape id (Long) and the next picture name (String)
	 */
	private Object[] getNextPictureInfo (WsDr dr)    {
		Object returnObjs[] = new Object[2];
		// Ids start from a floor of 1024 and names from 1. With no pictures the result is 1025 and
		// "Picture 1". Pictures with ids 1025 and 1030 named "Picture 1" and "Picture 3" give 1031
		// and "Picture 4". Only pictures in two-cell anchors are counted.
		long nextShapeId = 1024;
		long pictureCount = 1;

		if (dr.getEG_AnchorCount() > 0)    {
			EG_Anchor[] anchors = dr.getEG_Anchor();
			for (EG_Anchor anchor : anchors)    {
				if (anchor.getTwoCellAnchor() != null)    {
					TwoCellAnchor twoCellAnchor = anchor.getTwoCellAnchor();
					if (twoCellAnchor.getEG_ObjectChoices().getEG_ObjectChoicesPic() != null)    {
						EG_ObjectChoicesPic objectPic = twoCellAnchor.getEG_ObjectChoices().getEG_ObjectChoicesPic();
						if (objectPic.getNvPicPr() != null)    {
							if (objectPic.getNvPicPr().getCT_PictureNonVisualCNvPr() != null)    {
								nextShapeId = Math.max(nextShapeId, objectPic.getNvPicPr().getCT_PictureNonVisualCNvPr().getId());
								if (objectPic.getNvPicPr().getCT_PictureNonVisualCNvPr().getName().startsWith("Picture "))    {
									// substring(8) skips "Picture " (8 characters); the remainder
									// is parsed as a whole number.
									pictureCount = Math.max(pictureCount, Integer.parseInt(objectPic.getNvPicPr().getCT_PictureNonVisualCNvPr().getName().substring(8)) + 1);
								}
							}
						}
					}
				}
			}
		}

		returnObjs[0] = (long) (nextShapeId + 1);
		returnObjs[1] = "Picture " + pictureCount;

		return returnObjs;
	}

	/**
	 * Scans the package entries for an exact filename match and parses the worksheet on first
	 * access, storing it as the entry's contents. Returns null when no entry has that name.
	 */
	private XLSXWorksheet getWorksheetByPackageElementFilename (String filename)    {
		OOXMLPackageFileElement sheet = null;
		XLSXWorksheet worksheet = null;
		for (Enumeration e2 = fOOXMLPackageItems.elements(); e2.hasMoreElements();)  {
			sheet = (OOXMLPackageFileElement) e2.nextElement();
			if (sheet.getElementFilename().equals(filename))    {
				if (sheet.getElementContents() == null)    {
					sheet.setElementCastorClass(Worksheet.class);
					worksheet = new XLSXWorksheet ((Worksheet) ((XLSXOOXMLPackageReader) this.fOOXMLInputPackageFile).unmarshalOOXMLObject(Worksheet.class, filename));
					sheet.setElementContents(worksheet);
				}
				worksheet = (XLSXWorksheet) sheet.getElementContents();
				break;
			}
		}
		return worksheet;
	}

	/**
	 * Strips "xl/" (3 characters) so "xl/worksheets/sheet1.xml" matches the relative relationship
	 * target, then finds the sheet entry with that relationship's id. Returns null if either step
	 * finds nothing.
	 */
	private Sheet getWorksheetSheetByPackageElementFilename (String filename)    {
		Sheet returnSheet = null;
		if (fWorkbookRelationships.getRelationships().getRelationshipCount() > 0)    {
			String sheetPkgName = filename.substring(3);
			Relationship[] relationshps = fWorkbookRelationships.getRelationships().getRelationship();
			for (Relationship rel : relationshps)    {
				if (rel.getTarget().equals(sheetPkgName))    {
					String rid = rel.getId();
					Sheet[] sheets = fWorkbook.getSheets().getSheet();
					for (Sheet s : sheets)    {
						if (s.getId().equals(rid))    {
							returnSheet = s;
							break;
						}
					}
					break;
				}
			}
		}
		return returnSheet;
	}

	/**
	 * Castor prefix mappings for drawing parts: spreadsheet drawing, DrawingML main and
	 * relationships.
	 */
	private Namespaces getDrawingXmlNamespaces ()    {
		Namespaces ns = new Namespaces ();
		ns.addNamespace("xdr", "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
		ns.addNamespace("a", "http://schemas.openxmlformats.org/drawingml/2006/main");
		ns.addNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		return ns;
	}

	/**
	 * Only the r prefix, used for r:id attributes in workbook and worksheet parts.
	 */
	private Namespaces getWorkbookXmlNamespaces ()    {
		Namespaces ns = new Namespaces ();
		ns.addNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		return ns;
	}

	/**
	 * Stylesheet prefixes, including markup-compatibility and the 2009 and 2010 spreadsheet
	 * extensions.
	 */
	private Namespaces getStyleSheetXmlNamespaces ()    {
		Namespaces ns = new Namespaces ();
		ns.addNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		ns.addNamespace("mc", "http://schemas.openxmlformats.org/markup-compatibility/2006");
		ns.addNamespace("x14ac", "http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac");
		ns.addNamespace("x14", "http://schemas.microsoft.com/office/spreadsheetml/2009/9/main");
		ns.addNamespace("x15", "http://schemas.microsoft.com/office/spreadsheetml/2010/11/main");

		return ns;
	}

	/**
	 * Builds a picture in a two-cell anchor with oneCell edit behaviour, placed from the given
	 * start cell and offsets. The end column and its offset are measured by walking column widths
	 * from startColumn until the image width is passed. The blip embeds relationship "rId" + rId.
	 */
	private EG_Anchor buildImageAnchor (int imageId, int rId, int colOffsetPx, int rowOffsetPx, int colEndOffsetPx, int rowEndOffsetPx,
			int startColumn, int startRow, int endColumn, int endRow)    {
		TwoCellAnchor anchor = new TwoCellAnchor ();
		anchor.setEditAs(ST_EditAs.ONECELL);

		CT_TwoCellAnchorFrom from = new CT_TwoCellAnchorFrom ();
		from.setRow(startRow);
		from.setRowOff(rowOffsetPx);
		from.setCol(startColumn);
		from.setColOff(colOffsetPx);
		anchor.setCT_TwoCellAnchorFrom(from);

		To to = new To ();
		to.setRow(endRow);
		to.setRowOff(rowEndOffsetPx);
		to.setCol(endColumn);
		int colEndOffset = colEndOffsetPx;
		// This first end offset is replaced further down by the offset measured from column
		// widths. Worked example: 512 gives 512 / 1023 * 100 = 50.05, cast to 50, times 9525 =
		// 476250.
		if (colEndOffset > 0) {
			double colOffset = (double) (colEndOffsetPx / 1023.0) * 100;
			colEndOffset = (int) colOffset * 9525;
		}
		to.setColOff(colEndOffset);
		anchor.setTo(to);

		// Next cNvPr id and picture name for the new picture shape
		Object[] nextPicAttributes = getNextPictureInfo (fCurrentDrawing);

		NvPicPr nvPicPr = new NvPicPr ();
		CT_PictureNonVisualCNvPr cNvPr = new CT_PictureNonVisualCNvPr ();
		// Id and name come from fCurrentDrawing, which addDrawingToSheet has ensured is set before
		// calling.
		cNvPr.setId( (Long) nextPicAttributes[0]);
		cNvPr.setName( (String) nextPicAttributes[1]);
		cNvPr.setDescr(null);
		nvPicPr.setCT_PictureNonVisualCNvPr(cNvPr);

		PicLocks picLocks = new PicLocks ();
		picLocks.setNoChangeAspect(true);
		picLocks.setNoChangeArrowheads(true);
		CNvPicPr cNvPicPr = new CNvPicPr ();
		cNvPicPr.setPicLocks(picLocks);
		nvPicPr.setCNvPicPr(cNvPicPr);

		EG_ObjectChoicesPic objPic = new EG_ObjectChoicesPic ();
		objPic.setNvPicPr(nvPicPr);
		objPic.setMacro(null);

		BlipFill blipFill = new BlipFill ();
		CT_BlipFillPropertiesBlip blip = new CT_BlipFillPropertiesBlip ();
		blip.setCstate(ST_BlipCompression.PRINT);
		// r:embed points at the drawing relationship just added; link stays null so no external
		// image is referenced.
		blip.setEmbed("rId" + rId);
		blip.setLink(null);
		blipFill.setCT_BlipFillPropertiesBlip(blip);
		SrcRect srcRect = new SrcRect ();
		blipFill.setSrcRect(srcRect);
		FillRect fillRect = new FillRect ();
		Stretch stretch = new Stretch ();
		stretch.setFillRect(fillRect);
		EG_FillModeProperties fillModeProps = new EG_FillModeProperties ();
		fillModeProps.setStretch(stretch);
		blipFill.setEG_FillModeProperties(fillModeProps);
		objPic.setBlipFill(blipFill);

		SpPr spPr = new SpPr ();
		spPr.setBwMode(ST_BlackWhiteMode.AUTO);
		CT_ShapePropertiesXfrm xfrm = new CT_ShapePropertiesXfrm ();
		double imageWidth = 0;
		double imageHeight = 0;

		// Get image dimensions
		String imageFilename = getImageFilenameForImageId (imageId);
		// If the file cannot be found or read, the stack trace is printed and both dimensions stay
		// 0, and placement continues with a zero-size image.
		if (imageFilename != null)    {
			try {
				Dimension imageDims = getImageDimension (new FileInputStream (new File (imageFilename)));
				imageWidth = imageDims.getWidth();
				imageHeight = imageDims.getHeight();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Determine where the image would end up on the worksheet in pixels
		int endCol = startColumn;
		// Add up the column widths from the starting column until they
		//  exceed the image width.
		float widthPixels = 0;
		// Example: image width 150 with 64-pixel columns gives totals of 64, 128 and then 192,
		// which passes 150, so endCol is startColumn + 2.
		do {
			int colWidth = getColumnWidthInPixels(endCol);
			widthPixels += colWidth;
			if (widthPixels > imageWidth)    {
				break;
			}
			endCol++;
		} while (true);

		// Determine the offset into the last column in
		//  EMUs (English Metric Units) where the image ends.
		int endColOffset = 0;
		if (widthPixels > imageWidth)    {
			// Subtract the overflow from the last column's width to determine
			//  how much of the last column the image occupies.
			int prevColWidth = getColumnWidthInPixels(endCol);
			double overflow = widthPixels - imageWidth;
			// Continuing the example, the overflow is 192 - 150 = 42, so the image covers 64 - 42
			// = 22 pixels of the last column: 22 * 9525 = 209550 EMU, at 9525 EMU per 96-dpi
			// pixel.
			endColOffset = (int) (9525.0 * (prevColWidth - overflow));
		}

		// Reposition and resize image on Worksheet
		endColumn = endCol;
		to.setCol(endColumn);
		to.setColOff(endColOffset);
		CT_Transform2DOff offset = new CT_Transform2DOff ();
		offset.setX(0);
		offset.setY(0);
		xfrm.setCT_Transform2DOff(offset);
		CT_Transform2DExt extents = new CT_Transform2DExt ();
		// cx and cy take the image's pixel dimensions as read, without conversion.
		extents.setCx((long) imageWidth);
		extents.setCy((long) imageHeight);
		xfrm.setCT_Transform2DExt(extents);
		spPr.setCT_ShapePropertiesXfrm(xfrm);

		EG_Geometry eg_geom = new EG_Geometry ();
		PrstGeom prsGeom = new PrstGeom ();
		prsGeom.setPrst(ST_ShapeType.RECT);
		prsGeom.setCT_PresetGeometry2DAvLst(new CT_PresetGeometry2DAvLst ());
		eg_geom.setPrstGeom(prsGeom);
		spPr.setEG_Geometry(eg_geom);

		EG_FillProperties fillProperties = new EG_FillProperties ();
		fillProperties.setEG_FillPropertiesNoFill(new EG_FillPropertiesNoFill ());
		spPr.setEG_FillProperties(fillProperties);

		Ln ln = new Ln ();
		ln.setW(1);
		EG_LineFillProperties lineFillProperties = new EG_LineFillProperties ();
		lineFillProperties.setEG_LineFillPropertiesNoFill(new EG_LineFillPropertiesNoFill ());
		ln.setEG_LineFillProperties(lineFillProperties);
		EG_LineJoinProperties lineJoinProperties = new EG_LineJoinProperties ();
		Miter miter = new Miter ();
		miter.setLim(800000);
		lineJoinProperties.setMiter(miter);
		ln.setEG_LineJoinProperties(lineJoinProperties);
		ln.setHeadEnd(new HeadEnd ());
		TailEnd tailEnd = new TailEnd ();
		tailEnd.setType(ST_LineEndType.NONE);
		tailEnd.setW(ST_LineEndWidth.MED);
		tailEnd.setLen(ST_LineEndLength.MED);
		ln.setTailEnd(tailEnd);
		spPr.setLn(ln);

		EG_EffectProperties eg_effectProperties = new EG_EffectProperties ();
		eg_effectProperties.setEffectLst(new EffectLst ());
		spPr.setEG_EffectProperties(eg_effectProperties);

		objPic.setSpPr(spPr);

		EG_ObjectChoices objectChoices = new EG_ObjectChoices ();
		objectChoices.setEG_ObjectChoicesPic(objPic);
		anchor.setEG_ObjectChoices(objectChoices);

		anchor.setClientData(new ClientData ());

		EG_Anchor returnAnchor = new EG_Anchor ();
		returnAnchor.setTwoCellAnchor(anchor);
		return returnAnchor;
	}

	/**
	 * Reads the first font in the stylesheet; if it holds several name or size items, the last one
	 * wins. Measures the width of the "0" glyph with AWT, using an identity transform and neither
	 * antialiasing nor fractional metrics.
	 */
	private double getDefaultCharWidth ()    {
		CT_Font font = getXLSXStyleSheet().getFontAt((short) 0).getFont();
		String fontName = null;
		int fontSize = 0;
		for (int i=0; i<font.getCT_FontItemCount(); i++)    {
			Name name = font.getCT_FontItem(i).getName();
			if (name != null)    {
				fontName = name.getVal();
			}
			CT_FontAttributeSize fontSizeObj = font.getCT_FontItem(i).getCT_FontAttributeSize();
			if (fontSizeObj != null)    {
				fontSize = (int) fontSizeObj.getVal();
			}
		}

		Font awtFont = new Font (fontName, Font.PLAIN, fontSize);
		java.awt.geom.Rectangle2D awtFontBounds = awtFont.getStringBounds("0", new FontRenderContext (null, false, false));
		return awtFontBounds.getWidth();
	}

	/**
	 * Example: a stored width of 2340 gives (2340 + 18.28) / 256 * 7.0017 = 64.5, truncated to 64.
	 */
	private int getColumnWidthInPixels (int column)    {
		// Column width plus padding, converted to pixels
		return (int) ((fCurrentSheet.getColumnWidth(column) + 18.281275f) / 256 * 7.0017f);
	}

	/**
	 * Looks the sheet up by sheetIndex + 1 as a sheetId, then removes its parts, sheet entry,
	 * relationship, overrides and cache entry, fixes the active tab, and makes the active sheet
	 * current. Returns quietly when no sheet has that id.
	 */
	public void removeSheetAt (int sheetIndex)    {
		// The lookup makes the sheet current, so the fCurrent filenames used below name this
		// sheet's parts.
		if (getWorksheetBySheetId(sheetIndex + 1) == null)    {
			return;
		}
		// The rId is used to find the sheet's position in the sheets list, and sheetIndex is
		// reassigned to that position.
		String rId = getWorksheetSheetRIdBySheetName(getWorksheetBySheetId(sheetIndex + 1).getWorksheetSheetname());
		for (int i=0; i< fWorkbook.getSheets().getSheet().length; ++i)    {
			Sheet sheet = fWorkbook.getSheets().getSheet()[i];
			if (sheet.getId().equals(rId))    {
				sheetIndex = i;
				break;
			}
		}
		// Keep the active tab pointing at a remaining worksheet; if the active
		//  one is removed, the preceding tab becomes active.
		if (getActiveWorksheetIndex() == sheetIndex)    {
			setActiveWorksheetIndex (sheetIndex - 1);
		} else if (getActiveWorksheetIndex() > sheetIndex)    {
			setActiveWorksheetIndex (getActiveWorksheetIndex() - 1);
		}

		// Remove all package entries
		fOOXMLPackageItems.remove(fCurrentSheetXmlFilename);
		// The filenames are always set by doChangeCurrentWorksheet, so all four keys are removed,
		// whether or not the parts exist.
		if (fCurrentSheetXmlRelsFilename != null)    {
			fOOXMLPackageItems.remove(fCurrentSheetXmlRelsFilename);
		}
		if (fCurrentDrawingXmlFilename != null)    {
			fOOXMLPackageItems.remove(fCurrentDrawingXmlFilename);
		}
		if (fCurrentDrawingXmlRelsFilename != null)    {
			fOOXMLPackageItems.remove(fCurrentDrawingXmlRelsFilename);
		}

		// Remove worksheet from workbook.xml file
		fWorkbook.getSheets().removeSheetAt(sheetIndex);
		setPackageFileElementModified ("xl/workbook.xml", true);

		// Remove relationship from /xl/_rels/workbook.xml.rels
		fWorkbookRelationships.removeRelationship(rId);
		setPackageFileElementModified ("xl/_rels/workbook.xml.rels", true);

		// Remove worksheet override entry in [Content_Types].xml file
		removeOverrideForPartName("/" + fCurrentSheetXmlFilename);
		if (fCurrentDrawingXmlFilename != null)    {
			removeOverrideForPartName("/" + fCurrentDrawingXmlFilename);
		}
		setPackageFileElementModified ("[Content_Types].xml", true);

		// Remove worksheet from map of XLSXWorksheets.
		fWorkbookWorksheets.remove(sheetIndex);

		// Get another worksheet to be the current sheet
		if (fWorkbookWorksheets.size() > 0)    {
			String activeFilename = getActiveWorksheetPackageElementFilename ();
			doChangeCurrentWorksheet (getWorksheetByPackageElementFilename (activeFilename), activeFilename);
		}
	}

	/**
	 * Renames the first sheet entry only outside update mode; in update mode the call has no
	 * effect.
	 */
	public void changeInitialSheetname (String sheetName)    {
		if (isInUpdateMode() == false)    {
			fWorkbook.getSheets().getSheet(0).setName(sheetName);
			setPackageFileElementModified ("xl/workbook.xml", true);
		}
	}

	/**
	 * Runs per package entry before writing: worksheets get the r prefix and their pending column
	 * and row edits, drawings lose blip links, and stylesheets get their prefixes.
	 */
	@Override
	protected void modifyPackageFileEntryBeforeWrite (OOXMLPackageFileElement packageFileEntry)    {
		if (packageFileEntry.getElementContents() instanceof XLSXWorksheet)    {
			XLSXWorksheet workbook = (XLSXWorksheet) packageFileEntry.getElementContents();
			packageFileEntry.setElementNamespaces(getWorkbookXmlNamespaces());

			// Replace the existing <cols> element rather than adding a second
			//  one; add it only when the worksheet has none.
			if (workbook.isInternalColWidthsModified())    {
				// Only the first cols element is replaced; any further cols elements stay as they
				// are.
				CT_WorksheetCols ctCols = workbook.getModifiedColWidths();
				if (workbook.getWorksheet().getCT_WorksheetColsCount() == 0)    {
					workbook.getWorksheet().addCT_WorksheetCols(ctCols);
				} else {
					workbook.getWorksheet().setCT_WorksheetCols(0, ctCols);
				}
				packageFileEntry.setElementModified(true);
			}

			if (workbook.isMergedCellsModified () == true)    {
				packageFileEntry.setElementModified(true);
			}

			if (workbook.isInternalRowsModified())    {
				// All existing rows are dropped and replaced by the modified rows in their array
				// order.
				XLSXWorksheetRow[] rows = workbook.getModifiedRows();
				// Remove all existing rows
				if (workbook.getWorksheet().getCT_WorksheetSheetData().getRowCount() > 0)    {
					workbook.getWorksheet().getCT_WorksheetSheetData().removeAllRow();
				}
				// Add the collection of internal rows
				for (XLSXWorksheetRow row : rows)    {
					workbook.getWorksheet().getCT_WorksheetSheetData().addRow(row.getRow());
				}
				packageFileEntry.setElementModified(true);
			}
		} else if (packageFileEntry.getElementContents() instanceof WsDr)    {
			// Clear any external link on the blips of picture shapes.
			WsDr drawing = (WsDr) packageFileEntry.getElementContents();
			if (drawing.getEG_AnchorCount() > 0)    {
				EG_Anchor[] anchors = drawing.getEG_Anchor();
				for (EG_Anchor anchor : anchors)    {
					if (anchor.getTwoCellAnchor() != null)    {
						TwoCellAnchor twoCellAnchor = anchor.getTwoCellAnchor();
						if (twoCellAnchor.getEG_ObjectChoices().getEG_ObjectChoicesPic() != null)    {
							EG_ObjectChoicesPic objectPic = twoCellAnchor.getEG_ObjectChoices().getEG_ObjectChoicesPic();
							if (objectPic.getBlipFill() != null)    {
								BlipFill blipFill = objectPic.getBlipFill();
								if (blipFill.getCT_BlipFillPropertiesBlip() != null)    {
									CT_BlipFillPropertiesBlip blip = blipFill.getCT_BlipFillPropertiesBlip();
									// r:link is cleared on every picture in a two-cell anchor,
									// including pictures that came from the input file.
									blip.setLink(null);
								}
							}
						}
					}
				}
			}
		} else if (packageFileEntry.getElementContents() instanceof XLSXStyleSheet)    {
			// The stylesheet needs its extension prefixes so that the elements that use them are
			// written with those prefixes.
			packageFileEntry.setElementNamespaces(getStyleSheetXmlNamespaces ());
		}
	}

	/**
	 * True whenever the current sheet has a drawing part, even one with no anchors.
	 */
	public boolean activeSheetHasImages ()    {
		boolean hasImages = (fCurrentDrawing != null);
		return hasImages;
	}

	/**
	 * Returns the end column of the last two-cell anchor in array order, or -1 when there is none.
	 * Absolute and one-cell anchors do not change the result.
	 */
	public int activeSheetLargestImageSpan ()    {
		int spanLargestCol = -1;

		if (activeSheetHasImages())    {
			if ((fCurrentDrawing.getEG_AnchorCount() > 0) && (fCurrentDrawing.getEG_Anchor() != null))    {
				EG_Anchor[] anchors = fCurrentDrawing.getEG_Anchor();
				for (int i=0; i<anchors.length; ++i)    {
					EG_Anchor anchor = anchors [i];

					if (anchor.getChoiceValue() instanceof AbsoluteAnchor)    {
						AbsoluteAnchor absoluteAnchor = anchor.getAbsoluteAnchor();
					}
					if (anchor.getChoiceValue() instanceof OneCellAnchor)    {
						OneCellAnchor oneCellAnchor = anchor.getOneCellAnchor();
					}
					if (anchor.getChoiceValue() instanceof TwoCellAnchor)    {
						TwoCellAnchor twoCellAnchor = anchor.getTwoCellAnchor();
						To to = twoCellAnchor.getTo ();
						spanLargestCol = to.getCol();
					}
				}
			}
		}

		return spanLargestCol;
	}

}
