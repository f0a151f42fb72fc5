/*
 * Drives a password-reset screen in which four text fields share one watcher that copies their
 * text into fields and enables the submit button only while all four are non-empty. When the phone
 * field first holds a number that ValidatePhoneUtil accepts, a worker thread asks MainHttpUtils
 * for a verification code, and its image URL is then downloaded and decoded on a second thread.
 * Submitting runs local checks in a fixed order before a worker thread sends the reset request.
 * Every worker thread reports back only by posting what codes 0 to 5 to mHandle, so view and Toast
 * updates run on the thread that created the activity.
 */
package com.torbeza.jiusen.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.MyApplication;
import com.torbeza.jiusen.R;
import com.torbeza.jiusen.base.VMBaseBindingActivity;
import com.torbeza.jiusen.bean.CodeBean;
import com.torbeza.jiusen.databinding.ActivityRetrievePasswordBinding;
import com.torbeza.jiusen.util.GsonUtils;
import com.torbeza.jiusen.util.ValidatePhoneUtil;
import com.torbeza.jiusen.web.http.MainHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RetrievePasswordActivity extends VMBaseBindingActivity {
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText passwordEditText;
    private EditText confirmPwdEditText;
    private TextView retrievePwdButton;
    private ImageView codeImageView;
    /**
     * These four strings are refreshed by the watcher after each edit and are read later by
     * Retrieve and by the worker threads, not taken from the views at submit time.
     */
    private String phoneNum;
    private String pwd;
    private String confirmPwd;
    private String code;
    /**
     * Written by the code-fetch thread just before it posts what 1, then read by the handler to
     * start the image download.
     */
    private String serverCodeUrl;

    /**
     * Gates the automatic code request so that it fires once; handler case 0 clears it so that a
     * later edit can try again after a failure.
     */
    private boolean isFirstCode = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        InitView();
    }

    private void InitView() {
        phoneEditText = findViewById(R.id.retrieve_edit_phone);
        codeEditText = findViewById(R.id.retrieve_edit_code);
        passwordEditText = findViewById(R.id.retrieve_edit_pwd);
        confirmPwdEditText = findViewById(R.id.retrieve_edit_confirm_pwd);
        retrievePwdButton = findViewById(R.id.btn_retrieve);
        codeImageView = findViewById(R.id.retrieve_iv_code);

        TextWatcher afterTextChangedListener = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any of the four fields triggers this, so all four cached values are re-read
                // together and stay consistent with each other.
                phoneNum = phoneEditText.getText().toString();
                code = codeEditText.getText().toString();
                pwd = passwordEditText.getText().toString();
                confirmPwd = confirmPwdEditText.getText().toString();
                // For example, a filled phone and both passwords with an empty code field leave
                // the button disabled until a code is typed.
                retrievePwdButton.setEnabled(!TextUtils.isEmpty(phoneNum) &&
                        !TextUtils.isEmpty(code) &&
                        !TextUtils.isEmpty(confirmPwd) &&
                        !TextUtils.isEmpty(pwd));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Request the verification image as soon as a valid phone number is entered, until one is fetched
                if (!isFirstCode && !TextUtils.isEmpty(phoneNum) && ValidatePhoneUtil.validateMobileNumber(phoneNum)) {
                    // Set before the thread starts so that further keystrokes do not launch more
                    // requests while one is still running.
                    isFirstCode = true;
                    HttpGetCode();
                }
            }
        };

        phoneEditText.addTextChangedListener(afterTextChangedListener);
        codeEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.addTextChangedListener(afterTextChangedListener);
        confirmPwdEditText.addTextChangedListener(afterTextChangedListener);

        // Kept invisible until handler case 2 delivers a decoded bitmap.
        codeImageView.setVisibility(View.INVISIBLE);
        // A tap always requests a fresh code, whatever isFirstCode holds.
        codeImageView.setOnClickListener(v -> HttpGetCode());

        retrievePwdButton.setOnClickListener(v -> Retrieve());
    }

    /**
     * Checks run in order and stop at the first failure, which marks that field with an error and
     * focuses it. For example, a 5-character password is rejected here even if the confirmation
     * also differs. The request is sent only when every check passes.
     */
    private void Retrieve() {
        if (TextUtils.isEmpty(phoneNum)) {
            phoneEditText.setError(getResources().getString(R.string.login_input_phone));
            phoneEditText.requestFocus();
        } else if (!ValidatePhoneUtil.validateMobileNumber(phoneNum)) {
            phoneEditText.setError(getResources().getString(R.string.login_phone_error));
            phoneEditText.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            passwordEditText.setError(getResources().getString(R.string.login_input_pwd));
            passwordEditText.requestFocus();
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            passwordEditText.setError(getResources().getString(R.string.invalid_password));
            passwordEditText.requestFocus();
        } else if (TextUtils.isEmpty(confirmPwd)) {
            confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_comfirm_null));
            confirmPwdEditText.requestFocus();
        } else if (!pwd.equals(confirmPwd)) {
            confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_confirm_error));
            confirmPwdEditText.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            codeEditText.setError(getResources().getString(R.string.register_input_code));
            codeEditText.requestFocus();
        } else {
            HttpRetrieve();
        }
    }

    /**
     * What codes: 0 means the code fetch or image download failed, 1 means code data arrived, 2
     * carries the bitmap, 3 means the reset succeeded, 4 means it failed with no server text, and
     * 5 carries the server's message.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isFirstCode = false;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_code_http_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // Chains a second background step: this case only starts the image download,
                    // whose result comes back as case 2 or case 0.
                    setImageURL(serverCodeUrl);
                    break;
                case 2:
                    codeImageView.setImageBitmap((Bitmap) msg.obj);
                    codeImageView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.retrieve_retrieve_http_success), Toast.LENGTH_SHORT).show();
                    // Closes the screen only after the server has reported success.
                    finish();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.retrieve_retrieve_http_fail), Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void HttpRetrieve() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null response and any exception, including unparsable JSON or a missing
                    // "code" or "msg" key, all end in what 4.
                    String resultdata = MainHttpUtils.getInstance().Retrieve(phoneNum, pwd, code);
                    if (resultdata == null) {
                        mHandle.sendEmptyMessage(4);
                    } else {
                        JSONObject jsonObject = new JSONObject(resultdata);
                        int resultCode = jsonObject.getInt("code");
                        // Only code 1 counts as success; any other value shows the server's "msg"
                        // text through what 5.
                        if (resultCode == 1) {
                            mHandle.sendEmptyMessage(3);
                        } else {
                            String resultMsg = jsonObject.getString("msg");
                            Message message = Message.obtain();
                            message.obj = resultMsg;
                            message.what = 5;
                            mHandle.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    private void HttpGetCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the phone number cached at the moment the thread runs.
                    String resultdata = MainHttpUtils.getInstance().Getcode(phoneNum);
                    if (resultdata == null) {
                        mHandle.sendEmptyMessage(0);
                    } else {
                        JSONObject jsonObject = new JSONObject(resultdata);
                        int resultCode = jsonObject.getInt("code");
                        if (resultCode == 1) {
                            String data = jsonObject.getString("data");
                            // The "data" member is a JSON string that is parsed again into
                            // CodeBean to obtain the image URL.
                            CodeBean codeBean = GsonUtils.parseJObject(data, CodeBean.class);
                            serverCodeUrl = codeBean.getImg_url();
                            mHandle.sendEmptyMessage(1);
                        } else {
                            mHandle.sendEmptyMessage(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Downloads the image with a GET request and a 10-second connect timeout. An HTTP 200 response
     * is decoded into a bitmap and posted as what 2. Any other status or an IOException posts what
     * 0, which also re-enables the automatic code request.
     */
    public void setImageURL(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL imageurl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    int resultCode = conn.getResponseCode();
                    if (resultCode == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Message msg = Message.obtain();
                        msg.obj = bitmap;
                        msg.what = 2;
                        mHandle.sendMessage(msg);
                        // The stream is closed after the message is posted; the bitmap is already
                        // fully decoded by then.
                        is.close();
                    } else {
                        mHandle.sendEmptyMessage(0);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    @Override
    protected ViewModel getViewModel() {
        // Builds the view model from the application instance.
        return new RetrievePasswordViewModel(MyApplication.getInstance());
    }

    @Override
    protected ViewBinding getViewBinding() {
        return ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
    }
}
