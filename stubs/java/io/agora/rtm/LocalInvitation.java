// Stand-in for Agora RTM 1.x LocalInvitation: a call invitation the local user sends.
package io.agora.rtm;

public class LocalInvitation {
    final String calleeId;
    final RtmHub.Client caller;
    RemoteInvitation remote;
    /** 0 idle, 1 sent, 2 received by peer, 3 accepted, 4 refused, 5 canceled, 6 failure. */
    int state;

    LocalInvitation(String calleeId, RtmHub.Client caller) {
        this.calleeId = calleeId;
        this.caller = caller;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public int getState() {
        return state;
    }
}
