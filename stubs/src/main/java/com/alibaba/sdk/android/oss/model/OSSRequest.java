// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not on the class path): base of all requests.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
