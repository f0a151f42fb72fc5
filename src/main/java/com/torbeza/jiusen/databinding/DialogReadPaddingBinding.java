/*
 * Binds the dialog_read_padding layout: a LinearLayout root with two SmoothCheckBox fields, a
 * nested LinearLayout, two AccentTextView labels and twelve DetailSeekBar fields. The seek bars
 * fall in groups of four for footer, header and unprefixed padding, each with top, bottom, left
 * and right; all seventeen views are found by ID. inflate inflates the layout detached, attaches
 * it to the parent only on request and calls bind. bind looks each view up in field order and
 * builds the binding only when all were found, keeping them fixed for the instance's life.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.DetailSeekBar;
import com.torbeza.jiusen.ui.widget.checkbox.SmoothCheckBox;
import com.torbeza.jiusen.ui.widget.text.AccentTextView;

public final class DialogReadPaddingBinding implements ViewBinding{@NonNull
    private final LinearLayout rootView;
@NonNull
    public final SmoothCheckBox cbShowBottomLine;
@NonNull
    public final SmoothCheckBox cbShowTopLine;
/**
 * The twelve seek-bar fields follow one grid of footer, header and plain padding, each with
 * bottom, left, right and top; bind looks them up in that same order.
 */
@NonNull
    public final DetailSeekBar dsbFooterPaddingBottom;
@NonNull
    public final DetailSeekBar dsbFooterPaddingLeft;
@NonNull
    public final DetailSeekBar dsbFooterPaddingRight;
@NonNull
    public final DetailSeekBar dsbFooterPaddingTop;
@NonNull
    public final DetailSeekBar dsbHeaderPaddingBottom;
@NonNull
    public final DetailSeekBar dsbHeaderPaddingLeft;
@NonNull
    public final DetailSeekBar dsbHeaderPaddingRight;
@NonNull
    public final DetailSeekBar dsbHeaderPaddingTop;
@NonNull
    public final DetailSeekBar dsbPaddingBottom;
@NonNull
    public final DetailSeekBar dsbPaddingLeft;
@NonNull
    public final DetailSeekBar dsbPaddingRight;
@NonNull
    public final DetailSeekBar dsbPaddingTop;
/**
 * Found by ID like the views around it, unlike the root, which bind takes from its argument.
 */
@NonNull
    public final LinearLayout llHeaderPadding;
@NonNull
    public final AccentTextView tvBodyPadding;
@NonNull
    public final AccentTextView tvHeaderPadding;
/**
 * Only bind calls this, after all seventeen lookups succeeded, so every field holds a found view.
 */
private DialogReadPaddingBinding(@NonNull LinearLayout rootView,
@NonNull SmoothCheckBox cbShowBottomLine,
@NonNull SmoothCheckBox cbShowTopLine,
@NonNull DetailSeekBar dsbFooterPaddingBottom,
@NonNull DetailSeekBar dsbFooterPaddingLeft,
@NonNull DetailSeekBar dsbFooterPaddingRight,
@NonNull DetailSeekBar dsbFooterPaddingTop,
@NonNull DetailSeekBar dsbHeaderPaddingBottom,
@NonNull DetailSeekBar dsbHeaderPaddingLeft,
@NonNull DetailSeekBar dsbHeaderPaddingRight,
@NonNull DetailSeekBar dsbHeaderPaddingTop,
@NonNull DetailSeekBar dsbPaddingBottom,
@NonNull DetailSeekBar dsbPaddingLeft,
@NonNull DetailSeekBar dsbPaddingRight,
@NonNull DetailSeekBar dsbPaddingTop,
@NonNull LinearLayout llHeaderPadding,
@NonNull AccentTextView tvBodyPadding,
@NonNull AccentTextView tvHeaderPadding){this.rootView=rootView;
    this.cbShowBottomLine=cbShowBottomLine;
    this.cbShowTopLine=cbShowTopLine;
    this.dsbFooterPaddingBottom=dsbFooterPaddingBottom;
    this.dsbFooterPaddingLeft=dsbFooterPaddingLeft;
    this.dsbFooterPaddingRight=dsbFooterPaddingRight;
    this.dsbFooterPaddingTop=dsbFooterPaddingTop;
    this.dsbHeaderPaddingBottom=dsbHeaderPaddingBottom;
    this.dsbHeaderPaddingLeft=dsbHeaderPaddingLeft;
    this.dsbHeaderPaddingRight=dsbHeaderPaddingRight;
    this.dsbHeaderPaddingTop=dsbHeaderPaddingTop;
    this.dsbPaddingBottom=dsbPaddingBottom;
    this.dsbPaddingLeft=dsbPaddingLeft;
    this.dsbPaddingRight=dsbPaddingRight;
    this.dsbPaddingTop=dsbPaddingTop;
    this.llHeaderPadding=llHeaderPadding;
    this.tvBodyPadding=tvBodyPadding;
    this.tvHeaderPadding=tvHeaderPadding;}

@Override
    @NonNull
    public LinearLayout getRoot(){
            return rootView;}

            @NonNull
            public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater){
                // No parent and no attaching: the root is inflated without parent layout
                // parameters.
                return inflate(
                        inflater,null,false);}

                        @NonNull
                        public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent,
boolean attachToParent){
                            // Attach is always false here; with attachToParent true, addView below
                            // needs a non-null parent. The root is attached before bind runs, so a
                            // failed lookup leaves it already in parent.
                            View root=
                        inflater.inflate(R.layout.dialog_read_padding,parent,false);
            if(attachToParent){
                parent.addView(root);}
                return bind(root);}

                @NonNull
                public static DialogReadPaddingBinding bind(@NonNull View rootView){
            // Each required view is looked up in turn; the first missing one ends in an exception naming its resource ID.
            int id;
            // Every null check breaks out to the throw after this block; the return inside is
            // reached only when all seventeen views were found.
            getMissingException:{
                    id=R.id.cb_show_bottom_line;
                    // findViewById's result is cast to each declared type at the assignment, so a
                    // view of another class under one of these IDs throws ClassCastException
                    // instead of the missing-view message.
                    SmoothCheckBox cbShowBottomLine=
                            rootView.findViewById(id);
                if(cbShowBottomLine==
                        null){
                break getMissingException;}
            id=R.id.cb_show_top_line;
            SmoothCheckBox cbShowTopLine=
                    rootView.findViewById(id);
            if(cbShowTopLine==
            null){
                break getMissingException;}
            id=R.id.dsb_footer_padding_bottom;
            DetailSeekBar dsbFooterPaddingBottom=
                            rootView.findViewById(id);
                    if(dsbFooterPaddingBottom==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_footer_padding_left;
                    DetailSeekBar dsbFooterPaddingLeft=
                            rootView.findViewById(id);
                    if(dsbFooterPaddingLeft==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_footer_padding_right;
                    DetailSeekBar dsbFooterPaddingRight=
                            rootView.findViewById(id);
                    if(dsbFooterPaddingRight==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_footer_padding_top;
                    DetailSeekBar dsbFooterPaddingTop=
                            rootView.findViewById(id);
                    if(dsbFooterPaddingTop==
                    null){
                        break getMissingException;}
                    // The header seek bars are searched from the root like all others, not from
                    // llHeaderPadding, so they are found wherever they sit in the tree.
                    id=R.id.dsb_header_padding_bottom;
                    DetailSeekBar dsbHeaderPaddingBottom=
                            rootView.findViewById(id);
                    if(dsbHeaderPaddingBottom==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_header_padding_left;
                    DetailSeekBar dsbHeaderPaddingLeft=
                            rootView.findViewById(id);
                    if(dsbHeaderPaddingLeft==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_header_padding_right;
                    DetailSeekBar dsbHeaderPaddingRight=
                            rootView.findViewById(id);
                    if(dsbHeaderPaddingRight==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_header_padding_top;
                    DetailSeekBar dsbHeaderPaddingTop=
                            rootView.findViewById(id);
                    if(dsbHeaderPaddingTop==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_padding_bottom;
                    DetailSeekBar dsbPaddingBottom=
                            rootView.findViewById(id);
                    if(dsbPaddingBottom==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_padding_left;
                    DetailSeekBar dsbPaddingLeft=
                            rootView.findViewById(id);
                    if(dsbPaddingLeft==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_padding_right;
                    DetailSeekBar dsbPaddingRight=
                            rootView.findViewById(id);
                    if(dsbPaddingRight==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_padding_top;
                    DetailSeekBar dsbPaddingTop=
                            rootView.findViewById(id);
                    if(dsbPaddingTop==
                    null){
                        break getMissingException;}
                    id=R.id.ll_header_padding;
                    LinearLayout llHeaderPadding=
                            rootView.findViewById(id);
                    if(llHeaderPadding==
                    null){
                        break getMissingException;}
                    // tv_body_padding and tv_header_padding must be AccentTextView views; they are
                    // the last two lookups, so they are reached only after every seek bar is
                    // found.
                    id=R.id.tv_body_padding;
                    AccentTextView tvBodyPadding=
                            rootView.findViewById(id);
                    if(tvBodyPadding==
                    null){
                        break getMissingException;}
                    id=R.id.tv_header_padding;
                    AccentTextView tvHeaderPadding=
                            rootView.findViewById(id);
                    if(tvHeaderPadding==
                    null){
                        break getMissingException;}
                    // The root is cast to LinearLayout only after every lookup passed; a root of
                    // another type throws ClassCastException here.
                    return new DialogReadPaddingBinding((LinearLayout)rootView,
                            cbShowBottomLine,cbShowTopLine,
                            dsbFooterPaddingBottom,dsbFooterPaddingLeft,
                            dsbFooterPaddingRight,dsbFooterPaddingTop,
                            dsbHeaderPaddingBottom,dsbHeaderPaddingLeft,
                            dsbHeaderPaddingRight,dsbHeaderPaddingTop,
                            dsbPaddingBottom,dsbPaddingLeft,
                            dsbPaddingRight,dsbPaddingTop,
                            llHeaderPadding,tvBodyPadding,
                            tvHeaderPadding);}
                // getResourceName gives the package:type/entry form, so the message ends with id/
                // and the missing view's entry name.
                String missingId=rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: "+missingId);
                }}
