/*
 * Stand-in for AndroidVideoCache's obfuscated cached-item type com.danikula.videocache.o00ooOOo
 * (used as a type only, by InMemoryProxyCache).
 */
package com.danikula.videocache;

public class o00ooOOo {
}
