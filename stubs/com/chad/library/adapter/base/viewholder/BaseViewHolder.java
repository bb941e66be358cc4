/*
 * Replacement for BaseRecyclerViewAdapterHelper v3's BaseViewHolder (the library is not served
 * here): a RecyclerView holder built from its item view.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
