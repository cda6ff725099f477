/*
 * Robolectric tests, using native graphics, of the camera album and the photo preview, both
 * reached by navigating MainActivity's NavHostFragment. `onCamera` places small single-colour
 * JPEGs on the camera through MediaDataCenter's media manager, and `record` stores evidence
 * records whose time ranges decide which photos the album groups under which header. The album
 * test loads the album, then selects photos, uploads them and checks the stored objects, and
 * finally cancels from the progress popup. The preview test checks that a decodable photo is
 * scaled up, and that undecodable bytes leave a background placeholder in place.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.tellevan.fusion5.App
import com.tellevan.fusion5.Host
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.ui.activity.MainActivity
import dji.sdk.keyvalue.value.camera.DateTime
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.util.Calendar

/** The camera album and the full-size preview, both opened through MainActivity's navigation graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPlateFragmentTest {

    private fun signIn() = Host.signIn()

    private fun jpeg(color: Int): ByteArray {
        // A 16×12 image of one solid colour, so the preview test can check a pixel's colour after
        // scaling.
        val b = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** A file on the camera, taken [minutesAgo] minutes ago (whole seconds, as the camera dates it). */
    private fun onCamera(index: Int, name: String, minutesAgo: Int, type: MediaFileType = MediaFileType.JPEG): Pair<MediaFile, Long> {
        // Milliseconds are zeroed so that the returned time matches the whole-second DateTime the
        // camera file gets.
        val c = Calendar.getInstance().apply { add(Calendar.MINUTE, -minutesAgo); set(Calendar.MILLISECOND, 0) }
        // Calendar.MONTH is zero-based, while DateTime takes the month from 1, hence the + 1.
        val date = DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND))
        // The green channel is fixed at 90. JPEG compression can shift it slightly, which is why
        // the preview test accepts a range of 80 to 100.
        val f = MediaFile(index, name, type, date, 0, jpeg(Color.rgb(index * 30, 90, 200)))
        MediaDataCenter.getInstance().mediaManager.addMediaFile(ComponentIndexType.LEFT_OR_MAIN, f)
        // Returns the file together with its capture time in epoch milliseconds, for building
        // records around it.
        return f to c.timeInMillis
    }

    /**
     * The second argument is the day number (from / 86_400_000). The insert blocks until it is
     * stored.
     */
    private fun record(from: Long, to: Long) = EvidenceRecord(from, from / 86_400_000L, to).also {
        runBlocking { RepositoryProvider.providerEvidenceRecordRepository(App.application).insert(it) }
    }

    /**
     * Runs plain, non-suspending repository lookups on an IO thread and waits for the result.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Returns the root and then every descendant, depth first.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * The NavHostFragment's navController and childFragmentManager give access to the current
     * destination.
     */
    private fun host(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun albumListsSelectsAndUploadsThenCancels() {
        Host.prepare()
        signIn()
        val (p1, t1) = onCamera(1, "DJI_0001.JPG", 30)
        val (_, t2) = onCamera(2, "DJI_0002.JPG", 29)
        onCamera(3, "DJI_0003.MP4", 28, MediaFileType.MP4)
        val (_, t4) = onCamera(4, "DJI_0004.JPG", 10)
        onCamera(5, "DJI_0005.JPG", 5) // in no record
        // The range t1 − 1 s to t2 + 1 s covers files 1 and 2 only. The MP4, taken 28 minutes ago,
        // falls outside it.
        record(t1 - 1000, t2 + 1000)
        record(t4 - 1000, t4 + 1000)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host(main).navController.navigate(R.id.photoPlateFragment)
        lateinit var album: PhotoPlateFragment
        // Waits until the album is the primary navigation fragment and its rows are filled: 2
        // headers and 3 photos.
        assertTrue(Host.idleUntil {
            (host(main).childFragmentManager.primaryNavigationFragment as? PhotoPlateFragment)?.also { album = it } != null
                && album.mAdapter.data.size == 5
        })
        // newest record first, each header followed by its photos, newest first
        val rows = album.mAdapter.data
        assertEquals(listOf(true, false, true, false, false), rows.map { it.isHeader })
        assertEquals(listOf("DJI_0004.JPG", "DJI_0002.JPG", "DJI_0001.JPG"),
            rows.filter { !it.isHeader }.map { (it.`object` as MediaFileCache).fileName })
        // thumbnails come from the camera
        assertTrue(Host.idleUntil { p1.thumbNail != null })
        assertTrue(Host.idleUntil { views(album.mRecyclerView).any { it.id == R.id.iv_thumbnail && (it as ImageView).drawable is BitmapDrawable } })

        // select all, then drop one
        album.requireView().findViewById<View>(R.id.cl_select_all).performClick()
        // Select all picks only the 3 photo rows, never the headers.
        assertEquals(3, album.mAdapter.selectList.size)
        // Position 1 is the DJI_0004 row, and clicking its corner icon deselects it.
        album.onItemChildClick(album.mAdapter, View(main).apply { id = R.id.right_top_icon }, 1)
        assertEquals(listOf("DJI_0002.JPG", "DJI_0001.JPG"), album.mAdapter.selectList.map { it.fileName })
        assertFalse(album.requireView().findViewById<View>(R.id.iv_select_all).isSelected)

        // The upload button is looked up by its text anywhere in the window's view tree.
        val upload = views(album.requireView().rootView).first { it is TextView && it.text == "上传" }
        upload.performClick()
        val repo = RepositoryProvider.providerMediaFileCacheRepository(App.application)
        assertTrue(Host.idleUntil { io { listOf(1, 2).all { repo.findById(it, "DJI_000$it.JPG")?.upload == true } } })
        val stored = Host.backOffice.objects()
        listOf(1, 2).forEach { i ->
            val row = io { repo.findById(i, "DJI_000$i.JPG")!! }
            // For example, a key "a/b/c-DJI_0001.JPG" reduces to "c-DJI_0001.JPG", and the row's
            // URL must end with that.
            val key = stored.keys.single { it.endsWith("-DJI_000$i.JPG") }
            assertTrue(row.url, row.url.endsWith(key.substringAfter('/').substringAfter('/')))
        }
        // The deselected file's row exists, but it was never marked as downloaded.
        assertEquals(false, io { repo.findById(4, "DJI_0004.JPG")?.download })

        // the progress dialog shows the selection and cancels: the rows are reset and the album is rebuilt
        val popup = shadowOf(Host.app).latestPopupWindow.contentView
        // Shows the total of the two selected photos.
        assertEquals("/2", popup.findViewById<TextView>(R.id.tv_p_total).text)
        // Emptying the adapter first means the wait below for 5 rows proves that cancelling
        // rebuilt the album.
        album.mAdapter.setList(emptyList())
        popup.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(Host.idleUntil { album.mAdapter.data.size == 5 })
        // Cancelling clears both flags on each uploaded row.
        assertTrue(io { listOf(1, 2).all { repo.findById(it, "DJI_000$it.JPG")!!.let { r -> !r.download && !r.upload } } })
        assertEquals(View.GONE, album.requireView().findViewById<View>(R.id.flUploadLayout).visibility)
        assertFalse(shadowOf(Host.app).latestPopupWindow.isShowing)
    }

    @Test
    fun previewShowsThePhotoFullSize() {
        Host.prepare()
        signIn()
        val (photo, t) = onCamera(7, "DJI_0007.JPG", 3)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The camera file travels inside the cache object, which is passed as the "data" argument.
        val cache = MediaFileCache(7, "DJI_0007.JPG", MediaFileType.JPEG, t).apply { mediaFile = photo }
        host(main).navController.navigate(R.id.photoPlateDetailFragment, bundleOf("data" to cache))
        lateinit var detail: PhotoPlateDetailFragment
        assertTrue(Host.idleUntil {
            (host(main).childFragmentManager.primaryNavigationFragment as? PhotoPlateDetailFragment)?.also { detail = it } != null
        })
        // The source is 16 px wide, so a decoded bitmap wider than that shows the photo was
        // scaled, and a centre pixel's green near 90 shows it is this photo.
        val image = detail.requireView().findViewById<ImageView>(R.id.iv_image)
        // the camera's photo, scaled to the view
        assertTrue(Host.idleUntil(6000) {
            (image.drawable as? BitmapDrawable)?.bitmap?.let { b -> b.width > 16 && Color.green(b.getPixel(b.width / 2, b.height / 2)) in 80..100 } == true
        })

        // a file the camera can't preview leaves the placeholder
        val broken = MediaFileCache(8, "DJI_0008.JPG", MediaFileType.JPEG, t).apply {
            // Three bytes are not a valid JPEG, so the preview cannot be decoded.
            mediaFile = MediaFile(8, "DJI_0008.JPG", MediaFileType.JPEG, photo.date, 0, ByteArray(3))
        }
        host(main).navController.navigate(R.id.photoPlateDetailFragment, bundleOf("data" to broken))
        // The wait must find a new fragment instance, not the previous one.
        assertTrue(Host.idleUntil {
            (host(main).childFragmentManager.primaryNavigationFragment as? PhotoPlateDetailFragment)?.takeIf { it !== detail }?.also { detail = it } != null
        })
        val view = detail.requireView().findViewById<ImageView>(R.id.iv_image)
        // A background being set is the sign that the placeholder was left.
        assertTrue(Host.idleUntil(6000) { view.background != null })
    }
}
