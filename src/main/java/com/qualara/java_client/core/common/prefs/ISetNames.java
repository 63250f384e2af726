package com.qualara.java_client.core.common.prefs;

/**
 * ISetNames.java
 * This interface defines names of all sets both Syntax and Preference
 */

public interface ISetNames {
    // preference settings
    static final String SET_OTEMPLATE_KEY    = "_OTemplate";
    /**
     * The keys that start with an underscore are the same values listed in
     * ALWAYS_UNDERSCORE_ARRAY, apart from SET_PFILE.
     */
    static final String SET_DTEMPLATE_KEY    = "_DTemplate";
    static final String SET_STEMPLATE_KEY    = "_STemplate";

    /**
     * The CCA to CCE keys are distinct values; each is its own preference name.
     */
    static final String SET_CCA              = "CCA";
    static final String SET_CCB              = "CCB";
    static final String SET_CCC              = "CCC";
    static final String SET_CCD              = "CCD";
    static final String SET_CCE              = "CCE";
    static final String SET_CTEMPLATE_KEY    = "CTemplate";

    static final String SET_BOX_KEY          = "Box";
    static final String SET_DEF_OLANG_KEY    = "DefOLang";
    static final String SET_EPOCH_KEY        = "Epoch";
    static final String SET_FORMAT_KEY       = "Format";
    static final String SET_HEADER_KEY       = "Header";
    static final String SET_JOURNAL_KEY      = "Journal";
    static final String SET_LENGTH_KEY       = "Length";
    static final String SET_LOCALE_KEY       = "Locale";
    static final String SET_OLANG_KEY        = "OLang";
    static final String SET_PDFLANG_KEY      = "PdfLang";

    /**
     * The output and table key pairs differ by prefix, so "ONumbers" and "TNumbers" are two
     * separate settings.
     */
    static final String SET_OUT_VALUES       = "ONumbers";
    static final String SET_OUT_VARS         = "OVars";
    static final String SET_OUT_APPEARANCE   = "OutAppearance";

    static final String SET_PFILE            = "_PFile";

    static final String SET_PRINTBACK_KEY    = "Printback";

    /** RNG (Random Number Generator) key */
    static final String SET_RNG_KEY          = "RNG";

    /**
     * SET_SCALE_MIN ("Scalemin") and SET_SCALEMIN_KEY ("SCALEMIN") differ only in case.
     * Preferences keys are case sensitive, so they name two separate entries.
     */
    static final String SET_SCALE_MIN        = "Scalemin";
    static final String SET_SMALL_KEY        = "Small";

    static final String SET_TABLE_COL_ADJ    = "TFit";
    static final String SET_TABLE_LOOK       = "TLook";
    static final String SET_TABLE_VALUES     = "TNumbers";
    static final String SET_TABLE_VARS       = "TVars";
    static final String SET_UNICODE_KEY      = "Unicode";
    static final String SET_WIDTH_KEY        = "Width";
    static final String SET_WORKSPACE_KEY    = "WorkSpace";

    // extended settings

    /** FUZZBITS key */
    static final String SET_FUZZ_BITS_KEY    = "FUZZBITS";
    /** MIOUTPUT key */
    static final String SET_MI_OUTPUT_KEY    = "MIOUTPUT";
    /** ROWSBREAK (rows break) key */
    static final String SET_ROWSBREAK_KEY    = "ROWSBREAK";
    /** CELLSBREAK (cells break) key */
    static final String SET_CELLSBREAK_KEY   = "CELLSBREAK";
    /** TOLERANCE key */
    static final String SET_TOLERANCE_KEY    = "TOLERANCE";
    /** SCALEMIN key */
    static final String SET_SCALEMIN_KEY     = "SCALEMIN";
    /** TYPELESSMIN key */
    static final String SET_TYPELESSMIN_KEY  = "TYPELESSMIN";
    /** TABLERENDER (Fast Tables) key */
    static final String SET_FASTTABLES_KEY   = "TABLERENDER";
    /** DIGITGROUPING key */
    static final String SET_DIGITGROUPING_KEY= "DIGITGROUPING";
    /** LEADZERO key */
    static final String SET_LEAD_ZERO_KEY    = "LEADZERO";
    /** ODISPLAY key */
    static final String SET_DISPLAY_MV_KEY    = "ODISPLAY";
    /**  BASE TEXT DIRECTION **/
    static final String SET_BASE_TEXT_DIRECTION = "BASETEXTDIRECTION";
    /** COMMENTTEXT (Comment text) key For printback reference */
    static final String SET_COMMENTTEXT_KEY  = "SUMMARY";

    /** Threads ( set workers ) */
    static final String SET_THREADS = "THREADS";

    /**  Some sets always need _values stored in platform preferences */
    static final String[] ALWAYS_UNDERSCORE_ARRAY = {SET_OUT_APPEARANCE,
                                                     SET_OTEMPLATE_KEY,
                                                     SET_DTEMPLATE_KEY,
                                                     SET_STEMPLATE_KEY  };

}
