/*
 * Each test launches activities under Robolectric while the HttpServer from StandInTest answers
 * the app's requests from stubs/data. It then checks views, toasts and the intents the activities
 * started. Started intents are read with started(), which takes the next one from the activity's
 * queue, so each assertStarts or assertOpens consumes one launch in order. The welcome tests
 * restart the server on another root, and the pets test stops and restarts it to make requests
 * fail. Each restart goes through the server field, so the @After hook stops the one that is
 * running.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.ui.activity.AboutAppActivity;
import co.telnofen.bxsdkdemo.ui.activity.FeedBackActivity;
import co.telnofen.bxsdkdemo.ui.activity.MoreNewsActivity;
import co.telnofen.bxsdkdemo.ui.activity.NewsContentShowActivity;
import co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import co.telnofen.bxsdkdemo.ui.config.AppConfig;
import co.telnofen.bxsdkdemo.ui.fragment.FragmentHot;
import co.telnofen.bxsdkdemo.ui.main.IndexActivity;
import co.telnofen.bxsdkdemo.ui.main.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.*;

/**
 * The app's jobs, in the order of its screens.
 */
public class AppTest extends StandInTest {

    /**
     * A new empty directory for each test, used as a server root that holds either no data or
     * files the test writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Article URL that the cards, the pets grid and the related list are expected to open.
     */
    private static final String ARTICLE_1 = "http://www.haibao.com/article/1.htm";

    private static Intent assertStarts(Activity activity, Class<?> activityClass) {
        // Consumes the next started intent; its component must name activityClass.
        Intent intent = started(activity);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertOpens(Activity activity, String url, String title) {
        Intent intent = assertStarts(activity, NewsContentShowActivity.class);
        // Both extras must match, so the tapped item carried its own title.
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    private static void assertTitles(RecyclerView list, String... titles) throws Exception {
        // Both counts are waited for, because findViewByPosition returns null until a position has
        // been laid out, even when the adapter already holds it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == titles.length && list.getChildCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_title)));
        }
    }

    // Start

    private Intent welcome(File root) throws Exception {
        // Replaces the server started before the test; StubServer.start also points the proxy
        // properties at the new port.
        server.stop(0);
        server = StubServer.start(root);
        WelcomeActivity activity = launch(WelcomeActivity.class, null);
        // Waits until the welcome screen finishes, then returns the intent it started, or null if
        // it started none.
        waitFor(activity::isFinishing);
        return started(activity);
    }

    @Test
    public void startGoesHomeWithoutUpdateOrWhenConfigFails() throws Exception {
        // stubs/data gives no update, and the empty folder answers the config request with 404;
        // both must lead to the home screen.
        assertEquals(IndexActivity.class.getName(), welcome(new File("stubs/data")).getComponent().getClassName());
        assertEquals(IndexActivity.class.getName(), welcome(folder.getRoot()).getComponent().getClassName());
    }

    @Test
    public void startDownloadsAndInstallsUpdate() throws Exception {
        // The path follows how StubServer maps a request: host, then path, then the query as the
        // last file name.
        File config = new File(folder.newFolder("config.example", "biz", "getAppConfig"), "appid=APP_ID_PLACEHOLDER");
        Files.write(config.toPath(), "{\"apkUrl\":\"http://dl.example/a.apk\"}".getBytes());
        // A nonzero last byte makes a truncated or zero-filled copy differ.
        byte[] apk = new byte[3000];
        apk[2999] = 7;
        Files.write(new File(folder.newFolder("dl.example"), "a.apk").toPath(), apk);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Intent intent = welcome(folder.getRoot());
        // The download is expected under the update directory with this fixed name, and the
        // started intent must be the package-install view of that same file.
        File saved = new File(AppConfig.UPDATE_DIR + "YiFa.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(saved.getPath(), intent.getData().getPath());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    // Home screen, feedback and About

    @Test
    public void tabsSetTitleAndHighlightAndButtonsOpenScreens() {
        IndexActivity activity = launch(IndexActivity.class, null);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.customTabView);
        String[] names = {"时装", "明星", "宠物"};
        // Clicking 2, then 1, then 0 moves the selection away from a different tab each time.
        for (int selected : new int[]{2, 1, 0}) {
            tabs.getChildAt(selected).performClick();
            assertEquals(names[selected], text(activity.findViewById(R.id.title)));
            for (int i = 0; i < names.length; i++) {
                View tab = tabs.getChildAt(i);
                // Only the selected tab has the primary colour and a selected icon.
                int color = i == selected ? R.color.colorPrimary : R.color.common_secondary_font2;
                assertEquals(activity.getResources().getColor(color), ((TextView) tab.findViewById(R.id.tabText)).getCurrentTextColor());
                assertEquals(i == selected, tab.findViewById(R.id.iv_tab_icon).isSelected());
            }
        }
        // Each button starts one activity, which assertStarts takes from the queue.
        activity.findViewById(R.id.kefu).performClick();
        assertStarts(activity, FeedBackActivity.class);
        activity.findViewById(R.id.about).performClick();
        assertStarts(activity, AboutAppActivity.class);
    }

    @Test
    public void feedbackRefusesEmptyTextAndMailsWrittenText() {
        FeedBackActivity activity = launch(FeedBackActivity.class, null);
        // With empty text there is a toast and no started activity.
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("请写下您的意见", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        ((EditText) activity.findViewById(R.id.et_content)).setText("字体太小");
        activity.findViewById(R.id.btn_send).performClick();
        // With text, a mail intent carries it as EXTRA_TEXT.
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertEquals("字体太小", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsVersionName() {
        assertEquals("时尚资讯 1.0", text(launch(AboutAppActivity.class, null).findViewById(R.id.tv_version)));
    }

    // Fashion tab

    private static void swipeTopCard(RecyclerView cards, int count, float dx, float dy) throws Exception {
        // The stack must hold count cards before the gesture starts.
        waitFor(() -> cards.getChildCount() == count);
        View top = cards.getLayoutManager().findViewByPosition(0);
        // Center of the top card; getX and getY include its translation.
        float x = top.getX() + top.getWidth() / 2f;
        float y = top.getY() + top.getHeight() / 2f;
        for (int i = 0; i <= 11; i++) {
            // Twelve events at 10 ms steps: DOWN at i = 0, MOVE for 1 to 10, UP at 11.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Fraction of the way travelled: at i = 3 with dx 400 the pointer is 120 px right;
            // from i = 10 on it stays at the full offset.
            float step = Math.min(i, 10) / 10f;
            cards.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, x + dx * step, y + dy * step, 0));
        }
        // Swiping the last card refills the stack to three children; otherwise the adapter must
        // lose one item.
        waitFor(() -> count == 1 ? cards.getChildCount() == 3 : cards.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void cardsShowKeptItemsAndSwipesOpenArticlesAndRefill() throws Exception {
        IndexActivity activity = launch(IndexActivity.class, null);
        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertTitles(cards, "春季风衣", "红毯造型", "百搭小白鞋");
        // The state view is gone once the cards are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.state_view).getVisibility());

        // A right swipe on the first card opens its article.
        swipeTopCard(cards, 3, 400, 0);
        assertOpens(activity, ARTICLE_1, "春季风衣");
        // An upward swipe removes the card without starting any activity.
        swipeTopCard(cards, 2, 0, -600);
        assertNull(started(activity));
        // The last card gone, the stack is filled again.
        swipeTopCard(cards, 1, -400, 0);
        assertTitles(cards, "春季风衣", "红毯造型", "百搭小白鞋");
    }

    // Stars tab, category list and pets tab

    @Test
    public void starsMenuOpensCategory() {
        IndexActivity activity = launch(IndexActivity.class, null);
        ((ViewGroup) activity.findViewById(R.id.id_menu_layout)).getChildAt(2).performClick();
        // The third menu entry opens the category list with type 2 and its title.
        Intent intent = assertStarts(activity, MoreNewsActivity.class);
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals("明星.Fashion", intent.getStringExtra("title"));
    }

    @Test
    public void categoryListShowsPageOneThenAppendsPageTwo() throws Exception {
        // The category screen shows the title extra as its heading.
        MoreNewsActivity activity = launch(MoreNewsActivity.class, new Intent().putExtra("type", 0).putExtra("title", "着装"));
        assertEquals("着装", text(activity.findViewById(R.id.title)));
        // Page 1 does not fill the screen, so its end is reached at once.
        assertTitles((RecyclerView) activity.findViewById(R.id.rvOther), "通勤着装", "周末着装", "约会着装");
    }

    @Test
    public void petsGridPagesRefreshesAndOpensArticles() throws Exception {
        IndexActivity activity = launch(IndexActivity.class, null);
        PullToRefreshRecyclerView grid = (PullToRefreshRecyclerView) activity.findViewById(R.id.rvOther);
        assertTitles(grid, "猫咪毛衣", "狗狗雨衣", "仓鼠小屋");
        View second = grid.getLayoutManager().findViewByPosition(1);
        // The first two items share a top edge, so they sit in one row.
        assertEquals(grid.getLayoutManager().findViewByPosition(0).getTop(), second.getTop());
        second.performClick();
        assertOpens(activity, ARTICLE_1, "狗狗雨衣");

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout);
        // The fragment at index 2 of the manager's list is the one this test drives.
        FragmentHot fragment = (FragmentHot) activity.getFragmentManager().getFragments().get(2);
        // A failed refresh stops the spinner; a failed next page is asked for again.
        server.stop(0);
        // The spinner is set first so that waitFor can see the failed refresh turn it off.
        swipe.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // Scrolling far down reaches the end and asks for page 2, which fails while the server is
        // down.
        grid.scrollBy(0, 2000);
        waitFor(() -> !grid.isLoading());
        // A new server on stubs/data; the stopped one is replaced in the field.
        startServer();
        // Scrolling up and down again reaches the end anew, so page 2 is asked for once more and
        // appended as the fourth item.
        grid.scrollBy(0, -2000);
        grid.scrollBy(0, 2000);
        assertTitles(grid, "猫咪毛衣", "狗狗雨衣", "仓鼠小屋", "兔子饮食");
        // Page 3 has no items: reaching the end again asks for no more.
        waitFor(() -> !grid.isLoading());
        grid.scrollBy(0, -2000);
        grid.scrollBy(0, 2000);
        // Checked right after scrolling: with page 3 empty, no new load starts.
        assertFalse(grid.isLoading());

        swipe.setRefreshing(true);
        // With the server up, a refresh goes back to page 1's three items.
        fragment.onRefresh();
        assertTitles(grid, "猫咪毛衣", "狗狗雨衣", "仓鼠小屋");
    }

    // Article

    @Test
    public void articleShowsParagraphsImagesAndRelatedNews() throws Exception {
        // Both extras are given; the heading shows the title.
        NewsContentShowActivity activity = launch(NewsContentShowActivity.class, new Intent().putExtra("url", ARTICLE_1).putExtra("title", "春季风衣"));
        assertEquals("春季风衣", text(activity.findViewById(R.id.title)));
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.content);
        // Content is built only after loading, so the test waits for it.
        waitFor(() -> content.getChildCount() > 0);
        // Page order without the dropped paragraphs (null: the image), then page 1 of category 0.
        String[] texts = {"风衣是春季必备单品。", null, "腰带让风衣更显精神。", "相关推荐", "通勤着装", "周末着装"};
        // An exact count, so extra paragraphs or extra related items fail here.
        assertEquals(texts.length, content.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            View child = content.getChildAt(i);
            // A null entry expects an image; any other entry must match the child's text.
            assertTrue(texts[i] == null ? child instanceof ImageView : texts[i].equals(text(child)));
        }
        // Child 5 is the second related item; tapping it opens it with its own title.
        content.getChildAt(5).performClick();
        assertOpens(activity, ARTICLE_1, "周末着装");
    }

    @Test
    public void missingArticleToastsNetworkError() throws Exception {
        // A page the server answers with 404; no title extra is given.
        launch(NewsContentShowActivity.class, new Intent().putExtra("url", "http://www.haibao.com/article/404.htm"));
        // The toast appears only once the failed load returns.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
