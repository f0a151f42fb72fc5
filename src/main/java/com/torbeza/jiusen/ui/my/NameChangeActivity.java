/*
 * Edits the user's nickname. The save click trims the input: empty input posts what 3, and
 * otherwise HttpSave starts a worker thread. That thread reads the "token" preference, calls
 * MainHttpUtils.NameChangeSave and posts a result code to mHandle. On success the handler writes
 * the nickname to the "user_nickname" preference and finishes the activity.
 */
package com.torbeza.jiusen.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.base.BaseBindingActivity;
import com.torbeza.jiusen.databinding.ActivityNameChangeBinding;
import com.torbeza.jiusen.util.ContextExtensionsKt;
import com.torbeza.jiusen.util.LogUtils;
import com.torbeza.jiusen.web.http.MainHttpUtils;

import org.json.JSONObject;

public class NameChangeActivity extends BaseBindingActivity {
    private static final String TAG = "NameChangeActivity";

    private LinearLayout backLinearLayout;
    private TextView saveTextView;
    private EditText nickNameEditText;
    private String nickName;

    @Override
    protected ViewBinding getViewBinding() {
        return ActivityNameChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        backLinearLayout = findViewById(R.id.name_change_ll_back);
        backLinearLayout.setOnClickListener(v -> finish());

        nickNameEditText = findViewById(R.id.name_change_edit_name);
        saveTextView = findViewById(R.id.name_change_tv_save);

        saveTextView.setOnClickListener(v -> {
            // Trimmed so that whitespace-only input is rejected. The trimmed text is stored in a
            // field for the worker thread and for the handler's success case.
            nickName = nickNameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                mHandle.sendEmptyMessage(3);
            } else {
                HttpSave();
            }
        });
    }

    private void HttpSave() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = ContextExtensionsKt.getPrefString(NameChangeActivity.this, "token", "");
                    // With no saved token this thread only logs and posts nothing, so the user
                    // sees no Toast.
                    if (!TextUtils.isEmpty(token)) {
                        String resultdata = MainHttpUtils.getInstance().NameChangeSave(nickName, token);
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * What codes: 0 means the save failed, 1 means it succeeded, 2 carries the server's message,
     * and 3 means the name was empty.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.name_change_save_fail), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.name_change_save_success), Toast.LENGTH_SHORT).show();
                    // The nickname is saved locally only after the server confirms the change, so
                    // the stored preference matches what the server accepted.
                    ContextExtensionsKt.putPrefString(NameChangeActivity.this, "user_nickname", nickName);
                    finish();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_input_name),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
