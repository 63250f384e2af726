package com.qualara.ae.rawrecordprovider;

/**
 * One record of a text input: the characters of a line without its line break.
 */
public class RawRecord {

    private final String charRecord;

    public RawRecord(String charRecord) {
        // The text is already decoded and never includes the line break.
        this.charRecord = charRecord;
    }

    public String getCharRecord() {
        return charRecord;
    }
}
