// Stand-in for com.pasw.framework.common.container.Container (outside API that no registry serves).
package com.pasw.framework.common.container;

public class Container {
}
