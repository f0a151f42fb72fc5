/*
 * Binds the dialog_read_bg_text layout: a LinearLayout root holding a RecyclerView, an ATESwitch
 * and three StrokeTextView children, each exposed as a public final field. Callers get an instance
 * through inflate, which inflates the layout detached, optionally adds it to the given parent and
 * then calls bind. bind can also be used directly on an already inflated tree. All six fields are
 * set once in the private constructor, so a binding always refers to one fixed set of views.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.lib.theme.view.ATESwitch;
import com.torbeza.jiusen.ui.widget.text.StrokeTextView;

public final class DialogReadBgTextBinding implements ViewBinding{@NonNull
    private final LinearLayout rootView;
@NonNull
    public final RecyclerView recyclerView;
@NonNull
    public final ATESwitch swDarkStatusIcon;
@NonNull
    public final StrokeTextView tvBgColor;
@NonNull
    public final StrokeTextView tvDefault;
    @NonNull
    public final StrokeTextView tvTextColor;
    /**
     * Only bind calls this, after all five lookups succeeded, so every field is set to a found
     * view and none changes afterward.
     */
    private DialogReadBgTextBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull ATESwitch swDarkStatusIcon,
                                    @NonNull StrokeTextView tvBgColor,
                                    @NonNull StrokeTextView tvDefault,
                                    @NonNull StrokeTextView tvTextColor){
        this.rootView=rootView;
        this.recyclerView=recyclerView;
        this.swDarkStatusIcon=swDarkStatusIcon;
        this.tvBgColor=tvBgColor;
        this.tvDefault=tvDefault;
        this.tvTextColor=tvTextColor;}

        @Override
        @NonNull
        public LinearLayout getRoot(){
            return rootView;}

            @NonNull
            public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater){
                return inflate(
                        inflater,null,false);}

                        @NonNull
                        public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent,
                                boolean attachToParent){
                            // Attach is always false on inflation; attaching happens by addView
                            // below, so a null parent with attachToParent true throws a
                            // NullPointerException.
                            View root=
                        inflater.inflate(R.layout.dialog_read_bg_text,parent,false);
            if(attachToParent){
                parent.addView(root);}
                return bind(root);}

                @NonNull
                public static DialogReadBgTextBinding bind(@NonNull View rootView){
            // Each required view is looked up in turn; the first missing one ends in an exception naming its resource ID.
            int id;
            // Every failed check breaks out of this labeled block to the single throw after it;
            // the return inside runs only when no lookup came back null.
            getMissingException:{
                    id=R.id.recycler_view;
                    RecyclerView recyclerView=
                            rootView.findViewById(id);
                if(recyclerView==
                        null){
                break getMissingException;}
            id=R.id.sw_dark_status_icon;
            ATESwitch swDarkStatusIcon=
                    rootView.findViewById(id);
            if(swDarkStatusIcon==
            null){
                break getMissingException;}
            id=R.id.tv_bg_color;
            StrokeTextView tvBgColor=
                            rootView.findViewById(id);
                    if(tvBgColor==
                    null){
                        break getMissingException;}
                    id=R.id.tv_default;
                    StrokeTextView tvDefault=
                            rootView.findViewById(id);
                    if(tvDefault==
                    null){
                        break getMissingException;}
                    id=R.id.tv_text_color;
                    StrokeTextView tvTextColor=
                            rootView.findViewById(id);
                    if(tvTextColor==
                    null){
                        break getMissingException;}
                    // The root is cast to LinearLayout; a root of another type throws
                    // ClassCastException.
                    return new DialogReadBgTextBinding((LinearLayout)rootView,
                            recyclerView,swDarkStatusIcon,
                            tvBgColor,tvDefault,
                            tvTextColor);}
                String missingId=rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: "+missingId);
                }}
