// Stand-in for com.pasw.framework.common.session.SessionCallbackType (outside API that no registry serves).
package com.pasw.framework.common.session;

public class SessionCallbackType {
}
