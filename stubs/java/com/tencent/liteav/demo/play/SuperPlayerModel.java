// Stand-in for Tencent's SuperPlayer kit: what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
    public String title;
}
