/*
 * Collects free-text feedback and submits it. The commit click trims the text: empty input posts
 * what 3 to show a hint, and otherwise HttpCommit starts a worker thread. That thread reads the
 * saved "token" preference, calls MainHttpUtils.FeedBackCommit and posts a result code to mHandle,
 * which shows the matching Toast on the thread that created the activity. On success the handler
 * also opens MainActivity.
 */
package com.torbeza.jiusen.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torbeza.jiusen.MainActivity;
import com.torbeza.jiusen.R;
import com.torbeza.jiusen.util.ContextExtensionsKt;
import com.torbeza.jiusen.util.LogUtils;
import com.torbeza.jiusen.web.http.MainHttpUtils;

import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    private static final String TAG = "FeedbackActivity";

    private LinearLayout backLinearLayout;
    private TextView commit;
    private EditText feedbackEditText;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        commit = findViewById(R.id.feedback_tv_commit);
        feedbackEditText = findViewById(R.id.feedback_edittext);
        backLinearLayout = findViewById(R.id.feedback_ll_back);
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty. The trimmed text is kept in
                // a field because the worker thread reads it.
                content = feedbackEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mHandle.sendEmptyMessage(3);
                } else {
                    HttpCommit();
                }
            }
        });
    }

    private void HttpCommit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The default is an empty string, so a missing token takes the else branch,
                    // which logs the problem and posts the generic failure code 0.
                    String token = ContextExtensionsKt.getPrefString(FeedbackActivity.this, "token", "");
                    if (!TextUtils.isEmpty(token)) {
                        // A null response is treated like a network failure.
                        String resultdata = MainHttpUtils.getInstance().FeedBackCommit(content, token);
                        if (resultdata == null) {
                            mHandle.sendEmptyMessage(0);
                        } else {
                            JSONObject jsonObject = new JSONObject(resultdata);
                            int resultCode = jsonObject.getInt("code");
                            // Only code 1 means success; any other value shows the server's "msg"
                            // text through what 2.
                            if (resultCode == 1) {
                                mHandle.sendEmptyMessage(1);
                            } else {
                                String resultMsg = jsonObject.getString("msg");
                                Message message = Message.obtain();
                                message.obj = resultMsg;
                                message.what = 2;
                                mHandle.sendMessage(message);
                            }
                        }
                    } else {
                        LogUtils.e(TAG, "token is null ");
                        mHandle.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * What codes: 0 means the submission failed, 1 means it succeeded, 2 carries the server's
     * message, and 3 means the input was empty.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.feedback_commit_fail),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.feedback_commit_success),
                            Toast.LENGTH_SHORT).show();

                    // On success MainActivity is started, but this activity is not finished here.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.feedback_hint),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
