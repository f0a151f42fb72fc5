/*
 * Binds a list of books to shelf cards and adds a multi-select mode. Each row's view and checkbox
 * carry the row position as their tag, and the shared click, long-click and check listeners turn
 * that tag back into a Book from mBookList for the callbacks set from outside. Checking a box adds
 * its book to mSelectList and unchecking removes it, and the whole list goes to the
 * CheckedListener after each change. setStartSelect shows or hides the checkboxes, empties the
 * selection and rebinds all rows. setData redraws each box from mSelectList, so recycled views
 * show the right state.
 */
package com.torbeza.jiusen.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.booksource.data.entities.Book;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<BookShelfAdapter.Vh> {

    private Context mContext;
    private List<Book> mBookList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;
    private CompoundButton.OnCheckedChangeListener mOnCheckedListener;

    private ActionListener mActionListener;
    private LongClickListener mLongClickListener;
    private CheckedListener mCheckedListener;

    /**
     * Seven backgrounds and seven text colors, both indexed by position modulo 7, so a row's
     * background and text color always go together; position 9 uses ic_read_book_bg3 with cE0E3E2.
     */
    private int[] bgBookShelf = {
            R.drawable.ic_read_book_bg1, R.drawable.ic_read_book_bg2, R.drawable.ic_read_book_bg3,
            R.drawable.ic_read_book_bg4, R.drawable.ic_read_book_bg5, R.drawable.ic_read_book_bg6,
            R.drawable.ic_read_book_bg7
    };

    private int[] tvColor = {
            R.color.cFDF4CE, R.color.cFDF4CE, R.color.cE0E3E2, R.color.cFEEBA0,
            R.color.cEDEEF6, R.color.cE0FF85, R.color.cF9FFDC
    };

    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    /**
     * Read in setData to show or hide every row's checkbox; setting the field directly skips the
     * clearing and redraw that setStartSelect does.
     */
    public boolean isStartSelect = false;

    /**
     * Books currently checked, in the order they were checked; the same list object goes to the
     * CheckedListener and to GetSelectList.
     */
    private List<Book> mSelectList = new ArrayList<>();

    public interface ActionListener {
        void onItemClick(Book book);
    }

    public interface LongClickListener {
        void onItemLongClick(Book book);
    }

    public interface CheckedListener {
        void onItemChecked(List<Book> list);
    }

    public BookShelfAdapter(Context mContext, List<Book> bookList) {
        this.mContext = mContext;
        this.mBookList = bookList;

        mInflater = LayoutInflater.from(mContext);
        notifyDataSetChanged();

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

        // CompoundButton calls this only when the checked state actually changes, so one box
        // cannot add its book twice in a row; remove drops the first entry equal to the book.
        mOnCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object object = buttonView.getTag();
                if (object != null) {
                    int position = (Integer) object;
                    if (isChecked) {
                        mSelectList.add(mBookList.get(position));
                    } else {
                        mSelectList.remove(mBookList.get(position));
                    }
                    // The listener gets the live selection list after every check or uncheck, not
                    // a copy.
                    if (mCheckedListener != null) {
                        mCheckedListener.onItemChecked(mSelectList);
                    }
                }
            }
        };
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        mCheckedListener = checkedListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bookshelf_layout, parent, false));
    }

    private void setItemChecked(int position, boolean checked) {
        mSelectedPositions.put(position, checked);
    }

    /**
     * SparseBooleanArray returns false for a position that was never stored.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mBookList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mBookList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        CheckBox itemCheckBox;
        RelativeLayout itemLinearLayout;
        TextView originNameTextView;
        TextView nameTextView;
        TextView tvAllName;

        public Vh(@NonNull View itemView) {
            super(itemView);
            itemCheckBox = itemView.findViewById(R.id.bookshelf_cb_item);
            itemLinearLayout = itemView.findViewById(R.id.bookshelf_ll_item);
            originNameTextView = itemView.findViewById(R.id.tv_bookshelf_origin_name);
            nameTextView = itemView.findViewById(R.id.tv_bookshelf_name);
            tvAllName = itemView.findViewById(R.id.tv_all_name);

            itemView.setOnClickListener(mOnClickListener);
            itemView.setOnLongClickListener(mOnLongClickListener);
            // Attached here and again in setData, after the box shows the rebound book's state.
            itemCheckBox.setOnCheckedChangeListener(mOnCheckedListener);
        }

        /**
         * Both tags are reset on each bind so the listeners map a recycled view to its new
         * position; the origin label shows the book's origin name after a fixed prefix.
         */
        void setData(Book book, int position) {
            itemView.setTag(position);
            itemCheckBox.setTag(position);
            itemLinearLayout.setBackgroundResource(bgBookShelf[position % 7]);
            nameTextView.setTextColor(ContextCompat.getColor(mContext, tvColor[position % 7]));
            tvAllName.setTextColor(ContextCompat.getColor(mContext, tvColor[position % 7]));
            originNameTextView.setText("来源：" + book.getOriginName());
            nameTextView.setText(book.getName());
            tvAllName.setText(book.getName());

            // Outside select mode the checkbox is GONE, so it takes no space in the card.
            if (isStartSelect) {
                itemCheckBox.setVisibility(View.VISIBLE);
            } else {
                itemCheckBox.setVisibility(View.GONE);
            }

            // Each bind shows whether this book is selected, with the listener detached so that the
            // selection itself is not changed.
            itemCheckBox.setOnCheckedChangeListener(null);
            itemCheckBox.setChecked(mSelectList.contains(book));
            itemCheckBox.setOnCheckedChangeListener(mOnCheckedListener);
        }
    }

    /**
     * Replaces the list's contents in place and redraws; the selection is kept, and the contains
     * check in setData keeps rebound books that are still selected checked.
     */
    public void refresh(List<Book> bookList) {
        mBookList.removeAll(mBookList);
        mBookList.addAll(bookList);
        notifyDataSetChanged();
    }

    public boolean isStartSelect() {
        return isStartSelect;
    }

    /**
     * Entering or leaving select mode empties the selection and rebinds all rows, so the boxes
     * appear or vanish unchecked; the CheckedListener is not told of this clearing.
     */
    public void setStartSelect(boolean startSelect) {
        isStartSelect = startSelect;
        mSelectList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list, which later checks, unchecks and setStartSelect keep
     * changing.
     */
    public List<Book> GetSelectList() {
        return mSelectList;
    }

}
