/*
 * Stand-in for Album 1.x (com.yanzhenjie.album), the image picker, which no registry serves: only
 * the members that the app calls. It has no gallery of its own: it asks the system for one image
 * (ACTION_GET_CONTENT) and reads the picked file's path from the answer.
 */
package com.yanzhenjie.album;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class Album {
    private Album() {
    }

    /** Opens the picker for one image; the answer comes to the fragment's onActivityResult. */
    @SuppressWarnings("deprecation")
    public static void startAlbum(Fragment fragment, int requestCode, String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_TITLE, title);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The paths of the picked images. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null && uri.getPath() != null) {
            paths.add(uri.getPath());
        }
        return paths;
    }
}
