// Stand-in for Umeng share: a web link; title, thumbnail and description go nowhere here.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }

    public String toUrl() {
        return url;
    }
}
