// Stand-in for com.pasw.core.container.DefaultContainer (outside API that no registry serves).
package com.pasw.core.container;

public class DefaultContainer {
}
