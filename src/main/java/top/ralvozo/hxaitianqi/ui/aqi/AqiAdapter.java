/*
 * Adapts a list of air-quality readings to grid cells, each showing an English name, a Chinese
 * name and a value. The list starts empty and setmList swaps it in whole and redraws every row, so
 * the item count always follows the current list's size.
 */
package top.ralvozo.hxaitianqi.ui.aqi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.WeatherResult;

public class AqiAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<WeatherResult.AirQuality> mList;
    /**
     * Only remembers the most recently inflated item view; each call to onCreateViewHolder
     * overwrites it.
     */
    private View view;
    public AqiAdapter(Context context){
        this.mContext=context;
        mList=new ArrayList<>();
    }
    public void setmList(List<WeatherResult.AirQuality> lists){
        // Keeps the caller's list reference rather than a copy; a null list here would make
        // getItemCount throw on the next layout.
        this.mList=lists;
        this.notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_aqi,parent,false);
        return new AqiViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AqiViewHolder viewHolder=(AqiViewHolder)holder;
        viewHolder.mTv_name.setText(mList.get(position).getName_en());
        viewHolder.mTv_str.setText(mList.get(position).getName_cn());
        // The empty-string prefix turns the value into text before it is set.
        viewHolder.mTv_value.setText(""+mList.get(position).getValue());
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class AqiViewHolder extends RecyclerView.ViewHolder{
        private TextView mTv_name,mTv_str,mTv_value;
        public AqiViewHolder(View itemView) {
            super(itemView);
            mTv_name=itemView.findViewById(R.id.tv_name);
            mTv_str=itemView.findViewById(R.id.tv_str);
            mTv_value=itemView.findViewById(R.id.tv_value);
        }
    }
}
