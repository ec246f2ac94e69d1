/*
 * Declares an empty interface with no members, usable only as a shared type.
 */
package com.garnoza.ad.nativead;

public interface  NativeAdBase {
}
