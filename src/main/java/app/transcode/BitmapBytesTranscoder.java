/*
 * Glide transcoder that encodes a decoded Bitmap resource as JPEG at quality 100 and wraps the
 * bytes in a BytesResource, recycling the bitmap resource once it has been read.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * 位图转字节数组转码器
 * 将位图资源转换为JPEG格式的字节数组
 */
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    
    // 压缩格式为JPEG
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    // 压缩质量100%
    public final int compressQuality = 100;

    /**
     * 执行位图到字节数组的转换
     * @param decoded 解码后的位图资源
     * @param options 选项
     * @return 包含字节数组的资源
     */
    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> decoded, Options options) {
        // 创建字节数组输出流
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        
        // 将位图压缩到输出流
        Bitmap bitmap = decoded.get();
        // Must run before the recycle below, which hands the bitmap back to Glide; JPEG has no
        // alpha channel, so any transparency is lost in the bytes.
        bitmap.compress(compressFormat, compressQuality, out);
        
        // 回收原始位图资源
        decoded.recycle();
        
        // 返回字节数组资源
        return new BytesResource(out.toByteArray());
    }
}
