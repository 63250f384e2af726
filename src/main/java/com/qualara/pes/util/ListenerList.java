package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.EventListener;
import java.util.Vector;

/**
 * This class uses a Vector to add, remove, and retrieve listeners from a list.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public class ListenerList {

  /**
  * Listener list
  */
  private Vector listeners;


  /**
  * Constructs an ListenerList
  */
  public ListenerList() {
  }

  /**
   * Test if the list is empty.
   *
   * @return True if empty otherwise False.
   */
  public synchronized boolean isEmpty() {
    // The list is created on first add, so null and empty both mean no listeners.
    if ( listeners == null || listeners.isEmpty() ) {
      return true;
    } else {
      return false;
    }
  }


  /**
   * Retrieves the listeners as an array of objects.
   *
   * @return Array of objects or null
   */
  public synchronized Object[] getListeners() {
    if ( listeners == null || listeners.isEmpty() ) {
      // Callers get null rather than an empty array when there are no listeners and must check for
      // it.
      return null;
    } else {
      // A snapshot array is returned so listeners can be added or removed while it is walked.
      return listeners.toArray();
    }
  }


  /**
  * Adds an listener item to the list.
  *
  * @param listener EventListener
  */
  public synchronized void add(EventListener listener) {
    if (listener == null) {
      // Null listeners are rejected so the list never holds null.
      throw new NullPointerException();
    }
    // The inner lock is the same monitor already held by this method and adds nothing.
    synchronized (this) {
      if (listeners == null) {
        listeners = new Vector();
      }
    // Duplicates are allowed; adding the same listener twice makes it appear twice.
    listeners.addElement(listener);
    }
  }


  /**
   * Removes a listener item from the list.
   *
   * @param listener EventListener
   */
  public synchronized void remove(EventListener listener) {
    if (listeners != null) {
      // Only the first matching entry is removed.
      listeners.removeElement(listener);
    }
  }

}
