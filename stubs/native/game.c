/*
 * Stand-in for the native game library (the C++ game is not in this repo). It implements the two
 * native methods of SdkManager and reports each call through android.util.Log, tag "NativeGame".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "NativeGame"),
		(*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_tellabex_aiwan_sdk_SdkManager_GetSmsResult(JNIEnv *env, jclass cls,
	jint smsid, jint result)
{
	char text[64];
	snprintf(text, sizeof text, "GetSmsResult(%d, %d)", (int) smsid, (int) result);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_tellabex_aiwan_sdk_SdkManager_exitGameCallBack(JNIEnv *env, jclass cls)
{
	report(env, "exitGameCallBack()");
}
