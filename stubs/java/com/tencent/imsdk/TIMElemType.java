// Stand-in for Tencent IMSDK: the kinds of message element (only text here).
package com.tencent.imsdk;

public enum TIMElemType {
    Text
}
