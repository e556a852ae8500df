/*
 * Shows drawer menu entries in a RecyclerView, one menu_item row per Type with a title resource,
 * an icon and a click listener. An entry flagged invisible still keeps its position but is bound
 * with visibility GONE, so it takes no space. Each bind takes its position from the holder's
 * adapter position, falling back to the bind position.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.R;
import btc.free.get.crane.Shit;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DraerItemViewHolder> {

    public static class Type {
        public int titleRes;
        public int imgRes;
        public boolean isVisible;
        public View.OnClickListener clickListener;
        /**
         * A shorthand that always creates a visible entry.
         */
        public static Type create(int titleRes, int imgRes, View.OnClickListener clickListener) {
            return create(titleRes, imgRes, true, clickListener);
        }
        public static Type create(int titleRes, int imgRes, boolean isVisible, View.OnClickListener clickListener) {
            Type type = new Type();
            type.titleRes = titleRes;
            type.imgRes = imgRes;
            type.isVisible = isVisible;
            type.clickListener = clickListener;
            return type;
        }
    }

    public interface OnAdapterClick {
        void onNewSelected(int pos);
    }

    private List<Type> items;
    private OnAdapterClick listener;

    public DrawerAdapter(List<Type> items) {
        this.items = items;
    }

    public void setOnAdapterClick(OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public DraerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item, parent, false);
        return new DraerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DraerItemViewHolder holder, final int position) {
        int pos = resolvePosition(holder, position);
        if (pos < 0) {
            return;
        }
        // Visibility is set in both branches because holders are reused. A row made GONE for a
        // hidden entry must become VISIBLE again when it later shows a visible one.
        if (items.get(pos).isVisible) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // titleRes is a string resource id, so setText resolves it against the view's own context.
        holder.tvText.setText(items.get(pos).titleRes);
        holder.ivIcon.setImageResource(items.get(pos).imgRes);
        // This is replaced on every bind so that recycled rows drop the handler of an older entry.
        holder.itemView.setOnClickListener(items.get(pos).clickListener);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Returns the holder's adapter position, or the position passed to the bind call when the
     * adapter reports none (a negative value).
     */
    private int resolvePosition(DraerItemViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            pos = position;
        }
        return pos;
    }

    /**
     * ButterKnife.bind fills ivIcon and tvText in the constructor, before onBindViewHolder reads
     * them.
     */
    public class DraerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;
        @BindView(R.id.tvText)
        protected TextView tvText;

        public DraerItemViewHolder(View itemView) {
            super(itemView);
            Shit.f();
            ButterKnife.bind(this, itemView);
        }
    }
}
