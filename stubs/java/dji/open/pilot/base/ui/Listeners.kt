// Stand-in for DJI Pilot's plug-in API: the listeners Pilot calls back on the plug-in's remote views.
package dji.open.pilot.base.ui

interface IDialogMessageListener

interface IOpenViewOnClickListener

interface IRemoteViewOnCheckedChangeListener

interface IRemoteViewTextWatcher

/** Pilot calls it when the user taps the view. */
fun interface IRemoteViewOnClickListener {
    fun onClick()
}

/** Pilot calls it when the user picks an item of a spinner or a list. */
fun interface IRemoteViewOnItemSelectedListener {
    fun onItemSelected(position: Int, itemId: String)
}
