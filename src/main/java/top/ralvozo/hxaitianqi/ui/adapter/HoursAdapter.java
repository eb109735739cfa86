/*
 * Adapter for the hourly forecast strip. Each WeatherResult.Hourly fills a ui_item_hour cell with
 * temperature, sky icon, wind speed, an AQI label and colour, and the time. WeatherIcon turns the
 * sky code into an icon and the AQI level into both a text label and a background. The constructor
 * copies its list, while setmList adopts the caller's list and rebinds.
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

public class HoursAdapter extends RecyclerView.Adapter {

    private List<WeatherResult.Hourly> mList = new ArrayList<>();
    private Context mContext;
    private View view;

    public HoursAdapter(Context context, List<WeatherResult.Hourly> list) {
        this.mContext = context;
        mList.addAll(list);
    }

    /**
     * Keeps the caller's list object, so edits the caller makes later appear at the next bind or
     * count.
     */
    public void setmList(List<WeatherResult.Hourly> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_hour, parent, false);
        return new HoursViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds HoursViewHolder.
        HoursViewHolder viewHolder = (HoursViewHolder) holder;
        viewHolder.mTv_temperature.setText(mList.get(position).getTemperature());
        viewHolder.mIm_skyconIcon.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkycon()));
        viewHolder.mTv_speed.setText(mList.get(position).getWindSpeed());
        // Unlike the daily rows, the AQI cell shows the level's label from getAqiString rather
        // than a number. The same level also picks the background.
        viewHolder.mTv_aqi.setText(WeatherIcon.getAqiString(mList.get(position).getAqi().getLevel()));
        viewHolder.mTv_aqi.setBackgroundResource(WeatherIcon.getAqiBg(mList.get(position).getAqi().getLevel()));
        viewHolder.mTv_timer.setText(mList.get(position).getDatetime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Caches the cell's views once per inflation.
     */
    public static class HoursViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_temperature;
        private ImageView mIm_skyconIcon;
        private TextView mTv_derection;
        private TextView mTv_speed;
        private TextView mTv_aqi;
        private TextView mTv_timer;

        public HoursViewHolder(View itemView) {
            super(itemView);
            mTv_temperature = itemView.findViewById(R.id.temperature);
            mIm_skyconIcon = itemView.findViewById(R.id.skycon_icon);
            mTv_derection = itemView.findViewById(R.id.derection);
            mTv_speed = itemView.findViewById(R.id.speed);
            mTv_aqi = itemView.findViewById(R.id.aqi);
            mTv_timer = itemView.findViewById(R.id.timer);
        }
    }

}
