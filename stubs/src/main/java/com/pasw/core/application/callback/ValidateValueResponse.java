// Stand-in for com.pasw.core.application.callback.ValidateValueResponse (the maker's extension framework: the session's answer on a control's value).
package com.pasw.core.application.callback;

import com.pasw.framework.common.session.SessionCallbackResponse;

public class ValidateValueResponse extends SessionCallbackResponse {
}
