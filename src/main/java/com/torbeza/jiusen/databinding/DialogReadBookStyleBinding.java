/*
 * Binds the dialog_read_book_style layout, exposing its LinearLayout root and twenty-five views
 * found by ID as final fields. These are five CircleImageView views, a SmoothCheckBox, four
 * DetailSeekBar views, five ATERadioNoButton views, a RecyclerView, a RadioGroup, a
 * TextFontWeightConverter, text views and two plain views. inflate inflates the layout detached,
 * adds it to the parent only on request, then passes the tree to bind, which can also be called on
 * an already inflated tree. The root is held twice, as the private rootLayout returned by getRoot
 * and as the public rootView field, so both always name one object.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.lib.theme.view.ATERadioNoButton;
import com.torbeza.jiusen.ui.book.read.config.TextFontWeightConverter;
import com.torbeza.jiusen.ui.widget.DetailSeekBar;
import com.torbeza.jiusen.ui.widget.checkbox.SmoothCheckBox;
import com.torbeza.jiusen.ui.widget.image.CircleImageView;
import com.torbeza.jiusen.ui.widget.text.StrokeTextView;

/**
 * Final and built only through bind, so every instance carries a complete set of non-null views.
 */
public final class DialogReadBookStyleBinding implements ViewBinding{@NonNull
    private final LinearLayout rootLayout;
@NonNull
    public final CircleImageView bg0;
@NonNull
    public final CircleImageView bg1;
@NonNull
    public final CircleImageView bg2;
@NonNull
    public final CircleImageView bg3;
@NonNull
    public final CircleImageView bg4;
@NonNull
    public final SmoothCheckBox cbShareLayout;
@NonNull
    public final DetailSeekBar dsbLineSize;
@NonNull
    public final DetailSeekBar dsbParagraphSpacing;
@NonNull
    public final DetailSeekBar dsbTextLetterSpacing;
@NonNull
    public final DetailSeekBar dsbTextSize;
@NonNull
    public final ATERadioNoButton rbAnim0;
@NonNull
    public final ATERadioNoButton rbAnim1;
@NonNull
    public final ATERadioNoButton rbNoAnim;
@NonNull
    public final ATERadioNoButton rbScrollAnim;
@NonNull
    public final ATERadioNoButton rbSimulationAnim;
@NonNull
    public final RecyclerView recyclerView;
/**
 * Looked up by its own ID, separately from the five radio-button fields; the binding keeps no link
 * between the group and those buttons.
 */
@NonNull
    public final RadioGroup rgPageAnim;
/**
 * Unlike the other public fields, this is not found by ID: bind passes the root itself here, so
 * rootView and getRoot() are the same object for every instance.
 */
@NonNull
    public final LinearLayout rootView;
@NonNull
    public final TextFontWeightConverter textFontWeightConverter;
@NonNull
    public final TextView tvBgTs;
@NonNull
    public final StrokeTextView tvPadding;
@NonNull
    public final TextView tvPageAnim;
@NonNull
    public final TextView tvShareLayout;
@NonNull
    public final StrokeTextView tvTextIndent;
@NonNull
    public final View vwBgFg;
@NonNull
    public final View vwBgFg1;
/**
 * Only bind calls this, once all twenty-five lookups and the root cast have succeeded, so no field
 * is null; rootLayout and rootView receive the same argument.
 */
private DialogReadBookStyleBinding(@NonNull LinearLayout rootLayout,
@NonNull CircleImageView bg0,
@NonNull CircleImageView bg1,
@NonNull CircleImageView bg2,
@NonNull CircleImageView bg3,
@NonNull CircleImageView bg4,
@NonNull SmoothCheckBox cbShareLayout,
@NonNull DetailSeekBar dsbLineSize,
@NonNull DetailSeekBar dsbParagraphSpacing,
@NonNull DetailSeekBar dsbTextLetterSpacing,
@NonNull DetailSeekBar dsbTextSize,
@NonNull ATERadioNoButton rbAnim0,
@NonNull ATERadioNoButton rbAnim1,
@NonNull ATERadioNoButton rbNoAnim,
@NonNull ATERadioNoButton rbScrollAnim,
@NonNull ATERadioNoButton rbSimulationAnim,
@NonNull RecyclerView recyclerView,
@NonNull RadioGroup rgPageAnim,
@NonNull LinearLayout rootView,
@NonNull TextFontWeightConverter textFontWeightConverter,
@NonNull TextView tvBgTs,
@NonNull StrokeTextView tvPadding,
@NonNull TextView tvPageAnim,
@NonNull TextView tvShareLayout,
@NonNull StrokeTextView tvTextIndent,
@NonNull View vwBgFg,
@NonNull View vwBgFg1){this.rootLayout=rootLayout;
    this.bg0=bg0;
    this.bg1=bg1;
    this.bg2=bg2;
    this.bg3=bg3;
    this.bg4=bg4;
    this.cbShareLayout=cbShareLayout;
    this.dsbLineSize=dsbLineSize;
    this.dsbParagraphSpacing=dsbParagraphSpacing;
    this.dsbTextLetterSpacing=dsbTextLetterSpacing;
    this.dsbTextSize=dsbTextSize;
    this.rbAnim0=rbAnim0;
    this.rbAnim1=rbAnim1;
    this.rbNoAnim=rbNoAnim;
    this.rbScrollAnim=rbScrollAnim;
    this.rbSimulationAnim=rbSimulationAnim;
    this.recyclerView=recyclerView;
    this.rgPageAnim=rgPageAnim;
    this.rootView=rootView;
    this.textFontWeightConverter=textFontWeightConverter;
    this.tvBgTs=tvBgTs;
    this.tvPadding=tvPadding;
    this.tvPageAnim=tvPageAnim;
    this.tvShareLayout=tvShareLayout;
    this.tvTextIndent=tvTextIndent;
    this.vwBgFg=vwBgFg;
    this.vwBgFg1=vwBgFg1;}

@Override
    @NonNull
    public LinearLayout getRoot(){
            // Returns rootLayout, the same object exposed as rootView, typed as LinearLayout.
            return rootLayout;}

            @NonNull
            public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater){
                // Delegates with no parent and no attaching, so the root is inflated without a
                // parent to resolve its layout parameters against.
                return inflate(
                        inflater,null,false);}

                        @NonNull
                        public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent,
boolean attachToParent){
                            // Attach is always false here; when attachToParent is true, the root
                            // is added by addView, which needs parent to be non-null.
                            View root=
                        inflater.inflate(R.layout.dialog_read_book_style,parent,false);
            // The root is added before bind runs, so if a lookup then fails, the exception leaves
            // the root already attached to parent.
            if(attachToParent){
                parent.addView(root);}
                return bind(root);}

                @NonNull
                public static DialogReadBookStyleBinding bind(@NonNull View rootView){
            // Each required view is looked up in turn; the first missing one ends in an exception naming its resource ID.
            int id;
            // Each null check breaks to the throw below this block; falling through to the return
            // inside means all lookups found their views.
            getMissingException:{
                    id=R.id.bg_0;
                    CircleImageView bg0=
                            rootView.findViewById(id);
                    if(bg0==
                    null){
                break getMissingException;}
            id=R.id.bg_1;
            CircleImageView bg1=
                    rootView.findViewById(id);
            if(bg1==
            null){
                break getMissingException;}
            id=R.id.bg_2;
            CircleImageView bg2=
                            rootView.findViewById(id);
                    if(bg2==
                    null){
                        break getMissingException;}
                    id=R.id.bg_3;
                    CircleImageView bg3=
                            rootView.findViewById(id);
                    if(bg3==
                    null){
                        break getMissingException;}
                    id=R.id.bg_4;
                    CircleImageView bg4=
                            rootView.findViewById(id);
                    if(bg4==
                    null){
                        break getMissingException;}
                    id=R.id.cb_share_layout;
                    SmoothCheckBox cbShareLayout=
                            rootView.findViewById(id);
                    if(cbShareLayout==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_line_size;
                    DetailSeekBar dsbLineSize=
                            rootView.findViewById(id);
                    if(dsbLineSize==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_paragraph_spacing;
                    DetailSeekBar dsbParagraphSpacing=
                            rootView.findViewById(id);
                    if(dsbParagraphSpacing==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_text_letter_spacing;
                    DetailSeekBar dsbTextLetterSpacing=
                            rootView.findViewById(id);
                    if(dsbTextLetterSpacing==
                    null){
                        break getMissingException;}
                    id=R.id.dsb_text_size;
                    DetailSeekBar dsbTextSize=
                            rootView.findViewById(id);
                    if(dsbTextSize==
                    null){
                        break getMissingException;}
                    id=R.id.rb_anim0;
                    ATERadioNoButton rbAnim0=
                            rootView.findViewById(id);
                    if(rbAnim0==
                    null){
                        break getMissingException;}
                    id=R.id.rb_anim1;
                    ATERadioNoButton rbAnim1=
                            rootView.findViewById(id);
                    if(rbAnim1==
                    null){
                        break getMissingException;}
                    id=R.id.rb_no_anim;
                    ATERadioNoButton rbNoAnim=
                            rootView.findViewById(id);
                    if(rbNoAnim==
                    null){
                        break getMissingException;}
                    id=R.id.rb_scroll_anim;
                    ATERadioNoButton rbScrollAnim=
                            rootView.findViewById(id);
                    if(rbScrollAnim==
                    null){
                        break getMissingException;}
                    id=R.id.rb_simulation_anim;
                    ATERadioNoButton rbSimulationAnim=
                            rootView.findViewById(id);
                    if(rbSimulationAnim==
                    null){
                        break getMissingException;}
                    // The recycler_view ID is also used by the background-text binding, but
                    // findViewById searches only the tree passed to bind, so lookups never cross
                    // layouts.
                    id=R.id.recycler_view;
                    RecyclerView recyclerView=
                            rootView.findViewById(id);
                        if(recyclerView==
                        null){
                        break getMissingException;}
            id=R.id.rg_page_anim;
            RadioGroup rgPageAnim=
                    rootView.findViewById(id);
            if(rgPageAnim==
            null){
                break getMissingException;}
            // The root cast sits between rg_page_anim and text_font_weight_converter. A root of
            // the wrong type therefore throws ClassCastException only after the first seventeen
            // lookups pass; a view missing earlier ends in the NullPointerException instead.
            LinearLayout rootLayout=(LinearLayout)rootView;
            id=R.id.text_font_weight_converter;
            TextFontWeightConverter textFontWeightConverter=
                            rootView.findViewById(id);
                if(textFontWeightConverter==
                        null){
                break getMissingException;}
            // Declared as TextView, so any TextView subclass under tv_bg_ts passes, while
            // tv_padding next must be a StrokeTextView.
            id=R.id.tv_bg_ts;
            TextView tvBgTs=
                    rootView.findViewById(id);
            if(tvBgTs==
            null){
                break getMissingException;}
            id=R.id.tv_padding;
            StrokeTextView tvPadding=
                            rootView.findViewById(id);
                    if(tvPadding==
                    null){
                        break getMissingException;}
                    id=R.id.tv_page_anim;
                    TextView tvPageAnim=
                            rootView.findViewById(id);
                    if(tvPageAnim==
                    null){
                        break getMissingException;}
                    id=R.id.tv_share_layout;
                    TextView tvShareLayout=
                            rootView.findViewById(id);
                    if(tvShareLayout==
                    null){
                        break getMissingException;}
                    id=R.id.tv_text_indent;
                    StrokeTextView tvTextIndent=
                            rootView.findViewById(id);
                    if(tvTextIndent==
                    null){
                        break getMissingException;}
                    // vw_bg_fg and vw_bg_fg1 are declared as plain View, so any view class under
                    // these IDs is accepted; only absence makes them fail.
                    id=R.id.vw_bg_fg;
                    View vwBgFg=
                            rootView.findViewById(id);
                    if(vwBgFg==
                    null){
                        break getMissingException;}
                    id=R.id.vw_bg_fg1;
                    View vwBgFg1=
                            rootView.findViewById(id);
                    if(vwBgFg1==
                    null){
                        break getMissingException;}
                    // rootLayout appears twice in this call, filling both the private root field
                    // and the public rootView field.
                    return new DialogReadBookStyleBinding(rootLayout,
                            bg0,bg1,
                            bg2,bg3,
                            bg4,cbShareLayout,
                            dsbLineSize,dsbParagraphSpacing,
                            dsbTextLetterSpacing,dsbTextSize,
                            rbAnim0,rbAnim1,
                            rbNoAnim,rbScrollAnim,
                            rbSimulationAnim,recyclerView,
                            rgPageAnim,rootLayout,
                            textFontWeightConverter,tvBgTs,
                            tvPadding,tvPageAnim,
                            tvShareLayout,tvTextIndent,
                            vwBgFg,vwBgFg1);}
                // Runs only after a break, so id is the missing view's ID. getResourceName turns
                // it into the package:type/entry form for the message, such as an entry ending in
                // id/tv_padding.
                String missingId=rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: "+missingId);
                }}
