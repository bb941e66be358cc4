/*
 * Replacement for BaseRecyclerViewAdapterHelper v3's BaseNodeAdapter (the library is not served
 * here): a provider adapter over node entries.
 */
package com.chad.library.adapter.base;

import java.util.List;

import unnamed.NodeEntity;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<NodeEntity> {
    public BaseNodeAdapter(List<NodeEntity> data) {
        super(data);
    }
}
