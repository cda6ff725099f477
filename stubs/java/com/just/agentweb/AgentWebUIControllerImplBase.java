// Stand-in for AgentWeb's AgentWebUIControllerImplBase (type only: this AgentWeb shows no dialogs of its own but the leave-app question).
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
