/*
 * Robolectric test that a NodeItemProvider added to a BaseNodeAdapter is linked to that adapter,
 * creates and binds its holder inside a laid-out RecyclerView, and reports clicks on its
 * registered child view with the node and adapter position.
 */
package com.chad.library.adapter.base.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavafen.wallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import unnamed.NodeEntity;

/** An item provider in a node adapter. */
@RunWith(RobolectricTestRunner.class)
public class ItemProviderTest {

    /**
     * A node carrying only the title that convert shows.
     */
    static class Node implements NodeEntity {
        final String title;

        Node(String title) {
            this.title = title;
        }
    }

    /**
     * Provider for view type 5 that records each child click as the node followed by its position.
     */
    static class TitleProvider extends NodeItemProvider {
        final List<Object> clicked = new ArrayList<>();

        TitleProvider() {
            // Registering tv_title is what routes clicks on that view to onChildClick.
            addClickViewIds(R.id.tv_title);
        }

        @Override
        public int getItemViewType() {
            // Must match the type getItemType gives, so the adapter hands these rows to this
            // provider.
            return 5;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_holder_4d_middle_list_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NodeEntity item) {
            ((TextView) helper.itemView.findViewById(R.id.tv_title)).setText(((Node) item).title);
        }

        @Override
        public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NodeEntity data, int position) {
            clicked.add(data);
            // The position is boxed into the list, so it compares equal to the 1 in the expected
            // list.
            clicked.add(position);
        }
    }

    @Test
    public void providerCreatesItsHolderAndKeepsClickIds() {
        Context activity = RuntimeEnvironment.getApplication();
        List<NodeEntity> nodes = new ArrayList<>(Arrays.asList(new Node("n0"), new Node("n1")));
        // Every position is type 5, so both nodes are drawn by the TitleProvider.
        BaseNodeAdapter adapter = new BaseNodeAdapter(nodes) {
            @Override
            protected int getItemType(@NonNull List<? extends NodeEntity> data, int position) {
                return 5;
            }
        };
        TitleProvider provider = new TitleProvider();
        adapter.addItemProvider(provider);
        // addItemProvider links the provider back to the adapter.
        assertSame(adapter, provider.getAdapter());

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // An exact 1000 by 5000 pixel measure and layout leaves room for both rows, so holders
        // exist for positions 0 and 1.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        // Runs work posted to the main looper during layout.
        shadowOf(Looper.getMainLooper()).idle();

        // The provider's context is the one the RecyclerView was built with, here the application.
        assertSame(activity, provider.getContext());
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals("n1", title.getText().toString());
        title.performClick();
        // The click recorded the second node and position 1.
        assertEquals(Arrays.asList(nodes.get(1), 1), provider.clicked);
    }
}
