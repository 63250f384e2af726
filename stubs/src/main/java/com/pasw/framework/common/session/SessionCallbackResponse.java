// Stand-in for com.pasw.framework.common.session.SessionCallbackResponse (outside API that no registry serves).
package com.pasw.framework.common.session;

public class SessionCallbackResponse {
}
