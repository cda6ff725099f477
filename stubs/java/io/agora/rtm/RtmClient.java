// Stand-in for Agora RTM 1.x RtmClient: clients created with one app id meet in the in-process hub (RtmHub).
package io.agora.rtm;

import android.content.Context;

public abstract class RtmClient {
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        return new RtmHub.Client(appId, listener);
    }

    public abstract void login(String token, String userId, ResultCallback<Void> resultCallback);

    public abstract void logout(ResultCallback<Void> resultCallback);

    public abstract RtmCallManager getRtmCallManager();
}
