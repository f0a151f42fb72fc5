/*
 * Holds the views of the dialog_photo_view layout: its ConstraintLayout root and one PhotoView
 * found by ID. Both inflate methods lead into bind, which looks up the child and then builds the
 * binding through the private constructor. An instance therefore exists only once the PhotoView
 * was found.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.image.PhotoView;

public final class DialogPhotoViewBinding implements ViewBinding{@NonNull
    private final ConstraintLayout rootView;
@NonNull
    public final PhotoView photoView;
private DialogPhotoViewBinding(@NonNull ConstraintLayout rootView,
@NonNull PhotoView photoView){this.rootView=rootView;
    this.photoView=photoView;}

@Override
    @NonNull
    public ConstraintLayout getRoot(){
            return rootView;}

            @NonNull
            public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater){
                return inflate(
                        inflater,null,false);}

                        @NonNull
                        public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent,
boolean attachToParent){
                            // The layout is always inflated with attach set to false. When
                            // attachToParent is true, the root is added by addView instead, which
                            // needs a non-null parent or fails with a NullPointerException.
                            View root=
                        inflater.inflate(R.layout.dialog_photo_view,parent,false);
            if(attachToParent){
                parent.addView(root);}
                return bind(root);}

                @NonNull
                public static DialogPhotoViewBinding bind(@NonNull View rootView){
            // A missing required view ends in an exception naming its resource ID.
            int id=R.id.photoView;
                    PhotoView photoView=
                            rootView.findViewById(id);
            if(photoView==
            null){
                String missingId=rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: "+missingId);
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogPhotoViewBinding((ConstraintLayout)rootView,
                    photoView);
        }}
