// Stand-in for com.pasw.core.application.callback.ApplicationConditionRequest (outside API that no registry serves).
package com.pasw.core.application.callback;

public class ApplicationConditionRequest {
}
