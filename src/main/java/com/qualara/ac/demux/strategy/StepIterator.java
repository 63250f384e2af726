/*
 * Yields the records at index start, start+step, start+2*step and so on from the wrapped iterator,
 * skipping the rest. pos counts the records taken from the source, and consumed says whether
 * current has already been returned.
 */
package com.qualara.ac.demux.strategy;

import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

class StepIterator implements RecordIterator {
    int start;
    int step;
    RecordIterator it;
    long pos = 0;
    boolean consumed = false;
    Record current;

    StepIterator(int start, int step, RecordIterator it) {
        this.start = start;
        this.step = step;
        this.it = it;
    }
    @Override
    public boolean hasNext() {
        boolean more = false;
        if (!consumed && pos > 0) {
            return true;
        }
        more = advance();
        consumed = !more;
        return more;
    }

    @Override
    public Record next() {
        boolean more = true;
        if (consumed) {
            more = advance();
        }
        consumed = true;
        return more ? current:null;
    }

    private void move() {
        pos++;
        current = it.next();
    }

    private boolean advance() {
        boolean more;
        // On the first call it skips start records, then takes one; with start=1 the first record
        // returned is the second input record.
        if (pos==0) {
            more = ignore(start);
            if (!it.hasNext())
                return false;
            move();
        } else {
            more = ignore(step);
        }
        return more;
    }

    private boolean ignore(int n) {
        boolean more = true;
        // Stops early and returns false when the source runs out; after n full moves it returns
        // true, as it also does for n=0.
        for (int i = 0; i < n && (more = it.hasNext()); i++) {
            move();
        }
        return more;
    }

    @Override
    public float getProgress() {
        return it.getProgress();
    }

}
