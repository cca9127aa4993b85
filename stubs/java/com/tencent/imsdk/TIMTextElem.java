// Stand-in for Tencent IMSDK: a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private final String text;

    public TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
