#include <jni.h>
#include <webp/decode.h>
#include <webp/encode.h>

#define NATIVE(type, name) extern "C" JNIEXPORT type JNICALL \
    Java_com_fenlezo_android_framework_image_WebPFactory_##name
#define PARAMS JNIEnv *env, jclass, jbyteArray data, jint dataSize, jintArray width, \
    jintArray height

NATIVE(jint, webPGetEncoderVersion)(JNIEnv *, jclass) {
    return WebPGetEncoderVersion();
}

NATIVE(jint, webPGetDecoderVersion)(JNIEnv *, jclass) {
    return WebPGetDecoderVersion();
}

NATIVE(jint, webPGetInfo)(PARAMS) {
    jint w, h;
    jbyte *in = env->GetByteArrayElements(data, NULL);
    jint ok = WebPGetInfo((uint8_t *) in, dataSize, &w, &h);
    env->ReleaseByteArrayElements(data, in, JNI_ABORT);
    if (ok) {
        env->SetIntArrayRegion(width, 0, 1, &w);
        env->SetIntArrayRegion(height, 0, 1, &h);
    }
    return ok;
}

#define DECODE(format, bpp) NATIVE(jbyteArray, webPDecode##format)(PARAMS) { \
    jint w, h; \
    jbyte *in = env->GetByteArrayElements(data, NULL); \
    uint8_t *out = WebPDecode##format((uint8_t *) in, dataSize, &w, &h); \
    env->ReleaseByteArrayElements(data, in, JNI_ABORT); \
    if (!out) { \
        return NULL; \
    } \
    jbyteArray pixels = env->NewByteArray(w * h * bpp); \
    env->SetByteArrayRegion(pixels, 0, w * h * bpp, (jbyte *) out); \
    WebPFree(out); \
    env->SetIntArrayRegion(width, 0, 1, &w); \
    env->SetIntArrayRegion(height, 0, 1, &h); \
    return pixels; \
}

DECODE(ARGB, 4)
DECODE(BGRA, 4)
DECODE(BGR, 3)
DECODE(RGBA, 4)
DECODE(RGB, 3)
