/*
 * Keeps one process-wide default TableProperties in a static field, created lazily on first
 * request and afterwards returned as the same object until a setter replaces it. A value can come
 * from an explicit set, from a default.stt file in a caller-given directory, from default.stt
 * under TABLELOOK_DEFAULT_PATH, or from the built-in XML string below. For the built-in XML, the
 * string is parsed into a DOM document and its tableProperties element is handed to the
 * TableProperties constructor. getSysDefaultTableProperties tries these sources in that order and
 * stops at the first that yields a value.
 */
package com.qualara.shared.export.table_look;

import com.qualara.shared.core_tools.system.OSInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The system default settings for the table look and properties.
 * 
 */
public class SysDefaultTableProperties
{
	/**
	 * Both the caller-given directory and the default directory are searched for a file with
	 * exactly this name.
	 */
	public final static String	DEFAULT_TABLELOOK_FILE_NAME = "default.stt";
	private final static String TABLE_LOOK_DIR_NAME = "Looks";
	
	/**
	 * When this system property equals "react", the default path ignores the operating system and
	 * uses the application-home location.
	 */
	private final static String mAppUItypeKey = "versioninfo.uitype";
	private final static String mUIReactTypeName = "react";

	/**
	 * These two paths must be declared before TABLELOOK_DEFAULT_PATH, because static fields are
	 * initialized in textual order. If the system property is unset, string concatenation puts the
	 * literal text "null" at the start of the path.
	 */
	private final static String mDefaultTableLook = System.getProperty("application.home") +
			File.separator + TABLE_LOOK_DIR_NAME + File.separator;
	/**
	 * Climbs three directory levels above the statistics home and then enters the looks directory.
	 * Example: a home of /a/b/c/d resolves to /a/b/c/d/../../../Looks/, which is /a/Looks/.
	 */
	private final static String mDefaultTableLookOnMac = System.getProperty("statistics.home") +
			File.separator + ".." + File.separator + ".." + File.separator + ".." +
			File.separator + TABLE_LOOK_DIR_NAME + File.separator;

	/** Default location of default.stt */
	public static String TABLELOOK_DEFAULT_PATH =
			mUIReactTypeName.equals(System.getProperty(mAppUItypeKey)) ? mDefaultTableLook :
			(OSInfo.getOSType()==OSInfo.OSType.MAC) ? mDefaultTableLookOnMac : 
			mDefaultTableLook;
	
	/**
	 * The last-resort table look, used only when no default.stt file is found. Its tableProperties
	 * root element is what createSysDefaultTableProp extracts.
	 */
	private static String sTableLookSysDefaultXml =
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?> " +
					"<tableProperties xmlns=\"http://www.ibm.com/software/analytics/spss/xml/table-looks\"" +
					         " xmlns:vizml=\"http://www.ibm.com/software/analytics/spss/xml/visualization\"" +
					         " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
					         " xsi:schemaLocation=\"http://www.ibm.com/software/analytics/spss/xml/table-looks" +
					         " http://www.ibm.com/software/analytics/spss/xml/table-looks/table-looks-1.4.xsd\"> " +
					
					"<generalProperties hideEmptyRows=\"true\" maximumColumnWidth=\"72\" maximumRowWidth=\"120\" minimumColumnWidth=\"50\" minimumRowWidth=\"36\" rowDimensionLabels=\"inCorner\"/> " +
					"<footnoteProperties markerPosition=\"superscript\" numberFormat=\"alphabetic\"/> " +
					"<cellFormatProperties> " +
					"<caption> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"1pt\" margin-right=\"8pt\"/> </caption> " +
					"<columnLabels> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"center\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </columnLabels> " +
					"<cornerLabels> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"left\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"1pt\" margin-right=\"8pt\"/> </cornerLabels> " +
					"<data> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"center\" textAlignment=\"mixed\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"1pt\" margin-right=\"8pt\"/> </data> " +
					"<footnotes> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"2pt\" margin-left=\"8pt\" margin-bottom=\"3pt\" margin-right=\"6pt\"/> </footnotes> " +
					"<layers> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"left\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </layers> " +
					"<rowLabels> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </rowLabels> " +
					"<title> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"9pt\" font-weight=\"bold\" labelLocationVertical=\"center\" textAlignment=\"center\" margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"6pt\" margin-right=\"8pt\"/> </title> " +
					"</cellFormatProperties> " +
					"<borderProperties> " +
					"<bottomInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<bottomOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> " +
					"<dataAreaLeft color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<dataAreaTop color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<horizontalCategoryBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> " +
					"<horizontalCategoryBorderRows color=\"#000000\" borderStyleType=\"none\"/> " +
					"<horizontalDimensionBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> " +
					"<horizontalDimensionBorderRows color=\"#000000\" borderStyleType=\"solid\"/> " +
					"<leftInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<leftOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> " +
					"<rightInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<rightOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> " +
					"<titleLayerSeparator color=\"#000000\" borderStyleType=\"none\"/> " +
					"<topInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> " +
					"<topOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> " +
					"<verticalCategoryBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> " +
					"<verticalCategoryBorderRows color=\"#000000\" borderStyleType=\"none\"/> " +
					"<verticalDimensionBorderRows color=\"#000000\" borderStyleType=\"none\"/> " +
					"<verticalDimensionBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> " +
					"</borderProperties> " +
					"<printingProperties printAllLayers=\"false\" rescaleLongTableToFitPage=\"false\" rescaleWideTableToFitPage=\"false\" windowOrphanLines=\"2\"/> " +
					"</tableProperties> ";

	/**
	 * Null until the first creating call or until setSysDefaultTableProp stores a value; the
	 * setter can also put it back to null.
	 */
	private static TableProperties sSysDefaultTableProp = null;
	
	public static TableProperties getSysDefaultTableProp()
	{
		return getSysDefaultTableProp(true);
	}
	
	/**
	 * With create false this only reports the cached value, possibly null, so callers can test
	 * whether a default exists without triggering the file and XML fallback.
	 */
	public static TableProperties getSysDefaultTableProp(boolean create)
	{
		// Creation happens once: after a non-null result is cached, later calls skip this branch.
		// A null result from creation leaves the cache empty, so the next creating call tries
		// again.
		if (sSysDefaultTableProp == null && create)
			sSysDefaultTableProp = createSysDefaultTableProp();
		
		return sSysDefaultTableProp;
	}
	
	/**
	 * Sets system default layout.
	 * @param tableProp containing values for creating the new system default layout.
	 */
	public static void setSysDefaultTableProp( TableProperties tableProp )
	{
		// Replaces the cached value outright, so later getters return this object even when one
		// was already created.
		sSysDefaultTableProp = tableProp;
	}
	
		/**
	 * Sets system default table properties directly from the teamplate file (*.stt) under a directory.
	 * 
	 */
	public static void setSysDefaultTablePropertiesFromFile( String defalutTableLookPath )
	{
		// A null directory is ignored, and so is a directory without default.stt; in both cases
		// the cached value is left untouched.
		if(defalutTableLookPath != null )
		{
			File top = new File(defalutTableLookPath);
			File source = new File(top, DEFAULT_TABLELOOK_FILE_NAME);
			// Whatever createTableProp returns, including null, overwrites the cache.
			if( source.exists() )
				setSysDefaultTableProp(TableProperties.createTableProp(source));
		}		
	}
	
	/**
	 * API for exposing the raw table properties template.
	 * @return TableProperties the table properties of the system default. 
	 */
	public static TableProperties getSysDefaultTableProperties(String teamplateDir)
	{
		//1. try to created the sytem default table properties form the template path if it is not set
		TableProperties tblProp = SysDefaultTableProperties.getSysDefaultTableProp(false);
		// A directory is consulted only while nothing is cached, so an earlier set or a creating
		// call wins over teamplateDir.
		if( tblProp == null)
			setSysDefaultTablePropertiesFromFile(teamplateDir);
		
		//2. try to created the sytem default table properties from default tamplate dir if it is not set
		tblProp = SysDefaultTableProperties.getSysDefaultTableProp(false);
		// Still null here when teamplateDir was null, had no default.stt, or produced no
		// properties; the creating getter then falls back to TABLELOOK_DEFAULT_PATH and the
		// built-in XML.
		if( tblProp == null)
		{
			tblProp = SysDefaultTableProperties.getSysDefaultTableProp();	
		}
		return tblProp;
	}
		
	/**
	 * TABLELOOK_DEFAULT_PATH is public and not final, and it is read here at creation time, so a
	 * new value assigned before the first creating call changes which file is looked for.
	 */
	private static TableProperties createSysDefaultTableProp(){
		TableProperties tblProp = null;
		
		// prefer the default.stt file in the default table look directory, fall back to the built-in XML
		File top = new File(TABLELOOK_DEFAULT_PATH);
		File source = new File(top, DEFAULT_TABLELOOK_FILE_NAME);
		if( source.exists() )
		{
			tblProp = TableProperties.createTableProp(source);
		}
		
		// Reached when the default file is absent or when createTableProp returned null for it.
		if( tblProp == null )
		{
			final Document doc = getSysDefaultTableLookDoc();
			
			final NodeList nodeList = doc.getElementsByTagName("tableProperties");
			// The built-in string has exactly one tableProperties root, so item 0 is that root. An
			// empty list leaves tblProp null, and that null goes back to the caller uncached.
			if(nodeList != null && (nodeList.getLength() > 0))
			{
				final Element prop = (Element)nodeList.item(0); // tag should be unique
				tblProp = new TableProperties( prop );	
			}		
		} 
		return tblProp;
	}
	
	/**
	 * Parses the built-in default table look XML.
	 */
	private static Document getSysDefaultTableLookDoc()
	{
		// Returns null when encoding or parsing throws, because each exception is printed and
		// swallowed.
		Document doc = null;
		// The factory's defaults apply. This matters for the namespace-qualified vizml elements:
		// getElementsByTagName in createSysDefaultTableProp matches the unprefixed tag name
		// "tableProperties".
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// The bytes are encoded as UTF-8 to match the encoding named in the XML declaration,
			// so the parser decodes them consistently.
			ByteArrayInputStream tableLookData = new ByteArrayInputStream(sTableLookSysDefaultXml.getBytes("UTF-8"));
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(tableLookData);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (SAXException e3) {
			e3.printStackTrace();
		}
		
		return doc;
	}
}
