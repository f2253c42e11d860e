package android.support.v7.widget;

import android.view.View;

/**
 * Stand-in for RecyclerView.ViewHolder under its short name: e() is getAdapterPosition.
 */
public class fs extends RecyclerView.ViewHolder {

    public fs(View itemView) {
        super(itemView);
    }

    public int e() {
        return getAdapterPosition();
    }
}
