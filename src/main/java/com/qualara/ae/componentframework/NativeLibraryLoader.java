/*
 * Its single static method loads the native layer by calling the hosting application's initialize.
 */
package com.qualara.ae.componentframework;

import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;

public class NativeLibraryLoader {
  public static void load() {
    ComponentFrameworkHostingApplication.initialize();
  }
}
