/*
 * Shows a fixed list of bottom-menu entries in a RecyclerView, each row being an icon, title and
 * description inflated from bottommenu_item. Entries are built up front as Type values, from ready
 * strings or from string resources. onBindViewHolder copies one entry's fields and click listener
 * onto the row. The list is kept by reference from the constructor, and a null list simply gives
 * zero rows.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.CourseCrancoinUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.DraerItemViewHolder> {

    /**
     * One menu entry. Its click listener is attached to the whole row view rather than to the icon
     * or text.
     */
    public static class Type {
        public String title;
        public String descr;
        public int imgRes;
        public View.OnClickListener clickListener;
        public static Type create(String title, String descr, int imgRes, View.OnClickListener clickListener) {
            Type type = new Type();
            type.title = title;
            type.descr = descr;
            type.imgRes = imgRes;
            type.clickListener = clickListener;
            return type;
        }
        /**
         * Both strings are resolved through the app context when the entry is created, so later
         * changes are not seen until the entry is rebuilt.
         */
        public static Type create(int titleRes, int descrRes, int imgRes, View.OnClickListener clickListener) {
            Type type = new Type();
            type.title = App.getContext().getResources().getString(titleRes);
            // The rate description is the only format string here given an argument: the current
            // course to two decimals in the default locale, so 0.5 becomes "0.50".
            if (descrRes == R.string.curs_descr) {
                float course = CourseCrancoinUtils.getZeroCurrentCourse();
                type.descr = App.getContext().getResources().getString(descrRes, String.format("%.02f", course));
            } else {
                type.descr = App.getContext().getResources().getString(descrRes);
            }
            type.imgRes = imgRes;
            type.clickListener = clickListener;
            return type;
        }
    }

    public interface OnAdapterClick {
        void onBottomItemClicked(int pos);
    }

    private List<Type> items;
    private OnAdapterClick listener;

    public BottomMenuAdapter(List<Type> items) {
        this.items = items;
    }

    public void setOnAdapterClick(OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public DraerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottommenu_item, parent, false);
        return new DraerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DraerItemViewHolder holder, final int position) {
        Shit.f();
        // The result is the holder's adapter position, or the bind position if that is negative.
        // If it is still negative, binding is skipped.
        int pos = resolvePosition(holder, position);
        if (pos < 0) {
            return;
        }
        holder.tvText.setText(items.get(pos).title);
        holder.tvDescr.setText(items.get(pos).descr);
        holder.ivIcon.setImageResource(items.get(pos).imgRes);
        // This is set on every bind so that a recycled row never keeps the listener of the entry
        // it showed before.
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
     * Prefers the holder's current adapter position. While that is negative (for example -1 before
     * a pending layout), the position RecyclerView passed to the bind call is returned instead.
     */
    private int resolvePosition(DraerItemViewHolder holder, int position) {
        Shit.f();
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            pos = position;
        }
        return pos;
    }

    /**
     * The row holder. ButterKnife.bind fills its three fields through the matching ViewBinding
     * class, and onBindViewHolder reads them directly.
     */
    public class DraerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;
        @BindView(R.id.tvText)
        protected TextView tvText;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        public DraerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
