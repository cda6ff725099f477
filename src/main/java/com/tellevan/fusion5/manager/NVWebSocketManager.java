/*
 * Keeps a WebSocket connection to one URI open and exchanges JSON messages wrapped in
 * BaseSocketEntity. connect opens the socket asynchronously and starts a text "ping" heartbeat
 * every 4500 ms. The inner listener starts a periodic AircraftInfoTimerTask on connect and stops
 * it on close or connect error. Unless isEnableDisconnect is set, a close or connect error calls
 * reconnect, which schedules connect again after 3000 ms. Incoming text other than ping or pong is
 * parsed with a shared Gson into BaseSocketEntity<Object> and handed to the single
 * WebSocketListener, and the send methods serialize outgoing commands with the same Gson.
 */
package com.tellevan.fusion5.manager;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.tellevan.fusion5.AppKt;

import com.tellevan.fusion5.config.RequestConfig;
import com.tellevan.fusion5.entity.camera.SystemState;
import com.tellevan.fusion5.entity.socket.BaseSocketEntity;
import com.tellevan.fusion5.entity.socket.ReceivingTypeEnum;
import com.tellevan.fusion5.entity.socket.RemoteControlEntity;
import com.tellevan.fusion5.helper.AircraftHelper;
import com.tellevan.fusion5.util.LogPrinterUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

public class NVWebSocketManager {

    private String mUri;
    private WebSocket mWebSocket;
    private WebSocketFactory mWebSocketFactory;
    private static final int DEFAULT_SOCKET_CONNECT_TIMEOUT = 3000;//连接超时时间
    private static final int DEFAULT_SOCKET_RECONNECT_INTERVAL = 3000;//断开连接后间隔重连时间
    private static final int DEFAULT_SOCKET_PING_INTERVAL = 4500;//ping-pong间隔时间
    private static final int FRAME_QUEUE_SIZE = 5;//发送队列包含的帧数
    /**
     * Created eagerly but cancelled and set to null by disconnect, after which reconnect builds a
     * new one; a cancelled java.util.Timer rejects further schedule calls.
     */
    private Timer mReconnectTimer = new Timer();
    private TimerTask mReconnectTimerTask;
    private Timer mPingTimer;
    private TimerTask mPingTimerTask;
    /**
     * Both the listener callbacks and a scheduled reconnect task check this flag before
     * reconnecting. Every disconnect call overwrites it, including the disconnect(false) inside
     * connect, which turns automatic reconnection back on.
     */
    private boolean isEnableDisconnect = false;
    private WebSocketListener mWebSocketListener;
    private Timer aircraftInfoTimer;
    private AircraftInfoTimerTask aircraftInfoTimerTask;
    /**
     * Because of generic erasure, Gson needs this full type to build BaseSocketEntity<Object> from
     * incoming text.
     */
    private Type type;
    private Gson mGson;


    public interface WebSocketListener {
        void onConnected(Map<String, List<String>> headers);

        void onTextMessage(BaseSocketEntity<Object> baseEntity);
    }

    public NVWebSocketManager(String uri) {
        this(uri, DEFAULT_SOCKET_CONNECT_TIMEOUT);
    }

    public NVWebSocketManager(String uri, int socketTimeOut) {
        this.mUri = uri;
        // socketTimeOut is the connection timeout in milliseconds, 3000 through the one-argument
        // constructor.
        mWebSocketFactory = new WebSocketFactory().setConnectionTimeout(socketTimeOut);
        // TLS setup applies only when the configured base protocol equals "https"; if getting the
        // default context throws, the exception is swallowed and the factory is left as built.
        if (RequestConfig.INSTANCE.getBaseProtocol().equals("https")) {
            try {
                SSLContext context = SSLContext.getDefault(); //系统默认TLS上下文
                mWebSocketFactory.setSSLContext(context).setSSLSocketFactory(context.getSocketFactory());
            } catch (Exception ignored) {
            }
        }

        // With these settings, Long values, including the user ids in receivingUserIdList, are
        // written as strings, e.g. 42 becomes "42". Numbers read into Object fields become Long
        // when integral and Double otherwise, e.g. 5 gives 5L and 1.5 gives 1.5.
        mGson = new GsonBuilder()
                .serializeNulls()//序列化对象的时候遇到null是否输出该字段,默认是false舍弃该字段
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)//long型序列化为字符串
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)//解析成Object类型用long接收
                .create();

        type = new TypeToken<BaseSocketEntity<Object>>() {
        }.getType();
        LogUtils.d("WebSocket url:" + uri);
    }

    public void setWebSocketListener(WebSocketListener listener) {
        mWebSocketListener = listener;
    }

    //设置是否允许断开（为true时不自动重连）
    public void setEnableDisconnect(boolean enableDisconnect) {
        isEnableDisconnect = enableDisconnect;
    }

    //是否连接状态
    public boolean isConnectingOrOpen() {
        // False before the first connect and in every state other than CONNECTING or OPEN.
        return mWebSocket != null && (mWebSocket.getState() == WebSocketState.CONNECTING || mWebSocket.getState() == WebSocketState.OPEN);
    }

    /**
     * 发送连接请求
     */
    public synchronized void connect() {
        //如果在连接状态则不重连
        if (isConnectingOrOpen()) return;
        //建立连接
        try {
            // Calling disconnect(false) first cancels the old heartbeat and reconnect timers,
            // closes any previous socket and re-enables automatic reconnection.
            // connectAsynchronously then returns at once, and the outcome arrives through
            // NVWebSocketListener.
            disconnect(false);
            mWebSocket = mWebSocketFactory
                    .createSocket(mUri)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new NVWebSocketListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
            // reconnect acts only when an earlier socket object exists, so a createSocket failure
            // on the very first attempt schedules nothing.
            reconnect();
        }
        // Runs even when socket creation failed. Because disconnect(false) just cleared the task,
        // each connect starts a fresh heartbeat timer.
        setPingInterval();
    }

    /**
     * 发送实时数据
     */
    public void sendRealTimeData() {
        if (mWebSocket == null) return;
        // Serializes the AircraftHelper singleton itself as the payload, addressed to the tenant
        // with no user list.
        BaseSocketEntity<AircraftHelper> socketEntity = new BaseSocketEntity<AircraftHelper>(20014, AircraftHelper.Companion.getInstance(), false, ReceivingTypeEnum.BY_THIS_TENANT.name(),null);
        String json = mGson.toJson(socketEntity);
        mWebSocket.sendText(json);
    }

    /**
     * 发送相机状态
     */
    public void sendCameraState(SystemState systemState) {
        if (mWebSocket == null) return;
        HashMap<String, Object> hashMap = new HashMap<>();
        //发无人机SN
        hashMap.put("sn", AircraftHelper.Companion.getInstance().getAircraftData().getFlightSn());
        hashMap.put("systemState", systemState);
        // The payload map holds the aircraft serial number and the given state, addressed to the
        // parent department.
        BaseSocketEntity<HashMap<String, Object>> socketEntity = new BaseSocketEntity<>(22210, hashMap, true, ReceivingTypeEnum.BY_THIS_DEPT_PARENT.name(),null);
        String json = mGson.toJson(socketEntity);
        mWebSocket.sendText(json);
        LogUtils.d(json);
    }

    /**
     * 发送多终端协同指令
     */
    public void sendCameraMode(int cameraMode, Long id) {
        // id is unboxed into the long overload, so it must not be null.
        sendCameraMode(cameraMode, null, id);
    }

    /**
     * 发送多终端协同指令, 错误提示
     */
    public void sendCameraErrorMode(String errorMsg, Long id) {
        sendCameraMode(-1, errorMsg, id);
    }

    public void sendCameraErrorMode(String errorMsg) {
        // An id of 0 makes the overload below address the parent department instead of a user set.
        sendCameraMode(-1, errorMsg, 0);
    }

    /**
     * 发送多终端协同指令
     */
    public void sendCameraMode(int cameraMode, String errorMsg, long id) {
        if (mWebSocket == null) return;
        RemoteControlEntity remoteControlEntity = new RemoteControlEntity(cameraMode);
        // An error message is attached only for mode -1; a message passed with any other mode is
        // dropped.
        if (errorMsg != null && cameraMode == -1) {
            remoteControlEntity.setErrorMsg(errorMsg);
        }
        // The id is always put in the list, even 0. For example, id 42 goes as BY_USER_SET with
        // ["42"], while id 0 switches the type to BY_THIS_DEPT_PARENT and still sends ["0"].
        ArrayList<Long> receivingUserIdList = new ArrayList<>();
        receivingUserIdList.add(id);
        String type = ReceivingTypeEnum.BY_USER_SET.name();
        if (0l == id) {
            type = ReceivingTypeEnum.BY_THIS_DEPT_PARENT.name();
        }
        BaseSocketEntity<RemoteControlEntity> socketEntity = new BaseSocketEntity<>(22201, remoteControlEntity, true, type,receivingUserIdList);
        String json = mGson.toJson(socketEntity);
        mWebSocket.sendText(json);
        LogUtils.d(json);
    }

    //定时心跳包
    private void setPingInterval() {
        // The null check keeps a single heartbeat task per connection. The first "ping" goes out
        // 4500 ms after scheduling and then every 4500 ms, as a text message rather than a
        // WebSocket ping frame.
        if (mPingTimerTask == null) {
            mPingTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mWebSocket != null) {
                        mWebSocket.sendText("ping");
                    }
                }
            };
            if (mPingTimer == null)
                mPingTimer = new Timer();
            mPingTimer.schedule(mPingTimerTask, DEFAULT_SOCKET_PING_INTERVAL, DEFAULT_SOCKET_PING_INTERVAL);
        }
    }

    //断开重连
    public synchronized void reconnect() {
        // Schedules a one-shot connect 3000 ms later only when a socket exists and is neither open
        // nor connecting. Repeated calls each schedule a task, but connect's isConnectingOrOpen
        // check makes the later ones return early.
        if (mWebSocket != null) {
            //在这些状态中执行方法都不行
            if (!mWebSocket.isOpen() && mWebSocket.getState() != WebSocketState.CONNECTING) {
                mReconnectTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task re-checks isEnableDisconnect under the manager's lock, so a
                        // disconnect(true) that happens before the delay ends cancels the
                        // reconnect.
                        synchronized (NVWebSocketManager.this) {
                            if (!isEnableDisconnect) {
                                connect();
                            }
                        }
                    }
                };
                //disconnect会取消并清空重连定时器
                if (mReconnectTimer == null)
                    mReconnectTimer = new Timer();
                //定时重连
                mReconnectTimer.schedule(mReconnectTimerTask, DEFAULT_SOCKET_RECONNECT_INTERVAL);
            }
        }
    }

    //断开连接
    public synchronized void disconnect(boolean isEnableDisconnect) {
        // The aircraft info timer is not touched here; it is stopped by the listener's
        // onDisconnected. mWebSocket is kept rather than nulled, so reconnect can still inspect
        // its state.
        LogUtils.e("disconnect");
        this.isEnableDisconnect = isEnableDisconnect;
        if (mReconnectTimerTask != null && mReconnectTimer != null) {
            mReconnectTimerTask.cancel();
            mReconnectTimer.cancel();
            mReconnectTimerTask = null;
            mReconnectTimer = null;
        }
        if (mPingTimerTask != null && mPingTimer != null) {
            mPingTimerTask.cancel();
            mPingTimer.cancel();
            mPingTimerTask = null;
            mPingTimer = null;
        }

        if (mWebSocket != null) {
            mWebSocket.disconnect();
        }
    }

    /**
     * 通知服务端飞机离线
     */
    public void sendMsgToServerOffLine() {
        // Sends the serial number with online set to false, addressed to the tenant.
        if (mWebSocket == null) return;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sn", AircraftHelper.Companion.getInstance().getAircraftData().getFlightSn());
        hashMap.put("online", false);
        BaseSocketEntity<HashMap<String, Object>> socketEntity = new BaseSocketEntity<>(BaseSocketEntity.COMMAND_AIRCRAFT_DISCONNECT, hashMap, false, ReceivingTypeEnum.BY_THIS_TENANT.name(), null);
        mWebSocket.sendText(mGson.toJson(socketEntity));
    }

    class NVWebSocketListener extends WebSocketAdapter {
        private static final String TAG = "NVWebSocketListener";


        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            String debug = "webSocket连接 当前socket连接地址=" + mUri;
            LogPrinterUtils.d(TAG, "onConnected:--- " + debug);
            // updateAircraftInfo's null check keeps a repeated onConnected from starting a second
            // periodic task.
            updateAircraftInfo();
            //测试用
            AppKt.getAppViewModel().notifyDebugValue(debug, 4);
            if (mWebSocketListener != null) {
                mWebSocketListener.onConnected(headers);
            }
        }

        //连接失败时回调
        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            String debug = "webSocket连接被关闭：exception:" + exception.toString() + "," + "当前socket连接地址=" + mUri;
            LogPrinterUtils.d(TAG, "onConnectError:--- " + debug);
            closeUpdateAircraftInfo();
            //测试用
            AppKt.getAppViewModel().notifyDebugValue(debug, 4);

            // A connect error leads to a retry in 3000 ms unless disconnect(true) was called.
            if (!isEnableDisconnect) {
                reconnect();
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            String debug = "webSocket连接被关闭：当前socket连接地址=" + mUri;
            LogPrinterUtils.d(TAG, "onDisconnected:--- " + debug);
            closeUpdateAircraftInfo();
            //测试用
            AppKt.getAppViewModel().notifyDebugValue(debug, 4);

            if (!isEnableDisconnect) {
                reconnect();
            }
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            //判断是不是服务端返回的心跳数据
            if (text.equals("ping") || text.equals("pong")) return;

            // Text that is not valid JSON for this type makes fromJson throw, so the listener is
            // not called and the debug value is not posted.
            BaseSocketEntity<Object> socketEntity = mGson.fromJson(text, type);
            if (mWebSocketListener != null) {
                mWebSocketListener.onTextMessage(socketEntity);
            }

            //测试用
            AppKt.getAppViewModel().notifyDebugValue(text, 1);

        }
    }


    /**
     * One task per open connection: the first run comes 1000 ms after connect and then every 2000
     * ms, sending through this manager.
     */
    private void updateAircraftInfo() {
        if (aircraftInfoTimerTask == null) {
            aircraftInfoTimerTask = new AircraftInfoTimerTask();
            aircraftInfoTimerTask.setWebSocket(this);
            aircraftInfoTimer = new Timer();
            aircraftInfoTimer.schedule(aircraftInfoTimerTask, 1000, 2000);
        }
    }

    /**
     * Clearing both references lets the next onConnected start a new task, since a cancelled Timer
     * cannot be reused.
     */
    private void closeUpdateAircraftInfo() {
        if (aircraftInfoTimer != null) {
            aircraftInfoTimer.cancel();
            aircraftInfoTimer = null;
            aircraftInfoTimerTask = null;
        }
    }
}
