package com.qualara.java_client.ui.dialogs.base.edit.find;

/**
 * The options of a search in a syntax window: also whether "\n" in the text searched for (and
 * replaced with) stands for a new line, and how much a replacement changed the text's length.
 */
public class SyntaxSearchOptions extends SearchOptions {
    private boolean mTreatNewline = false;
    private int mWordLengthDiff = 0;

    public boolean getTreatNewline() {
        return mTreatNewline;
    }

    public void setTreatNewline(boolean treat) {
        mTreatNewline = treat;
    }

    /** How many characters a replacement added (negative: took away). */
    public int getWordLengthDiff() {
        return mWordLengthDiff;
    }

    public void setWordLengthDiff(int diff) {
        mWordLengthDiff = diff;
    }

    /** After a replacement in the user's selection, its end moves by the change of length. */
    public void offsetEndsBasedOnReplace(int diff) {
        // Only a search in the selection moves the end. Replacing "ab" with "abcd" in a selection
        // ending at 50 passes 2, so the end becomes 52.
        if (getSearchArea() == SearchArea.selected) {
            setUserSelectionEnd(getUserSelectionEnd() + diff);
        }
    }
}
