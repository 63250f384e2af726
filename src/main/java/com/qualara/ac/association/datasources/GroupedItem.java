package com.qualara.ac.association.datasources;

/**
 * An item id with the id of its group. Items order by item id, then by group id.
 */
public class GroupedItem implements Comparable<GroupedItem> {
    private final int iid;
    private final int gid;

    public GroupedItem(int iid, int gid) {
        this.iid = iid;
        this.gid = gid;
    }

    public int getIid() {
        return iid;
    }

    public int getGid() {
        return gid;
    }

    @Override
    public int compareTo(GroupedItem o) {
        int c = Integer.compare(iid, o.iid);
        return c != 0 ? c : Integer.compare(gid, o.gid);
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when both ids match, the same test compareTo uses, so sorted and hashed
        // sets agree.
        return o instanceof GroupedItem && compareTo((GroupedItem) o) == 0;
    }

    @Override
    public int hashCode() {
        // Equal items have equal ids and so equal hashes; item 2 in group 3 hashes to 65.
        return 31 * iid + gid;
    }
}
