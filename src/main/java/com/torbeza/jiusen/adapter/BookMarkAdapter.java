/*
 * Shows saved books as bookmark cards with cycling backgrounds and forwards taps and long presses.
 * setData stores each row's position as its view tag. The click and long-click listeners built in
 * the constructor read that tag back, fetch the Book from the list and call either the
 * ActionListener or the BookShelfAdapter.LongClickListener given to setLongClickListener. refresh
 * swaps the list contents in place and redraws all rows.
 */
package com.torbeza.jiusen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.booksource.data.entities.Book;

import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.Vh> {

    private Context mContext;
    private List<Book> mBookList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;
    private ActionListener mActionListener;
    private BookShelfAdapter.LongClickListener mLongClickListener;
    /**
     * Nine backgrounds chosen by position modulo 9, so the pattern repeats every nine rows;
     * position 10 uses bg_bookshelf_item1.
     */
    private int[] bgBookMark = {
            R.drawable.bg_bookshelf_item, R.drawable.bg_bookshelf_item1, R.drawable.bg_bookshelf_item2,
            R.drawable.bg_bookshelf_item3, R.drawable.bg_bookshelf_item4, R.drawable.bg_bookshelf_item5,
            R.drawable.bg_bookshelf_item6, R.drawable.bg_bookshelf_item7, R.drawable.bg_bookshelf_item8
    };

    public interface ActionListener {
        void onItemClick(Book book);
    }
    public interface LongClickListener {
        void onItemLongClick(Book book);
    }

    public BookMarkAdapter(Context mContext, List<Book> bookList) {
        this.mContext = mContext;
        this.mBookList = bookList;

        mInflater = LayoutInflater.from(mContext);
        notifyDataSetChanged();

        // Shared by all rows; a missing tag or a missing ActionListener turns a tap into a no-op.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object != null) {
                    int position = (Integer) object;
                    if (mActionListener != null) {
                        mActionListener.onItemClick(mBookList.get(position));
                    }
                }
            }
        };

        // Always returns true, marking the long press as handled even when no listener is set or
        // the view has no tag.
        mOnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Object object = v.getTag();
                if (object != null) {
                    int position = (Integer) object;
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(mBookList.get(position));
                    }
                }
                return true;
            }
        };
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Takes BookShelfAdapter's LongClickListener type; the long-click handler calls
     * onItemLongClick on it with the pressed Book.
     */
    public void setLongClickListener(BookShelfAdapter.LongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }

    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bookmark_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mBookList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mBookList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        LinearLayout itemLinearLayout;
        TextView originNameTextView;
        TextView nameBigTextView;
        TextView nameTextView;
        TextView originTextView;

        public Vh(View itemView) {
            super(itemView);
            itemLinearLayout = itemView.findViewById(R.id.bookmark_ll_item);
            originNameTextView = itemView.findViewById(R.id.tv_bookmark_origin_name);
            nameBigTextView = itemView.findViewById(R.id.tv_bookmark_name_big);
            nameTextView = itemView.findViewById(R.id.tv_bookmark_name);
            originTextView = itemView.findViewById(R.id.tv_bookmark_origin);
            itemView.setOnClickListener(mOnClickListener);
            itemView.setOnLongClickListener(mOnLongClickListener);
        }

        /**
         * Runs on every bind. The tag is reset so a recycled view reports its new position, and
         * the book's name fills both the large and the normal name views.
         */
        void setData(Book book, int position) {
            itemView.setTag(position);
            itemLinearLayout.setBackgroundResource(bgBookMark[position % 9]);
            originNameTextView.setText(book.getOriginName());
            nameBigTextView.setText(book.getName());
            nameTextView.setText(book.getName());
            originTextView.setText(book.getOrigin());
        }
    }

    /**
     * Clears the adapter's list and copies the new books into it, changing the same list object
     * given to the constructor, then redraws every row.
     */
    public void refresh(List<Book> bookList) {
        mBookList.removeAll(mBookList);
        mBookList.addAll(bookList);
        notifyDataSetChanged();
    }

}
