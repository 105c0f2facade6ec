// Stand-in for the session-recording library's FS class: only the call the app makes, which in
// the library records the call and then sets the image; here it just sets the image.
package com.fullstory;

import android.widget.ImageView;

public class FS {

    public static void Resources_setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
