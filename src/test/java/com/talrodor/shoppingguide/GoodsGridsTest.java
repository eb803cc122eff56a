package com.talrodor.shoppingguide;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.ui.activity.IndexActivity;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The category pages, the new arrivals page and the 9.9 tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsGridsTest extends AppTestSupport {

    /** The stand-in's goods titles, in data order unless an order is given. */
    private static List<String> titles(Predicate<JsonObject> keep, Comparator<JsonObject> order, int max)
            throws Exception {
        // Reads and parses the file on every call and takes the "goods" array from its top-level
        // object.
        List<JsonObject> goods = new ArrayList<>();
        JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/api-data.json"))).getAsJsonObject()
                .getAsJsonArray("goods").forEach(e -> goods.add(e.getAsJsonObject()));
        // Keeps only the goods the predicate accepts, in file order. List.sort is stable, so goods
        // with equal prices keep their file order after sorting.
        goods.removeIf(keep.negate());
        if (order != null) {
            goods.sort(order);
        }
        // max caps the count: callers pass 20 for one page, and larger values for the pages after
        // it.
        return goods.stream().limit(max).map(g -> g.get("title").getAsString()).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Compares the field's string form. A goods entry whose "cid" is 1 matches is("cid", "1")
     * whether the JSON holds a number or a string.
     */
    private static Predicate<JsonObject> is(String key, String value) {
        return g -> g.get(key).getAsString().equals(value);
    }

    private static double price(JsonObject goods) {
        return goods.get("price").getAsDouble();
    }

    /** The goods titles the grid binds, row by row (only the rows on screen are the list's children). */
    private static List<String> shown(RecyclerView list) {
        // Only rows whose view type equals the grid item layout id are read, so other view types
        // such as headers and footers are skipped. Each row is bound into a new holder that is not
        // attached to the list, so the rows on screen are untouched. A null adapter gives an empty
        // list.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.item_goods_list_grid) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, R.layout.item_goods_list_grid);
                adapter.bindViewHolder(holder, i);
                out.add(((TextView) holder.itemView.findViewById(R.id.item_recycler_goods_name)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Jumps to the page without smooth scrolling, and idles so the page's fragment can create its
     * view. The returned view is null if that has not happened yet.
     */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        idle();
        return ((BaseChildFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static RecyclerView grid(View page) {
        return (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    /**
     * The today tab's pager is a static field of its fragment. The wait until it has an adapter
     * ensures the page lookup has pages to pick from.
     */
    private static RecyclerView todayPage(int position) {
        startIndex(null);
        assertTrue(idleUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null));
        return grid(page(IndexTodayNewsFragment.viewPager, position));
    }

    /** The 9.9 tab is the second one added to the content frame. */
    private static ViewPager nineTab() {
        IndexActivity activity = startIndex(null);
        activity.findViewById(R.id.tv_tab_nine).performClick();
        idle();
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.frame_index_content);
        // The pager is looked up inside that second child, not from the activity, so only the 9.9
        // tab's pager is found.
        return (ViewPager) content.getChildAt(1).findViewById(R.id.viewpager);
    }

    @Test
    public void categoryPageShowsItsGoodsInOrder() throws Exception {
        // Page 1 is the first category page, showing goods with cid 1. Page 0, used elsewhere, is
        // the arrivals page showing goods with day 0.
        RecyclerView list = todayPage(1);
        List<String> expected = titles(is("cid", "1"), null, 20);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.image_category_list_header1).getVisibility());
    }

    @Test
    public void arrivalsPageShowsTodaysGoodsInOrder() throws Exception {
        RecyclerView list = todayPage(0);
        List<String> expected = titles(is("day", "0"), null, 20);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.banner_header_xbtj).getVisibility());
    }

    @Test
    public void nineNinePagesShowTheGoodsOfTheirBand() throws Exception {
        ViewPager pager = nineTab();
        // The bands split on price: 9.90 falls in the first band, and 9.91 up to 19.90 falls in
        // the second.
        List<String> band1 = titles(g -> price(g) <= 9.90, null, 20);
        List<String> band2 = titles(g -> price(g) > 9.90 && price(g) <= 19.90, null, 20);
        RecyclerView first = grid(page(pager, 0));
        assertTrue(idleUntil(() -> shown(first).equals(band1)));
        RecyclerView second = grid(page(pager, 1));
        assertTrue(idleUntil(() -> shown(second).equals(band2)));
    }

    @Test
    public void sortingByPriceReloadsCheapestFirst() throws Exception {
        RecyclerView list = todayPage(1);
        // Waits for a full first page before clicking, so the change checked next comes from the
        // sort's reload and not from the first load.
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        list.findViewById(R.id.widget_order_price).performClick();
        List<String> expected = titles(is("cid", "1"), Comparator.comparingDouble(GoodsGridsTest::price), 20);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
    }

    @Test
    public void nextPageAppendsAndTheLastPageStops() throws Exception {
        RecyclerView list = todayPage(1);
        List<String> all = titles(is("cid", "1"), null, 100);
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        // Scrolling to the last row loads the next page; expected then holds every cid 1 good in
        // file order.
        row(list, -1);
        assertTrue(idleUntil(() -> shown(list).equals(all)));
        // Records the request log once everything is shown. Scrolling to the end again and waiting
        // 300 ms must add no "goods/list" request. If one were added, its last index would move,
        // for example from 5 to 6 or beyond.
        List<String> requests = server.requests();
        row(list, -1);
        sleep(300);
        idle();
        assertEquals(requests.lastIndexOf("goods/list"), server.requests().lastIndexOf("goods/list"));
    }

    @Test
    public void failedLoadShowsErrorAndReloadShowsGoods() {
        server.setFailing(true);
        View page = page(nineTab(), 0);
        View error = page.findViewById(R.id.linear_error_reload);
        assertTrue(idleUntil(() -> error.getVisibility() == View.VISIBLE));
        server.setFailing(false);
        page.findViewById(R.id.btn_error_reload).performClick();
        // After the retry the first 9.9 page must bind 17 grid rows, and the error view must be
        // hidden again.
        assertTrue(idleUntil(() -> shown(grid(page)).size() == 17));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void loadYesterdayAppendsYesterdaysGoods() throws Exception {
        RecyclerView list = todayPage(0);
        // On the arrivals page, scrolling to the end brings today's goods up to 25 titles. The
        // button in the last row then appends up to 20 of day 1's goods after them.
        List<String> expected = titles(is("day", "0"), null, 25);
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        row(list, -1);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
        row(list, -1).findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        expected.addAll(titles(is("day", "1"), null, 20));
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
    }

    @Test
    public void rowsWithoutPriceTagShowThePlainTag() {
        RecyclerView list = todayPage(1);
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        // Starts at position 2, past the leading rows, and checks twenty rows in turn. One named
        // title must show the first tag text; every other row must show the second.
        for (int i = 2; i < 22; i++) {
            View row = row(list, i);
            String name = ((TextView) row.findViewById(R.id.item_recycler_goods_name)).getText().toString();
            assertNotNull(name, findText(row, name.equals("新款 长款连衣裙 百搭") ? "秒杀价" : "券后价"));
        }
    }

    @Test
    public void reloadAfterFailedLoadYesterdayAppendsItBelowToday() throws Exception {
        RecyclerView list = todayPage(0);
        List<String> expected = titles(is("day", "0"), null, 25);
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        row(list, -1);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
        server.setFailing(true);
        row(list, -1).findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        // Position 0 is already current, so this only returns the arrivals page's view so its
        // error view can be read.
        View page = page(IndexTodayNewsFragment.viewPager, 0);
        assertTrue(idleUntil(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE));
        server.setFailing(false);
        page.findViewById(R.id.btn_error_reload).performClick();
        // After the retry, yesterday's goods must land below today's 25, exactly as a successful
        // click would place them.
        expected.addAll(titles(is("day", "1"), null, 20));
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
    }

    @Test
    public void categorySortBarStandsInForTheHeaderWhileItIsAway() throws Exception {
        RecyclerView list = todayPage(1);
        View bar = page(IndexTodayNewsFragment.viewPager, 1).findViewById(R.id.order_view_today_category);
        assertTrue(idleUntil(() -> shown(list).size() == 20));
        // With the header on screen the separate bar stays hidden. Scrolling to row 12 moves the
        // header away, and the bar must appear.
        assertEquals(View.GONE, bar.getVisibility());
        row(list, 12);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.widget_order_price).performClick();
        List<String> expected = titles(is("cid", "1"), Comparator.comparingDouble(GoodsGridsTest::price), 20);
        assertTrue(idleUntil(() -> shown(list).equals(expected)));
        // Scrolling back to row 1, the header, hides the bar. The header's price button must be
        // selected too, so a choice made in either place shows in the other. The sales check that
        // follows tests the same sharing from the header to the bar.
        View header = row(list, 1);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(header.findViewById(R.id.widget_order_price).isSelected());
        header.findViewById(R.id.widget_order_sales).performClick();
        row(list, 12);
        assertTrue(bar.findViewById(R.id.widget_order_sales).isSelected());
    }
}
