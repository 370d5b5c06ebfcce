/*
 * One news item as parsed from JSON: url and title open the article in NewsContentShowActivity,
 * and img, title and detail fill a ScrollAdapter row.
 */
package co.telnofen.bxsdkdemo.ui.domain;

public class News {

    private String url;
    private String title;
    private String img;
    private String detail;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
