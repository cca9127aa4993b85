// Stand-in for Umeng share: an image given by url (nothing is fetched here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
