// Stand-in for the Agora RTM service: an in-process hub of the logged-in clients per app id, delivering call invitations at once.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RtmHub {
    private static final Map<String, Client> online = new HashMap<>();

    private RtmHub() {
    }

    private static Client find(String appId, String userId) {
        synchronized (online) {
            return online.get(appId + "\n" + userId);
        }
    }

    private static void ok(ResultCallback<Void> cb) {
        if (cb != null) cb.onSuccess(null);
    }

    private static void fail(ResultCallback<Void> cb, int code, String description) {
        if (cb != null) cb.onFailure(new ErrorInfo(code, description));
    }

    static final class Client extends RtmClient {
        final String appId;
        final RtmClientListener listener;
        volatile String userId;
        final Calls calls = new Calls(this);

        Client(String appId, RtmClientListener listener) {
            this.appId = appId;
            this.listener = listener;
        }

        @Override
        public void login(String token, String userId, ResultCallback<Void> cb) {
            // The token is never read in this stub, whereas the real service checks it when the
            // project requires tokens, so a token the service would reject still logs in here.
            if (this.userId != null) {
                fail(cb, 8, "LOGIN_ERR_ALREADY_LOGIN");
                return;
            }
            if (userId == null || userId.trim().isEmpty()) {
                fail(cb, 3, "LOGIN_ERR_INVALID_ARGUMENT");
                return;
            }
            // These connection-state callbacks run synchronously on the calling thread, before the
            // result callback, whereas the Agora SDK delivers them later from its own thread.
            if (listener != null) listener.onConnectionStateChanged(2, 1);
            Client old;
            synchronized (online) {
                old = online.put(appId + "\n" + userId, this);
                this.userId = userId;
            }
            if (old != null && old != this) {
                // the same user logging in elsewhere pushes the older client out
                old.userId = null;
                if (old.listener != null) old.listener.onConnectionStateChanged(5, 8);
            }
            if (listener != null) listener.onConnectionStateChanged(3, 2);
            ok(cb);
        }

        @Override
        public void logout(ResultCallback<Void> cb) {
            String id = userId;
            if (id == null) {
                fail(cb, 102, "LOGOUT_ERR_USER_NOT_LOGGED_IN");
                return;
            }
            synchronized (online) {
                online.remove(appId + "\n" + id, this);
                userId = null;
            }
            if (listener != null) listener.onConnectionStateChanged(1, 6);
            ok(cb);
            calls.callerOffline();
        }

        @Override
        public RtmCallManager getRtmCallManager() {
            return calls;
        }
    }

    static final class Calls extends RtmCallManager {
        private final Client client;
        private RtmCallEventListener events;
        private final List<LocalInvitation> ringing = new ArrayList<>();

        Calls(Client client) {
            this.client = client;
        }

        private static RtmCallEventListener events(Client c) {
            return c == null ? null : c.calls.events;
        }

        @Override
        public void setEventListener(RtmCallEventListener listener) {
            events = listener;
        }

        @Override
        public LocalInvitation createLocalInvitation(String calleeId) {
            return new LocalInvitation(calleeId, client);
        }

        @Override
        public void sendLocalInvitation(LocalInvitation inv, ResultCallback<Void> cb) {
            // Every callback this stub gives, to caller and callee alike, runs at once on the
            // calling thread before the method returns, whereas the Agora SDK calls back later
            // from its own thread. No timer exists either, so an unanswered invitation never ends
            // with the no-response or expire failure that the real service reports.
            if (inv.state != 0) {
                fail(cb, 5, "INVITATION_API_CALL_ERR_ALREADY_SENT");
                return;
            }
            inv.state = 1;
            ok(cb);
            String from = client.userId;
            Client callee = from == null ? null : find(client.appId, inv.calleeId);
            if (callee == null) {
                inv.state = 6;
                if (events != null) events.onLocalInvitationFailure(inv, from == null ? 4 : 1);
                return;
            }
            inv.remote = new RemoteInvitation(inv, from);
            inv.state = 2;
            synchronized (ringing) {
                ringing.add(inv);
            }
            RtmCallEventListener calleeEvents = events(callee);
            if (calleeEvents != null) calleeEvents.onRemoteInvitationReceived(inv.remote);
            if (events != null) events.onLocalInvitationReceivedByPeer(inv);
        }

        /** The caller went offline: its invitations still ringing fail at the callee (REMOTE_INVITATION_ERR_PEER_OFFLINE). */
        void callerOffline() {
            List<LocalInvitation> gone;
            synchronized (ringing) {
                gone = new ArrayList<>(ringing);
                ringing.clear();
            }
            for (LocalInvitation inv : gone) {
                if (inv.remote.state != 1) continue;
                inv.state = 6;
                inv.remote.state = 6;
                RtmCallEventListener calleeEvents = events(find(client.appId, inv.calleeId));
                if (calleeEvents != null) calleeEvents.onRemoteInvitationFailure(inv.remote, 1);
            }
        }

        @Override
        public void cancelLocalInvitation(LocalInvitation inv, ResultCallback<Void> cb) {
            if (inv.state != 1 && inv.state != 2) {
                fail(cb, 3, "INVITATION_API_CALL_ERR_ALREADY_END");
                return;
            }
            inv.state = 5;
            ok(cb);
            if (events != null) events.onLocalInvitationCanceled(inv);
            if (inv.remote != null) {
                inv.remote.state = 5;
                RtmCallEventListener calleeEvents = events(find(client.appId, inv.calleeId));
                if (calleeEvents != null) calleeEvents.onRemoteInvitationCanceled(inv.remote);
            }
        }

        @Override
        public void acceptRemoteInvitation(RemoteInvitation r, ResultCallback<Void> cb) {
            answer(r, cb, true);
        }

        @Override
        public void refuseRemoteInvitation(RemoteInvitation r, ResultCallback<Void> cb) {
            answer(r, cb, false);
        }

        private void answer(RemoteInvitation r, ResultCallback<Void> cb, boolean accept) {
            if (r.state != 1) {
                fail(cb, 3, "INVITATION_API_CALL_ERR_ALREADY_END");
                return;
            }
            LocalInvitation inv = r.local;
            r.state = accept ? 4 : 3;
            inv.state = accept ? 3 : 4;
            ok(cb);
            if (events != null) {
                if (accept) events.onRemoteInvitationAccepted(r); else events.onRemoteInvitationRefused(r);
            }
            RtmCallEventListener callerEvents = events(inv.caller);
            if (callerEvents != null) {
                if (accept) callerEvents.onLocalInvitationAccepted(inv, "");
                else callerEvents.onLocalInvitationRefused(inv, "");
            }
        }
    }
}
