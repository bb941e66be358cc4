/*
 * Tests the search view model and the search result pages under Robolectric, against a local API
 * server that starts once before all tests and stops after them. History is checked by saving
 * through one SearchViewModel and reading it back in fresh instances. Hot words are loaded from
 * the server. The result pages are tested by hosting two SearchResultFragment instances in one
 * activity and posting keywords on LiveDataBus. Asynchronous results are awaited with waitFor,
 * which also runs the main looper so that posted updates take effect.
 */
package com.quavafen.wallpaper.realpage.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.core.bus.LiveDataBus;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter;
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData;
import com.quavafen.wallpaper.realpage.search.vm.SearchViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wallpaperapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Static so that one server serves every test; startServer sets it before the first test and
     * stopServer closes it after the last.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls done up to 200 times, sleeping 20 ms and draining the main looper each round, so a
     * result has about 4 seconds to arrive. If done is already true, the loop never sleeps. The
     * final assertTrue fails the test if done is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Add (newest first, no repeats), the tag's remove, the clear mark; each kept for a new view model. */
    @Test
    public void historyIsKeptAcrossViewModels() {
        SearchViewModel vm = new SearchViewModel();
        vm.loadHistory();
        vm.addHistory("a");
        vm.addHistory("b");
        // Adding "a" again moves it to the front instead of storing it twice: [a], then [b, a],
        // then [a, b].
        vm.addHistory("a");
        assertEquals(Arrays.asList("a", "b"), vm.getHistoryLiveData().getValue());

        // A fresh instance sees both words, so addHistory stores each entry without a saveHistory
        // call.
        SearchViewModel reopened = new SearchViewModel();
        reopened.loadHistory();
        assertEquals(Arrays.asList("a", "b"), reopened.getHistoryLiveData().getValue());
        // Removing from getHistoryList changes what saveHistory writes, as the next instance
        // shows.
        reopened.getHistoryList().remove(0);
        reopened.saveHistory();

        SearchViewModel third = new SearchViewModel();
        third.loadHistory();
        assertEquals(Collections.singletonList("b"), third.getHistoryList());
        third.getHistoryList().clear();
        third.saveHistory();

        SearchViewModel last = new SearchViewModel();
        last.loadHistory();
        // Clearing and saving leaves an empty list, not null, for the next load.
        assertTrue(last.getHistoryLiveData().getValue().isEmpty());
    }

    @Test
    public void hotWordsComeFromTheApi() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.loadHotWords();
        waitFor(() -> vm.getHotWords().getValue() != null);
        List<String> words = vm.getHotWords().getValue();
        // The local server answers with six hot words.
        assertEquals(6, words.size());
        // toAdapterData keeps the order of the words, so item 0 wraps the first word.
        List<AdapterData<String>> items = vm.toAdapterData(words);
        assertEquals(words.get(0), items.get(0).getData());
    }

    /** Each result page loads its own type for the keyword the screen posts; a word with no match empties it. */
    @Test
    public void resultPagesShowWhatTheServerFinds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The argument is the record type each page loads; assertType checks every record against
        // it.
        SearchResultFragment staticPage = SearchResultFragment.Companion.newInstance(1);
        SearchResultFragment dynamicPage = SearchResultFragment.Companion.newInstance(2);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, staticPage).add(android.R.id.content, dynamicPage).commitNow();
        // Each fragment's root view is its RecyclerView.
        RecyclerView staticList = (RecyclerView) staticPage.requireView();
        RecyclerView dynamicList = (RecyclerView) dynamicPage.requireView();
        // Built from a decrypted string plus this activity's hashCode; both pages react to a post
        // under it.
        String key = StringDecryptor.decrypt("") + activity.hashCode();

        LiveDataBus.INSTANCE.post(key, "\u6d77");
        waitFor(() -> staticList.getAdapter().getItemCount() > 0 && dynamicList.getAdapter().getItemCount() > 0);
        assertType(staticList, 1);
        assertType(dynamicList, 2);
        // Holders exist only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        staticList.measure(0, 0);
        staticList.layout(0, 0, 1080, 1920);
        TextView title = staticList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("\u6d77"));

        LiveDataBus.INSTANCE.post(key, "no-such-word");
        // A keyword with no match must drop the earlier results, leaving zero items.
        waitFor(() -> staticList.getAdapter().getItemCount() == 0);
    }

    /**
     * Fails if the list is empty or if any record's type differs; the cast assumes every item
     * holds a RecordsBean.
     */
    private static void assertType(RecyclerView list, int type) {
        List<AdapterData<?>> items = ((PaperBaseAdapter) list.getAdapter()).getData();
        assertFalse(items.isEmpty());
        for (AdapterData<?> item : items) {
            assertEquals(type, ((WallPaperSourceBean.RecordsBean) item.getData()).getType());
        }
    }
}
