/*
 * RecyclerView adapter that shows one row per daily forecast entry. onCreateViewHolder inflates
 * the row layout, and the holder looks up its seven views once. onBindViewHolder fills them from
 * the list item at that position: week, date, daytime sky icon and text, temperature range, wind,
 * and air quality with a level-based background. The list starts empty and is swapped out as a
 * whole by setmList, which then refreshes every row.
 */
package top.ralvozo.hxaitianqi.ui.dyas15;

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

public class FifteenAdapter extends RecyclerView.Adapter {
    private Context mContect;
    private List<WeatherResult.Daily> mList;
    /**
     * Only the most recently inflated row is kept, because each onCreateViewHolder call overwrites
     * it.
     */
    private View view;

    /**
     * Caches the row's views so that binding does not call findViewById again for every item.
     */
    public static class FifteenViewHolder extends RecyclerView.ViewHolder{

        private TextView  mTv_week,mTv_date,mTv_temperature,mTv_skycon,mTv_wind,mTv_aqi;
        private ImageView mIm_skyconDaytime;

        public FifteenViewHolder(View itemView) {
            super(itemView);
            mTv_week = itemView.findViewById(R.id.week);
            mTv_date = itemView.findViewById(R.id.date);
            mTv_temperature = itemView.findViewById(R.id.temperature);
            mTv_skycon = itemView.findViewById(R.id.skycon);
            mTv_wind = itemView.findViewById(R.id.wind);
            mTv_aqi = itemView.findViewById(R.id.aqi);
            mIm_skyconDaytime = itemView.findViewById(R.id.skycon_daytime);
        }
    }

    public FifteenAdapter(Context context) {
        mContect = context;
        mList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference rather than a copy. Passing null makes the next
     * getItemCount call throw.
     */
    public void setmList(List<WeatherResult.Daily> lists){
        this.mList = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_fifteen_day,parent,false);
        return new FifteenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FifteenViewHolder viewHolder = (FifteenViewHolder) holder;
        viewHolder.mTv_week.setText(mList.get(position).getWeek());
        viewHolder.mTv_date.setText(mList.get(position).getDate());
        viewHolder.mIm_skyconDaytime.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkyconDaytime()));
        // Night temperature comes first and daytime second, so night 12 and day 20 show as
        // "12~20".
        viewHolder.mTv_temperature.setText(mList.get(position).getTemperatureNight() +"~"+mList.get(position).getTemperatureDaytime());
        viewHolder.mTv_skycon.setText(mList.get(position).getSkyconDaytimeStr());
        // Direction and speed are joined with no separator.
        viewHolder.mTv_wind.setText(mList.get(position).getWindDirection() + mList.get(position).getWindSpeed());
        viewHolder.mTv_aqi.setText(mList.get(position).getAqi().getAqi());
        // The badge background is picked by WeatherIcon.getAqiBg from the AQI level, not from the
        // number shown.
        viewHolder.mTv_aqi.setBackgroundResource(WeatherIcon.getAqiBg(mList.get(position).getAqi().getLevel()));
    }


    @Override
    public int getItemCount() {
        // The count follows whatever list setmList last stored, and it is zero before the first
        // call.
        return mList.size();
    }


}
