/*
 * Moves one MediaFileCache between navigation destinations under the Bundle key "data". toBundle
 * picks putParcelable or putSerializable by checking at runtime which interface MediaFileCache
 * implements, throwing if neither. fromBundle reads it back and throws unless the key is present
 * and non-null, so the argument is required.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tellevan.fusion5.entity.media.MediaFileCache
import java.io.Serializable

/** Written in the shape Safe Args 2.3.5 (Kotlin) emits for the nav graph's photoPlateDetailFragment. */
data class PhotoPlateDetailFragmentArgs(val `data`: MediaFileCache) : NavArgs {
    /**
     * The casts are guarded by the runtime checks below, so the never-succeeds warning is
     * silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both is stored parceled.
        if (Parcelable::class.java.isAssignableFrom(MediaFileCache::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaFileCache::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(MediaFileCache::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoPlateDetailFragmentArgs {
            // Lets the Bundle find the MediaFileCache class when unparceling; the default loader
            // may not.
            bundle.setClassLoader(PhotoPlateDetailFragmentArgs::class.java.classLoader)
            val __data: MediaFileCache?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MediaFileCache::class.java) ||
                    Serializable::class.java.isAssignableFrom(MediaFileCache::class.java)) {
                    // bundle.get covers both storage kinds; a value of another type throws
                    // ClassCastException.
                    __data = bundle.get("data") as MediaFileCache?
                } else {
                    throw UnsupportedOperationException(MediaFileCache::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PhotoPlateDetailFragmentArgs(__data)
        }
    }
}
