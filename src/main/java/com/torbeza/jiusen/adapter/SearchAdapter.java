/*
 * Lists SearchBook results in a RecyclerView and forwards the tapped row's SearchBook to a
 * registered ActionListener. Each row shows the book's name, author, introduction and two origin
 * fields. One click listener, made in the constructor, is attached to every row and finds the row
 * through the position stored as the view tag in setData. There is no selection state, so a click
 * changes nothing on screen.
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
import com.torbeza.jiusen.booksource.data.entities.SearchBook;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Vh>{

    private Context mContext;
    /**
     * Holds the caller's list object itself; refresh clears and refills it in place, so the
     * caller's list changes too.
     */
    private List<SearchBook> mSearchBookList;
    private LayoutInflater mInflater;
    private ActionListener mActionListener;
    private View.OnClickListener mOnClickListener;


    public void setActionListener(ActionListener actionListener){
        mActionListener = actionListener;
    }
    public SearchAdapter(Context context, List<SearchBook> searchBookList){
        mContext = context;
        mSearchBookList = searchBookList;
        mInflater = LayoutInflater.from(context);
        notifyDataSetChanged();

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means the view was never bound through setData, so the click is
                // ignored. If no listener is set, a click also does nothing.
                Object obj = v.getTag();
                if (obj != null){
                    int position = (int)obj;
                    if (mActionListener != null){
                        mActionListener.onItemClick(mSearchBookList.get(position));
                    }
                }

            }
        };
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_search_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        // The position is passed along so setData can store it as the tag the click listener reads
        // back.
        holder.setData(mSearchBookList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mSearchBookList.size();
    }

    public void refresh(List<SearchBook> searchBookList){
        // removeAll with the list itself empties it before the new results are added.
        mSearchBookList.removeAll(mSearchBookList);
        mSearchBookList.addAll(searchBookList);
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once, when the holder is created, so each bind only sets text.
     */
    class Vh extends RecyclerView.ViewHolder{

        LinearLayout itemLinearLayout;
        TextView bookNameTextView;
        TextView bookAuthorTextView;

        TextView bookIntroductionTextView;

        TextView bookOriginSourceTextView;

        TextView originNameTextView;


        public Vh(View itemView) {
            super(itemView);
            itemLinearLayout = itemView.findViewById(R.id.ll_item_search);
            bookNameTextView = itemView.findViewById(R.id.tv_search_book_name);
            bookAuthorTextView = itemView.findViewById(R.id.tv_search_book_author);
            bookIntroductionTextView = itemView.findViewById(R.id.tv_search_book_introdution);
            originNameTextView = itemView.findViewById(R.id.tv_origin_name);
            bookOriginSourceTextView = itemView.findViewById(R.id.tv_book_source);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(SearchBook searchBook, int position){
            // The tag is rewritten on every bind because holders are reused for different
            // positions.
            itemView.setTag(position);
            bookNameTextView.setText(searchBook.getName());
            bookAuthorTextView.setText(searchBook.getAuthor());
            bookIntroductionTextView.setText(searchBook.getIntro());
            // originNameTextView gets getOriginName and bookOriginSourceTextView gets getOrigin.
            // The view ids decide where each appears in item_search_layout.
            originNameTextView.setText(searchBook.getOriginName());
            bookOriginSourceTextView.setText(searchBook.getOrigin());

        }


    }

    public interface ActionListener{
        void onItemClick(SearchBook searchBook);
    }
}
