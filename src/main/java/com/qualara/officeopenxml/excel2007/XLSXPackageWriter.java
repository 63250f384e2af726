/*
 * Builds a new xlsx package from template parts on the classpath under RESOURCE_ROOT. The
 * constructor loads three template worksheets, and addWorksheet hands these out for its first
 * three calls. From the fourth call it registers a new sheet, which also loads and edits the
 * content types, workbook relationships and workbook parts. close then writes the unchanged
 * template parts, the three shared parts (edited or copied as they are) and every worksheet, and
 * finishes the zip. Callers must fill the returned Worksheet objects before calling close, because
 * they are only marshalled then.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;
import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem;
import org.openxmlformats.schemas._package._2006.content_types.Types;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Workbook;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;

public class XLSXPackageWriter {
  /**
   * Classpath folder of the templates; each entry name is appended after a slash.
   */
  private final String RESOURCE_ROOT = "com/qualara/officeopenxml/resources/templates/excel2007/empty_xlsx_file";
  /**
   * Parts that change when a sheet past the third is added; the three OFFSET constants below index
   * into this array.
   */
  private final String[] MODIFIED_PACKAGE_FILE_NAMES = { "[Content_Types].xml", "xl/_rels/workbook.xml.rels", "xl/workbook.xml" };

  private final int CONTENT_TYPES_XML_OFFSET = 0;
  private final int WORKBOOK_RELS_OFFSET = 1;
  private final int WORKBOOK_XML_OFFSET = 2;

  /**
   * Copied byte for byte from the templates into every package.
   */
  private final String[] NONE_MODIFIED_PACKAGE_FILE_NAMES = { "_rels/.rels", "docProps/app.xml", "docProps/core.xml",
      "xl/theme/theme1.xml", "xl/styles.xml" };

  /**
   * Preloaded by the constructor to back the first three addWorksheet calls.
   */
  private final String[] INITIAL_SHEET_FILE_NAMES = { "xl/worksheets/sheet1.xml", "xl/worksheets/sheet2.xml",
      "xl/worksheets/sheet3.xml" };
  /**
   * Blank worksheet template reused for every sheet from number four; the entry is written under
   * the sheet's own name instead.
   */
  private final String[] DUMMY_FILE_NAMES = { "xl/worksheets/sheetN.xml" };

  private OOXMLPackageOutputStream fPackageWriter = null;
  private Types fContentTypes = null;
  private Relationships fRelationships = null;
  private Workbook fWorkbook = null;
  /**
   * Set once the three shared parts are loaded; writeTemplateEntries uses it to choose between
   * marshalling the edited objects and copying the templates.
   */
  private boolean fHaveHandles = false;
  private final ArrayList<SheetItem> fSheetItems;
  /**
   * 1-based number of the sheet the next addWorksheet call returns.
   */
  private int fNextSheetNumber = 1;
  /**
   * Suffix of the next relationship id, so the first added sheet gets rId6 and the next rId7.
   */
  private int fRIDBase = 6;

  /**
   * Pairs a zip entry name with the worksheet object marshalled under it.
   */
  private class SheetItem {
    String fResourceName = null;
    Worksheet fWorksheet = null;

    public void setResourceName(String resourceName) {
      fResourceName = resourceName;
    }

    public void setWorksheet(Worksheet worksheet) {
      fWorksheet = worksheet;
    }

    public String getResourceName() {
      return fResourceName;
    }

    public Worksheet getWorksheet() {
      return fWorksheet;
    }
  }

  /**
   * The output file is created at once. A missing template throws TemplateEntryException, while a
   * template that fails to parse leaves that sheet's worksheet null.
   */
  public XLSXPackageWriter(File packageFile) throws TemplateEntryException, java.util.zip.ZipException, java.io.IOException {
    fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(packageFile));
    fSheetItems = new ArrayList();
    for (int i = 0; i < 3; ++i) {
      final SheetItem sheetItem = new SheetItem();
      sheetItem.setResourceName(INITIAL_SHEET_FILE_NAMES[i]);
      sheetItem.setWorksheet((Worksheet)getPackageItem(INITIAL_SHEET_FILE_NAMES, Worksheet.class, i));
      fSheetItems.add(sheetItem);
    }
  }

  /**
   * Loaded only on the first new sheet, so a package with three or fewer sheets writes the shared
   * parts straight from the templates.
   */
  private void initPackageItemHandles() throws TemplateEntryException {
    if (!fHaveHandles) {
      fContentTypes = (Types)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Types.class, CONTENT_TYPES_XML_OFFSET);
      fRelationships = (Relationships)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Relationships.class, WORKBOOK_RELS_OFFSET);
      fWorkbook = (Workbook)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Workbook.class, WORKBOOK_XML_OFFSET);
      fHaveHandles = true;
    }
  }

  private Object getPackageItem(String[] packageDocNames, Class type, int item) throws TemplateEntryException {
    final String resourceName = RESOURCE_ROOT + "/" + packageDocNames[item];
    // Brackets are stripped only for the lookup, so "[Content_Types].xml" is read from a resource
    // named "Content_Types.xml".
    final String cleanedResourceName = resourceName.replace("[", "").replace("]", "");
    final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    final InputStream theStream = classLoader.getResourceAsStream(cleanedResourceName);

    Object contentObject = null;
    // A missing resource throws; an unmarshalling error is printed and null is returned.
    if (theStream != null) {
      final InputStreamReader streamReader = new InputStreamReader(theStream);
      try {
        contentObject = Unmarshaller.unmarshal(type, streamReader);
      }
      catch (org.exolab.castor.xml.MarshalException e) {
        e.printStackTrace();
      }
      catch (org.exolab.castor.xml.ValidationException e) {
        e.printStackTrace();
      }
    }
    else {
      throw new TemplateEntryException("Missing template resource entry '" + cleanedResourceName + "'.");
    }
    return contentObject;
  }

  /**
   * For sequenceNumber 4 this adds the override /xl/worksheets/sheet4.xml, a relationship
   * targeting worksheets/sheet4.xml, and a sheet named Sheet4 with sheetId 4; the three entries
   * must agree for the workbook to reach the sheet.
   */
  private Worksheet addNewWorksheet(int sequenceNumber) throws TemplateEntryException {
    initPackageItemHandles();

    // Create content-type
    final org.openxmlformats.schemas._package._2006.content_types.Override ctItem = new org.openxmlformats.schemas._package._2006.content_types.Override();
    ctItem.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml");
    ctItem.setPartName("/xl/worksheets/sheet" + sequenceNumber + ".xml");
    final CT_TypesItem typesItem = new CT_TypesItem();
    typesItem.setOverride(ctItem);
    fContentTypes.addCT_TypesItem(typesItem);

    // Create relationships 
    final Relationship rel = new Relationship();
    // Post-increment uses the current id, then advances it for the next sheet.
    rel.setId("rId" + fRIDBase++);
    rel.setType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
    rel.setTarget("worksheets/sheet" + sequenceNumber + ".xml");
    fRelationships.addRelationship(rel);

    // Create workbook entry.
    final Sheets sheets = fWorkbook.getSheets();
    Sheet sheet = new Sheet();
    sheet.setName("Sheet" + sequenceNumber);
    sheet.setSheetId(sequenceNumber);
    // Links the sheet to its part through the relationship id just assigned.
    sheet.setId(rel.getId());
    sheets.addSheet(sheet);

    final SheetItem sheetItem = new SheetItem();
    sheetItem.setResourceName("xl/worksheets/sheet" + sequenceNumber + ".xml");
    sheetItem.setWorksheet((Worksheet)getPackageItem(DUMMY_FILE_NAMES, Worksheet.class, 0));

    fSheetItems.add(sheetItem);
    return sheetItem.getWorksheet();
  }

  /**
   * Writes the static parts first, then the three shared parts, then the worksheets, and only then
   * finishes the zip stream.
   */
  private void writeTemplateEntries() throws TemplateEntryException, IOException {
    writeFileList(NONE_MODIFIED_PACKAGE_FILE_NAMES);

    if (fHaveHandles) {
      marshalItem(MODIFIED_PACKAGE_FILE_NAMES[CONTENT_TYPES_XML_OFFSET], fContentTypes);
      marshalItem(MODIFIED_PACKAGE_FILE_NAMES[WORKBOOK_RELS_OFFSET], fRelationships);
      marshalItem(MODIFIED_PACKAGE_FILE_NAMES[WORKBOOK_XML_OFFSET], fWorkbook);
    }
    else {
      writeFileList(MODIFIED_PACKAGE_FILE_NAMES);
    }

    // Worksheets are written in the order they were added, each under its own entry name.
    for (int sheetIdx = 0; sheetIdx < fSheetItems.size(); ++sheetIdx) {
      final SheetItem sheetItem = fSheetItems.get(sheetIdx);
      marshalItem(sheetItem.getResourceName(), sheetItem.getWorksheet());
    }

    fPackageWriter.finish();
  }

  /**
   * Marshals the object as UTF-8 into a temporary file named by a fresh UUID, then copies that
   * file into a new zip entry.
   */
  private void marshalItem(String resourceEntry, Object object) throws IOException {
    /*Marshal the item into a temporary file and then stream the file into the zip file*/
    final String temporaryDirectoryName = TemporaryObjects.getInstance().getTemporaryDirectory();
    String tempItemName = temporaryDirectoryName + File.separator + UUID.createUUID()
        + ".tmp";
    final File temporaryDirectory = new File(temporaryDirectoryName);
    temporaryDirectory.mkdirs();

    final File outputFile = new File(tempItemName);
    // Deletion on exit covers the files if the explicit deletes at the end are not reached;
    // File.delete removes the directory only when it is empty.
    temporaryDirectory.deleteOnExit();
    outputFile.deleteOnExit();
    final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(outputFile), "UTF-8");
    final Marshaller marshaller = new Marshaller(writer);
    try {
      marshaller.marshal(object);
    }
    catch (org.exolab.castor.xml.MarshalException ex) {
      // Castor failures are rethrown as IOException carrying the original stack trace, so callers
      // handle one exception type.
      final IOException ioEx = new IOException(ex.getLocalizedMessage());
      ioEx.setStackTrace(ex.getStackTrace());
      throw ioEx;
    }
    catch (org.exolab.castor.xml.ValidationException ex) {
      final IOException ioEx = new IOException(ex.getLocalizedMessage());
      ioEx.setStackTrace(ex.getStackTrace());
      throw ioEx;
    }
    writer.close();

    final FileInputStream fiStream = new FileInputStream(outputFile);
    final ZipEntry zipEntry = new ZipEntry(resourceEntry);
    fPackageWriter.putNextEntry(zipEntry);
    int len;
    byte buf[] = new byte[2048];
    while ((len = fiStream.read(buf)) != -1) {
      fPackageWriter.write(buf, 0, len);
    }
    fiStream.close();
    fPackageWriter.closeEntry();
    outputFile.delete();
    temporaryDirectory.delete();
  }

  /**
   * The zip entry keeps the original name with brackets; only the resource lookup uses the cleaned
   * name.
   */
  private void writeFileList(String[] resourceNames) throws TemplateEntryException, IOException {
    byte[] buf = new byte[1024];
    final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

    for (int fileIdx = 0; fileIdx < resourceNames.length; ++fileIdx) {
      final String entryName = resourceNames[fileIdx];
      final String resourceName = RESOURCE_ROOT + "/" + resourceNames[fileIdx];
      final String cleanedResourceName = resourceName.replace("[", "").replace("]", "");

      InputStream theStream = classLoader.getResourceAsStream(cleanedResourceName);

      int readCount;
      if (theStream != null) {
        ZipEntry zipEntry = new ZipEntry(entryName);
        fPackageWriter.putNextEntry(zipEntry);

        // read returns -1 at the end of the stream, which ends the copy.
        while ((readCount = theStream.read(buf)) > 0) {
          fPackageWriter.write(buf, 0, readCount);
        }
        fPackageWriter.closeEntry();
        theStream.close();
      }
      else {
        throw new TemplateEntryException("Missing template resource entry '" + cleanedResourceName + "'.");
      }
    }
  }

  /**
   * Calls one to three return the preloaded sheets at offsets 0 to 2; the fourth call creates
   * sheet4, and so on.
   */
  public Worksheet addWorksheet() throws TemplateEntryException {
    Worksheet worksheet = null;

    if (fNextSheetNumber < 4) {
      worksheet = getWorksheetByOffset(fNextSheetNumber - 1);
    }
    else {
      worksheet = addNewWorksheet(fNextSheetNumber);
    }
    ++fNextSheetNumber;
    return worksheet;
  }

  /**
   * Offsets are 0-based in creation order; an offset outside the list throws
   * IndexOutOfBoundsException from ArrayList.
   */
  public Worksheet getWorksheetByOffset(int offset) {
    return fSheetItems.get(offset).getWorksheet();
  }

  /**
   * Every entry is written here, so worksheet contents must be complete before this call.
   */
  public void close() throws TemplateEntryException, IOException {
    if (fPackageWriter != null) {
      writeTemplateEntries();
    }
    fPackageWriter.close();
  }
}
