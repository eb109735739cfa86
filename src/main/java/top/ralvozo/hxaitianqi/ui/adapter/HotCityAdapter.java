/*
 * Adapter listing city names from HotCity.CityBean items in ui_item_hotcity rows. A click on a
 * name goes to the OnItemClickListener with the row's layout position. The constructor and
 * setmList both copy into the adapter's own list, so the adapter never holds the caller's list.
 */
package top.ralvozo.hxaitianqi.ui.adapter;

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
import top.ralvozo.hxaitianqi.bean.HotCity;

public class HotCityAdapter extends RecyclerView.Adapter {

    private List<HotCity.CityBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    private View view;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before rows are created, because each holder captures the listener current at
     * onCreateViewHolder time. If none is set, a click throws a NullPointerException.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HotCityAdapter(Context context, List<HotCity.CityBean> list){
        this.mContext = context;
        mList.addAll(list);
    }

    public void setmList(List<HotCity.CityBean> list) {
        // Replaces the current items, so a repeated call shows the new list once.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_hotcity, parent, false);
        return new HotCityViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the city name is bound here; click handling was attached once in the holder's
        // constructor.
        HotCityViewHolder viewHolder = (HotCityViewHolder) holder;
        viewHolder.mTv_hotCity.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class HotCityViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_hotCity;

        public HotCityViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);
            mTv_hotCity = itemView.findViewById(R.id.hot_city);
            mTv_hotCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the clicked TextView, not the whole row, together with the row's
                    // layout position.
                    onItemClickListener.onItemClick(view, getLayoutPosition());
                }
            });
        }
    }

}
