/*
 * Defines a fixed set of file types, each built from a name, a MIME string and an extension, and
 * links them through several lookups. A static block registers the constants in the inherited
 * MIME_TYPE_TO_REPOSITORY_FILE_TYPE table once all of them exist, so a lookup by MIME string can
 * find them. matchRepositoryFileType maps integer codes to one type, getSPSSFileTypes maps a type
 * to its group, and getMachingFileFilterTypes maps a MIME string to the Statistics type plus its
 * older equivalents. getCompatibleTypes reuses that last lookup for each instance. Unknown input
 * falls back to RepositoryFileType.OBJECT or to an empty array, depending on the method.
 */
package com.qualara.pes.util;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

/**
 * SPSS-specific RepositoryFileType implementation.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Vendor 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor.\r\n\r\n")
public final class SPSSRepositoryFileType extends RepositoryFileType {

    //
    // Constants for matchRepositoryFileType.
    //
    public static final int SYNTAX_TYPE = 0;
    /**
     * Each code selects one type in matchRepositoryFileType. They are used there as switch case
     * labels, so two constants cannot share a value without a compile error.
     */
    public static final int OUTPUT_VIEWER_TYPE = 1;
    public static final int OUTPUT_DRAFT_TYPE = 2;
    public static final int DATA_TYPE = 3;
    public static final int CSPLAN_TYPE = 4;
    public static final int CSAPLAN_TYPE = 5;
    public static final int XML_TYPE = 6;
    public static final int SGT_TYPE = 7;
    public static final int SPV_TYPE = 8;
    public static final int SPW_TYPE = 9;
    public static final int PY_TYPE = 10;
    public static final int SBS_TYPE = 11;
    public static final int WWD_TYPE = 12;
    public static final int SPD_TYPE = 13;
    public static final int SPJ_TYPE = 14;
    public static final int SPE_TYPE = 15;
    public static final int ZIP_TYPE = 16;
    public static final int MAP_TYPE = 17;
    public static final int VIEWER_TYPE = 18;
    public static final int SPLAN_TYPE = 19;
    public static final int ZCOMPRESSED_TYPE = 20;
    public static final int WEBREPORT_TYPE = 21;
    /**
     * Codes run 0 to 21, then 23 to 25. A value with no constant, such as 22, reaches the default
     * branch of matchRepositoryFileType.
     */
    public static final int ENCRYPTED_SYNTAX_TYPE = 23;
    public static final int VIZ_STYLE_SHEET_TYPE = 24;
    public static final int VIZ_CHART_TEMPLATE_TYPE = 25;

    //
    // LEGACY mime types
    public static final String SPSS_SYNTAX_MIME_TYPE = "application/x-vnd.spss-spss-syntax";
    /**
     * Keys for the older SPSS_ types in the lookup table. getMachingFileFilterTypes branches on
     * none of these strings, so passing one there yields an empty array.
     */
    public static final String SPSS_OUTPUT_VIEWER_MIME_TYPE = "application/x-vnd.spss-statistics-output";
    public static final String SPSS_OUTPUT_DRAFT_MIME_TYPE = "application/x-vnd.spss-statistics-draft";
    public static final String SPSS_DATA_MIME_TYPE = "application/x-vnd.spss-spss-data";
    public static final String SPSS_CSPLAN_MIME_TYPE = "application/x-vnd.spss-spss-csplan";
    public static final String SPSS_CSAPLAN_MIME_TYPE = "application/x-vnd.spss-spss-csaplan";
    public static final String SPSS_XML_MIME_TYPE = "application/x-vnd.spss-spss-xml";
    public static final String SPSS_SGT_MIME_TYPE = "application/x-vnd.spss-spss-sgt";
    public static final String SPSS_SPV_MIME_TYPE = "application/x-vnd.spss-spss-viewer";
    public static final String SPSS_SPW_MIME_TYPE = "application/x-vnd.spss-spss-publish";
    public static final String SPSS_SBS_MIME_TYPE = "application/x-vnd.spss-spss-script";

    //
    // Statistics mime types
    //
    public static final String STATISTICS_SYNTAX_MIME_TYPE = "application/x-vnd.spss-statistics-syntax";
    public static final String STATISTICS_DATA_MIME_TYPE = "application/x-vnd.spss-statistics-data";
    public static final String STATISTICS_CSPLAN_MIME_TYPE = "application/x-vnd.spss-statistics-csplan";
    public static final String STATISTICS_CSAPLAN_MIME_TYPE = "application/x-vnd.spss-statistics-csaplan";
    public static final String STATISTICS_XML_MIME_TYPE = "application/x-vnd.spss-statistics-xml";
	public static final String TEXT_XML_MIME_TYPE = "text/xml";
    public static final String STATISTICS_SGT_MIME_TYPE = "application/x-vnd.spss-statistics-sgt";
    public static final String STATISTICS_SPW_MIME_TYPE = "application/x-vnd.spss-statistics-publish";
    /**
     * This is a generic MIME string rather than a vendor one, so its table entry stands for any
     * file labeled this way.
     */
    public static final String STATISTICS_PY_MIME_TYPE = "application/x-python";
    public static final String STATISTICS_SBS_MIME_TYPE = "application/x-vnd.spss-statistics-script";
    public static final String STATISTICS_WWD_MIME_TYPE = "application/x-vnd.spss-statistics-wwd";
    public static final String STATISTICS_SPD_MIME_TYPE = "application/x-vnd.spss-statistics-spd";
    public static final String STATISTICS_SPJ_MIME_TYPE = "application/x-vnd.spss-statistics-spj";
    public static final String STATISTICS_SPE_MIME_TYPE = "application/x-vnd.spss-statistics-spe";
    public static final String STATISTICS_ZIP_MIME_TYPE = "application/x-zip-compressed";

    public static final String STATISTICS_VIEWER_MIME_TYPE = "application/x-vnd.spss-statistics-viewer";
    public static final String STATISTICS_SPLAN_MIME_TYPE = "application/x-vnd.spss-statistics-splan";
    public static final String STATISTICS_DATA_ZCOMPRESSED_MIME_TYPE = "application/x-vnd.spss-statistics-zcompressed";
    /**
     * Plain text/html is the key registered for the web report type in fill.
     */
    public static final String STATISTICS_WEB_REPORT_MIME_TYPE = "text/html";
    public static final String STATISTICS_ENCRYPTED_SYNTAX_MIME_TYPE = "application/x-vnd.spss-statistics-spsx";

    //
    // Legacy file types
    //
    public static final RepositoryFileType SPSS_SYNTAX = new SPSSRepositoryFileType("spssSyntax",
            SPSS_SYNTAX_MIME_TYPE,
            ".sps");

    public static final RepositoryFileType SPSS_OUTPUT_VIEWER = new SPSSRepositoryFileType("spssOutputViewer",
            SPSS_OUTPUT_VIEWER_MIME_TYPE,
            ".spo");

    /**
     * Uses the .rtf extension. Together with SPSS_OUTPUT_VIEWER it forms the output group in
     * getSPSSFileTypes and shares the output title in getTitleDescription.
     */
    public static final RepositoryFileType SPSS_OUTPUT_DRAFT = new SPSSRepositoryFileType("spssOutputDraft",
            SPSS_OUTPUT_DRAFT_MIME_TYPE,
            ".rtf");

    public static final RepositoryFileType SPSS_DATA = new SPSSRepositoryFileType("spssData",
    		SPSS_DATA_MIME_TYPE,
            ".sav");

    public static final RepositoryFileType SPSS_CSPLAN = new SPSSRepositoryFileType("spssCsplan",
            SPSS_CSPLAN_MIME_TYPE,
            ".csplan");

    public static final RepositoryFileType SPSS_CSAPLAN = new SPSSRepositoryFileType("spssCsaplan",
            SPSS_CSAPLAN_MIME_TYPE,
            ".csaplan");

    public static final RepositoryFileType SPSS_XML = new SPSSRepositoryFileType("modelFileType",
            SPSS_XML_MIME_TYPE,
            ".xml");

    public static final RepositoryFileType SPSS_SGT = new SPSSRepositoryFileType("spssSgt",
            SPSS_SGT_MIME_TYPE,
            ".sgt");

    /**
     * Uses the same type name as SPSS_OUTPUT_VIEWER but has its own MIME string and extension, so
     * lookups by MIME string keep the two apart.
     */
    public static final RepositoryFileType SPSS_SPV = new SPSSRepositoryFileType("spssOutputViewer",
    		SPSS_SPV_MIME_TYPE,
            ".spv");

    public static final RepositoryFileType SPSS_SPW = new SPSSRepositoryFileType("spssSpw",
            SPSS_SPW_MIME_TYPE,
            ".spw");

    public static final RepositoryFileType SPSS_SBS = new SPSSRepositoryFileType("saxScriptType",
            SPSS_SBS_MIME_TYPE,
            ".sbs");

    //
    // Statistics types
    public static final RepositoryFileType STATISTICS_SYNTAX = new SPSSRepositoryFileType("spssSyntax",
            STATISTICS_SYNTAX_MIME_TYPE,
            ".sps");

    /**
     * Like STATISTICS_SYNTAX above, this reuses the name and extension of its SPSS_ counterpart
     * and differs only in MIME string. The same holds for CSPLAN, CSAPLAN, XML, SGT, SPW and SBS.
     */
    public static final RepositoryFileType STATISTICS_DATA = new SPSSRepositoryFileType("spssData",
    		STATISTICS_DATA_MIME_TYPE,
            ".sav");

    public static final RepositoryFileType STATISTICS_CSPLAN = new SPSSRepositoryFileType("spssCsplan",
            STATISTICS_CSPLAN_MIME_TYPE,
            ".csplan");

    public static final RepositoryFileType STATISTICS_CSAPLAN = new SPSSRepositoryFileType("spssCsaplan",
            STATISTICS_CSAPLAN_MIME_TYPE,
            ".csaplan");

    public static final RepositoryFileType STATISTICS_XML = new SPSSRepositoryFileType("modelFileType",
    		STATISTICS_XML_MIME_TYPE,
            ".xml");

    /**
     * Same name and extension as STATISTICS_XML, but with the plain text/xml MIME string. fill
     * does not add it to the lookup table.
     */
    public static final RepositoryFileType TEXT_XML = new SPSSRepositoryFileType("modelFileType",
    		TEXT_XML_MIME_TYPE,
            ".xml");

    public static final RepositoryFileType STATISTICS_SGT = new SPSSRepositoryFileType("spssSgt",
            STATISTICS_SGT_MIME_TYPE,
            ".sgt");

    public static final RepositoryFileType STATISTICS_SPW = new SPSSRepositoryFileType("spssSpw",
            STATISTICS_SPW_MIME_TYPE,
            ".spw");

    public static final RepositoryFileType STATISTICS_PY = new SPSSRepositoryFileType("pythonScriptType",
            STATISTICS_PY_MIME_TYPE,
            ".py");

    public static final RepositoryFileType STATISTICS_SBS = new SPSSRepositoryFileType("saxScriptType",
            STATISTICS_SBS_MIME_TYPE,
            ".sbs");

    public static final RepositoryFileType STATISTICS_WWD = new SPSSRepositoryFileType("winWrapBasicType",
            STATISTICS_WWD_MIME_TYPE,
            ".wwd");

    public static final RepositoryFileType STATISTICS_SPD = new SPSSRepositoryFileType("customDialogPackageType",
            STATISTICS_SPD_MIME_TYPE,
            ".spd");

    public static final RepositoryFileType STATISTICS_SPJ = new SPSSRepositoryFileType("productionJobType",
            STATISTICS_SPJ_MIME_TYPE,
            ".spj");

    public static final RepositoryFileType STATISTICS_SPE = new SPSSRepositoryFileType("extensionBundleType",
            STATISTICS_SPE_MIME_TYPE,
            ".spe");

    public static final RepositoryFileType STATISTICS_ZIP = new SPSSRepositoryFileType("zipType",
            STATISTICS_ZIP_MIME_TYPE,
            ".zip");
    /**
     * Shares .spv with SPSS_SPV but has its own name and MIME string. matchRepositoryFileType
     * returns this constant, not SPSS_SPV, for both viewer codes.
     */
    public static final RepositoryFileType STATISTICS_VIEWER = new SPSSRepositoryFileType("viewerFileType",
    		STATISTICS_VIEWER_MIME_TYPE,
            ".spv");
    public static final RepositoryFileType STATISTICS_SPLAN = new SPSSRepositoryFileType("splanFileType",
            STATISTICS_SPLAN_MIME_TYPE,
            ".splan");
    /**
     * The .zsav type. getSPSSFileTypes groups it with STATISTICS_DATA, and the data MIME string in
     * getMachingFileFilterTypes returns it first.
     */
    public static final RepositoryFileType STATISTICS_DATA_ZCOMPRESSED = new SPSSRepositoryFileType("spssDataZ",
            STATISTICS_DATA_ZCOMPRESSED_MIME_TYPE,
            ".zsav");
    public static final RepositoryFileType STATISTICS_WEBREPORT = new SPSSRepositoryFileType("webReportFileType",
            STATISTICS_WEB_REPORT_MIME_TYPE,
            ".htm");
    /**
     * Reached by code 23 in matchRepositoryFileType and registered in fill. No branch of
     * getSPSSFileTypes or getMachingFileFilterTypes handles it, so those methods return {OBJECT}
     * and an empty array for it.
     */
    public static final RepositoryFileType STATISTICS_ENCRYPTED_SYNTAX = new SPSSRepositoryFileType("spsxFileType",
            STATISTICS_ENCRYPTED_SYNTAX_MIME_TYPE,
            ".spsx");

    static {
        // Static initializers run in textual order, so this runs after every constant above has
        // been constructed. If it were placed above them, fill() would store null values.
        fill();
    }

    /**
     * Package-private and callable again, as getRepositoryFileType does. It adds 30 pairs with
     * distinct MIME keys, 11 older and 19 Statistics, so calling it again puts the same pairs once
     * more.
     */
    static void fill() {
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SYNTAX_MIME_TYPE, SPSS_SYNTAX);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_OUTPUT_VIEWER_MIME_TYPE, SPSS_OUTPUT_VIEWER);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_OUTPUT_DRAFT_MIME_TYPE, SPSS_OUTPUT_DRAFT);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_DATA_MIME_TYPE, SPSS_DATA);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_CSPLAN_MIME_TYPE, SPSS_CSPLAN);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_CSAPLAN_MIME_TYPE, SPSS_CSAPLAN);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_XML_MIME_TYPE, SPSS_XML);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SGT_MIME_TYPE, SPSS_SGT);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SPV_MIME_TYPE, SPSS_SPV);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SPW_MIME_TYPE, SPSS_SPW);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(SPSS_SBS_MIME_TYPE, SPSS_SBS);

        // The VisualizationType types and TEXT_XML are not added here; only constants of this
        // class with their own MIME strings are.
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SYNTAX_MIME_TYPE, STATISTICS_SYNTAX);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_DATA_MIME_TYPE, STATISTICS_DATA);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_CSPLAN_MIME_TYPE, STATISTICS_CSPLAN);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_CSAPLAN_MIME_TYPE, STATISTICS_CSAPLAN);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_XML_MIME_TYPE, STATISTICS_XML);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SGT_MIME_TYPE, STATISTICS_SGT);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SPW_MIME_TYPE, STATISTICS_SPW);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_PY_MIME_TYPE, STATISTICS_PY);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SBS_MIME_TYPE, STATISTICS_SBS);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_WWD_MIME_TYPE, STATISTICS_WWD);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SPD_MIME_TYPE, STATISTICS_SPD);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SPJ_MIME_TYPE, STATISTICS_SPJ);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SPE_MIME_TYPE, STATISTICS_SPE);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_ZIP_MIME_TYPE, STATISTICS_ZIP);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_VIEWER_MIME_TYPE, STATISTICS_VIEWER);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_SPLAN_MIME_TYPE, STATISTICS_SPLAN);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_DATA_ZCOMPRESSED_MIME_TYPE, STATISTICS_DATA_ZCOMPRESSED);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_WEB_REPORT_MIME_TYPE, STATISTICS_WEBREPORT);
        MIME_TYPE_TO_REPOSITORY_FILE_TYPE.put(STATISTICS_ENCRYPTED_SYNTAX_MIME_TYPE, STATISTICS_ENCRYPTED_SYNTAX);
    }

    /**
     * Public, so other code can build more instances. Such instances are not registered by fill.
     * getSPSSFileTypes and getTitleDescription compare with ==, so a new instance never matches a
     * constant there, even when built with equal arguments.
     */
    public SPSSRepositoryFileType(String name, String mimeType, String extension) {
        super(name, mimeType, extension);
    }

    //
    // SPSS-specific methods that do not have an equivalent in RepositoryFileType
    //
    public static RepositoryFileType matchRepositoryFileType(int sourceType) {
        // Codes resolve to the Statistics constant where one exists. OUTPUT_VIEWER_TYPE and
        // OUTPUT_DRAFT_TYPE go to the older SPSS_ constants, the only ones with those MIME
        // strings. Example: code 3 returns STATISTICS_DATA, whose extension is .sav.
        RepositoryFileType rc;
        switch (sourceType) {
            case SYNTAX_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SYNTAX;
                break;
            case OUTPUT_VIEWER_TYPE:
                rc = SPSSRepositoryFileType.SPSS_OUTPUT_VIEWER;
                break;
            case OUTPUT_DRAFT_TYPE:
                rc = SPSSRepositoryFileType.SPSS_OUTPUT_DRAFT;
                break;
            case DATA_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_DATA;
                break;
            case CSPLAN_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_CSPLAN;
                break;
            case CSAPLAN_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_CSAPLAN;
                break;
            case XML_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_XML;
                break;
            case SGT_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SGT;
                break;
            case SPV_TYPE:
            case VIEWER_TYPE: // VIEWER and SPV are the same type
                // Codes 8 and 18 both land here, so this method never returns the older SPSS_SPV
                // constant.
                rc = SPSSRepositoryFileType.STATISTICS_VIEWER;
                break;
            case SPW_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SPW;
                break;
            case PY_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_PY;
                break;
            case SBS_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SBS;
                break;
            case WWD_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_WWD;
                break;
            case SPD_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SPD;
                break;
            case SPJ_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SPJ;
                break;
            case SPE_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SPE;
                break;
            case ZIP_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_ZIP;
                break;
            case MAP_TYPE:
                // MAP, STYLE and TEMPLATE come from VisualizationType, not from this class, so
                // fill does not add their lookup entries.
                rc = VisualizationType.MAP;
                break;
            case SPLAN_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_SPLAN;
                break;
            case ZCOMPRESSED_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_DATA_ZCOMPRESSED;
                break;
            case WEBREPORT_TYPE:
                rc = SPSSRepositoryFileType.STATISTICS_WEBREPORT;
                break;
            case ENCRYPTED_SYNTAX_TYPE:
                rc = STATISTICS_ENCRYPTED_SYNTAX;
                break;
            case VIZ_STYLE_SHEET_TYPE:
            	rc = VisualizationType.STYLE;
            	break;
            case VIZ_CHART_TEMPLATE_TYPE:
                rc = VisualizationType.TEMPLATE;
                break;
            default:
                // Any code without a case, such as -1, 22 or 26, yields OBJECT rather than null,
                // so every int gives a non-null result.
                rc = RepositoryFileType.OBJECT;
                break;
        }
        return rc;
    }

    public static RepositoryFileType[] getAllSPSSFileTypes() {
        // Builds a new array on every call, so a caller may reorder or overwrite entries without
        // affecting later calls. It holds 14 types: Statistics constants plus
        // VisualizationType.MAP, and none of the older SPSS_ constants.
        RepositoryFileType[] rc = {
                STATISTICS_DATA,
                STATISTICS_SYNTAX,
                STATISTICS_CSPLAN,
                STATISTICS_CSAPLAN,
                STATISTICS_XML,
                STATISTICS_PY,
                STATISTICS_SBS,
                STATISTICS_WWD,
                STATISTICS_SPD,
                STATISTICS_SPJ,
                STATISTICS_SPE,
                STATISTICS_ZIP,
                VisualizationType.MAP,
                STATISTICS_VIEWER
        };

        return rc;
    }

    public static RepositoryFileType[] getSPSSFileTypes(RepositoryFileType sourceType) {
        RepositoryFileType[] rc;
        // Matches by reference, not by MIME string or name. STATISTICS_SYNTAX matches here, but
        // SPSS_SYNTAX, which has the same name and extension, falls through to the final branch.
        // Null matches no branch either, and == never dereferences it.
        if (sourceType == STATISTICS_SYNTAX) {
            rc = new RepositoryFileType[]{STATISTICS_SYNTAX};
        }
        else if  (sourceType ==  SPSS_OUTPUT_VIEWER || sourceType == SPSS_OUTPUT_DRAFT) {
            // The two older output types form one group, in a fixed order whichever member is
            // passed. These are the types matchRepositoryFileType returns for codes 1 and 2.
            rc = new RepositoryFileType[]{SPSS_OUTPUT_VIEWER,SPSS_OUTPUT_DRAFT};
        }
        else if  (sourceType == STATISTICS_DATA || sourceType == STATISTICS_DATA_ZCOMPRESSED) {
            // Example: passing STATISTICS_DATA_ZCOMPRESSED returns {STATISTICS_DATA,
            // STATISTICS_DATA_ZCOMPRESSED}. The data type comes first, not the argument.
            rc = new RepositoryFileType[]{STATISTICS_DATA, STATISTICS_DATA_ZCOMPRESSED};
        }
        else if (sourceType == STATISTICS_CSPLAN || sourceType == STATISTICS_CSAPLAN) {
            rc = new RepositoryFileType[]{STATISTICS_CSPLAN, STATISTICS_CSAPLAN};
        }
        else if (sourceType == STATISTICS_SGT) {
            rc = new RepositoryFileType[]{STATISTICS_SGT};
        }
        else if  (sourceType ==  STATISTICS_XML) {
            rc = new RepositoryFileType[]{STATISTICS_XML};
        }
        else if  (sourceType ==  STATISTICS_SPW) {
            rc = new RepositoryFileType[]{STATISTICS_SPW};
        }
        else if  (sourceType ==  STATISTICS_PY) {
            rc = new RepositoryFileType[]{STATISTICS_PY};
        }
        else if  (sourceType ==  STATISTICS_SBS) {
            rc = new RepositoryFileType[]{STATISTICS_SBS};
        }
        else if  (sourceType ==  STATISTICS_WWD) {
            rc = new RepositoryFileType[]{STATISTICS_WWD};
        }
        else if  (sourceType ==  STATISTICS_SPD) {
            rc = new RepositoryFileType[]{STATISTICS_SPD};
        }
        else if  (sourceType ==  STATISTICS_SPJ) {
            rc = new RepositoryFileType[]{STATISTICS_SPJ};
        }
        else if  (sourceType ==  STATISTICS_SPE) {
            rc = new RepositoryFileType[]{STATISTICS_SPE};
        }
        else if  (sourceType ==  STATISTICS_ZIP) {
            rc = new RepositoryFileType[]{STATISTICS_ZIP};
        }
        else if  (sourceType ==  VisualizationType.MAP) {
            rc = new RepositoryFileType[]{VisualizationType.MAP};
        } else if  (sourceType ==  STATISTICS_VIEWER) {
            rc = new RepositoryFileType[]{STATISTICS_VIEWER};
        }
        else {
            // Every unmatched input, including null, gets a one-element array holding OBJECT,
            // never an empty array.
            rc = new RepositoryFileType[]{RepositoryFileType.OBJECT};
        }
        return rc;
    }

    /**
     * Delegates with the same string, so both overloads give identical results and share the same
     * null precondition.
     */
    public static RepositoryFileType[] getMachingFileFilterTypes(String sourceMimeType, boolean isSearch) {
        // isSearch is ignored
        return getMachingFileFilterTypes(sourceMimeType);
    }

    /**
     * Only Statistics MIME strings and one inline map string are keys. A null argument throws
     * NullPointerException at the first equals call. An older SPSS_ string, or one with no branch
     * such as STATISTICS_SPD_MIME_TYPE, returns the empty array.
     */
    public static RepositoryFileType[] getMachingFileFilterTypes(String sourceMimeType) {
        RepositoryFileType[] rc = new RepositoryFileType[0]; // if we don't match anything - we return an empty array
        // Compared with equals, so an equal text built at run time (for example, read from a
        // request) matches the constant just as the constant itself does.
        if (sourceMimeType.equals(STATISTICS_DATA_MIME_TYPE)) {
            // The zcompressed type comes first and the older SPSS_DATA last. Each group lists its
            // Statistics constants before the older ones that share their extension.
            rc = new RepositoryFileType[]{STATISTICS_DATA_ZCOMPRESSED, STATISTICS_DATA, SPSS_DATA};
        }
        else  if (sourceMimeType.equals(STATISTICS_SYNTAX_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SYNTAX, SPSS_SYNTAX};
        }
        else if (sourceMimeType.equals(STATISTICS_CSPLAN_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_CSPLAN, SPSS_CSPLAN};
        }
        else if (sourceMimeType.equals(STATISTICS_CSAPLAN_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_CSAPLAN, SPSS_CSAPLAN};
        }
        else if (sourceMimeType.equals(STATISTICS_SGT_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SGT, SPSS_SGT};
        }
        else if (sourceMimeType.equals(STATISTICS_XML_MIME_TYPE)) {
            // TEXT_XML is added as a third entry, so the result also covers files tagged with
            // plain text/xml.
            rc = new RepositoryFileType[]{STATISTICS_XML, SPSS_XML, TEXT_XML};
        }
        else if  (sourceMimeType.equals(STATISTICS_SPW_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SPW, SPSS_SPW };
        }
        else if  (sourceMimeType.equals(STATISTICS_PY_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_PY};
        }
        else if (sourceMimeType.equals(STATISTICS_SBS_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SBS, SPSS_SBS};
        }else if (sourceMimeType.equals(STATISTICS_SPE_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SPE};
        }else if (sourceMimeType.equals(STATISTICS_ZIP_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_ZIP};
        }else if (sourceMimeType.equals("application/x-vnd.spss-map")) {
            // Matched by an inline literal rather than a constant of this class, and mapped to
            // VisualizationType.MAP.
            rc = new RepositoryFileType[]{VisualizationType.MAP};
        }
        else if  (sourceMimeType.equals(STATISTICS_SPJ_MIME_TYPE)) {
            rc = new RepositoryFileType[]{STATISTICS_SPJ};
		} else if (sourceMimeType.equals(STATISTICS_WWD_MIME_TYPE)) {
			rc = new RepositoryFileType[] { STATISTICS_WWD };
        } else if  (sourceMimeType.equals(STATISTICS_VIEWER_MIME_TYPE)) {
            // The older SPSS_SPV shares the .spv extension with STATISTICS_VIEWER, so the viewer
            // MIME string returns both.
            rc = new RepositoryFileType[]{STATISTICS_VIEWER, SPSS_SPV};
        }
        return rc;
    }


    //
    // Title description for this file type
    //
    @Override
    public String getTitleDescription() {
        String rc;
        // Matched by reference, only these two constants use the shared output label. Every other
        // instance builds its key from its type name.
        if (this == SPSS_OUTPUT_VIEWER || this == SPSS_OUTPUT_DRAFT) {
            rc = UILocale.getLabel("RepositoryFileType.outputTitle");
        } else {
            // If getFileTypeName() returns "spssData", the key looked up is
            // DescriptorRendererHelper.spssData, so instances with equal type names get the same
            // title.
            rc = UILocale.getLabel("DescriptorRendererHelper." + getFileTypeName());
        }
        return rc;
    }
    

    /**
     * Returns an array of repository file types that are compatible with
     * this type of file, or if no compatible types exist, an array with only
     * this repository file type in it.
     *
     * @return the compatible repository file types.
     */
    @Override
    public RepositoryFileType[] getCompatibleTypes() {
        // Resolves through this instance's MIME string. If getMimeType() returns the string given
        // to the constructor, SPSS_DATA gets the empty array and then the fallback below, while
        // STATISTICS_DATA gets three types.
        RepositoryFileType[] result = getMachingFileFilterTypes(getMimeType());
        // Whenever the call above returns, this fallback ensures the result has at least one
        // element, which is this instance.
        if ( result.length == 0 ) {
            result = new RepositoryFileType[]{this};
        }
        return result;
    }

    //
    // Fills the lookup table if it is still empty before doing the lookup.
    public static RepositoryFileType getRepositoryFileType(String mimeType) {
        // The static block has already called fill() before any static method of this class can
        // run. This branch therefore fires only if the table holds no entries at this point. A
        // table that already holds any entry is left as it is.
        if (MIME_TYPE_TO_REPOSITORY_FILE_TYPE.size() == 0) {
            fill();
        }
        // The lookup itself is done by the base class's static method of the same name. This
        // method hides that method rather than overriding it, so which one runs depends on the
        // class named in the call.
        return RepositoryFileType.getRepositoryFileType(mimeType);
    }
}
