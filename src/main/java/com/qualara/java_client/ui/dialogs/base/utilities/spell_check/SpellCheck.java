package com.qualara.java_client.ui.dialogs.base.utilities.spell_check;

import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.common.prefs.PrefsMgr;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.prefs.Preferences;

/**
 * A spell check of a data window's texts. The words known are those of the installation's word
 * list (common/spell/words.txt, one a line) and those the user added.
 */
public interface SpellCheck {

    /** The words known (lower case): the installation's list and the user's. */
    static Set<String> knownWords() {
        Set<String> words = new HashSet<String>();
        File list = new File(new File(FileLocationsUtil.getCommonDirectoryPath(), "spell"), "words.txt");
        // Without the installation's list, only the user's words are known.
        if (list.isFile()) {
            try {
                for (String w : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                    if (w.trim().length() > 0) {
                        // Blank lines are skipped; words are trimmed and lowered with the root
                        // locale, so matching does not hang on the default locale.
                        words.add(w.trim().toLowerCase(Locale.ROOT));
                    }
                }
            } catch (IOException e) {
                // A list that cannot be read leaves only the user's words.
                e.printStackTrace();
            }
        }
        // The user's words are one comma separated setting; an empty setting splits into one empty
        // string, which the length check drops.
        for (String w : userWords().get("words", "").split(",")) {
            if (w.length() > 0) {
                words.add(w);
            }
        }
        return words;
    }

    /** Adds a word to the user's words. */
    static void addUserWord(String word) {
        Preferences p = userWords();
        String w = word.toLowerCase(Locale.ROOT);
        String all = p.get("words", "");
        // Appended with no check for a word already there; knownWords keeps each word once.
        p.put("words", all.length() == 0 ? w : all + "," + w);
    }

    static Preferences userWords() {
        return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("spell_check");
    }
}
