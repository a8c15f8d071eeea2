// Stand-in for Google Play services (play-services-base, not served here): loads an image uri
// into a view; a null uri (a player with no picture) leaves the view as it is.
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageManager {
    public static ImageManager create(Context context) {
        return new ImageManager();
    }

    public void loadImage(ImageView imageView, Uri uri) {
        if (uri != null) {
            imageView.setImageURI(uri);
        }
    }
}
