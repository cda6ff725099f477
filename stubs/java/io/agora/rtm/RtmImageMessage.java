// Stand-in for Agora RTM 1.x RtmImageMessage (type only: the hub carries text messages).
package io.agora.rtm;

public abstract class RtmImageMessage extends RtmMessage {
    RtmImageMessage() {
        super("");
    }
}
