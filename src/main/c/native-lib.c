/* native-lib: the JNI side of com.cmcc.btcpredictor.jni.JNITools. */
#include <jni.h>
#include <stdio.h>

/* md5FromJNIEx: the lower-case hex MD5 of the UTF-8 bytes of arg (the request signature). */
JNIEXPORT jstring JNICALL
Java_com_cmcc_btcpredictor_jni_JNITools_md5FromJNIEx(JNIEnv *env, jobject thiz, jstring arg) {
    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID digestMethod = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");

    jobject digest = (*env)->CallStaticObjectMethod(env, digestClass, getInstance,
            (*env)->NewStringUTF(env, "MD5"));
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, arg, getBytes,
            (*env)->NewStringUTF(env, "UTF-8"));
    jbyteArray hash = (jbyteArray) (*env)->CallObjectMethod(env, digest, digestMethod, bytes);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }

    jbyte md5[16];
    char hex[33];
    (*env)->GetByteArrayRegion(env, hash, 0, 16, md5);
    for (int i = 0; i < 16; i++) {
        sprintf(hex + 2 * i, "%02x", (unsigned char) md5[i]);
    }
    return (*env)->NewStringUTF(env, hex);
}
