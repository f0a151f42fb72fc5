/*
 * Shows a fixed array of search keywords as tappable text rows and hands the tapped keyword to a
 * registered ActionListener. The constructor builds one click listener shared by all rows, which
 * maps a row back to its keyword through the position tag set in setData. The array's length sets
 * the row count, and no method here replaces the array.
 */
package com.torbeza.jiusen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbeza.jiusen.R;

public class SearchKeyAdapter extends RecyclerView.Adapter<SearchKeyAdapter.Vh>{

    private Context mContext;
    private String[] mKeyList;
    private LayoutInflater mInflater;
    private SearchKeyAdapter.ActionListener mActionListener;
    private View.OnClickListener mOnClickListener;


    public void setActionListener(SearchKeyAdapter.ActionListener actionListener){
        mActionListener = actionListener;
    }
    public SearchKeyAdapter(Context context, String[] keyList){
        mContext = context;
        mKeyList = keyList;
        mInflater = LayoutInflater.from(context);
        notifyDataSetChanged();

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = (Object) v.getTag();
                if (obj != null) {
                    // The tag is the index into mKeyList written at bind time; for example,
                    // tapping the third row passes mKeyList[2].
                    int position = (int) obj;
                    if (mActionListener != null) {
                        mActionListener.onItemClick(mKeyList[position]);
                    }
                }

            }
        };
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_searck_key_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mKeyList[position], position);
    }

    @Override
    public int getItemCount() {
        return mKeyList.length;
    }


    class Vh extends RecyclerView.ViewHolder{

        TextView keyTextView;

        public Vh(View itemView) {
            super(itemView);
            keyTextView = itemView.findViewById(R.id.text_key);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(String keyText, int position){
            // Set on each bind because recycled holders move between indexes.
            itemView.setTag(position);
            keyTextView.setText(keyText);
        }


    }

    public interface ActionListener{
        void onItemClick(String key);
    }
}
