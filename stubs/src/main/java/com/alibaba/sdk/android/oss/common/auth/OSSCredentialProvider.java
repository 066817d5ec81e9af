// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not on the class path): source of the credentials sent with each request.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    /** Security token sent with each request, or null. */
    String getSecurityToken();
}
