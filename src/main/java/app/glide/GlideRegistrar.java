package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 配置注册表
 */
@Deprecated
public interface GlideRegistrar {

    /**
     * 配置注册表
     */
    void register(Context context, Glide glide, Registry registry);
}
