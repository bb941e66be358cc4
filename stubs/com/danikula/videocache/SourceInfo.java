/*
 * Stand-in for AndroidVideoCache's com.danikula.videocache.SourceInfo (the library is not served
 * here; used as a type only, by ProxyCache and InMemoryProxyCache).
 */
package com.danikula.videocache;

public class SourceInfo {
}
