/*
 * Drives MiddlePaper4DAdapter inside a real RecyclerView that is laid out tall enough for every
 * position to get a bound holder. Each test fills the adapter, lays the list out, and then reads
 * view types, texts, heights, click reports, statistics log lines and observer notifications. The
 * first three records appear together in one big item at position 2, while positions 0 and 1 keep
 * type-0 rows, so adapter positions line up with list indices.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.CollectionBean;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The 4D page's list in a RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class MiddlePaper4DAdapterTest {
    private RecyclerView rv;
    private MiddlePaper4DAdapter adapter;
    /**
     * One entry per listener call, holding item, position and fromPage in call order; each test
     * gets a fresh list.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        Context activity = RuntimeEnvironment.getApplication();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setItemAnimator(null);
        // The second argument comes back as fromPage in each click report, so 7 here.
        adapter = new MiddlePaper4DAdapter(activity, 7);
        adapter.setListener((item, position, fromPage) -> clicks.add(new Object[]{item, position, fromPage}));
        // Row height for list items; position 5 is asserted to measure 50.
        adapter.setListItemHeight(50);
        rv.setAdapter(adapter);
    }

    private static AdapterData<?> record(String title) {
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setTitle(title);
        // The statistics log line carries this id, so record "a" is reported as s-a.
        bean.setSourceId("s-" + title);
        return new AdapterData<>(MiddlePaper4DAdapter.VIEW_TYPE_LIST_ITEM, bean);
    }

    private static ArrayList<AdapterData<?>> records(String... titles) {
        ArrayList<AdapterData<?>> list = new ArrayList<>();
        for (String t : titles) {
            list.add(record(t));
        }
        return list;
    }

    /**
     * A 1000 by 100000 px layout fits every row, so each position gets a holder; idling the main
     * looper then runs any posted work.
     */
    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int position, int id) {
        return ((android.widget.TextView) rv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(id)).getText().toString();
    }

    @Test
    public void viewTypesHoldersAndBigItemShowTheFirstThreeEntries() {
        ArrayList<AdapterData<?>> items = records("a", "b", "c");
        items.add(new AdapterData<>(MiddlePaper4DAdapter.VIEW_TYPE_AD, "scene"));
        CollectionBean collection = new CollectionBean();
        collection.setTitle("col");
        items.add(new AdapterData<>(MiddlePaper4DAdapter.VIEW_TYPE_CHOSEN, collection));
        items.add(record("d"));
        adapter.resetItems(items, 1);
        layout();

        // Positions 0 and 1 hold records a and b, 2 the big item for a, b and c, 3 the ad, 4 the
        // collection and 5 record d.
        int[] expected = {0, 0, 7, 3, 4, 2};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rv.findViewHolderForAdapterPosition(i).getItemViewType());
        }
        // Row 0 takes no height; its record is shown inside the big item instead.
        assertEquals(0, rv.findViewHolderForAdapterPosition(0).itemView.getHeight());
        assertEquals("a", text(2, R.id.tv_first));
        assertEquals("b", text(2, R.id.tv_second));
        assertEquals("c", text(2, R.id.tv_third));
        assertEquals("col", text(4, R.id.tv_title));
        assertEquals("d", text(5, R.id.tv_title));
        assertEquals(50, rv.findViewHolderForAdapterPosition(5).itemView.getHeight());
        // each record bound is reported once; the ad and the collection are not records
        List<String> reported = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("StatisticsHelper")) {
            // Keeps only the source_id value of each message; a message without that field stays
            // whole and would fail the comparison.
            reported.add(log.msg.replaceAll(".*\"source_id\":\"([^\"]*)\".*", "$1"));
        }
        assertEquals(Arrays.asList("s-a", "s-b", "s-c", "s-d"), reported);

        // The click on the big item's second entry reports that entry's own item and index 1, not
        // position 2, together with fromPage 7.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_second).performClick();
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertSame(items.get(1), clicks.get(0)[0]);
        assertEquals(Arrays.asList(1, 7), Arrays.asList(clicks.get(0)[1], clicks.get(0)[2]));
        assertSame(items.get(5), clicks.get(1)[0]);
        assertEquals(5, clicks.get(1)[1]);

        // bound again, the big item still holds just the first three entries
        adapter.notifyItemChanged(2);
        layout();
        assertEquals(3, adapter.getBigItems().size());
    }

    @Test
    public void appendResetUpdateAndRelease() {
        adapter.resetItems(records("a", "b", "c", "d"), 1);
        layout();
        List<String> notified = new ArrayList<>();
        // Registered after the first reset, so that reset is not recorded; only the append and the
        // update land in notified.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified.add("all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notified.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notified.add("inserted " + start + "+" + count);
            }
        });
        // Two records appended to four give an insert of 2 at index 4, recorded as "inserted 4+2".
        adapter.appendItems(records("e", "f"), 1);
        layout();
        assertEquals(6, adapter.getItemCount());
        assertEquals("f", text(5, R.id.tv_title));

        // one entry fewer: the list is told that all of it changed
        adapter.updateItems(records("A", "B", "C", "D", "E"));
        layout();
        assertEquals(Arrays.asList("inserted 4+2", "all"), notified);
        // After the update, the big item shows the new first entry.
        assertEquals("A", text(2, R.id.tv_first));
        assertEquals("E", text(4, R.id.tv_title));

        ArrayList<AdapterData<?>> fresh = records("x", "y", "z", "w");
        adapter.resetItems(fresh, 2);
        layout();
        // resetItems keeps the very list passed in, not a copy.
        assertSame(fresh, adapter.getItems());
        assertEquals("x", text(2, R.id.tv_first));
        assertEquals("w", text(3, R.id.tv_title));

        RecyclerView.ViewHolder listItem = rv.findViewHolderForAdapterPosition(3);
        RecyclerView.ViewHolder bigItem = rv.findViewHolderForAdapterPosition(2);
        // Detaching the adapter recycles the holders; the checks below show their texts blanked
        // and their clicks no longer reported.
        rv.setAdapter(null);
        assertEquals("", ((android.widget.TextView) listItem.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", ((android.widget.TextView) bigItem.itemView.findViewById(R.id.tv_first)).getText().toString());
        listItem.itemView.performClick();
        // clicks is fresh for each test and nothing was clicked earlier here, so an empty list
        // shows the click just made never reached the listener.
        assertTrue(clicks.isEmpty());
    }
}
