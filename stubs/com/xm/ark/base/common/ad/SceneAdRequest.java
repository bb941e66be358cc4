// Stand-in for the ad SDK's scene request (com.xm.ark.base.common.ad.SceneAdRequest): holds the scene key.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adPosition;

    public SceneAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }
}
