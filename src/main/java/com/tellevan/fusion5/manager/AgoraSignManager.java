/*
 * Wraps an Agora RTM client so the app can log in under the current account's user id and answer
 * incoming voice calls. init must run before any other method, because every other method
 * dereferences the client it creates. The client's connection, peer-message and peer-image events
 * are forwarded to listeners added through registerListener. Incoming call events store the
 * invitation and post ring, on or off statuses to the app's voice command event. Login progress is
 * tracked in two flags that isConnected reads, and results go to a single ILoginStatusListener;
 * acceptInvite and rejectInvite act on the stored invitation and start or stop recording through
 * NERtcManager.
 */
package com.tellevan.fusion5.manager;

import android.content.Context;
import android.util.Log;

import com.tellevan.fusion5.App;
import com.tellevan.fusion5.account.AccountHelper;
import com.tellevan.fusion5.util.LogPrinterUtils;
import com.tellevan.fusion5.util.NERtcManager;
import com.tellevan.fusion5.util.ToastUtil;
import com.tellevan.fusion5.widget.voice.VoiceControlWidget;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgoraSignManager {
    private static final String TAG = "AgoraSignManager";
    private Context mContext;
    private RtmClient mRtmClient;
    /**
     * Forwarded events go to these listeners in registration order; the ArrayList allows
     * duplicates, so a listener registered twice is called twice, and remove drops only its first
     * occurrence.
     */
    private List<RtmClientListener> mListenerList = new ArrayList<>();
    /**
     * True from the moment login() starts until the login callback arrives; logout's callback also
     * clears it.
     */
    private boolean isLogging = false;
    /**
     * True after a successful login or after the error code that loginAgoraIM treats as success;
     * cleared by a failed login or by logout's callback.
     */
    private boolean isLogged = false;
    /**
     * Static, so it is shared by every instance; onRemoteInvitationReceived overwrites it and
     * nothing in this class resets it to null, so it still refers to the last invitation after a
     * call ends.
     */
    public static RemoteInvitation mRemoteInvitation;
    /**
     * Set when acceptInvite succeeds; rejectInvite reads it to choose between ending a joined call
     * and refusing a pending one.
     */
    public static boolean isJoinSuccess;
    private ILoginStatusListener loginStatusListener;


    public AgoraSignManager(Context context) {
        mContext = context;
    }

    /**
     * Any exception while creating the client or setting the call listener is logged and rethrown
     * as a RuntimeException, so a failed init stops the caller instead of leaving mRtmClient null.
     */
    public void init() {
        try {
            mRtmClient = RtmClient.createInstance(
                    mContext,
                    "YOUR_AGORA_APP_ID",
                    new RtmClientListener() {

                        @Override
                        public void onConnectionStateChanged(int state, int reason) {
                            // No empty check here, but forEach over an empty list does nothing, so
                            // this behaves like the guarded forwards below.
                            mListenerList.forEach(it -> it.onConnectionStateChanged(state, reason));
                        }

                        @Override
                        public void onMessageReceived(RtmMessage message, String peerId) {
                            if (!mListenerList.isEmpty()) {
                                mListenerList.forEach(it -> it.onMessageReceived(message, peerId));
                            }
                        }

                        @Override
                        public void onImageMessageReceivedFromPeer(
                                RtmImageMessage rtmImageMessage,
                                String s
                        ) {
                            if (!mListenerList.isEmpty()) {
                                mListenerList.forEach(it -> it.onImageMessageReceivedFromPeer(rtmImageMessage, s));
                            }
                        }

                        // File messages, media progress, token expiry and peer status changes are
                        // received but not acted on.
                        @Override
                        public void onFileMessageReceivedFromPeer(
                                RtmFileMessage rtmFileMessage,
                                String s
                        ) {

                        }

                        @Override
                        public void onMediaUploadingProgress(
                                RtmMediaOperationProgress rtmMediaOperationProgress,
                                long l
                        ) {

                        }

                        @Override
                        public void onMediaDownloadingProgress(
                                RtmMediaOperationProgress rtmMediaOperationProgress,
                                long l
                        ) {

                        }

                        @Override
                        public void onTokenExpired() {

                        }

                        @Override
                        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                        }
                    });

            // Relies on mRtmClient having just been assigned above; of the call callbacks, only
            // remote invitation received, canceled and failure have any effect.
            getRtmCallManager().setEventListener(new RtmCallEventListener() {
                @Override
                public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

                }

                @Override
                public void onLocalInvitationAccepted(
                        LocalInvitation localInvitation,
                        String response
                ) {

                }

                @Override
                public void onLocalInvitationRefused(
                        LocalInvitation localInvitation,
                        String response
                ) {

                }

                @Override
                public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

                }

                @Override
                public void onLocalInvitationFailure(
                        LocalInvitation localInvitation,
                        int errorCode
                ) {

                }

                @Override
                public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
                    // The invitation is stored before PHONE_RING_UP is posted, so code reacting to
                    // the ring that calls acceptInvite finds it.
                    mRemoteInvitation = remoteInvitation;
                    App.appViewModelInstance.getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_RING_UP);
                }

                @Override
                public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

                }

                @Override
                public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

                }

                @Override
                public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
                    // A caller cancelling before the call is answered ends in the same PHONE_OFF
                    // status as an invitation failure.
                    App.appViewModelInstance.getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_OFF);
                }

                @Override
                public void onRemoteInvitationFailure(
                        RemoteInvitation remoteInvitation,
                        int errorCode
                ) {
                    App.appViewModelInstance.getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_OFF);
                }
            });
        } catch (Exception e) {
            LogPrinterUtils.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtm sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    public RtmCallManager getRtmCallManager() {
        return mRtmClient.getRtmCallManager();
    }

    public void registerListener(RtmClientListener listener) {
        mListenerList.add(listener);
    }

    public void unregisterListener(RtmClientListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * The guard makes repeated calls do nothing while a login is pending or after success. It logs
     * out first and continues to loginAgoraIM on both success and failure, so a failed logout does
     * not block the new login.
     */
    public void login() {
        if (!isLogged && !isLogging) {
            isLogging = true;
            mRtmClient.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    loginAgoraIM();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    loginAgoraIM();
                }
            });
        }
    }

    /**
     * The flags are cleared only inside the callback, so until it runs isConnected still returns
     * true and login() is still blocked.
     */
    public void logout() {
        mRtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                isLogging = false;
                isLogged = false;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                isLogging = false;
                isLogged = false;
            }
        });
    }

    private void loginAgoraIM() {
        // The RTM user id is the current account's numeric id in text form, e.g. id 1024 becomes
        // "1024"; no token is passed.
        String userId = String.valueOf(AccountHelper.getInstance().getUser().getId());
        mRtmClient.login(null, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                isLogged = true;
                isLogging = false;
                if (loginStatusListener != null) {
                    loginStatusListener.loginSuccess();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                isLogging = false;
                // Error code 8 is handled like a success, setting isLogged and calling
                // loginSuccess. Any other code clears isLogged and passes loginFailed a message
                // holding the code and its description.
                if (errorInfo.getErrorCode() == 8) {
                    // 原因为已经登录过
                    isLogged = true;
                    if (loginStatusListener != null) {
                        loginStatusListener.loginSuccess();
                    }
                } else {
                    isLogged = false;
                    if (loginStatusListener != null) {
                        loginStatusListener.loginFailed("语音服务连接异常" +
                                ",错误码：" + errorInfo.getErrorCode() + "    错误详情：" + errorInfo.getErrorDescription());
                    }
                }
            }
        });
    }

    /**
     * Returns true while a login is still pending as well as after it succeeds; false before the
     * first login and after logout's callback.
     */
    public boolean isConnected() {
        return isLogged || isLogging;
    }

    /**
     * Does nothing when no invitation has been stored. On success it marks the call joined, posts
     * PHONE_ON and records with the caller id; on failure only a debug toast is shown and the
     * status is left unchanged.
     */
    public void acceptInvite() {
        if (mRemoteInvitation == null) return;
        getRtmCallManager().acceptRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                isJoinSuccess = true;
                App.Companion.getAppViewModelInstance().getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_ON);
                NERtcManager.getInstance().startRecording(mRemoteInvitation.getCallerId());
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtil.showFailedDebug(errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * When a call was joined, it stops recording and posts PHONE_OFF without any RTM request.
     * Otherwise it refuses the stored invitation and posts PHONE_OFF only once the refusal
     * succeeds.
     */
    public void rejectInvite() {
        if (isJoinSuccess) {
            isJoinSuccess = false;
            NERtcManager.getInstance().stopRecording();
            App.Companion.getAppViewModelInstance().getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_OFF);
        } else {
            if (mRemoteInvitation == null) return;
            getRtmCallManager().refuseRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    App.Companion.getAppViewModelInstance().getVoiceCommandEvent().postValue(VoiceControlWidget.Status.PHONE_OFF);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ToastUtil.showFailedDebug(errorInfo.getErrorDescription());
                }
            });

        }
    }

    /**
     * Only one listener is kept, so setting a new one replaces the old; null is allowed because
     * every callback checks for it.
     */
    public void setLoginStatusListener(ILoginStatusListener loginStatusListener) {
        this.loginStatusListener = loginStatusListener;
    }

    public interface ILoginStatusListener {
        void loginSuccess();

        void loginFailed(String msg);
    }
}
