/*
 * RecyclerView adapter for the daily forecast rows. Each WeatherResult.Daily fills one
 * ui_item_days row with week, date, day and night sky conditions, temperatures, wind and AQI.
 * WeatherIcon maps the sky-condition codes to icons and the AQI level to a background. The
 * constructor copies the given list, while setmList adopts the caller's list and redraws
 * everything.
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

public class DaysAdapter extends RecyclerView.Adapter {

    private List<WeatherResult.Daily> mList = new ArrayList<>();
    private Context mContext;

    /**
     * Only the most recently inflated row; each holder keeps its own view references.
     */
    private View view;

    public DaysAdapter(Context context, List<WeatherResult.Daily> list) {
        this.mContext = context;
        mList.addAll(list);
    }

    /**
     * Adopts the passed list itself rather than copying it, unlike the constructor, and
     * notifyDataSetChanged then rebinds every visible row. From then on the caller's later edits
     * show up at the next bind or count, and a null list would make getItemCount throw.
     */
    public void setmList(List<WeatherResult.Daily> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_days, parent, false);
        return new DaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates DaysViewHolder.
        DaysViewHolder viewHolder = (DaysViewHolder) holder;
        viewHolder.mTv_week.setText(mList.get(position).getWeek());
        viewHolder.mTv_date.setText(mList.get(position).getDate());
        viewHolder.mTv_skyconDaytimeStr.setText(mList.get(position).getSkyconDaytimeStr());
        // WeatherIcon.getIcon turns the sky-condition code into a drawable resource id, and the
        // night icon below works the same way.
        viewHolder.mIm_skyconDaytime.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkyconDaytime()));
        viewHolder.mTv_temperatureDaytime.setText(mList.get(position).getTemperatureDaytime());
        viewHolder.mTv_temperatureNight.setText(mList.get(position).getTemperatureNight());
        viewHolder.mIm_skyconNight.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkyconNight()));
        viewHolder.mTv_skyconNightStr.setText(mList.get(position).getSkyconNightStr());
        viewHolder.mTv_derection.setText(mList.get(position).getWindDirection());
        viewHolder.mTv_windSpeed.setText(mList.get(position).getWindSpeed());
        // getAqi() must be non-null for every day. The text shows the AQI value, and the
        // background is chosen from its level.
        viewHolder.mTv_aqi.setText(mList.get(position).getAqi().getAqi());
        viewHolder.mTv_aqi.setBackgroundResource(WeatherIcon.getAqiBg(mList.get(position).getAqi().getLevel()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up each view once per inflated row, so a bind only sets content.
     */
    public static class DaysViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_week;
        private TextView mTv_date;
        private TextView mTv_skyconDaytimeStr;
        private ImageView mIm_skyconDaytime;
        private TextView mTv_temperatureDaytime;
        private TextView mTv_temperatureNight;
        private ImageView mIm_skyconNight;
        private TextView mTv_skyconNightStr;
        private TextView mTv_derection;
        private TextView mTv_windSpeed;
        private TextView mTv_aqi;

        public DaysViewHolder(View itemView) {
            super(itemView);
            mTv_week = itemView.findViewById(R.id.week);
            mTv_date = itemView.findViewById(R.id.date);
            mTv_skyconDaytimeStr = itemView.findViewById(R.id.skycon_daytime_str);
            mIm_skyconDaytime = itemView.findViewById(R.id.skycon_daytime);
            mTv_temperatureDaytime = itemView.findViewById(R.id.temperature_daytime);
            mTv_temperatureNight = itemView.findViewById(R.id.temperature_night);
            mIm_skyconNight = itemView.findViewById(R.id.skycon_night);
            mTv_skyconNightStr = itemView.findViewById(R.id.skycon_night_str);
            mTv_derection = itemView.findViewById(R.id.derection);
            mTv_windSpeed = itemView.findViewById(R.id.wind_speed);
            mTv_aqi = itemView.findViewById(R.id.aqi);
        }
    }

}
