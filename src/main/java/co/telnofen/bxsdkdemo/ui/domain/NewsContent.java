package co.telnofen.bxsdkdemo.ui.domain;

/**
 * One paragraph of an article: tag "content" holds text, tag "img" an image URL.
 */
public class NewsContent {

    private String tag;
    private String content;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
