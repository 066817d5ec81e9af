/*
 * Event carrying one keyword, given at construction and still writable through its public field.
 */
package app.event;

/**
 * 专家/课程搜索：搜索页提交的关键词，结果页据此重新加载。
 */
public final class SearchMessage {
    public String keyWord;

    public SearchMessage(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
