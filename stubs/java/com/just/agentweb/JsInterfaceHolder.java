// Stand-in for AgentWeb's JsInterfaceHolder.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
