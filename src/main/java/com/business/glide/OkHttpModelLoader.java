/*
 * Lets Glide fetch GlideUrl models through OkHttp. The nested factory wraps an OkHttpClient as a
 * Call.Factory and builds loaders. Each loader hands the URL to an OkHttpStreamFetcher, which
 * provides the response as an InputStream.
 */
package com.business.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpModelLoader implements ModelLoader {
   public final Call.Factory callFactory;

   public OkHttpModelLoader(Call.Factory callFactory) {
      this.callFactory = callFactory;
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      // The cast requires every model to be a GlideUrl. The URL also serves as the LoadData's
      // source key.
      GlideUrl url = (GlideUrl)model;
      return new ModelLoader.LoadData<>(url, new OkHttpStreamFetcher(this.callFactory, url));
   }

   @Override
   public boolean handles(Object model) {
      // This loader claims every model offered to it.
      return true;
   }

   public static final class OkHttpModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
      public final Call.Factory callFactory;

      public OkHttpModelLoaderFactory(OkHttpClient client) {
         // The client is used directly as the call factory for every loader this factory builds.
         this.callFactory = (Call.Factory)client;
      }

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new OkHttpModelLoader(this.callFactory);
      }

      /**
       * The client was passed in from outside, so nothing is released here.
       */
      @Override
      public void teardown() {
      }
   }
}
