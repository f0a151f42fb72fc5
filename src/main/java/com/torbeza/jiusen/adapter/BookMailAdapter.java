/*
 * Shows mail book names as a scattered list of colored labels and reports taps on them. Each bound
 * row stores its position as the item view's tag. The single shared click listener reads that tag
 * back, looks up the BookMailBean in the list and passes it to the ActionListener, if one is set.
 * refresh replaces the list's contents in place and redraws every row.
 */
package com.torbeza.jiusen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.bean.BookMailBean;

import java.util.List;
import java.util.Random;

public class BookMailAdapter extends RecyclerView.Adapter<BookMailAdapter.Vh> {

    private Context mContext;
    private List<BookMailBean> mBookBeanList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    /**
     * Seven text colors, picked on each bind by a random number modulo 7, so a row's color can
     * change when it is rebound.
     */
    private int[] colors = {
            R.color.random_color_1, R.color.random_color_2, R.color.random_color_3,
            R.color.random_color_4, R.color.random_color_5, R.color.random_color_6,
            R.color.random_color_7
    };

    public interface ActionListener {
        void onItemClick(BookMailBean book);
    }

    public BookMailAdapter(Context mContext, List<BookMailBean> bookList) {
        this.mContext = mContext;
        this.mBookBeanList = bookList;

        mInflater = LayoutInflater.from(mContext);
        notifyDataSetChanged();

        // One listener serves every row; a view without a tag, or an adapter without an
        // ActionListener, makes a tap do nothing.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object != null) {
                    int position = (Integer) object;
                    if (mActionListener != null) {
                        mActionListener.onItemClick(mBookBeanList.get(position));
                    }
                }
            }
        };

    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bookmail_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mBookBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mBookBeanList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        TextView nameTextView;

        public Vh(View itemView) {
            super(itemView);
            itemLinearLayout = itemView.findViewById(R.id.item_bookmail);
            nameTextView = itemView.findViewById(R.id.tv_bookmail_name);
            itemView.setOnClickListener(mOnClickListener);

        }

        /**
         * Rebuilds the row's layout params on every bind with a fresh random offset from 0 to 99,
         * so a row can shift when it scrolls back into view.
         */
        void setData(BookMailBean book, int position) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Random random = new Random();
            int randomInt = random.nextInt(100);

            // Long names go left; short ones alternate left/right with a random offset
            if (book.getName().length() > 10) {
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.setMargins(20 + randomInt, 10, 0, 0);
            } else {
                // For a name of 10 characters or fewer at position 3 with randomInt 42, gravity
                // becomes RIGHT and the left margin 542; at position 4 it would be LEFT with
                // margin 62.
                if (position % 2 == 1) {
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(500 + randomInt, 10, 0, 0);
                } else if (position % 2 == 0) {
                    layoutParams.gravity = Gravity.LEFT;
                    layoutParams.setMargins(20 + randomInt, 10, 0, 0);
                }
            }
            itemLinearLayout.setLayoutParams(layoutParams);
            // Recycled views keep the tag of the row they showed before, so the tag is reset here
            // for the click listener to find the right book.
            itemView.setTag(position);
            // randomInt 42 gives index 0, random_color_1; the modulo keeps the index inside the
            // seven-entry array.
            nameTextView.setTextColor(mContext.getResources().getColor(colors[randomInt % 7]));
            nameTextView.setText(book.getName());
        }
    }

    /**
     * Empties the adapter's list and copies the new entries into it, so the list object passed to
     * the constructor changes as well.
     */
    public void refresh(List<BookMailBean> mailBeanList) {
        mBookBeanList.removeAll(mBookBeanList);
        mBookBeanList.addAll(mailBeanList);
        notifyDataSetChanged();
    }

}
