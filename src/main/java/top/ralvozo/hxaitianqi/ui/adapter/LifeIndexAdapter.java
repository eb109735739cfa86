/*
 * Shows life-index entries in a RecyclerView, one row per entry with an icon, a title and a
 * description. onCreateViewHolder inflates a ui_item_life_index row and wraps it in a
 * LifeIndexViewHolder, which looks up the three child views once. onBindViewHolder then fills
 * those views from the entry at the same position. getItemCount limits positions to the current
 * list size.
 */
package top.ralvozo.hxaitianqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.WeatherResult;
import top.ralvozo.hxaitianqi.ui.widget.LifeIndexIcon;

public class LifeIndexAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private View view;
    private List<WeatherResult.LifeIndex> mList = new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach this adapter.
     */
    public LifeIndexAdapter(Context mContext, List<WeatherResult.LifeIndex> mList) {
        this.mContext = mContext;
        this.mList.addAll(mList);
    }

    /**
     * Unlike the constructor, this keeps the passed list object itself and redraws every row, so
     * later changes to that list show up on the next bind.
     */
    public void setmList(List<WeatherResult.LifeIndex> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_life_index, parent, false);
        return new LifeIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LifeIndexViewHolder lifeIndexViewHolder = (LifeIndexViewHolder) holder;
        lifeIndexViewHolder.mTv_title.setText(mList.get(position).getTitle());
        lifeIndexViewHolder.mTv_desc.setText(mList.get(position).getDesc());
        // LifeIndexIcon.getIcon turns the entry's icon value into the drawable resource id that
        // setImageResource expects.
        lifeIndexViewHolder.mIm_icon.setImageResource(LifeIndexIcon.getIcon(mList.get(position).getIcon()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class LifeIndexViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIm_icon;
        private TextView mTv_title;
        private TextView mTv_desc;

        public LifeIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            mIm_icon = itemView.findViewById(R.id.icon);
            mTv_title = itemView.findViewById(R.id.title);
            mTv_desc = itemView.findViewById(R.id.desc);
        }
    }
}
