/*
 * Lets a signed-in user change their password. All three input fields share one TextWatcher, which
 * enables the change button only when every field is non-empty. A click runs the local checks in
 * PasswordChange, then HttpPasswordChange sends the request on a worker thread. The thread reports
 * back through mHandle, which either clears the stored login preferences and opens LoginActivity
 * or shows a failure toast. oldPwd, newPwd and confirmPwd hold the values from the last text
 * change, and both the checks and the worker thread read them from there.
 */
package com.torbeza.jiusen.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.base.BaseBindingActivity;
import com.torbeza.jiusen.databinding.ActivityPasswordChangerBinding;
import com.torbeza.jiusen.ui.login.LoginActivity;
import com.torbeza.jiusen.util.ContextExtensionsKt;
import com.torbeza.jiusen.util.LogUtils;
import com.torbeza.jiusen.web.http.MainHttpUtils;

import org.json.JSONObject;

/**
 * Description:修改密码
 */

public class PasswordChangerActivity extends BaseBindingActivity  {

    private static final String TAG = "PasswordChangerActivity";
    //返回按钮布局
    private LinearLayout backLinearLayout;
    private EditText oldPwdEditText;//当前密码输入框
    private EditText newPwdEditText;//新密码输入框
    private EditText confirmPwdEditText;//新密码确认输入框
    /**
     * Trimmed copies of the three fields, refreshed on every edit of any field; they stay null
     * until the first edit.
     */
    private String oldPwd,newPwd,confirmPwd;//当前密码，新密码，新密码确认
    private TextView changePwdButton;

    @Override
    protected ViewBinding getViewBinding() {
        return ActivityPasswordChangerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //标题回退键
        backLinearLayout = findViewById(R.id.password_change_ll_back);
        //返回点击事件
        backLinearLayout.setOnClickListener(v->finish());

        InitView();
    }

    /**
     * 初始化视图
     */
    private void InitView() {


        oldPwdEditText = findViewById(R.id.password_edit_oldpwd);
        newPwdEditText = findViewById(R.id.password_edit_newpwd);
        confirmPwdEditText = findViewById(R.id.password_edit_confirm_pwd);
        changePwdButton = findViewById(R.id.password_change_btn_change);

        // 监听输入框变化
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three fields are re-read whatever field changed, because one watcher
                // instance serves them all. Trimming means a field holding only spaces counts as
                // empty. For example, old "abc123", new "   " and confirm "x" leave the button
                // disabled.
                oldPwd = oldPwdEditText.getText().toString().trim();
                newPwd = newPwdEditText.getText().toString().trim();
                confirmPwd = confirmPwdEditText.getText().toString().trim();
                changePwdButton.setEnabled(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        oldPwdEditText.addTextChangedListener(textWatcher);
        newPwdEditText.addTextChangedListener(textWatcher);
        confirmPwdEditText.addTextChangedListener(textWatcher);

        changePwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordChange();
            }
        });
    }


    //修改密码
    private void PasswordChange() {
        //默认是6-16
        if (oldPwd.length() < 6 || oldPwd.length() > 16) {
            // Lengths are measured on trimmed text and the allowed range is 6 to 16 inclusive, so
            // "abcde" (5) fails and a 16-character value passes. Only the first failing field gets
            // an error and focus, and nothing is sent.
            oldPwdEditText.setError(getResources().getString(R.string.invalid_password));
            oldPwdEditText.requestFocus();
        } else if (newPwd.length() < 6 || newPwd.length() > 16) {
            newPwdEditText.setError(getResources().getString(R.string.invalid_password));
            newPwdEditText.requestFocus();
        } else if (TextUtils.isEmpty(confirmPwd)) {
            confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_comfirm_null));
            confirmPwdEditText.requestFocus();
        } else if (!newPwd.equals(confirmPwd)) {
            // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not match.
            // The confirmation needs no length check of its own because it must equal newPwd,
            // which already passed the 6 to 16 rule.
            confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_confirm_error));
            confirmPwdEditText.requestFocus();
        } else {
            //修改密码
            HttpPasswordChange();
        }
    }


    /**
     * The request runs on a new thread to keep the network call off the main thread. Results come
     * back through mHandle: what 0 means success, 1 means no or an unreadable response, and 2
     * carries the server's message in obj.
     */
    private void HttpPasswordChange() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no stored token the else branch only logs and sends nothing to mHandle,
                    // so the user gets no toast.
                    String token = ContextExtensionsKt.getPrefString(PasswordChangerActivity.this, "token", "");
                    if (!TextUtils.isEmpty(token)) {
                        // This call blocks the worker thread until it returns. It sends the oldPwd
                        // and newPwd values that were current when the click was handled.
                        String response1 = MainHttpUtils.getInstance().PasswordChange(oldPwd, newPwd, token);
                        if (response1 == null) {
                            mHandle.sendEmptyMessage(1);
                        } else {
                            JSONObject jsonObject = new JSONObject(response1);
                            int code = jsonObject.getInt("code");
                            // Only code 1 counts as success. Any other code, for example 0, sends
                            // the server's msg text with what 2.
                            if (code == 1) {
                                mHandle.sendEmptyMessage(0);
                            } else {
                                // Message.obtain takes a Message from the shared pool instead of
                                // allocating a new one.
                                Message msg = Message.obtain();
                                msg.obj = jsonObject.getString("msg");
                                msg.what = 2;
                                mHandle.sendMessage(msg);
                            }
                        }
                    } else {
                        LogUtils.e(TAG, "token is null ");
                    }
                } catch (Exception e) {
                    // A malformed body or a missing "code" or "msg" key lands here, and is shown as
                    // a failed change.
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(1);
                }
            }
        }).start();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs there. That lets the toasts and startActivity below run on the UI thread
     * even though messages come from the worker.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success the session and profile keys are removed from preferences so that no
                // later screen finds the old token, and the user is sent to log in with the new
                // password.
                case 0:
                    //退出用户登录
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "token");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "phoneNum");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "password");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "wxopenid");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "user_nickname");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "userId");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "isVip");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "avatar");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "account");
                    ContextExtensionsKt.removePref(PasswordChangerActivity.this, "vip_endtime");
                    Toast.makeText(PasswordChangerActivity.this.getApplicationContext(),
                            getResources().getString(R.string.password_change_success), Toast.LENGTH_SHORT).show();

                    //设置后退出账户，跳转到登录页面
                    Intent loginIntent = new Intent(PasswordChangerActivity.this.getApplicationContext(), LoginActivity.class);
                    // finish() is not called, so this activity stays in the back stack beneath
                    // LoginActivity.
                    startActivity(loginIntent);
                    break;
                case 1:
                    Toast.makeText(PasswordChangerActivity.this.getApplicationContext(),
                            getResources().getString(R.string.password_change_http_fail), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(PasswordChangerActivity.this.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
