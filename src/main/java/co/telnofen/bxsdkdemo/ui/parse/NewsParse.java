/*
 * Scrapes list pages and article pages with Jsoup and packs the items into Result objects. getNews
 * maps a type constant to a list path and appends the page number, while getShiZhuang takes a
 * ready list URL. Both read the item blocks of a list page into News entries. getNewsContent
 * splits an article into image and text entries and also attaches page 1 of the TYPE_ONE list.
 * Each method sets status 200 after a parse and 400 when Jsoup throws IOException, and in that
 * case the lists are left unset; all calls block on the network.
 */
package co.telnofen.bxsdkdemo.ui.parse;

import co.telnofen.bxsdkdemo.ui.domain.News;
import co.telnofen.bxsdkdemo.ui.domain.NewsContent;
import co.telnofen.bxsdkdemo.ui.domain.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NewsParse {
    /**
     * Values 0 to 5 select which list path getNews requests.
     */
    public final static int TYPE_ONE = 0;
    public final static int TYPE_TWO = 1;
    public final static int TYPE_THREE = 2;
    public final static int TYPE_FOUR = 3;
    public final static int TYPE_FIVE = 4;
    public final static int TYPE_SIX = 5;
    /**
     * 获取列表
     * @param type
     * @param page
     * @return
     */
    public static Result getNews(int type,int page) {

        Result result = new Result();
        List<News> news = new ArrayList<>();
        String url = null;
        try {
            switch (type) {
                case TYPE_ONE:
                    url = "http://www.haibao.com/notes/t370/";
                    break;
                case TYPE_TWO:
                    url = "http://www.haibao.com/notes/t2265/";
                    break;
                case TYPE_THREE:
                    url = "http://www.haibao.com/notes/t1375/";
                    break;
                case TYPE_FOUR:
                    url = "http://www.haibao.com/notes/t2272/";
                    break;
                case TYPE_FIVE:
                    url = "http://www.haibao.com/notes/t2942/";
                    break;
                case TYPE_SIX:
                    url = "http://www.haibao.com/notes/t4677/";
                    break;
            }
            // The page number becomes the file name, so TYPE_TWO with page 3 requests the type's
            // path followed by "3.html".
            url = url + page + ".html";

            Document doc = Jsoup.connect(url).get();
            // Items are the div.items blocks nested in div.boxs containers; every filter below
            // reads attributes from these blocks.
            Elements itemElements = doc.select("div.boxs").select("div.items");
            for (int i = 0; i < itemElements.size(); i++) {

                // Keeps an item only if its anchor image has a non-empty data-original attribute
                // and its link contains neither excluded prefix. Elements.attr reads from the
                // first matching element that has the attribute, so only the first anchor and
                // image count.
                if (!itemElements.get(i).select("a").select("img").attr("data-original").equals("") && !itemElements.get(i).select("a").attr("href").contains("http://pic.haibao.com/www/pics/")  && !itemElements.get(i).select("a").attr("href").contains("http://www.haibao.com/features/star/")) {
                    News itemNew = new News();
                    itemNew.setUrl(itemElements.get(i).select("a").attr("href"));
                    itemNew.setTitle(itemElements.get(i).select("a").attr("title"));
                    itemNew.setImg(itemElements.get(i).select("a").select("img").attr("data-original"));
                    // Text of all anchors inside the item's paragraphs, joined into one detail
                    // string.
                    itemNew.setDetail(itemElements.get(i).select("p").select("a").text());
                    news.add(itemNew);
                }

            }
            result.setNews(news);
            // Status is 200 even when no item passed the filter and the list is empty.
            result.setStatus(200);

        } catch (IOException e) {
            // Only IOException is caught here; news stays unset, so callers must check the status
            // before reading it.
            result.setStatus(400);
        }
        return result;
    }

    /**
     * 获取列表
     * @param url
     * @return
     */
    public static Result getShiZhuang(String url) {

        List<News> news = new ArrayList<>();

        Result result = new Result();
        try {

            Document doc = Jsoup.connect(url).get();
            // Same item selection as getNews, but the caller supplies the full list URL.
            Elements itemElements = doc.select("div.boxs").select("div.items");
            for (int i = 0; i < itemElements.size(); i++) {
                // Same filter as getNews, but without the second excluded link prefix, so those
                // items are kept here.
                if (!itemElements.get(i).select("a").select("img").attr("data-original").equals("") && !itemElements.get(i).select("a").attr("href").contains("http://pic.haibao.com/www/pics/")) {
                    News itemNew = new News();
                    itemNew.setUrl(itemElements.get(i).select("a").attr("href"));
                    itemNew.setTitle(itemElements.get(i).select("a").attr("title"));
                    itemNew.setImg(itemElements.get(i).select("a").select("img").attr("data-original"));
                    itemNew.setDetail(itemElements.get(i).select("p").select("a").text());
                    news.add(itemNew);
                }

            }
            result.setNews(news);
            result.setStatus(200);

        } catch (IOException e) {
            result.setStatus(400);
        }
        return result;
    }
    /**
     * 获取内容
     * @param url
     * @return
     */
    public static Result getNewsContent(String url) {

        List<NewsContent> newsContentList = new ArrayList<>();
        Result result = new Result();
        try {

            Document doc = Jsoup.connect(url).get();
            // Each paragraph inside div.articledesc becomes at most one content entry, in page
            // order.
            Elements itemElements = doc.select("div.articledesc").select("p");
            for (int i = 0; i < itemElements.size(); i++) {
                // A paragraph with an image becomes an image entry holding the first image's src;
                // any text beside that image is dropped.
                if (!itemElements.get(i).select("img").attr("src").equals("") ) {
                    NewsContent newsImg = new NewsContent();
                    newsImg.setTag("img");
                    newsImg.setContent(itemElements.get(i).select("img").attr("src"));
                    newsContentList.add(newsImg);
                } else if (!itemElements.get(i).text().contains("图片来自") && !itemElements.get(i).text().contains("图片延伸阅读")) {
                    NewsContent newsContent = new NewsContent();
                    newsContent.setTag("content");
                    newsContent.setContent(itemElements.get(i).text());
                    newsContentList.add(newsContent);
                }
            }
            result.setNewsContents(newsContentList);
            // Whichever article is fetched, the result also carries page 1 of the TYPE_ONE list;
            // when that fetch fails, news stays null.
            result.setNews(getNews(TYPE_ONE,1).getNews());
            // Set to 200 even if the nested list fetch failed, since that failure only leaves news
            // null.
            result.setStatus(200);

        } catch (IOException e) {
            // A failed article fetch leaves both newsContents and news unset.
            result.setStatus(400);
        }
        return result;
    }
}
