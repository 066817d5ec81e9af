// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not on the class path): result of an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
