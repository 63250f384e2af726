/*
 * ArrayList whose two add methods skip null and elements already present by equals; the copy
 * constructor fills the new list through addAll.
 */
package com.qualara.ae.sql.utils;

import java.util.ArrayList;

public class UniqueList<E> extends ArrayList<E> {

    private static final long serialVersionUID = -663457292199896447L;

    public UniqueList() {
        super();
    }

    public UniqueList(UniqueList<E> list) {
        super();
        this.addAll(list);
    }

    @Override
    public boolean add(E object) {
        // Returns false for null or a duplicate; the contains check makes each add linear in the
        // list size.
        if (object == null || this.contains(object)) {
            return false;
        }

        return super.add(object);
    }

    @Override
    public void add(int location, E object) {
        // The indexed add ignores null or a duplicate without telling the caller.
        if (object != null && !this.contains(object)) {
            super.add(location, object);
        }
    }
}
