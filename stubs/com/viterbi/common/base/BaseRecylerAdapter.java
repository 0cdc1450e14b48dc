// Stand-in: the maker's library.
package com.viterbi.common.base;

import android.content.Context;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.*;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> list;
    private final int itemLayoutId;
    private OnItemClickLitener listener;

    public BaseRecylerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void onBind(View item, T t);

    public void setOnItemClickLitener(OnItemClickLitener listener) { this.listener = listener; }

    public void addAllAndClear(List<T> rows) {
        rows = new ArrayList<>(rows);
        list.clear();
        list.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position, list.get(position)));
        onBind(holder.itemView, list.get(position));
    }

    @Override
    public int getItemCount() { return list.size(); }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, Object o);
    }
}
