package com.business.glide;

/**
 * Marks a Glide module that is the app's own configuration (see BaseGlideModule.isNotGlideConfig).
 */
public interface GlideConfig {
}
