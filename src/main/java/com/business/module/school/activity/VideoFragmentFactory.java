/*
 * Kotlin Function0 whose invoke builds a new VideoHorizontalFullScreenFragment on each call.
 * EClassHorizontalFullScreenActivity hands the shared INSTANCE to LazyKt.lazy, so each activity's
 * delegate calls it at most once.
 */
package com.business.module.school.activity;

import com.business.fragment.VideoHorizontalFullScreenFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoFragmentFactory extends Lambda<VideoHorizontalFullScreenFragment> implements Function0<VideoHorizontalFullScreenFragment> {
   public static final VideoFragmentFactory INSTANCE = new VideoFragmentFactory();

   public VideoFragmentFactory() {
      // The argument is the lambda's arity: invoke takes no parameters.
      super(0);
   }

   @Override
   public final VideoHorizontalFullScreenFragment invoke() {
      return new VideoHorizontalFullScreenFragment();
   }
}
