package android.support.v7.widget;

import android.view.ViewGroup;

/**
 * Stand-in for RecyclerView.Adapter under its short name: a() is getItemCount, b(ViewGroup, int)
 * onCreateViewHolder and a(fs, int) onBindViewHolder.
 */
public abstract class eo extends RecyclerView.Adapter<fs> {

    public abstract int a();

    public abstract fs b(ViewGroup parent, int viewType);

    public abstract void a(fs holder, int position);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public fs onCreateViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(fs holder, int position) {
        a(holder, position);
    }
}
