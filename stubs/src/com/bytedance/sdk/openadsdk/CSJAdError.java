/*
 * Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.CSJAdError (served by no registry here).
 * The app only receives it on a failed splash and reads nothing from it.
 */
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
}
