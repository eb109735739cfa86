/*
 * Binds AlertInfo rows to item views that show time, area and description. The list passed to the
 * constructor is stored by reference. setmList replaces its contents in place and calls
 * notifyDataSetChanged, so the caller's list and the displayed rows stay the same object.
 */
package top.ralvozo.hxaitianqi.ui.warminfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.database.AlertInfo;

public class WarmingAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by the constructor argument. A null argument would make
     * getItemCount throw.
     */
    private List<AlertInfo> mList = new ArrayList<>();
    /**
     * Holds only the most recently inflated item view.
     */
    private View view;
    private Context mContext;

    public WarmingAdapter(Context context, List<AlertInfo> alertInfo) {
        this.mContext = context;
        this.mList = alertInfo;
    }

    public void setmList(List<AlertInfo> alertInfos) {
        // Clearing runs before copying. If alertInfos is this same list, the copy adds nothing and
        // the result is empty.
        mList.clear();
        mList.addAll(alertInfos);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_warminfo, parent, false);
        return new WarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw Adapter type hands over the base ViewHolder. The cast holds because
        // onCreateViewHolder only ever creates WarmViewHolder.
        WarmViewHolder viewHolder = (WarmViewHolder) holder;
        viewHolder.mTv_ctime.setText(mList.get(position).getCtime());
        viewHolder.mTv_area.setText(mList.get(position).getArea());
        viewHolder.mTv_description.setText(mList.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class WarmViewHolder extends RecyclerView.ViewHolder {

        private TextView mTv_area;
        private TextView mTv_ctime;
        private TextView mTv_description;

        public WarmViewHolder(@NonNull View itemView) {
            super(itemView);
            // Child views are looked up once per holder and reused each time the holder is
            // recycled for another position.
            mTv_ctime = itemView.findViewById(R.id.ctime);
            mTv_area = itemView.findViewById(R.id.area);
            mTv_description = itemView.findViewById(R.id.descriptions);
        }
    }
}
