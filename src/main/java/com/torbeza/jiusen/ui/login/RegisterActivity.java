/*
 * Drives a registration screen. Five text fields share one watcher that caches their trimmed
 * values and enables the register button only while all five are non-empty. The first time the
 * phone number passes validation, a background thread asks the server for a captcha, and the
 * returned image URL is then downloaded on another thread and shown. Register checks the cached
 * fields in order and then posts the registration on a background thread. Worker threads only set
 * fields and send numbered messages to mHandle, which updates views, shows toasts, or finishes the
 * activity on success.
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

import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.base.BaseBindingActivity;
import com.torbeza.jiusen.bean.CodeBean;
import com.torbeza.jiusen.databinding.ActivityRegisterBinding;
import com.torbeza.jiusen.util.GsonUtils;
import com.torbeza.jiusen.util.ValidatePhoneUtil;
import com.torbeza.jiusen.web.http.MainHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RegisterActivity extends BaseBindingActivity {
    private EditText nameEditText;
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText passwordEditText;
    private EditText confirmPwdEditText;
    private TextView registerButton;
    private ImageView codeImageView;

    /**
     * Trimmed copies of the field contents, refreshed by the text watcher on every edit to any of
     * the five fields; Register and the HTTP threads read these instead of the views.
     */
    private String name;
    private String phoneNum;
    private String code;
    private String pwd;
    private String confirmPwd;

    /**
     * Captcha image URL, written by the HttpGetCode thread just before it sends message 1, so the
     * handler can pass it to setImageURL.
     */
    private String serverCodeUrl;

    // The captcha is fetched automatically when a valid phone number is entered, until one is fetched
    private boolean isFirstCode = false;

    /**
     * Looks up the views, attaches one shared watcher to all five fields, and hides the captcha
     * image until a download succeeds; tapping the image requests a fresh captcha at any time.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        nameEditText = findViewById(R.id.register_edit_name);
        phoneEditText = findViewById(R.id.register_edit_phone);
        codeEditText = findViewById(R.id.register_edit_code);
        passwordEditText = findViewById(R.id.register_edit_pwd);
        confirmPwdEditText = findViewById(R.id.register_edit_confirm_pwd);
        registerButton = findViewById(R.id.btn_register);
        codeImageView = findViewById(R.id.register_iv_code);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads all five fields rather than only the edited one, because the same watcher
                // serves each field; typing in the name field also refreshes phoneNum, for
                // example.
                name = nameEditText.getText().toString().trim();
                phoneNum = phoneEditText.getText().toString().trim();
                code = codeEditText.getText().toString().trim();
                pwd = passwordEditText.getText().toString().trim();
                confirmPwd = confirmPwdEditText.getText().toString().trim();
                registerButton.setEnabled(!TextUtils.isEmpty(phoneNum) &&
                        !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(confirmPwd) && !TextUtils.isEmpty(name));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged has refreshed phoneNum. The flag is set before the
                // request starts, so later keystrokes do not fire duplicate fetches. Handler case
                // 0 and a server rejection clear it again, so the next edit retries.
                if(!isFirstCode && !TextUtils.isEmpty(phoneNum) && ValidatePhoneUtil.validateMobileNumber(phoneNum)){
                    isFirstCode = true;
                    HttpGetCode();
                }
            }
        };

        nameEditText.addTextChangedListener(textWatcher);
        phoneEditText.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        confirmPwdEditText.addTextChangedListener(textWatcher);
        codeImageView.setVisibility(View.INVISIBLE);

        codeImageView.setOnClickListener(view -> HttpGetCode());

        registerButton.setOnClickListener(view -> Register());
    }


    /**
     * Validates in a fixed order: name, phone present, phone format, password present, password
     * length, confirmation present, confirmation match, then captcha code. It stops at the first
     * failure and puts an error and focus on that field; a 5-character password flags the password
     * field even when the confirmation is empty.
     */
    private void Register() {
        if(TextUtils.isEmpty(name)) {
            nameEditText.setError(getResources().getString(R.string.register_input_name));
            nameEditText.requestFocus();
            return;
        }

        if(TextUtils.isEmpty(phoneNum)) {
            phoneEditText.setError(getResources().getString(R.string.login_input_phone));
            phoneEditText.requestFocus();
            return;
        }

        if(!ValidatePhoneUtil.validateMobileNumber(phoneNum)) {
            phoneEditText.setError(getResources().getString(R.string.login_phone_error));
            phoneEditText.requestFocus();
            return;
        }

        if(TextUtils.isEmpty(pwd)) {
            passwordEditText.setError(getResources().getString(R.string.login_input_pwd));
            passwordEditText.requestFocus();
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            passwordEditText.setError(getResources().getString(R.string.invalid_password));
            passwordEditText.requestFocus();
        } else {
            if(TextUtils.isEmpty(confirmPwd)) {
                confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_comfirm_null));
                confirmPwdEditText.requestFocus();
            } else if(!pwd.equals(confirmPwd)) {
                confirmPwdEditText.setError(getResources().getString(R.string.register_pwd_confirm_error));
                confirmPwdEditText.requestFocus();
            } else {
                if(TextUtils.isEmpty(code)) {
                    codeEditText.setError(getResources().getString(R.string.register_input_code));
                    codeEditText.requestFocus();
                } else{
                    HttpRegister();
                }
            }
        }
    }

    /**
     * Message codes: 0 is a captcha failure, 1 means the captcha URL is ready, 2 carries the
     * decoded bitmap in obj, 3 is registration success, 4 is registration failure, and 5 carries
     * the server's message text in obj.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clearing the flag lets the next text change in any field retry the automatic
                    // captcha fetch.
                    isFirstCode = false;
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_code_http_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    setImageURL(serverCodeUrl);
                    break;
                case 2:
                    Bitmap img = (Bitmap) msg.obj;
                    codeImageView.setImageBitmap(img);
                    codeImageView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_register_http_successr), Toast.LENGTH_SHORT).show();
                    // The toast uses the application context, so it can still show after finish
                    // closes this screen.
                    finish();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.register_register_http_fail), Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Sends the cached phone, password, name and code off the main thread. A null reply or any
     * exception posts 4, a code of 1 posts 3, and any other code posts the server's msg text as 5.
     */
    private void HttpRegister(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String string = MainHttpUtils.getInstance().Register( phoneNum,  pwd,  name, code);
                    if(string == null){
                        mHandle.sendEmptyMessage(4);
                        return;
                    }

                    JSONObject jsonobject = new JSONObject(string);
                    // Success is a numeric code field equal to 1. A missing code or msg field
                    // makes JSONObject throw, which lands in the catch and reports a failure with
                    // 4.
                    if(jsonobject.getInt("code") == 1){
                        mHandle.sendEmptyMessage(3);
                    }else {
                        Message m = Message.obtain();
                        m.obj = jsonobject.getString("msg");
                        m.what = 5;
                        mHandle.sendMessage(m);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    /**
     * Requests a captcha for the cached phone number. On code 1 the data field is parsed into a
     * CodeBean, and its image URL is stored before message 1 is sent, so the handler reads an
     * already-set serverCodeUrl.
     */
    private void HttpGetCode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String string = MainHttpUtils.getInstance().Getcode( phoneNum );
                    if(string == null){
                        mHandle.sendEmptyMessage(0);
                        return;
                    }
                    JSONObject jsonobject = new JSONObject(string);
                    if(jsonobject.getInt("code") == 1){
                        CodeBean bean = GsonUtils.parseJObject(jsonobject.getString("data"), CodeBean.class);
                        serverCodeUrl = bean.getImg_url();
                        mHandle.sendEmptyMessage(1);
                    }else {
                        // A rejected request clears the flag here, just as handler case 0 does for
                        // a null reply or an exception.
                        isFirstCode = false;
                        Message m = Message.obtain();
                        m.obj = jsonobject.getString("msg");
                        m.what = 5;
                        mHandle.sendMessage(m);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Downloads the image at path on a new thread with a 10-second connect timeout. A 200 response
     * is decoded and posted as message 2, while any other status or an IOException posts 0, which
     * also re-arms the automatic captcha fetch.
     */
    public void setImageURL(final String path) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        Bitmap bm = BitmapFactory.decodeStream(is);
                        Message msg = Message.obtain();
                        msg.obj = bm;
                        msg.what = 2;
                        mHandle.sendMessage(msg);
                        // The stream is closed only after posting, which is fine because
                        // decodeStream has already read the whole image into the bitmap.
                        is.close();
                    }else {
                        mHandle.sendEmptyMessage(0);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(0);
                }
            };
        }.start();
    }
    /**
     * Inflates the register layout binding for the base activity.
     */
    @Override
    protected ViewBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }
}
