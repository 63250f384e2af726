package com.qualara.pes;

import java.util.Date;

/**
 * A file read from the repository: its name, when it was created and its content as text.
 */
public class RemoteFileInfo {

    private final String name;

    private final Date createDate;

    private final String content;

    /**
     * No argument is checked, so any of them may be null. The Date is stored as passed, not
     * copied.
     */
    public RemoteFileInfo(String name, Date createDate, String content) {
        this.name = name;
        this.createDate = createDate;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
