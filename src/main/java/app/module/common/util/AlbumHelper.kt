package app.module.common.util

import androidx.fragment.app.Fragment
import com.yanzhenjie.album.Album

/**
 * Opens the image picker (Album) for one photo; the picked photo comes back to the fragment's
 * onActivityResult under the request code.
 */
object AlbumHelper {
    fun open(fragment: Fragment, requestCode: Int, title: String = "") = Album.startAlbum(fragment, requestCode, title)
}
