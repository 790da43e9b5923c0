/*
 * Exposes native WebP decoding and version queries from a bundled library, plus a pure-Java header
 * check. Callers can screen bytes with isWebP before passing them, with their size and width and
 * height arrays, to the native decode methods.
 */
package com.fenlezo.android.framework.image;

public class WebPFactory {

    static {
        // Runs once on first use of the class; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("WebP-Android");
    }

    public static native int webPGetEncoderVersion();

    public static native int webPGetDecoderVersion();

    public static native int webPGetInfo(byte[] data, int dataSize, int width[], int height[]);

    public static native byte[] webPDecodeARGB(byte[] data, int dataSize, int width[],
            int height[]);

    public static native byte[] webPDecodeBGRA(byte[] data, int dataSize, int width[],
            int height[]);

    public static native byte[] webPDecodeBGR(byte[] data, int dataSize, int width[], int height[]);

    public static native byte[] webPDecodeRGBA(byte[] data, int dataSize, int width[],
            int height[]);

    public static native byte[] webPDecodeRGB(byte[] data, int dataSize, int width[], int height[]);

    // Checks for the "RIFF" tag at offset 0 and the "WEBP" tag at offset 8.
    public static boolean isWebP(byte[] data) {
        // Null input returns false, and a buffer of exactly 12 bytes is rejected even though it
        // holds both tags.
        if (data != null && data.length > 12 && data[0] == 0x52 && data[1] == 0x49 && data[2] == 0x46
                && data[3] == 0x46 &&
                data[8] == 0x57 && data[9] == 0x45 && data[10] == 0x42 && data[11] == 0x50) {
            return true;
        }
        return false;
    }
}
