/*
 * Keeps source-to-result transcoder entries and answers which result classes a given source class
 * can be turned into. getTranscodeClasses first returns early when no transcoding is needed, then
 * scans entries in insertion order. Lookups are synchronized on the registry instance.
 */
package app.transcode;

import java.util.ArrayList;

/**
 * 转码器注册表，管理不同类型转码器的映射关系
 */
public final class TranscoderRegistry {
    
    // 转码器条目列表
    public final ArrayList entries = new ArrayList();

    /**
     * 转码器条目，包含源类型、目标类型和转码器
     */
    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;        // 源数据类型（如Bitmap）
        public final Class<R> resultClass;        // 结果数据类型（如byte[]）
        public final ResourceTranscoder<Z, R> transcoder;  // 转码器实例

        /**
         * 构造方法
         * @param sourceClass 源数据类型
         * @param resultClass 结果数据类型
         * @param transcoder 转码器实现
         */
        public Entry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * 获取指定类型转换的转码器列表
     * @param sourceClass 源类型
     * @param resultClass 结果类型
     * @return 可用于此类型转换的转码类列表
     */
    public synchronized ArrayList getTranscodeClasses(Class sourceClass, Class resultClass) {
        ArrayList result = new ArrayList();
        
        // 如果结果类型是源类型的父类或接口，无需转码
        if (resultClass.isAssignableFrom(sourceClass)) {
            result.add(resultClass);
            return result;
        }
        
        // 遍历所有已注册的转码器，查找匹配的类型
        int size = entries.size();
        for (int i = 0; i < size; ++i) {
            Entry e = (Entry) entries.get(i);
            
            // 检查源类型和结果类型是否匹配
            if (e.sourceClass.isAssignableFrom(sourceClass) && resultClass.isAssignableFrom(e.resultClass)) {
                // Adds the requested resultClass, not the entry's, once for each matching entry,
                // so two matching entries give two equal elements.
                result.add(resultClass);
            }
        }
        
        // Empty when no entry matches.
        return result;
    }
}
