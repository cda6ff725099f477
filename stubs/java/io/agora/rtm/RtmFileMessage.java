// Stand-in for Agora RTM 1.x RtmFileMessage (type only: the hub carries text messages).
package io.agora.rtm;

public abstract class RtmFileMessage extends RtmMessage {
    RtmFileMessage() {
        super("");
    }
}
