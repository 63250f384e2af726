/*
 * Writes default menu layouts into java.util.prefs nodes. Each public static save method fills the
 * node it is given with one menu for one window kind (data, syntax or output) or with a menu
 * shared between kinds. An item is stored with its position index as the key and an action name or
 * "separator" as the value. A submenu is a child node named "index;name", and its own keys follow
 * the same scheme at any depth. Three of the File-menu builders start with
 * buildDataMenuFirstGroup, continue with the MenuIndex counter it returns, and finish with
 * addFileExitMenus, so those calls must run in that order on one counter.
 */
package com.qualara.java_client.ui.doc_types.doc_util;

import com.ibm.spss.common.licensing.LicenseManager;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.licensing.SPSSLic;
import com.qualara.java_client.ui.doc_types.IActionConstants;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.TraceSettings;

import java.util.prefs.Preferences;

/**
 * This class provides the default application menu structures stored in the preferences.
 */
public class MenuMgr implements IActionConstants {

    /**
     *<p>
     *The following methods define the menu structure. Each menu entry is stored under
     *its position index. A value names the action of a menu item (or "separator"),
     *while a child node named "index;group" holds the items of a submenu.
     */

    public static void saveDataFileMenuDefaultPreferences(Preferences sharedPrefs) {

        String strMenuIndex = null;

        // Fills the data-window File menu. The shared first group (New, Open, Import and a
        // separator) takes top-level indexes 0 to 3, so the returned counter stands at 3 and the
        // next call yields "4" for file_close. Every later entry takes the next index from the
        // same counter. Inserting, removing or conditionally skipping a line therefore shifts the
        // position of every entry after it.
        MenuIndex menuIndex = buildDataMenuFirstGroup(sharedPrefs);
        strMenuIndex = menuIndex.getNextMenuIndexString();
        // put stores the value under the key, replacing any value already there. Nothing in this
        // class removes keys, so running it on a node that already holds a longer or differently
        // conditioned layout leaves those extra keys in place. No flush is done here; the backing
        // store receives the change whenever the Preferences implementation or a caller flushes.
        sharedPrefs.put(strMenuIndex, file_close);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_all_data);

        // Passing true makes the returned index end in ';', so with the defaults the child node is
        // named "8;" followed by the file_export value. The entries at 4 to 7 are close, save,
        // save as and save all.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        // Preferences.node creates the child if it does not exist and otherwise returns the
        // existing one. Node names may not contain '/' and are limited to
        // Preferences.MAX_NAME_LENGTH characters, so the index prefix plus the action name must
        // fit within that limit.
        Preferences exportPrefs = sharedPrefs.node(strMenuIndex + file_export);

        // Submenu keys restart at 0 inside the child node. They are written as fixed literals
        // rather than through the counter, so they do not move any top-level position.
        exportPrefs.put("0", file_export_to_database);
        exportPrefs.put("1", "separator");
        exportPrefs.put("2", file_export_data_excel);
        exportPrefs.put("3", file_export_data_csv_text);
        exportPrefs.put("4", file_export_data_tab);
        exportPrefs.put("5", file_export_data_fixed_text);
        exportPrefs.put("6", file_export_data_sas);
        exportPrefs.put("7", file_export_data_stata);
        exportPrefs.put("8", file_export_data_dbase);
        exportPrefs.put("9", file_export_data_lotus);
        exportPrefs.put("10", file_export_data_sylk);
        // The Windows-only export entry takes key 11. On every other OS type the export submenu
        // ends at key 10.
        if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
            exportPrefs.put("11", file_export_to_dimensions);
        }

        // Back on the top-level counter: with the defaults this is index 9, directly after the
        // export submenu node at 8.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_read_only_data);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_revert_tosaved_data);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_rename_dataset);

        // The file-info submenu node lands at index 13 with the defaults, after rename dataset at
        // 12.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        Preferences loPrefs = sharedPrefs.node(strMenuIndex + file_info);
        loPrefs.put("0", file_working_file_info);
        loPrefs.put("1", file_external_file_info);

        // With the defaults, cache data and stop processor take 14 and 15.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_cache_data);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_stop_processor);

        // Only remote-capable on-premises builds consume two more top-level indexes here: switch
        // server at 16 and the file_per submenu node at 17. Without this block, the separator that
        // follows takes 16 instead of 18, and every later entry moves down by two.
        if (VersionInfo.allowRemoteServer() && VersionInfo.IsApplicationOnPrem()) {
            strMenuIndex = menuIndex.getNextMenuIndexString();
            sharedPrefs.put(strMenuIndex, file_switch_server);

            strMenuIndex = menuIndex.getNextMenuIndexString(true);
            // The file_per submenu gets six literal keys, 0 to 5, and none of them is conditional.
            Preferences perPrefs = sharedPrefs.node(strMenuIndex + file_per);
            perPrefs.put("0", file_per_connect);
            perPrefs.put("1", file_per_store);
            perPrefs.put("2", file_per_publish);
            perPrefs.put("3", file_per_addfile);
            perPrefs.put("4", file_per_retrieve);
            perPrefs.put("5", file_per_download);
        }

        // The print group follows. With the remote block it occupies 18 to 21 (separator, preview,
        // print, separator); without the block it occupies 16 to 19.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print_preview);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        strMenuIndex = menuIndex.getNextMenuIndexString();
        // file_welcome is the last plain entry before the two list nodes: 22 with the remote
        // block, 20 without it.
        sharedPrefs.put(strMenuIndex, file_welcome);

        // Creates the file_MRUD child node with no entries of its own; only its position in the
        // menu is fixed here. Its index is 23 with the remote block and 21 without it.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUD);

        // Same as the node above for file_MRUF, one index later.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUF);

        // Appends the closing group on the same counter, so its entries follow file_MRUF directly.
        // On a non-MAC system with the remote block present, which implies an on-premises build,
        // this gives a separator at 25 and file_exit at 26.
        addFileExitMenus(sharedPrefs, menuIndex);
    }

    /**
     * Adds the closing group of a File menu, continuing the caller's counter. On any OS type other
     * than MAC it writes a separator, then a sign-out-and-exit entry when the application is not
     * on-premises, then file_exit. On MAC it writes neither a separator nor an exit entry, only
     * the sign-out-and-quit entry when not on-premises. An on-premises MAC build therefore adds
     * nothing here and uses no further indexes.
     */
    private static void addFileExitMenus(Preferences sharedPrefs, MenuIndex menuIndex) {
        String strMenuIndex;
        if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
            strMenuIndex = menuIndex.getNextMenuIndexString();
            sharedPrefs.put(strMenuIndex, "separator");

            if (!VersionInfo.IsApplicationOnPrem()) {
                strMenuIndex = menuIndex.getNextMenuIndexString();
                // This value is a literal string rather than one of the interface constants, so
                // renaming the action means editing this text directly. The same applies to the
                // MAC variant below.
                sharedPrefs.put(strMenuIndex, "file_signout_and_exit");
            }

            strMenuIndex = menuIndex.getNextMenuIndexString();
            sharedPrefs.put(strMenuIndex, file_exit);
        } else {
            if (!VersionInfo.IsApplicationOnPrem()) {
                strMenuIndex = menuIndex.getNextMenuIndexString();
                sharedPrefs.put(strMenuIndex, "file_signout_and_quit");
            }
        }
    }

    /**
     * Fills the syntax-window File menu with the same shared first group and counter as the data
     * menu, but with a shorter list. Close, save and save as take 4 to 6, a separator takes 7, the
     * info submenu node takes 8 and stop processor takes 9. The export, rename, cache and welcome
     * entries of the data menu are not written here.
     */
    public static void saveSyntaxFileMenuDefaultPreferences(Preferences sharedPrefs) {

        String strMenuIndex = null;
        // Uses the same first group as the data menu, so any change inside buildDataMenuFirstGroup
        // also changes the New, Open and Import submenus of this window.
        MenuIndex menuIndex = buildDataMenuFirstGroup(sharedPrefs);
       
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_close);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // The info submenu holds the same two literal entries as in the data and output File
        // menus.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        Preferences loPrefs = sharedPrefs.node(strMenuIndex + file_info);
        loPrefs.put("0", file_working_file_info);
        loPrefs.put("1", file_external_file_info);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_stop_processor);

        OSInfo.getOSType();
        // Same gate as in the data menu: only remote-capable on-premises builds get switch server
        // and the six-entry file_per submenu, here at 10 and 11. Without the block, the separator
        // below takes 10 instead of 12.
        if (VersionInfo.allowRemoteServer() && VersionInfo.IsApplicationOnPrem()) {
            strMenuIndex = menuIndex.getNextMenuIndexString();
            sharedPrefs.put(strMenuIndex, file_switch_server);

            strMenuIndex = menuIndex.getNextMenuIndexString(true);
            Preferences perPrefs = sharedPrefs.node(strMenuIndex + file_per);
            perPrefs.put("0", file_per_connect);
            perPrefs.put("1", file_per_store);
            perPrefs.put("2", file_per_publish);
            perPrefs.put("3", file_per_addfile);
            perPrefs.put("4", file_per_retrieve);
            perPrefs.put("5", file_per_download);
        }

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // Page setup, print and print preview follow the separator, in that order: 13 to 15 with
        // the remote block and 11 to 13 without it. The order differs from the data menu, which
        // puts preview before print.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_page_setup);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print_preview);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // The two empty list nodes take 17 and 18 with the remote block and 15 and 16 without it.
        // The closing group from addFileExitMenus starts right after them.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUD);

        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUF);

        addFileExitMenus(sharedPrefs, menuIndex);
    }

    /**
     * Fills the output-window File menu on the shared first group. After close, save and save as
     * at 4 to 6, it adds file_save_as_wreport at 7 and file_export_output at 8 as plain entries,
     * not as an export submenu. A separator at 9 and the info node at 10 follow.
     */
    public static void saveOutputFileMenuDefaultPreferences(Preferences sharedPrefs) {

        String strMenuIndex = null;
        // The returned counter is at 3, so file_close below is stored under key "4".
        MenuIndex menuIndex = buildDataMenuFirstGroup(sharedPrefs);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_close);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as_wreport);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_export_output);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // Counter 10 with the ';' form: the node name is "10;" followed by the file_info value.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        Preferences loPrefs = sharedPrefs.node(strMenuIndex + file_info);
        loPrefs.put("0", file_working_file_info);
        loPrefs.put("1", file_external_file_info);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_stop_processor);

        OSInfo.getOSType();
        // When remote-capable and on-premises, switch server takes 12 and the file_per node takes
        // 13. Otherwise the separator below takes 12 instead of 14.
        if (VersionInfo.allowRemoteServer() && VersionInfo.IsApplicationOnPrem()) {
            strMenuIndex = menuIndex.getNextMenuIndexString();
            sharedPrefs.put(strMenuIndex, file_switch_server);

            strMenuIndex = menuIndex.getNextMenuIndexString(true);
            Preferences perPrefs = sharedPrefs.node(strMenuIndex + file_per);
            perPrefs.put("0", file_per_connect);
            perPrefs.put("1", file_per_store);
            perPrefs.put("2", file_per_publish);
            perPrefs.put("3", file_per_addfile);
            perPrefs.put("4", file_per_retrieve);
            perPrefs.put("5", file_per_download);
        }

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // This output-only page-attributes entry comes before page setup. With the remote block
        // the page group runs from 15 to 18, ending with print, followed by a separator at 19.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_page_attributes);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_page_setup);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print_preview);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");

        // The empty list nodes take 20 and 21 with the remote block and 18 and 19 without it.
        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUD);

        strMenuIndex = menuIndex.getNextMenuIndexString(true);
        sharedPrefs.node(strMenuIndex + file_MRUF);

        addFileExitMenus(sharedPrefs, menuIndex);


    }
    
    /**
     * Builds a complete File menu for output editing without calling buildDataMenuFirstGroup. A
     * single counter feeds both the New submenu's child keys and the top-level positions. As a
     * result, every top-level index after the New node depends on how many New items were added.
     * With syntax and scripting both allowed, the New children take 0 to 3 and Open lands at 4;
     * with neither allowed, the children take 0 and 1 and Open lands at 2.
     */
    public static void saveOutputEditingFileMenuDefaultPreferences(Preferences sharedPrefs){
        
        MenuIndex menuIndex = new MenuIndex();

        // The New node's index is the literal "0", not a value from the counter, which still
        // stands at -1 here.
        Preferences filePrefs = sharedPrefs.node( "0" + ";" + file_new);
        // The first counter call returns "0", and it is used as a key inside the New node, not at
        // the top level.
        filePrefs.put(menuIndex.getNextMenuIndexString(), file_new_data);
        if(VersionInfo.allowSyntax())
            filePrefs.put(menuIndex.getNextMenuIndexString(), file_new_syntax);
        filePrefs.put(menuIndex.getNextMenuIndexString(), file_new_output);
        if (VersionInfo.allowScripting()) {
            filePrefs.put(menuIndex.getNextMenuIndexString(), file_new_script);
        }

        // The ';' is appended by hand instead of using the boolean overload; both produce the same
        // "n;" prefix. Open's child keys are literals, so key 1 is absent when syntax is off and
        // key 3 is absent when scripting is off, while the counter is unaffected.
        Preferences openPrefs = sharedPrefs.node(menuIndex.getNextMenuIndexString() + ";" + file_open);
        openPrefs.put("0", file_open_data);
        if(VersionInfo.allowSyntax())
            openPrefs.put("1", file_open_syntax);
        openPrefs.put("2", file_open_output);
        if (VersionInfo.allowScripting()) {
            openPrefs.put("3", file_open_script);
        }

        // The Import node takes the next counter value, one more than the Open node's index.
        Preferences importPrefs = sharedPrefs.node(menuIndex.getNextMenuIndexString() + ";" 
                                    + file_import_data);
        // A submenu nested inside a submenu: the Import node's child "0;" plus file_open_database
        // holds the three query actions, which shows that the index;name scheme applies at every
        // depth.
        Preferences databasePrefs = importPrefs.node("0" + ";" + file_open_database);
        databasePrefs.put("0", file_new_query);
        databasePrefs.put("1", file_edit_query);
        databasePrefs.put("2", file_run_query);

        // Import keys 1 to 9 are literals and unconditional. Unlike buildDataMenuFirstGroup, this
        // method writes no Windows-only import entry.
        importPrefs.put("1", "separator");
        importPrefs.put("2", file_import_data_excel);
        importPrefs.put("3", file_import_data_csv_text);
        importPrefs.put("4", file_import_data_text);
        importPrefs.put("5", file_import_data_sas);
        importPrefs.put("6", file_import_data_stata);
        importPrefs.put("7", file_import_data_dbase);
        importPrefs.put("8", file_import_data_lotus);
        importPrefs.put("9", file_import_data_sylk);
       
       
        // From here on the counter is used only for top-level entries. With syntax and scripting
        // both allowed, this separator is 6, and close, save, save as and file_save_as_wreport
        // take 7 to 10.
        String strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");
       
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_close);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_save_as_wreport);
        
        // The info node takes the next index, 11 when syntax and scripting are both allowed.
        Preferences loPrefs = sharedPrefs.node( menuIndex.getNextMenuIndexString() + ";" +
                                            file_info);
        loPrefs.put("0", file_working_file_info);
        loPrefs.put("1", file_external_file_info);

        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");
        
        // Page setup, preview and print follow the separator. Stop processor comes after a further
        // separator, so here it is near the end of the menu rather than in the middle.
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_page_setup);
              
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print_preview);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_print);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, "separator");
         
        strMenuIndex = menuIndex.getNextMenuIndexString();
        sharedPrefs.put(strMenuIndex, file_stop_processor);
        
        // The closing group continues the same counter, so its separator and exit entry take the
        // two indexes after stop processor on non-MAC systems.
        addFileExitMenus(sharedPrefs, menuIndex);
        
    }

    
        
    /**
     * Writes the data-window Edit menu with fixed literal keys 0 to 21 and no conditions, so the
     * layout is the same on every OS type and version. Separators sit at 10, 13 and 20.
     */
    public static void saveEditDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", edit_undo);
        sharedPrefs.put("1", edit_redo);
        sharedPrefs.put("2", edit_cut);
        sharedPrefs.put("3", edit_copy);
        sharedPrefs.put("4", edit_copy_with_variable_name);
        sharedPrefs.put("5", edit_copy_with_variable_label);
        sharedPrefs.put("6", edit_paste);
        sharedPrefs.put("7", edit_paste_variables);
        sharedPrefs.put("8", edit_paste_variable_names);
        sharedPrefs.put("9", edit_clear);

        sharedPrefs.put("10", "separator");
        sharedPrefs.put("11", edit_insert_variable);
        sharedPrefs.put("12", edit_insert_cases);

        sharedPrefs.put("13", "separator");

        sharedPrefs.put("14", edit_find);
        sharedPrefs.put("15", edit_find_next);
        sharedPrefs.put("16", edit_replace);
        sharedPrefs.put("17", edit_goto_case);
        sharedPrefs.put("18", edit_goto_variable);
        sharedPrefs.put("19", edit_goto_imputation);

        sharedPrefs.put("20", "separator");
        sharedPrefs.put("21", edit_options);
    }

    /**
     * Writes the syntax-window Edit menu through the counter instead of literal keys, so every
     * item takes the next position in call order. The trailing comments record the index each call
     * produces with the current order, and they need updating whenever a line is added or moved.
     */
    public static void saveSyntaxEditDefaultPreferences(Preferences sharedPrefs) {

        String strMenuIndex;
        MenuIndex menuIndex = new MenuIndex();

        menuIndex.reset();
        strMenuIndex = menuIndex.getNextMenuIndexString();  //00_UNDO
        sharedPrefs.put(strMenuIndex, edit_undo);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //01_REDO
        sharedPrefs.put(strMenuIndex, edit_redo);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //02_CUT
        sharedPrefs.put(strMenuIndex, edit_cut);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //03_COPY
        sharedPrefs.put(strMenuIndex, edit_copy);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //04_PASTE
        sharedPrefs.put(strMenuIndex, edit_paste);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //05_DELETE
        sharedPrefs.put(strMenuIndex, edit_delete);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //06_SELECT_ALL
        sharedPrefs.put(strMenuIndex, edit_select_all);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //07_SEPARATOR
        sharedPrefs.put(strMenuIndex, "separator");

        strMenuIndex = menuIndex.getNextMenuIndexString();  //08_FIND
        sharedPrefs.put(strMenuIndex, edit_find);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //09_FIND_NEXT
        sharedPrefs.put(strMenuIndex, edit_find_next);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //10_REPLACE
        sharedPrefs.put(strMenuIndex, edit_replace);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //11_GO_TO_CASE
        sharedPrefs.put(strMenuIndex, edit_goto_case);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();  //12_GO_TO_VARIABLE
        sharedPrefs.put(strMenuIndex, edit_goto_variable);
        
        strMenuIndex = menuIndex.getNextMenuIndexString();  //13_GO_TO_IMPUTATION
        sharedPrefs.put(strMenuIndex, edit_goto_imputation);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //14_SEPARATOR
        sharedPrefs.put(strMenuIndex, "separator");

        // The five submenus that follow use the boolean overload, so each key already ends in ';'
        // before the submenu name is appended. Their own items restart at literal 0 and do not
        // touch the counter.
        strMenuIndex = menuIndex.getNextMenuIndexString(true); //15;syntax_indent_syntax
        Preferences indentPrefs = sharedPrefs.node(strMenuIndex + syntax_indent_syntax);
        indentPrefs.put("0", syntax_auto_indent);
        indentPrefs.put("1", syntax_indent);
        indentPrefs.put("2", syntax_outdent);

        //  16_LINE_OPERATIONS;
        strMenuIndex = menuIndex.getNextMenuIndexString(true); 
        Preferences lineOpPrefs = sharedPrefs.node(strMenuIndex + syntax_line_operations);
        lineOpPrefs.put("0", syntax_edit_join_lines);
        lineOpPrefs.put("1", syntax_edit_duplicate_lines);
        lineOpPrefs.put("2", syntax_edit_delete_lines);
        lineOpPrefs.put("3", syntax_edit_remove_empty_lines);

        // 17_TRIM_SPACES;
        strMenuIndex = menuIndex.getNextMenuIndexString(true); 
        Preferences trimSpPrefs = sharedPrefs.node(strMenuIndex + syntax_trim_spaces);
        trimSpPrefs.put("0", syntax_edit_trim_leading);
        trimSpPrefs.put("1", syntax_edit_trim_trailing);
        trimSpPrefs.put("2", syntax_edit_trim_both);

        //  18_MOVE_LINES;
        strMenuIndex = menuIndex.getNextMenuIndexString(true); 
        Preferences moveLinesPrefs = sharedPrefs.node(strMenuIndex + syntax_move_lines);
        moveLinesPrefs.put("0", syntax_edit_move_lines_up);
        moveLinesPrefs.put("1", syntax_edit_move_lines_down);

        //  19_COLUMN_EDITING;
        strMenuIndex = menuIndex.getNextMenuIndexString(true); 
        Preferences columnEditPrefs = sharedPrefs.node(strMenuIndex + syntax_column_editing);
        columnEditPrefs.put("0", syntax_edit_toggle_column_edit);
        columnEditPrefs.put("1", syntax_edit_exit_column_edit);

        //  20_SHOW ACCELERATOR_DIALOG
        strMenuIndex = menuIndex.getNextMenuIndexString();
        // Back to plain keys: with the flag false, counter value 20 becomes a value key with no
        // ';'.
        sharedPrefs.put(strMenuIndex, syntax_edit_shortcuts_dialog);

        strMenuIndex = menuIndex.getNextMenuIndexString();  //21_SEPARATOR
        sharedPrefs.put(strMenuIndex, "separator");

        strMenuIndex = menuIndex.getNextMenuIndexString();  //22_OPTIONS
        // edit_options is the last entry, at 22 with the current order.
        sharedPrefs.put(strMenuIndex, edit_options);
    }
    
    /**
     * Writes the output-window Edit menu with literal keys. The only OS-dependent part is the
     * copy-as submenu at 5. Everything else, including the select submenu at 11 and the outline
     * and content submenus at 22 and 24, is unconditional.
     */
    public static void saveOutputEditDefaultPreferences(Preferences sharedPrefs){
        
        sharedPrefs.put("0", edit_undo);
        sharedPrefs.put("1", edit_redo);
        sharedPrefs.put("2", edit_cut);
        sharedPrefs.put("3", edit_copy);
        sharedPrefs.put("4", edit_copy_objects);
       
        // The OS type is read once and reused for both checks below.
        OSInfo.OSType osType = OSInfo.getOSType();
        
        // Only WIN and MAC get the copy-as submenu. Both receive the first two formats, and WIN
        // adds three more at keys 2 to 4. On any other OS type, nothing is written at top-level
        // index 5.
        if (osType == OSInfo.OSType.WIN || osType == OSInfo.OSType.MAC){
            Preferences copyAsPrefs = sharedPrefs.node("5" + ";" + context_output_copy_as);
            copyAsPrefs.put("0", context_output_copy_as_mgo);
            copyAsPrefs.put("1", context_output_copy_as_image);

            if (osType == OSInfo.OSType.WIN){
                copyAsPrefs.put("2", context_output_copy_as_text);
                copyAsPrefs.put("3", context_output_copy_as_biff);
                copyAsPrefs.put("4",  context_output_copy_as_emf);
            }
        }

        sharedPrefs.put("6", edit_copy_special);
        sharedPrefs.put("7", edit_paste_after);
        sharedPrefs.put("8", edit_paste_special);
        sharedPrefs.put("9", edit_delete);

        sharedPrefs.put("10", edit_select_all);
        
        // The select submenu holds thirteen entries, keys 0 to 12, with no conditions.
        Preferences selectPrefs = sharedPrefs.node("11" + ";" + edit_select);
        selectPrefs.put("0", edit_select_last_output);
        selectPrefs.put("1", edit_select_all_title);
        selectPrefs.put("2", edit_select_all_page_titles);
        selectPrefs.put("3", edit_select_all_pivot_tables);
        selectPrefs.put("4", edit_select_all_charts);
        selectPrefs.put("5", edit_select_all_text);
        selectPrefs.put("6", edit_select_warnings);
        selectPrefs.put("7", edit_select_all_notes);
        selectPrefs.put("8", edit_select_all_logs);
        selectPrefs.put("9", edit_select_all_others);
        selectPrefs.put("10", edit_select_all_trees);
        selectPrefs.put("11", edit_select_all_models);
        selectPrefs.put("12", edit_select_all_unknowns);
        

        sharedPrefs.put("12", "separator");
        sharedPrefs.put("13", edit_find);
        sharedPrefs.put("14", edit_find_next);
        sharedPrefs.put("15", edit_replace);
        sharedPrefs.put("16", "separator");
        sharedPrefs.put("17", edit_goto_case);
        sharedPrefs.put("18", edit_goto_variable);
        sharedPrefs.put("19", edit_goto_imputation);
        sharedPrefs.put("21", "separator");

        // The outline submenu holds two entries, promote and demote, at 0 and 1.
        Preferences outlinePrefs = sharedPrefs.node("22" + ";" + edit_outline);
        outlinePrefs.put("0", edit_outline_promote);
        outlinePrefs.put("1", edit_outline_demote);


        sharedPrefs.put("23", edit_options);

        // The content submenu at 24 has the highest top-level index in this menu.
        Preferences contentPrefs = sharedPrefs.node("24" + ";" + edit_content);
        contentPrefs.put("0", edit_content_edit);
        contentPrefs.put("1", edit_content_open);
    }

    /**
     * Writes the data-window View menu with literal keys. The toolbar entry is a one-item submenu
     * node at 1. Student versions get no menu-editor entry at key 2; every other key is
     * unconditional.
     */
    public static void saveViewDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", view_status_bar);
        Preferences tbPrefs = sharedPrefs.node("1" + ";" + view_toolbar);
        tbPrefs.put("0", view_customize_toolbar);

        // isStudentVersion decides whether the menu editor is offered. The same check appears in
        // the syntax and output View menus.
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("2", view_menu_editor);
        }

        sharedPrefs.put("3", "separator");
        sharedPrefs.put("4", view_fonts);
        sharedPrefs.put("5", view_grid_lines);
        sharedPrefs.put("6", view_value_labels);
        sharedPrefs.put("7", view_imputation);

        sharedPrefs.put("8", "separator");
        sharedPrefs.put("9", view_customize_var_view);

        sharedPrefs.put("10", "separator");

        sharedPrefs.put("11", view_variables);
    }

    /**
     * Writes the syntax-window View menu. The four pane and display toggles come first at 0 to 3,
     * then a separator at 4. After that come the same status bar, toolbar submenu and menu-editor
     * rule as the data View menu, shifted to 5 to 7, and fonts at 8.
     */
    public static void saveViewSyntaxPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", show_nav_pane);
        sharedPrefs.put("1", show_err_report_pane);
        sharedPrefs.put("2", show_line_nums);
        sharedPrefs.put("3", show_command_spans);

        sharedPrefs.put("4", "separator");

        sharedPrefs.put("5", view_status_bar);
        Preferences tbPrefs = sharedPrefs.node("6" + ";" + view_toolbar);
        tbPrefs.put("0", view_customize_toolbar);

        // The student check removes only key 7; fonts stays at 8 either way.
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("7", view_menu_editor);
        }
        sharedPrefs.put("8", view_fonts);

    }

    /**
     * Writes the output-window View menu. It shares the first three positions with the data View
     * menu, including the student rule for key 2. It then adds expand, collapse, show and hide at
     * 4 to 7, and a three-entry outline-size submenu at 9 followed by view_outline_font at 10.
     */
    public static void saveOutputViewDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", view_status_bar);
        Preferences tbPrefs = sharedPrefs.node("1" + ";" + view_toolbar);
        tbPrefs.put("0", view_customize_toolbar);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("2", view_menu_editor);
        }

        sharedPrefs.put("3", "separator");
        sharedPrefs.put("4", view_expand);
        sharedPrefs.put("5", view_collapse);
        sharedPrefs.put("6", view_show_item);
        sharedPrefs.put("7", view_hide_item);

        sharedPrefs.put("8", "separator");
        Preferences outlineSizePrefs = sharedPrefs.node("9" + ";" + view_outline_size);
        outlineSizePrefs.put("0", view_outline_size_small);
        outlineSizePrefs.put("1", view_outline_size_medium);
        outlineSizePrefs.put("2", view_outline_size_large);
        sharedPrefs.put("10", view_outline_font);

    }

    /**
     * Writes the data-window Data menu with literal keys. Each of the three student-version checks
     * guards one entry, so student builds lack the restructure entry, the merge-files submenu and
     * the aggregate entry, while all other keys are still written.
     */
    public static void saveDataDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", data_define_var_property);

        sharedPrefs.put("1", data_assign_measurelevel);

        sharedPrefs.put("2", data_copy_data_property);

        sharedPrefs.put("3", data_new_custom_attributes);

        sharedPrefs.put("4", data_define_dates);

        sharedPrefs.put("5", data_define_mult_resp_sets);

        sharedPrefs.put("6", "separator");
        // The validation submenu holds three unconditional entries at 0 to 2.
        Preferences validationPrefs = sharedPrefs.node("7" + ";" + data_validation);
        validationPrefs.put("0", data_validation_load_predefined_rules);
        validationPrefs.put("1", data_validation_define_rules);
        validationPrefs.put("2", data_validation_validate_data);

        sharedPrefs.put("8", data_identify_dup_cases);

        sharedPrefs.put("9", data_identify_unusual_cases);

        sharedPrefs.put("10", data_compare_dataset);

        sharedPrefs.put("11", "separator");

        sharedPrefs.put("12", data_sort_cases);

        sharedPrefs.put("13", data_sort_variables);

        sharedPrefs.put("14", data_transpose);
        // When not a student version, the merge-files submenu holds two entries, add cases and add
        // variables.
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("15", data_restructure);
        }
        if (!VersionInfo.isStudentVersion()) {
            Preferences mergeFilePrefs = sharedPrefs.node("15" + ";" + data_merge_files);
            mergeFilePrefs.put("0", data_merge_files_add_cases);
            mergeFilePrefs.put("1", data_merge_files_add_vars);

        }
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("17", data_aggregate);
        }

        sharedPrefs.put("18", "separator");
        Preferences orthoPrefs = sharedPrefs.node("18" + ";" + data_ortho);
        orthoPrefs.put("0", data_ortho_design_generate);
        orthoPrefs.put("1", data_ortho_design_display);

        sharedPrefs.put("20", "separator");
        // data_copy_dataset is written only in this data-window variant; the syntax and viewer
        // Data menus do not include it.
        sharedPrefs.put("21", data_copy_dataset);

        sharedPrefs.put("23", "separator");
        sharedPrefs.put("24", data_split_file);
        sharedPrefs.put("25", data_select_cases);

        sharedPrefs.put("26", data_weight_cases);
    }

    /**
     * Writes the syntax-window Data menu. It resembles the data-window menu without
     * data_new_custom_attributes and data_copy_dataset, so from define dates onward the keys sit
     * one lower, ending with data_weight_cases at 22. The same three student-version checks apply.
     */
    public static void saveSyntaxDataMenuDefaultPreferences(Preferences sharedPrefs) {


        sharedPrefs.put("0", data_define_var_property);

        sharedPrefs.put("1", data_assign_measurelevel);

        sharedPrefs.put("2", data_copy_data_property);

        sharedPrefs.put("3", data_define_dates);

        sharedPrefs.put("4", data_define_mult_resp_sets);

        sharedPrefs.put("5", "separator");

        // The validation submenu here sits at 6 instead of 7 because the custom-attributes entry
        // is absent.
        Preferences validationPrefs = sharedPrefs.node("6" + ";" + data_validation);
        validationPrefs.put("0", data_validation_load_predefined_rules);
        validationPrefs.put("1", data_validation_define_rules);
        validationPrefs.put("2", data_validation_validate_data);

        sharedPrefs.put("7", data_identify_dup_cases);

        sharedPrefs.put("8", data_identify_unusual_cases);

        sharedPrefs.put("9", data_compare_dataset);
        sharedPrefs.put("10", "separator");

        sharedPrefs.put("11", data_sort_cases);

        sharedPrefs.put("12", data_sort_variables);

        sharedPrefs.put("13", data_transpose);
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("14", data_restructure);
        }
        if (!VersionInfo.isStudentVersion()) {
            Preferences mergeFilePrefs = sharedPrefs.node("15" + ";" + data_merge_files);
            mergeFilePrefs.put("0", data_merge_files_add_cases);
            mergeFilePrefs.put("1", data_merge_files_add_vars);
        }
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("16", data_aggregate);
        }

        sharedPrefs.put("17", "separator");
        Preferences orthoPrefs = sharedPrefs.node("18" + ";" + data_ortho);
        orthoPrefs.put("0", data_ortho_design_generate);
        orthoPrefs.put("1", data_ortho_design_display);
        sharedPrefs.put("19", "separator");

        sharedPrefs.put("20", data_split_file);

        sharedPrefs.put("21", data_select_cases);

        sharedPrefs.put("22", data_weight_cases);
    }

    /**
     * Writes exactly the same keys, values and conditions as saveSyntaxDataMenuDefaultPreferences.
     * The two methods are independent, so a change to one is not carried into the other.
     */
    public static void saveViewerDataMenuDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", data_define_var_property);

        sharedPrefs.put("1", data_assign_measurelevel);

        sharedPrefs.put("2", data_copy_data_property);

        sharedPrefs.put("3", data_define_dates);

        sharedPrefs.put("4", data_define_mult_resp_sets);

        sharedPrefs.put("5", "separator");

        Preferences validationPrefs = sharedPrefs.node("6" + ";" + data_validation);
        validationPrefs.put("0", data_validation_load_predefined_rules);
        validationPrefs.put("1", data_validation_define_rules);
        validationPrefs.put("2", data_validation_validate_data);

        sharedPrefs.put("7", data_identify_dup_cases);

        sharedPrefs.put("8", data_identify_unusual_cases);

        sharedPrefs.put("9", data_compare_dataset);
        sharedPrefs.put("10", "separator");

        sharedPrefs.put("11", data_sort_cases);

        sharedPrefs.put("12", data_sort_variables);

        sharedPrefs.put("13", data_transpose);
        // Student builds lose the same three entries as in the other Data menus.
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("14", data_restructure);
        }
        if (!VersionInfo.isStudentVersion()) {
            Preferences mergeFilePrefs = sharedPrefs.node("15" + ";" + data_merge_files);
            mergeFilePrefs.put("0", data_merge_files_add_cases);
            mergeFilePrefs.put("1", data_merge_files_add_vars);
        }
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("16", data_aggregate);
        }

        sharedPrefs.put("17", "separator");
        Preferences orthoPrefs = sharedPrefs.node("18" + ";" + data_ortho);
        orthoPrefs.put("0", data_ortho_design_generate);
        orthoPrefs.put("1", data_ortho_design_display);
        sharedPrefs.put("19", "separator");

        sharedPrefs.put("20", data_split_file);

        sharedPrefs.put("21", data_select_cases);

        sharedPrefs.put("22", data_weight_cases);
    }

    /**
     * Writes the Transform menu with literal keys and no conditions. The prepare-data submenu node
     * at 10 receives a single entry, and the menu ends with a separator and
     * transform_run_pending_transforms at 18 and 19.
     */
    public static void saveTransformDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", transform_compute_variable);

        sharedPrefs.put("1", transform_count_values);

        sharedPrefs.put("3", transform_shift_values);

        sharedPrefs.put("4", "separator");
        sharedPrefs.put("5", transform_recode_same_vars);

        sharedPrefs.put("6", transform_recode_diff_vars);

        sharedPrefs.put("7", transform_automatic_recode);

        sharedPrefs.put("8", transform_visual_binning);

        sharedPrefs.put("9", transform_optimal_binning);

        // Only one child key is written into this node here.
        Preferences prepdataPrefs = sharedPrefs.node("10" + ";" + transform_prepare_data_for_modeling);
        prepdataPrefs.put("2", transform_prepare_data_for_modeling_backtransform_score);

        sharedPrefs.put("11", "separator");
        sharedPrefs.put("12", transform_rank_cases);

        sharedPrefs.put("13", "separator");
        sharedPrefs.put("14", transform_date_time_wizard);

        sharedPrefs.put("15", transform_create_time_series);

        sharedPrefs.put("16", transform_replace_missing_values);


        sharedPrefs.put("17", transform_random_number_generators);

        sharedPrefs.put("18", "separator");

        sharedPrefs.put("19", transform_run_pending_transforms);
    }

    /**
     * Writes the Analyze menu, which consists almost entirely of submenus at top-level 0 to 26,
     * plus plain entries at 19, 22 and 24 and a final entry at 100. Student versions lose
     * analyze_reports_summ_rows and analyze_reports_summ_cols,
     * analyze_regression_partial_least_squares, analyze_scale_mult_alscal, and the whole
     * multiple-response submenu at 18.
     */
    public static void saveAnalyzeDefaultPreferences(Preferences sharedPrefs) {

        // The reports submenu mixes entries with separators at 1 and 3; its student-gated entries
        // are the last two, 5 and 6.
        Preferences reportPrefs = sharedPrefs.node("0" + ";" + analyze_reports);
        reportPrefs.put("0", analyze_reports_codebook);
        reportPrefs.put("1", "separator");
        reportPrefs.put("2", analyze_reports_olap);
        reportPrefs.put("3", "separator");
        reportPrefs.put("4", analyze_reports_case_summ);

        if (!VersionInfo.isStudentVersion()) {
            reportPrefs.put("5", analyze_reports_summ_rows);
            reportPrefs.put("6", analyze_reports_summ_cols);
        }

        Preferences descStatPrefs = sharedPrefs.node("1" + ";" + analyze_desc_stat);
        descStatPrefs.put("0", analyze_desc_stat_frequency);
        descStatPrefs.put("1", analyze_desc_stat_descriptive);
        descStatPrefs.put("2", analyze_desc_stat_explore);
        descStatPrefs.put("3", analyze_desc_stat_crosstab);
        descStatPrefs.put("4", analyze_desc_stat_ratio);
        descStatPrefs.put("5", analyze_desc_stat_p_p);
        descStatPrefs.put("6", analyze_desc_stat_q_q);


        // The bayesian submenu holds nine unconditional entries, keys 0 to 8.
        Preferences bayesianPrefs = sharedPrefs.node("2" + ";" + analyze_bayesian);
        bayesianPrefs.put("0", analyze_bayesian_one_sample);
        bayesianPrefs.put("1", analyze_bayesian_one_sample_bi);
        bayesianPrefs.put("2", analyze_bayesian_one_sample_po);
        bayesianPrefs.put("3", analyze_bayesian_related_sample);
        bayesianPrefs.put("4", analyze_bayesian_indept_sample);
        bayesianPrefs.put("5", analyze_bayesian_pearson_corre);
        bayesianPrefs.put("6", analyze_bayesian_univariate_regression);
        bayesianPrefs.put("7", analyze_bayesian_oneway_anova);
        bayesianPrefs.put("8", analyze_bayesian_log_linear);
      
        Preferences tablePrefs = sharedPrefs.node("3" + ";" + analyze_tables);
        tablePrefs.put("0", analyze_tables_cust_tables);
        tablePrefs.put("1", analyze_tables_mult_res_sets);

        Preferences comparePrefs = sharedPrefs.node("4" + ";" + analyze_comp_means);
        comparePrefs.put("0", analyze_comp_means_means);
        comparePrefs.put("1", analyze_comp_means_one_ttest);
        comparePrefs.put("2", analyze_comp_means_indep_ttest);
        comparePrefs.put("3", analyze_comp_means_paired_ttest);
        comparePrefs.put("4", analyze_comp_means_one_anova);
        
        Preferences linearPrefs = sharedPrefs.node("5" + ";" + analyze_gen_linear);
        linearPrefs.put("0", analyze_gen_linear_univariate);
        linearPrefs.put("1", analyze_gen_linear_multivariate);
        linearPrefs.put("2", analyze_gen_linear_rep_measures);
        linearPrefs.put("3", "separator");
        linearPrefs.put("4", analyze_gen_linear_var_components);

        Preferences glmPrefs = sharedPrefs.node("6" + ";" + analyze_generalized_linear_model);
        glmPrefs.put("0", analyze_generalized_linear_model_glm);
        glmPrefs.put("1", analyze_generalized_linear_model_gee);

        Preferences mixedPrefs = sharedPrefs.node("7" + ";" + analyze_mixed);
        mixedPrefs.put("0", analyze_mixed_linear);
       
        Preferences correlatePrefs = sharedPrefs.node("8" + ";" + analyze_correlate);
        correlatePrefs.put("0", analyze_correlate_bivariate);
        correlatePrefs.put("1", analyze_correlate_partial);
        correlatePrefs.put("2", analyze_correlate_distances);

       
       
        // Regression entries use keys 1 to 14, with separators at 4, 9 and 13.
        Preferences regressionPrefs = sharedPrefs.node("9" + ";" + analyze_regression);
        regressionPrefs.put("1", analyze_regression_linear);
        regressionPrefs.put("2", analyze_regression_curve_estim);
        // In student versions key 3 is absent, and the separator at 4 directly follows the
        // curve-estimation entry.
        if (!VersionInfo.isStudentVersion()) {
            regressionPrefs.put("3", analyze_regression_partial_least_squares);
        }
        regressionPrefs.put("4", "separator");
        regressionPrefs.put("5", analyze_regression_binary_logist);
        regressionPrefs.put("6", analyze_regression_multi_logist);
        regressionPrefs.put("7", analyze_regression_ordinal);
        regressionPrefs.put("8", analyze_regression_probit);
        regressionPrefs.put("9", "separator");
        regressionPrefs.put("10", analyze_regression_nonlinear);
        regressionPrefs.put("11", analyze_regression_weight);
        regressionPrefs.put("12", analyze_regression_least_squares);
        regressionPrefs.put("13", "separator");
        regressionPrefs.put("14", analyze_regression_optimal_scaling);

        Preferences loglinearPrefs = sharedPrefs.node("10" + ";" + analyze_loglinear);
        loglinearPrefs.put("0", analyze_loglinear_general);
        loglinearPrefs.put("1", analyze_loglinear_logit);
        loglinearPrefs.put("2", analyze_loglinear_model_sel);

        Preferences neuralPrefs = sharedPrefs.node("11" + ";" + analyze_neural_networks);
        neuralPrefs.put("0", analyze_neural_networks_multilayer_perceptron);
        neuralPrefs.put("1", analyze_neural_networks_radial_basis_function);
        
        Preferences classifyPrefs = sharedPrefs.node("12" + ";" + analyze_classify);
        classifyPrefs.put("0", analyze_classify_two_cluster);
        classifyPrefs.put("1", analyze_classify_k_cluster);
        classifyPrefs.put("2", analyze_classify_hier_cluster);
        classifyPrefs.put("3", "separator");
        classifyPrefs.put("4", analyze_classify_tree);
        classifyPrefs.put("5", analyze_classify_discriminant);
        classifyPrefs.put("6", "separator");
        classifyPrefs.put("7", analyze_classify_nearest_neighbor);

        Preferences reducePrefs = sharedPrefs.node("13" + ";" + analyze_data_reduction);
        reducePrefs.put("0", analyze_data_reduction_factor);
        reducePrefs.put("1", analyze_data_reduction_corr_analysis);
        reducePrefs.put("2", analyze_data_reduction_opt_scaling);

        Preferences scalePrefs = sharedPrefs.node("14" + ";" + analyze_scale);
        scalePrefs.put("0", analyze_scale_rel_analysis);
        scalePrefs.put("1", analyze_scale_mult_unfolding);
        scalePrefs.put("2", analyze_scale_mult_proxscal);
        if (!VersionInfo.isStudentVersion()) {
            scalePrefs.put("3", analyze_scale_mult_alscal);
        }

        // No direct entries are written into the nonparametric node itself; its only content is
        // the nested legacy-dialog node "3;" with eight test entries.
        Preferences nonParamPrefs = sharedPrefs.node("15" + ";" + analyze_nonparam_tests);
        Preferences legacyPrefs = nonParamPrefs.node("3" + ";" + analyze_nonparam_tests_legacy_dialog);
        legacyPrefs.put("0", analyze_nonparam_tests_chi_square);
        legacyPrefs.put("1", analyze_nonparam_tests_binomial);
        legacyPrefs.put("2", analyze_nonparam_tests_runs);
        legacyPrefs.put("3", analyze_nonparam_tests_1_ks);
        legacyPrefs.put("4", analyze_nonparam_tests_2_indep);
        legacyPrefs.put("5", analyze_nonparam_tests_k_indep);
        legacyPrefs.put("6", analyze_nonparam_tests_2_relat);
        legacyPrefs.put("7", analyze_nonparam_tests_k_relat);


        // The time-series submenu is split by separators at 2, 5 and 8 into four groups.
        Preferences timePrefs = sharedPrefs.node("16" + ";" + analyze_time_series);
        timePrefs.put("0", analyze_tcm_model_gating_dialog);
        timePrefs.put("1", analyze_time_series_create_models);
        timePrefs.put("2", "separator");
        timePrefs.put("3", analyze_ts_apply_gating_dialog);
        timePrefs.put("4", analyze_time_series_apply_models);
        timePrefs.put("5", "separator");
        timePrefs.put("6", analyze_time_series_seasonal_decomp);
        timePrefs.put("7", analyze_time_series_spectral);
        timePrefs.put("8", "separator");
        timePrefs.put("9", analyze_time_series_sequence);
        timePrefs.put("10", analyze_time_series_autocorrelatios);
        timePrefs.put("11", analyze_time_series_cross_correlations);

        Preferences survPrefs = sharedPrefs.node("17" + ";" + analyze_survival);
        survPrefs.put("0", analyze_survival_life_tables);
        survPrefs.put("1", analyze_survival_kaplan_meier);
        survPrefs.put("2", analyze_survival_cox_reg);
        survPrefs.put("3", analyze_survival_cox_time_cov);

        // The whole multiple-response node is created only for non-student versions, so student
        // builds have no child node at index 18 at all.
        if (!VersionInfo.isStudentVersion()) {
            Preferences multRespPrefs = sharedPrefs.node("18" + ";" + analyze_mult_resp);
            multRespPrefs.put("0", analyze_mult_resp_def_sets);
            multRespPrefs.put("1", "separator");
            multRespPrefs.put("2", analyze_mult_resp_frequency);
            multRespPrefs.put("3", analyze_mult_resp_crosstabs);
        }

        sharedPrefs.put("19", analyze_missing_val);

        Preferences multipleImputationPrefs = sharedPrefs.node("20" + ";" + analyze_multiple_imputation);
        multipleImputationPrefs.put("0", analyze_multiple_imputation_analyze_patterns);
        multipleImputationPrefs.put("1", analyze_multiple_imputation_impute_missing_data);

        // The complex-samples submenu has separators at 1, 3 and 8 and thirteen keys in total, 0
        // to 12.
        Preferences samplePrefs = sharedPrefs.node("21" + ";" + analyze_complex_samples);
        samplePrefs.put("0", analyze_complex_samples_sel);
        samplePrefs.put("1", "separator");
        samplePrefs.put("2", analyze_complex_samples_prepare);
        samplePrefs.put("3", "separator");
        samplePrefs.put("4", analyze_complex_samples_frequency);
        samplePrefs.put("5", analyze_complex_samples_desc);
        samplePrefs.put("6", analyze_complex_samples_crosstabs);
        samplePrefs.put("7", analyze_complex_samples_ratios);
        samplePrefs.put("8", "separator");
        samplePrefs.put("9", analyze_complex_samples_gen_linear);
        samplePrefs.put("10", analyze_complex_samples_logit_regr);
        samplePrefs.put("11", analyze_complex_samples_ordinal_regr);
        samplePrefs.put("12", analyze_complex_samples_coxreg);

        sharedPrefs.put("22", analyze_simulation_gating_dialog);

        Preferences qualityPrefs = sharedPrefs.node("23" + ";" + analyze_quality_control);
        qualityPrefs.put("0", analyze_qlty_cont_control);
        qualityPrefs.put("2", analyze_qlty_cont__pareto);

        sharedPrefs.put("24", analyze_roc_curve);

        Preferences stemPreferences = sharedPrefs.node("25" + ";" + analyze_spatial_temporal);
        stemPreferences.put("0", analyze_stem_data_preparation);

        // This node name uses the literal "Applications" rather than an interface constant, so it
        // is fixed text. application_direct_marketing is its only item;
        // saveApplicationDefaultPreferences writes the same action as a top-level item of its own
        // node.
        Preferences applPrefs = sharedPrefs.node("26" + ";" + "Applications");
        applPrefs.put("0", application_direct_marketing);

        // Key 100 is the largest index in this menu, far above the 0 to 26 used by everything
        // else.
        sharedPrefs.put("100", analyze_amos);
    }

    /**
     * Writes a one-entry menu whose only item is application_direct_marketing, at key 0.
     */
    public static void saveApplicationDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", application_direct_marketing);
    }

    /**
     * Writes the Graphs menu: two builders at 0 and 1, a separator, then the legacy-dialogs
     * submenu at 3 with thirteen keys and separators at 6 and 10. Nothing here is conditional.
     */
    public static void saveGraphsDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", graphs_chart_builder);
        sharedPrefs.put("1", graphs_graphboard_template_chooser);
        sharedPrefs.put("2", "separator");

        Preferences legacyPrefs = sharedPrefs.node("3" + ";" + graphs_legacy_dialogs);
        legacyPrefs.put("0", graphs_legacy_dialogs_bar);
        legacyPrefs.put("1", graphs_legacy_dialogs_three_d_bar);
        legacyPrefs.put("2", graphs_legacy_dialogs_line);
        legacyPrefs.put("3", graphs_legacy_dialogs_area);
        legacyPrefs.put("4", graphs_legacy_dialogs_pie);
        legacyPrefs.put("5", graphs_legacy_dialogs_high_low);
        legacyPrefs.put("6", "separator");
        legacyPrefs.put("7", graphs_legacy_dialogs_boxplot);
        legacyPrefs.put("8", graphs_legacy_dialogs_error_bar);
        legacyPrefs.put("9", graphs_legacy_dialogs_popu_pyramid);
        legacyPrefs.put("10", "separator");
        legacyPrefs.put("11", graphs_legacy_dialogs_scatter);
        legacyPrefs.put("12", graphs_legacy_dialogs_histogram);
    }

    /**
     * Writes the data-window Utilities menu with literal keys. Student versions lose the two OMS
     * entries at 1 and 2 and the separator and run-script entry at 14 and 15. Keys 16 and 17
     * appear only when production mode is allowed. Map wizard and a trailing separator at 18 and
     * 19 are always written.
     */
    public static void saveUtilitiesDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", utilities_variables);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("1", utilities_oms_control_panel);
            sharedPrefs.put("2", utilities_oms_identifiers);
        }

        sharedPrefs.put("3", "separator");

        sharedPrefs.put("4", utilities_scoring_wizard);
        sharedPrefs.put("5", utilities_merge_model_xml);

        sharedPrefs.put("6", "separator");
        sharedPrefs.put("7", utilities_data_file_comments);
        sharedPrefs.put("8", "separator");
        sharedPrefs.put("9", utilities_define_variable_sets);

        sharedPrefs.put("10", utilities_use_variable_sets);

        sharedPrefs.put("11", utilities_show_all_variable);

        sharedPrefs.put("12", "separator");
        sharedPrefs.put("13", utilities_spellcheck);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("14", "separator");
            sharedPrefs.put("15", utilities_run_script);
        }

        // The production-mode check is independent of the student check, so a student build that
        // allows production mode still gets keys 16 and 17.
        if (VersionInfo.allowProductionMode()) {
            sharedPrefs.put("16", "separator");
            sharedPrefs.put("17", utilities_production_mode_console);

        }
        sharedPrefs.put("18", utilities_map_wizard);
        sharedPrefs.put("19", "separator");
    }

    /**
     * Writes the Extensions menu: three plain entries at 0 to 2 and an extension-utilities submenu
     * at 3 with four actions and a separator at 2. Nothing is conditional.
     */
    public static void saveExtensionPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", utilities_manage_extension_bundle);
        sharedPrefs.put("1", utilities_install_extension_bundle);
        sharedPrefs.put("2", utilities_ui_builder_enhanced);

        Preferences extensionUtilitiesPrefs = sharedPrefs.node("3" + ";" + extension_utilities);
        extensionUtilitiesPrefs.put("0", utilities_create_extension_bundle);
        extensionUtilitiesPrefs.put("1", utilities_edit_extension_bundles_dialog);
        extensionUtilitiesPrefs.put("2", "separator");
    
        extensionUtilitiesPrefs.put("3", utilities_ui_builder);
        extensionUtilitiesPrefs.put("4", utilities_install_dialog);
    }
    
    /**
     * Writes the syntax-window Tools menu with literal keys and no conditions. Separators sit at
     * 3, 5, 7, 8 and 12; the validation-errors submenu at 4 holds previous and next error, and
     * breakpoint and bookmark actions fill 9 to 18.
     */
    public static void saveToolsDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", syntax_auto_complete);
        sharedPrefs.put("1", syntax_color_coding);
        sharedPrefs.put("2", syntax_validation);
        sharedPrefs.put("3", "separator");

        Preferences valErrPrefs = sharedPrefs.node("4" + ";" + syntax_validation_errors);
        valErrPrefs.put("0", syntax_previous_error);
        valErrPrefs.put("1", syntax_next_error);
        sharedPrefs.put("5", "separator");

        sharedPrefs.put("6", syntax_comment_selection);
        sharedPrefs.put("7", "separator");

        sharedPrefs.put("8", "separator");

        sharedPrefs.put("9", syntax_toggle_breakpoint);
        sharedPrefs.put("10", syntax_clear_all_breakpoints);
        sharedPrefs.put("11", syntax_honor_breakpoints);

        sharedPrefs.put("12", "separator");
        sharedPrefs.put("13", syntax_previous_bookmark);
        sharedPrefs.put("14", syntax_next_bookmark);
        // Creates the syntax_goto_bookmark node at 15 with no entries written into it here, in the
        // same way as the empty list nodes of the File menus.
        sharedPrefs.node("15" + ";" + syntax_goto_bookmark);
        sharedPrefs.put("16", syntax_insert_bookmark);
        sharedPrefs.put("17", syntax_rename_bookmark);
        sharedPrefs.put("18", syntax_clear_bookmark);
    }

    /**
     * Writes the syntax-window Utilities menu. It matches saveUtilitiesDefaultPreferences key for
     * key except at 13, where it places utilities_designate_window instead of the spellcheck
     * entry. The student and production-mode conditions are the same.
     */
    public static void saveSyntaxUtilitiesDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", utilities_variables);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("1", utilities_oms_control_panel);
            sharedPrefs.put("2", utilities_oms_identifiers);
        }

        sharedPrefs.put("3", "separator");

        sharedPrefs.put("4", utilities_scoring_wizard);
        sharedPrefs.put("5", utilities_merge_model_xml);

        sharedPrefs.put("6", "separator");
        sharedPrefs.put("7", utilities_data_file_comments);
        sharedPrefs.put("8", "separator");
        sharedPrefs.put("9", utilities_define_variable_sets);

        sharedPrefs.put("10", utilities_use_variable_sets);

        sharedPrefs.put("11", utilities_show_all_variable);

        sharedPrefs.put("12", "separator");
        sharedPrefs.put("13", utilities_designate_window);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("14", "separator");
            sharedPrefs.put("15", utilities_run_script);
        }

        if (VersionInfo.allowProductionMode()) {
            sharedPrefs.put("16", "separator");
            sharedPrefs.put("17", utilities_production_mode_console);
        }
        sharedPrefs.put("18", utilities_map_wizard);

        sharedPrefs.put("19", "separator");
    }

    /**
     * Writes the output-window Utilities menu. Compared with the data-window version, it adds
     * context_output_modify at 3 and a three-entry script group at 13 to 16, both for non-student
     * versions only. It also adds utilities_designate_window at 18, so the production-mode pair
     * moves to 19 and 20 and map wizard to 21.
     */
    public static void saveViewerUtilitiesDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", utilities_variables);

        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("1", utilities_oms_control_panel);
            sharedPrefs.put("2", utilities_oms_identifiers);
            sharedPrefs.put("3", context_output_modify);
        }

        sharedPrefs.put("4", "separator");

        sharedPrefs.put("5", utilities_scoring_wizard);
        sharedPrefs.put("6", utilities_merge_model_xml);

        sharedPrefs.put("7", "separator");
        sharedPrefs.put("8", utilities_data_file_comments);
        sharedPrefs.put("9", "separator");
        sharedPrefs.put("10", utilities_define_variable_sets);

        sharedPrefs.put("11", utilities_use_variable_sets);

        sharedPrefs.put("12", utilities_show_all_variable);

        // Student builds lose the separator and all three script entries together, leaving keys 13
        // to 16 unused.
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("13", "separator");
            sharedPrefs.put("14", utilities_associate_autoscript);
            sharedPrefs.put("15", utilities_create_edit_script);
            sharedPrefs.put("16", utilities_run_script);
        }

        sharedPrefs.put("17", "separator");
        sharedPrefs.put("18", utilities_designate_window);

        // Production-mode entries take 19 and 20 here; the other Utilities variants use 16 and 17.
        if (VersionInfo.allowProductionMode()) {
            sharedPrefs.put("19", "separator");
            sharedPrefs.put("20", utilities_production_mode_console);
        }
        sharedPrefs.put("21", utilities_map_wizard);

        sharedPrefs.put("22", "separator");
    }

    /**
     * Writes the data-window Window menu. Key 4, the designated-syntax entry, is written only for
     * non-student versions. The syntax-editor variant below writes the same keys and values.
     */
    public static void saveDataWindowDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", window_split);
        sharedPrefs.put("1", window_min_all);
        sharedPrefs.put("2", "separator");

        sharedPrefs.put("3", window_goto_designated_viewer);
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("4", window_goto_designated_syntax);
        }

        sharedPrefs.put("5", "separator");

        sharedPrefs.put("6", window_reset_dialog_loc_and_size);
        sharedPrefs.put("7", "separator");
    }

    /**
     * Writes the same keys, values and student condition as saveDataWindowDefaultPreferences; the
     * two methods are separate copies.
     */
    public static void saveSyntaxEditorWindowDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", window_split);
        sharedPrefs.put("1", window_min_all);
        sharedPrefs.put("2", "separator");

        sharedPrefs.put("3", window_goto_designated_viewer);
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("4", window_goto_designated_syntax);
        }

        sharedPrefs.put("5", "separator");
        sharedPrefs.put("6", window_reset_dialog_loc_and_size);
        sharedPrefs.put("7", "separator");
    }

    /**
     * Writes the output-window Window menu. It has no split entry, so window_min_all starts at 0
     * and the later entries sit one lower than in the data-window variant.
     * window_output_close_items is added at 7 between two separators.
     */
    public static void saveOutputWindowDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", window_min_all);
        sharedPrefs.put("1", "separator");

        sharedPrefs.put("2", window_goto_designated_viewer);
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("3", window_goto_designated_syntax);
        }

        sharedPrefs.put("4", "separator");
        sharedPrefs.put("5", window_reset_dialog_loc_and_size);
        sharedPrefs.put("6", "separator");
        sharedPrefs.put("7", window_output_close_items);
        sharedPrefs.put("8", "separator");
    }

    /**
     * Writes a minimal Window menu with keys 0, 1, 2 and 4 only.
     */
    public static void saveWindowDefaultPreferences(Preferences sharedPrefs) {
        sharedPrefs.put("0", window_min_all);
        sharedPrefs.put("1", "separator");

        sharedPrefs.put("2", window_reset_dialog_loc_and_size);
        sharedPrefs.put("4", "separator");
    }

    /**
     * Writes the Help menu with literal keys. Student versions lose keys 1 to 4. Key 7 depends on
     * a cloud build with auto-update enabled, key 8 is left out on MAC, and key 9 appears only on
     * WIN. Keys 0, 5, 6, 10 and 11 are always written.
     */
    public static void saveHelpDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", help_topics);
        if (!VersionInfo.isStudentVersion()) {
            sharedPrefs.put("1", help_spss_support);
            sharedPrefs.put("2", help_spss_forums);
            sharedPrefs.put("3", help_docs_in_pdf_format);
            sharedPrefs.put("4", help_command_syntax_ref);
        }
        sharedPrefs.put("5", help_compatibility_report_tool);

        sharedPrefs.put("6", "separator");

        if (VersionInfo.IsApplicationOnCloud()) {
            // The licence manager is consulted only on cloud builds, so an on-premises build never
            // reaches it from this method.
            SPSSLic.LicenseMgr lm = SPSSLic.getLicenseManager();
            boolean autoUpdateEnabled = lm.isAutoUpdateEnabled();
            // Logs the auto-update flag before gating key 7 on it; the trace call does not affect
            // which entries are written.
            TraceSettings.trace1("AutoUpdate setting in MenuMgr=" + autoUpdateEnabled, 15);
            if (lm.isAutoUpdateEnabled()) {
                sharedPrefs.put("7", help_manually_check_update);
            }
        }
        // The OS type is read once and used for both the about and diagnose checks.
        OSInfo.OSType osType = OSInfo.getOSType();
        // On MAC there is no help_about entry, in line with the File menu getting no exit entry on
        // that OS type.
        if (osType != OSInfo.OSType.MAC) {
            sharedPrefs.put("8", help_about);
        }

        if (osType == OSInfo.OSType.WIN) {
            sharedPrefs.put("9", help_diagnose);
        }

        sharedPrefs.put("10", help_spss_pred_community);
        sharedPrefs.put("11", help_give_feedback);

    }

    /**
     * Writes the syntax-window Run menu. Run all, run selection and run to end take 0 to 2, the
     * step submenu at 3 holds two start points, run_continue sits between separators at 4 and 6,
     * and the run_active_dataset node at 7 has one entry.
     */
    public static void saveRunDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", run_all);
        sharedPrefs.put("1", run_selection);
        sharedPrefs.put("2", run_to_end);
        Preferences stepPrefs = sharedPrefs.node("3" + ";" + run_step);
        stepPrefs.put("0", run_step_from_start);
        stepPrefs.put("1", run_step_from_current);

        sharedPrefs.put("4", "separator");
        sharedPrefs.put("5", run_continue);
        sharedPrefs.put("6", "separator");
        Preferences activeDatasetPrefs = sharedPrefs.node("7" + ";" + run_active_dataset);
        activeDatasetPrefs.put("0", run_to_end);

    }

    /**
     * Writes the output-window Insert menu with literal keys 0 to 9 and separators at 2 and 7;
     * nothing is conditional.
     */
    public static void saveInsertDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", insert_page_break);
        sharedPrefs.put("1", insert_clear_page_break);
        sharedPrefs.put("2", "separator");
        sharedPrefs.put("3", insert_new_heading);
        sharedPrefs.put("4", insert_new_title);
        sharedPrefs.put("5", insert_new_page_title);
        sharedPrefs.put("6", insert_new_text);
        sharedPrefs.put("7", "separator");
        sharedPrefs.put("8", insert_text_file);
        sharedPrefs.put("9", insert_image_file);
    }

    /**
     * Writes a three-entry Format menu for left, centre and right alignment at keys 0 to 2.
     */
    public static void saveFormatDefaultPreferences(Preferences sharedPrefs) {

        sharedPrefs.put("0", format_align_left);
        sharedPrefs.put("1", format_center);
        sharedPrefs.put("2", format_align_right);
    }
    /**
     * Default Constructor.
     */
    private MenuMgr() {
    }

    /**
     * Writes the New, Open and Import submenus and a separator at top-level 0 to 3, then returns
     * the counter left at 3. Callers keep using that counter, so their first own entry is 4.
     * Resetting it before adding entries would make the caller reuse positions 0 to 3.
     */
    private static MenuIndex buildDataMenuFirstGroup(Preferences sharedPrefs){
        
        MenuIndex menuIndex = new MenuIndex();
        
        menuIndex.reset();
        Preferences filePrefs = sharedPrefs.node("0" + ";" + file_new);
        // This counter call returns "0" and is used as a key inside the New node. Advancing the
        // counter here accounts for the New node's own top-level index 0, so the Open node that
        // follows gets 1. The other New items use literal keys, so key 1 is absent when syntax is
        // disallowed.
        filePrefs.put(menuIndex.getNextMenuIndexString(), file_new_data);
        if (VersionInfo.allowSyntax()) {
            filePrefs.put("1", file_new_syntax);
        }
        filePrefs.put("2", file_new_output);

        // Counter 1 with the ';' form gives the node name "1;" followed by the file_open value.
        // Open's children are literals with keys 1 and 3 conditional.
        Preferences openPrefs = sharedPrefs.node(menuIndex.getNextMenuIndexString(true) + file_open);
        openPrefs.put("0", file_open_data);
        if (VersionInfo.allowSyntax()) {
            openPrefs.put("1", file_open_syntax);
        }
        openPrefs.put("2", file_open_output);

        if (VersionInfo.allowScripting()) {
            openPrefs.put("3", file_open_script);
        }

        // Counter 2 gives the Import node. Its first child is itself a submenu node, "0;" plus
        // file_open_database, holding the three query actions.
        Preferences importPrefs = sharedPrefs.node(menuIndex.getNextMenuIndexString(true) + file_import_data);
        Preferences databasePrefs = importPrefs.node("0" + ";" + file_open_database);

        databasePrefs.put("0", file_new_query);
        databasePrefs.put("1", file_edit_query);
        databasePrefs.put("2", file_run_query);
        importPrefs.put("1", "separator");
        importPrefs.put("2", file_import_data_excel);
        importPrefs.put("3", file_import_data_csv_text);
        importPrefs.put("4", file_import_data_text);
        importPrefs.put("5", file_import_data_sas);
        importPrefs.put("6", file_import_data_stata);
        importPrefs.put("7", file_import_data_dbase);
        importPrefs.put("8", file_import_data_lotus);
        importPrefs.put("9", file_import_data_sylk);

        OSInfo.OSType osType = OSInfo.getOSType();
        // The Windows-only import entry is stored at key 11; other OS types get no entry beyond 9.
        if (osType == OSInfo.OSType.WIN) {
            importPrefs.put("11", file_open_dimensions_data);
        }

        // Counter 3 holds the separator that closes the group, and the caller's next plain call
        // returns "4".
        sharedPrefs.put(menuIndex.getNextMenuIndexString(), "separator");
        
        return menuIndex;
    }
    
    /**
     * Position counter for building one menu level in order. It starts at -1 and each call
     * pre-increments, so the first index handed out is 0. Each call uses up one position whether
     * or not the caller stores anything under it. The File-menu builders pass one instance between
     * methods, so those methods must run one after another on the same instance.
     */
    static class MenuIndex {

        /**
         * Holds the last index handed out; -1 means none has been handed out yet.
         */
        private int mMenuIndex = -1;

        /**
         * Returns the counter to its starting value so the next call yields "0" again. Keys
         * already written to a Preferences node are not affected.
         */
        public void reset() {
            mMenuIndex = -1;
        }

        /**
         * Plain form for value entries, for example "4" with no trailing ';'.
         */
        public String getNextMenuIndexString() {
            return getNextMenuIndexString(false);
        }

        /**
         * With true the result ends in ';', for example "8;" when the counter moves from 7 to 8,
         * ready for a submenu name to be appended to form a child node name.
         */
        public String getNextMenuIndexString(boolean useSemicolonSeparation) {
            // Incrementing before formatting is what turns the -1 start into 0 on the first call.
            mMenuIndex++;
            StringBuffer strReturn = new StringBuffer("" + mMenuIndex);
            if (useSemicolonSeparation) {
                strReturn.append(";");
            }
            return strReturn.toString();

        }
    }
}
