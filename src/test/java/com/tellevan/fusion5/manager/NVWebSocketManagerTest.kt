/*
 * Runs NVWebSocketManager against a local WebSocketServer and judges it from the server side: the
 * frames that arrive, how many handshakes are made and when connections open and close. setUp
 * signs in first, because the telemetry tick reads the user. It then points STRING_WS_URL_HOST at
 * this server's port, overriding what Host.prepare stored, before the URL is built from the token.
 * Timing is checked by polling with Host.idleUntil, which runs the main looper while the socket's
 * own threads work.
 */
package com.tellevan.fusion5.manager

import com.tellevan.fusion5.Host
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.config.RequestConfig
import com.tellevan.fusion5.entity.socket.BaseSocketEntity
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.helper.AircraftHelper
import com.tellevan.fusion5.util.SpUtil
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The websocket's rules: keep-alive, reconnect, deliberate disconnect, server texts, the offline tick, batteries. */
@RunWith(RobolectricTestRunner::class)
class NVWebSocketManagerTest {
    /** A websocket server that keeps what it hears, counts handshakes and refuses them when told. */
    private class Server : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        /**
         * Counted down in onStart, so setUp waits until the server listens before reading its
         * port.
         */
        val started = CountDownLatch(1)
        /**
         * Written on the server's threads and read on the test thread, hence copy-on-write lists,
         * an atomic counter and a volatile flag.
         */
        val texts = CopyOnWriteArrayList<String>()
        /**
         * Counted before the refusal check, so a refused attempt still counts as a handshake.
         */
        val handshakes = AtomicInteger()
        val open = CopyOnWriteArrayList<WebSocket>()
        @Volatile var refuse = false

        override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
            handshakes.incrementAndGet()
            // Throwing here rejects the handshake with a policy-validation close, which the client
            // sees as a failed connection.
            if (refuse) throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "refused")
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
        }
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) { open += conn }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { open -= conn }
        override fun onMessage(conn: WebSocket, message: String) { texts += message }
        override fun onError(conn: WebSocket?, ex: Exception) {}
        override fun onStart() = started.countDown()
    }

    /**
     * Bound to port 0, so the system picks a free port; server.port gives it once started.
     */
    private val server = Server()
    private lateinit var socket: NVWebSocketManager

    /**
     * The index selects the component, which for batteries means the first or second battery.
     */
    private fun <T> drone(info: dji.sdk.keyvalue.key.DJIKeyInfo<T>, value: T, index: Int) =
        KeyManager.getInstance().setValue(KeyTools.createKey(info, index), value, null)

    @Before
    fun setUp() {
        Host.prepare()
        Host.signIn() // the telemetry tick reads the user
        // Lets this test's server bind at once even if an earlier one was just stopped.
        server.isReuseAddr = true
        server.start()
        server.started.await(5, TimeUnit.SECONDS)
        // Must follow Host.prepare, which writes this key too; the socket's URL is built from it
        // two lines below.
        SpUtil.put("STRING_WS_URL_HOST", "127.0.0.1:${server.port}/socket")
        AircraftHelper.instance.aircraftData.droneId = "SN-1"
        socket = NVWebSocketManager(RequestConfig.getWsUrl(AccountHelper.getInstance().token))
    }

    @After
    fun tearDown() {
        // A deliberate disconnect, so no reconnect keeps dialing the stopped server.
        socket.disconnect(true)
        server.stop(1000)
    }

    @Test
    fun pingsEvery4500msAndStaysDownAfterADeliberateDisconnect() {
        socket.connect()
        assertTrue(Host.idleUntil { server.open.size == 1 })
        // Six seconds leaves room for one full 4500 ms ping interval.
        assertTrue("ping", Host.idleUntil(6000) { "ping" in server.texts })
        // A telemetry frame with bizCode 20014 is expected right after the connection opens.
        assertTrue("telemetry on connect", server.texts.any { it.contains("\"bizCode\":20014") })
        socket.disconnect(true)
        assertTrue(Host.idleUntil { server.open.isEmpty() })
        // Waits past the 3 s reconnect delay: a second handshake here would mean a reconnect after
        // the deliberate disconnect.
        assertFalse("no reconnect", Host.idleUntil(3600) { server.handshakes.get() > 1 })
    }

    @Test
    fun reconnects3sAfterAnError() {
        server.refuse = true
        socket.connect()
        assertTrue(Host.idleUntil { server.handshakes.get() == 1 })
        server.refuse = false
        // The clock starts only once the refused handshake is seen, a little after the error
        // itself, so the bound is 2500 ms rather than 3000.
        val refused = System.currentTimeMillis()
        assertTrue(Host.idleUntil(6000) { server.open.size == 1 })
        assertTrue(System.currentTimeMillis() - refused > 2500)
    }

    @Test
    fun serverTextsOtherThanPingPongAreParsed() {
        val got = CopyOnWriteArrayList<BaseSocketEntity<Any>>()
        socket.setWebSocketListener(object : NVWebSocketManager.WebSocketListener {
            override fun onConnected(headers: Map<String, List<String>>) {}
            override fun onTextMessage(baseEntity: BaseSocketEntity<Any>) { got += baseEntity }
        })
        socket.connect()
        assertTrue(Host.idleUntil { server.open.size == 1 })
        server.open[0].send("pong")
        server.open[0].send("ping")
        // Sent after pong and ping on the same connection, so by the time this reaches the
        // listener, those two have already been handled.
        server.open[0].send("""{"bizCode":25006,"data":{"pitch":-5,"speed":0.5,"ids":[3]},"transmit":false,"typeEnum":"BY_USER_SET","userIds":[1]}""")
        assertTrue(Host.idleUntil { got.isNotEmpty() })
        // Another 300 ms, so a late delivery of ping or pong would still show in the count.
        Host.idleUntil(300) { false }
        assertEquals(1, got.size)
        val data = got[0].data as Map<*, *>
        // The parser yields whole numbers as Long and fractions as Double, inside maps and lists
        // alike.
        assertEquals(-5L, data["pitch"])
        assertEquals(0.5, data["speed"])
        assertEquals(listOf(3L), data["ids"])
    }

    @Test
    fun withoutADroneIdTheTickDropsTheSocket() {
        AircraftHelper.instance.aircraftData.droneId = null
        socket.connect()
        assertTrue(Host.idleUntil { server.handshakes.get() == 1 })
        // With no droneId, the tick reports the drone offline (bizCode 21004, online false) and
        // then closes the socket; the count staying at 1 shows no reconnect followed.
        assertTrue(Host.idleUntil(3000) { server.texts.any { it.contains("\"bizCode\":21004") && it.contains("\"online\":false") } })
        assertTrue(Host.idleUntil(3000) { server.handshakes.get() == 1 && server.open.isEmpty() })
    }

    @Test
    fun batteryAveragedOnlyOnTheTwoBatteryTypes() {
        // Battery 0 at 80% and 30°, battery 1 at 61% and 35°.
        drone(BatteryKey.KeyChargeRemainingInPercent, 80, 0)
        drone(BatteryKey.KeyChargeRemainingInPercent, 61, 1)
        drone(BatteryKey.KeyBatteryTemperature, 30.0, 0)
        drone(BatteryKey.KeyBatteryTemperature, 35.0, 1)
        // the M300 is averaged in HomeViewModelWebSocketTest.telemetry
        AircraftCacheHelper.instance.productType = ProductType.M30_SERIES
        AircraftInfoTimerTask().run()
        // M30 series: (80 + 61) / 2 = 70.5, kept as 70, and (30 + 35) / 2 = 32.5.
        assertEquals(70, AircraftHelper.instance.batteryData!!.remainPercent)
        assertEquals(32.5, AircraftHelper.instance.batteryData!!.temperature, 1e-9)
        AircraftCacheHelper.instance.productType = ProductType.DJI_MATRICE_4_SERIES
        AircraftInfoTimerTask().run()
        // Matrice 4 series is not averaged: battery 0's 80 and 30.0 are taken as they are.
        assertEquals(80, AircraftHelper.instance.batteryData!!.remainPercent)
        assertEquals(30.0, AircraftHelper.instance.batteryData!!.temperature, 1e-9)
    }
}
