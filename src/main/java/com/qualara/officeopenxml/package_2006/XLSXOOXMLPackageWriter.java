package com.qualara.officeopenxml.package_2006;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXStyleSheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXStyleSheetModifiedListener;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.imageio.ImageIO;

import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.spreadsheetml._2006.main.StyleSheet;

/**
 * <p>Writes an XLSX (SpreadsheetML) package: starts from the empty one-sheet
 * workbook template (or the existing file in update mode), reads the
 * workbook relationships and the style sheet, and keeps track of the
 * images added to the package.
 * </p>
 *
 */
public class XLSXOOXMLPackageWriter extends AbstractOOXMLPackageWriter implements XLSXStyleSheetModifiedListener {

  /** Resource of the empty one-sheet workbook the package starts from. */
  public static final String XLSX_TEMPLATE_RESOURCE = "com/qualara/officeopenxml/resources/templates/excelxlsx/empty_one_sheet.xlsx";

  /** Resource of the empty macro-enabled one-sheet workbook. */
  public static final String XLSM_TEMPLATE_RESOURCE = "com/qualara/officeopenxml/resources/templates/excelxlsx/empty_one_sheet.xlsm";

  /**
   * Entry names inside the package, used as the keys of fOOXMLPackageItems.
   */
  protected static final String WORKBOOK_RELS = "xl/_rels/workbook.xml.rels";
  protected static final String STYLES = "xl/styles.xml";
  /**
   * Image entries are named xl/media/imageN plus an extension, and getImageNumber reads N from
   * that name.
   */
  private static final String MEDIA_IMAGE_PREFIX = "xl/media/image";

  /**
   * Both are filled in by setCastorClassesForPackageEntries, which the parent constructor calls;
   * they have no initializers, as those would run after it and clear them again.
   */
  protected OOXMLRelationships fWorkbookRelationships;
  private XLSXStyleSheet fXLSXStyleSheet;

  /**
   * <p>Create a {@code XLSXOOXMLPackageWriter} object.
   * </p>
   *
   * @param file the file to create or open
   * @param allowCreate whether an existing file should be updated instead of recreated from the template
   * @param macroEnabled is the file macro enabled or not
   * @throws TemplateEntryException error reading in the template file
   * @throws IOException error on reading or writing the package file
   */
  public XLSXOOXMLPackageWriter(File file, boolean allowCreate, boolean macroEnabled) throws TemplateEntryException, IOException {
    super(file, allowCreate, macroEnabled);
  }

  @Override
  protected String getInitialOOXMLPackageFileResourceName() {
    // Used when the package starts from the template rather than from an existing file.
    return XLSX_TEMPLATE_RESOURCE;
  }

  @Override
  protected String getInitialOOXMLMacroEnabledPackageFileResourceName() {
    return XLSM_TEMPLATE_RESOURCE;
  }

  /**
   * Reads the workbook relationships and the style sheet of the input package.
   */
  @Override
  protected void setCastorClassesForPackageEntries() {
    OOXMLPackageFileElement rels = fOOXMLPackageItems.get(WORKBOOK_RELS);
    // Without a workbook relationships entry, fWorkbookRelationships stays null.
    if (rels != null) {
      rels.setElementCastorClass(Relationships.class);
      Relationships relationships = (Relationships) fOOXMLInputPackageFile.unmarshalOOXMLObject(Relationships.class, WORKBOOK_RELS);
      fWorkbookRelationships = new OOXMLRelationships(relationships);
      // The element and fWorkbookRelationships share one object, so changes made through the field
      // reach the written entry.
      rels.setElementContents(fWorkbookRelationships);
    }
    OOXMLPackageFileElement styles = fOOXMLPackageItems.get(STYLES);
    // Without a style sheet entry, getXLSXStyleSheet returns null.
    if (styles != null) {
      styles.setElementCastorClass(StyleSheet.class);
      StyleSheet styleSheet = (StyleSheet) fOOXMLInputPackageFile.unmarshalOOXMLObject(StyleSheet.class, STYLES);
      fXLSXStyleSheet = new XLSXStyleSheet(styleSheet);
      // Registered so that any change to the style sheet marks styles.xml as modified.
      fXLSXStyleSheet.addStyleSheetModifiedListener(this);
      styles.setElementContents(fXLSXStyleSheet);
    }
  }

  /**
   * @return the style sheet of the package
   */
  public XLSXStyleSheet getXLSXStyleSheet() {
    return fXLSXStyleSheet;
  }

  /**
   * The style sheet is written again when it changed.
   */
  public void styleSheetModified() {
    // Without this, the entry is copied unchanged from the input package and the style changes are
    // lost.
    setPackageFileElementModified(STYLES, true);
  }

  /**
   * <p>Marks a package entry as modified (or not), so that it is marshalled
   * from its contents when the package is written.
   * </p>
   *
   * @param filename the entry name
   * @param modified whether the entry is modified
   */
  public void setPackageFileElementModified(String filename, boolean modified) {
    OOXMLPackageFileElement pfe = fOOXMLPackageItems.get(filename);
    // Names with no entry are ignored.
    if (pfe != null) {
      pfe.setElementModified(modified);
    }
  }

  /**
   * @return one more than the largest N of the "xl/media/imageN" entries, so 1 when there is none
   */
  protected int getNextImageNumber() {
    int max = 0;
    for (Enumeration<String> e = fOOXMLPackageItems.keys(); e.hasMoreElements();) {
      // Entries that are not images give -1 and do not raise the maximum.
      int n = getImageNumber(e.nextElement());
      max = Math.max(max, n);
    }
    // Example: image1.png and image4.jpeg give 5. Gaps are not refilled.
    return max + 1;
  }

  /**
   * @param imageId the image number
   * @return the package entry of the image "xl/media/imageN", or null
   */
  protected OOXMLPackageFileElement getImagePackageFileElementForImageId(int imageId) {
    // Returns the first entry the enumeration yields with that number.
    for (Enumeration<OOXMLPackageFileElement> e = fOOXMLPackageItems.elements(); e.hasMoreElements();) {
      OOXMLPackageFileElement pfe = e.nextElement();
      if (getImageNumber(pfe.getElementFilename()) == imageId) {
        return pfe;
      }
    }
    return null;
  }

  /**
   * @param imageId the image number
   * @return the file an added image is read from, or null when the image was not added by this writer
   */
  protected String getImageFilenameForImageId(int imageId) {
    OOXMLPackageFileElement pfe = getImagePackageFileElementForImageId(imageId);
    // Entries read from the input package hold other contents and give null.
    if (pfe != null && pfe.getElementContents() instanceof ImagePackageFileElementContentsData) {
      return ((ImagePackageFileElementContentsData) pfe.getElementContents()).getImageSourceFilename();
    }
    return null;
  }

  /**
   * <p>Reads the size in pixels of an image; the stream is closed.
   * </p>
   *
   * @param imageStream the image data
   * @return the width and height, 0 by 0 when the data is not an image
   * @throws IOException error on reading the image
   */
  protected Dimension getImageDimension(FileInputStream imageStream) throws IOException {
    try {
      BufferedImage image = ImageIO.read(imageStream);
      // ImageIO.read returns null when no registered reader knows the format.
      if (image == null) {
        return new Dimension(0, 0);
      }
      return new Dimension(image.getWidth(), image.getHeight());
    } finally {
      // Closed here even when reading fails, so callers must not use the stream afterwards.
      imageStream.close();
    }
  }

  /**
   * @return N of an entry named "xl/media/imageN.ext", else -1
   */
  private static int getImageNumber(String filename) {
    if (filename == null || !filename.startsWith(MEDIA_IMAGE_PREFIX)) {
      return -1;
    }
    // The first '.' after the prefix ends N. Without a '.', N runs to the end of the name.
    int end = filename.indexOf('.', MEDIA_IMAGE_PREFIX.length());
    try {
      // Example: xl/media/image12.png gives 12. Both xl/media/image.png and xl/media/imageA.png
      // give -1.
      return Integer.parseInt(filename.substring(MEDIA_IMAGE_PREFIX.length(), end < 0 ? filename.length() : end));
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
