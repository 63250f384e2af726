/*
 * Holds the Polish user-interface texts for data validation and unusual-case identification as a
 * class-based resource bundle. It also has static helpers that return the bundle's base name and
 * its image folder path. ResourceBundle.getBundle, given the base name from
 * getDefaultResourceBundleName and a Polish locale, creates this class through its no-argument
 * constructor. It then reads the key/value table from getContents once and answers getString,
 * getObject and getStringArray calls from that table. The only state is the static table and the
 * path constant, set up at class load and shared by every instance, so the static helpers need no
 * instance.
 */
package com.qualara.java_client.ui.dialogs.validatedata.res;

import java.util.ListResourceBundle;

/**
 * Lookups on an instance go through ListResourceBundle's handleGetObject, which answers from the
 * map built out of getContents and returns null for a key that is not in the table. When getBundle
 * has linked a parent bundle, such a key is then searched in the parent. getString and getObject
 * throw MissingResourceException only when no bundle in the chain has the key. The class name must
 * stay the base name plus the _pl suffix for getBundle to match it to the Polish locale.
 */
public class ValidateDataResBundle_pl extends ListResourceBundle
{
    /**
     * getBundle creates class-based bundles through a public no-argument constructor found by
     * reflection, so this constructor must stay public and parameterless; if it is removed or
     * hidden, loading this class as a bundle fails. Nothing is set up here because all the data
     * sits in static fields initialized when the class loads.
     */
    public ValidateDataResBundle_pl()
    {
    }

    /**
     * ListResourceBundle calls this when it first builds its lookup map, using each row's first
     * element as the key and the second as the value. A null key or value makes that build throw
     * NullPointerException. When a key repeats, the later row replaces the earlier one:
     * IDS_SINGLE_VARIABLE_RULE_DATE_TYPE appears twice, both times as "Data i czas", so the map
     * ends up with one entry for it and getKeys lists it once.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every instance of this class
        // shares it. The lookup map is built from it once per bundle instance, so changing an
        // array element afterwards does not reach a bundle that has already built its map.
        return contents;
    }

    /**
     * Static, so callers need no bundle instance and get the same path whichever locale is active.
     * The path uses slashes and ends with one, so a file name can be appended directly: "x.png"
     * gives ".../validatedata/res/images/x.png".
     */
    public static String getImageFolder()
    {
        // The path has no leading slash. ClassLoader.getResource resolves such a path from the
        // classpath root, while Class.getResource treats it as relative to the calling class's
        // package, so the lookup method decides where it points.
        return "com/qualara/java_client/ui/dialogs/validatedata/res/images/";
    }




    /**
     * Returns the family base name in dotted class-name form, with no locale suffix. When it is
     * passed to ResourceBundle.getBundle with a Polish locale, the candidate names tried include
     * this base name plus "_pl", which is this class. If no candidate bundle matches at all,
     * getBundle throws MissingResourceException.
     */
    public static String getDefaultResourceBundleName()
    {
        // Dots, not slashes, separate the package parts here because getBundle takes a class-style
        // name, while getImageFolder's path uses slashes. Appending "_pl" to this string gives
        // this class's own fully qualified name.
        return "com.qualara.java_client.ui.dialogs.validatedata.res.ValidateDataResBundle";
    }

    /**
     * Each row pairs a key with a value of one of three types: IDK_ keys hold Integer objects, the
     * two COMBO_VALUES keys hold String arrays, and every other key holds a String. Read the
     * Integers with getObject plus a cast and the arrays with getStringArray, since getString
     * casts to String and throws ClassCastException on them. The two predefined-rules messages
     * each carry one %s specifier and \n line breaks. The two rule default names end with a space,
     * and the copy-of PART2 text begins and ends with one, so trimming them alters any joined
     * output.
     */
    private static final Object contents[][] = {
        {
            "IDS_FORMAT_DATE_STRING1", "dd-mmm-rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING2", "dd-mmm-rr"
        }, {
            "IDS_FORMAT_DATE_STRING3", "mm/dd/rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING4", "mm/dd/rr"
        }, {
            "IDS_FORMAT_DATE_STRING5", "dd.mm.rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING6", "dd.mm.rr"
        }, {
            "IDS_FORMAT_DATE_STRING7", "rrrr/mm/dd"
        }, {
            "IDS_FORMAT_DATE_STRING8", "rr/mm/dd"
        }, {
            "IDS_FORMAT_DATE_STRING9", "rrddd"
        }, {
            "IDS_FORMAT_DATE_STRING10", "rrrrddd"
        }, {
            "IDS_FORMAT_DATE_STRING11", "k Kw rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING12", "k Kw rr"
        }, {
            "IDS_FORMAT_DATE_STRING13", "mmm rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING14", "mmm rr"
        }, {
            "IDS_FORMAT_DATE_STRING15", "tt Tydz. rrrr"
        }, {
            "IDS_FORMAT_DATE_STRING16", "tt Tydz. rr"
        }, {
            "IDS_FORMAT_DATE_STRING17", "dd-mmm-rrrr gg:mm"
        }, {
            "IDS_FORMAT_DATE_STRING18", "dd-mmm-rrrr gg:mm:ss"
        }, {
            "IDS_FORMAT_DATE_STRING19", "dd-mmm-rrrr gg:mm:ss.ss"
        }, {
            "IDS_FORMAT_DATE_STRING20", "rrrr-mm-dd gg:mm"
        }, {
            "IDS_FORMAT_DATE_STRING21", "rrrr-mm-dd gg:mm:ss"
        }, {
            "IDS_FORMAT_DATE_STRING22", "rrrr-mm-dd gg:mm:ss.ss"
        }, {
            "IDS_FORMAT_DATE_STRING23", "mm:ss"
        }, {
            "IDS_FORMAT_DATE_STRING24", "mm:ss.ss"
        }, {
            "IDS_FORMAT_DATE_STRING25", "gg:mm"
        }, {
            "IDS_FORMAT_DATE_STRING26", "gg:mm:ss"
        }, {
            "IDS_FORMAT_DATE_STRING27", "gg:mm:ss.ss"
        }, {
            "IDS_FORMAT_DATE_STRING28", "ddd gg:mm"
        }, {
            "IDS_FORMAT_DATE_STRING29", "ddd gg:mm:ss"
        }, {
            "IDS_FORMAT_DATE_STRING30", "ddd gg:mm:ss.ss"
        }, {
            "IDS_FORMAT_DATE_STRING31", "Poniedzia\u0142ek, Wtorek,..."
        }, {
            "IDS_FORMAT_DATE_STRING32", "Pon, Wto, \u015aro,..."
        }, {
            "IDS_FORMAT_DATE_STRING33", "Stycze\u0144, Luty,..."
        }, {
            "IDS_FORMAT_DATE_STRING34", "Sty, Lut, Mar,..."
        }, {
            "IDS_VLD_CAPTION", "Walidacja danych"
        }, {
            "IDS_VLD_VARIABLES_CAPTION", "Zmienne"
        }, {
            "IDS_VLD_VD_VARIABLES_COLON", "Zmienne:"
        }, {
            "IDK_VLD_VD_VARIABLES_COLON_KEY", Integer.valueOf(78)
        }, {
            "IDS_VLD_VD_ANALYSIS_VARIABLES_COLON", "Zmienne analizowane:"
        }, {
            "IDK_VLD_VD_ANALYSIS_VARIABLES_COLON_KEY", Integer.valueOf(65)
        }, {
            "IDS_VLD_VD_CASE_ID_VAR_COLON", "Zmienne identyfikuj\u0105ce obserwacje:"
        }, {
            "IDK_VLD_VD_CASE_ID_VAR_COLON_KEY", Integer.valueOf(67)
        }, {
            "ERR_VLD_VD_MIN_SPEC_ALERT", "Wybierz jedn\u0105 lub wi\u0119cej zmiennych analizowanych, zmiennych identyfikacyjnych lub regu\u0142, kt\u00f3re zamierzasz zastosowa\u0107 do danych."
        }, {
            "IDS_VLD_BC_CAPTION", "Sprawdzenia podstawowe"
        }, {
            "IDS_VLD_BC_ANALYSIS_VARS_CAPTION", "Zmienne analizowane"
        }, {
            "IDS_VLD_BC_FLAG_VAR_CHECK", "Oznacz zmienne, kt\u00f3re nie przesz\u0142y kt\u00f3rego\u015b z wybranych test\u00f3w"
        }, {
            "IDK_VLD_BC_FLAG_VAR_CHECK_KEY", Integer.valueOf(90)
        }, {
            "IDS_VLD_BC_MAX_MIS_VAL_COLON", "Maksymalny procent brak\u00f3w danych:"
        }, {
            "IDK_VLD_BC_MAX_MIS_VAL_COLON_KEY", Integer.valueOf(77)
        }, {
            "IDS_VLD_BC_ALL_VARS", "(Zastosowanie do wszystkich zmiennych)"
        }, {
            "IDS_VLD_BC_MAX_CASES_SINGLE_CAT_COLON", "Maksymalny procent obserwacji w pojedynczej kategorii:"
        }, {
            "IDK_VLD_BC_MAX_CASES_SINGLE_CAT_COLON_KEY", Integer.valueOf(75)
        }, {
            "IDS_VLD_BC_CAT_VARS_ONLY", "(Zastosowanie tylko do zmiennych jako\u015bciowych)"
        }, {
            "IDS_VLD_BC_MAX_CAT_COUNTONE_COLON", "Maksymalny procent kategorii z liczebno\u015bci\u0105 r\u00f3wn\u0105 1:"
        }, {
            "IDK_VLD_BC_MAX_CAT_COUNTONE_COLON_KEY", Integer.valueOf(65)
        }, {
            "IDS_VLD_BC_CAT_VARS_ONLY2", "(Zastosowanie tylko do zmiennych jako\u015bciowych)"
        }, {
            "IDS_VLD_BC_MIN_COEF_VAR_COLON", "Minimalny wsp\u00f3\u0142czynnik zmienno\u015bci:"
        }, {
            "IDK_VLD_BC_MIN_COEF_VAR_COLON_KEY", Integer.valueOf(87)
        }, {
            "IDS_VLD_BC_SACALE_VARS_ONLY", "(Zastosowanie tylko do zmiennych ilo\u015bciowych)"
        }, {
            "IDS_VLD_BC_MIN_STD_DEV_COLON", "Minimalne odchylenie standardowe:"
        }, {
            "IDK_VLD_BC_MIN_STD_DEV_COLON_KEY", Integer.valueOf(83)
        }, {
            "IDS_VLD_BC_SACALE_VARS_ONLY2", "(Zastosowanie tylko do zmiennych ilo\u015bciowych)"
        }, {
            "IDS_VLD_BC_CASE_ID_CAPTION", "Identyfikatory obserwacji"
        }, {
            "IDS_VLD_BC_FLAG_INCOMLETE_CHECK", "Flaga niekompletnych identyfikator\u00f3w"
        }, {
            "IDK_VLD_BC_FLAG_INCOMLETE_CHECK_KEY", Integer.valueOf(73)
        }, {
            "IDS_VLD_BC_FLAG_EMPTY_CHECK", "Flaga pustych obserwacji"
        }, {
            "IDK_VLD_BC_FLAG_EMPTY_CHECK_KEY", Integer.valueOf(85)
        }, {
            "IDS_VLD_BC_FLAG_DUPLICATE_CHECK", "Flaga zduplikowanych identyfikator\u00f3w"
        }, {
            "IDK_VLD_BC_FLAG_DUPLICATE_CHECK_KEY", Integer.valueOf(71)
        }, {
            "IDS_VLD_BC_DEFINE_CASES_COLON", "Definiuj obserwacje przez:"
        }, {
            "IDK_VLD_BC_DEFINE_CASES_COLON_KEY", Integer.valueOf(68)
        }, {
            "ERR_VLD_BC_EMPTY_CASE", "Obserwacja zostaje uznana za pust\u0105, je\u015bli we wszystkich analizowanych zmiennych wyst\u0119puj\u0105 puste warto\u015bci lub braki danych."
        }, {
            "ERR_VLD_BC_ENTER_VALUE", "Wprowad\u017a warto\u015b\u0107."
        }, {
            "ERR_VLD_BC_ENTER_WITHIN_100_VALUE", "Wprowad\u017a warto\u015b\u0107 dodatni\u0105 nie przekraczaj\u0105c\u0105 100."
        }, {
            "IDS_VLD_SVR_DEFINE_CASES_COMBO_VALUES", new String[] {
                "Wszystkie zmienne ze zbioru danych opr\u00f3cz identyfikacyjnych", "Wszystkie analizowane zmienne"
            }
        }, {
            "IDS_VLD_SVR_CAPTION", "Regu\u0142y pojedynczej zmiennej"
        }, {
            "IDS_VLD_SVR_APPLY_RULES", "Aby zastosowa\u0107 regu\u0142y do pojedynczej zmiennej, wybierz t\u0119 zmienn\u0105, a nast\u0119pnie zaznacz jedn\u0105 lub wi\u0119cej regu\u0142."
        }, {
            "IDS_VLD_SVR_SHOWS", "Na li\u015bcie analizowanych zmiennych przedstawione s\u0105 ich rozk\u0142ady na podstawie zeskanowanych obserwacji, bez brak\u00f3w danych. Lista regu\u0142 pokazuje wszystkie te regu\u0142y, kt\u00f3re mog\u0105 zosta\u0107 zastosowane do wybranych zmiennych."
        }, {
            "IDS_VLD_SVR_ANALYSIS_VARS_COLON", "Zmienne analizowane:"
        }, {
            "IDK_VLD_SVR_ANALYSIS_VARS_COLON_KEY", Integer.valueOf(65)
        }, {
            "IDS_VLD_SVR_HEADER_VARIABLE", "Zmienna"
        }, {
            "IDS_VLD_SVR_HEADER_DISTRIBUTION", "Rozk\u0142ad"
        }, {
            "IDS_VLD_SVR_HEADER_MINIMUM", "Minimum"
        }, {
            "IDS_VLD_SVR_HEADER_MAXIMUM", "Maksimum"
        }, {
            "IDS_VLD_SVR_HEADER_RULES", "Regu\u0142y"
        }, {
            "IDS_VLD_SVR_RULES_COLON", "Regu\u0142y:"
        }, {
            "IDK_VLD_SVR_RULES_COLON_KEY", Integer.valueOf(85)
        }, {
            "IDS_VLD_SVR_HEADER_APPLY", "Zastosuj"
        }, {
            "IDS_VLD_SVR_HEADER_NAME", "Nazwa"
        }, {
            "IDS_VLD_SVR_DISPLAY_COLON", "Poka\u017c:"
        }, {
            "IDK_VLD_SVR_DISPLAY_COLON_KEY", Integer.valueOf(80)
        }, {
            "IDS_VLD_SVR_CASES_SCANNED", "Obserwacje zeskanowane: n"
        }, {
            "IDS_VLD_SVR_DEFINE_RULES_3DOT", "Definiuj regu\u0142y..."
        }, {
            "IDK_VLD_SVR_DEFINE_RULES_3DOT_KEY", Integer.valueOf(82)
        }, {
            "IDS_VLD_SVR_VAR_DISTRIBUTIONS", "Rozk\u0142ady zmiennej"
        }, {
            "IDS_VLD_SVR_LIMIT_NUMBER", "Ogranicz liczb\u0119 skanowanych obserwacji"
        }, {
            "IDK_VLD_SVR_LIMIT_NUMBER_KEY", Integer.valueOf(76)
        }, {
            "IDS_VLD_SVR_CASES_COLON", "Obserwacje:"
        }, {
            "IDK_VLD_SVR_CASES_COLON_KEY", Integer.valueOf(67)
        }, {
            "IDS_VLD_SVR_RESCAN", "Skanuj ponownie"
        }, {
            "IDK_VLD_SVR_RESCAN_KEY", Integer.valueOf(83)
        }, {
            "IDS_VLD_SVR_LIMIT_SCANNED", "Ograniczanie liczby skanowanych obserwacji nie ma wp\u0142ywu na liczb\u0119 obserwacji walidowanych."
        }, {
            "IDS_VLD_SVR_DELETE_EXISTING_LINKS", "Usu\u0144 istniej\u0105ce po\u0142\u0105czenia pomi\u0119dzy zmiennymi i regu\u0142ami"
        }, {
            "IDS_VLD_SVR_REDEFINE_LINKS_COMMENT", "Ponownie zdefiniuj po\u0142\u0105czenia pomi\u0119dzy zmiennymi i regu\u0142ami"
        }, {
            "IDS_VLD_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Usu\u0144 istniej\u0105ce regu\u0142y walidacyjne jednej zmiennej"
        }, {
            "IDS_VLD_SVR_REDIFINE_SINGLE_RULES_COMMENT", "Ponownie zdefiniuj istniej\u0105ce regu\u0142y walidacyjne jednej zmiennej"
        }, {
            "ERR_VLD_SVR_ENTER_POSITIVE", "Wprowad\u017a dodatni\u0105 liczb\u0119 obserwacji"
        }, {
            "IDS_VLD_SVR_DISPLAY_COMBO_VALUES", new String[] {
                "Wszystkie zmienne", "Zmienne numeryczne", "Zmienne \u0142a\u0144cuchowe", "Zmienne daty i czasu"
            }
        }, {
            "IDS_VLD_SVR_NO_RULES_SHOWN", "\u017badne regu\u0142y nie zosta\u0142y przedstawione, poniewa\u017c wybrane zmienne s\u0105 r\u00f3\u017cnych typ\u00f3w"
        }, {
            "ERR_VLD_SVR_ENTER_VALID_CASES_RANGE", "Liczba wprowadzonych obserwacji by\u0142a wi\u0119ksza ni\u017c maksymalna dopuszczalna. W zamian zostanie u\u017cyta maksymalna warto\u015b\u0107 (9223372036854775807)."
        }, {
            "IDS_VLD_UNLABELED_VALUE_DESC", "Opcja ta powinna by\u0107 zawsze zaznaczona dla d\u0142ugich zmiennych \u0142a\u0144cuchowych nie posiadaj\u0105cych etykiet warto\u015bci."
        }, {
            "IDS_VLD_CVR_CAPTION", "Regu\u0142y wielu zmiennych"
        }, {
            "IDS_VLD_CVR_RULES_COLON", "Regu\u0142y:"
        }, {
            "IDK_VLD_CVR_RULES_COLON_KEY", Integer.valueOf(85)
        }, {
            "IDS_VLD_CVR_HEADER_APPLY", "Zastosuj"
        }, {
            "IDS_VLD_CVR_HEADER_NAME", "Nazwa"
        }, {
            "IDS_VLD_CVR_HEADER_EXPRESSION", "Wyra\u017cenie"
        }, {
            "IDS_VLD_CVR_PRESS_DEFINE", "Aby zdefiniowa\u0107 regu\u0142y wielu zmiennych, naci\u015bnij przycisk Definiuj regu\u0142y."
        }, {
            "IDS_VLD_CVR_DEFINE_RULES_3DOT", "Definiuj regu\u0142y..."
        }, {
            "IDK_VLD_CVR_DEFINE_RULES_3DOT_KEY", Integer.valueOf(68)
        }, {
            "IDS_VLD_CVR_EXISTING_CROSS_RULES_COMMENT", "Usu\u0144 istniej\u0105ce regu\u0142y walidacyjne wielu zmiennych"
        }, {
            "IDS_VLD_CVR_REDEFINE_CROSS_RULES_COMMENT", "Ponownie definiuj regu\u0142y walidacyjne wielu zmiennych"
        }, {
            "IDS_VLD_OUT_CAPTION", "Wynik"
        }, {
            "IDS_VLD_OUT_REPORT_CAPTION", "Raport dla poszczeg\u00f3lnych obserwacji"
        }, {
            "IDS_VLD_OUT_LISTALL_CHECK", "Lista narusze\u0144 regu\u0142 walidacyjnych przez obserwacj\u0119"
        }, {
            "IDK_VLD_OUT_LISTALL_CHECK_KEY", Integer.valueOf(76)
        }, {
            "IDS_VLD_OUT_MIN_VIOL_COLON", "Minimalna liczba narusze\u0144 regu\u0142 przez obserwacj\u0119, aby zosta\u0142a ona wylistowana:"
        }, {
            "IDK_VLD_OUT_MIN_VIOL_COLON_KEY", Integer.valueOf(77)
        }, {
            "IDS_VLD_OUT_MAXCASES_COLON", "Maksymalna liczba obserwacji w raporcie:"
        }, {
            "IDK_VLD_OUT_MAXCASES_COLON_KEY", Integer.valueOf(75)
        }, {
            "IDS_VLD_OUT_SINGLE_VALIDATION_CAPTION", "Regu\u0142y walidacyjne pojedynczej zmiennej"
        }, {
            "IDS_VLD_OUT_SUM_VIOL_VAR_CHECK", "Podsumuj naruszenia dla analizowanej zmiennej"
        }, {
            "IDK_VLD_OUT_SUM_VIOL_VAR_CHECK_KEY", Integer.valueOf(65)
        }, {
            "IDS_VLD_OUT_SUM_VIOL_RULE_CHECK", "Podsumuj naruszenia dla regu\u0142y"
        }, {
            "IDK_VLD_OUT_SUM_VIOL_RULE_CHECK_KEY", Integer.valueOf(82)
        }, {
            "IDS_VLD_OUT_DISPLAY_CHECK", "Przedstaw statystyki opisowe dla analizowanych zmiennych"
        }, {
            "IDK_VLD_OUT_DISPLAY_CHECK_KEY", Integer.valueOf(68)
        }, {
            "IDS_VLD_OUT_MOVE_CHECK", "Przesu\u0144 obserwacje naruszaj\u0105ce regu\u0142y walidacyjne na pocz\u0105tek aktualnego zbioru danych"
        }, {
            "IDK_VLD_OUT_MOVE_CHECK_KEY", Integer.valueOf(87)
        }, {
            "IDS_VLD_MARK_RULE_OUT_COMMENT", "Zaznacz zmienne wyniku regu\u0142y jak podobne w s\u0142owniku danych programu SPSS Statistics"
        }, {
            "IDS_VLD_LABEL_INVALID", "Niepoprawne"
        }, {
            "IDS_VLD_LABEL_VALID", "Wa\u017cne"
        }, {
            "IDS_VLD_VALDATA_SYN_COMMENT", "Walidacja danych"
        }, {
            "IDS_VLD_SUMCAT_COMMENT", "Podsumowania analizowanych zmiennych jako\u015bciowych"
        }, {
            "IDS_VLD_SUMSCALE_COMMENT", "Podsumowania analizowanych zmiennych ilo\u015bciowych"
        }, {
            "ERR_VLD_OUT_ENTER_POSITIVE_INT", "Wprowad\u017a dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105"
        }, {
            "ERR_VLD_OUT_ENTER_WITHIN_1000_VALUE", "Wprowad\u017a dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 nie przekraczaj\u0105c\u0105 1000."
        }, {
            "IDS_VLD_SAVE_CAPTION", "Zapisz"
        }, {
            "IDS_VLD_SAVE_VARS_COLON", "Charakteryzowane zmienne:"
        }, {
            "IDK_VLD_SAVE_VARS_COLON_KEY", Integer.valueOf(83)
        }, {
            "IDS_VLD_SAVE_HEADER_DESC", "Opis"
        }, {
            "IDS_VLD_SAVE_HEADER_SAVE", "Zapisz"
        }, {
            "IDS_VLD_SAVE_HEADER_NAME", "Nazwa"
        }, {
            "IDS_VLD_SAVE_REPLACE", "Zast\u0105p ju\u017c istniej\u0105ce charakteryzowane zmienne"
        }, {
            "IDK_VLD_SAVE_REPLACE_KEY", Integer.valueOf(69)
        }, {
            "IDS_VLD_SAVE_INDICATOR", "Zapisz zmienne wska\u017anikowe rejestruj\u0105ce wszystkie naruszenia regu\u0142 walidacyjnych"
        }, {
            "IDK_VLD_SAVE_INDICATOR_KEY", Integer.valueOf(73)
        }, {
            "IDS_VLD_SAVE_VARS_TELL", "Zmienne te pokazuj\u0105, czy konkretna warto\u015b\u0107, b\u0105d\u017a kombinacja warto\u015bci, naruszy\u0142a regu\u0142\u0119 walidacyjn\u0105."
        }, {
            "IDS_VLD_SAVE_FACILITATE", "Zmienne te mog\u0105 pom\u00f3c w czyszczeniu i badaniu danych. Jednak\u017ce, zale\u017cnie od liczby regu\u0142, kt\u00f3re zosta\u0142y zastosowane, opcja ta mo\u017ce doda\u0107 wiele nowych zmiennych do aktywnego zbioru danych."
        }, {
            "IDS_VLD_SAVE_NUMBER_VARS", "Ca\u0142kowita liczba zmiennych, kt\u00f3re zostan\u0105 zapisane: "
        }, {
            "IDS_VLD_SAVE_EMPTYCASE_DESC", "Wska\u017anik pustej obserwacji"
        }, {
            "IDS_VLD_SAVE_EMPTYCASE_NAME", "PustaObserwacja"
        }, {
            "IDS_VLD_SAVE_DUP_ID_DESC", "Powt\u00f3rzony identyfikator grupy"
        }, {
            "IDS_VLD_SAVE_DUP_ID_NAME", "Powt\u00f3rzonyIDGrupy"
        }, {
            "IDS_VLD_SAVE_INCOMPL_ID_DESC", "Niekompletny identyfikator"
        }, {
            "IDS_VLD_SAVE_INCOMPL_ID_NAME", "NiekompletnyID"
        }, {
            "IDS_VLD_SAVE_VIOLATIONS_DESC", "Naruszenia regu\u0142 walidacyjnych (ca\u0142kowita liczba)"
        }, {
            "IDS_VLD_SAVE_VIOLATIONS_NAME", "NaruszeniaRegu\u0142Walidacyjnych"
        }, {
            "ERR_VLD_SAVE_REPLACE_VARS", "Czy zast\u0105pi\u0107 istniej\u0105ce zmienne podsumowuj\u0105ce?"
        }, {
            "IDS_VLD_SVAR_RULE_TITLE", "Walidacja danych: Definiuj regu\u0142y walidacyjne"
        }, {
            "IDS_VLD_SVAR_SINGLE_RUES_TAB_CAPTION", "Regu\u0142y pojedynczej zmiennej"
        }, {
            "IDS_VLD_CVAR_RULE_TITLE", "Walidacja danych: Definiuj regu\u0142y walidacyjne"
        }, {
            "IDS_VLD_CVAR_SINGLE_RUES_TAB_CAPTION", "Regu\u0142y wielu zmiennych"
        }, {
            "IDS_LOAD_PREDEF_VALID_RULES_TITLE", "\u0141adowanie predefiniowanych regu\u0142 walidacyjnych"
        }, {
            "IDK_LOAD_PREDEF_VALID_RULES_TITLE_KEY", Integer.valueOf(68)
        }, {
            "IDS_PREDEF_RULES_EXIST_MESG_TEXT", "Regu\u0142y walidacyjne zostan\u0105 za\u0142adowane z katalogu instalacyjnego SPSS Statistics.\n\nPlik:  %s\n\nMo\u017cna zastosowa\u0107 regu\u0142y do swoich danych u\u017cywaj\u0105c okna dialogowego Walidacja danych lub u\u017cy\u0107 ich jako punktu wyj\u015bciowego do definiowania w\u0142asnych regu\u0142.\n\nWszelkie istniej\u0105ce regu\u0142y walidacyjne dla jednej zmiennej w aktywnym zbiorze danych zostan\u0105 zast\u0105pione."
        }, {
            "ERR_PREDEF_RULES_DO_NOT_EXIST_MESG", "Nie mo\u017cna za\u0142adowa\u0107 predefiniowanych regu\u0142, poniewa\u017c pliku zawieraj\u0105cego predefiniowane regu\u0142y nie ma w katalogu instalacyjnym SPSS Statistics.\n\nPlik:  %s"
        }, {
            "IDS_DEFINE_RULES_TITLE", "Definiuj regu\u0142y walidacyjne"
        }, {
            "IDS_DEFINE_RULES_COPY_OF_PART1", "Kopiuj"
        }, {
            "IDS_DEFINE_RULES_COPY_OF_PART2", " Dla: "
        }, {
            "IDS_RULES_TABLE_TITLE", "Regu\u0142y:"
        }, {
            "IDK_RULES_TABLE_TITLE_KEY", Integer.valueOf(82)
        }, {
            "IDS_RULE_DEFINITION", "Definicja regu\u0142y"
        }, {
            "IDS_RULE_NAME", "Nazwa:"
        }, {
            "IDK_RULE_NAME_KEY", Integer.valueOf(78)
        }, {
            "IDS_RULE_TYPE", "Typ:"
        }, {
            "IDK_RULE_TYPE_KEY", Integer.valueOf(84)
        }, {
            "IDS_RULE_DATE_FORMAT", "Format:"
        }, {
            "IDK_RULE_DATE_FORMAT_KEY", Integer.valueOf(70)
        }, {
            "IDS_RULE_VALID_VALUES", "Wa\u017cne warto\u015bci:"
        }, {
            "IDK_RULE_VALID_VALUES_KEY", Integer.valueOf(65)
        }, {
            "IDS_RULE_MINIMUM", "Minimum:"
        }, {
            "IDK_RULE_MINIMUM_KEY", Integer.valueOf(73)
        }, {
            "IDS_RULE_MAXIMUM", "Maksimum:"
        }, {
            "IDK_RULE_MAXIMUM_KEY", Integer.valueOf(83)
        }, {
            "IDS_RULE_VALID_VALUES_MESSAGE_TEXT", "Wprowad\u017a warto\u015b\u0107 minimaln\u0105, maksymaln\u0105 lub obie. Je\u015bli \u017cadna z nich nie zostanie podana, w\u00f3wczas wszystkie warto\u015bci b\u0119d\u0105 traktowane jako mieszcz\u0105ce si\u0119 w przedziale."
        }, {
            "IDS_ALLOW_UNLABELED_VALUES", "Dopuszczaj w okre\u015blonym przedziale warto\u015bci bez etykiet"
        }, {
            "IDK_ALLOW_UNLABELED_VALUES_KEY", Integer.valueOf(68)
        }, {
            "IDS_ALLOW_NONINTEGER_VALUES", "Zezwalaj na nieca\u0142kowite warto\u015bci w podanym przedziale"
        }, {
            "IDK_ALLOW_NONINTEGER_VALUES_KEY", Integer.valueOf(90)
        }, {
            "IDS_VALID_VALUES_VALUES", "Warto\u015bci:"
        }, {
            "IDK_VALID_VALUES_VALUES_KEY", Integer.valueOf(84)
        }, {
            "IDS_IGNORE_CASE_CHECKING_VALUES", "Ignoruj obserwacj\u0119 podczas sprawdzania warto\u015bci"
        }, {
            "IDK_IGNORE_CASE_CHECKING_VALUES_KEY", Integer.valueOf(73)
        }, {
            "IDS_ALLOW_USER_MISSING_VALUES", "Dopuszczaj braki danych u\u017cytkownika"
        }, {
            "IDK_ALLOW_USER_MISSING_VALUES_KEY", Integer.valueOf(87)
        }, {
            "IDS_ALLOW_SYSTEM_MISSING_VALUES", "Zezwalaj na systemowe braki danych"
        }, {
            "IDK_ALLOW_SYSTEM_MISSING_VALUES_KEY", Integer.valueOf(89)
        }, {
            "IDS_ALLOW_BLANK_VALUES", "Zezwalaj na warto\u015bci puste"
        }, {
            "IDK_ALLOW_BLANK_VALUES_KEY", Integer.valueOf(79)
        }, {
            "IDS_SINGLE_NEW_RULE", "Nowa"
        }, {
            "IDK_SINGLE_NEW_RULE_KEY", Integer.valueOf(78)
        }, {
            "IDS_SINGLE_DUPLICATE_RULE", "Duplikuj"
        }, {
            "IDK_SINGLE_DUPLICATE_RULE_KEY", Integer.valueOf(85)
        }, {
            "IDS_SINGLE_DELETE_RULE", "Usu\u0144"
        }, {
            "IDK_SINGLE_DELETE_RULE_KEY", Integer.valueOf(85)
        }, {
            "IDS_SINGLE_VARIABLE_RULES_TAB_TITLE", "Regu\u0142y pojedynczej zmiennej"
        }, {
            "IDS_SINGLE_VARIABLE_RULE_DEFAULT_NAME", "Regu\u0142aPojedynczejZmiennej "
        }, {
            "IDS_SINGLE_VARIABLE_RULE_NUMERIC_TYPE", "Numeryczna"
        }, {
            "IDS_SINGLE_VARIABLE_RULE_STRING_TYPE", "\u0141a\u0144cuchowa"
        }, {
            "IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Data i czas"
        }, {
            "IDS_VALID_VALUE_WITHIN_RANGE", "Warto\u015bci z przedzia\u0142u"
        }, {
            "IDS_VALID_VALUE_WITHIN_LIST", "Lista warto\u015bci"
        }, {
            "IDS_SINGLE_VARIABLE_RULE_DATE_TYPE", "Data i czas"
        }, {
            "IDS_RULE_NAME_COLOUMN", "Nazwa"
        }, {
            "IDS_RULE_TYPE_COLOUMN", "Typ"
        }, {
            "ERR_RULE_NAME_ERROR", "Wprowad\u017a unikaln\u0105 nazw\u0119 dla regu\u0142y."
        }, {
            "ERR_RULE_VALUE_ERROR", "Warto\u015b\u0107 musi by\u0107 zgodna z typem i formatem regu\u0142y."
        }, {
            "ERR_GRID_EMPTY_ERROR", "W siatce danych musi by\u0107 zdefiniowana co najmniej jedna warto\u015b\u0107."
        }, {
            "ERR_MIN_MAX_ERROR", "Warto\u015b\u0107 minimalna nie mo\u017ce przekracza\u0107 warto\u015bci maksymalnej."
        }, {
            "ERR_CLEAR_GRID_MESSAGE", "Czy wyczy\u015bci\u0107 kom\u00f3rki siatki?"
        }, {
            "ERR_RULE_IS_LINKED", "Regu\u0142a jest po\u0142\u0105czona z jedn\u0105 lub wieloma zmiennymi. Wszystkie po\u0142\u0105czenia zawieraj\u0105ce t\u0105 regu\u0142\u0119 zostan\u0105 wyczyszczone."
        }, {
            "IDS_DEFRULES_CVR_EXISTING_CROSS_RULES_COMMENT", "Usu\u0144 istniej\u0105ce regu\u0142y walidacyjne wielu zmiennych"
        }, {
            "IDS_DEFRULES_CVR_REDEFINE_CROSS_RULES_COMMENT", "Ponownie definiuj regu\u0142y walidacyjne wielu zmiennych"
        }, {
            "IDS_DEFRULES_SVR_DELETE_SINGLE_VAR_RULES_COMMENT", "Usu\u0144 istniej\u0105ce regu\u0142y walidacyjne jednej zmiennej"
        }, {
            "IDS_DEFRULES_SVR_REDIFINE_SINGLE_RULES_COMMENT", "Ponownie zdefiniuj istniej\u0105ce regu\u0142y walidacyjne jednej zmiennej"
        }, {
            "IDS_DEFRULES_SVR_DELETE_EXISTING_LINKS", "Usu\u0144 istniej\u0105ce po\u0142\u0105czenia pomi\u0119dzy zmiennymi i regu\u0142ami"
        }, {
            "IDS_DEFRULES_SVR_REDEFINE_LINKS_COMMENT", "Ponownie zdefiniuj po\u0142\u0105czenia pomi\u0119dzy zmiennymi i regu\u0142ami"
        }, {
            "IDS_CROSS_NEW_RULE", "Nowa"
        }, {
            "IDK_CROSS_NEW_RULE_KEY", Integer.valueOf(78)
        }, {
            "IDS_CROSS_DUPLICATE_RULE", "Duplikuj"
        }, {
            "IDK_CROSS_DUPLICATE_RULE_KEY", Integer.valueOf(68)
        }, {
            "IDS_CROSS_DELETE_RULE", "Usu\u0144"
        }, {
            "IDK_CROSS_DELETE_RULE_KEY", Integer.valueOf(85)
        }, {
            "IDS_CROSS_VARIABLE_RULES_TAB_TITLE", "Regu\u0142y wielu zmiennych"
        }, {
            "IDS_LOGICAL_EXPRESSION", "Wyra\u017cenie logiczne (powinno przybiera\u0107 warto\u015b\u0107 1 dla nieprawid\u0142owej obserwacji):"
        }, {
            "IDK_LOGICAL_EXPRESSION_KEY", Integer.valueOf(76)
        }, {
            "IDS_SOURCE_VARIABLES", "Zmienne:"
        }, {
            "IDK_SOURCE_VARIABLES_KEY", Integer.valueOf(78)
        }, {
            "IDS_INSERT_BUTTON_VARIABLES", "Wstaw"
        }, {
            "IDK_INSERT_BUTTON_VARIABLES_KEY", Integer.valueOf(83)
        }, {
            "IDS_INSERT_BUTTON_FUNCTIONS", "Wstaw"
        }, {
            "IDK_INSERT_BUTTON_FUNCTIONS_KEY", Integer.valueOf(84)
        }, {
            "IDS_FUNCTIONS_AND_SPECIAL_VARIABLES", "Funkcje i zmienne specjalne:"
        }, {
            "IDS_FUNCTIONS_TITLE", "Funkcja:"
        }, {
            "IDK_FUNCTIONS_TITLE_KEY", Integer.valueOf(70)
        }, {
            "IDS_DISPLAY_GROUP", "Wy\u015bwietl:"
        }, {
            "IDK_DISPLAY_GROUP_KEY", Integer.valueOf(89)
        }, {
            "IDS_DESCRIPTION_TITLE", "Opis:"
        }, {
            "IDK_DESCRIPTION_TITLE_KEY", Integer.valueOf(83)
        }, {
            "IDS_CROSS_VARIABLE_RULE_DEFAULT_NAME", "Regu\u0142aZmiennychKrzy\u017cowych "
        }, {
            "IDS_IDENTIFY_UNUSUAL_CASES_SYNTAX_TITLE", "Zidentyfikuj obserwacje nietypowe"
        }, {
            "IDS_IDENTIFY_UNUSUAL_CASES", "Zidentyfikuj obserwacje nietypowe"
        }, {
            "IDS_IDENTIFY_UNUSUAL_VARIABLES_CAPTION", "Zmienne"
        }, {
            "IDS_IDENTIFY_UNUSUAL_OUTPUT_CAPTION", "Wynik"
        }, {
            "IDS_IDENTIFY_UNUSUAL_SAVE_CAPTION", "Zapisz"
        }, {
            "IDS_IDENTIFY_UNUSUAL_MIS_VAL_CAPTION", "Braki danych"
        }, {
            "IDS_IDENTIFY_UNUSUAL_OPTIONS_CAPTION", "Opcje"
        }, {
            "IDS_ANALYSIS_VARIABLES", "Zmienne analizowane:"
        }, {
            "IDK_ANALYSIS_VARIABLES_KEY", Integer.valueOf(65)
        }, {
            "IDS_VARIABLES", "Zmienne:"
        }, {
            "IDK_VARIABLES_KEY", Integer.valueOf(78)
        }, {
            "IDS_CASE_IDENTIFIER_VARIABLES", "Zmienna identyfikuj\u0105ca obserwacje:"
        }, {
            "IDK_CASE_IDENTIFIER_VARIABLES_KEY", Integer.valueOf(67)
        }, {
            "IDS_MEASUREMENT_LABELS", "Zmiana poziomu pomiaru zmiennej jest mo\u017cliwa przez naci\u015bni\u0119cie prawego przycisku myszy na nazwie zmiennej."
        }, {
            "IDS_LIST_UNUSUAL_CHECK", "Lista wyj\u0105tkowych obserwacji i przyczyny, dla kt\u00f3rych zosta\u0142y uznane za nietypowe"
        }, {
            "IDK_LIST_UNUSUAL_CHECK_KEY", Integer.valueOf(76)
        }, {
            "IDS_SUMMARIES", "Podsumowania"
        }, {
            "IDS_PEER_GROUP_NORMS_CHECK", "Normy grup obserwacji o zbli\u017conych warto\u015bciach"
        }, {
            "IDK_PEER_GROUP_NORMS_CHECK_KEY", Integer.valueOf(69)
        }, {
            "IDS_ANOMALY_INDICES_CHECK", "Indeksy anomalii"
        }, {
            "IDK_ANOMALY_INDICES_CHECK_KEY", Integer.valueOf(65)
        }, {
            "IDS_REASON_OCCURENCE_CHECK", "Wyst\u0105pienia analizowanej zmiennej jako przyczyny"
        }, {
            "IDK_REASON_OCCURENCE_CHECK_KEY", Integer.valueOf(83)
        }, {
            "IDS_CASE_PROCESSED_CHECK", "Informacje o analizowanych danych"
        }, {
            "IDK_CASE_PROCESSED_CHECK_KEY", Integer.valueOf(67)
        }, {
            "IDS_PEER_GROUP_NORMS_LABEL", "Grupy o zbli\u017conych warto\u015bciach s\u0105 grupami obserwacji, kt\u00f3re posiadaj\u0105 podobne warto\u015bci w analizowanych zmiennych. Opcja ta wy\u015bwietla rozk\u0142ady analizowanych zmiennych w grupach o zbli\u017conych warto\u015bciach."
        }, {
            "IDS_ANOMALY_INDICES_LABEL", "Indeks anomalii mierzy nietypowo\u015b\u0107 obserwacji z uwzgl\u0119dnieniem jej przynale\u017cno\u015bci do grupy o zbli\u017conych warto\u015bciach. Opcja ta wy\u015bwietla rozk\u0142ad warto\u015bci wska\u017anika anomalii w\u015br\u00f3d obserwacji nietypowych."
        }, {
            "IDS_REASON_OCCURENCE_LABEL", "Informacje o tym, jak cz\u0119sto ka\u017cda z analizowanych zmiennych by\u0142a odpowiedzialna za sklasyfikowanie obserwacji jako nietypowej."
        }, {
            "IDS_CASE_PROCESSED_LABEL", "Podsumowania rozk\u0142adu obserwacji w\u0142\u0105czonych i wy\u0142\u0105czonych z analizy."
        }, {
            "ERR_OUTPUT_ERROR", "Nie za\u017c\u0105dano wyniku, wybierz jeden lub wi\u0119cej element\u00f3w z zak\u0142adki Wynik lub Zapisz"
        }, {
            "IDS_SAVE_VARIABLES", "Zapisz zmienne"
        }, {
            "IDS_ANOMALY_INDEX_CHECK", "Indeks anomalii"
        }, {
            "IDK_ANOMALY_INDEX_CHECK_KEY", Integer.valueOf(65)
        }, {
            "IDS_PEER_GROUPS_CHECK", "Grupy o zbli\u017conych warto\u015bciach"
        }, {
            "IDK_PEER_GROUPS_CHECK_KEY", Integer.valueOf(85)
        }, {
            "IDS_REASONS_CHECK", "Przyczyny"
        }, {
            "IDK_REASONS_CHECK_KEY", Integer.valueOf(67)
        }, {
            "IDS_REPLACE_CHECK", "Zast\u0105p istniej\u0105ce zmienne, kt\u00f3re maj\u0105 takie same nazwy lub trzony nazw"
        }, {
            "IDK_REPLACE_CHECK_KEY", Integer.valueOf(67)
        }, {
            "IDS_ANOMALY_INDEX_LABEL", "Indeks ten mierzy nietypowo\u015b\u0107 ka\u017cdej obserwacji z uwzgl\u0119dnieniem jej przynale\u017cno\u015bci do grupy obserwacji o zbli\u017conych warto\u015bciach."
        }, {
            "IDS_PEER_GROUPS_LABEL", "Grupa obserwacji o zbli\u017conych warto\u015bciach zapisywana jest przy pomocy trzech zmiennych: identyfikatora, licznika obserwacji oraz rozmiaru wyra\u017conego jako procent obserwacji w analizie."
        }, {
            "IDS_REASONS_LABEL", "Przyczyny zapisywane s\u0105 przy pomocy czterech zmiennych: nazwy zmiennej przyczyn, warto\u015bci zmiennej przyczyn, normy grupy o zbli\u017conych warto\u015bciach oraz pomiaru wp\u0142ywu dla zmiennej przyczyn."
        }, {
            "IDS_EXPORT_MODEL_FILE", "Eksportuj plik modelu"
        }, {
            "IDS_FILE_LABEL", "Plik:"
        }, {
            "IDK_FILE_LABEL_KEY", Integer.valueOf(80)
        }, {
            "IDS_BROWSE_BUTTON", "Przegl\u0105daj..."
        }, {
            "IDK_BROWSE_BUTTON_KEY", Integer.valueOf(69)
        }, {
            "IDS_ANOMALY_NAME_LABEL", "Nazwa:"
        }, {
            "IDK_ANOMALY_NAME_LABEL_KEY", Integer.valueOf(78)
        }, {
            "IDS_PEER_ROOT_NAME_LABEL", "Trzon nazwy:"
        }, {
            "IDK_PEER_ROOT_NAME_LABEL_KEY", Integer.valueOf(79)
        }, {
            "IDS_REASONS_ROOT_NAME_LABEL", "Trzon nazwy:"
        }, {
            "IDK_REASONS_ROOT_NAME_LABEL_KEY", Integer.valueOf(84)
        }, {
            "ERR_UNUSUAL_INVALID_SPSSNAME", "Wprowad\u017a poprawn\u0105 nazw\u0119 zmiennej."
        }, {
            "IDS_FILE_CHOOSER_TITLE", "Wska\u017c plik modelu"
        }, {
            "IDS_FILE_CHOOSER_FILE_DESC", "Extensible Markup Language (*.xml)"
        }, {
            "IDS_FILE_CHOOSER_FILE_EXT", "xml"
        }, {
            "IDS_UNUSUAL_REPLACE_DUP_VAR_LABEL", "Nast\u0119puj\u0105ce zmienne zostan\u0105 zast\u0105pione:"
        }, {
            "IDS_EXCLUDE_MISSING_VAL", "Wy\u0142\u0105cz braki danych z analizy"
        }, {
            "IDK_EXCLUDE_MISSING_VAL_KEY", Integer.valueOf(65)
        }, {
            "IDS_EXCLUDE_MISSING_VAL_LABEL", "Zdefiniowane przez u\u017cytkownika oraz systemowe braki danych s\u0105 wykluczane z analizy"
        }, {
            "IDS_INCLUDE_MISSING_VAL", "Uwzgl\u0119dnij braki danych w analizie"
        }, {
            "IDK_INCLUDE_MISSING_VAL_KEY", Integer.valueOf(73)
        }, {
            "IDS_INCLUDE_MISSING_VAL_LABEL", "Dla zmiennych ilo\u015bciowych systemowe oraz zdefiniowane przez u\u017cytkownika braki danych s\u0105 zast\u0119powane \u015bredni\u0105 og\u00f3ln\u0105 zmiennej. Dla zmiennych jako\u015bciowych, braki danych zdefiniowane przez u\u017cytkownika oraz systemowe braki danych s\u0105 \u0142\u0105czone i w\u0142\u0105czane do analizy jako osobna kategoria."
        }, {
            "IDS_USE_PROPORTION_CHECK", "U\u017cyj proporcji brakuj\u0105cych warto\u015bci na obserwacj\u0119 jako zmiennej w analizie"
        }, {
            "IDK_USE_PROPORTION_CHECK_KEY", Integer.valueOf(85)
        }, {
            "IDS_UNUSUAL_OPTIONS_CRITERIA_CAPTION", "Kryteria identyfikacji nietypowych obserwacji"
        }, {
            "IDS_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO", "Odsetek obserwacji z najwi\u0119kszymi warto\u015bciami wska\u017anika anomalii"
        }, {
            "IDK_UNUSUAL_OPTIONS_PERCENT_CASES_RADIO_KEY", Integer.valueOf(69)
        }, {
            "IDS_UNUSUAL_OPTIONS_PERCENT_COLON", "Procent:"
        }, {
            "IDK_UNUSUAL_OPTIONS_PERCENT_COLON_KEY", Integer.valueOf(67)
        }, {
            "IDS_UNUSUAL_OPTIONS_FIXED_RADIO", "Ustalona liczba obserwacji z najwi\u0119kszymi warto\u015bciami wska\u017anik\u00f3w anomalii"
        }, {
            "IDK_UNUSUAL_OPTIONS_FIXED_RADIO_KEY", Integer.valueOf(66)
        }, {
            "IDS_UNUSUAL_OPTIONS_NUMBER", "Liczba:"
        }, {
            "IDK_UNUSUAL_OPTIONS_NUMBER_KEY", Integer.valueOf(76)
        }, {
            "IDS_UNUSUAL_OPTIONS_IDENTIFY_CHECK", "Identyfikuj tylko te obserwacje, kt\u00f3rych warto\u015b\u0107 indeksu anomalii jest r\u00f3wna b\u0105d\u017a przekracza warto\u015b\u0107 minimaln\u0105"
        }, {
            "IDK_UNUSUAL_OPTIONS_IDENTIFY_CHECK_KEY", Integer.valueOf(73)
        }, {
            "IDS_UNUSUAL_OPTIONS_CUTOFF_COLON", "Punkt odci\u0119cia:"
        }, {
            "IDK_UNUSUAL_OPTIONS_CUTOFF_COLON_KEY", Integer.valueOf(80)
        }, {
            "IDS_UNUSUAL_OPTIONS_MAX_REASONS_COLON", "Maksymalna liczba przyczyn:"
        }, {
            "IDK_UNUSUAL_OPTIONS_MAX_REASONS_COLON_KEY", Integer.valueOf(65)
        }, {
            "IDS_UNUSUAL_OPTIONS_SPECIFY_TEXT", "Podaj liczb\u0119 przyczyn raportowanych w wyniku i dodawanych do aktywnego zbioru danych, je\u015bli zmienne przyczyn s\u0105 zapisywane. Wprowadzona warto\u015b\u0107 jest odpowiednio zmniejszana, je\u015bli przekracza liczb\u0119 analizowanych zmiennych."
        }, {
            "IDS_UNUSUAL_OPTIONS_NUMBER_CAPTION", "Liczba grup o zbli\u017conych warto\u015bciach"
        }, {
            "IDS_UNUSUAL_OPTIONS_MIN_COLON", "Minimum:"
        }, {
            "IDK_UNUSUAL_OPTIONS_MIN_COLON_KEY", Integer.valueOf(78)
        }, {
            "IDS_UNUSUAL_OPTIONS_MAX_COLON", "Maksimum:"
        }, {
            "IDK_UNUSUAL_OPTIONS_MAX_COLON_KEY", Integer.valueOf(77)
        }, {
            "ERR_UNUSUAL_OPTIONS_PERCENTAGE_ERROR", "Wprowad\u017a warto\u015b\u0107 dodatni\u0105 nie przekraczaj\u0105c\u0105 100."
        }, {
            "ERR_UNUSUAL_OPTIONS_INTEGER_ERROR", "Wprowad\u017a dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105"
        }, {
            "ERR_UNUSUAL_OPTIONS_MINMAX_ERROR", "Warto\u015b\u0107 minimalna nie mo\u017ce przekracza\u0107 warto\u015bci maksymalnej."
        }, {
            "ERR_UNUSUAL_OPTIONS_MAX_REASON_ERROR", "Wprowad\u017a warto\u015b\u0107 nie przekraczaj\u0105c\u0105 100."
        }, {
            "ERR_UNUSUAL_OPTIONS_CUTOFF_ERROR", "Wprowad\u017a dodatni\u0105 warto\u015b\u0107."
        }, {
            "ERR_UNUSUAL_OPTIONS_REASON_ERROR", "Wprowad\u017a warto\u015b\u0107."
        }
    };
    /**
     * Private compile-time constant holding the same text as getImageFolder's result. That method
     * returns its own literal rather than this field, so the two stay equal only if both are
     * edited together.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/validatedata/res/images/";

}
