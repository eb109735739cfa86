/*
 * Adapter for the recent-days list. Each WeatherResult.Latest fills a ui_item_day row with the
 * date, high and low temperature, sky text and icon. A vertical line links each row to the next
 * and is hidden on the last row only. The constructor copies its list, while setmList adopts the
 * caller's list and rebinds.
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
import top.ralvozo.hxaitianqi.ui.widget.WeatherIcon;

/**
 * 最近几日adapter
 */

public class LatestAdapter extends RecyclerView.Adapter {

    private List<WeatherResult.Latest> mList = new ArrayList<>();
    private Context mContext;

    private View view;

    public LatestAdapter(Context context, List<WeatherResult.Latest> list) {
        this.mContext = context;
        mList.addAll(list);
    }

    /**
     * Keeps the caller's list object. notifyDataSetChanged rebinds every row, which also works out
     * again which row is last.
     */
    public void setmList(List<WeatherResult.Latest> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_day, parent, false);
        return new LatestView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LatestView viewHolder = (LatestView) holder;
        viewHolder.mTv_date.setText(mList.get(position).getDate());
        viewHolder.mTv_temperatureMax.setText(mList.get(position).getTemperatureMax());
        viewHolder.mTv_temperatureMin.setText(mList.get(position).getTemperatureMin());
        viewHolder.mTv_skycon.setText(mList.get(position).getSkyconstr());
        // Sky code to drawable through WeatherIcon.getIcon, as in the other forecast adapters.
        viewHolder.mIv_skyconIcon.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkycon()));
        // 最后一项不显示连接线
        if (position == mList.size() - 1) {
            viewHolder.mV_verticalLine.setVisibility(View.GONE);
        } else {
            // Set explicitly because holders are recycled: a holder that was last before may now
            // be bound to a middle row. With 5 items, position 4 hides the line and positions 0 to
            // 3 show it.
            viewHolder.mV_verticalLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, including the connector line toggled in onBindViewHolder.
     */
    public static class LatestView extends RecyclerView.ViewHolder {
        private TextView mTv_date;
        private TextView mTv_temperatureMax;
        private TextView mTv_temperatureMin;
        private TextView mTv_skycon;
        private View mV_verticalLine;
        private ImageView mIv_skyconIcon;

        public LatestView(View itemView) {
            super(itemView);

            mTv_date = itemView.findViewById(R.id.date);
            mTv_temperatureMax = itemView.findViewById(R.id.temperature_max);
            mTv_temperatureMin = itemView.findViewById(R.id.temperature_min);
            mTv_skycon = itemView.findViewById(R.id.skycon);
            mV_verticalLine = itemView.findViewById(R.id.vertical_line);
            mIv_skyconIcon = itemView.findViewById(R.id.skycon_icon);
        }
    }

}
