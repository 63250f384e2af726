// Stand-in for com.pasw.framework.common.application.ApplicationCallbackType (outside API that no registry serves).
package com.pasw.framework.common.application;

public class ApplicationCallbackType {
}
