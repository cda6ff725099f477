// Stand-in for Agora RTM 1.x RtmMediaOperationProgress.
package io.agora.rtm;

public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}
