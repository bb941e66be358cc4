/*
 * Stand-in for Glide's obfuscated encoder type com.bumptech.glide.load.OooOO0o (used as a type only,
 * by EncoderRegistry).
 */
package com.bumptech.glide.load;

public interface OooOO0o<T> {
}
