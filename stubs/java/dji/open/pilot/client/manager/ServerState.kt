// Stand-in for DJI Pilot's plug-in API: the state of Pilot's link to the plug-in (SDKManagerCallback reports it).
package dji.open.pilot.client.manager

enum class ServerState { UNINITIALIZED, DISCONNECT, CONNECTED }
