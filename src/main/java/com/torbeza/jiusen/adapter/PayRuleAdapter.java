/*
 * Shows a list of PayRule entries as RecyclerView rows, each with a month label and an amount, and
 * keeps one row highlighted as the current choice. The constructor builds one click listener that
 * every row shares. It reads the row position from the view tag that setData writes on each bind,
 * passes the matching PayRule to the registered ActionListener, then moves the highlight there and
 * redraws. curPosition is the only selection state, and it starts at 0, so the first row is
 * highlighted before any tap.
 */
package com.torbeza.jiusen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.bean.PayRule;

import java.util.List;

public class PayRuleAdapter extends RecyclerView.Adapter<PayRuleAdapter.Vh>{

    private Context mContext;
    /**
     * The caller's list object itself is kept, so refresh empties and refills that same list.
     */
    private List<PayRule> mPayRuleList;
    private LayoutInflater mInflater;
    private ActionListener mActionListener;
    private View.OnClickListener mOnClickListener;

    /**
     * Index of the highlighted row. Only a row click changes it; SetSelect leaves it as it is.
     */
    private int curPosition = 0;


    public void setActionListener(ActionListener actionListener){
        mActionListener = actionListener;
    }
    public PayRuleAdapter(Context context, List<PayRule> payRuleList){
        mContext = context;
        mPayRuleList = payRuleList;
        mInflater = LayoutInflater.from(context);
        notifyDataSetChanged();

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    // The tag is the position from the last bind, so a recycled view reports the
                    // row it now shows.
                    int position = (int) obj;
                    if (mActionListener != null) {
                        mActionListener.onItemClick(mPayRuleList.get(position));
                    }
                    // A full redraw is needed so the row that lost the highlight is rebound with a
                    // cleared background, not only the newly chosen row.
                    curPosition = position;
                    notifyDataSetChanged();
                }

            }
        };
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_payrule, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mPayRuleList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mPayRuleList.size();
    }

    public void refresh(List<PayRule> payRuleList){
        // removeAll given the list itself empties it in place before the new items are copied in.
        mPayRuleList.removeAll(mPayRuleList);
        mPayRuleList.addAll(payRuleList);
        notifyDataSetChanged();
    }

    class Vh extends RecyclerView.ViewHolder{

        LinearLayout ll_item_payrule;
        TextView monthTextView;
        TextView moneyTextView;


        public Vh(View itemView) {
            super(itemView);
            ll_item_payrule = itemView.findViewById(R.id.ll_item_payrule);
            monthTextView = itemView.findViewById(R.id.tv_payrule_time);
            moneyTextView = itemView.findViewById(R.id.tv_payrule_money);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(PayRule payRule, int position){
            itemView.setTag(position);
            monthTextView.setText(mContext.getString(R.string.vip_payrule_month_format, payRule.getMonth()));
            moneyTextView.setText(payRule.getMoney());
            // Both branches are needed because a holder may still carry the selected background
            // from another row. For example, with curPosition 2, a holder that showed row 2 and is
            // rebound to row 5 has its background cleared.
            if (position == curPosition){
                ll_item_payrule.setBackgroundResource(R.drawable.vip_bg_pay_select);
            }
            else{
                ll_item_payrule.setBackground(null);
            }

        }


    }

    public interface ActionListener{
        void onItemClick(PayRule payRule);
    }

    /**
     * Reports the item at position to the listener without moving the highlight or redrawing. It
     * expects setActionListener to have been called first.
     */
    public void SetSelect(int position){
        mActionListener.onItemClick(mPayRuleList.get(position));
    }
}
