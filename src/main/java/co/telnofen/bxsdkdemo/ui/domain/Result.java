/*
 * An article page as parsed from JSON: newsContents are its paragraphs in display order and news
 * its related items. NewsContentShowActivity iterates both, so neither may be null there.
 */
package co.telnofen.bxsdkdemo.ui.domain;

import java.util.List;

public class Result {

    private int status;
    private List<News> news;
    private List<NewsContent> newsContents;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<NewsContent> getNewsContents() {
        return newsContents;
    }

    public void setNewsContents(List<NewsContent> newsContents) {
        this.newsContents = newsContents;
    }
}
