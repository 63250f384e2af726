// Stand-in for com.pasw.core.application.callback.ValidateValueResponse (outside API that no registry serves).
package com.pasw.core.application.callback;

public class ValidateValueResponse {
}
