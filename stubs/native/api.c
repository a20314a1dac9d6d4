/*
 * Stand-in for the app's native library "api" (com.zalmevex.zanzan.api.Api), whose real build
 * holds the AES key, IV and bit size that sign requests. This one holds no key: it returns the
 * values of the settings ZANZAN_AES_KEY, ZANZAN_AES_IV and ZANZAN_AES_BIT from the environment
 * ("" and 0 when unset).
 */
#include <jni.h>
#include <stdlib.h>

static const char *setting(const char *name) {
    const char *value = getenv(name);
    return value ? value : "";
}

JNIEXPORT jstring JNICALL Java_com_zalmevex_zanzan_api_Api_getAesKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, setting("ZANZAN_AES_KEY"));
}

JNIEXPORT jstring JNICALL Java_com_zalmevex_zanzan_api_Api_getAesIv(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, setting("ZANZAN_AES_IV"));
}

JNIEXPORT jint JNICALL Java_com_zalmevex_zanzan_api_Api_getAesBit(JNIEnv *env, jobject thiz) {
    return atoi(setting("ZANZAN_AES_BIT"));
}
