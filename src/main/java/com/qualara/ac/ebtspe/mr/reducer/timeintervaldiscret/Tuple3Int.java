/*
 * Holds three integer codes for event type, event value and time interval, each -1 until set.
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

public class Tuple3Int {

    public int eventType = -1;
    public int eventValue = -1;
    public int timeInterval = -1;

    public Tuple3Int() {

    }

    public Tuple3Int(int et, int ev, int ti) {
        eventType = et;
        eventValue = ev;
        timeInterval = ti;

    }
}
