// Stand-in for the ad SDK extension's no-op ad listener (com.xm.ark.ext.SimpleAdListenerExt).
package com.xm.ark.ext;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

public class SimpleAdListenerExt extends SimpleAdListener {
}
