/*
 * libUBICNSDK: fills UConfig from the settings asset. UbiApplication.init loads this library and
 * calls main (dmain in debug mode, where UConfig.getConfigByteArray picks the debug file).
 * The settings are plain key=value text.
 */
#include <jni.h>

static void loadConfig(JNIEnv *env, jobject context)
{
    jclass config = (*env)->FindClass(env, "com/calranor/util/UConfig");
    if (config == NULL)
        return;
    jmethodID init = (*env)->GetStaticMethodID(env, config, "init", "(Landroid/content/Context;)V");
    jmethodID bytes = (*env)->GetStaticMethodID(env, config, "getConfigByteArray", "()[B");
    jmethodID setData = (*env)->GetStaticMethodID(env, config, "setData", "(Ljava/lang/String;)V");
    if (init == NULL || bytes == NULL || setData == NULL)
        return;

    (*env)->CallStaticVoidMethod(env, config, init, context);
    if ((*env)->ExceptionCheck(env))
        return;
    jbyteArray data = (jbyteArray) (*env)->CallStaticObjectMethod(env, config, bytes);
    if ((*env)->ExceptionCheck(env) || data == NULL)
        return;

    /* new String(data, "UTF-8") */
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID stringInit = (*env)->GetMethodID(env, stringClass, "<init>", "([BLjava/lang/String;)V");
    jstring text = (jstring) (*env)->NewObject(env, stringClass, stringInit, data, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env))
        return;
    (*env)->CallStaticVoidMethod(env, config, setData, text);
}

JNIEXPORT void JNICALL Java_com_calranor_main_UbiApplication_main(JNIEnv *env, jclass clazz, jobject context)
{
    loadConfig(env, context);
}

JNIEXPORT void JNICALL Java_com_calranor_main_UbiApplication_dmain(JNIEnv *env, jclass clazz, jobject context)
{
    loadConfig(env, context);
}
