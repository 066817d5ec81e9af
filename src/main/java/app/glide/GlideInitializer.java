package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * 初始化配置
 */
@Deprecated
public interface GlideInitializer {

    /**
     * 配置参数
     */
    void initialize(Context context, GlideBuilder builder);

}
