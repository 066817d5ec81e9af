/*
 * Every ErrorPageCallback method has an empty body, so taps on the error page do nothing.
 */
package com.business.module.school.activity

import app.playback.widget.ErrorPageCallback

/**
 * 错误页面点击监听。无操作实现。
 */
class NoOpErrorPageCallback : ErrorPageCallback {
    override fun customAction() {
    }

    override fun toConnectNet() {
    }

    override fun toLogin() {
    }

    override fun toRetry() {
    }
}
