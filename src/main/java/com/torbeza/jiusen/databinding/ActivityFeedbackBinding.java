/*
 * Holds typed references to the views of the activity_feedback layout, so callers need no lookups
 * of their own. inflate builds the tree and hands it to bind, or bind can be called on a tree that
 * is already inflated. bind fetches the five child views by id and stops at the first one it
 * cannot find. When all five are present, it builds the binding around the root, cast to
 * LinearLayout.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText feedbackEdittext;

    @NonNull
    public final ImageView feedbackIvBack;

    @NonNull
    public final LinearLayout feedbackLlBack;

    @NonNull
    public final LinearLayout feedbackLlTitle;

    @NonNull
    public final TextView feedbackTvCommit;

    /**
     * Private, so every instance comes from bind, after each view has been checked non-null.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
                                    @NonNull EditText feedbackEdittext, @NonNull ImageView feedbackIvBack,
                                    @NonNull LinearLayout feedbackLlBack, @NonNull LinearLayout feedbackLlTitle,
                                    @NonNull TextView feedbackTvCommit) {
        this.rootView = rootView;
        this.feedbackEdittext = feedbackEdittext;
        this.feedbackIvBack = feedbackIvBack;
        this.feedbackLlBack = feedbackLlBack;
        this.feedbackLlTitle = feedbackLlTitle;
        this.feedbackTvCommit = feedbackTvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params, and the next
        // line does the attaching. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return and lands on the error path below,
        // with id still holding the id that failed. For example, if feedback_ll_back is absent,
        // the edit text and back icon are found first, then the break fires and the message names
        // feedback_ll_back.
        missingId: {
            id = R.id.feedback_edittext;
            EditText feedbackEdittext = (EditText) rootView.findViewById(id);
            if (feedbackEdittext == null) {
                break missingId;
            }

            id = R.id.feedback_iv_back;
            ImageView feedbackIvBack = (ImageView) rootView.findViewById(id);
            if (feedbackIvBack == null) {
                break missingId;
            }

            id = R.id.feedback_ll_back;
            LinearLayout feedbackLlBack = (LinearLayout) rootView.findViewById(id);
            if (feedbackLlBack == null) {
                break missingId;
            }

            id = R.id.feedback_ll_title;
            LinearLayout feedbackLlTitle = (LinearLayout) rootView.findViewById(id);
            if (feedbackLlTitle == null) {
                break missingId;
            }

            id = R.id.feedback_tv_commit;
            TextView feedbackTvCommit = (TextView) rootView.findViewById(id);
            if (feedbackTvCommit == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackEdittext,
                    feedbackIvBack, feedbackLlBack, feedbackLlTitle, feedbackTvCommit);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
