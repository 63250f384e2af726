package com.qualara.ac.association.rule;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the best maxSize values in a TreeMap sorted best first. Values the comparator ranks equal
 * collapse into one key.
 */
public class TopNMapKeeper<T> {
	protected int maxSize;
    protected int curSize;
    protected TreeMap<T, Boolean> container;
    public TopNMapKeeper(int maxSize, Comparator<T> comparator){
        // A size below 1 is raised to 1.
        maxSize = Math.max(maxSize, 1);
        this.maxSize = maxSize;
        this.curSize = 0;
        container = new TreeMap<>(
            new Comparator<T>(){
                @Override
                public int compare(T o1, T o2) {
                    // Reversed so iteration runs from best to worst.
                    return -comparator.compare(o1, o2);
                }
            }
        );
    }
    
    private void add(T value){
        Boolean v = container.get(value);
        if(v == null)
            container.put(value, true);
    }
    
    //if the container isn't full, add the value
    //otherwise, replace the worst kept value if the new value is better than it
    public void update(T value){
        // When full, scans from best to worst and, on reaching a kept value that the new value
        // ranks better than, evicts the worst kept value, then inserts the new one.
        if(curSize >= maxSize){
            Iterator<Map.Entry<T, Boolean>> it = container.entrySet().iterator();
            while(it.hasNext())
            {
                T frontKey = it.next().getKey();
                int c = container.comparator().compare(value, frontKey);
                if(c == 0)
                    break;
                if(c < 0){
                    container.pollLastEntry();
                    this.add(value);
                    break;
                }
            }
        }
        else{
            add(value);
            // Tracks distinct keys, so duplicates do not count towards maxSize.
            curSize = container.size();
        }
    }
    
	public int size() {
		return container.size();
	}
    
    public List<T> getAll(){
        List<T> list = new ArrayList<>(curSize);
        // The returned view is discarded, so this call has no effect on ordering.
        container.descendingMap();
        Iterator<Map.Entry<T, Boolean>> it = container.entrySet().iterator();
        while(it.hasNext())
        {
            // Inserting at the front reverses the best-first order, so the list ends up worst
            // first.
            list.add(0, it.next().getKey());
        }
        return list;
    }
}
