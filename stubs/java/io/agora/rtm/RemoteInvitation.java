// Stand-in for Agora RTM 1.x RemoteInvitation: a call invitation a peer sent to the local user.
package io.agora.rtm;

public class RemoteInvitation {
    final LocalInvitation local;
    private final String callerId;
    /** 1 received, 3 refused, 4 accepted, 5 canceled, 6 failure. */
    int state = 1;

    RemoteInvitation(LocalInvitation local, String callerId) {
        this.local = local;
        this.callerId = callerId;
    }

    public String getCallerId() {
        return callerId;
    }

    public int getState() {
        return state;
    }
}
